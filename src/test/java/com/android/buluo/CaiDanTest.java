/*
 * Exercises the main menu through the shared harness. Each test reaches the menu with dao_caidan,
 * taps design coordinates on the 480x800 screen, advances frames with zhen, and then reads static
 * state in YY_QJ, the menu object or canvas pixels. Settings and leaderboard scores are checked
 * across chongqi, which rebuilds the Activity while saved data stays, so those checks prove
 * persistence rather than in-memory state.
 */
package com.android.buluo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** 主菜单上的事：音乐音效开关、帮助、关于、排行榜、退出、更多游戏、选人。 */
public class CaiDanTest extends YouXiCeShi {

	/**
	 * Re-read from the global game on every call, because chongqi builds a new game and a held
	 * reference would still point at the old menu.
	 */
	YY_caidan caidan() {
		return YY_QJ.game.caidan;
	}

	@Test
	public void yinyueYinxiaoKaiguanBaocunDaoXiaCiQidong() {
		dao_caidan();
		assertTrue(zj.yinyue.isPlaying());
		assertTrue(zj.yinyue.isLooping());

		// The SoundPool is read by reflection from the field named sp so that its shadow can
		// report which sound resources were played.
		SoundPool sp = ReflectionHelpers.getField(YY_QJ.yinyue_k, "sp");
		// Cleared first so the later wasResourcePlayed check sees only the key sound caused by
		// this tap.
		shadowOf(sp).clearPlayed();
		zj.tap(450, 272);
		// One frame lets the menu apply the toggle before the music state is checked.
		zhen(1);
		assertFalse(YY_QJ.yinyue);
		assertFalse(caidan().an_yinyue.img_n);
		assertFalse(zj.yinyue.isPlaying());
		// Effects are still on at this point, so turning music off still plays the key sound.
		assertTrue(shadowOf(sp).wasResourcePlayed(R.raw.s_anjian));

		zj.tap(450, 337);
		assertFalse(YY_QJ.yinxiao);
		assertFalse(caidan().an_yinxiao.img_n);
		shadowOf(sp).clearPlayed();
		// The about button is used only because a tap there normally plays the key sound; with
		// effects off, nothing may be recorded.
		zj.tap(131, 634); // 音效关了，按键不响
		assertFalse(shadowOf(sp).wasResourcePlayed(R.raw.s_anjian));
		// Back closes the about page so the restart begins from the plain menu.
		zj.anjian(KeyEvent.KEYCODE_BACK);

		// Both flags must survive the restart, which shows the toggles are written to storage and
		// not only kept in memory.
		chongqi();
		dao_caidan();
		assertFalse(YY_QJ.yinyue);
		assertFalse(YY_QJ.yinxiao);
		assertFalse(caidan().an_yinyue.img_n);
		assertFalse(caidan().an_yinxiao.img_n);
	}

	@Test
	public void bangzhuHuadongFanyeYuanDianFanhui() {
		dao_caidan();
		zj.tap(350, 634);
		// The menu tracks its open sub-page in JD: 1 help, 2 about, 3 leaderboard and 8 character
		// select in the tests below.
		assertEquals(1, caidan().JD);
		YY_bangzhu bz = caidan().bangzhu;

		// A 50-pixel drag stays below the page-turn threshold, so the page springs back and the
		// index stays 0.
		zj.drag(300, 400, 250, 400); // 不到门槛，弹回
		zhen(10);
		assertEquals(0, bz.currentIndex);
		zj.drag(150, 400, 400, 400); // 第一页再往前翻不动
		zhen(10);
		assertEquals(0, bz.currentIndex);
		zj.drag(400, 400, 150, 400);
		zhen(10);
		zj.drag(400, 400, 150, 400);
		zhen(10);
		// Two full left drags from page 0 land on index 2, and one right drag then returns to 1.
		assertEquals(2, bz.currentIndex);
		zj.drag(150, 400, 400, 400);
		zhen(10);
		assertEquals(1, bz.currentIndex);
		// 第二个点是当前页的颜色，第一个不是
		assertEquals(0xffffd040, YY_QJ.bmp_canvas.getPixel(180, 788));
		assertEquals(0xff707070, YY_QJ.bmp_canvas.getPixel(120, 788));

		zj.anjian(KeyEvent.KEYCODE_BACK);
		assertEquals(0, caidan().JD);
	}

	@Test
	public void guanyuXianshiWenziFanhui() {
		dao_caidan();
		zj.tap(131, 634);
		assertEquals(2, caidan().JD);
		zhen(1);
		// Counts pure white pixels in the text area; more than 1000 means text was drawn, without
		// depending on exact glyph shapes.
		int bai = 0;
		for (int y = 185; y < 405; y++) {
			for (int x = 60; x < 460; x++) {
				if (YY_QJ.bmp_canvas.getPixel(x, y) == 0xffffffff) {
					bai++;
				}
			}
		}
		assertTrue(bai > 1000);
		assertEquals(0xff000000, YY_QJ.bmp_canvas.getPixel(240, 600));
		zj.anjian(KeyEvent.KEYCODE_BACK);
		assertEquals(0, caidan().JD);
	}

