/*
 * Runs the shop screen: eight slots (two characters, six stackable items), a confirm dialog, and
 * two paid coin packs. JD selects the state: 0 is browsing, 1 is the confirm dialog. A tap in
 * state 0 runs panduandianji, which sets goumai_id to a slot or a reason code and opens the
 * dialog. Confirming there deducts coins and grants the purchase. loading must run before Paint or
 * any touch handler, because it creates every image and button. dakai reloads saved data and opens
 * the shop.
 */
package com.android.buluo;

import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

public class _shangdian
{
	YQ_anniu			an_fanhui;
	YQ_anniu			an_jf_100;
	YQ_anniu			an_jf_500;
	YQ_anniu			an_queding, an_quxiao;
	YQ_image			img_fengmian;
	YQ_image			img_goumai;
	YQ_image			img_goumaichenggong;
	YQ_image			img_jihuochenggong;
	YQ_shuzi			shuzi_jinbi, shuzi_shuliang;
	
	/**
	 * Open flag: dakai sets it true, and the return button or fanhuijian in state 0 sets it false.
	 */
	boolean				_k	= false;
	int					JD	= 0;
	
	/**
	 * Per slot: x and y are the layout offsets, w is the price and h is the quantity granted per
	 * purchase.
	 */
	YQ_juxing[] jiange	= new YQ_juxing[8];
	/**
	 * Hit radius around each slot's tap point used by panduandianji.
	 */
	int					pz_l			= YQ_GJ.sf(50);
	
	// 0-7: item slot, 60: not enough coins, 70: item bar full, 80: character already active
	int					goumai_id		= 0;
	
	int RGB = 0x000000;
	int daxiao = YQ_GJ.sf(20);
	
	YQ_wenzi[] shuoming	= new YQ_wenzi[15];
	YQ_wenzi			beibaoman		= new YQ_wenzi( "道具栏已满!!", 0xff0000, YQ_GJ.sf(38));
	YQ_wenzi			jinbi			= new YQ_wenzi( "金币不足!!!!", 0xff0000, YQ_GJ.sf(38));
	YQ_wenzi			renwuyijihuo	= new YQ_wenzi( "人物以激活!!", 0xff0000, YQ_GJ.sf(38));
	/**
	 * Frames the purchase-success banner still has to show; Paint counts it down.
	 */
	int					tishi_t			= 0;
	int					tishi_t_max		= 10;
	
	public void loading( )
	{
		img_fengmian = new YQ_image( YQ_image.bitmap( R.drawable.shangdian_fengmian, true ) );
		an_fanhui = new YQ_anniu( R.drawable.anniu_fanhui );
		an_fanhui.weizhi(YQ_GJ.sf(417),YQ_GJ.sf(647), 1, 1);

		img_jihuochenggong = new YQ_image( YQ_image.bitmap( R.drawable.jihuochenggong, true ) );
		
		chushihua( );
		
		shuzi_jinbi = new YQ_shuzi( R.drawable.shuzi );
		shuzi_shuliang = new YQ_shuzi( R.drawable.shuzi2 );
		
		img_goumai = new YQ_image( YQ_image.bitmap( R.drawable.goumaicaidan, true ) );
		img_goumai.weizhi( YY_QJ.PMW / 2, YY_QJ.PMH / 2, 1, 1 );
		an_queding = new YQ_anniu( R.drawable.queding );
		an_queding.weizhi( img_goumai.img_cj.x + YQ_GJ.sf(143), img_goumai.img_cj.y + YQ_GJ.sf(230), 1, 1 );
		an_quxiao = new YQ_anniu( R.drawable.quxiao );
		an_quxiao.weizhi( img_goumai.img_cj.x + YQ_GJ.sf(280), img_goumai.img_cj.y + YQ_GJ.sf(230), 1, 1 );
		img_goumaichenggong = new YQ_image( YQ_image.bitmap( R.drawable.goumaichenggong, true ) );
		img_goumaichenggong.weizhi( YY_QJ.PMW / 2, YY_QJ.PMH / 2, 1, 1 );
		
		an_jf_100 = new YQ_anniu(R.drawable.jf_100);
		an_jf_100.weizhi(YQ_GJ.sf(98), YQ_GJ.sf(80), 1, 1);
		an_jf_500 = new YQ_anniu(R.drawable.jf_500);
		an_jf_500.weizhi(YQ_GJ.sf(380), YQ_GJ.sf(80), 1, 1);
	}
	
