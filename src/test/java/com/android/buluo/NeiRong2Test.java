/*
 * Plays the attack mode through the harness. jinru picks a character and enters, tuo drags
 * portrait icons onto the spawn gates while frames run, and tests set HP, timers and unit vectors
 * directly to reach end cases quickly. Frame loops stop at a fixed cap, so a broken rule fails an
 * assertion instead of hanging.
 */
package com.android.buluo;

import static org.junit.Assert.*;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 攻擂（YY_neirong2）：出兵口出兵、冷却、冰冻、龙来打、双方血条、过关失败、商店、教学。 */
public class NeiRong2Test extends YouXiCeShi {
	/**
	 * Set by jinru_gong and replaced whenever the mode restarts.
	 */
	YY_neirong2 n2;

	void jinru_gong() {
		jinru(0, 162);
		n2 = YY_QJ.game.neirong2;
	}

	@Test
	public void chubingSanGeChukouLengqueBingdongLongLaiShuangfangDiaoxue() {
		jinru_gong();
		// With no defenders, runs up to 6000 frames until the player side's HP first drops.
		for (int i = 0; i < 6000 && n2.renwuHP == n2.renwuHP_max; i++) {
			zhen(1);
		}
		assertTrue(n2.renwuHP < n2.renwuHP_max); // 没兵挡，龙打到出兵口
		assertTrue(n2.long_.v_long.size() > 0);
		// Dragons and their bullets are cleared so the spawn checks below start from an empty
		// field.
		n2.long_.v_long.removeAllElements(); // 场上的龙清掉，下面从头看出兵
		n2.long_.v_zidan.removeAllElements();

		// The drop x selects the gate (122, 259 or 396); the unit appears at that x with y 655.
		tuo(35, 238, 259, 630); // 士兵头像拖到中间出兵口
		assertEquals(1, n2.bing.v_bing.size());
		_bing_v bing = n2.bing.v_bing.elementAt(0);
		assertEquals(2, bing.id);
		assertEquals(259, bing.wz.x);
		assertEquals(655, bing.wz.y);
		// A spawn resets the cooldown to its maximum, so dragging the same icon again at once is
		// refused.
		assertEquals(n2.bing_t_max, n2.bing_t);
		tuo(35, 238, 122, 630); // 冷却中
		assertEquals(1, n2.bing.v_bing.size());

		tuo(35, 318, 122, 630); // 战鹰
		tuo(40, 40, 396, 630); // 英雄
		assertEquals(3, n2.bing.v_bing.size());
		assertEquals(3, n2.bing.v_bing.elementAt(1).id);
		assertEquals(122, n2.bing.v_bing.elementAt(1).wz.x);
		assertEquals(1, n2.bing.v_bing.elementAt(2).id);
		assertEquals(n2.bing.zhujue_HP_max, n2.bing.v_bing.elementAt(2).HP);
		assertEquals(n2.jineng_t_max, n2.jineng_t);

		// Dropping the freeze icon on a gate only starts that gate's timer (index 0 for the left
		// gate) and the global freeze timer; no unit is added.
		tuo(35, 398, 122, 630); // 冰冻左边出兵口，不出兵
		assertEquals(n2.bingdongfangzi_t_max, n2.bingdongfangzi_t[0]);
		assertEquals(n2.bingdong_t_max, n2.bingdong_t);
		assertEquals(3, n2.bing.v_bing.size());

		// The cooldown is cleared by hand so the next two drags can fail only because of where
		// they are dropped.
		n2.bing_t = 0;
		tuo(35, 238, 190, 630); // 两个出兵口之间松手：取消
		tuo(35, 238, 259, 150); // 太靠上：取消
		assertEquals(3, n2.bing.v_bing.size());
		assertEquals(0, n2.bing_t);

		// Respawns each time the cooldown reaches 0 until the monster side loses HP; chengji_k 99
		// means no result screen has appeared.
		for (int i = 0; i < 6000 && n2.guaiHP == n2.guaiHP_max; i++) {
			if (n2.bing_t == 0) {
				tuo(35, 238, 259, 630);
			}
			zhen(1);
		}
		assertTrue(n2.guaiHP < n2.guaiHP_max); // 兵打到怪物
		assertEquals(99, n2.chengji_k);
	}

	@Test
	public void shijiangDaChukouYongYingxiongGongjili() {
		// Marks a purchase in storage so that entering with index 2 is allowed.
		YY_QJ.game.duxie.xieru(1); // 士将已买
		jinru(2, 162);
		n2 = YY_QJ.game.neirong2;
		assertEquals(2, YY_neirong2.juese_id);
		// Hero attack forced to 4 so the expected damage is exact: monster HP ends at its maximum
		// minus 4.
		n2.bing.zhujue_AP_max = 4;
		tuo(40, 40, 259, 630); // 英雄
		for (int i = 0; i < 6000 && n2.guaiHP == n2.guaiHP_max; i++) {
			// Clearing dragons every frame keeps the hero alive until it reaches the monster gate.
			n2.long_.v_long.removeAllElements();
			n2.long_.v_zidan.removeAllElements();
			zhen(1);
		}
		assertEquals(n2.guaiHP_max - 4, n2.guaiHP); // 英雄打到怪物出口，按英雄的攻击力
	}

