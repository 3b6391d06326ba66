/*
 * Wraps a Bitmap loaded from a raw resource, positions it by alignment and draws it onto the
 * shared YY_QJ.canvas, optionally as one frame of a strip of equal-sized frames. img_cj holds the
 * on-screen position and the size of one frame. Drawing clips the canvas to that rectangle, or to
 * a set display area, and shifts the whole bitmap so the current frame falls inside the clip.
 * donghua advances the frame on each draw when zidong is set, throttled by yanchi once it has been
 * called. The filter, flip, crop and rotate methods return bitmaps built from bmp without
 * replacing it.
 */
package com.android.buluo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.InputStream;

/**
 * 2D图片类
 */

public class YQ_image {

	private Bitmap bmp = null;		// 图片
	
	int img_w = 0;					//图片的宽度
	int img_h = 0;					//图片的高度
	
	/**
	 * Position plus the size of a single frame; alignment and drawing use this, not the full
	 * bitmap size.
	 */
	YQ_juxing img_cj;						// 图片矩形创建
	YQ_juxing img_pz;						// 绘制图片矩形赋值
	
	
	int zhen = 0;					//当前播放的帧
	int zhen_max = 0;				//最大帧数量
	boolean fangxiang = true;		//true横向 false纵向
	boolean zidong = false;			//false手动 true自动

	private boolean xianshiquyu_k = false;	//显示区域开关
	private YQ_juxing xianshiquyu = new YQ_juxing();	//显示区域
	
	private boolean yanchi_k = false;		//延迟工作开关
	private int yanchi = 0;					//延迟时间
	private long yanchi_t = 0;				//延迟时间起始点
	
	//正常初始化
	public YQ_image(Bitmap bm) {
		img_cj = new YQ_juxing();
		img_pz = new YQ_juxing();
		if (bm != null) {
			bmp = bm;
			this.chushihua();
			img_pz.fuzhi(0, 0, img_w, img_h);
			img_cj.fuzhi(0, 0, img_w, img_h);
		} else {
			TS_LOG.TX("YQ_image(Bitmap)", "Bitmap为空");
		}
	}
	
	//带帧的图片初始化
	public YQ_image(Bitmap bm, int zm, boolean fx, boolean zd) {
		img_cj = new YQ_juxing();
		img_pz = new YQ_juxing();
		if (bm != null) {
			bmp = bm;
			this.chushihua();
			// zm must be non-zero: the frame size is the bitmap width (fangxiang true) or height
			// divided by it, so a 160x40 strip with zm 4 gives 40x40 frames.
			zhen_max = zm;
			fangxiang = fx;
			zidong = zd;
			if (fangxiang) {
				img_cj.fuzhi(0, 0, img_w / zhen_max, img_h);
				img_pz.fuzhi(0, 0, img_w / zhen_max, img_h);
			} else {
				img_cj.fuzhi(0, 0, img_w, img_h / zhen_max);
				img_pz.fuzhi(0, 0, img_w, img_h / zhen_max);
			}
		}
		else
		{
			TS_LOG.TX("YQ_image(Bitmap)", "Bitmap为空");
		}
	}
	
	public static Bitmap bitmap(int id, boolean scale)
	{
		return jiazai(id, scale);
	}
	
	/**加载图片 
	 * @param 图片R文件值
	 * @param 屏幕缩放
	 * @return　Bitmap 图片对象
	 */
	private static Bitmap jiazai(int id, boolean scale)
	{
		// Activity_Main.main_Activity must be set before any image is loaded.
		Resources res = Activity_Main.main_Activity.getResources(); 
		Bitmap bmp;
		
		try
		{
			InputStream is = res.openRawResource(id);
			bmp = BitmapFactory.decodeStream(is);	
			is.close();
			
			// Scaled by the global factor YY_QJ.SF; frame strips are loaded unscaled and scaled
			// later by zhen_suofang.
			if (scale) {
				bmp = bmp_sf(bmp, YY_QJ.SF, YY_QJ.SF);
			}
			
			return bmp;
		} catch (Exception e) {
			throw new RuntimeException("图片加载错误_" + id);
		}
	}
	
	 //初始化
	private void chushihua() {
		
		if (bmp != null) {
			img_w = bmp.getWidth();
			img_h = bmp.getHeight();
			img_pz.fuzhi(0, 0, img_w, img_h);
			img_cj.fuzhi(0, 0, img_w, img_h);
		}
		else
		{
			TS_LOG.TX("图片", "为空");
		}
		
		// Also resets both rectangles to the whole bitmap, so callers that need a single-frame
		// rectangle set it after this call.
		zhen = 0;
	}
	
