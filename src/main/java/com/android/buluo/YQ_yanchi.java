/*
 * Frame counter whose move returns true once every t_max+1 calls, then restarts; the second move
 * uses a caller-given interval.
 */
package com.android.buluo;

public class YQ_yanchi {
	int t=0;
	int t_max=0;
	public YQ_yanchi(){
		t=0;
		t_max=0;
	}
	public YQ_yanchi(int t_max){
		t=0;
		this.t_max=t_max;
	}
	public boolean move(){    // 默认停一会后
		boolean b=false;
		if(t>=t_max){
			t=0;
			b=true;
		}else{
			t++;
		}
		return b;
	}
	public boolean move(int t_max){   // 自己设置停的间隔
		boolean b=false;
		if(t>=t_max){
			t=0;
			b=true;
		}else{
			t++;
		}
		return b;
	}
}