	private void chushihua( )
	{
		// Slot layout is two columns: x = (i % 2) * sf(201) and y = (i / 2) * sf(128). For
		// example, slot 5 sits at (sf(201), 2 * sf(128)).
		for( int i = 0 ; i < jiange.length ; i++ )
		{
			int jinbi = 0;
			int shuliang = 0;
			switch( i )
			{
				case 0:
					jinbi = 1000;
					// A quantity of 0 marks a character slot, and Paint shows no count for it.
					shuliang = 0;
					shuoming[i] = new YQ_wenzi( "招募石匠：         付给石匠一定报酬后，石匠参加战斗", RGB, daxiao );
					break;
				case 1:
					jinbi = 1000;
					shuliang = 0;
					shuoming[i] = new YQ_wenzi( "招募猎户：         付费猎户一定报酬后，猎户参加战斗", RGB, daxiao );
					break;
				case 2:
					jinbi = 100;
					shuliang = 1;
					shuoming[i] = new YQ_wenzi( "巫罡石：        注入了庞大诅咒法术，可一次性清除屏幕上的所有的怪蛋", RGB, daxiao );
					break;
				case 3:
					jinbi = 50;
					shuliang = 1;
					shuoming[i] = new YQ_wenzi( "火焰石：        上古开天辟地时所产生，温度极高接触者必定湮灭", RGB, daxiao );
					break;
				case 4:
					jinbi = 10;
					shuliang = 1;
					shuoming[i] = new YQ_wenzi( "冰晶石：        属性极阴的陨石，据说可以让时间停止", RGB, daxiao );
					break;
				case 5:
					jinbi = 20;
					shuliang = 10;
					shuoming[i] = new YQ_wenzi( "透视石：        使用后可以使准确度提高（按住屏幕出现瞄准线左右拖动）", RGB, daxiao );
					break;
				case 6:
					jinbi = 50;
					shuliang = 10;
					shuoming[i] = new YQ_wenzi( "石晶：         吸取日月精华硬度极高，可以一击必杀", RGB, daxiao );
					break;
				case 7:
					jinbi = 30;
					shuliang = 10;
					shuoming[i] = new YQ_wenzi( "五色石：        传说五色山神所炼制，可以将任何物体染成同一种颜色", RGB, daxiao );
					break;
			}
			// Only indices 0 to 7 of shuoming are filled, and Paint reads only goumai_id values
			// below 8 from it.
			jiange[i] = new YQ_juxing( i % 2 * YQ_GJ.sf(201), i / 2 * YQ_GJ.sf(128), jinbi, shuliang );
		}
	}
	
	public void shifang( )
	{
		if( img_fengmian != null )
		{
			img_fengmian.shifang( );
			img_fengmian = null;
		}
		if( img_goumai != null )
		{
			img_goumai.shifang( );
			img_goumai = null;
		}
	}
	
	public void dakai( )
	{
		// Reloads saved data so that the renwu1 and renwu2 flags used for the character slots are
		// current.
		YY_QJ.game.duxie.duqu( );
		_k = true;
	}
	
	public void move( )
	{
		switch( JD )
		{
			case 0:
				break;
			case 1:
				break;
		}
	}
	
	public void Paint( )
	{
		img_fengmian.xianshi( );
		YY_QJ.game.neirong.fenshu.xianshi( YY_QJ.game.neirong.jinbi, YQ_GJ.sf(245), YQ_GJ.sf(672), 1, 1 );
		
		for( int i = 0 ; i < jiange.length ; i++ )
		{
			// Character slots have h == 0, so only item slots show a count.
			if( jiange[i].h != 0 )
			{
				shuzi_shuliang.xianshi( jiange[i].h, YQ_GJ.sf(88) + jiange[i].x, YQ_GJ.sf(120) + jiange[i].y, 1, 1 );
			}
		}
		for( int i = 0 ; i < jiange.length ; i++ )
		{
			// An active character shows the activated image in place of its price.
			if( ( YY_QJ.game.duxie.renwu1 && i == 0 ) || ( YY_QJ.game.duxie.renwu2 && i == 1 ) )
			{
				img_jihuochenggong.xianshi( YQ_GJ.sf(154) + jiange[i].x, YQ_GJ.sf(204) + jiange[i].y, 1, 1 );
			}else
			{
				shuzi_jinbi.xianshi( jiange[i].w, YQ_GJ.sf(154) + jiange[i].x, YQ_GJ.sf(204) + jiange[i].y, 1, 1 );
			}
		}
		
		an_fanhui.xianshi( );
		an_jf_100.xianshi();
		an_jf_500.xianshi();
		
		if( JD == 1 )
		{
			img_goumai.xianshi( );
			an_quxiao.xianshi( );
			an_queding.xianshi( );
			// Values below 50 are slot indices and show that slot's description, wrapped at 12
			// characters per line. 60, 70 and 80 show the matching warning.
			if( goumai_id < 50 )
			{
				shuoming[goumai_id].weizhi( img_goumai.img_cj.x + YQ_GJ.sf(212), img_goumai.img_cj.y + YQ_GJ.sf(130), 1, 1 );
				shuoming[goumai_id].danhangzishu( 12 );
				shuoming[goumai_id].xianshi( );
			}else if( goumai_id == 60 )
			{
				jinbi.weizhi( img_goumai.img_cj.x + YQ_GJ.sf(212), img_goumai.img_cj.y + YQ_GJ.sf(130), 1, 1 );
				jinbi.xianshi( );
			}else if( goumai_id == 70 )
			{
				beibaoman.weizhi( img_goumai.img_cj.x + YQ_GJ.sf(212), img_goumai.img_cj.y + YQ_GJ.sf(130), 1, 1 );
				beibaoman.xianshi( );
			}else if( goumai_id == 80 )
			{
				renwuyijihuo.weizhi( img_goumai.img_cj.x + YQ_GJ.sf(212), img_goumai.img_cj.y + YQ_GJ.sf(130), 1, 1 );
				renwuyijihuo.xianshi( );
			}
		}
		// While the banner is up, huiping runs each frame before it is drawn, and the countdown
		// sets how long it stays.
		if( tishi_t > 0 )
		{
			tishi_t--;
			YY_QJ.game.huiping( );
			img_goumaichenggong.xianshi( );
		}
	}
	
