/*
 * Hosts the Activity like a device would and is the single route for input and output. BiaoMian
 * and HuaBu give the view a bitmap surface whose finished frames are copied and counted, so
 * screenshots and xiayizhen only see complete frames. Input goes straight to the view or Activity,
 * and baogao prints toasts, dialogs, intents and finishing once each. zhixing turns script lines
 * into these calls and waits two frame periods after each.
 */
package com.android.buluo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/**
 * 宿主：Robolectric 像手机那样建起 Activity_Main，给 View_game 一个画面，
 * 把触摸、按键、对话框按钮交给游戏，并打印画布之外显示的东西。
 */
public class ZhuJi {

	/** 宿主的屏幕：SurfaceView 的 holder 画到一张屏幕大小的位图上。 */
	@Implements(SurfaceView.class)
	public static class BiaoMian extends ShadowSurfaceView {
		/**
		 * One holder per shadowed view, returned by every getHolder call.
		 */
		final HuaBu huabu = new HuaBu();

		@Override
		@Implementation
		protected SurfaceHolder getHolder() {
			return huabu;
		}
	}

	public static class HuaBu extends ShadowSurfaceView.FakeSurfaceHolder {
		Bitmap bmp;
		/** 最近画完的一帧 YY_QJ.bmp_canvas，截图用它，不会截到画了一半的帧。 */
		Bitmap zhen;
		int zhen_shu;

		@Override
		public Canvas lockCanvas() {
			// Created on the first lock at full screen size SJW x SJH, then reused.
			if (bmp == null) {
				bmp = Bitmap.createBitmap(YY_QJ.SJW, YY_QJ.SJH, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(bmp);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			// Copies the design canvas under the lock, so readers never see a half-drawn frame;
			// the counter lets waiters count frames.
			zhen = YY_QJ.bmp_canvas.copy(Bitmap.Config.ARGB_8888, false);
			zhen_shu++;
		}

		synchronized Bitmap zuixin() {
			return zhen;
		}

		/** 等游戏线程从现在起再画完两帧（最多 10 秒），返回最新的一帧。 */
		Bitmap xiayizhen() {
			int n;
			synchronized (this) {
				// Waits for two more posts after the baseline: the first may belong to a frame
				// already in progress, so only the second was drawn entirely after the call; up to
				// 1000 x 10 ms.
				n = zhen_shu;
			}
			for (int i = 0; i < 1000; i++) {
				synchronized (this) {
					if (zhen_shu >= n + 2) {
						return zhen;
					}
				}
				sleep(10);
			}
			throw new AssertionError("game thread drew no frame");
		}
	}

	ActivityController<Activity_Main> kongzhiqi;
	Activity_Main huodong;
	HuaBu huabu;
	MediaPlayer yinyue;
	private int toast_n = 0;
	private AlertDialog duihuakuang;
	private boolean jieshule = false;

	/** 像系统那样启动：create、start、resume。 */
	void qidong() {
		// Every media source reports 1000 ms so MediaPlayer can prepare; the listener keeps the
		// last player created as yinyue.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> yinyue = mp);
		kongzhiqi = Robolectric.buildActivity(Activity_Main.class).create().start().resume();
		huodong = kongzhiqi.get();
		baogao();
	}

	/** 像系统那样给 View_game 一个画面：它的线程从此自己 move、绘制。 */
	void huamian() {
		huabu = (HuaBu) huodong.game.getHolder();
		// Iterates over a copy because callbacks may change the list while being called.
		for (SurfaceHolder.Callback cb : new ArrayList<SurfaceHolder.Callback>(huabu.getCallbacks())) {
			cb.surfaceCreated(huabu);
		}
		// The size is reported after creation, in the order the system uses.
		huabu.emitSurfaceChanged(PixelFormat.RGBA_8888, YY_QJ.SJW, YY_QJ.SJH);
		baogao();
	}

	void jieshu() {
		if (huabu != null) {
			for (SurfaceHolder.Callback cb : new ArrayList<SurfaceHolder.Callback>(huabu.getCallbacks())) {
				cb.surfaceDestroyed(huabu);
			}
			// Waits three frame periods so the game thread sees the destroyed surface and exits
			// before lifecycle teardown.
			sleep(3 * YY_QJ.run_t);
		}
		kongzhiqi.pause().stop().destroy();
		baogao();
	}

	/** 等 ms 毫秒，其间主线程处理消息、对话框和提示。 */
	void dengdai(long ms) {
		long jieshu_t = System.currentTimeMillis() + ms;
		// The do-while idles at least once, even for 0 ms.
		do {
			shadowOf(Looper.getMainLooper()).idle();
			baogao();
			sleep(10);
		} while (System.currentTimeMillis() < jieshu_t);
	}

	/** 最多等 ms 毫秒，直到游戏到了 GAME 界面，再等切屏打开。 */
	boolean dengdai_jiemian(int jiemian, long ms) {
		long jieshu_t = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < jieshu_t) {
			dengdai(50);
			if (YY_Game.GAME == jiemian) {
				// 1500 ms more so the screen transition finishes.
				dengdai(1500);
				return true;
			}
		}
		return false;
	}

