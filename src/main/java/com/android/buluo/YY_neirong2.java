/*
 * Runs one battle screen: the player drags a skill portrait onto one of three spawn gates to send
 * units or freeze that gate, while a health value is kept for each side. loading(n) builds
 * resources in numbered stages, and stage 100 resets the round through chushihua. Each frame, move
 * advances cooldowns, the long_ and bing unit groups and the effects; Paint then draws everything
 * in layers. Touch and key handlers send input to the open in-game menu first, then the open shop,
 * then the result panel, and only otherwise to the field. chengji_k decides which of these states
 * is active, and the drag state dianji_n/dianji_wz is shared by cp_anxia, cp_tuodong, cp_fangkai
 * and Paint.
 */
package com.android.buluo;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** 游戏 内容2 */
public class YY_neirong2
{
	/**
	 * Static so it can be set before this screen is built; loading stage 0 only picks a portrait
	 * for values 0 to 3.
	 */
	static public int juese_id = 0;								// 角色id
	YQ_GJ gj = new YQ_GJ();										// 工具类
	
	/**
	 * Every handler and Paint act only when JD is 0, and nothing in this class changes it.
	 */
	int JD = 0;
	
	YY_neicaidan neicaidan;
	int jinbi = 0;												// 本局金币数
	int jinbizengjia = 1;										// 金币增加量
	YQ_image img_jinbiUI;
	/**
	 * While true, jinbiUIhuangdong steps the coin panel one frame per move until the animation
	 * wraps, then clears it.
	 */
	boolean uihuangdong= false;
	_shangdian2 shangdian;
	YY_jiaoxue2 jiaoxue;

	YQ_shuzi fenshu;
	YQ_shuzi guanshu;
	int zongfen = 0;											// 本局最终总分
	/**
	 * Level counter: stage 0 sets it to 1, and the win panel's continue button adds one. It is
	 * drawn in the portrait frame and on the result panel.
	 */
	int guan = 1;
	
	YQ_anniu an_fanhui,an_caidan;
	YQ_anniu an_jixu,an_zhucaidan;								// 结算时按钮
	
	YQ_image img_fengmian;										// 内容2界面背景
	/**
	 * Cloud x position, lowered by one on every Paint call.
	 */
	int yun_x = 0;
	YQ_image img_yun;
	YQ_image img_touxiang,img_touxiang_n,img_touxiangkuang;
	YQ_anniu an_shangdian;
	YQ_image img_chuguaikou;
	YQ_juxing qu = new YQ_juxing(YQ_GJ.sf(55),YQ_GJ.sf(190),YQ_GJ.sf(384),YQ_GJ.sf(430));
	
	// 99=正常运行，1=显示过关成绩，2=显示失败成绩
	int chengji_k = 99;
	YQ_image img_chengji;
	YQ_shuzi dengji;
	
	// 设定士兵出兵位置
	int[][] chubingwz = {{YQ_GJ.sf(122),YQ_GJ.sf(603)},
						{YQ_GJ.sf(259),YQ_GJ.sf(603)},
						{YQ_GJ.sf(396),YQ_GJ.sf(603)}};
	/**
	 * Normal gate image plus an animated frozen-gate image; Paint picks between them per gate from
	 * bingdongfangzi_t.
	 */
	YQ_image img_chubingkoou,img_chubingkoou_bingdong;
	
	/**
	 * Both HP values are refilled to their max by chushihua. move ends the round when either
	 * reaches 0 or below.
	 */
	int guaiHP = 100;
	int guaiHP_max = 100;
	int renwuHP = 100;
	int renwuHP_max = 100;
	YQ_image img_xuecao,img_xuetiao;
	/**
	 * Top trough is the monster's bar and bottom trough the player's; the fill bar is drawn at an
	 * offset of sf(12), sf(14) inside each.
	 */
	YQ_dian xuecao_wz1 = new YQ_dian(YQ_GJ.sf(447),YQ_GJ.sf(200));
	YQ_dian xuecao_wz2 = new YQ_dian(YQ_GJ.sf(447),YQ_GJ.sf(471));
	
