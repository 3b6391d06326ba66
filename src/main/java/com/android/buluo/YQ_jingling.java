/*
 * Draws one frame of a sprite sheet laid out as wz_h columns by wz_z rows, with frames numbered
 * from 1 in row order. jingling_wz holds the on-screen position and the size of one cell.
 * jingling_pz is that rectangle adjusted by the offsets from pz_pianyi and is refreshed only by
 * move. Each Paint call first picks a jitter offset, then clips to the cell and shifts the sheet
 * so the chosen frame shows.
 */
package com.android.buluo;

import android.graphics.Bitmap;

import java.util.Random;

public class YQ_jingling {
	
	int ID = 0;								//精灵ID
	
	YQ_image jingling_img;						//精灵图片
	private int jingling_heng = 0;			//精灵图片横向帧数量
	private int jingling_zong = 0;			//精灵图片纵向帧数量
	private int jingling_zhen_max = 0;		//精灵终帧数
	private int jingling_zhen = 0;			//精灵当前帧数 
	YQ_juxing jingling_wz;						//精灵位置
	YQ_juxing jingling_pz;						//精灵配置
	private YQ_juxing jingling_pz_py;			//配置偏移
	private YQ_dian jingling_doudong;			//精灵抖动坐标
	private boolean doudong = false;
	
	Random rand = new Random();
	
	//传入图片ID
	public YQ_jingling(int id, int wz_h, int wz_z) {
		jingling_wz = new YQ_juxing();
		jingling_pz = new YQ_juxing();
		jingling_pz_py = new YQ_juxing();
		jingling_doudong = new YQ_dian();
		
		// The sheet goes to YQ_image with wz_h frames across, so zhen_suofang scales it by a
		// whole-pixel cell width; cell height is then the scaled height divided by wz_z.
		jingling_img = new YQ_image(YQ_image.bitmap(id, false), wz_h, true, false);
		jingling_img.zhen_suofang();
		jingling_heng = wz_h;
		jingling_zong = wz_z;
		jingling_zhen_max = wz_h * wz_z;
		jingling_wz.fuzhi(0, 0, jingling_img.img_w / jingling_heng,
				jingling_img.img_h / jingling_zong);
		jingling_pz.fuzhi(jingling_wz);
	}

	//传入图片
	public YQ_jingling(YQ_image img_, int id, int wz_h, int wz_z) {
		jingling_wz = new YQ_juxing();
		jingling_pz = new YQ_juxing();
		jingling_pz_py = new YQ_juxing();
		jingling_doudong = new YQ_dian();
		
		// Takes only img_'s size and the ID; jingling_img is not assigned here.
		ID = id;
		jingling_heng = wz_h;
		jingling_zong = wz_z;
		jingling_zhen_max = wz_h * wz_z;
		jingling_wz.fuzhi(0, 0, img_.img_w / jingling_heng,
				img_.img_h / jingling_zong);
		jingling_pz.fuzhi(jingling_wz);
	}
	
	//释放（只释放图片）
	public void shifang() {
		if (jingling_img != null) {
			jingling_img.shifang();
		}
	}
	
	/**配置坐标偏移
	 * @param 横坐标偏移
	 * @param 纵坐标偏移
	 * @param 宽度偏移
	 * @param 高度偏移
	 */
	public void pz_pianyi(int px_, int py_, int pw_, int ph_) {
		jingling_pz_py.fuzhi(px_, py_, pw_, ph_);
	}
	
	/**开启抖动
	 * 从下次绘制时生效
	 */
	public void doudongkai() {
		doudong = true;
	}
	
	/**关闭抖动
	 * 从下次绘制时生效
	 */
	public void doudongguan() {
		doudong = false;
	}
	
	//ID
	public int ID()
	{
		return ID;
	}
	
	//活动帧移动
	public void move()
	{
		pz_weizhi();
	}
	
	//设置现在位置
	private void pz_weizhi()
	{
		// Offsets move edges: wz (10,20,32,32) with offsets (4,4,-4,-4) gives (14,24,24,24), so
		// each side moves in by 4 pixels.
		jingling_pz.fuzhi(jingling_wz.x + jingling_pz_py.x, jingling_wz.y + jingling_pz_py.y,
				jingling_wz.w + jingling_pz_py.w - jingling_pz_py.x,
				jingling_wz.h + jingling_pz_py.h - jingling_pz_py.y);
	}
	
