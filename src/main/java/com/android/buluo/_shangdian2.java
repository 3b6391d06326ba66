/*
 * Runs the shop screen, which sells nine upgrades for the hero, the tribe soldiers and the hawk,
 * laid out as a 3×3 grid, plus two buttons that buy 100 or 500 coins through EgamePay. loading()
 * builds the images and buttons and calls init(). init() reads the price, the current value and
 * the upgraded value of each slot from YY_QJ.game.neirong2 into jiange and jshuxing. Touch events
 * are routed by JD: 0 is the grid and 1 is the confirm dialog. A confirmed purchase deducts coins,
 * raises a level or lowers a cooldown, calls shuxingjisuan, then calls init() again so prices and
 * previews follow the new level.
 */
package com.android.buluo;

import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

/**
 * 商店：强化英雄、部落士兵和战鹰的属性，购买金币。
 */
public class _shangdian2 {
	/**
	 * True while the shop is open. dakai() sets it; the back button or fanhuijian() in state 0
	 * clears it.
	 */
	boolean _k = false;
	/**
	 * 0 means the grid takes touches; 1 means the confirm dialog is drawn and only its two buttons
	 * take touches.
	 */
	int JD = 0;
	YQ_image img_fengmian;
	YQ_image img_goumai;
	YQ_image img_goumaichenggong;
	YQ_image img_jihuochenggong;
	YQ_anniu an_fanhui;
	YQ_anniu an_queding;
	YQ_anniu an_quxiao;
	
	YQ_anniu an_jf_100;
	YQ_anniu an_jf_500;
	
	/**
	 * jiange[i] holds slot i's grid offset in x and y and its price in w. jshuxing[i] holds the
	 * current value in x and the upgraded value in y. init() rebuilds both arrays.
	 */
	YQ_juxing[] jiange = new YQ_juxing[9];
	YQ_juxing[] jshuxing = new YQ_juxing[9];
	/**
	 * Hit radius passed to PD_jl when testing whether a release lands on a slot.
	 */
	int pz_l = YQ_GJ.sf(60);

	/**
	 * 0–8 is the chosen slot, 60 means not enough coins and 80 means the slot's price is 0. Paint
	 * and the confirm handler also test for 70.
	 */
	int goumai_id = 0;
	int RGB = 0;
	int daxiao = YQ_GJ.sf(20);

	/**
	 * init() fills only indexes 0–8. Paint reads an entry only when goumai_id is below 50, which
	 * checkClick sets only to a slot index.
	 */
	YQ_wenzi[] shuoming = new YQ_wenzi[15];
	YQ_wenzi beibaoman = new YQ_wenzi("道具栏已满!!",
			16711680, YQ_GJ.sf(38));
	YQ_wenzi jinbi = new YQ_wenzi("金币不足!!!!",
			16711680, YQ_GJ.sf(38));
	YQ_wenzi renwuyijihuo = new YQ_wenzi("以到满级!!",
			16711680, YQ_GJ.sf(38));
	YQ_shuzi shuzi_jinbi;
	YQ_shuzi shuzi_shuliang;

