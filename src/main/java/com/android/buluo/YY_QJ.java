/*
 * Holds the static state every screen shares: the drawing paint and canvas, screen and design
 * sizes, the scale factor, sound switches and the one game instance.
 */
package com.android.buluo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class YY_QJ {

	public static Paint paint;
	public static Canvas canvas;// 画板画布
	public static Bitmap bmp_canvas;

	public static int run_t = 60; // 线程每次运行间隔时间
	public static int fps=0;

	public static YY_yinyue yinyue_k;						//----声音控制类
	public static boolean SF2=true;
	public static boolean SF2_pingpu=false;
	public static int ST_PMW=480; 			//设计的手机屏幕尺寸
	public static int ST_PMH=800;		//
	public static int SJW=0;				//手机屏幕尺寸
	public static int SJH=0;
	public static int GDW=0;				//固定坐标系宽
	public static int GDH=0;
	public static int PMW=0;				//游戏窗口可视尺寸
	public static int PMH=0;
	/**
	 * Multiplier from design coordinates to screen pixels, used by YY_LOGO.sf.
	 */
	public static float SF=0; 			//坐标缩放系数
	public static YQ_juxing ST_wz=new YQ_juxing(); //游戏视图在手机上的位置

	
	public static boolean qiehuan=false;      //判断是不是在切屏
	/**
	 * Created when this class loads, so every screen reaches the same game through it.
	 */
	public static YY_Game game=new YY_Game();
	public static boolean zanting=false; 				//判断是否暂停游戏
	public static boolean yinyue=true; 				//控制背景音乐开关
	public static boolean yinxiao=true;									//控制游戏触屏音效开关

}
