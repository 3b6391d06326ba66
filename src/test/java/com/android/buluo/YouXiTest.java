/*
 * Covers the in-game menu, the trial that pays after ten minutes, lifecycle pause and resume, and
 * saved data. Billing runs on Activity_Main.MyThread in real time, so those tests poll with
 * dengxiancheng and shift jihuo_t instead of waiting ten minutes.
 */
package com.android.buluo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 游戏中的菜单、试玩计费、暂停恢复、存档。 */
public class YouXiTest extends YouXiCeShi {
	YY_neirong nr;

	void jinru_shou() {
		jinru(0, 297);
		nr = YY_QJ.game.neirong;
		// 100 frames after entering let the gate open and rows settle.
		zhen(100);
	}

	/** 真实时间里等 Activity_Main.MyThread 做到 tiaojian，最多 5 秒。 */
	void dengxiancheng(java.util.function.BooleanSupplier tiaojian) {
		// Polls up to 500 times at 10 ms, then asserts once more so a timeout fails.
		for (int i = 0; i < 500 && !tiaojian.getAsBoolean(); i++) {
			ZhuJi.sleep(10);
		}
		assertTrue(tiaojian.getAsBoolean());
	}

	/** 计时拨过 10 分钟：等 MyThread 暂停游戏，再等主线程处理它发的计费消息。 */
	void jifei() {
		// jihuo_t nonzero means the trial clock has started; subtracting ten minutes and a second
		// puts it past the limit.
		dengxiancheng(() -> YY_QJ.game.jihuo_t != 0);
		YY_QJ.game.jihuo_t -= 10 * 60 * 1000 + 1000;
		dengxiancheng(() -> YY_QJ.zanting);
		// Each poll runs the main looper so the billing message is handled and the game unpaused.
		dengxiancheng(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return !YY_QJ.zanting;
		});
	}

	@Test
	public void neicaidanJixuYinyueYinxiaoBangzhuHuiZhucaidan() {
		jinru_shou();
		zj.tap(430, 35); // 菜单按钮
		assertTrue(nr.neicaidan._k);
		zhen(40);
		// Sampled after 40 frames of the menu opening; it must not change while the menu is open.
		int t = nr.kongzhi.t;
		zhen(10);
		assertEquals(t, nr.kongzhi.t); // 菜单开着游戏停

		zj.tap(190, 347);
		assertFalse(YY_QJ.yinyue);
		zj.tap(240, 347);
		assertFalse(YY_QJ.yinxiao);
		YY_QJ.yinyue = true;
		YY_QJ.yinxiao = true;
		// Flags set back to true in memory, then reloaded from settings, come back false, which
		// shows the taps saved them.
		YY_QJ.game.duxie.duqu_shezhi(); // 已存进设置文件
		assertFalse(YY_QJ.yinyue);
		assertFalse(YY_QJ.yinxiao);

		zj.tap(290, 347); // 帮助
		zhen(1);
		assertNotNull(nr.neicaidan.bangzhu);
		zj.anjian(KeyEvent.KEYCODE_BACK);
		zj.tap(140, 347); // 继续
		zhen(30);
		assertFalse(nr.neicaidan._k);
		t = nr.kongzhi.t;
		zhen(10);
		assertNotEquals(t, nr.kongzhi.t);

		zj.anjian(KeyEvent.KEYCODE_BACK); // 返回键也打开菜单
		assertTrue(nr.neicaidan._k);
		zhen(40);
		zj.tap(340, 347); // 主菜单：先问
		assertTrue(YY_QJ.zanting);
		assertEquals(zj.huodong.getString(R.string.ts_fanhuizhucaidan),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A touch outside the dialog does not dismiss it; a button is still required.
		ShadowAlertDialog.getLatestAlertDialog().onTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0)); // 点框外：还得按按钮
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		zj.duihua(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(YY_QJ.zanting);
		// After cancel the game keeps running.
		zhen(5);
		assertEquals(YY_Game.GAME_NEIRONG, YY_Game.GAME);
		zj.tap(340, 347);
		zj.duihua(DialogInterface.BUTTON_POSITIVE);
		dao(YY_Game.GAME_CAIDAN);
		assertNull(YY_QJ.game.neirong);
	}

	@Test
	public void shiwanShiFenZhongHouJifeiWeifuHuiZhucaidan() {
		jinru_shou();
		assertFalse(YY_QJ.game.duxie.jihuo);
		jifei(); // 开始时间拨回 10 分钟前
		// Unpaid: a failure toast, the game unpaused, back to the menu with neirong dropped, and
		// activation still false.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("支付失败"));
		assertFalse(YY_QJ.zanting);
		dao(YY_Game.GAME_CAIDAN);
		assertNull(YY_QJ.game.neirong);
		assertFalse(YY_QJ.game.duxie.jihuo);
	}

	@Test
	public void shiwanFuleJihuoBaocunBuZaiTing() {
		jinru_shou();
		EgamePay.ceshi_yizhifu = true; // 只有测试能让计费替身回答已付
		jifei();
		assertFalse(YY_QJ.zanting);
		assertTrue(YY_QJ.game.duxie.jihuo);
		zhen(40);
		// Paid: the same neirong object is still running 40 frames later.
		assertSame(nr, YY_QJ.game.neirong);

		chongqi();
		jinru_shou();
		assertTrue(YY_QJ.game.duxie.jihuo);
		// After a restart activation is loaded, and 300 ms of real time shows the trial clock
		// stays at 0.
		ZhuJi.sleep(300);
		assertEquals(0, YY_QJ.game.jihuo_t); // 激活了不再计时
	}

	@Test
	public void zantingDakaiCaidanTingYinyueHuifuHouJixu() {
		jinru_shou();
		assertTrue(zj.yinyue.isPlaying());
		// Lifecycle pause pauses the game, opens the in-game menu and stops the music; frames then
		// leave the row timer unchanged.
		zj.kongzhiqi.pause();
		assertTrue(YY_QJ.zanting);
		assertTrue(nr.neicaidan._k);
		assertFalse(zj.yinyue.isPlaying());
		int t = nr.kongzhi.t;
		zhen(10);
		assertEquals(t, nr.kongzhi.t);

		zj.kongzhiqi.resume();
		assertFalse(YY_QJ.zanting);
		// 40 frames after resume the music plays again, but the menu stays open until continue is
		// tapped.
		zhen(40);
		assertTrue(zj.yinyue.isPlaying());
		zj.tap(140, 347);
		zhen(30);
		t = nr.kongzhi.t;
		zhen(10);
		assertNotEquals(t, nr.kongzhi.t);
	}

	@Test
	public void jiesuoHePaihangGeCunGeDeChongqiHouDouZai() {
		dao_caidan();
		YY_QJ.game.duxie.xieru(1); // 商店里买下石匠
		YY_QJ.game.duxie.xieru_paihang(2, 30); // 守擂结束
		YY_QJ.game.duxie.xieru(2);
		chongqi();
		dao_caidan();
		YY_duxie dx = YY_QJ.game.duxie;
		// Explicit reads reload both from storage.
		dx.duqu();
		dx.duqu_paihang();
		assertTrue(dx.renwu1);
		assertTrue(dx.renwu2);
		assertArrayEquals(new int[] {30, 0, 0, 0, 0}, dx.fenshu2);
	}

	@Test
	public void paihangCongDaDaoXiaoLiuQianWuChongqiBuDiu() {
		dao_caidan();
		// Three scores before the restart and four after: the list keeps the top five from high to
		// low, so 10 and 5 drop out, leaving 60, 50, 40, 30, 20; mode 2 stays empty.
		for (int f : new int[] {10, 50, 30}) {
			YY_QJ.game.duxie.xieru_paihang(1, f);
		}
		chongqi(); // 没打开排行榜就接着写
		dao_caidan();
		for (int f : new int[] {60, 20, 40, 5}) {
			YY_QJ.game.duxie.xieru_paihang(1, f);
		}
		YY_QJ.game.duxie.duqu_paihang();
		assertArrayEquals(new int[] {60, 50, 40, 30, 20}, YY_QJ.game.duxie.fenshu);
		assertArrayEquals(new int[] {0, 0, 0, 0, 0}, YY_QJ.game.duxie.fenshu2);
	}
}