	public void loading() {
		img_fengmian = new YQ_image(YQ_image.bitmap(R.drawable.shangdian_fengmian2,
				true));
		an_fanhui = new YQ_anniu(R.drawable.anniu_fanhui);
		an_fanhui.weizhi(YQ_GJ.sf(417), YQ_GJ.sf(647), 1, 1);

		img_jihuochenggong = new YQ_image(YQ_image.bitmap(
				R.drawable.jihuochenggong, true));

		//data
		init();
		
		
		shuzi_jinbi = new YQ_shuzi(R.drawable.shuzi4);
		shuzi_shuliang = new YQ_shuzi(R.drawable.shuzi4);
		// dialog
		img_goumai = new YQ_image(YQ_image.bitmap(R.drawable.goumaicaidan,
				true));
		img_goumai.weizhi(YY_QJ.PMW / 2, YY_QJ.PMH / 2, 1,
				1);
		an_queding = new YQ_anniu(R.drawable.queding);
		an_queding.weizhi(img_goumai.img_cj.x + YQ_GJ.sf(143),
				img_goumai.img_cj.y + YQ_GJ.sf(230), 1, 1);
		an_quxiao = new YQ_anniu(R.drawable.quxiao);
		an_quxiao.weizhi(img_goumai.img_cj.x + YQ_GJ.sf(280),
				img_goumai.img_cj.y + YQ_GJ.sf(230), 1, 1);
		img_goumaichenggong = new YQ_image(YQ_image.bitmap(R.drawable.goumaichenggong,
				true));
		
		img_goumaichenggong.weizhi(YY_QJ.PMW / 2, YY_QJ.PMH / 2,
				1, 1);
		
		
		//按钮
		an_jf_100=new YQ_anniu(R.drawable.jf_100);
		an_jf_100.weizhi(YQ_GJ.sf(98), YQ_GJ.sf(80), 1, 1);
		
		an_jf_500=new YQ_anniu(R.drawable.jf_500);
		an_jf_500.weizhi(YQ_GJ.sf(380), YQ_GJ.sf(80), 1, 1);
		
		
		
	}

	/**
	 * A level-based price is level × 5, so zhujuehp_lv 3 costs 15. A cooldown slot costs 50 while
	 * its max is above 100 and previews 10 less, so 120 shows 110. At 100 or less the price is 0
	 * and checkClick routes the slot to message 80.
	 */
	private void init() {
		int i, j, k, l;
		for (i = 0; i < jiange.length; i++) {
			// l: 价格, j: 当前属性, k: 强化后属性
			l = 0;
			j = 0;
			k = 0;
			switch (i) {
			//zhanshi 英雄
			case 0: // 英雄生命
				l = YY_QJ.game.neirong2.bing.zhujuehp_lv * 5;
				shuoming[i] = new YQ_wenzi("强化英雄生命", RGB, daxiao);
				j = YY_QJ.game.neirong2.bing.zhujue_HP_max;
				k = YY_QJ.game.neirong2.bing.zhujue_HP_max2;
				break;
			case 1: // 英雄攻击力
				l = YY_QJ.game.neirong2.bing.zhujueap_lv * 5;
				shuoming[i] = new YQ_wenzi("强化英雄攻击力", RGB, daxiao);
				j = YY_QJ.game.neirong2.bing.zhujue_AP_max;
				k = YY_QJ.game.neirong2.bing.zhujue_AP_max2;
				break;
			case 2: // 英雄冷却时间
				if(YY_QJ.game.neirong2.jineng_t_max>100){
					l =50;
					shuoming[i] = new YQ_wenzi("减少英雄冷却时间", RGB, daxiao);
					j = YY_QJ.game.neirong2.jineng_t_max;
					k = YY_QJ.game.neirong2.jineng_t_max-10;
				}
				else{
					l =0;
					shuoming[i] = new YQ_wenzi("减少英雄冷却时间", RGB, daxiao);
					j = YY_QJ.game.neirong2.jineng_t_max;
					k = YY_QJ.game.neirong2.jineng_t_max;
				}
				break;
				
				//zhanshi 士兵
			case 3:
				l = YY_QJ.game.neirong2.bing.binghp_lv * 5;
				shuoming[i] = new YQ_wenzi("强化部落士兵生命", RGB, daxiao);
				j = YY_QJ.game.neirong2.bing.bing_HP_max;
				k = YY_QJ.game.neirong2.bing.bing_HP_max2;
				break;
			case 4:
				l = YY_QJ.game.neirong2.bing.bingap_lv * 5;
				shuoming[i] = new YQ_wenzi("强化部落士兵攻击力", RGB, daxiao);
				j = YY_QJ.game.neirong2.bing.bing_AP_max;
				k = YY_QJ.game.neirong2.bing.bing_AP_max2;
				break;
			case 5:
				if(YY_QJ.game.neirong2.bing_t_max>100){
					l =50;
					shuoming[i] = new YQ_wenzi("减少部落士兵冷却时间", RGB, daxiao);
					j = YY_QJ.game.neirong2.bing_t_max;
					k = YY_QJ.game.neirong2.bing_t_max-10;
				}
				else{
					l =0;
					shuoming[i] = new YQ_wenzi("减少部落士兵冷却时间", RGB, daxiao);
					j = YY_QJ.game.neirong2.bing_t_max;
					k = YY_QJ.game.neirong2.bing_t_max;
				}
				
				
				break;
				//zhanshi 战鹰
			case 6:
				l = YY_QJ.game.neirong2.bing.yinghp_lv * 5;
				shuoming[i] = new YQ_wenzi("强化战鹰生命", RGB, daxiao);
				j = YY_QJ.game.neirong2.bing.ying_HP_max;
				k = YY_QJ.game.neirong2.bing.ying_HP_max2;
				break;
			case 7:
				l = YY_QJ.game.neirong2.bing.yingap_lv * 5;
				shuoming[i] = new YQ_wenzi("强化战鹰攻击力", RGB, daxiao);
				j = YY_QJ.game.neirong2.bing.ying_AP_max;
				k = YY_QJ.game.neirong2.bing.ying_AP_max2;
				break;
			case 8:
				if(YY_QJ.game.neirong2.ying_t_max>100){
					l =50;
					shuoming[i] = new YQ_wenzi("减少战鹰冷却时间", RGB, daxiao);
					j = YY_QJ.game.neirong2.ying_t_max;
					k = YY_QJ.game.neirong2.ying_t_max-10;
				}
				else{
					l =0;
					shuoming[i] = new YQ_wenzi("鹰冷却", RGB, daxiao);
					j = YY_QJ.game.neirong2.ying_t_max;
					k = YY_QJ.game.neirong2.ying_t_max;
				}
				
				
				break;
			
			default:
				break;
			}

			// Column is i % 3 and row is i / 3. For example, i = 5 gives column 2, row 1, x = 2 ×
			// sf(123) and y = sf(165).
			jiange[i] = new YQ_juxing(i % 3 * YQ_GJ.sf(123), i / 3
					* YQ_GJ.sf(165), l, 0);
			jshuxing[i] = new YQ_juxing(j, k, 0, 0);
		}
	}

