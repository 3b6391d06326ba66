/*
 * Checks that the 480x800 design image is scaled to fit the real screen with its aspect ratio
 * kept, centred with black bars, and that screen touches map back to design coordinates.
 */
package com.android.buluo;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 任何屏幕：480x800 的设计画面等比放进屏幕居中，触摸点换回设计坐标。 */
public class PingMuTest extends YouXiCeShi {

	@Test
	@Config(qualifiers = "w720dp-h1280dp-mdpi", shadows = ZhuJi.BiaoMian.class)
	public void gaoPingAnKuanFangDaShangXiaLiuHeibian() {
		assertEquals(480, YY_QJ.PMW);
		assertEquals(800, YY_QJ.PMH);
		// A 720x1280 screen gives scale 1.5, an image of 720x1200, and 80 spare rows split as 40
		// above and 40 below.
		assertEquals(40, YY_QJ.ST_wz.y); // 720x1200，上下各 40
		assertEquals(720, YY_QJ.ST_wz.w);
		dao_caidan();
		zj.huodong.game.myDraw();
		ZhuJi.HuaBu hb = (ZhuJi.HuaBu) zj.huodong.game.getHolder();
		// The top bar is black; screen (360, 640) maps to design (240, 400).
		assertEquals(0xff000000, hb.bmp.getPixel(360, 20));
		assertEquals(0xff1e3a4a, hb.bmp.getPixel(360, 640)); // 设计 (240,400) 的主菜单底色
		// Traced: (360 / 1.5, (1000 - 40) / 1.5) = (240, 640).
		zj.tap(360, 1000); // 设计 (240,640)：开始
		assertEquals(8, YY_QJ.game.caidan.JD);
	}

	@Test
	@Config(qualifiers = "w800dp-h600dp-mdpi")
	public void kuanPingAnGaoSuoXiaoZuoYouLiuBian() {
		// An 800x600 screen gives scale 0.75, an image of 360x600, and 440 spare columns split as
		// 220 per side.
		assertEquals(220, YY_QJ.ST_wz.x); // 360x600，左右各 220
		assertEquals(360, YY_QJ.ST_wz.w);
		dao_caidan();
		// Traced: ((400 - 220) / 0.75, 480 / 0.75) = (240, 640).
		zj.tap(400, 480); // 设计 (240,640)：开始
		assertEquals(8, YY_QJ.game.caidan.JD);
	}
}
