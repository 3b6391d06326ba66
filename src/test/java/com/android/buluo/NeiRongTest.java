/*
 * Covers the defend mode, where eggs stand in columns 50 pixels apart from x 80, a turret fires
 * stones upward, same-colour hits clear connected eggs and wrong colours cost one HP. Helpers
 * build exact boards: pai replaces the field with one row at y 290 and stops new rows, fang places
 * a standing egg at any cell, zidan injects a stone just below a target so the next frame hits it,
 * and zai reports whether an egg is still alive. Tests then change state directly and run frames
 * to read the outcome.
 */
package com.android.buluo;

import static org.junit.Assert.*;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 守擂（YY_neirong）：大门、龙蛋、炮台、同色连消、错色掉血、过关、结束、特殊龙蛋、道具、技能、商店、教学。 */
public class NeiRongTest extends YouXiCeShi {
	/**
	 * Current defend-mode object; reassigned after every restart.
	 */
	YY_neirong nr;

	/** 从主菜单选第 juese 个人物进守擂，走到大门打开、第一排龙蛋站好、炮台装好石头。 */
	void jinru_shou(int juese) {
		// x 297 is the defend button on the select screen.
		jinru(juese, 297);
		nr = YY_QJ.game.neirong;
		// Waits up to 200 frames for the gate to open, then 30 more so the first row is in place
		// and the turret is loaded.
		for (int i = 0; i < 200 && !nr.damen.damenkaiqi; i++) {
			zhen(1);
		}
		zhen(30);
	}

