/*
 * Runs a five-page swipeable help screen: touch handlers set a drag offset, and each Paint lets
 * gundong finish a page turn or snap back, then draws the pages and a row of page dots.
 */
package com.android.buluo;

public class YY_bangzhu {
	int max=5;
	int currentIndex=0;  //当前索引
	int pianyi=0; //偏移量，表明滚动位置
	int scrollStep=150; // 滚动的步长
	int pressX=0;
	boolean chupeng=false; //判断是否触屏
	int pianyi_jiange=100;
	int fanye_jiange=YQ_GJ.sf(60);


	
	YQ_image img_fengmian;
	YQ_image[] img_n =new YQ_image[max];
	YQ_image img_fanye;
	
	// 加载资源的方法
	public void loading() 
	{
		// Scales the design values to screen pixels in place; fanye_jiange was already scaled when
		// the object was built.
		scrollStep=YQ_GJ.sf(scrollStep); 
		pianyi_jiange=YQ_GJ.sf(pianyi_jiange);
		img_fengmian = new YQ_image(YQ_image.bitmap(R.drawable.bangzhu_jiemian,true));
		img_fanye = new YQ_image(YQ_image.bitmap(R.drawable.bangzhu_fanye,false),2,true,false);
		img_fanye.zhen_suofang();
		img_n[0] = new YQ_image(YQ_image.bitmap(R.drawable.bangzhu_1,true));
		img_n[1] = new YQ_image(YQ_image.bitmap(R.drawable.bangzhu_2,true));
		img_n[2] = new YQ_image(YQ_image.bitmap(R.drawable.bangzhu_3,true));
		img_n[3] = new YQ_image(YQ_image.bitmap(R.drawable.bangzhu_4,true));
		img_n[4] = new YQ_image(YQ_image.bitmap(R.drawable.bangzhu_5,true));
		
		chushi();

	}

	// 释放资源
	public void shifang() {
		img_fengmian.shifang();
		img_fanye.shifang();
		for (int i=0;i<max;i++) {
			img_n[i].shifang();
		}
		
	}
	
    public void chushi() {
		for (int i=0;i<max;i++) {
			img_n[i].weizhi(YY_QJ.PMW/2+i*YY_QJ.PMW,YY_QJ.PMH/2,
					1,1);	
		}
		currentIndex=0; 
	}

	public void move() {

	}

	// 绘制帮助页面和翻页指示
	public void Paint()
	{
		YY_QJ.game.gj.HZ_jx(0);
		img_fengmian.xianshi();
		gundong();
		for (int i=0;i<max;i++) {
			img_n[i].weizhi(YY_QJ.PMW/2+i*YY_QJ.PMW-currentIndex*YY_QJ.PMW+pianyi, YY_QJ.PMH/2,
			1,1);
			img_n[i].xianshi();
		}
		for (int i=0;i<max;i++) {
			// Centres the dot row: with five dots the first sits two spacings left of the middle.
			img_fanye.weizhi(YY_QJ.PMW/2-((max-1)*fanye_jiange/2)+i*fanye_jiange, YY_QJ.PMH-img_fanye.img_h,1,0);
			if(i==currentIndex) {
				img_fanye.zhen_n(0);
		    }
			else{
				img_fanye.zhen_n(1);
			}
		    img_fanye.xianshi();
		}
	}

	/**
	 * After release, an offset past pianyi_jiange grows by scrollStep until it reaches a screen
	 * width, then resets and shifts currentIndex; at the first or last page it shrinks back
	 * instead, and within the threshold it snaps to 0. With PMW 480, step 150 and threshold 100,
	 * release at 200 on index 1 gives 350, then 500, so the offset resets and index 0 shows.
	 */
	private void gundong() {			
        if(chupeng==false) {
        	if(pianyi>pianyi_jiange) {
				if(currentIndex>0) {
					pianyi=pianyi+scrollStep;
					if(pianyi>=YY_QJ.PMW) {
						pianyi=0;
						currentIndex--;
					}
				} else {
					pianyi=pianyi-scrollStep;
				}
			}
			else if(pianyi<-pianyi_jiange) {
				if(currentIndex<max-1) {
					pianyi=pianyi-scrollStep;
					if(pianyi<=-YY_QJ.PMW) {
						pianyi=0;
						currentIndex++;
					}
				} else {
					pianyi=pianyi+scrollStep;
				}
			} 
			else {
				pianyi=0;
			}
		}
	}

	public int SF_jdz(int a)
	{
		return a<0?-a:a;
	}
	
	public void cp_anxia(int X, int Y) {
		// A drag starts only when the pages are at rest.
		if(pianyi==0) {
			chupeng=true;
			pressX=X;
		}
	}

	public void cp_tuodong(int X, int Y) {
		if(chupeng) {
			pianyi=X-pressX;
		}
	}

	public void cp_fangkai(int X, int Y) {
		if(chupeng) {
		chupeng=false;
		pianyi=X-pressX;
		}
	}
}