	//绘制
	public void Paint() {
		dongdong();
		xianshi_p(jingling_img.bmp(), jingling_wz.x + jingling_doudong.x,
				jingling_wz.y + jingling_doudong.y);
	}
	public void Paint(Bitmap bmp) {
		dongdong();
		xianshi_p(bmp, jingling_wz.x + jingling_doudong.x,
				jingling_wz.y + jingling_doudong.y);
	}

	//显示
	private void xianshi_p(Bitmap bmp, int x, int y) {

		if (bmp == null) {
			TS_LOG.TX("精灵显示图片", "空");
			return;
		}
		// Frames are 1-based: with 4 columns frame 6 is column 1, row 1, so the sheet shifts one
		// cell left and up; jingling_zhen starts at 0, below that range, until zhen is called.
		bmp_xs(bmp, x, y, jingling_wz.w, jingling_wz.h,
				-jingling_wz.w * ((jingling_zhen - 1) % jingling_heng),
				-jingling_wz.h * ((jingling_zhen - 1) / jingling_heng));
	}

	//坐标抖动
	private void dongdong() {
		if (doudong) {
			// While jitter is on, each draw picks a fresh offset of -2 to 2 pixels on each axis.
			jingling_doudong.fuzhi(HQ_suiji(-2, 2), HQ_suiji(-2, 2));
		} else {
			jingling_doudong.fuzhi(0, 0);
		}
	}
	
	//显示位置处理
	public void weizhi(int x, int y, int wz_x, int wz_y) {
		int b_x = 0; // 修正坐标 左起始
		int b_y = 0; // 上起始

		if (wz_x == 0) {
			b_x = x;
		} else if (wz_x == 1) {
			b_x = x - jingling_wz.w / 2;
		} else if (wz_x == 2) {
			b_x = x - jingling_wz.w;
		} else {
			TS_LOG.TX("精灵类", "wz_x值错误");
		}

		if (wz_y == 0) {
			b_y = y;
		} else if (wz_y == 1) {
			b_y = y - jingling_wz.h / 2;
		} else if (wz_y == 2) {
			b_y = y - jingling_wz.h;
		} else {
			TS_LOG.TX("精灵类", "wz_y值错误");
		}

		jingling_wz.fuzhi_xy(b_x, b_y);
	}
	
	/**帧设置 
	 * @param 横坐标
	 * @param 纵坐标
	 */
	public void zhen(int h, int z)
	{
		// Column h and row z both count from 1: h 2, z 2 and 4 columns give frame 6; out-of-range
		// values are logged but still stored.
		int n = h + (z - 1) * jingling_heng;
		if (n > jingling_zhen_max) {
			TS_LOG.TX("精灵类", "当前选择播放帧超过最大帧数");
		} else if (n < 1) {
			TS_LOG.TX("精灵类", "当前选择播放帧小于1");
		}
		jingling_zhen = n;
	}
	
	/**帧设置
	 * 从1到最后一帧
	 * @param 正数帧数
	 */
	public void zhen(int n)
	{
		if (n > jingling_zhen_max) {
			TS_LOG.TX("精灵类", "当前选择播放帧超过最大帧数");
		} else if (n < 1) {
			TS_LOG.TX("精灵类", "当前选择播放帧小于1");
		}
		jingling_zhen = n;
	}
	
	/**图片显示
	 * @param bmp
	 * @param bmp坐标X 显示坐标
	 * @param bmp坐标Y 显示坐标
	 * @param bmpX 显示区域
	 * @param bmpY 显示区域
	 * @param 图片偏移X
	 * @param 图片偏移Y
	 */
	public void bmp_xs(Bitmap bmp, int kx, int ky, int kw, int kh, int w_x,
			int w_y) {
		// REPLACE clips to exactly this cell, dropping any earlier clip.
		YY_QJ.canvas.clipRect(kx, ky, kx + kw, ky + kh,
				android.graphics.Region.Op.REPLACE);
		YY_QJ.canvas.drawBitmap(bmp, w_x + kx, w_y + ky, YY_QJ.paint);
	}
	
	/**随机数
	 * @param q 数域下限
	 * @param z 数域上限
	 * @return
	 */
	public int HQ_suiji(int q, int z) {
		// nextInt can be negative, so the remainder lies between -(z-q) and z-q; its absolute
		// value plus q gives q to z, e.g. for -2 to 2 a remainder of -4 to 4 becomes 0 to 4, then
		// -2 to 2.
		return SF_jdz(rand.nextInt() % (z + 1 - q)) + q;
	}

	/**得到绝对值
	 * @param 变量
	 * @return
	 */
	public int SF_jdz(int number) {
		return number < 0 ? -number : number;
	}
}