	/** 场上换成 y=290 的一排龙蛋，ids[i] 放在第 i 列（-1 空着），都已站好。 */
	void pai(int... ids) {
		nr.kongzhi.v_longdan.removeAllElements();
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] >= 0) {
				// Column i sits at x 80 + 50i, so index 0 is at 80 and index 6 at 380.
				fang(ids[i], 80 + 50 * i, 290);
			}
		}
		// The row timer is reset and the remaining row count set to 0 so no new row spawns and
		// pushes the placed eggs down.
		nr.kongzhi.t = 0;
		nr.kongzhi.pai = 0; // 不再出新排，摆好的蛋不被推下去
	}

	_longdan fang(int id, int x, int y) {
		// pos set to the target and state 1 make the egg count as already standing, skipping its
		// entry movement.
		_longdan d = new _longdan(id, new YQ_dian(x, y));
		d.pos.fuzhi(x, y);
		d.state = 1;
		nr.kongzhi.v_longdan.addElement(d);
		return d;
	}

	/** 一颗 id 号石头从 (x, y+30) 往上飞，下一帧打中 (x, y) 的龙蛋。 */
	void zidan(int id, int x, int y) {
		// Angle 90 sends the stone straight up; starting 30 pixels below lands it on the egg after
		// one frame.
		nr.paotai.v_zidan.addElement(new _zidan(id, new YQ_dian(x, y + 30), 90));
	}

	boolean zai(_longdan d) {
		// State 3 counts as dying, so an egg still in the list in that state counts as gone.
		return nr.kongzhi.v_longdan.contains(d) && d.state != 3;
	}

	@Test
	public void shouleiDamenLongdanFasheTongseXiaoChuCuoseDiaoxue() {
		jinru_shou(0);
		// Once the gate is open two rows are still to come, and the first row holds seven eggs at
		// y 190 in fixed colours.
		assertEquals(2, nr.kongzhi.pai);
		int[] ids = {2, 2, 0, 0, 1, 1, 2};
		assertEquals(7, nr.kongzhi.v_longdan.size());
		for (int i = 0; i < 7; i++) {
			_longdan d = nr.kongzhi.v_longdan.elementAt(i);
			assertEquals(ids[i], d.id);
			assertEquals(80 + 50 * i, d.pos.x);
			assertEquals(190, d.pos.y);
		}
		// 99 marks an empty turret, so a loaded stone must be present here.
		assertNotEquals(99, nr.paotai.shitou_zhu_id);

		zj.tap(240, 700); // 在场外松手不发射
		assertEquals(0, nr.paotai.v_zidan.size());

		_longdan hong = nr.kongzhi.v_longdan.elementAt(0);
		// A colour 0 stone fired at x 180 hits the colour 0 pair in columns 2 and 3; both clear,
		// leaving 5 eggs at full HP 3, and the turret becomes empty.
		nr.paotai.shitou_zhu_id = 0;
		zj.tap(180, 250);
		assertEquals(1, nr.paotai.v_zidan.size());
		assertEquals(99, nr.paotai.shitou_zhu_id);
		zhen(30);
		assertEquals(5, nr.kongzhi.v_longdan.size()); // 两个同色的一起消掉
		for (_longdan d : nr.kongzhi.v_longdan) {
			assertNotEquals(0, d.id);
			assertEquals(3, d.hp);
		}
		// 60 frames let the coins fly to the counter: two eggs give 2 coins and 2 points.
		zhen(60);
		assertEquals(2, nr.jinbi); // 金币飞到计数上
		assertEquals(2, nr.zongfen);

		nr.paotai.shitou_zhu_id = 0; // 红石头打绿蛋：掉 1 血
		// A stone whose colour differs from the egg only takes one HP (3 to 2), and the egg stays
		// on the field.
		zj.tap(100, 250);
		zhen(30);
		assertEquals(2, hong.hp);
		assertTrue(zai(hong));
	}

	@Test
	public void tongseLianxiaoYanLieHangCuoseJiaKuaiBingdongBuJia() {
		jinru_shou(0);
		// a, b and c form a vertical line in column 80; d, e and f form an L joined at (180, 240);
		// lv, a different colour, sits at (130, 290) between b and f.
		_longdan a = fang(0, 80, 240), b = fang(0, 80, 290), c = fang(0, 80, 340);
		_longdan d = fang(0, 180, 240), e = fang(0, 230, 240), f = fang(0, 180, 290);
		_longdan lv = fang(1, 130, 290);
		// The seven starting eggs are indexes 0 to 6 and are removed from the end so each index
		// stays valid.
		for (int i = 6; i >= 0; i--) {
			nr.kongzhi.v_longdan.removeElementAt(i); // 只留上面摆的
		}
		nr.kongzhi.t = 0;
		// Hitting b clears a and c with it, since they touch vertically; the L is not reached
		// because column 130 holds lv.
		zidan(0, 80, 290);
		zhen(1);
		assertFalse(zai(a));
		assertFalse(zai(b));
		assertFalse(zai(c));
		assertTrue(zai(d) && zai(e) && zai(f) && zai(lv)); // 隔着空格和别的颜色不连
		// Hitting d clears the whole L, through e on the right and f below.
		zidan(0, 180, 240);
		zhen(1);
		assertFalse(zai(d) || zai(e) || zai(f));

		nr.kongzhi.t = 0;
		zidan(0, 130, 290);
		zhen(1);
		assertEquals(2, lv.hp);
		// One frame adds 1 to the row timer and a wrong-colour hit adds 10, so 0 becomes 11.
		assertEquals(11, nr.kongzhi.t); // 这一帧的 1 加上错色的 10
		// While frozen, the row timer does not advance and the wrong-colour penalty is skipped,
		// but HP still drops to 1.
		nr.dongjie_t = nr.dongjie_t_max;
		nr.kongzhi.t = 0;
		zidan(0, 130, 290);
		zhen(1);
		assertEquals(1, lv.hp);
		assertEquals(0, nr.kongzhi.t); // 冰冻时不计时，错色也不加
	}

	@Test
	public void guoguanJixuXiayiguanJieshuXiePaihangChonglaiHuiZhucaidan() {
		jinru_shou(0);
		// Fires stone 10 whenever the turret is loaded and nothing is in flight, for up to 40
		// rounds of 10 frames, until no rows remain and the field is empty.
		for (int i = 0; i < 40 && !(nr.kongzhi.pai == 0 && nr.kongzhi.v_longdan.isEmpty()); i++) {
			if (!nr.kongzhi.v_longdan.isEmpty() && nr.paotai.v_zidan.isEmpty() && nr.paotai.shitou_zhu_id != 99) {
				nr.paotai.shitou_zhu_id = 10; // 巫罡石：全场龙蛋都死
				zj.tap(240, 250);
			}
			zhen(10);
		}
		// Up to 600 frames for the win screen; score 21 comes from the eggs of every row cleared.
		for (int i = 0; i < 600 && nr.chengji_k != 1; i++) {
			zhen(1);
		}
		assertEquals(1, nr.chengji_k);
		assertEquals(21, nr.zongfen);
		zj.tap(176, 568); // 继续
		assertEquals(2, nr.guan);
		assertEquals(99, nr.chengji_k);
		// Level 2 starts with 4 rows to come.
		assertEquals(4, nr.kongzhi.pai);

		// Without firing, eggs descend until one passes y 635; that ends the game with chengji_k 2
		// and writes 21 to the first slot of fenshu2.
		for (int i = 0; i < 5000 && nr.chengji_k != 2; i++) {
			zhen(1);
		}
		assertEquals(2, nr.chengji_k); // 龙蛋过线
		assertTrue(nr.wz_y > 635);
		assertEquals(21, YY_QJ.game.duxie.fenshu2[0]);
		zj.tap(176, 568); // 继续：重新开始
		dao(YY_Game.GAME_NEIRONG);
		assertNotSame(nr, YY_QJ.game.neirong);
		nr = YY_QJ.game.neirong;
		assertEquals(1, nr.guan);
		assertEquals(0, nr.zongfen);

		// Losing again brings back the result screen so the main-menu button can be tested.
		for (int i = 0; i < 5000 && nr.chengji_k != 2; i++) {
			zhen(1);
		}
		zj.tap(252, 568); // 主菜单
		dao(YY_Game.GAME_CAIDAN);
		assertNull(YY_QJ.game.neirong);
	}

	@Test
	public void teshuLongdanChuiziXuanyunPenhuoTudanLaoying() {
		jinru_shou(0);
		// pai(-1) empties the field and stops row spawning, so each case below starts from a clean
		// field.
		pai(-1);
		_longdan chui = fang(10, 80, 290);
		zidan(0, 80, 290); // 锤子蛋只有 1 血，打死掉 5 个金币
		// Two frames: the hit lands on the first and the egg is gone by the second, with at least
		// five coin effects still in flight.
		zhen(2);
		assertFalse(zai(chui));
		assertTrue(nr.texiao.v_jinbi.size() >= 5);

		pai(-1);
		_longdan yun = fang(11, 180, 290), you = fang(0, 230, 290), xia = fang(1, 180, 340), yuan = fang(2, 330, 290);
		zidan(0, 180, 290); // 眩晕蛋死时把身边的蛋砸晕，晕完就死
		// The stunned neighbours to the right and below die within 12 frames; yuan at 330 is two
		// columns away and survives.
		zhen(12);
		assertFalse(zai(yun) || zai(you) || zai(xia));
		assertTrue(zai(yuan));

		pai(-1);
		_longdan pen = fang(20, 180, 240), mubiao = fang(0, 180, 290);
		// State 2 starts the id 20 egg acting; within 20 frames the egg directly below it dies
		// while it stays.
		pen.state = 2;
		zhen(20); // 喷火蛋烧死正下方的蛋
		assertFalse(zai(mubiao));
		assertTrue(zai(pen));

		pai(-1);
		_longdan tu = fang(21, 180, 290);
		// bombFrame 0 starts the id 21 egg's action; after 6 frames a second egg is in the list.
		tu.bombFrame = 0;
		zhen(6); // 吐蛋龙吐出一个新蛋
		assertEquals(2, nr.kongzhi.v_longdan.size());
		assertTrue(zai(tu));

		pai(-1);
		// The id 22 egg starts at the default point and moves by itself; the loop waits until it
		// is between x 100 and 380 so the hit lands inside the field.
		_longdan ying = new _longdan(22, new YQ_dian());
		nr.kongzhi.v_longdan.addElement(ying);
		for (int i = 0; i < 300 && !(ying.pos.x > 100 && ying.pos.x < 380); i++) {
			zhen(1);
		}
		int x = ying.pos.x;
		zhen(1);
		assertNotEquals(x, ying.pos.x); // 老鹰横着飞
		nr.texiao.v_yumao.removeAllElements();
		// Aimed at where the bird will be after the next frame (x plus speed); stone 11 kills it
		// and releases feathers.
		zidan(11, ying.pos.x + ying.speed, ying.pos.y); // 火焰石打中老鹰：金币和羽毛
		zhen(1);
		assertTrue(ying.dead);
		assertFalse(nr.texiao.v_yumao.isEmpty());
	}

	@Test
	public void daojuTuoDaoPaotaiZhaYanBingMiaoJingSeDiuqi() {
		jinru_shou(0);
		_daoju dj = nr.daoju;
		// Item slots are set directly: three slots with ids 0, 1 and 2, one of each.
		dj.id = new int[] {0, 1, 2};
		dj.shuliang = new int[] {1, 1, 1};

		pai(0, 1, 2, 3, 4, 0, 1);
		// Dragging the first slot (x 322) onto the turret at (244, 690) loads stone 10 and marks
		// the slot empty with id 99.
		tuo(322, 685, 244, 690); // 巫罡石：打中一个，全场都死
		assertEquals(10, nr.paotai.shitou_zhu_id);
		assertEquals(99, dj.id[0]);
		zj.tap(230, 290);
		zhen(30);
		assertEquals(0, nr.kongzhi.v_longdan.size());
		// chengji_k stays 99 because rows are still to come.
		assertEquals(99, nr.chengji_k);

		pai(0, 1, 2, 3, 4, 0, 1);
		// 15 frames between setups let the turret settle before the next item is loaded.
		zhen(15);
		tuo(385, 685, 244, 690); // 火焰石：一路烧过去，不停
		zj.tap(230, 250);
		zhen(30);
		assertTrue(nr.kongzhi.v_longdan.size() < 7);

		pai(0, 1, 2, 3, 4, 0, 1);
		zhen(15);
		tuo(447, 685, 244, 690); // 冰晶石：打中后冻住，计时停
		zj.tap(230, 290);
		zhen(30);
		assertTrue(nr.dongjie_t > 0);
		// The row timer is sampled and must not change over the next 5 frames while frozen.
		int t = nr.kongzhi.t;
		zhen(5);
		assertEquals(t, nr.kongzhi.t);

		dj.id = new int[] {3, 4, 5};
		dj.shuliang = new int[] {10, 1, 1};
		// With a count of 10 the slot is used one at a time, 10 to 9, not emptied.
		tuo(322, 685, 244, 690); // 透视石：按住场内出瞄准线，松手用掉
		assertEquals(0, nr.miaozhun_k);
		assertEquals(9, dj.shuliang[0]);
		// Holding inside the field builds the aim line; every point must be a real step, none left
		// at x 0.
		zj.chumo(android.view.MotionEvent.ACTION_DOWN, 230, 300);
		zhen(1);
		assertEquals(1, nr.miaozhun_k);
		assertTrue(nr.miaozhun_v.size() > 1);
		for (YQ_dian p : nr.miaozhun_v) {
			assertNotEquals(0, p.x); // 一步一个点，不多出空点
		}
		// With no eggs the line must still run to the top of the field.
		nr.kongzhi.v_longdan.removeAllElements(); // 场上没蛋：线画到场顶
		zhen(1);
		assertTrue(nr.miaozhun_v.size() > 1);
		// Release ends aiming and sets miaozhun_k back to 99.
		zj.chumo(android.view.MotionEvent.ACTION_UP, 230, 300);
		assertEquals(99, nr.miaozhun_k);

		pai(0, 1, 2, 3, 4, 0, 1);
		zhen(15);
		_longdan lv = nr.kongzhi.v_longdan.elementAt(1);
		tuo(385, 685, 244, 690); // 石晶：不管颜色一击必杀
		zj.tap(130, 290);
		zhen(30);
		assertFalse(zai(lv));

		pai(0, 1, 2, 3, 4, 0, 1);
		zhen(15);
		tuo(447, 685, 244, 690); // 五色石：左右相邻的染成同色
		zj.tap(230, 290);
		zhen(30);
		// Hitting column 3 (x 230, id 3) turns columns 2 and 4 into id 3, while column 0 keeps id
		// 0.
		assertEquals(3, nr.kongzhi.v_longdan.elementAt(2).id);
		assertEquals(3, nr.kongzhi.v_longdan.elementAt(4).id);
		assertEquals(0, nr.kongzhi.v_longdan.elementAt(0).id);

		dj.id = new int[] {0, 99, 99};
		dj.shuliang = new int[] {2, 0, 0};
		// With the turret empty, dragging an item onto it does nothing and the count stays 2.
		nr.paotai.shitou_zhu_id = 99;
		tuo(322, 685, 244, 690); // 炮台没石头：道具留着
		assertEquals(2, dj.shuliang[0]);
		// Dropping the slot in the field discards the whole slot, leaving id 99 and count 0.
		tuo(322, 685, 300, 500); // 拖到上面松手：整格丢掉
		assertEquals(99, dj.id[0]);
		assertEquals(0, dj.shuliang[0]);
	}

	@Test
	public void jinengMeigeRenwuFanweiLengque() {
		// Row k lists which of the seven columns die after character k's skill; fang_x gives where
		// each skill is dropped.
		int[][] si = { // 每个人物技能后死掉的列
			{0, 1, 1, 1, 0, 0, 0},
			{1, 1, 1, 1, 1, 1, 1},
			{0, 0, 1, 0, 0, 1, 0},
			{0, 0, 1, 1, 1, 0, 0}};
		int[] fang_x = {180, 100, 180, 230};
		dao_caidan();
		for (int k = 0; k < 4; k++) {
			YY_neirong.juese_id = k;
			// Sets the character and loads defend mode directly, skipping the select screen.
			YY_QJ.game.loading(1);
			dao(YY_Game.GAME_NEIRONG);
			nr = YY_QJ.game.neirong;
			for (int i = 0; i < 200 && !nr.damen.damenkaiqi; i++) {
				zhen(1);
			}
			zhen(5);
			pai(0, 1, 2, 0, 1, 2, 0);
			// Egg references are copied before the skill so they can be checked after the list
			// changes.
			_longdan[] dan = nr.kongzhi.v_longdan.toArray(new _longdan[0]);
			if (k == 0) {
				// Only for character 0: a drop outside the field starts no cooldown and leaves
				// skill state 99.
				tuo(40, 40, 240, 700); // 放到场外：不放技能，也不冷却
				assertEquals(0, nr.jineng_t);
				assertEquals(99, nr.jineng.JD);
			}
			tuo(40, 40, fang_x[k], 290);
			assertEquals(nr.jineng_t_max, nr.jineng_t);
			zhen(40);
			for (int i = 0; i < 7; i++) {
				// The message names the character and column, so a failure shows which case broke.
				assertEquals("人物 " + k + " 第 " + i + " 列", si[k][i] == 1, !zai(dan[i]));
			}
			zj.chumo(android.view.MotionEvent.ACTION_DOWN, 40, 40); // 冷却中拖不动头像
			assertFalse(nr.jinengtuodong);
			zj.chumo(android.view.MotionEvent.ACTION_UP, 40, 40);
		}
	}

	@Test
	public void shangdianJinbiBuzuJifeiGoumaiRenwuDaojuLanMan() {
		jinru_shou(0);
		_shangdian sd = nr.shangdian;
		zj.tap(39, 690);
		assertTrue(sd._k);
		zhen(1);

		// The item costs 100; with 0 coins the shop goes to state 1 with prompt 60, and OK closes
		// it with the slot still empty.
		zj.tap(130, 288); // 巫罡石 100，没钱
		assertEquals(1, sd.JD);
		assertEquals(60, sd.goumai_id);
		zhen(1);
		zj.tap(173, 480);
		assertEquals(0, sd.JD);
		assertEquals(99, nr.daoju.id[0]);

		zj.tap(98, 80); // 计费替身回答没付
		assertTrue(ShadowToast.getTextOfLatestToast().contains("支付失败"));
		assertEquals(0, nr.jinbi);
		// A failed payment also unpauses the game.
		assertFalse(YY_QJ.zanting);

		EgamePay.ceshi_yizhifu = true;
		// Three paid taps give 1500 coins.
		zj.tap(380, 80);
		zj.tap(380, 80);
		zj.tap(380, 80);
		assertEquals(1500, nr.jinbi);

		// The character costs 1000 and sets renwu1 in storage; tapping it again shows prompt 80,
		// and the cancel at (310, 480) closes it.
		mai(130, 160); // 招募石匠 1000
		assertEquals(500, nr.jinbi);
		assertTrue(YY_QJ.game.duxie.renwu1);
		zj.tap(130, 160);
		assertEquals(80, sd.goumai_id); // 已激活
		zj.tap(310, 480);

		mai(130, 288);
		mai(130, 288);
		// Two of the same item stack in slot 0 as count 2, and two more kinds fill slots 1 and 2;
		// the four purchases bring 500 down to 240.
		assertEquals(0, nr.daoju.id[0]);
		assertEquals(2, nr.daoju.shuliang[0]); // 同一种叠在一格
		mai(331, 288);
		mai(130, 416);
		assertArrayEquals(new int[] {0, 1, 2}, nr.daoju.id);
		assertEquals(240, nr.jinbi);
		zj.tap(331, 416);
		// A fourth kind with all three slots full gives prompt 70.
		assertEquals(70, sd.goumai_id); // 道具栏满
		zj.tap(310, 480);
		assertEquals(0, sd.JD);

		zj.tap(417, 647);
		assertFalse(sd._k);

		// After the restart the bought character passes the lock, so entering with index 2 builds
		// the defend mode.
		chongqi(); // 买下的人物存着，选人时可以进
		jinru(2, 297);
		assertEquals(2, YY_neirong.juese_id);
		assertNotNull(YY_QJ.game.neirong); // 锁着的人物进不去
	}

	@Test
	public void jiaoxueDamenKaiHouLiangbuTishiRanhouGuanbi() {
		jinru(0, 297);
		nr = YY_QJ.game.neirong;
		assertTrue(nr.jiaoxue._k);
		// The tutorial waits at JD 9 while the gate opens and moves to step 0 one frame after it
		// opens.
		assertEquals(9, nr.jiaoxue.JD);
		for (int i = 0; i < 200 && !nr.damen.damenkaiqi; i++) {
			zhen(1);
		}
		zhen(1);
		assertEquals(0, nr.jiaoxue.JD);
		zhen(81);
		assertEquals(1, nr.jiaoxue.JD);
		zhen(81);
		assertFalse(nr.jiaoxue._k);
	}
}