	void chumo(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Down time equals event time and meta state is 0.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		huodong.game.onTouchEvent(e);
		e.recycle();
	}

	void tap(int x, int y) {
		chumo(MotionEvent.ACTION_DOWN, x, y);
		chumo(MotionEvent.ACTION_UP, x, y);
	}

	void drag(int x1, int y1, int x2, int y2) {
		chumo(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			chumo(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			// Each of the 10 steps waits one frame period so the game thread sees the finger move.
			dengdai(YY_QJ.run_t);
		}
		chumo(MotionEvent.ACTION_UP, x2, y2);
	}

	void anjian(int keyCode) {
		huodong.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	void duihua(int anniu) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Throws instead of clicking nothing, so a script step reports the error.
		if (d == null || !d.isShowing()) {
			throw new IllegalStateException("no dialog is showing");
		}
		d.getButton(anniu).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void jietu(String mingzi) throws Exception {
		File f = new File("target/shots/" + mingzi + ".png");
		f.getParentFile().mkdirs();
		// Prefers the last finished frame and falls back to the live canvas when there is no
		// surface or no frame yet.
		Bitmap b = huabu != null && huabu.zuixin() != null ? huabu.zuixin() : YY_QJ.bmp_canvas;
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shuchu("shot: " + f.getPath());
	}

	/** 打印画布之外显示的东西：提示、对话框、启动的 Intent、结束的 Activity。 */
	void baogao() {
		// Printed only when the toast count has grown, so each toast appears once.
		if (ShadowToast.shownToastCount() > toast_n) {
			toast_n = ShadowToast.shownToastCount();
			shuchu("toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog is remembered so each one is printed once.
		if (d != null && d != duihuakuang && d.isShowing()) {
			duihuakuang = d;
			shuchu("dialog: " + shadowOf(d).getMessage());
		}
		if (huodong != null) {
			// getNextStartedActivity takes the intent off the queue, so each intent is printed
			// once.
			Intent it = shadowOf(huodong).getNextStartedActivity();
			if (it != null) {
				shuchu("intent: " + it.getAction() + " " + it.getData());
			}
			if (!jieshule && huodong.isFinishing()) {
				jieshule = true;
				shuchu("activity: finishing");
			}
		}
	}

	void shuchu(String s) {
		System.out.println(s);
	}

	/** 执行一行输入；不认识的行报告行号后跳过。 */
	void zhixing(int hang, String s) throws Exception {
		// Splits on runs of whitespace; a missing argument or a bad number throws a
		// RuntimeException that the catch below turns into a skip.
		String[] c = s.trim().split("\\s+");
		try {
			switch (c[0]) {
			case "wait": dengdai(Long.parseLong(c[1])); break;
			case "tap": tap(Integer.parseInt(c[1]), Integer.parseInt(c[2])); break;
			case "drag": drag(Integer.parseInt(c[1]), Integer.parseInt(c[2]), Integer.parseInt(c[3]), Integer.parseInt(c[4])); break;
			case "key":
				if (!c[1].equals("back") && !c[1].equals("menu")) throw new IllegalArgumentException(c[1]);
				anjian(c[1].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU);
				break;
			case "dialog":
				if (!c[1].equals("ok") && !c[1].equals("cancel")) throw new IllegalArgumentException(c[1]);
				duihua(c[1].equals("ok") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
				break;
			case "pause": kongzhiqi.pause(); break;
			case "resume": kongzhiqi.resume(); break;
			case "shot": jietu(c[1]); break;
			default: throw new IllegalArgumentException("unknown step");
			}
		} catch (RuntimeException e) {
			// Only RuntimeExceptions are skipped; a checked exception from writing a screenshot
			// propagates and stops the run.
			shuchu("line " + hang + ": '" + s.trim() + "' skipped (" + e + ")");
		}
		// Two frame periods run after every line, including skipped ones.
		dengdai(2 * YY_QJ.run_t);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see it.
			Thread.currentThread().interrupt();
		}
	}
}