	private void panduandianji( int x, int y )
	{
		for( int i = 0 ; i < jiange.length ; i++ )
		{
			// The tap point of each slot is offset (sf(130), sf(160)) from its layout corner, and
			// a tap within pz_l of it selects the slot.
			if( YY_QJ.game.gj.PD_jl( YQ_GJ.sf(130) + jiange[i].x, YQ_GJ.sf(160) + jiange[i].y, x, y, pz_l ) )
			{
				JD = 1;
				if( i == 0 || i == 1 )
				{
					// A character already active gives code 80, whatever the coins; otherwise the
					// coin check gives the slot index or 60.
					if( ( i == 0 && YY_QJ.game.duxie.renwu1 ) || ( i == 1 && YY_QJ.game.duxie.renwu2 ) )
					{
						goumai_id = 80;
					}else
					{
						if( YY_QJ.game.neirong.jinbi >= jiange[i].w )
						{
							goumai_id = i;
						}else
						{
							goumai_id = 60;
						}
					}
				}else
				{
					// an empty slot or a slot already holding this item
					for( int j = 0 ; j < YY_QJ.game.neirong.daoju.id.length ; j++ )
					{
						// Stored item ids are the shop index minus 2, so shop slot 3 matches an
						// item with id 1. The first match ends the search, and the return leaves
						// the outer loop as well.
						if( YY_QJ.game.neirong.daoju.id[j] == 99 || YY_QJ.game.neirong.daoju.id[j] + 2 == i )
						{
							if( YY_QJ.game.neirong.jinbi >= jiange[i].w )
							{
								goumai_id = i;
							}else
							{
								goumai_id = 60;
							}
							return;
						}
					}
					// Reached only when no slot is empty or holds this item.
					goumai_id = 70;
				}
				
				break;
			}
		}
	}
	
	public void cp_anxia( int x, int y )
	{
		switch( JD )
		{
			case 0:
				an_fanhui.cp_anxia( x, y );
				an_jf_100.cp_anxia( x, y );
				an_jf_500.cp_anxia( x, y );
				break;
			case 1:
				an_quxiao.cp_anxia( x, y );
				an_queding.cp_anxia( x, y );
				break;
		}
	}
	
	public void cp_tuodong( int x, int y )
	{
		switch( JD )
		{
			case 0:
				an_fanhui.cp_tuodong( x, y );
				an_jf_100.cp_tuodong( x, y );
				an_jf_500.cp_tuodong( x, y );
				break;
			case 1:
				an_quxiao.cp_tuodong( x, y );
				an_queding.cp_tuodong( x, y );
				break;
		}
	}
	
