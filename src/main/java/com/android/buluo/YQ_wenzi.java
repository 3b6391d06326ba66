/*
 * Lays out and draws a string in equal cells measured from one sample glyph, on one line or
 * wrapped at a set number of characters per line. The constructor measures the cells; danhangzishu
 * and weizhi recompute the box size and its top-left corner from the anchor point, and xianshi
 * draws inside that box with the shared paint and canvas.
 */
package com.android.buluo;

import android.graphics.Rect;
import android.graphics.Region;

public class YQ_wenzi {
	String str=""; // 当前字符串
	YQ_juxing wz=new YQ_juxing();// 字符串占用的区域
	int wz_x=0,wz_y=0;  // 字符串坐标，定点，中点，低点0，1，2
	YQ_dian chushi_wz=new YQ_dian(); // 字符串坐标，xy
	int RGB=0;  // 文字的颜色
	int daxiao=0;   // 显示的大小，不是分辩率
	int max=0;   // 字符串的长度
	YQ_juxing dan=new YQ_juxing(); // 单个字符所占的区域
	int danhangzishu=0; // 字符串的显示格式，大于0为限制每行几个字，0为不限制，在一行中显示
	public YQ_wenzi(String s,int RGB,int daxiao){
		this.str=s;
		this.RGB=RGB;
		this.daxiao=daxiao;
		// 根据str的长度及字符显示的大小计算出占用的区域
		chushihua();
	}
	private void chushihua(){
		max=str.length();
		YY_QJ.paint.setTextSize(daxiao);
		Rect rect=new Rect();
		// Every character uses the bounds of this one glyph at the current text size.
		YY_QJ.paint.getTextBounds("单",0, 1, rect);
		dan.w=rect.width();
		dan.h=rect.height();
		wz.w=dan.w*max;
		wz.h=dan.h;
	}
	// 设置每行显示几个字
	// 从左到右，从上到下
	public void danhangzishu(int n){
		if(n==0){
			TS_LOG.TX("文字:"+str, "显示行数为0");
			return;
		}else{
			danhangzishu=n;
		}
		if(max<=danhangzishu){
			wz.w=dan.w*max;
			wz.h=dan.h*1;
		}else{
			// Line count rounds up: 10 characters at 4 per line gives 10/4+1=3; 8 characters gives
			// 3, then 2 because 8%4==0.
			int hangshu=max/danhangzishu+1;
			if(max%danhangzishu==0){
				hangshu--;
			}
			wz.w=dan.w*danhangzishu;
			wz.h=dan.h*hangshu;
		}
		// The box size changed, so the anchored corner is recomputed.
		xianshi_wz();
	}
	// 设置坐标
	public void weizhi(int x, int y, int wz_x, int wz_y){
		this.wz_x=wz_x;
		this.wz_y=wz_y;
		chushi_wz.x=x;
		chushi_wz.y=y;
		xianshi_wz();
	}
	private void xianshi_wz(){
		int b_x=0,b_y=0;
		if(wz_x==0){
			b_x=chushi_wz.x;
		}else if(wz_x==1){
			b_x=chushi_wz.x-wz.w/2;
		}else if(wz_x==2){
			b_x=chushi_wz.x-wz.w;
		}else{
			TS_LOG.TX("文字:"+str, "wz_x值错误");
		}
		if(wz_y==0){
			b_y=chushi_wz.y;
		}else if(wz_y==1){
			b_y=chushi_wz.y-wz.h/2;
		}else if(wz_y==2){
			b_y=chushi_wz.y-wz.h;
		}else{
			TS_LOG.TX("文字:"+str, "wz_y值错误");
		}
		wz.fuzhi_xy(b_x, b_y);
	}
	public void xianshi(){
		xianshizifuchuan();
	}
	private void xianshizifuchuan(){
		YY_QJ.paint.setTextSize(daxiao);
		YY_QJ.paint.setColor(RGB|0xff000000);
		// Glyphs wider than the measured cells are cut off by this clip.
		YY_QJ.canvas.clipRect(wz.x, wz.y, wz.x+wz.w, wz.y+wz.h,Region.Op.REPLACE);
		if(danhangzishu==0){
			for(int i=0;i<max;i++){
				// drawText places by baseline, so it sits dan.h-2 below the box top.
				YY_QJ.canvas.drawText(String.valueOf(str.charAt(i)),
					wz.x+dan.w*i , wz.y+dan.h-2, YY_QJ.paint);
			}
		}else{
			//从左到右，从上到下
			for(int i=0;i<max;i++){
				// Character i goes to column i%danhangzishu, row i/danhangzishu; index 5 at 4 per
				// line lands at column 1, row 1.
				YY_QJ.canvas.drawText(String.valueOf(str.charAt(i)),
						wz.x+dan.w*(i%danhangzishu) , wz.y+dan.h-2+dan.h*(i/danhangzishu), YY_QJ.paint);
			}
		}
	}
	
}