	public void weizhi(int x, int y, int wz_x, int wz_y)
	{
		xianshi_wz(x, y, wz_x, wz_y);
	}
	
	//活动帧移动
	public void move()
	{
		
	}
	
	/**位置坐标显示
	 * @param 显示的位置坐标，最终位置由显示对齐方式计算
	 * @param 横坐标对齐方式，0=左对齐，1=中对齐，2=右对齐
	 * @param 纵坐标对齐方式，0=上对齐，1=中对齐，2=下对齐
	 */
	public void xianshi(int x, int y, int wz_x, int wz_y)
	{
		if (bmp == null) {
			TS_LOG.TX("显示图片1", "空");
			return;
		}
		
		donghua();
		xianshi_wz(x, y, wz_x, wz_y);
		xianshi_p();
	}
	/**位置坐标显示
	 * @param 显示的位置坐标，最终位置由显示对齐方式计算
	 */
	public void xianshi(int x, int y)
	{
		if (bmp == null) {
			TS_LOG.TX("显示图片2", "空");
			return;
		}
		donghua();
		xianshi_wz(x, y, 0, 0);
		xianshi_p();
	}
	/**图片显示
	 * 使用已计算好的位置，可与quse，liangdu等配合使用
	 */
	public void xianshi()
	{
		donghua();
		xianshi_p();
	}
	
	public void xianshi_pz()
	{
		img_pz.xianshi();
	}
	
	public void xianshi_qu()
	{
		img_cj.xianshi();
	}
	
	/**限制图片显示区域
	 * @param 显示左上坐标
	 * @param 显示右下坐标
	 */
	public void xianshiquyu(int x1, int y1, int x2, int y2)
	{
		xianshiquyu_k = true;
		// The switch stays on for all later draws; the rectangle's w and h fields hold the right
		// and bottom coordinates here and go straight to clipRect.
		xianshiquyu.fuzhi(x1, y1, x2, y2);
	}
	
	/**延迟播放帧切换
	 * @param 延迟时间
	 */
	public void yanchi(int t)
	{
		yanchi_k = true;
		yanchi_t = System.currentTimeMillis();
		yanchi = t;
	}
	
	/**图片绘制进度条显示区域
	 * @param n 当前填充程度
	 * @param max N的最大值
	 * @param fx 填充方向 true横向 false纵向
	 */
	public void jindutiao(int n, int max, boolean fx)
	{
		if (fx) {
			if (n >= max) {
				xianshiquyu(img_cj.x, img_cj.y, img_cj.x + img_cj.w, img_cj.y + img_cj.h);
			} else {
				// Horizontal fill grows from the left: with width 100, n 30 and max 100 the right
				// edge is x+30.
				xianshiquyu(img_cj.x, img_cj.y, img_cj.x + (int)(img_cj.w * ((float)n/max)) , img_cj.y + img_cj.h);
			}
		} else {
			if (n >= max) {
				xianshiquyu(img_cj.x, img_cj.y, img_cj.x + img_cj.w, img_cj.y + img_cj.h);
			} else {
				// Vertical fill grows from the bottom: with height 100, n 30 and max 100 the top
				// is y+70; n at or above max shows the whole image.
				xianshiquyu(img_cj.x, img_cj.y + (int)(img_cj.h * (((float)(max - n))/max)), img_cj.x + img_cj.w, img_cj.y + img_cj.h);
			}
		}
	}
	
