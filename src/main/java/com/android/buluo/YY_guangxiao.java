/*
 * Runs a screen-wide particle effect. loading picks a particle style from YY_Game.GAME, clears old
 * particles through shifang and loads that style's two images. move is called once per frame: it
 * spawns a particle on every fourth call and shifts each particle by its stored velocity, dropping
 * any that leave the screen. Paint draws each particle with img_1 or img_2, chosen by the image
 * index stored for it. Positions and velocities sit in two parallel vectors that share indexes.
 */
package com.android.buluo;

import android.graphics.Region;

import java.util.Random;
import java.util.Vector;

public class YY_guangxiao {
	Random rand;
	/**
	 * Counts move calls since the last spawn and is compared with lizi_t_max (3), so one particle
	 * spawns every four calls.
	 */
	int lizi_t;
	//自动开关
	private boolean enabled=true;
	//位置
	Vector<YQ_dian> v_lizi_wz;
	//图片序号与速度
	Vector<YQ_juxing> v_lizi_sx;
	int lizi_t_max;
	//图片
	YQ_image img_1;
	YQ_image img_2;

	/**
	 * Particle style: 0 rises from below the screen and 1 falls from above. Any other value, such
	 * as the 99 set for games 101 and 102, loads no images and spawns nothing.
	 */
	int lizi_ys;

	public YY_guangxiao() {
		v_lizi_wz=new Vector<YQ_dian>();
		v_lizi_sx=new Vector<YQ_juxing>();
		lizi_t=0;
		lizi_t_max=3;
		lizi_ys=0;
		rand=new Random();
	}
	public void loading(){
		switch (YY_Game.GAME) {
			case 101:
				lizi_ys=99;
				break;
			case 102:
				lizi_ys=99;
				break;
			default:
				lizi_ys=0;
				break;
			}
		shifang();
		if (enabled) {
			switch(lizi_ys) {
				case 0:
					img_1 = new YQ_image(YQ_image.bitmap(R.drawable.texiao_1, true));
					img_2 = new YQ_image(YQ_image.bitmap(R.drawable.texiao_2, true));
					break;
				case 1:
					img_1 = new YQ_image(YQ_image.bitmap(R.drawable.texiao_3, true));
					img_2 = new YQ_image(YQ_image.bitmap(R.drawable.texiao_3, true));
					break;
			}
		}
	}
	public void shifang(){
		v_lizi_wz.removeAllElements();
		v_lizi_sx.removeAllElements();
		if(img_1 != null) {
			img_1.shifang();
		}
		if(img_2 != null){
			img_2.shifang();
		}
	}
	public void shengcheng(){
		switch(this.lizi_ys) {
			case 0:
				// Spawns one image height below the bottom edge, which is just inside the removal
				// bound in move, and rises at 5 to 15 per frame because yp is negated.
				int x = HQ_suiji(0, YY_QJ.PMW);
				int y = YY_QJ.PMH +img_1.img_h ;
				int imageIndex=HQ_suiji(0, 1);
				int xp=HQ_suiji(-10, 10);
				int yp=-HQ_suiji(5, 15);
				//加点坐标
				v_lizi_wz.addElement(new YQ_dian(x, y));
				//加速度
				v_lizi_sx.addElement(new YQ_juxing(imageIndex, xp, yp, 0));
				break;
			case 1:
				x = HQ_suiji(0, YY_QJ.PMW);
				// Mirrors case 0: the particle starts one image height above the top and falls at
				// 10 to 20 per frame.
				y = -img_1.img_h;
				imageIndex = HQ_suiji(0, 1);
				xp = HQ_suiji(-10, 10);
				yp = HQ_suiji(10, 20);
				v_lizi_wz.addElement(new YQ_dian(x, y));
				v_lizi_sx.addElement(new YQ_juxing(imageIndex, xp, yp, 0));
				break;
		}
	}
	public void move(){
		if(this.enabled && img_1 != null) {
			lizi_t++;
			if(lizi_t > lizi_t_max){
				lizi_t = 0;
				shengcheng();
			}
			// Walks backwards so that removing entry i does not shift entries not yet visited.
			// Both vectors are always removed from together, which keeps their indexes paired.
			for (int i = v_lizi_wz.size()-1; i >=0; i--) {
				//按速度移动(y为横向速度, w为纵向速度)
				v_lizi_wz.elementAt(i).x += v_lizi_sx.elementAt(i).y;
				v_lizi_wz.elementAt(i).y += v_lizi_sx.elementAt(i).w;
				if(v_lizi_wz.elementAt(i).x < -img_1.img_w || v_lizi_wz.elementAt(i).x > YY_QJ.PMW + img_1.img_w) {
					v_lizi_wz.remove(i);
					v_lizi_sx.remove(i);
				}else if(v_lizi_wz.elementAt(i).y < -img_1.img_h || v_lizi_wz.elementAt(i).y > YY_QJ.PMH + img_1.img_h) {
					v_lizi_wz.remove(i);
					v_lizi_sx.remove(i);
				}
			}
		}
	}
	public void Paint(){
		if(this.enabled && img_1 != null){
			for (int i = 0; i < v_lizi_sx.size(); i++) {
				// The index comes from HQ_suiji(0, 1), so only 0 and 1 occur.
				if (v_lizi_sx.elementAt(i).x == 0) {
					img_1.xianshi(v_lizi_wz.elementAt(i).x, v_lizi_wz.elementAt(i).y, 1, 1);
				} else if (v_lizi_sx.elementAt(i).x == 1) {
					img_2.xianshi(v_lizi_wz.elementAt(i).x, v_lizi_wz.elementAt(i).y, 1, 1);
				}
			}
		}
	}
	public void HZ_jx(int rgb) {
		// ORing in 0xff000000 forces full alpha, so 0x336699 fills opaquely. The clip is replaced
		// by the screen rectangle first so that earlier clipping cannot cut the fill.
		YY_QJ.paint.setColor(0xff000000 | rgb);
		YY_QJ.canvas.clipRect(0.0f, 0.0f, YY_QJ.ST_wz.w, YY_QJ.ST_wz.h, Region.Op.REPLACE);
		YY_QJ.canvas.drawRect(0.0f, 0.0f, YY_QJ.ST_wz.w, YY_QJ.ST_wz.h, YY_QJ.paint);
	}
	public long HQ_xtsj(){
		return System.currentTimeMillis();
	}
	public int sf(int num){
		return (int)(num*YY_QJ.SF);
	}
	public int HQ_suiji(int min,int max) {
		// With range = max-min+1, the remainder lies in -(range-1)..range-1, and its absolute
		// value lies in 0..range-1. For example, HQ_suiji(-10, 10) has range 21, gives 0..20, and
		// then -10..10 after adding min.
		return SF_jdz(rand.nextInt()%((max+1)-min)) + min;
	}
	public int SF_jdz(int value){
		if(value < 0) {
			return -value;
		}
		return value;
	}
}