	public void shifang() {
		if (img_fengmian != null) {
			img_fengmian.shifang();
			img_fengmian = null;
		}
		if (img_goumai != null) {
			img_goumai.shifang();
			img_goumai = null;

		}
	}

	public void dakai() {
		_k = true;
	}

	public void move() {
		switch (JD) {
		case 0:
			break;
		}
	}
	/**
	 * Set to tishi_t_max after a purchase and decremented once per Paint. While it is above 0, the
	 * success image shows and slot clicks are ignored.
	 */
	int tishi_t = 0;
	int tishi_t_max = 10;

	/**
	 * Needs loading() first: img_fengmian and img_goumai are drawn unchecked, and shifang() sets
	 * them to null.
	 */
	public void Paint() {
		img_fengmian.xianshi();
		YY_QJ.game.neirong2.img_touxiang.xianshi(-YQ_GJ.sf(18), YQ_GJ.sf(89));
		
		YY_QJ.game.neirong2.fenshu.xianshi(YY_QJ.game.neirong2.jinbi, YQ_GJ.sf(245), YQ_GJ.sf(672), 1, 1);
		
		int i;
		for (i = 0; i < jiange.length; i++) {
			// The upper number is the slot's current value and the lower one is the value after
			// the upgrade.
			shuzi_shuliang.xianshi(jshuxing[i].x, YQ_GJ.sf(116) + jiange[i].x,
					YQ_GJ.sf(163) + jiange[i].y, 1, 1);
			shuzi_shuliang.xianshi(jshuxing[i].y, YQ_GJ.sf(116) + jiange[i].x,
					YQ_GJ.sf(212) + jiange[i].y, 1, 1);
		}
		
		for (i = 0; i < jiange.length; i++) {
			shuzi_jinbi.xianshi(jiange[i].w, YQ_GJ.sf(120) + jiange[i].x,
					YQ_GJ.sf(253) + jiange[i].y, 1, 1);
		}

		an_fanhui.xianshi();
		
		an_jf_100.xianshi();
		an_jf_500.xianshi();
		
		if (JD == 1) {
			img_goumai.xianshi();
			an_quxiao.xianshi();
			an_queding.xianshi();
			// Draws the slot's description, or the not-enough-coins, full-bag or max-level text,
			// inside the dialog.
			if (goumai_id < 50) {
				shuoming[goumai_id].weizhi(img_goumai.img_cj.x
						+ YQ_GJ.sf(212), img_goumai.img_cj.y + YQ_GJ.sf(130), 1, 1);
				shuoming[goumai_id].danhangzishu(12);
				shuoming[goumai_id].xianshi();
			} else if (goumai_id == 60) {
				jinbi.weizhi(img_goumai.img_cj.x
						+ YQ_GJ.sf(212), img_goumai.img_cj.y + YQ_GJ.sf(130), 1, 1);
				jinbi.xianshi();
			} else if (goumai_id == 70) {
				beibaoman.weizhi(img_goumai.img_cj.x
						+ YQ_GJ.sf(212), img_goumai.img_cj.y + YQ_GJ.sf(130), 1, 1);
				beibaoman.xianshi();
			}else if (goumai_id == 80){
				renwuyijihuo.weizhi(img_goumai.img_cj.x
						+ YQ_GJ.sf(212), img_goumai.img_cj.y + YQ_GJ.sf(130), 1, 1);
				renwuyijihuo.xianshi();
			}
		}
		if (tishi_t > 0) {
			tishi_t--;
			YY_QJ.game.huiping();
			img_goumaichenggong.xianshi();
		}
	}