	public void cp_fangkai( int x, int y )
	{
		int i = 0;
		switch( JD )
		{
			case 0:
				// Slot taps are ignored while the success banner is still showing.
				if( tishi_t == 0 )
				{
					panduandianji( x, y );
				}
				if( an_fanhui.cp_fangkai( x, y ) )
				{
					_k = false;
				}
				
				if(an_jf_100.cp_fangkai(x, y)) {
					// zanting stays true until one of the three callbacks clears it, whether the
					// payment succeeds, fails or is cancelled.
					YY_QJ.zanting = true;
					EgamePay.pay(Activity_Main.main_Activity, "131090", new EgamePayListener() {
						@Override
						public void paySuccess(String paramString) {
							Toast.makeText(Activity_Main.main_Activity, "道具(" + paramString + ")支付成功。", Toast.LENGTH_LONG).show();
							YY_QJ.zanting = false;
							// Only a successful payment adds coins: 100 for this pack and 500 for
							// the other.
							YY_QJ.game.neirong.jinbi += 100;
						}
						@Override
						public void payFailed(String paramString, int paramInt) {
							Toast.makeText(Activity_Main.main_Activity, "道具(" + paramString + ")支付失败：" + paramInt, Toast.LENGTH_LONG).show();
							YY_QJ.zanting = false;
						}
						@Override
						public void payCancel(String paramString) {
							Toast.makeText(Activity_Main.main_Activity, "道具(" + paramString + ")支付操作被取消。", Toast.LENGTH_LONG).show();
							YY_QJ.zanting = false;
						}
					});
				}
				if(an_jf_500.cp_fangkai(x, y)) {
					YY_QJ.zanting = true;
					EgamePay.pay(Activity_Main.main_Activity, "131091", new EgamePayListener() {
						@Override
						public void paySuccess(String paramString) {
							Toast.makeText(Activity_Main.main_Activity, "道具(" + paramString + ")支付成功。", Toast.LENGTH_LONG).show();
							YY_QJ.zanting = false;
							YY_QJ.game.neirong.jinbi += 500;
						}
						@Override
						public void payFailed(String paramString, int paramInt) {
							Toast.makeText(Activity_Main.main_Activity, "道具(" + paramString + ")支付失败：" + paramInt, Toast.LENGTH_LONG).show();
							YY_QJ.zanting = false;
						}
						@Override
						public void payCancel(String paramString) {
							Toast.makeText(Activity_Main.main_Activity, "道具(" + paramString + ")支付操作被取消。", Toast.LENGTH_LONG).show();
							YY_QJ.zanting = false;
						}
					});
				}
				break;
			case 1:
				if( an_quxiao.cp_fangkai( x, y ) )
				{
					JD = 0;
				}
				
				if( an_queding.cp_fangkai( x, y ) )
				{
					// A real slot was chosen: deduct its price and grant it. Codes 60, 70 and 80
					// only close the dialog.
					if( goumai_id < 50 )
					{
						if( goumai_id == 0 || goumai_id == 1 )
						{
							YY_QJ.game.neirong.jinbi -= jiange[goumai_id].w;
							// Passes 1 or 2 to duxie.xieru for the first or second character.
							YY_QJ.game.duxie.xieru( goumai_id + 1 );
						}else
						{
							for( i = 0 ; i < YY_QJ.game.neirong.daoju.id.length ; i++ )
							{
								// Uses the same scan as panduandianji, so the first empty or
								// matching slot gets the item. For example, confirming shop slot 5
								// (price 20, quantity 10) on a slot holding id 3 adds 10 to it and
								// takes 20 coins.
								if( YY_QJ.game.neirong.daoju.id[i] == 99 || YY_QJ.game.neirong.daoju.id[i] + 2 == goumai_id )
								{
									YY_QJ.game.neirong.jinbi -= jiange[goumai_id].w;
									switch( goumai_id )
									{
										case 2:
										case 3:
										case 4:
										case 5:
										case 6:
										case 7:
											YY_QJ.game.neirong.daoju.id[i] = goumai_id - 2;
											YY_QJ.game.neirong.daoju.shuliang[i] += jiange[goumai_id].h;
											break;
									}
									break;
								}
							}
						}
						
						// Shows the success banner for tishi_t_max frames and returns to browsing.
						tishi_t = tishi_t_max;
						JD = 0;
						
					}else if( goumai_id == 60 )
					{
						JD = 0;
					}else if( goumai_id == 70 )
					{
						JD = 0;
					}else if( goumai_id == 80 )
					{
						JD = 0;
					}
				}
				break;
		}
	}
	
	public void fanhuijian( )
	{
		// Back closes the dialog if it is open, and closes the shop otherwise.
		switch( JD )
		{
			case 0:
				_k = false;
				break;
			case 1:
				JD = 0;
				break;
		}
	}
	
	public void caidanjian( )
	{
		switch( JD )
		{
			case 0:
				break;
		}
	}
	
	public int SF_jdz( final int a )
	{
		// Returns the absolute value, except that Integer.MIN_VALUE overflows on negation and
		// comes back unchanged.
		if( a < 0 )
		{
			return -a;
		}else
		{
			return a;
		}
	}
	
}