	//显示位置处理
	private void xianshi_wz(int x, int y, int wz_x, int wz_y)
	{
		int b_x = 0;			//修正坐标 左起始
		int b_y = 0;			//上起始
		
		// Alignment example: x 100, width 40 and wz_x 1 give a left edge of 80; an unknown mode is
		// logged and leaves the coordinate at 0.
		if (wz_x == 0) {
			b_x = x;
		} else if (wz_x == 1) {
			b_x = x - img_cj.w / 2;
		} else if (wz_x == 2) {
			b_x = x - img_cj.w;
		} else {
			TS_LOG.TX("图片", "wz_x值错误");
		}
		
		if (wz_y == 0) {
			b_y = y;
		} else if (wz_y == 1) {
			b_y = y - img_cj.h / 2;
		} else if (wz_y == 2) {
			b_y = y - img_cj.h;
		} else {
			TS_LOG.TX("图片", "wz_y值错误");
		}
		
		img_cj.fuzhi_xy(b_x, b_y);
		img_pz.fuzhi_xy(b_x, b_y);
	}
	//显示
	private void xianshi_p() {
		int x, y, w, h;
		int px, py;
		x = img_cj.x;
		y = img_cj.y;
		w = img_cj.w;
		h = img_cj.h;
		px = 0;
		py = 0; 
		// With frame width 32 and zhen 2 the bitmap is drawn 64 pixels to the left, so its third
		// frame lies inside the clip.
		if (fangxiang) {
			px = -w * zhen;
		} else {
			py = -h * zhen;
		}
		if (xianshiquyu_k) {
			// Region.Op.REPLACE discards any earlier clip, so each draw sets its own clip whatever
			// was drawn before.
			YY_QJ.canvas.clipRect(xianshiquyu.x, xianshiquyu.y, xianshiquyu.w,
					xianshiquyu.h,
					android.graphics.Region.Op.REPLACE);
		} else {
			YY_QJ.canvas.clipRect(x, y, x + w,
					y + h,
					android.graphics.Region.Op.REPLACE);
		}
		YY_QJ.canvas.drawBitmap(bmp, x + px, y + py, YY_QJ.paint);
	}
	
	//帧动画
	private void donghua() {

		if (zidong) {
			// With yanchi set, a frame advances only after more than yanchi milliseconds;
			// otherwise each draw advances one frame, wrapping to 0 at zhen_max.
			if (yanchi_k) {
				if ((System.currentTimeMillis() - yanchi_t) > yanchi) {
					zhen++;
					if (zhen >= zhen_max) {
						zhen = 0;
					}
					yanchi_t = System.currentTimeMillis();
				}
			} else {
				zhen++;
				if (zhen >= zhen_max) {
					zhen = 0;
				}
			}
		}
	}
	
	/**设置帧
	 * @param 确定帧
	 */
	public void zhen_n(int n)
	{
		zhen = n;
	}
	
	/**判断帧动画结束
	 * @return 动画结束
	 */
	public boolean donghuajieshu()
	{
		// True only while the last frame index is current.
		return zhen == zhen_max - 1;
	}
	
	//释放图片
	public void shifang() {
		bmp = null;
	}
	//得到图片
	public Bitmap bmp() {
		return bmp;
	}

	/**画布缩放，旋转显示(滤镜等效果不适用)
	 * @param 角度
	 * @param 缩放X比
	 * @param 缩放Y比
	 */
	public void xianshi_huabu(int ang, float sx, float sy)
	{
		YY_QJ.canvas.save();
		
		// Rotates around the image centre; translating by the scaled minus original centre cancels
		// the scaling's shift, e.g. centre 100 with sx 2 moves 200 back to 100, so the image grows
		// about its centre.
		YY_QJ.canvas.rotate(ang, img_cj.x + img_cj.w / 2, img_cj.y + img_cj.h / 2);
		float x_b = (img_cj.x + img_cj.w / 2) * sx - (img_cj.x + img_cj.w / 2);
		float y_b = (img_cj.y + img_cj.h / 2) * sy - (img_cj.y + img_cj.h / 2);
		YY_QJ.canvas.translate(-x_b, -y_b);
		YY_QJ.canvas.scale(sx, sy);
		
		xianshi();
		
		// restore undoes the rotate, translate and scale so later drawing is unaffected.
		YY_QJ.canvas.restore();
	}
	
	/**得到缩放图片
	 * @param　bmp
	 * @param　x
	 * @param　y
	 */
	public static Bitmap bmp_sf(Bitmap bmp, float x, float y)
	{
	// Returns the same instance when both factors are 1.
	if (x != 1.0f || y != 1.0f) {
		Matrix matrix = new Matrix();
		matrix.postScale(x,y); 
		bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	}
	
	return bmp;
	}
	
	/**帧图片缩放
	 * 需先加载图片信息
	 */
	public void zhen_suofang()
	{
		if (YY_QJ.SF == 1.0f) {
			return;
		}
		if (bmp == null) {
			TS_LOG.TX("图片帧数缩放", "bmp为空");
			return;
		}
		if (zhen_max == 0) {
			TS_LOG.TX("图片帧数缩放", "zhen_max=0");
			return;
		}
		int i_1;
		float f_n;
		
		if (fangxiang) {
			// Scales the strip so each frame becomes (int)(w*SF)+1 pixels: frame 40, 4 frames,
			// strip 160 and SF 1.5 give 61 pixels and a factor of 1.525, a 244-pixel strip.
			i_1 = (int)(img_cj.w * YY_QJ.SF) + 1;
			f_n = (float)(i_1 * zhen_max) / img_w;
		} else {
			i_1 = (int)(img_cj.h * YY_QJ.SF) + 1;
			f_n = (float)(i_1 * zhen_max) / img_h;
		}
		
		bmp = bmp_sf(bmp, f_n, f_n);
		
		// chushihua sets both rectangles to the whole bitmap and the frame to 0, so the
		// single-frame size is applied again below.
		this.chushihua();
		
		if (fangxiang) {
			img_cj.fuzhi(0, 0, img_w / zhen_max, img_h);
			img_pz.fuzhi(0, 0, img_w / zhen_max, img_h);
		} else {
			img_cj.fuzhi(0, 0, img_w, img_h / zhen_max);
			img_pz.fuzhi(0, 0, img_w, img_h / zhen_max);
		}
	}
	
