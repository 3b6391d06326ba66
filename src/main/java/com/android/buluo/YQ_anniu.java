/*
 * Implements a touch button drawn from two YQ_image states: kind 0 shows a darkened copy shifted 2
 * pixels down while pressed, and kind 1 flips between two images on each completed tap. A touch
 * goes through cp_anxia on press, cp_tuodong while dragging and cp_fangkai on release, with
 * zuoyong carrying the pressed state between them. Only cp_fangkai reports a click. Hit tests use
 * img1's rectangle, which starts at 0,0, so weizhi must place the button before touches are
 * checked.
 */
package com.android.buluo;

public class YQ_anniu {

	int kind = 0;											//按钮类型 0：按下生效 1：弹回生效
	/**
	 * Left, middle and right x of img1's rectangle, with zb_y holding top, middle and bottom;
	 * refreshed each time weizhi runs.
	 */
	int[] zb_x = new int[3];								//按钮按下对齐坐标的
	
	int[] zb_y = new int[3];
	YQ_image img1;
	YQ_image img2;
	boolean img_n;	//true一张 false二张
	boolean zuoyong;		//作用
	
	//一张图片 按下状态为同一张图片调暗
	public YQ_anniu(int id) {
		kind = 0;
		img1 = new YQ_image(YQ_image.bitmap(id, true));
		img2 = new YQ_image(img1.liangdu(-80));
		img1.weizhi(0, 0, 0, 0);
		img2.weizhi(0, 2, 0, 0);
		img_n = true;
	}
	
	//二张图片
	public YQ_anniu(int id_1, int id_2, boolean dfault) {
		kind = 1;
		img1 = new YQ_image(YQ_image.bitmap(id_1, true));
		img2 = new YQ_image(YQ_image.bitmap(id_2, true));
		img1.weizhi(0, 0, 0, 0);
		img2.weizhi(0, 0, 0, 0);
		// dfault picks the image shown first: true shows img1, false shows img2.
		img_n = dfault;
	}
	
	//帧动画图片
	public YQ_anniu(int id, int zhen_max, boolean fangxiang, boolean zidong)
	{
		kind = 0;
		img1 = new YQ_image(YQ_image.bitmap(id, false), zhen_max, fangxiang, zidong);
		img2 = new YQ_image(img1.liangdu(-80), zhen_max, fangxiang, zidong);
		img1.zhen_suofang();
		img2.zhen_suofang();
		img1.weizhi(0, 0, 0, 0);
		img2.weizhi(0, 2, 0, 0);
		img_n = true;
	}
	
	//图片延迟
	public void yanchi(int t)
	{
		img1.yanchi(t);
		img2.yanchi(t);
	}
	
	//图片位置
	public void weizhi(int x, int y, int wz_x, int wz_y) {
		switch (kind) {
		case 0:
			img1.weizhi(x, y, wz_x, wz_y);
			img2.weizhi(x, y + 2, wz_x, wz_y);
			break;
		case 1:
			img1.weizhi(x, y, wz_x, wz_y);
			img2.weizhi(x, y, wz_x, wz_y);
			break;
		}
		zuobiaojuzhenshuzhi();
	}
	
	//坐标值数组赋值
	private void zuobiaojuzhenshuzhi() {
		zb_x[0] = img1.img_cj.x;
		zb_x[1] = img1.img_cj.x + img1.img_cj.w / 2;
		zb_x[2] = img1.img_cj.x + img1.img_cj.w;

		zb_y[0] = img1.img_cj.y;
		zb_y[1] = img1.img_cj.y + img1.img_cj.h / 2;
		zb_y[2] = img1.img_cj.y + img1.img_cj.h;
	}

	//图片显示
	public void xianshi() {
		if (img_n) {
			img1.xianshi();
		} else {
			img2.xianshi();
		}
	}

	//按键点击检查
	public void cp_anxia(int x, int y) {
		// The touch point is passed as a 1x1 area to img1's rectangle check; kind 1 keeps its
		// image until release.
		if (img1.img_cj.panduan(x, y, 1, 1)) {
			zuoyong = true;
			switch (kind) {
			case 0:
				img_n = false;
				break;
			case 1:
				break;
			}
		}
	}

	//拖动出按钮范围时取消
	public void cp_tuodong(int x, int y) {
		if (!zuoyong) {
			return;
		}
		if (!img1.img_cj.panduan(x, y, 1, 1)) {
			zuoyong = false;
			switch (kind) {
			case 0:
				img_n = true;
				break;
			case 1:
				break;
			}
		}
	}
	
	//用于按键弹回
	public boolean cp_fangkai(int x, int y) {
		boolean ret = false;
		if (zuoyong && img1.img_cj.panduan(x, y, 1, 1)) {
			// Reached only when the press began on the button and the release is still inside it,
			// since a drag out has already cleared zuoyong; kind 1 then swaps its shown image.
			YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_anjian);
			zuoyong = false;
			ret = true;
			switch (kind) {
			case 0:
				img_n = true;
				break;
			case 1:
				img_n = !img_n;
				break;
			}
		}
		return ret;
	}
	
}
