/*
 * Shows story pages that the player swipes between horizontally. The touch handlers store the drag
 * offset pianyi. Each Paint call draws the cover and runs scroll, then draws the pages shifted by
 * page index and offset, a row of page dots and the skip button. After release, scroll snaps short
 * drags back and animates drags past 100 units to the neighbouring page. Swiping left off the last
 * page, or pressing skip, closes the story and frees its images.
 */
package com.android.buluo;

public class YY_juqing {
	//图片
	YQ_image img_fengmian;
	int dq_n;
	int max;
	YQ_image[] img_n;
	int fanye_jiange;
	YQ_image img_fanye;
	int pianyi;
	YQ_anniu an_tiaoguo;
	int s;
	boolean juqing_k;
	boolean chupeng;
	int jl_x;
	int pianyi_jiange;

	public YY_juqing() {
		max=2;
		dq_n=0;
		pianyi=0;
		s=150;
		jl_x=0;
		chupeng=false;
		pianyi_jiange=100;
		fanye_jiange=YQ_GJ.sf(60);
		img_n=new YQ_image[max];
		juqing_k=false;
	}

	public void loading(int i) {
		juqing_k=false;
	}

	public void shifang() {
		if(img_fengmian != null) {
			img_fengmian.shifang();
		}
		if(img_fanye != null) {
			img_fanye.shifang();
		}
		for(int i=0; i < max; i++) {
			img_n[i].shifang();
		}
	}

	public void chushi() {
		for(int i=0; i < max; i++) {
			img_n[i].weizhi((YY_QJ.PMW/2)+(YY_QJ.PMW*i), YY_QJ.PMH/2, 1, 1);
		}
		dq_n=0;
	}

	public void move() {
	}

	public void Paint() {
		int i;
		img_fengmian.xianshi();
		scroll();
		// 翻过最后一页时 scroll 已关掉剧情、释放了图片
		if(!juqing_k) {
			return;
		}
		for(i=0; i < max; i++) {
			// Page i sits (i - dq_n) screen widths from centre, plus the drag offset. With dq_n 1
			// and no drag, page 1 is centred and page 0 sits at -PMW/2.
			img_n[i].weizhi(((((i*YY_QJ.PMW)+(YY_QJ.PMW/2))-(dq_n*YY_QJ.PMW))+pianyi), (YY_QJ.PMH/2), 1, 1);
			img_n[i].xianshi();
		}
		for(i=0; i < max; i++) {
			// The dots form a centred row spaced fanye_jiange apart; frame 0 marks the current
			// page and frame 1 marks the others.
			img_fanye.weizhi((YY_QJ.PMW/2)-((fanye_jiange*(max-1))/2)+(fanye_jiange*i), (YY_QJ.PMH-img_fanye.img_h), 1, 0);
			if(i == dq_n) {
				img_fanye.zhen_n(0);
			} else {
				img_fanye.zhen_n(1);
			}
			img_fanye.xianshi();
		}
		an_tiaoguo.xianshi();
	}

	private void scroll() {
		if(!chupeng) {
			if(pianyi > pianyi_jiange) {
				if(dq_n > 0) {
					// The offset moves 150 per frame. On the first page it slides back instead,
					// and once within ±100 the else branch zeroes it.
					pianyi+=s;
					if(pianyi >= YY_QJ.PMW) {
						pianyi=0;
						dq_n--;
					}
				} else {
					pianyi-=s;
				}
			} else if(pianyi < (-pianyi_jiange)) {
				if(dq_n < max-1) {
					pianyi-=s;
					if(pianyi <= (-YY_QJ.PMW)) {
						pianyi=0;
						dq_n++;
					}
				} else {
					juqing_k=false;
					shifang();
				}
			} else {
				pianyi=0;
			}
		}
	}

	public void cp_anxia(int x, int y) {
		// A drag can start only while no page animation is running.
		if(pianyi == 0) {
			chupeng=true;
			jl_x=x;
		}
		an_tiaoguo.cp_anxia(x, y);
	}

	public void cp_tuodong(int x, int y) {
		if(chupeng) {
			pianyi=x-jl_x;
		}
		an_tiaoguo.cp_tuodong(x, y);
	}

	public void cp_fangkai(int x, int y) {
		if(chupeng) {
			chupeng=false;
			pianyi=x-jl_x;
		}
		if(an_tiaoguo.cp_fangkai(x, y)) {
			juqing_k=false;
			shifang();
		}
	}

	public int SF_jdz(int value){
		if(value < 0) {
			return -value;
		}
		return value;
	}
}