	_long long_;
	_bing bing;
	YY_texiao2 texiao;

	// 技能
	int jineng_t = 0;	int jineng_t_max = 500;
	/**
	 * Cooldowns are counted in move calls. Using a skill sets its timer to the max, move lowers it
	 * by one per call, and cp_anxia only lets a portrait be picked when its timer is 0.
	 */
	int bing_t = 0;		int bing_t_max = 200;
	int ying_t = 0;		int ying_t_max = 200;
	int bingdong_t = 0;	int bingdong_t_max = 500;
	/**
	 * Freeze timer per gate; the index matches the row of chubingwz.
	 */
	int[] bingdongfangzi_t = new int[3];
	int bingdongfangzi_t_max = 200;
	
	// 显示技能头像
	YQ_image img_bing_touxiang,img_ying_touxiang,img_bingdong_touxiang;
	YQ_image img_zhedang_touxiang;
	
	// 点击
	int dianji_n = 99;
	/**
	 * dianji_n 99 means no skill is being dragged; 1 to 4 name the portrait pressed (main
	 * portrait, unit 2, unit 3, freeze). dianji_wz holds the current finger position.
	 */
	YQ_dian dianji_wz = new YQ_dian();
	YQ_image img_tuodongguangbiao;
	
	/**
	 * Builds the screen in stages keyed by n in steps of 10. Stage 0 also clears guan to 1,
	 * zongfen and jinbi, so a new run starts at level 1 with no coins. shifang and chushihua need
	 * the objects from stages 0, 20, 40, 70, 80 and 90.
	 */
	public void loading(int n)
	{
		switch(n)
		{
		case 0:
			guan = 1;
			zongfen = 0;
			jinbi = 0;
			img_fengmian = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_fengmian,true));
			img_fengmian.weizhi(0, 0, 0, 0);
			
