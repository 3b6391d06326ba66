/*
 * Checks startup on the real game thread: the window is fullscreen, the first logo switches to the
 * second after three seconds, the menu follows on its own, and looping music starts.
 */
package com.android.buluo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 启动：全屏，logo1 三秒后换 logo2，六秒后加载进主菜单，音乐开着就循环放。 */
public class QiDongTest extends YouXiCeShi {

	@Test
	@Config(shadows = ZhuJi.BiaoMian.class)
	public void quanpingLogoLiangzhangHouZhucaidanYinyueXunhuan() {
		// The fullscreen flag must be set in the window attributes.
		assertNotEquals(0, zj.huodong.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		zj.huamian();
		// The first drawn frame creates the logo object, so startTime can be set after it.
		zj.huabu.xiayizhen();
		YY_LOGO logo = YY_QJ.game.logo;
		// Resetting the start to now shows the first logo; moving it back 3.5 seconds shows the
		// second while the game is still on the logo screen.
		logo.startTime = System.currentTimeMillis();
		assertEquals(0xff2050a0, zj.huabu.xiayizhen().getPixel(100, 400)); // logo1
		logo.startTime = System.currentTimeMillis() - 3500; // 计时拨过 3 秒
		assertEquals(0xffa05020, zj.huabu.xiayizhen().getPixel(100, 400)); // logo2
		assertEquals(YY_Game.GAME_LOGO, YY_Game.GAME);

		// The real thread must reach the menu within 20 seconds after the six-second timer.
		assertTrue(zj.dengdai_jiemian(YY_Game.GAME_CAIDAN, 20000)); // 6 秒到了自己进主菜单
		assertNotNull(YY_QJ.game.caidan);
		assertTrue(zj.yinyue.isPlaying());
		assertTrue(zj.yinyue.isLooping());
		assertEquals(R.raw.music, shadowOf(zj.yinyue).getSourceResId());
	}
}