	@Test
	public void paihangbangLiangZuFenshuQiehuanGuanbi() {
		dao_caidan();
		// Scores are written before the restart so the board must load them from storage: mode 1
		// gets 30 and 50, mode 2 gets 20.
		YY_QJ.game.duxie.xieru_paihang(1, 30);
		YY_QJ.game.duxie.xieru_paihang(1, 50);
		YY_QJ.game.duxie.xieru_paihang(2, 20);
		chongqi();
		dao_caidan();

		zj.tap(44, 584);
		assertEquals(3, caidan().JD);
		YY_paihangbang phb = caidan().paihangbang;
		assertTrue(phb._k);
		// 40 frames let the board finish opening before its buttons respond.
		zhen(40);
		assertEquals(1, phb.paihang);
		// Each list has five slots kept from high to low, so 30 then 50 reads back as 50, 30, with
		// the rest 0.
		assertArrayEquals(new int[] {50, 30, 0, 0, 0}, YY_QJ.game.duxie.fenshu);
		assertArrayEquals(new int[] {20, 0, 0, 0, 0}, YY_QJ.game.duxie.fenshu2);

		zj.tap(253, 540); // 守
		assertEquals(2, phb.paihang);
		assertTrue(phb.an_shou.img_n);
		assertFalse(phb.an_gong.img_n);
		zj.tap(180, 540); // 攻
		assertEquals(1, phb.paihang);

		// Dragging the open board up by 100 pixels closes it and returns the menu to JD 0.
		zj.drag(240, 400, 240, 300); // 往上拖过头就收起
		zhen(30);
		assertFalse(phb._k);
		assertEquals(0, caidan().JD);

		zj.tap(44, 584);
		zhen(40);
		// Back closes the board the same way once its 30 closing frames have run.
		zj.anjian(KeyEvent.KEYCODE_BACK);
		zhen(30);
		assertEquals(0, caidan().JD);
	}

	@Test
	public void tuichuXunwenQuxiaoHuoQueding() {
		dao_caidan();
		zj.tap(433, 584);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(zj.huodong.getString(R.string.ts_tuichu), shadowOf(d).getMessage());
		// The game stays paused while the exit dialog shows; cancel unpauses it and the Activity
		// keeps running.
		assertTrue(YY_QJ.zanting);
		zj.duihua(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(YY_QJ.zanting);
		assertFalse(zj.huodong.isFinishing());

		zj.anjian(KeyEvent.KEYCODE_BACK);
		// Back opens a new dialog, so the latest one is no longer d; confirming it finishes the
		// Activity.
		assertNotSame(d, ShadowAlertDialog.getLatestAlertDialog());
		zj.duihua(DialogInterface.BUTTON_POSITIVE);
		assertTrue(zj.huodong.isFinishing());
	}

	@Test
	public void gengduoYouxiDakaiLiulanqi() {
		dao_caidan();
		zj.tap(434, 403);
		// The tap starts a VIEW intent carrying a fixed address.
		Intent it = shadowOf(zj.huodong).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals("http://wapgame.189.cn/hd/yx?CAF=YOUR_CAF_ID", it.getDataString());
		// Once the shadow checks activity resolution, nothing can handle the intent, and a second
		// tap must still leave the Activity running.
		shadowOf(zj.huodong.getApplication()).checkActivities(true); // 没装这个浏览器也不崩
		zj.tap(434, 403);
		assertFalse(zj.huodong.isFinishing());
	}

	@Test
	public void xuanrenHuadongSuodingYuPiaoJinruGong() {
		dao_caidan();
		zj.tap(240, 640);
		// Character select is JD 8 and always starts on character 0.
		assertEquals(8, caidan().JD);
		assertEquals(0, YY_neirong.juese_id);
		zj.drag(300, 500, 100, 500);
		assertEquals(1, YY_neirong.juese_id);
		zj.drag(100, 500, 300, 500);
		// Two right drags from 0 reach 3, so the index cycles through four characters.
		zj.drag(100, 500, 300, 500); // 0 往回绕到 3
		assertEquals(3, YY_neirong.juese_id);
		// zhen_max 1 on the portrait marks a locked character; tapping enter at x 297 then leaves
		// the game on the main menu.
		assertEquals(1, caidan().img_xuanren.zhen_max); // 没买，锁着
		zj.tap(297, 677);
		zhen(20);
		assertEquals(YY_Game.GAME_CAIDAN, YY_Game.GAME);

		zhen(40);
		// y is sampled after 40 frames so the bounce measured next starts from rest.
		int y = caidan().img_yu.img_cj.y;
		zj.tap(444, 608);
		// The tap moves img_yu down by exactly 50, and after 30 frames it is back at its starting
		// y.
		assertEquals(y + 50, caidan().img_yu.img_cj.y);
		zhen(30);
		assertEquals(y, caidan().img_yu.img_cj.y);

		zj.drag(300, 500, 100, 500); // 3 绕回 0
		assertEquals(0, YY_neirong.juese_id);
		// x 162 enters attack mode: only neirong2 is built, neirong stays null, and the chosen
		// index is carried into YY_neirong2.juese_id.
		zj.tap(162, 677);
		dao(YY_Game.GAME_NEIRONG);
		assertNotNull(YY_QJ.game.neirong2);
		assertNull(YY_QJ.game.neirong);
		assertEquals(0, YY_neirong2.juese_id);
	}
}
