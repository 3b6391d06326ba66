/*
 * Drives a two-step tutorial overlay. loading loads the hand pointer and the first instruction
 * image and parks Paint in state 9. Paint, called each frame, waits there until
 * YY_QJ.game.neirong.damen.damenkaiqi is true. In state 0 it draws the instruction and slides the
 * hand along a line from the avatar's centre to a fixed point. In state 1 it shows the second
 * image until yanchi.move() is true again, which clears _k.
 */
package com.android.buluo;

public class YY_jiaoxue {

	YQ_image img_shuoming;

	YQ_dian wz=new YQ_dian();
	int dianji;
	//区域
	YQ_juxing quyu;
	YQ_yanchi yanchi;
	YQ_image img_xiaoshou;
	int JD;
	/**
	 * Set true by loading and cleared only when the second instruction finishes.
	 */
	boolean _k;


	public YY_jiaoxue() {

		dianji=0;
		_k=false;
		quyu=new YQ_juxing();
		yanchi=new YQ_yanchi(80);
	}

	public void loading() {
		img_xiaoshou = new YQ_image(YQ_image.bitmap(R.drawable.jiaoxue_xiaoshou, true));
		img_shuoming=new YQ_image(YQ_image.bitmap(R.drawable.jiaoxue1, true));
		_k=true;
		JD=9;
	}

	public void shifang() {
		if (img_xiaoshou != null) {
			img_xiaoshou.shifang();
			img_xiaoshou= null;
		}
		if (img_shuoming != null) {
			img_shuoming.shifang();
			img_shuoming= null;
		}
	}

	public void move() {
	}

	public void Paint() {
		switch(JD) {
		case 9:
			if(YY_QJ.game.neirong.damen.damenkaiqi) {
				JD=0;
			}
			break;
		case 0:
			img_shuoming.xianshi(YQ_GJ.sf(90), YQ_GJ.sf(45), 0, 0);
			// maxProgress is the number of unit steps along the line's longer axis. dianji
			// advances 10 per frame and wraps to 0 there, so the hand keeps looping from the
			// avatar to the target.
			int maxProgress=HQ_xdxs(
				YY_QJ.game.neirong.img_touxiang.img_cj.x+(YY_QJ.game.neirong.img_touxiang.img_cj.w/2), YY_QJ.game.neirong.img_touxiang.img_cj.y+(YY_QJ.game.neirong.img_touxiang.img_cj.h/2), YQ_GJ.sf(150), YQ_GJ.sf(280));
			dianji+=10;
			if(dianji >= maxProgress) {
				dianji=0;
			}
			HQ_xdzbd(YY_QJ.game.neirong.img_touxiang.img_cj.x+(YY_QJ.game.neirong.img_touxiang.img_cj.w/2), YY_QJ.game.neirong.img_touxiang.img_cj.y+(YY_QJ.game.neirong.img_touxiang.img_cj.h/2),
				YQ_GJ.sf(150), YQ_GJ.sf(280), dianji);
			img_xiaoshou.xianshi(wz.x-YQ_GJ.sf(14), wz.y-YQ_GJ.sf(14));
			// The same yanchi object times both states. The old image is freed before its
			// replacement is loaded.
			if(yanchi.move()) {
				JD=1;
				img_shuoming.shifang();
				img_shuoming=new YQ_image(YQ_image.bitmap(R.drawable.jiaoxue2, true));
			}
			break;
		case 1:
			img_shuoming.xianshi(YQ_GJ.sf(55), YQ_GJ.sf(560), 0, 0);
			if(yanchi.move()) {
				_k=false;
			}
			break;
		default:
		}
	}

	/**
	 * Stores in wz the point n unit steps from (x1,y1) toward (x2,y2), stepping 1 along the longer
	 * axis and the slope along the other; the return value is always 0. Example, (0,0) to
	 * (100,50): slope 0.5, max 100, and n 40 gives (40,20). When n exceeds the distance, wz keeps
	 * its old value.
	 */
	public int HQ_xdzbd(int x1, int y1, int x2, int y2, int n) {
		int lineLen=HQ_jl(x1, y1, x2, y2);
		if(lineLen >= n && n >= 0) {
			// This is float division, so when x2 equals x1 the slope is infinite. That takes the
			// else branch with stepX 0, giving a vertical path.
			float slope=SF_jdz((y2-(float)y1)/(x2-x1));
			float stepX;
			float stepY;
			float max;
			if(slope <= 1.0f) {
				stepX=1.0f;
				stepY=slope;
				max=SF_jdz(x2-x1);
			} else {
				stepX=1.0f/slope;
				stepY=1.0f;
				max=SF_jdz(y2-y1);
			}
			if(n > max) {
				System.out.println("个数超过了两点的最大个数");
			} else {
				if(x2 < x1) {
					stepX*=-1.0f;
				}
				if(y2 < y1) {
					stepY*=-1.0f;
				}
				float curX= x1;
				float curY= y1;
				curX+=n*stepX;
				curY+=n*stepY;
				// Adding 0.5 before the cast rounds non-negative coordinates to the nearest pixel.
				wz.x=(int)(curX+0.5d);
				wz.y=(int)(curY+0.5d);
			}
		}
		return 0;
	}

	public int HQ_xdxs(int x1, int y1, int x2, int y2) {
		float slope=SF_jdz((y2-(float)y1)/(x2-x1));
		if(slope <= 1.0f) {
			return SF_jdz(x2-x1);
		}
		return SF_jdz(y2-y1);
	}

	public int HQ_jl(int x1, int y1, int x2, int y2) {
		return SF_kpf(((x1-x2)*(x1-x2))+((y1-y2)*(y1-y2)));
	}

	/**
	 * Integer square root by Newton's iteration from a guess of 2, stopping once the estimate no
	 * longer falls. For 100 the guesses go 26, 14, 10, 10, and 10 is returned.
	 */
	public int SF_kpf(int value) {
		if(value <= 0) {
			return 0;
		}
		int lastResult=2;
		int result=0;
		for(int i=0; i < 25; i++) {
			lastResult=((value/lastResult)+lastResult)/2;
			if(result > lastResult || i == 0) {
				result=lastResult;
			} else {
				return result;
			}
		}
		return lastResult;
	}

	public int SF_jdz(int value){
		if(value < 0) {
			return -value;
		}
		return value;
	}

	public float SF_jdz(float value)
	{
		if (value < 0.0F) {
			return -value;
		}
		return value;
	}

	public double SF_jdz(double dvalue){
		if(dvalue < 0.0d) {
			return -dvalue;
		}
		return dvalue;
	}
}
