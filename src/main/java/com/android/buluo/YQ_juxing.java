/*
 * Holds an integer rectangle (x, y, w, h) that can be copied, moved, tested for overlap and drawn
 * as a red outline on the shared canvas; HZ_jxk splits the outline into four lines, each drawn by
 * HZ_xd under its own clip.
 */
package com.android.buluo;

import android.graphics.Region;

public class YQ_juxing {
	int x=0;
	int y=0;
	int w=0;
	int h=0;
	public YQ_juxing(){}
	public YQ_juxing(int x, int y, int w, int h){
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
	}
	public YQ_juxing(YQ_juxing jx){
		fuzhi(jx);
	}
	public void fuzhi(YQ_juxing a){
		this.x=a.x;
		this.y=a.y;
		this.w=a.w;
		this.h=a.h;
	}
	public void fuzhi(int x, int y, int w, int h){
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
	}
	public void fuzhi_xy(int x, int y){
		this.x=x;
		this.y=y;
	}
	/**
	 * The test is inclusive, so boxes that only share an edge count as overlapping, e.g.
	 * (0,0,10,10) and (10,0,5,5) since 0+10>=10.
	 */
	public boolean panduan(YQ_juxing a){
		if(x<=(a.x+a.w)&&(x+w)>=a.x&&y<=(a.y+a.h)&&(y+h)>=a.y){
			return true;
		}
		return false;
	}
	public boolean panduan(int x, int y, int w, int h){
		if(this.x<=(x+w)&&(this.x+this.w)>=x&&this.y<=(y+h)&&(this.y+this.h)>=y){
			return true;
		}
		return false;
	}
	public void xianshi(){
		HZ_jxk(0xff0000, x, y, w, h);
	}
	/**
	 * Edges end at x+w-1 and y+h-1, so a 10-wide box covers columns 0..9.
	 */
	public void HZ_jxk(int RGB, int x, int y, int w, int h){
		HZ_xd(RGB, x, y, x+w-1, y);
		HZ_xd(RGB, x, y, x, y+h-1);
		HZ_xd(RGB, x+w-1, y, x+w-1, y+h-1);
		HZ_xd(RGB, x, y+h-1, x+w-1, y+h-1);
	}
	public void HZ_xd(int RGB, int x1, int y1, int x2, int y2){
		YY_QJ.paint.setColor(RGB|0xff000000);
		int xb=(x1>x2)?x2:x1;
		int yb=(y1>y2)?y2:y1;
		int wb=SF_jdz(x1-x2)+1;
		int hb=SF_jdz(y1-y2)+1;
		// The clip is replaced, not intersected, with the line's own box, so earlier clips are
		// ignored and later drawing inherits this one.
		YY_QJ.canvas.clipRect(xb, yb, xb+wb, yb+hb,Region.Op.REPLACE);
		YY_QJ.canvas.drawLine(x1, y1, x2, y2, YY_QJ.paint);
	}
	public int SF_jdz(int a){
		return (a<0)?-a:a;
	}
}