			img_touxiangkuang = new YQ_image(YQ_image.bitmap(R.drawable.touxiangkuang,true));
			switch(juese_id)
			{
			case 0:
				img_touxiang_n = new YQ_image(YQ_image.bitmap(R.drawable.touxiang1_n,true));
				img_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.touxiang1, false),3,true,true);img_touxiang.zhen_suofang();
				break;
			case 1:
				img_touxiang_n = new YQ_image(YQ_image.bitmap(R.drawable.touxiang2_n,true));
				img_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.touxiang2, false),3,true,true);img_touxiang.zhen_suofang();
				break;
			case 2:
				img_touxiang_n = new YQ_image(YQ_image.bitmap(R.drawable.touxiang3_n,true));
				img_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.touxiang3, false),3,true,true);img_touxiang.zhen_suofang();
				break;
			case 3:
				img_touxiang_n = new YQ_image(YQ_image.bitmap(R.drawable.touxiang4_n,true));
				img_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.touxiang4, false),3,true,true);img_touxiang.zhen_suofang();
				break;
			}
			
			//金币UI
			img_jinbiUI = new YQ_image(YQ_image.bitmap(R.drawable.jinbiui, false),3,true,false);
			img_jinbiUI.zhen_suofang();
			img_jinbiUI.weizhi(YY_QJ.PMW/2, 0, 1, 0);
			
			fenshu = new YQ_shuzi(R.drawable.shuzi);
			guanshu = new YQ_shuzi(R.drawable.shuzi2);
			
			
			img_chuguaikou = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_chuguaikou,true));
			img_chuguaikou.weizhi(0, YQ_GJ.sf(83), 0, 0);
			break;
		case 10:
			an_fanhui = new YQ_anniu(R.drawable.anniu_fanhui);
			an_fanhui.weizhi(0, 0, 0, 0);
			
			an_caidan = new YQ_anniu(R.drawable.neirong_anniu_caidan);
			an_caidan.weizhi(YY_QJ.PMW - YQ_GJ.sf(10), YQ_GJ.sf(10), 2, 0);
			break;
		case 20:
			neicaidan = new YY_neicaidan();
			neicaidan.loading();
			break;
		case 30:
			img_chubingkoou = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_chubingkou,true));
			img_chubingkoou_bingdong = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_chubingkou_bingdong,false),3,true,false);
			img_chubingkoou_bingdong.zhen_suofang();
			break;
		case 40:
			texiao = new YY_texiao2();
			break;
		case 50:
			img_yun = new YQ_image(YQ_image.bitmap(R.drawable.yun2,true));
			
			an_shangdian = new YQ_anniu(R.drawable.shangdian,4,true,true);// 商店
			an_shangdian.weizhi(YQ_GJ.sf(39), YQ_GJ.sf(720),1,2);
			an_shangdian.yanchi(90);
			
			img_xuecao = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_xuecao,true));
			img_xuetiao = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_xuetiao,true));
			
			img_bing_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_bing1_anniu, true));
			img_bing_touxiang.weizhi(0, YQ_GJ.sf(200), 0, 0);
			img_ying_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_bing2_anniu, true));
			img_ying_touxiang.weizhi(0, YQ_GJ.sf(280), 0, 0);
			img_bingdong_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_jineng_anniu, true));
			img_bingdong_touxiang.weizhi(0, YQ_GJ.sf(360), 0, 0);
			img_zhedang_touxiang = new YQ_image(YQ_image.bitmap(R.drawable.neirong2_zhedang_anniu, true));
			
			img_tuodongguangbiao = new YQ_image(YQ_image.bitmap(R.drawable.guangbiao,true));
			break;
		case 70:
			bing = new _bing();
			break;
		case 80:
			long_ = new _long();
			break;
		case 90:
			shangdian = new _shangdian2();
			shangdian.loading();
			break;
		case 100:
			
			img_chengji = new YQ_image(YQ_image.bitmap(R.drawable.chengji,true));
			img_chengji.weizhi(YY_QJ.PMW/2, YY_QJ.PMH/2, 1, 1);
			an_jixu = new YQ_anniu(R.drawable.neirongcaidan_anniu_jixu);
			an_zhucaidan = new YQ_anniu(R.drawable.neirongcaidan_anniu_zhucaidan);
			dengji = new YQ_shuzi(R.drawable.shuzi3);
			
			jiaoxue = new YY_jiaoxue2();
			jiaoxue.loading();
			// chushihua uses texiao, bing and long_, so this stage must run after stages 40, 70
			// and 80.
			chushihua();
			break;
		}
	}
	
	/**
	 * Releases only the background and the five sub-objects; other images loaded here are not
	 * released by this method.
	 */
	public void shifang()
	{
		img_fengmian.shifang();	//释放内容2界面背景
		neicaidan.shifang();
		shangdian.shifang();
		bing.shifang();
		long_.shifang();
		texiao.shifang();
	}

	/**
	 * Starts a round: hides the result panel, rebuilds the effect's level data, refills both HP,
	 * empties all unit and bullet lists, and zeroes every cooldown and gate freeze. It also
	 * cancels any drag.
	 */
	private void chushihua()
	{
		chengji_k = 99;
		texiao.gouzao_dengji();
		
		guaiHP = guaiHP_max;
		renwuHP = renwuHP_max;
		bing.v_bing.removeAllElements();
		bing.v_zidan.removeAllElements();
		long_.v_long.removeAllElements();
		long_.v_zidan.removeAllElements();
		
		jineng_t = 0;bing_t = 0;ying_t = 0;bingdong_t = 0;
		for(int i=0; i<bingdongfangzi_t.length; i++){bingdongfangzi_t[i] = 0;}
		dianji_n = 99;
	}

	/**
	 * Shows the win panel; unlike jieshu, it writes no ranking score.
	 */
	public void chengjikaiqi()
	{
		chengji_k = 1;
	}
	
	/**
	 * Shows the loss panel and saves zongfen to ranking slot 1.
	 */
	public void jieshu()
	{
		chengji_k = 2;
		//写入排行分
		YY_QJ.game.duxie.xieru_paihang(1, zongfen);
	}
	
	/**
	 * Order of checks: an open menu freezes everything, and an open shop is the only thing that
	 * moves. A visible result panel freezes the field. Otherwise, timers tick, units move, dead
	 * units are removed, and the round end is tested.
	 */
	public void move()
	{
		switch(JD)
		{
		case 0:
			if(neicaidan._k == false)
			{
				if(shangdian._k)
				{
					shangdian.move();
					break;
				}
				if(chengji_k == 1 || chengji_k == 2){}
				else
				{
					pengzhuang();
					jinbiUIhuangdong();
					texiao.move();
					if(jineng_t > 0){jineng_t--;}
					if(bing_t > 0){bing_t--;}
					if(ying_t > 0){ying_t--;}
					if(bingdong_t > 0){bingdong_t--;}
					for(int i=0; i<bingdongfangzi_t.length; i++)
					{
						if(bingdongfangzi_t[i] > 0){bingdongfangzi_t[i]--;}
					}
	
					//移动 long_ 及其子弹
				        long_.move();
					//移动士兵及其子弹
				        bing.move();
				        
				    // 移除 v_long 中死亡的单位
				        for(int i=long_.v_long.size()-1; i>=0; i--)
					    {
					    	if(long_.v_long.elementAt(i).siwang == true)
					    	{
					    		long_.v_long.remove(i);
					    	}
					    }
				    // 移除死亡的士兵
				        for(int i=bing.v_bing.size()-1; i>=0; i--)
					    {
					    	if(bing.v_bing.elementAt(i).siwang == true)
					    	{
					    		bing.v_bing.remove(i);
					    	}
					    }
					// 判断人物生或死
				        if(renwuHP<=0 && texiao.v_jinbi.size()==0)
						{
				    		jieshu();
						}
					// 判断怪物死（人物也死了就算失败）
				        else if(guaiHP<=0 && texiao.v_jinbi.size()==0)
						{
				            chengjikaiqi();
						}
				}
			}
			break;
		}
	}

	/**
	 * Advances the coin panel one frame per call. When the frame reaches zhen_max, it goes back to
	 * 0 and the shake stops.
	 */
	private void jinbiUIhuangdong()
	{
		if(uihuangdong)
		{
			img_jinbiUI.zhen_n(img_jinbiUI.zhen + 1);
			if(img_jinbiUI.zhen >= img_jinbiUI.zhen_max)
			{
				img_jinbiUI.zhen = 0;
				uihuangdong = false;
			}
			
		}
	}

	private void pengzhuang()
	{}

	/**
	 * Layers are drawn back to front: background, cloud, HUD, monster bar, long_, units, gates,
	 * player bar, effects, skill portraits, shop, drag cursor, result panel, tutorial, and the
	 * menu last so it covers everything.
	 */
	public void Paint()
	{
		gj.HZ_jx(0);
		switch(JD)
		{
		case 0:
			img_fengmian.xianshi();

			yun_x--;
			// Once the cloud has fully left on the left, each frame it respawns at the right edge
			// only if a random draw between 0 and 100 gives 0, so the gap before it returns
			// varies.
			if(yun_x < -img_yun.img_w && gj.HQ_suiji(0, 100)==0){yun_x = YY_QJ.PMW;}
			img_yun.xianshi(yun_x, YQ_GJ.sf(66), 0, 0);
			
			img_touxiangkuang.xianshi(YQ_GJ.sf(17), YQ_GJ.sf(30));
			// While the skill cools down, the portrait jumps to its last frame and gets a cover
			// cut to jineng_t/jineng_t_max, with the remaining count drawn at its centre.
			if(jineng_t == 0)// 普通状态
			{
				img_touxiang.xianshi(0, 0);
			}
			else // 技能冷却中
			{
				img_touxiang.xianshi(0, 0);
				img_touxiang.zhen_n(img_touxiang.zhen_max);
				img_touxiang.xianshi();
				img_touxiang_n.jindutiao(jineng_t, jineng_t_max, false);
				img_touxiang_n.xianshi();
				if(jineng_t > 0)
				{
					guanshu.xianshi(jineng_t, img_touxiang.img_cj.x + img_touxiang.img_cj.w/2
										   , img_touxiang.img_cj.y + img_touxiang.img_cj.h/2, 1, 1);
				}
			}
			
			//显示金币
			img_jinbiUI.xianshi();
			fenshu.xianshi(jinbi, img_jinbiUI.img_cj.x + YQ_GJ.sf(138),img_jinbiUI.img_cj.y+ YQ_GJ.sf(43),1,1);
			
			//显示关数
			guanshu.xianshi(guan,img_touxiangkuang.img_cj.x + YQ_GJ.sf(65),img_touxiangkuang.img_cj.y + YQ_GJ.sf(54),1,1);
			an_caidan.xianshi();
			an_shangdian.xianshi();
			
			img_chuguaikou.xianshi();
			
			//显示怪物血槽
			img_xuecao.xianshi(xuecao_wz1.x, xuecao_wz1.y);
			img_xuetiao.weizhi(xuecao_wz1.x + YQ_GJ.sf(12), xuecao_wz1.y + YQ_GJ.sf(14), 0, 0);
			img_xuetiao.jindutiao(guaiHP, guaiHP_max, false);img_xuetiao.xianshi();
			
			long_.Paint();
			
			//显示士兵
			bing.Paint();
				// 出兵口
			for(int i=0; i<chubingwz.length; i++)
			{
				if(bingdongfangzi_t[i] <= 0)
				{
					img_chubingkoou.xianshi(chubingwz[i][0], chubingwz[i][1], 1, 0);
				}
				else
				{
					// The frame is the number of move calls since the freeze began, capped at 2.
					// With max 200: timer 200 gives frame 0, 199 gives 1, and 198 or lower gives
					// 2. A snowflake effect is added on every Paint while the gate is frozen.
					int zhen = bingdongfangzi_t_max - bingdongfangzi_t[i];
					if(zhen > 2){zhen = 2;}
					img_chubingkoou_bingdong.zhen_n(zhen);
					img_chubingkoou_bingdong.xianshi(chubingwz[i][0], chubingwz[i][1], 1, 0);
					texiao.gouzao_xuehua(chubingwz[i][0], chubingwz[i][1]+img_chubingkoou_bingdong.img_cj.h/2);
				}
			}
			
			//显示人物血槽
			img_xuecao.xianshi(xuecao_wz2.x, xuecao_wz2.y);
			img_xuetiao.weizhi(xuecao_wz2.x + YQ_GJ.sf(12), xuecao_wz2.y + YQ_GJ.sf(14), 0, 0);
			img_xuetiao.jindutiao(renwuHP, renwuHP_max, false);img_xuetiao.xianshi();
			
			//显示特效
			texiao.Paint();
			
			//显示技能头像
			img_bing_touxiang.xianshi();
			// One cover image is shared by all three skill portraits. It is moved over each one in
			// turn and cut by that skill's timer.
			img_zhedang_touxiang.weizhi(img_bing_touxiang.img_cj.x, img_bing_touxiang.img_cj.y, 0, 0);
			img_zhedang_touxiang.jindutiao(bing_t, bing_t_max, false);
			img_zhedang_touxiang.xianshi();
			if(bing_t>0)
				guanshu.xianshi(bing_t, img_bing_touxiang.img_cj.x + img_bing_touxiang.img_cj.w/2
										  , img_bing_touxiang.img_cj.y + img_bing_touxiang.img_cj.h/2, 1, 1);
			img_ying_touxiang.xianshi();
			img_zhedang_touxiang.weizhi(img_ying_touxiang.img_cj.x, img_ying_touxiang.img_cj.y, 0, 0);
			img_zhedang_touxiang.jindutiao(ying_t, ying_t_max, false);
			img_zhedang_touxiang.xianshi();
			if(ying_t>0)
				guanshu.xianshi(ying_t, img_ying_touxiang.img_cj.x + img_ying_touxiang.img_cj.w/2
						  , img_ying_touxiang.img_cj.y + img_ying_touxiang.img_cj.h/2, 1, 1);
			img_bingdong_touxiang.xianshi();
			img_zhedang_touxiang.weizhi(img_bingdong_touxiang.img_cj.x, img_bingdong_touxiang.img_cj.y, 0, 0);
			img_zhedang_touxiang.jindutiao(bingdong_t, bingdong_t_max, false);
			img_zhedang_touxiang.xianshi();
			if(bingdong_t>0)
				guanshu.xianshi(bingdong_t, img_bingdong_touxiang.img_cj.x + img_bingdong_touxiang.img_cj.w/2
						  , img_bingdong_touxiang.img_cj.y + img_bingdong_touxiang.img_cj.h/2, 1, 1);
			
			//显示商店
			if(shangdian._k)shangdian.Paint();
				
			// 点击头像，出兵
			if(dianji_n != 99)
			{
				// Below sf(200), the cursor snaps to a gate whose x is within half a gate width of
				// the finger. Snapping writes the gate x into dianji_wz.x, so cp_fangkai still
				// matches the same gate. For the freeze skill, frame 0 of the frozen gate is shown
				// as a preview.
				if(dianji_wz.y > YQ_GJ.sf(200))
				{
					for(int i=0; i<chubingwz.length; i++)
					{
						if(gj.SF_jdz(dianji_wz.x - chubingwz[i][0]) < img_chubingkoou.img_w/2)
						{
							dianji_wz.x = chubingwz[i][0];
							if(dianji_n == 4)
							{
								img_chubingkoou_bingdong.zhen_n(0);
								img_chubingkoou_bingdong.xianshi(chubingwz[i][0], chubingwz[i][1], 1, 0);
							}
							break;
						}
					}
				}
				img_tuodongguangbiao.xianshi(dianji_wz.x, dianji_wz.y-YQ_GJ.sf(27), 1, 0);
			}
			
			// The win panel offers only continue. The loss panel below adds a main-menu button,
			// and cp_anxia/cp_fangkai test exactly these buttons.
			if(chengji_k == 1)// 显示过关
			{
				YY_QJ.game.huiping();
				img_chengji.xianshi();
				fenshu.xianshi(zongfen, img_chengji.img_cj.x + YQ_GJ.sf(175), img_chengji.img_cj.y + YQ_GJ.sf(240), 1, 1);
				dengji.xianshi(guan, img_chengji.img_cj.x + YQ_GJ.sf(168), img_chengji.img_cj.y + YQ_GJ.sf(345), 1, 1);

				an_jixu.weizhi(img_chengji.img_cj.x + YQ_GJ.sf(106), img_chengji.img_cj.y + YQ_GJ.sf(388), 1, 1);
				an_jixu.xianshi();
			}
			if(chengji_k == 2)// 显示失败
			{
				YY_QJ.game.huiping();
				img_chengji.xianshi();
				fenshu.xianshi(zongfen, img_chengji.img_cj.x + YQ_GJ.sf(175), img_chengji.img_cj.y + YQ_GJ.sf(240), 1, 1);
				dengji.xianshi(guan, img_chengji.img_cj.x + YQ_GJ.sf(168), img_chengji.img_cj.y + YQ_GJ.sf(345), 1, 1);

				an_jixu.weizhi(img_chengji.img_cj.x + YQ_GJ.sf(106), img_chengji.img_cj.y + YQ_GJ.sf(388), 1, 1);
				an_jixu.xianshi();
				an_zhucaidan.weizhi(img_chengji.img_cj.x + YQ_GJ.sf(182), img_chengji.img_cj.y + YQ_GJ.sf(388), 1, 1);
				an_zhucaidan.xianshi();
			}
			
			if(jiaoxue._k)
			{
				jiaoxue.Paint();
			}
			
			if(neicaidan._k)neicaidan.Paint();

			break;
		}
	}
	
	/**
	 * Touch down: the menu, shop and result panel take priority as in move. On the field, each
	 * portrait is tested in order, so if hit areas overlap the last match sets dianji_n. A
	 * portrait counts only when its cooldown is 0.
	 */
	public void cp_anxia(int x, int y)
	{
		switch(JD)
		{
		case 0:
			if(neicaidan._k)
			{
				neicaidan.cp_anxia(x, y);
				break;
			}
			if(shangdian._k){shangdian.cp_anxia(x, y);break;}
			if(chengji_k == 1)
			{
				an_jixu.cp_anxia(x, y);
			}
			else if(chengji_k == 2)
			{
				an_jixu.cp_anxia(x, y);
				an_zhucaidan.cp_anxia(x, y);
			}
			else
			{
				an_caidan.cp_anxia(x, y);
				an_shangdian.cp_anxia(x, y);

				if(img_touxiang.img_cj.panduan(x, y,1,1) && jineng_t == 0)
				{
					dianji_n = 1;
					dianji_wz.x = x;dianji_wz.y = y;
				}
				if(img_bing_touxiang.img_cj.panduan(x, y,1,1) && bing_t == 0)
				{
					dianji_n = 2;
					dianji_wz.x = x;dianji_wz.y = y;
				}
				if(img_ying_touxiang.img_cj.panduan(x, y,1,1) && ying_t == 0)
				{
					dianji_n = 3;
					dianji_wz.x = x;dianji_wz.y = y;
				}
				if(img_bingdong_touxiang.img_cj.panduan(x, y,1,1) && bingdong_t == 0)
				{
					dianji_n = 4;
					dianji_wz.x = x;dianji_wz.y = y;
				}
			}
			break;
		}
	}
	
	/**
	 * The drag point is updated only while a skill is held, so Paint's cursor and the release test
	 * follow the finger.
	 */
	public void cp_tuodong(int x, int y)
	{
		switch(JD)
		{
		case 0:
			if(neicaidan._k)
			{
				neicaidan.cp_tuodong(x, y);
				break;
			}
			if(shangdian._k){shangdian.cp_tuodong(x, y);break;}
			if(chengji_k == 1)
			{
				an_jixu.cp_tuodong(x, y);
			}
			else if(chengji_k == 2)
			{
				an_jixu.cp_tuodong(x, y);
				an_zhucaidan.cp_tuodong(x, y);
			}
			else
			{
				an_caidan.cp_tuodong(x, y);
				an_shangdian.cp_tuodong(x, y);
				
				if(dianji_n != 99)
				{
					dianji_wz.x = x;dianji_wz.y = y;
				}
			}
			break;
		}
	}
	
	/**
	 * Touch up: the field is handled only when no menu, shop or result panel is in the way.
	 */
	public void cp_fangkai(int x, int y)
	{
		switch(JD)
		{
		case 0:
			if(neicaidan._k)
			{
				neicaidan.cp_fangkai(x, y);
				break;
			}
			if(shangdian._k)
			{
				shangdian.cp_fangkai(x, y);
				break;
			}
			if(chengji_k == 1)
			{
				// Next level keeps jinbi and zongfen; chushihua only restores HP, clears units and
				// resets the cooldowns.
				if(an_jixu.cp_fangkai(x, y)){guan++;chushihua();}
			}
			else if(chengji_k == 2)
			{
				// Loss panel: continue calls game.loading(2) and main menu calls game.loading(0).
				if(an_jixu.cp_fangkai(x, y)){YY_QJ.game.loading(2);}
				if(an_zhucaidan.cp_fangkai(x, y)){YY_QJ.game.loading(0);}
			}
			else
			{
				if(an_caidan.cp_fangkai(x, y))
				{
					neicaidan.dakai();
				}
				if(an_shangdian.cp_fangkai(x, y))
				{
					shangdian.dakai();
				}
				
				// 点击头像，出兵
				if(dianji_n != 99)
				{
					// The release must be below sf(200) and, as in Paint, within half a gate width
					// of a gate's x. For example, releasing near the middle gate with dianji_n 2
					// calls bing.shengcheng(2, gate x) and sets bing_t to 200. Freeze (4) spawns
					// nothing; it only starts that gate's timer and the freeze cooldown.
					if(y > YQ_GJ.sf(200))
					{
						for(int i=0; i<chubingwz.length; i++)
						{
							if(gj.SF_jdz(dianji_wz.x - chubingwz[i][0]) < img_chubingkoou.img_w/2)
							{
								switch(dianji_n)
								{
								case 1:
									bing.shengcheng(1, chubingwz[i][0]);
									jineng_t = jineng_t_max;
									break;
								case 2:
									bing.shengcheng(2, chubingwz[i][0]);
									bing_t = bing_t_max;
									break;
								case 3:
									bing.shengcheng(3, chubingwz[i][0]);
									ying_t = ying_t_max;
									break;
								case 4:
									bingdongfangzi_t[i] = bingdongfangzi_t_max;
									bingdong_t = bingdong_t_max;
									break;
								}
								break;
							}
						}
					}
					// Reset on every release, so dropping off any gate cancels the skill without
					// starting its cooldown.
					dianji_n = 99;
				}
			}
			break;
		}
	}
	
	/**
	 * Back key: the menu and the shop consume it first. On the win panel it does nothing, on the
	 * loss panel it calls game.loading(0), and during play it opens the menu.
	 */
	public void fanhuijian()
	{
		switch(JD)
		{
		case 0:
			if(neicaidan._k)
			{
				neicaidan.fanhuijian();
				break;
			}
			if(shangdian._k){shangdian.fanhuijian();break;}
			if(chengji_k == 1){}
			else if(chengji_k == 2){YY_QJ.game.loading(0);}
			else
			{
				neicaidan.dakai();
			}
			break;
		}
	}
	
	/**
	 * Menu key only reaches the open menu or shop; otherwise it does nothing.
	 */
	public void caidanjian()
	{
		switch(JD)
		{
		case 0:
			if(neicaidan._k)
			{
				neicaidan.caidanjian();
				break;
			}
			if(shangdian._k){shangdian.caidanjian();break;}
			if(chengji_k == 1){}
			else{}
			break;
		}
	}
	
	/**
	 * YY_QJ.zanting is set true while the dialog is shown. Both buttons clear it again, and
	 * confirming calls game.loading(0).
	 */
	public void fanhuizhucaidan()
	{
		YY_QJ.zanting = true;
		AlertDialog alertDialog = new AlertDialog.Builder(Activity_Main.main_Activity)
		.setTitle(R.string.app_name)
		.setMessage(R.string.ts_fanhuizhucaidan)
		.setPositiveButton(R.string.queding, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				TS_LOG.TX("弹框", "确定");
				YY_QJ.game.loading(0);
				YY_QJ.zanting = false;
				}
		})
		.setNegativeButton(R.string.quxiao, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				TS_LOG.TX("弹框", "取消");
				YY_QJ.zanting = false;
				}
		})
		.create();
		alertDialog.show();
	}
}
