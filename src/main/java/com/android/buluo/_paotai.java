/*
 * Runs a stone launcher with two holders: a secondary holder plays a short animation, picks a
 * random stone, and moves it along an arc into the main holder, where it waits to be fired. The
 * sentinel id 99 marks a holder as empty. move advances the animation, the arc and every bullet;
 * Paint draws both holders, their stones and the bullets; fashezidan turns the main stone into a
 * bullet, and an empty main holder makes move bring the next stone across. shifang releases every
 * image, so move and Paint must not run after it.
 */
package com.android.buluo;

import java.util.Vector;

public class _paotai {
	
	/**
	 * Id of the stone in the main holder, or 99 when empty. Ids below 10 are frames of img_shitou;
	 * ids from 10 up index img_daoju_shitou at id - 10.
	 */
	int				shitou_zhu_id			= 99;
	YQ_dian			shitou_zhu_wz			= new YQ_dian(YQ_GJ.sf(244),YQ_GJ.sf(635));
	int				shitou_fu_id			= 99;
	YQ_dian			shitou_fu_wz			= new YQ_dian();
	
	YQ_image []		img_daoju_shitou		= new YQ_image [6];
	
	/**
	 * Current frame of the secondary holder's animation, or 0 when idle. shengchengshitou sets it
	 * to 1, and move steps it until img_fu.zhen_max.
	 */
	int				shengcheng_jd			= 0;
	
	/**
	 * Number of move ticks the arc from the secondary to the main holder takes.
	 */
	int				yidong_max				= 8;
	
	int				yidong_t				= 0;
	
	YQ_image		img_zhu;
	YQ_image		img_fu;
	YQ_image		img_shitou;
	
	Vector<_zidan>	v_zidan					= new Vector<_zidan>( );
	
	public _paotai()
	{
		img_zhu = new YQ_image( YQ_image.bitmap( R.drawable.paotai1, false ) , 3, true, true );
		img_zhu.zhen_suofang( );
		img_zhu.weizhi(YQ_GJ.sf(244),YQ_GJ.sf(685), 1, 1);
		img_zhu.yanchi( 90 );
		
		img_fu = new YQ_image( YQ_image.bitmap( R.drawable.paotai2, false ) , 3, true, false );
		img_fu.zhen_suofang( );
		img_fu.weizhi(YQ_GJ.sf(135),YQ_GJ.sf(685), 1, 1);
		img_fu.yanchi( 90 );
		
		img_shitou = new YQ_image( YQ_image.bitmap( R.drawable.shitou, false ) , 5, true, false );
		img_shitou.zhen_suofang( );
		
		img_daoju_shitou [0] = new YQ_image( YQ_image.bitmap( R.drawable.daoju_shitou1, false ) , 3, true, true );
		img_daoju_shitou [0].zhen_suofang( );
		img_daoju_shitou [1] = new YQ_image( YQ_image.bitmap( R.drawable.daoju_shitou2, false ) , 3, true, true );
		img_daoju_shitou [1].zhen_suofang( );
		img_daoju_shitou [2] = new YQ_image( YQ_image.bitmap( R.drawable.daoju_shitou3, false ) , 3, true, true );
		img_daoju_shitou [2].zhen_suofang( );
		img_daoju_shitou [3] = new YQ_image( YQ_image.bitmap( R.drawable.daoju_shitou4, false ) , 2, true, true );
		img_daoju_shitou [3].zhen_suofang( );
		img_daoju_shitou [4] = new YQ_image( YQ_image.bitmap( R.drawable.daoju_shitou5, false ) , 3, true, true );
		img_daoju_shitou [4].zhen_suofang( );
		img_daoju_shitou [5] = new YQ_image( YQ_image.bitmap( R.drawable.daoju_shitou6, false ) , 3, true, true );
		img_daoju_shitou [5].zhen_suofang( );
		
		
		shitou_zhu_id = 99;
		shitou_fu_id = 99;
		
		// Starts the first animation, so a stone is ready a few ticks after construction.
		shengchengshitou( );
	}
	public void shifang( )
	{
		if( img_zhu != null )
		{
			img_zhu.shifang( );
			img_zhu = null;
		}
		if( img_fu != null )
		{
			img_fu.shifang( );
			img_fu = null;
		}
		if( img_shitou != null )
		{
			img_shitou.shifang( );
			img_shitou = null;
		}
		for( int i = 0; i < img_daoju_shitou.length; i++ )
		{
			if( img_daoju_shitou [i] != null )
			{
				img_daoju_shitou [i].shifang( );
				img_daoju_shitou [i] = null;
			}
		}
		// Only clears the list; the bullets' own resources are not released here.
		v_zidan.removeAllElements( );
	}
	
