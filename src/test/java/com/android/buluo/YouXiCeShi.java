/*
 * Base for the stepped tests. Before each test, static game state is reset and a fresh Activity is
 * built; tests then run frames with zhen and send input through ZhuJi. The helpers build on each
 * other: dao_caidan fast-forwards the logo, dao waits for a screen, and jinru and mai chain taps
 * with dao or zhen.
 */
package com.android.buluo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * 测试的底子：每个测试由 ZhuJi 建起 Activity_Main（不启动画面线程），
 * 由测试自己一帧一帧走游戏的 move、Paint，所以不靠机器快慢。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class YouXiCeShi {
	ZhuJi zj;

	@Before
	public void qidong() {
		// 进程里的静态状态回到刚装好的样子
		YY_QJ.GDW = 0;
		YY_QJ.GDH = 0;
		YY_QJ.yinyue_k = null;
		YY_QJ.yinyue = true;
		YY_QJ.yinxiao = true;
		YY_QJ.zanting = false;
		YY_neirong.juese_id = 0;
		EgamePay.ceshi_yizhifu = false;
		zj = new ZhuJi();
		zj.qidong();
	}

	@After
	public void guanbi() {
		// Skipped when the Activity is already destroyed, so teardown does not destroy it twice.
		if (!zj.huodong.isDestroyed()) {
			zj.jieshu();
		}
	}

	/** 重新启动 Activity（同一个应用，存档还在）。 */
	void chongqi() {
		zj.jieshu();
		zj = new ZhuJi();
		zj.qidong();
	}

	/** 走 n 帧，和 View_game 的线程一样：暂停时不走。 */
	void zhen(int n) {
		for (int i = 0; i < n; i++) {
			// Mirrors the game thread's pause check, so paused frames do nothing.
			if (!YY_QJ.zanting) {
				YY_QJ.game.move();
				YY_QJ.game.Paint();
			}
		}
		// The main looper is run after the frames so posted messages, dialogs and toasts exist
		// before assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 拖动，其间走帧（像手指在屏幕上移动时游戏还在跑）。 */
	void tuo(int x1, int y1, int x2, int y2) {
		zj.chumo(MotionEvent.ACTION_DOWN, x1, y1);
		zhen(1);
		for (int i = 1; i <= 5; i++) {
			// Five integer steps: from x 35 to 259 the move events go to 79, 124, 169, 214 and
			// 259.
			zj.chumo(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			zhen(1);
		}
		zj.chumo(MotionEvent.ACTION_UP, x2, y2);
	}

	/** 走帧直到到了 jiemian 界面（已在这个界面就先等它重新载入），再走够切屏打开的帧数。 */
	void dao(int jiemian) {
		// When already on that screen, waits up to 40 frames for it to leave, so a reload is not
		// mistaken for arrival.
		for (int i = 0; i < 40 && YY_Game.GAME == jiemian; i++) {
			zhen(1);
		}
		for (int i = 0; i < 100 && YY_Game.GAME != jiemian; i++) {
			zhen(1);
		}
		// 25 frames let the screen transition finish opening.
		zhen(25);
	}

	/** 从主菜单点开始，往左划 juese 次换人物，再点 anniu_x 处的 攻(162) 或 守(297) 进游戏。 */
	void jinru(int juese, int anniu_x) {
		dao_caidan();
		zj.tap(240, 640);
		for (int i = 0; i < juese; i++) {
			zj.drag(300, 500, 100, 500);
		}
		zj.tap(anniu_x, 677);
		dao(YY_Game.GAME_NEIRONG);
	}

	/** 商店里点 (x, y) 的格子，再点购买框的确定，等“购买成功”过去。 */
	void mai(int x, int y) {
		zj.tap(x, y);
		zj.tap(173, 480);
		// 11 frames let the success message pass.
		zhen(11);
	}

	/** logo 计时往回拨，省得等 6 秒，然后到主菜单。 */
	void dao_caidan() {
		zhen(1);
		// Moving the start back more than 6000 ms makes the next frames switch to the menu.
		YY_QJ.game.logo.startTime -= 6001;
		dao(YY_Game.GAME_CAIDAN);
	}
}
