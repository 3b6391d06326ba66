/*
 * Runs a pool of short sprite effects: debris, bats, spreads, coins, feathers, snowflakes, blasts
 * and a level banner. Each gouzao_ method appends records to that effect's Vector. On each tick,
 * move advances every record and drops the ones that are done, and Paint then draws what remains.
 * Coins are the only records that touch game state: they fly toward the coin UI and, on arrival,
 * add to the coin and score totals. shifang releases every image and empties the lists, so the
 * other methods must not run after it.
 */
package com.android.buluo;

import java.util.Random;
import java.util.Vector;

public class YY_texiao2 {
	//动画信息 x:x坐标   y:y坐标   w:已经播放了多久  h:播放多久
	Vector<YQ_juxing> v_xiaoshi = new Vector<YQ_juxing>();
	/**
	 * Bat records use w and h as per-tick x and y increments rather than as timers; move
	 * decrements h every tick, so the y increment keeps shrinking.
	 */
	Vector<YQ_juxing> v_bianfu = new Vector<YQ_juxing>(); 
	Vector<YQ_juxing> v_kuosan = new Vector<YQ_juxing>();  
	/**
	 * Five images, each built with zhen_suofang; shifang frees them as a group.
	 */
	YQ_image[] img_baozha = new YQ_image[5]; 
	Vector<YQ_juxing> v_baozha = new Vector<YQ_juxing>();
	/**
	 * Index-paired with v_baozha: move removes the same index from both lists, so both must always
	 * have the same length.
	 */
	Vector<YQ_dian> v_baozha_id = new Vector<YQ_dian>();
	  
	
	/**
	 * Banner state for move: 0 hidden, 1 sliding down, 2 to 29 counting one per tick, 30 sliding
	 * up; it returns to 0 once the banner is off screen.
	 */
	int dengji_JD = 0; 
	/**
	 * Coin records loop w from 0 to h-1 instead of expiring, so a coin leaves this list only when
	 * it reaches its target.
	 */
	Vector<YQ_juxing> v_jinbi = new Vector<YQ_juxing>();
	Vector<YQ_juxing> v_jinbikuosan = new Vector<YQ_juxing>();
	
	/**
	 * Records start with w 0 and h 10, and each rises 2 pixels per move call until w passes 10.
	 */
	Vector<YQ_juxing> v_siwang = new Vector<YQ_juxing>(); 
	/**
	 * Feather records use w as a horizontal increment that decays toward 0 and h as the number of
	 * ticks left.
	 */
	Vector<YQ_juxing> v_yumao = new Vector<YQ_juxing>(); 

	/**
	 * Snowflake positions, index-paired with v_xuehua, which holds each flake's per-tick x and y
	 * increments in x and y and its timer in w and h.
	 */
	Vector<YQ_dian> v_xuehua_wz = new Vector<YQ_dian>(); 
	Vector<YQ_juxing> v_xuehua = new Vector<YQ_juxing>(); 
	
	Vector<YQ_juxing> v_gongjianbaozha = new Vector<YQ_juxing>(); 
	Vector<YQ_juxing> v_wssh = new Vector<YQ_juxing>(); 
	Vector<YQ_juxing> v_daoju2_3 = new Vector<YQ_juxing>(); 
	
	//显示 
	YQ_image img_xiaoshi = new YQ_image(YQ_image.bitmap(R.drawable.sankai, false),4,true,false); 
	YQ_image img_bianfu1;  
	YQ_image img_bianfu2;
	YQ_image img_kuosan;
	
	YQ_image img_dengjikuang;
	YQ_shuzi dengji;
	YQ_image img_jinbi;
	YQ_image img_jinbikuosan;
	
	YQ_image img_siwang;
	YQ_image img_yumao; 
	YQ_image img_xuehua; 
	YQ_image img_gongjianbaozha; 
	YQ_image img_wssh; 
	YQ_image img_daoju2_3; 
	 
