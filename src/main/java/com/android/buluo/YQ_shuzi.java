/*
 * Draws a non-negative integer as a row of digit frames from one ten-frame image, anchored by x
 * and y; SF_ws gives the digit count and SF_szfj each digit.
 */
package com.android.buluo;

public class YQ_shuzi {
	YQ_image img;
	public YQ_shuzi(int img_ID){
		img=new YQ_image(YQ_image.bitmap(img_ID, false), 10 ,true, false);
		img.zhen_suofang();
	}
	//max:带显示的数字
	//x,y：数字要显示的位置
	// wz_x,wz_y=0,1,2:坐标为控件图片的定点，中心，地点
	public void xianshi(int max , int x, int y, int wz_x, int wz_y){
		int ws=0,q_x=x,q_y=y;
		if(max<0){
			max=0;
			TS_LOG.TX("数字显示", "显示数值小于0");
		}
		ws=SF_ws(max);
		if(wz_x==0){
			q_x=x;
		}else if(wz_x==1){
			// Centres the whole row, e.g. 3 digits 20 wide shift left by 30.
			q_x=x-img.img_cj.w*ws/2;
		}else if(wz_x==2){
			q_x=x-img.img_cj.w*ws;
		}
		if(wz_y==0){
			q_y=y;
		}else if(wz_y==1){
			q_y=y-img.img_cj.h/2;
		}else if(wz_y==2){
			q_y=y-img.img_cj.h;
		}
		
		//循环从高位到低位，取出相应的数字帧画出
		int n=ws;
		for(int i=0;i<ws;i++){
			// n counts down from ws, so the highest digit is drawn first at the left.
			img.zhen_n(SF_szfj(max, n));
			img.xianshi(q_x+img.img_cj.w*i, q_y);
			n=n-1;
		}
	}
	//num：要一个数
	//p：第几位上取值
	public int SF_szfj(int num, int p){
		// Digit p counts from 1 at the units: num=407, p=2 gives (407%100)/10 = 0.
		return (num%(SF_cf(10,p-1)*10))/SF_cf(10,p-1);
	}
	//求一个数的n次幕的数值
	public int SF_cf(int a, int n){
		int max=1;
		if(n==0){
			max=1;
		}else{
			max=a;
			for(int i=1;i<n;i++){
				max=max*a;
			}
		}
		return max;
	}
	//某个数的位数
	public int SF_ws(int max){
		int ws=1;
		while(max>=10){
			ws++;
			max=max/10;
		}
		return ws;
	}
}