	// business
	private void checkClick(int x, int y) {
		int i;
		// The first slot within pz_l of the release opens the dialog; break keeps a later slot
		// from overriding it. Equal coins pass the check: 15 coins against a price of 15 selects
		// the slot.
		for (i = 0; i < jiange.length; i++) {
			if (YY_QJ.game.gj.PD_jl(YQ_GJ.sf(130)+jiange[i].x, YQ_GJ.sf(160)+jiange[i].y, x, y,
					pz_l)) {
				JD = 1;
				if (jiange[i].w != 0) {
					if (YY_QJ.game.neirong2.jinbi >= jiange[i].w) {
						goumai_id = i;
					} else {
						goumai_id = 60;
					}
				} else {
					goumai_id = 80;
				}
				break;
			}
		}
		
	}
	
	/**
	 * Only the buttons active in the current JD get press and drag events, so grid buttons stay
	 * idle under the dialog.
	 */
	public void cp_anxia(int x, int y) {
		switch (JD) {
		case 0:
			an_fanhui.cp_anxia(x, y);
			an_jf_100.cp_anxia(x, y);
			an_jf_500.cp_anxia(x, y);
			break;
		case 1:
			an_quxiao.cp_anxia(x, y);
			an_queding.cp_anxia(x, y);
			break;
		}
	}

	public void cp_tuodong(int x, int y) {

		switch (JD) {
		case 0:
			an_fanhui.cp_tuodong(x, y);
			
			an_jf_100.cp_tuodong(x, y);
			an_jf_500.cp_tuodong(x, y);
			
			break;
		case 1:
			an_quxiao.cp_tuodong(x, y);
			an_queding.cp_tuodong(x, y);
			break;
		}
	}