	Random rand = new Random(); 
	//构造
	public YY_texiao2()
	{
		// Animated images get zhen_suofang before use; records then take their h from the image's
		// zhen_max.
		img_xiaoshi.zhen_suofang();
		img_bianfu1 = new YQ_image(YQ_image.bitmap(R.drawable.texiao_bianfu, false),3,true,true);
		img_bianfu1.zhen_suofang(); 
		// img_bianfu2 is built from img_bianfu1.jingxiang(true); Paint picks between the two by
		// the sign of a bat's x increment.
		img_bianfu2 = new YQ_image(img_bianfu1.jingxiang(true),3,true,true);
		img_bianfu1.yanchi(90);
		img_bianfu2.yanchi(90);
		img_kuosan =  new YQ_image(YQ_image.bitmap(R.drawable.texiao_tuodong, false),5,true,false); 
		img_kuosan.zhen_suofang();
		
		img_baozha[0] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha1, false),5,true,false);
		img_baozha[0].zhen_suofang(); 
		img_baozha[1] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha2, false),5,true,false);
		img_baozha[1].zhen_suofang(); 
		img_baozha[2] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha3, false),5,true,false);
		img_baozha[2].zhen_suofang(); 
		img_baozha[3] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha4, false),5,true,false);
		img_baozha[3].zhen_suofang(); 
		img_baozha[4] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha5, false),5,true,false);
		img_baozha[4].zhen_suofang(); 
		 
		// The banner image has no frame count and gets its position from gouzao_dengji.
		img_dengjikuang = new YQ_image(YQ_image.bitmap(R.drawable.dengjikuang, true)); 
		dengji = new YQ_shuzi(R.drawable.shuzi3);
		
		img_jinbi = new YQ_image(YQ_image.bitmap(R.drawable.jinbi, false),5,true,false);
		img_jinbi.zhen_suofang(); 
		img_jinbikuosan = new YQ_image(YQ_image.bitmap(R.drawable.jinbikuosan, false),5,true,false);
		img_jinbikuosan.zhen_suofang();
		
		img_siwang = new YQ_image(YQ_image.bitmap(R.drawable.siwang, false),3,true,true);
		img_siwang.zhen_suofang();
		img_siwang.yanchi(90);

		img_yumao = new YQ_image(YQ_image.bitmap(R.drawable.yumao, false),4,true,true);
		img_yumao.zhen_suofang();
		img_yumao.yanchi(90); 
		
		img_xuehua = new YQ_image(YQ_image.bitmap(R.drawable.xuehua, true));   
		
		img_gongjianbaozha = new YQ_image(YQ_image.bitmap(R.drawable.gongjianjinengbaozha, false),4,true,false);
		img_gongjianbaozha.zhen_suofang();
		
		img_wssh = new YQ_image(YQ_image.bitmap(R.drawable.wushishanghai, false),4,true,false);
		img_wssh.zhen_suofang();
		
		img_daoju2_3 = new YQ_image(YQ_image.bitmap(R.drawable.daoju2_3, false),5,true,false);
		img_daoju2_3.zhen_suofang(); 
	}
	//小石头
	public void gouzao_xiaoshi(int x,int y)
	{
		// Five debris records, each offset from (x,y) by HQ_suiji in [-YQ_GJ.sf(fudong),
		// YQ_GJ.sf(fudong)] on each axis, with fudong half the img_shitou height.
		int fudong = YY_QJ.game.neirong.paotai.img_shitou.img_h/2; 
		for(int i = 0;i < 5;i++)
		{
			int x_p = HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong));
			int y_p = HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong));
			v_xiaoshi.addElement(new YQ_juxing(x_p+x,y_p+y,0,img_xiaoshi.zhen_max));
		}    
		
	}
	//蝙蝠特效
	public void gouzao_bianfu(int x,int y)
	{ 
		// Six bats start at the same point, each with its own random x and y increment in
		// [-YQ_GJ.sf(15), YQ_GJ.sf(15)].
		for(int i = 0;i < 6;i++)
		{
			int x_p = HQ_suiji(-YQ_GJ.sf(15), YQ_GJ.sf(15));
			int y_p = HQ_suiji(-YQ_GJ.sf(15), YQ_GJ.sf(15));
			v_bianfu.addElement(new YQ_juxing(x, y, x_p, y_p));
		}    
		
	}
	//扩散
	public void gouzao_kuosan(int x,int y)
	{
		// Same scatter as gouzao_xiaoshi, but with three records and a quarter of the img_shitou
		// height as the spread.
		int fudong = YY_QJ.game.neirong.paotai.img_shitou.img_h/4; 
		for(int i = 0;i < 3;i++)
		{
			v_kuosan.addElement(new YQ_juxing(HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))+x,HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))+y,0,img_kuosan.zhen_max));
		}     
		
	} 
	//死亡
	public void gouzao_siwang(int x,int y)
	{
		// Adds one 10-tick record and plays the s_bosssiwang sound once.
		v_siwang.addElement(new YQ_juxing(x,y,0,10)); 
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_bosssiwang); 
	}
	//等级
	public void gouzao_dengji()
	{
		// Starts the banner at state 1 from the top edge; move then slides it down.
		dengji_JD = 1;
		img_dengjikuang.weizhi(YY_QJ.PMW/2, 0, 1, 2); 
	}
	//羽毛
	public void gouzao_yumao(int x,int y)
	{
		// The feathers' base y is raised by half the img_ying_yidong height, then each feather is
		// spread by up to that same half height. The x increment in [-10, 10] and the lifetime of
		// 10 to 20 ticks are not passed through YQ_GJ.sf.
		int fudong = YY_QJ.game.neirong2.bing.img_ying_yidong.img_cj.h/2;
		int y_mol = y - YY_QJ.game.neirong2.bing.img_ying_yidong.img_cj.h/2; 
		for(int i = 0;i < 5;i++)
		{
			int x_p = HQ_suiji(-10, 10);
			int t = HQ_suiji(10, 20);
			v_yumao.addElement(new YQ_juxing(x,y_mol+HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong)),x_p,t));
		}  
	}
	//金币释放
	public void gouzao_jinbi(int x,int y)
	{
		// One coin at (x,y); move flies it toward the coin UI.
		v_jinbi.addElement(new YQ_juxing(x,y,0,img_jinbi.zhen_max)); 
	}
	/**
	 * Five coins scattered around (x,y) by up to half of danlongdan.h on each axis.
	 */
	public void gouzao_jinbi2(int x,int y)
	{ 
		int fudong = YY_QJ.game.neirong.kongzhi.danlongdan.h/2;
		for(int i = 0;i < 5;i++)
		{
			v_jinbi.addElement(new YQ_juxing(x+HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong)),
					y+HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong)),0,img_jinbi.zhen_max)); 
		}
	}
	//金币扩散
	public void gouzao_jinbikuosan(int x,int y)
	{
		// move calls this every tick for every flying coin, so each coin leaves three sparkles per
		// tick around its current position.
		int fudong = img_jinbi.img_h/2; 
		for(int i = 0;i < 3;i++)
		{
			v_jinbikuosan.addElement(new YQ_juxing(x+HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong)),y+HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong)),0,img_jinbikuosan.zhen_max));
		} 
		
	}
	//雪花
	public void gouzao_xuehua(int x,int y){
		// Snowflakes are only added while neither neicaidan nor shangdian is open and chengji_k is
		// neither 1 nor 2.
		if(YY_QJ.game.neirong2.neicaidan._k==false&&
				YY_QJ.game.neirong2.shangdian._k==false&&
				YY_QJ.game.neirong2.chengji_k!=1&&
				YY_QJ.game.neirong2.chengji_k!=2){
			if(YY_QJ.game.neirong2.neicaidan._k==false){
				v_xuehua_wz.addElement(new YQ_dian(x, y)); 
				// Each flake moves by a random increment in [-YQ_GJ.sf(10), YQ_GJ.sf(10)] per axis
				// and lives 10 ticks.
				v_xuehua.addElement(new YQ_juxing(HQ_suiji(-YQ_GJ.sf(10),YQ_GJ.sf(10)),HQ_suiji(-YQ_GJ.sf(10),YQ_GJ.sf(10)), 0,10));   
				
			}
		}  
	} 
	//小雪花
	public void gouzao_xiaoxuehua(int x,int y){
		if(YY_QJ.game.neirong2.neicaidan._k==false&&
				YY_QJ.game.neirong2.shangdian._k==false&&
				YY_QJ.game.neirong2.chengji_k!=1&&
				YY_QJ.game.neirong2.chengji_k!=2){
			if(YY_QJ.game.neirong2.neicaidan._k==false){
				v_xuehua_wz.addElement(new YQ_dian(x, y)); 
				// Same as gouzao_xuehua, but with a smaller random increment, up to YQ_GJ.sf(5)
				// per axis.
				v_xuehua.addElement(new YQ_juxing(HQ_suiji(-YQ_GJ.sf(5),YQ_GJ.sf(5)),HQ_suiji(-YQ_GJ.sf(5),YQ_GJ.sf(5)), 0,10));   
				
			}
		} 
	} 
	//技能爆炸
	public void gouzao_gongjianjinengbaozha(int x,int y){
		// Single record that plays through the image's frames once.
		v_gongjianbaozha.addElement(new YQ_juxing(x,y,0,img_gongjianbaozha.zhen_max)); 
	} 
	public void gouzao_wssh(int x,int y){
		v_wssh.addElement(new YQ_juxing(x,y,0,img_wssh.zhen_max)); 
		
	} 
	//道具2_3
	public void gouzao_daoju2_3(int x,int y)
	{
		// Also plays the s_danchenghui sound once.
		v_daoju2_3.addElement(new YQ_juxing(x,y,0,img_daoju2_3.zhen_max)); 
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_danchenghui); 
	}
	//释放
	public void shifang()
	{
		// Null checks let a second call skip images that are already released.
		if(img_xiaoshi!=null){
			img_xiaoshi.shifang();
			img_xiaoshi = null;
		}
		if(img_bianfu1!=null){
			img_bianfu1.shifang();
			img_bianfu1 = null;
		}
		if(img_bianfu2!=null){
			img_bianfu2.shifang();
			img_bianfu2 = null;
		}
		if(img_kuosan!=null){
			img_kuosan.shifang();
			img_kuosan = null;
		}
		// Only element 0 is tested, and the loop then releases and nulls all five.
		if(img_baozha[0]!=null){
			for(int i = 0;i < img_baozha.length;i++)
			{
				img_baozha[i].shifang();
				img_baozha[i] = null;
			} 
		}
		if(img_dengjikuang!=null){
			img_dengjikuang.shifang();
			img_dengjikuang = null;
		}
		if(img_jinbi!=null){
			img_jinbi.shifang();
			img_jinbi = null;
		}
		if(img_jinbikuosan!=null){
			img_jinbikuosan.shifang();
			img_jinbikuosan = null;
		}
		if(img_siwang!=null){
			img_siwang.shifang();
			img_siwang = null;
		}
		if(img_yumao!=null){
			img_yumao.shifang();
			img_yumao = null;
		}
		if(img_daoju2_3!=null){
			img_daoju2_3.shifang();
			img_daoju2_3 = null;
		}
		if(img_xuehua!=null){
			img_xuehua.shifang();
			img_xuehua = null;
		}
		if(img_gongjianbaozha!=null){
			img_gongjianbaozha.shifang();
			img_gongjianbaozha = null;
		}
		if(img_wssh!=null){
			img_wssh.shifang();
			img_wssh = null;
		}
		v_xiaoshi.removeAllElements();
		v_bianfu.removeAllElements();
		v_kuosan.removeAllElements();
		v_baozha.removeAllElements();
		v_jinbi.removeAllElements();
		v_jinbikuosan.removeAllElements();
		v_siwang.removeAllElements();
		v_yumao.removeAllElements();
		v_daoju2_3.removeAllElements();
		v_xuehua_wz.removeAllElements();
		v_xuehua.removeAllElements();
		v_gongjianbaozha.removeAllElements();
		v_wssh.removeAllElements();
	}
	/**
	 * Every loop runs from the end back to the start, so remove(i) shifts only elements that were
	 * already handled this tick.
	 */
	public void move()
	{
		for(int i = v_xiaoshi.size()-1;i >= 0;i--)
		{
			v_xiaoshi.elementAt(i).w++;
			if(v_xiaoshi.elementAt(i).w > v_xiaoshi.elementAt(i).h)
			{
				v_xiaoshi.remove(i); 
			}
		} 
		for(int i = v_bianfu.size()-1;i >= 0;i--)
		{
			// Each bat moves by its increments. Example: starting with an h of 3, the bat's y
			// changes by 3, 2, 1, 0, -1 and so on, which turns its path upward. A bat is dropped
			// once it is more than one image width or height off screen.
			v_bianfu.elementAt(i).x += v_bianfu.elementAt(i).w;
			v_bianfu.elementAt(i).y += v_bianfu.elementAt(i).h;
			v_bianfu.elementAt(i).h--;
			if(v_bianfu.elementAt(i).x < -img_bianfu1.img_w||
					v_bianfu.elementAt(i).x > YY_QJ.PMW+img_bianfu1.img_w||
					v_bianfu.elementAt(i).y < -img_bianfu1.img_h||
					v_bianfu.elementAt(i).y > YY_QJ.PMH+img_bianfu1.img_h)
			{
				v_bianfu.remove(i);
			}
		} 
		for(int i = v_kuosan.size()-1;i >= 0;i--)
		{
			v_kuosan.elementAt(i).w++;
			if(v_kuosan.elementAt(i).w > v_kuosan.elementAt(i).h)
			{
				v_kuosan.remove(i); 
			}
		} 
		for(int i = v_baozha.size()-1;i >= 0;i--)
		{
			v_baozha.elementAt(i).w++;
			if(v_baozha.elementAt(i).w > v_baozha.elementAt(i).h)
			{
				v_baozha.remove(i);  
				// Keeps v_baozha_id aligned with v_baozha.
				v_baozha_id.remove(i); 
			}
		} 
		for(int i = v_siwang.size()-1;i >= 0;i--)
		{
			v_siwang.elementAt(i).y -= 2;
			v_siwang.elementAt(i).w++;
			if(v_siwang.elementAt(i).w > v_siwang.elementAt(i).h)
			{
				v_siwang.remove(i); 
			}
		} 
		for(int i = v_yumao.size()-1;i >= 0;i--)
		{
			// Example: a feather with a w of -3 drifts -2, then -1, then 0 pixels, while it falls
			// 1 pixel per tick until h reaches 0.
			v_yumao.elementAt(i).h--;
			if(v_yumao.elementAt(i).w > 0){
				v_yumao.elementAt(i).w--;
			}
			if(v_yumao.elementAt(i).w < 0){
				v_yumao.elementAt(i).w++;
			}
			v_yumao.elementAt(i).y++;
			v_yumao.elementAt(i).x += v_yumao.elementAt(i).w;
			if(v_yumao.elementAt(i).h <= 0)
			{
				v_yumao.remove(i); 
			}
		} 
		// s is both the coin's step per tick and the radius at which it counts as arrived.
		int s = YQ_GJ.sf(20);
		for(int i = v_jinbi.size()-1;i >= 0;i--)
		{
			v_jinbi.elementAt(i).w++;
			if(v_jinbi.elementAt(i).w >= v_jinbi.elementAt(i).h){
				v_jinbi.elementAt(i).w = 0;
			}
			// The coin frame is set here from w, which wraps to 0, and again per coin in Paint.
			img_jinbi.zhen_n(v_jinbi.elementAt(i).w);
			// Target is the coin UI origin offset by YQ_GJ.sf(62) and YQ_GJ.sf(43).
			HQ_xdzbd(v_jinbi.elementAt(i), v_jinbi.elementAt(i).x, v_jinbi.elementAt(i).y,
					YY_QJ.game.neirong2.img_jinbiUI.img_cj.x+YQ_GJ.sf(62),
					YY_QJ.game.neirong2.img_jinbiUI.img_cj.y+YQ_GJ.sf(43), s);   
			gouzao_jinbikuosan(v_jinbi.elementAt(i).x, v_jinbi.elementAt(i).y);
			// Because HQ_xdzbd can overshoot by less than s, the arrival test uses the distance
			// after the move. The element is removed before the totals change, and it is not read
			// again.
			if(HQ_jl(v_jinbi.elementAt(i).x,v_jinbi.elementAt(i).y,
					YY_QJ.game.neirong2.img_jinbiUI.img_cj.x+YQ_GJ.sf(62),
					YY_QJ.game.neirong2.img_jinbiUI.img_cj.y+YQ_GJ.sf(43)) <= s)
			{
				YY_QJ.game.neirong2.uihuangdong = true;//金币UI晃动
				v_jinbi.remove(i); 
				YY_QJ.game.neirong2.jinbi+=YY_QJ.game.neirong2.jinbizengjia;
				YY_QJ.game.neirong2.zongfen+=YY_QJ.game.neirong2.jinbizengjia;
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_jinbi); 
			}
			
		} 
		
		for(int i = v_jinbikuosan.size()-1;i >= 0;i--)
		{
			v_jinbikuosan.elementAt(i).w++;
			if(v_jinbikuosan.elementAt(i).w > v_jinbikuosan.elementAt(i).h)
			{
				v_jinbikuosan.remove(i); 
			}
		} 
		for(int i = v_xuehua_wz.size()-1;i >= 0;i--){
			// The loop is bounded by v_xuehua_wz yet reads v_xuehua at the same index, so both
			// lists must always grow and shrink together.
			v_xuehua_wz.elementAt(i).x +=v_xuehua.elementAt(i).x;
			v_xuehua_wz.elementAt(i).y +=v_xuehua.elementAt(i).y;
			v_xuehua.elementAt(i).w++; 
			if(v_xuehua.elementAt(i).w > v_xuehua.elementAt(i).h)
			{
				v_xuehua.remove(i); 
				v_xuehua_wz.remove(i);
			}
		}
		for(int i = v_gongjianbaozha.size()-1;i >= 0;i--)
		{
			v_gongjianbaozha.elementAt(i).w++;
			if(v_gongjianbaozha.elementAt(i).w > v_gongjianbaozha.elementAt(i).h)
			{
				v_gongjianbaozha.remove(i); 
			}
		}
		for(int i = v_wssh.size()-1;i >= 0;i--)
		{
			v_wssh.elementAt(i).w++;
			if(v_wssh.elementAt(i).w > v_wssh.elementAt(i).h)
			{
				v_wssh.remove(i); 
			}
		}
		for(int i = v_daoju2_3.size()-1;i >= 0;i--)
		{
			v_daoju2_3.elementAt(i).w++;
			if(v_daoju2_3.elementAt(i).w > v_daoju2_3.elementAt(i).h)
			{
				v_daoju2_3.remove(i); 
			}
		}
		switch(dengji_JD)
		{
		case 0:
			break;  
		case 1:
			// Slides down YQ_GJ.sf(50) per tick, and clamps the banner vertically centred on the
			// screen (PMH/2 minus half its height) when it arrives.
			img_dengjikuang.img_cj.y += YQ_GJ.sf(50);
			if(img_dengjikuang.img_cj.y > YY_QJ.PMH/2-img_dengjikuang.img_h/2)
			{
				img_dengjikuang.img_cj.y = YY_QJ.PMH/2-img_dengjikuang.img_h/2;
				dengji_JD = 2;
			}  
			break; 
		// Java matches case 30 wherever it appears, so default runs only for 2 to 29. That gives
		// 28 ticks of hold before the slide up.
		default: 
			dengji_JD++;
			break;
		case 30:
			img_dengjikuang.img_cj.y -= YQ_GJ.sf(50);
			if(img_dengjikuang.img_cj.y <  -img_dengjikuang.img_h/2)
			{
				dengji_JD = 0;
				// Once the banner leaves the top, three bat bursts spawn at YQ_GJ.sf(122),
				// YQ_GJ.sf(259) and YQ_GJ.sf(396) in x.
				gouzao_bianfu(YQ_GJ.sf(122), YQ_GJ.sf(178));
				gouzao_bianfu(YQ_GJ.sf(259), YQ_GJ.sf(178));
				gouzao_bianfu(YQ_GJ.sf(396), YQ_GJ.sf(178)); 
			}  
			break; 
		} 
	}
	public void Paint()
	{ 
		for(int i = v_xiaoshi.size()-1;i >= 0;i--)
		{
			// Frame w-1 maps the first tick after creation (w 1) to frame 0, and w equal to h to
			// the last frame.
			img_xiaoshi.zhen_n(v_xiaoshi.elementAt(i).w-1);
			img_xiaoshi.xianshi(v_xiaoshi.elementAt(i).x, v_xiaoshi.elementAt(i).y, 1,1);
		} 
		for(int i = v_kuosan.size()-1;i >= 0;i--)
		{
			img_kuosan.zhen_n(v_kuosan.elementAt(i).w-1);
			img_kuosan.xianshi(v_kuosan.elementAt(i).x, v_kuosan.elementAt(i).y, 1,1);
		} 
		for(int i = v_bianfu.size()-1;i >= 0;i--)
		{
			// A positive x increment selects img_bianfu2; a zero or negative one selects
			// img_bianfu1.
			if(v_bianfu.elementAt(i).w > 0){
				img_bianfu2.xianshi(v_bianfu.elementAt(i).x, v_bianfu.elementAt(i).y, 1,1);
			}
			else
			{
				img_bianfu1.xianshi(v_bianfu.elementAt(i).x, v_bianfu.elementAt(i).y, 1,1);
			}
		} 
		
		for(int i = v_siwang.size()-1;i >= 0;i--)
		{
			img_siwang.xianshi(v_siwang.elementAt(i).x, v_siwang.elementAt(i).y, 1,1);
		} 
		for(int i = v_yumao.size()-1;i >= 0;i--)
		{
			img_yumao.xianshi(v_yumao.elementAt(i).x, v_yumao.elementAt(i).y, 1,1);
		} 
		for(int i = v_jinbi.size()-1;i >= 0;i--)
		{
			// Coins use w directly and not w-1, because move keeps their w in 0 to h-1.
			img_jinbi.zhen_n(v_jinbi.elementAt(i).w);
			img_jinbi.xianshi(v_jinbi.elementAt(i).x, v_jinbi.elementAt(i).y, 1,1);
		} 
		for(int i = v_jinbikuosan.size()-1;i >= 0;i--)
		{
			img_jinbikuosan.zhen_n(v_jinbikuosan.elementAt(i).w-1);
			img_jinbikuosan.xianshi(v_jinbikuosan.elementAt(i).x, v_jinbikuosan.elementAt(i).y, 1,1);
		} 
		for(int i = v_xuehua_wz.size()-1;i >= 0;i--){
			img_xuehua.xianshi(v_xuehua_wz.elementAt(i).x, v_xuehua_wz.elementAt(i).y, 1,1);
		}
		for(int i = v_gongjianbaozha.size()-1;i >= 0;i--)
		{
			img_gongjianbaozha.zhen_n(v_gongjianbaozha.elementAt(i).w-1);
			img_gongjianbaozha.xianshi(v_gongjianbaozha.elementAt(i).x, v_gongjianbaozha.elementAt(i).y, 1,1);
		}
		for(int i = v_wssh.size()-1;i >= 0;i--)
		{
			img_wssh.zhen_n(v_wssh.elementAt(i).w-1);
			img_wssh.xianshi(v_wssh.elementAt(i).x, v_wssh.elementAt(i).y, 1,1);
		}
		for(int i = v_daoju2_3.size()-1;i >= 0;i--)
		{
			img_daoju2_3.zhen_n(v_daoju2_3.elementAt(i).w-1);
			img_daoju2_3.xianshi(v_daoju2_3.elementAt(i).x, v_daoju2_3.elementAt(i).y, 1,1);
		}

		switch(dengji_JD)
		{
		case 0:
			break;
		default:
			img_dengjikuang.xianshi();
			// Draws the guan value at YQ_GJ.sf(190), YQ_GJ.sf(187) from the banner's top-left.
			dengji.xianshi(YY_QJ.game.neirong2.guan, img_dengjikuang.img_cj.x+YQ_GJ.sf(190), img_dengjikuang.img_cj.y+YQ_GJ.sf(187),0, 1);
			break; 
		} 
	} 
	public int HQ_suiji(int q,int z)
	{ 
		// Returns an int in [q, z]. Example: with q -10 and z 10 the span is 21, so the remainder
		// is in -20..20, its absolute value in 0..20, and the result in -10..10. Folding by
		// absolute value makes q half as likely as the other values. q must not exceed z.
		return  SF_jdz((rand.nextInt()%(z+1-q)))+q; 
	}
	public int SF_jdz(int a) {
		return a < 0 ? -a : a;
	}
	/**
	 * Moves wz n units from (x1,y1) toward (x2,y2), measured along the dominant axis. Example:
	 * from (0,0) toward (100,50) with n 20, k is 0.5, so wz becomes (20,10). When x2 equals x1,
	 * float division makes k infinite, and the step becomes purely vertical.
	 */
	public void HQ_xdzbd(YQ_juxing wz,int x1,int y1,int x2,int y2, int n) {
		if (HQ_jl(x1,y1,x2,y2) >= n && n < 0) {
		}
		float dx = 1;
		float dy = 1;
		float xL = 1;
		float yL = 1;
		float k = SF_jdz((float) (y2 - y1) / (x2 - x1)); 
		if (k <= 1) {
			dx = 1;
			dy = k;
			xL = SF_jdz(x2 - x1) ;
		} else {
			dx = 1 / k;
			dy = 1;
			yL = SF_jdz(y2 - y1);
		}  
		if (x2 < x1) {
			dx *= -1;
		}
		if (y2 < y1) {
			dy *= -1;
		}
		float x = x1;
		float y = y1;
		x += (n * dx);
		y += (n * dy); 
		// Adding 0.5 before the int cast rounds positive coordinates; negative ones still truncate
		// toward zero, so -2.7 becomes -2.
		wz.x = (int)(x+0.5);  
		wz.y = (int)(y+0.5);  
	}
	public int HQ_jl(int x1,int y1,int x2,int y2) {
		// Integer Euclidean distance; the squared sum must fit in an int.
		return SF_kpf((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}
	/**
	 * Integer square root by Newton iteration from g 2, stopping as soon as the estimate stops
	 * falling. Example for 100: 26, 14, 10, 10, which returns 10. Zero or a negative input returns
	 * 0.
	 */
	public int SF_kpf(int x) {
		if (x > 0) {
			int g = 2;
			int r = 0;
			for (int i = 0; i < 25; i++) {
				g = (x / g + g) / 2;
				if (r > g || i == 0) {
					r = g;
				} else {
					return r;
				}
			}
			return g;
		} else {
			return 0;
		}
	}
	public float SF_jdz(float a){
		return a < 0 ? -a : a;
		
	}
}