	private void shengchengshitou( )
	{
		shengcheng_jd = 1;
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_paotaichushitou);
	}
	
	public void move( )
	{
		// With a 3-frame img_fu, frames 1 and 2 are shown, and on the third tick the counter
		// reaches 3, resets, and a random stone is placed.
		if( shengcheng_jd > 0 )
		{
			img_fu.zhen_n( shengcheng_jd );
			shengcheng_jd++;
			if( shengcheng_jd >= img_fu.zhen_max )
			{
				shengcheng_jd = 0;
				img_fu.zhen_n( shengcheng_jd );
				
				shitou_fu_id = YY_QJ.game.neirong.gj.HQ_suiji( 0, img_shitou.zhen_max - 1 );
				shitou_fu_wz.fuzhi(YQ_GJ.sf(135), YQ_GJ.sf(645) );
			}
		}
		// The arc runs only while the main holder is empty, and one step is taken per tick.
		if( shitou_zhu_id == 99 )
		{
			int r = 0;
			// r is half the horizontal gap between the main slot and the centre of the secondary
			// image, so it is the radius of a half circle whose centre lies midway between them.
			r = ( shitou_zhu_wz.x - ( img_fu.img_cj.x + img_fu.img_cj.w / 2 ) ) / 2;
			int n = 0;
			// Integer division gives 180 / 8 = 22, so ticks 0 to 7 give angles 180, 202, ... 334.
			n = ( ( 180 / yidong_max ) * yidong_t ) + 180;
			
			
			YY_QJ.game.neirong.gj.TX_yxz( shitou_fu_wz, img_fu.img_cj.x + img_fu.img_cj.w / 2 + r, shitou_zhu_wz.y, r, n );
			YY_QJ.game.neirong.texiao.gouzao_kuosan( shitou_fu_wz.x, shitou_fu_wz.y );
			
			yidong_t++;
			// After yidong_max steps the stone is handed over, the secondary holder is cleared,
			// and a new stone is started.
			if( yidong_t >= yidong_max )
			{
				yidong_t = 0;
				shitou_zhu_id = shitou_fu_id;
				shitou_fu_id = 99;
				shengchengshitou( );
			}
		}
		
		// Walks backwards so that removing index i doesn't skip the next bullet.
		for( int i = v_zidan.size( ) - 1 ; i >= 0 ; i-- )
		{
			v_zidan.elementAt( i ).move( );
			if( v_zidan.elementAt( i ).siwang )
			{
				YY_QJ.game.neirong.texiao.gouzao_baozha( v_zidan.elementAt( i ).id, v_zidan.elementAt( i ).wz1.x, v_zidan.elementAt( i ).wz1.y );
				v_zidan.remove( i );
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_shitoubaopo);
			}
		}
		
	}
	
	public void Paint( )
	{
		img_fu.xianshi( );
		img_zhu.xianshi( );
		
		// Holder ids come from random frames of img_shitou or from values set elsewhere, and 10 or
		// more selects an item stone image.
		if( shitou_zhu_id != 99 )
		{
			if( shitou_zhu_id < 10 )
			{
				img_shitou.zhen_n( shitou_zhu_id );
				img_shitou.xianshi( shitou_zhu_wz.x, shitou_zhu_wz.y, 1, 1 );
			}else
			{
				img_daoju_shitou [shitou_zhu_id - 10].xianshi( shitou_zhu_wz.x, shitou_zhu_wz.y, 1, 1 );
			}
			
		}
		if( shitou_fu_id != 99 )
		{
			img_shitou.zhen_n( shitou_fu_id );
			img_shitou.xianshi( shitou_fu_wz.x, shitou_fu_wz.y, 1, 1 );
		}
		for( int i = 0 ; i < v_zidan.size( ) ; i++ )
		{
			v_zidan.elementAt( i ).Paint( );
		}
	}
	
	public void fashezidan( int x,int y )
	{
		int jiaodu = 0;
		// Firing with an empty main holder does nothing. Clearing the id makes move start bringing
		// the next stone across.
		if( shitou_zhu_id != 99 )
		{
			jiaodu = YY_QJ.game.gj.SF_ds_2d( shitou_zhu_wz.x, shitou_zhu_wz.y, x, y );
			v_zidan.addElement( new _zidan( shitou_zhu_id, shitou_zhu_wz, jiaodu ));
			shitou_zhu_id = 99;
			YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_fashe);
		}
	}
}