	/**
	 * In state 0 the slot test runs before the button tests, so one release can both open the
	 * dialog and trigger a button.
	 */
	public void cp_fangkai(int x, int y) {
		switch (JD) {
		case 0:
			if (tishi_t == 0) {
				checkClick(x, y);
			}
			
			if(an_fanhui.cp_fangkai(x, y))
			{
				_k = false;
			}
			
			if(an_jf_100.cp_fangkai(x, y))
			{
				// zanting stays true until one of the three listener callbacks clears it. Coins
				// are added only in paySuccess.
				YY_QJ.zanting = true;
				EgamePay.pay(Activity_Main.main_Activity,  "131090",new EgamePayListener() {
					@Override
					public void paySuccess(String s) {
						Toast.makeText(
								Activity_Main.main_Activity,
								"道具(" + s + ")支付成功。", Toast.LENGTH_LONG)
								.show();
						YY_QJ.zanting = false;
						YY_QJ.game.neirong2.jinbi += 100;
					}

					@Override
					public void payFailed(String s, int i) {
						Toast.makeText(
								Activity_Main.main_Activity,
								"道具(" + s + ")支付失败：" + i, Toast.LENGTH_LONG)
								.show();
						YY_QJ.zanting = false;
					}

					@Override
					public void payCancel(String s) {
						Toast.makeText(
								Activity_Main.main_Activity,
								"道具(" + s + ")支付操作被取消。", Toast.LENGTH_LONG)
								.show();
						YY_QJ.zanting = false;
					}
				});
			}
			
			if(an_jf_500.cp_fangkai(x, y))
			{
				YY_QJ.zanting = true;
				EgamePay.pay(Activity_Main.main_Activity, "131091", new EgamePayListener() {
					@Override
					public void paySuccess(String s) {
						Toast.makeText(
								Activity_Main.main_Activity,
								"道具(" + s + ")支付成功。", Toast.LENGTH_LONG)
								.show();
						YY_QJ.zanting = false;
						YY_QJ.game.neirong2.jinbi += 500;
					}

					@Override
					public void payFailed(String s, int i) {
						Toast.makeText(
								Activity_Main.main_Activity,
								"道具(" + s + ")支付失败：" + i, Toast.LENGTH_LONG)
								.show();
						YY_QJ.zanting = false;
					}

					@Override
					public void payCancel(String s) {
						Toast.makeText(
								Activity_Main.main_Activity,
								"道具(" + s + ")支付操作被取消。", Toast.LENGTH_LONG)
								.show();
						YY_QJ.zanting = false;
					}
				});
			}
			
			
			
			break;
		case 1:
			if(an_quxiao.cp_fangkai(x, y))
			{
				// Cancel closes the dialog without charging anything.
				JD = 0;
			}
			if(an_queding.cp_fangkai(x, y))
			{
				// The price is deducted before the level changes. shuxingjisuan then recomputes
				// the stats, and init() reprices the slot, for example from 15 to 20 when a level
				// goes from 3 to 4.
				if (goumai_id < 50) {
					YY_QJ.game.neirong2.jinbi -= jiange[goumai_id].w;
					switch (goumai_id) {
					case 0:
						YY_QJ.game.neirong2.bing.zhujuehp_lv++;
						break;
					case 1:
						YY_QJ.game.neirong2.bing.zhujueap_lv++;
						break;
					case 2:
						YY_QJ.game.neirong2.jineng_t_max-=10;
						break;
					case 3:
						YY_QJ.game.neirong2.bing.binghp_lv++;
						break;
					case 4:
						YY_QJ.game.neirong2.bing.bingap_lv++;
						break;
					case 5:
						YY_QJ.game.neirong2.bing_t_max-=10;
						break;
					case 6:
						YY_QJ.game.neirong2.bing.yinghp_lv++;
						break;
					case 7:
						YY_QJ.game.neirong2.bing.yingap_lv++;
						break;
					case 8:
						YY_QJ.game.neirong2.ying_t_max-=10;
						break;
					default:
						break;
					}
						
					YY_QJ.game.neirong2.bing.shuxingjisuan();
					
					init();
					tishi_t = tishi_t_max;
					JD = 0;
				} else if (goumai_id == 60) {
					// 金币不足
					JD = 0;
				} else if (goumai_id == 70){
					// 道具满了
					JD = 0;
				}else if (goumai_id == 80){
					// 已到满级
					JD = 0;
				}
			}
			
			break;
		}

	}

	/**
	 * The back key closes the dialog first and leaves the shop only from the grid.
	 */
	public void fanhuijian() {
		switch (JD) {
		case 0:
			_k = false;
			break;
		case 1:
			JD = 0;
			break;
		}
	}

	public void caidanjian() {
		switch (JD) {
		case 0:
			break;
		}
	}

	// tool
	public int SF_jdz(int a) {
		return a < 0 ? -a : a;
	}
}
