/*
 * Runs the game on its own frame thread rather than stepping frames by hand. It starts the
 * Activity and hands the view a surface, then either waits for the main menu and saves one
 * screenshot, or runs the script file named by the shuru property one line at a time. It ends by
 * destroying the surface and the Activity.
 */
package com.android.buluo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * 启动器：mvn -B test -Dtest=QiDong [-Dshuru=输入文件]，截图写到 target/shots/。
 * 输入文件一行一步：wait ms / tap x y / drag x1 y1 x2 y2 / key back|menu / dialog ok|cancel /
 * pause / resume / shot 名字；坐标是屏幕像素，# 开头的行是注释。没有文件时等过 logo 到主菜单截一张图。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = ZhuJi.BiaoMian.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QiDong {

	@Test
	public void yunxing() throws Exception {
		ZhuJi zj = new ZhuJi();
		zj.qidong();
		zj.huamian();
		// An empty property means no script was given.
		String shuru = System.getProperty("shuru", "");
		if (shuru.isEmpty()) {
			zj.dengdai_jiemian(YY_Game.GAME_CAIDAN, 30000);
			zj.jietu("zhucaidan");
		} else {
			List<String> hang = Files.readAllLines(new File(shuru).toPath(), StandardCharsets.UTF_8);
			for (int i = 0; i < hang.size(); i++) {
				String s = hang.get(i).trim();
				// Blank lines and lines starting with # are skipped; the 1-based line number is
				// passed so errors name their line.
				if (!s.isEmpty() && !s.startsWith("#")) {
					zj.zhixing(i + 1, s);
				}
			}
		}
		// Tears down so the game thread stops before the test ends.
		zj.jieshu();
	}
}