	/**得到去色图片	
	* @return Bitmap
	*/
	public Bitmap	quse() {
	int width, height;
	height = bmp.getHeight();
	width = bmp.getWidth();
	Bitmap bmpGrayscale = Bitmap.createBitmap(width, height,
	Bitmap.Config.ARGB_8888);
	Canvas c = new Canvas(bmpGrayscale);
	Paint paint = new Paint();
	ColorMatrix cm = new ColorMatrix();
	// Saturation 0 yields a grayscale copy of the same size.
	cm.setSaturation(0);
	ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	paint.setColorFilter(f);
	c.drawBitmap(bmp, 0, 0, paint);
	return bmpGrayscale;
	}
	
/**得到处理图片	
* @param 亮度值
* @return Bitmap
*/
	public Bitmap liangdu(int zhi) {
	int width, height;
	height = bmp.getHeight();
	width = bmp.getWidth();
	Bitmap bmpLiangdu = Bitmap.createBitmap(width, height,
	Bitmap.Config.ARGB_8888);
	Canvas c = new Canvas(bmpLiangdu);
	Paint paint = new Paint();
	ColorMatrix cm = new ColorMatrix();
	// Adds zhi to red, green and blue and keeps alpha; the buttons pass -80 for a darker pressed
	// image.
	float[] array = { 1, 0, 0, 0, zhi, 0, 1, 0, 0, zhi, 0, 0, 
	1, 0, zhi, 0, 0, 0, 1, 0 };
	cm.set(array);
	ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
	paint.setColorFilter(f);
	c.drawBitmap(bmp, 0, 0, paint);
	return bmpLiangdu;
	}	
	
	/**得到镜像图片	
	* @param 镜像方向ｔｒｕｅ = 横向  ｆａｌｓ = 竖向 
	* @return Bitmap
	*/
		public Bitmap jingxiang(boolean k) {
		int width, height;
		Bitmap newb;
		width=bmp.getWidth();
		height=bmp.getHeight();
		newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(newb);
		Matrix m = new Matrix();
		if (k == false) {
		/* 镜像垂直翻转 */
		m.postScale(1, -1);   
		} else {
		/* 镜像水平翻转 */
		m.postScale(-1, 1);   
		}
		// A scale of -1 on one axis mirrors the image; the result is copied into an ARGB_8888
		// bitmap of the same size.
		Bitmap new2 = Bitmap.createBitmap(bmp, 0 ,0,width, height, m, true);
		c.drawBitmap(new2, new Rect(0, 0, new2.getWidth(), new2.getHeight()), new Rect(0, 0, width , height), null); 
		return newb;
		}
		
		/**得到裁剪图片	
		* @param 左上顶点坐标
		* @param 右下底点坐标 
		* @return Bitmap
		*/
			public Bitmap caijian(int x0, int y0, int x1, int y1) {
			int width, height;
			Bitmap newb;
			width=x1 - x0;
			height=y1 - y0;
			// x1 and y1 are the exclusive corner; drawing bmp at -x0,-y0 copies that region, and
			// createBitmap rejects a width or height of 0 or less.
			newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(newb);
			Paint paint = new Paint();
			c.drawBitmap(bmp, -x0, -y0, paint);
			return newb;
			}	
			
			/**
		     * 旋转<x角度>
		     */
		    public Bitmap xuanzhuan(int x)
		    {
		    	Bitmap newb = bmp;
		    	// An angle of 0 returns bmp itself; other angles give a copy sized to the rotated
		    	// bounds, so 90 degrees swaps width and height.
		    	if (x != 0) {
		    		Matrix m = new Matrix();
		    		m.setRotate(x, (float)bmp.getWidth() / 2, (float)bmp.getHeight() / 2);
		    		newb = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
		    	}
		    	return newb;
		    }
		    
		    
	
}