	@Test
	public void guaiSiGuoguanRenSiShibaiXiePaihangChonglaiHuiZhucaidan() {
		jinru_gong();
		zhen(60);
		// HP 0 plus one frame brings up the win screen, chengji_k 1.
		n2.guaiHP = 0;
		zhen(1);
		assertEquals(1, n2.chengji_k);
		// After a win, continue at (176, 568) loads level 2, resets chengji_k to 99 and refills
		// monster HP.
		zj.tap(176, 568); // 继续：下一关，血回满
		assertEquals(2, n2.guan);
		assertEquals(99, n2.chengji_k);
		assertEquals(n2.guaiHP_max, n2.guaiHP);

		n2.zongfen = 42;
		n2.renwuHP = 0;
		// When both sides are at 0 the loss wins: chengji_k becomes 2, the level does not advance,
		// and the score 42 is written to the leaderboard.
		n2.guaiHP = 0; // 同一帧两边都死：算失败，不过关
		zhen(1);
		assertEquals(2, n2.chengji_k);
		assertEquals(42, YY_QJ.game.duxie.fenshu[0]); // 攻擂写第一组
		// Continue after a loss rebuilds the mode as a new neirong2 object at level 1.
		zj.tap(176, 568); // 继续：重新开始
		dao(YY_Game.GAME_NEIRONG);
		assertNotSame(n2, YY_QJ.game.neirong2);
		n2 = YY_QJ.game.neirong2;
		assertEquals(1, n2.guan);

		n2.renwuHP = 0;
		zhen(1);
		// The main-menu button drops neirong2 entirely.
		zj.tap(252, 568); // 主菜单
		dao(YY_Game.GAME_CAIDAN);
		assertNull(YY_QJ.game.neirong2);
	}

	@Test
	public void shangdian2JinbiBuzuJifeiQianghuaShengjiLengque() {
		jinru_gong();
		_shangdian2 sd = n2.shangdian;
		zj.tap(39, 690);
		assertTrue(sd._k);
		// With 0 coins the item gives prompt 60 in goumai_id; OK at (173, 480) closes it back to
		// shop state 0.
		zj.tap(130, 160); // 强化英雄生命 5 金币，没钱
		assertEquals(60, sd.goumai_id);
		zhen(1);
		zj.tap(173, 480);
		assertEquals(0, sd.JD);

		// With ceshi_yizhifu false the payment reports failure in a toast and coins stay 0; set to
		// true, one tap adds 100.
		zj.tap(98, 80); // 计费替身回答没付
		assertTrue(ShadowToast.getTextOfLatestToast().contains("支付失败"));
		assertEquals(0, n2.jinbi);
		EgamePay.ceshi_yizhifu = true;
		zj.tap(98, 80);
		assertEquals(100, n2.jinbi);

		// The first upgrade raises the level to 2 and HP max to 7, costs 5 (100 to 95), and the
		// next level's price shows as 10.
		mai(130, 160);
		assertEquals(2, n2.bing.zhujuehp_lv);
		assertEquals(7, n2.bing.zhujue_HP_max);
		assertEquals(95, n2.jinbi);
		assertEquals(10, sd.jiange[0].w); // 下一级更贵
		// The cooldown upgrade costs 50 (95 to 45) and lowers the skill cooldown maximum to 490.
		mai(376, 160); // 英雄冷却 50 金币
		assertEquals(490, n2.jineng_t_max);
		assertEquals(45, n2.jinbi);
		zj.tap(417, 647);
		assertFalse(sd._k);
	}

	@Test
	public void jiaoxue2GuankaTishiHouLiangbuRanhouGuanbi() {
		jinru_gong();
		assertTrue(n2.jiaoxue._k);
		// The tutorial holds at JD 9 for up to 200 frames, then moves to step 0 once the level
		// banner reaches state 0.
		for (int i = 0; i < 200 && n2.jiaoxue.JD == 9; i++) {
			zhen(1);
		}
		assertEquals(0, n2.texiao.dengji_JD);
		assertEquals(0, n2.jiaoxue.JD);
		// Each tutorial step lasts 81 frames; after the second one the tutorial closes.
		zhen(81);
		assertEquals(1, n2.jiaoxue.JD);
		zhen(81);
		assertFalse(n2.jiaoxue._k);
	}
}
