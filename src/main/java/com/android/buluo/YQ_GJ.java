/*
 * Collects helpers for a 2D game. They cover date strings, random numbers, color packing, drawing
 * on a shared canvas, collision tests, integer math, angles and polar coordinates, sorting, and
 * points on a circle. Every drawing method sets a fully opaque color on YY_QJ.paint and replaces
 * the clip with the shape's own bounds before drawing. No clip from an earlier call carries over.
 * Pol and Rec return one value and leave the others in the static fields M_r, M_x and M_y, so
 * callers must read those before the next call. Distance checks go through the integer square root
 * SF_kpf and the absolute value SF_jdz.
 */
package com.android.buluo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Region;

import java.text.SimpleDateFormat;
import java.util.Random;

public class YQ_GJ {
	/**
	 * Static results shared by every instance: Pol writes the radius here, and Rec writes both
	 * Cartesian coordinates into M_x and M_y.
	 */
	public static double M_r;
	public static double M_x;
	public static double M_y;
	boolean huoqu,tupian,huizhi,pengzhuang,suanfa,panduan,shujujiegou,wenjiancaozuo,duxiecaozuo,yinyue,texiao;
	/**
	 * One generator per instance, used by HQ_suiji.
	 */
	Random rand=new Random();
	
	/**
	 * Sets each of the eleven flags to true.
	 */
	public void mulu(){
		huoqu=true;
		tupian=true;
		huizhi=true;
		pengzhuang=true;
		suanfa=true;
		panduan=true;
		shujujiegou=true;
		wenjiancaozuo=true;
		duxiecaozuo=true;
		yinyue=true;
		texiao=true;	
	}

	/**
	 * Scales a size by YY_QJ.SF and truncates the result, except when the factor is exactly 1; for
	 * example, SF=1.5 and x=10 give 15.
	 */
	public static int sf(int x){
		if(YY_QJ.SF!=1){
			x=(int)(x*YY_QJ.SF);
		}
		return x;
	}
/*----------------------------------获取---------------------------------------*/	
	@SuppressLint("SimpleDateFormat")
	public String HQ_xtrq(){
		// Formats today's date as year-month-day and passes it to TS_LOG.TX along with a label
		// before returning it.
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd"); 
		String date=sDateFormat.format(new java.util.Date()); 	
		TS_LOG.TX("系统日期", date);
		return date;
	}
	
	@SuppressLint("SimpleDateFormat")
	public String HQ_xtsj(){
		// The pattern "hh" gives hours on a 12-hour clock, so the string has no AM/PM marker.
		SimpleDateFormat sDateFormat=new SimpleDateFormat("hh:mm:ss"); 
		String date=sDateFormat.format(new java.util.Date()); 	
		TS_LOG.TX("系统时间", date);
		return date;
	}
	
	/**
	 * Gives a value from m to n inclusive: the signed remainder is made non-negative and then
	 * shifted. For m=3 and n=7, the modulus is 5, the remainder after SF_jdz is 0..4, and the
	 * result is 3..7.
	 */
	public int HQ_suiji(int m,int n){
		return SF_jdz(rand.nextInt()%(n+1-m))+m;
	}
	
	public void HQ_neicun(){
		// Prints the free heap memory reported by the runtime in bytes; nothing is returned.
		long ll=Runtime.getRuntime().freeMemory();
	    System.out.println(ll);
	}

	/**
	 * Walks n unit steps from (x1,y1) toward (x2,y2) along the longer axis and returns the rounded
	 * x or y of that point. For (0,0) to (10,5) with n=4, k=0.5, so the step is 1 in x and 0.5 in
	 * y, giving x=4 and y=2. It returns 0 when n is negative, when n exceeds the integer distance,
	 * or when str is neither x nor y.
	 */
	public int HQ_xdzbd(String str,int x1,int y1,int x2,int y2,int n){
		if(HQ_jl(x1, y1, x2, y2)<n || n<0 ){
			return 0;
		}else{
			float k=SF_jdz((float)(y2-y1)/(x2-x1));
			float gx,gy,t;
			if(k<=1){
				gx=1;gy=1*k;
				t=SF_jdz(x2-x1);
			}else{
				gx=1/k;gy=1;
				t=SF_jdz(y2-y1);
			}
			if(n>t){
				System.out.println("个数超过了两点的最大个数");
				return 0;
				}else{
					float kxLY=x1,kyLY=y1;
					// k was taken as an absolute value, so the step signs are restored here from
					// the direction of travel.
					if(x2<x1)gx=-1*gx;
					if(y2<y1)gy=-1*gy;
					kxLY=kxLY+n*gx;
					kyLY=kyLY+n*gy;
					if("x".equals(str) || "X".equals(str)){
						return (int)(kxLY+0.5);
					}else if("y".equals(str) || "Y".equals(str)){
						return (int)(kyLY+0.5);
					}else{
						System.out.println("String输入错误只能输入x或y");
						return 0;
					}
				}
		}
	
		
	}
	
	/**
	 * Counts the unit steps HQ_xdzbd can take between the points, which is the length along the
	 * longer axis.
	 */
	public int HQ_xdxs(int x1,int y1,int x2,int y2){
		float k=SF_jdz((float)(y2-y1)/(x2-x1));
		if(k<=1){
			return SF_jdz(x2-x1);
		}
		return SF_jdz(y2-y1);
	}
	/**
	 * Rounds the Euclidean distance through the integer square root, so (0,0) to (3,5) gives
	 * SF_kpf(34)=5.
	 */
	public int HQ_jl(int x1,int y1,int x2,int y2){
		return SF_kpf((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
	}
	/**
	 * Drops the alpha byte and splits the color into red, green and blue from 0 to 255; for
	 * example, 0x123456 gives {0x12,0x34,0x56}.
	 */
	public int[] HQ_R_G_B(int yanse){
	    	int ks = 0xffffff;
	    	yanse = ks & yanse;
	    	int hong=0xff0000 & yanse;
	    	int lv=0xff00 & yanse;
	    	int lan=0xff & yanse;
	    	int []a={hong>>16,lv>>8,lan};
	    	return a;
	}
	/**
	 * The mask b ends up as 0xffff0000, and ANDing it with red<<16 keeps only red. Green and blue
	 * are then ORed in, so {1,2,3} becomes 0x010203 with no alpha. Any invalid input gives white.
	 */
	public int HQ_RGB(int[] a){
		if(a==null || a.length!=3 || a[0]<0 || a[0]>255 || a[1]<0 || a[1]>255 || a[2]<0 || a[2]>255)return 0xffffff;
    	int gaoqing=0xff00;
    	gaoqing=gaoqing<<12;
    	int rx=0xff000000;
    	int ry=0x00ff0000;
    	int b=gaoqing | rx | ry;
    	b=b & (a[0]<<16);
    	b=b | (a[1]<<8);
    	b=b | a[2];
    	return b;
	}
	/**
	 * Same packing as the array form, taking the three channels as separate arguments.
	 */
	public int HQ_RGB(int xx,int xz,int xl){
		if(xx<0 || xx>255 || xz<0 || xz>255 || xl<0 || xl>255)return 0xffffff;
		int gaoqing=0xff00;
    	gaoqing=gaoqing<<12;
    	int rx=0xff000000;
    	int ry=0x00ff0000;
    	int b=gaoqing | rx | ry;
		b=b & (xx<<16);
    	b=b | (xz<<8);
    	b=b | xl;
    	return b;
	}
 	/**
 	 * Returns step x of n on a gradient between two colors, with each channel moved by x times its
 	 * difference divided by n and truncated. From 0x000000 to 0x0000ff with n=4 and x=1, blue is
 	 * (int)63.75=63. It returns 0 when n<=0 or x>n.
 	 */
 	public int HQ_RGB_jb16(int rgb,int rgb2,int n,int x){
		if(n<=0 || x>n) return 0;
 		int[] rgbso=HQ_R_G_B(rgb);
 		int[] rgbso2=HQ_R_G_B(rgb2);
 		double wx = ((double)(rgbso2[0]-rgbso[0])/n);
 		double wy = ((double)(rgbso2[1]-rgbso[1])/n);
 		double wz = ((double)(rgbso2[2]-rgbso[2])/n);
 		return HQ_RGB(rgbso[0]+(int)(x*wx),rgbso[1]+(int)(x*wy),rgbso[2]+(int)(x*wz));
	}
	
	public int STR_INT(String a){
		// Integer.parseInt throws NumberFormatException on text that is not an integer.
		return Integer.parseInt(a);
	}

	
/*----------------------------绘制------------------------------*/
	public  void bmp_xs(Bitmap bm,int x,int y,int w,int h,int offx,int offy){
		// Clips to the w×h window at (x,y) and draws the bitmap shifted by offx and offy inside
		// it, so only that window of the image shows.
		YY_QJ.canvas.clipRect(x, y, x+w, y+h, Region.Op.REPLACE);
		YY_QJ.canvas.drawBitmap(bm, x+offx, y+offy, YY_QJ.paint);
	}
	public  void bmp_xs(Bitmap bm,int x,int y){
		YY_QJ.canvas.clipRect(x, y, x+bm.getWidth(), y+bm.getHeight(), Region.Op.REPLACE);
		YY_QJ.canvas.drawBitmap(bm, x, y, YY_QJ.paint);
	}

	public  void HZ_d(int RGB,int x,int y){
		// ORing in 0xff000000 forces full opacity whatever alpha RGB carries.
		YY_QJ.paint.setColor(0xff000000|RGB);
		YY_QJ.canvas.clipRect(x, y, x+1, y+1, Region.Op.REPLACE);
		YY_QJ.canvas.drawPoint(x, y, YY_QJ.paint);
	}

	public void HZ_xd(int RGB,int sx,int sy,int ex,int ey){
		YY_QJ.paint.setColor(0xff000000|RGB);
		int kx,ky,kw,kh;
		if(sx>ex)kx=ex;
		else kx=sx;
		if(sy>ey)ky=ey;
		else ky=sy;
		// The +1 makes the clip include both endpoints; a horizontal line still gets a clip one
		// pixel tall.
		kw=SF_jdz(sx-ex)+1;
		kh=SF_jdz(sy-ey)+1;
		YY_QJ.canvas.clipRect(kx, ky, kx+kw, ky+kh, Region.Op.REPLACE);
		YY_QJ.canvas.drawLine(sx,sy,ex,ey, YY_QJ.paint);
	}

	 public void HZ_jx(int RGB,int x,int y,int w,int h){
		 YY_QJ.paint.setColor(0xff000000|RGB);
		 YY_QJ.canvas.clipRect(x,y,x+w,y+h,Region.Op.REPLACE);
		 YY_QJ.canvas.drawRect(x,y,x+w,y+h, YY_QJ.paint);
	}
	 
	 public void HZ_jx(int RGB){
		   YY_QJ.paint.setColor(0xff000000|RGB);
		   // Clips to the full YY_QJ.PMW by YY_QJ.PMH area and fills it, clearing the screen to
		   // one color.
		   YY_QJ.canvas.clipRect(0, 0, YY_QJ.PMW, YY_QJ.PMH,Region.Op.REPLACE);
		   YY_QJ.canvas.drawRect(0, 0,YY_QJ.PMW, YY_QJ.PMH, YY_QJ.paint);
	  }
	 
	/**
	 * Draws four one-pixel lines whose far edges sit at x+w-1 and y+h-1, so the outline covers
	 * exactly w×h pixels.
	 */
	public void HZ_jxk(int RGB,int x,int y,int w,int h){
		HZ_xd(RGB,x,y,x+w-1,y);
		HZ_xd(RGB,x,y,x,y+h-1);
		HZ_xd(RGB,x+w-1,y,x+w-1,y+h-1);
		HZ_xd(RGB,x,y+h-1,x+w-1,y+h-1);
	}
	
    public void HZ_yjjx(int RGB,int x,int y,int w,int h,int xAngle,int yAngle){
    	//圆角矩形
    	YY_QJ.paint.setColor(0xff000000|RGB);
    	YY_QJ.canvas.clipRect(x, y, x+w, y+h, Region.Op.REPLACE);
    	RectF rect = new RectF(x,y,x+w,y+h);
    	// xAngle and yAngle are the corner radii on each axis.
    	YY_QJ.canvas.drawRoundRect(rect, xAngle, yAngle, YY_QJ.paint);
    }

	 
	public void HZ_y(int RGB,int x,int y,int radius){
		YY_QJ.paint.setColor(0xff000000|RGB);
		// Clips to the circle's bounding square plus one pixel on each side, from x-radius-1 to
		// x+radius+1.
		YY_QJ.canvas.clipRect(x-radius-1, y-radius-1, x-radius-1+radius*2+2, y-radius-1+radius*2+2, Region.Op.REPLACE);
		YY_QJ.canvas.drawCircle(x, y, radius,YY_QJ.paint);
	}

	/**
	 * jiaodu1 is the start angle and jiaodu2 is the sweep, not an end angle. Passing true for
	 * useCenter joins the arc to the center, so a filled pie slice is drawn.
	 */
	public void HZ_hx(int RGB,int x,int y,int r,int jiaodu1,int jiaodu2){
		YY_QJ.paint.setColor(0xff000000|RGB);
		YY_QJ.canvas.clipRect(x-r-1, y-r-1, x-r-1+r*2+2, y-r-1+r*2+2, Region.Op.REPLACE);
        //创建包含圆弧的矩形
        RectF re=new RectF(x-r,y-r,x-r+r*2,y-r+r*2);
        //绘制圆弧（弧是从3点钟开始算起的）
        YY_QJ.canvas.drawArc(re,jiaodu1,jiaodu2,true, YY_QJ.paint);	
	}

	/*-----------------------------碰撞------------------------------*/
	public boolean PZ_x(int x1,int w1,int x2,int w2){//是否在x2的内部
		// Both ends are strict, so a span touching the edge of the outer span does not count as
		// inside.
		return x1>x2 && x1+w1<x2+w2;
	}
	
	public boolean PZ_y(int y1,int h1,int y2,int h2){//是否在y2的内部
		return y1>y2 && y1+h1<y2+h2;
	}
	
	public boolean PZ_jx(int x,int y,int w,int h,int rx,int ry,int rw,int rh){
		// Axis-aligned overlap that counts shared edges as a hit.
		return x<=rx+rw && x+w>=rx && y<=ry+rh && y+h>=ry;
	}

	public boolean PZ_y(int x1,int y1,int r1,int x2,int y2,int r2){
		// Compares squared distances to avoid a root; the strict < means circles that only touch
		// do not collide.
		return (x1-x2)*(x1-x2)+(y1-y2)*(y1-y2)<(r1+r2)*(r1+r2);
	}

	/**
	 * Returns true at once if any rectangle corner is within r of the center. Otherwise the center
	 * must lie inside the rectangle's vertical span and within r horizontally of it, or inside its
	 * horizontal span and within r vertically. A center inside the rectangle gives distance 0 and
	 * so a hit.
	 */
	public boolean PZ_jxy(int rx,int ry,int r,int jx,int jy,int w,int h){
	    boolean b=true;

	    //矩形四个角都在圆外时，再判断圆与各边的距离
	    if((
	    		(( (jx-rx)*(jx-rx) + (jy-ry)*(jy-ry) ) > r*r) &&
	    		(( (jx+w-rx)*(jx+w-rx) + (jy-ry)*(jy-ry) ) > r*r) &&
	    		(( (jx-rx)*(jx-rx) + (jy+h-ry)*(jy+h-ry) ) > r*r) &&
	    		(( (jx+w-rx)*(jx+w-rx) + (jy+h-ry)*(jy+h-ry) ) > r*r) )){
	      if( (ry>=jy && ry <=jy+h) ){//直接返回真
	    	  if( ((rx<jx)?(jx-rx):((rx<=jx+w)?0:(rx-jx-w)) )<=r )return b;
	      }
	      if( (rx>=jx && rx <=jx+w) ){//直接返回真
	    	  if( ((ry<jy)?(jy-ry):((ry<=jy+h)?0:(ry-jy-h)) )<=r )return b;
	      }
	      b=false;
	    }

		return b;
	}
	
	public boolean PZ_xd(int line1x1,int line1y1,int line1x2,int line1y2,int line2x1,int line2y1,int line2x2,int line2y2){
		//线段相交：先做包围盒排斥判断，再做跨立判断
        if(max(line1x1,line1x2)>=min(line2x1,line2x2)
        		&& max(line2x1,line2x2)>=min(line1x1,line1x2)
        		&& max(line1y1,line1y2)>=min(line2y1,line2y2)
        		&&max(line2y1,line2y2)>=min(line1y1,line1y2)){
                // Each multiply is a cross product, and a product >= 0 means one segment's
                // endpoints do not lie strictly on opposite sides of the other. Touching or
                // collinear endpoints give 0 and count as crossing.
                if(multiply(line2x1,line2y1,line1x2,line1y2,line1x1,line1y1)*multiply(line1x2,line1y2,line2x2,line2y2,line1x1,line1y1)>=0
                		&& multiply(line1x1,line1y1,line2x2,line2y2,line2x1,line2y1)*multiply(line2x2,line2y2,line1x2,line1y2,line2x1,line2y1)>=0){
                        return true;
                }
        }
        return false;
	}
	
    public int max(int a,int b){ return a>b?a:b;}
    public int min(int a,int b){return a>b?b:a;}
    /**
     * Cross product of (p3-p1, p4-p2) and (p5-p1, p6-p2); it is computed in int and only widened
     * to long on return.
     */
    public long multiply(int p1,int p2,int p3,int p4,int p5,int p6){
         return (p3-p1)*(p6-p2)-(p5-p1)*(p4-p2);
     }
    public boolean PZ_yxd(int x1,int y1,int x2,int y2,int yx_x,int yx_y,int r){
        //yx_x yx_y为圆心 r为半径 x1 y1 x2 y2 为线
                        //当直线的直线的斜率存在并且不为0的时候
                        //竖直的直线 x=x1
                        if(x2==x1){return SF_jdz(x1-yx_x)<=r;}
                        // The two points are treated as a whole line y=kx+b, not a segment, with
                        // b=(x1*y2-x2*y1)/(x1-x2) as the intercept. Putting it into the circle
                        // gives (k²+1)x² + a·x + c = 0, and a non-negative discriminant means the
                        // line meets the circle.
                        double k=(double)(y2-y1)/(x2-x1);
                        double b=(double)(x1*y2-x2*y1)/(x1-x2);
                        double a=2*k*(b-yx_y)-2*yx_x;
                        double a1=pow(k, 2)+1;
                        double c=pow(yx_x, 2)+pow(b-yx_y, 2)-pow(r, 2);
                        double d=pow(a, 2)-4.0*a1*c;
                        if(d<0.0){
                                return false;
                        }else{
                                return true;
                        }
    }

/*----------------------------------运算------------------------------*/
                public int ZH_string_int(String Str){
                        return Integer.parseInt(Str);
                }
                /**
                 * Integer square root by Newton steps starting from 2, stopping when the estimate
                 * no longer falls. For 100 the estimates are 26, 14, 10, 10, so it returns 10; for
                 * 10, the estimates are 3, 3, so it returns 3. Zero and negative input give 0.
                 */
                public int SF_kpf(int number){
                        int z=number;
                        if(z>0);else return 0;
                        int jg=2;
                        int w1=0;
                        for(int i=0;i<25;i++){
                                jg=(z/jg+jg)/2;
                                if(w1<=jg && i!=0){return w1;}
                                else w1=jg;
                        }
                        return jg;    
                }
                public int SF_jdz(int n){
                        return  n<0 ? -n : n;
                }
                public float SF_jdz(float d){
                        return d<0 ? -d : d;
                }
                public double SF_jdz(double d){
                        return d<0 ? -d : d;
                }
				/**
				 * 求最大公约数和最小公倍数
				 * @param str 最大公约数/最小公倍数
				 * @param n1 数1
				 * @param n2 数2
				 * @return 计算结果
				 */
				public int SF_gygb(String str,int n1,int n2){
					// Euclid's algorithm with the larger number first: 12 and 18 leave remainders
					// 6 then 0, giving 6. The least common multiple is n1*n2/gcd, so 12*18/6=36;
					// the product is taken before dividing.
					int m=n1;
					int n=n2;
					int yu=1;
					int gcd;
					if(m<n){m=n2;n=n1;}
					while(yu!=0){
						yu=m%n;
						m=n;
						n=yu;
					}
					gcd=m;

					if("最大公约数".equals(str)){
						return gcd;
					}
					if("最小公倍数".equals(str)){
						gcd=n1*n2/gcd;
						return gcd;
					}
					System.out.println("str输入有误");
					return 0;
				}
				public int SF_szfj(int n,int f){
					//取n从个位数起的第f位数字
					int hw=SF_cf(10, f-1);
					int j=n%(hw*10);
					j=j/hw;
					return j;
				}
				/**
				 * Raises n to the power x by repeated multiplication; x=0 gives 1.
				 */
				public int SF_cf(int n,int x){
					if(x==0)return 1;
					int gg=n;
					for(int i=1;i<x;i++){
						gg=gg*n;
					}
					return gg;
				}
				/**
				 * Counts decimal digits: 0 to 9 give 1, and negative numbers also give 1 because
				 * the loop never runs.
				 */
				public int SF_ws(int n){
					int i=1;
					while(n>=10){
						n=n/10;
						i++;
					}
					return i;
				}
				public int SF_dbsx(int n,int cs){
					return n/cs;
				}
                /**
                 * Turns seconds into H:MM:SS with minutes and seconds padded and hours not; for
                 * example, 3725 gives 1:02:05.
                 */
                public String SF_sj(long miao){
                	//参数miao是要转化的总秒数
	                int Second=(int)miao;
	                int h = Second/3600;
	                int m = (int)(miao%3600)/60;
	                int s = (int)(miao%3600)%60;
	                String H="";
	                H+=h;
	                if(m<10){
	                    H+=":0"+m;
	                }else{
	                    H+=(":"+m);
	                }
	                if(s<10){
	                    H+=":0"+s;
	                }else{
	                    H+=(":"+s);
	                }
                    return H;
                }
/*----------------------------函数和向量-----------------------------*/
                public double SF_xl(int x1,int y1,int x2,int y2){
                    //求斜线的斜率
                    return (double)(y2-y1)/(x2-x1);
                }
                /**
                 * Gives the direction from the first point to the second in degrees
                 * counter-clockwise from +x, with screen y growing downward, so y2<y1 means up.
                 * The diagonal cases add or subtract 1 after truncation: (0,0) to (10,-10) gives
                 * 45+1=46. Equal points give 0.
                 */
                public int SF_ds_2d(int x1,int y1,int x2,int y2){
                    int jiaodu=0;
                    if(y2<y1&&x2>x1){
                        jiaodu=(int) (atan((double)(y1-y2)/(x2-x1))/Math.PI*180)+1;
                    }else if(y2<y1&&x2<x1){
                        jiaodu=(90-(int) (atan((double)(y1-y2)/(x1-x2))/Math.PI*180))+90-1;
                    }else if(y2>y1&&x2<x1){
                        jiaodu=((int)(atan((double)(y2-y1)/(x1-x2))/Math.PI*180))+180+1;
                    }else if(y2>y1&&x2>x1){
                        jiaodu=(90-(int) (atan((double)(y2-y1)/(x2-x1))/Math.PI*180))+270-1;
                    }else if(y2==y1&&x2>x1){
                        jiaodu=0;
                    }else if(y2<y1&&x2==x1){
                        jiaodu=90;
                    }else if(y2==y1&&x2<x1){
                        jiaodu=180;
                    }else if(y2>y1&&x2==x1){
                        jiaodu=270;
                    }
                    return jiaodu;
                }
                /**
                 * Sums 65 terms of a series whose terms follow tmp·2i·x²/((2i+1)(1+x²)), then
                 * scales by x/(1+x²). For x>1 it uses π/2 minus the result for 1/x, which keeps
                 * the series quick to converge.
                 */
                public static double atan(double x)
                {
                        double tmp=1,atanru=0,s=1,later=0;
                        int n=65;
                        if(x==0)return 0;
                        if(x>1){x=(1/x);s=-1;
                        later=Math.PI/2;}
                        for(int i=0;i<n;i++)
                        {
                                if(i==0)
                                {
                                        tmp=1;
                                        atanru=tmp;
                                }
                                else
                                {
                                        tmp=(2*tmp*i*x*x)/((2*i+1)*(1+x*x));
                                        atanru=atanru+tmp;
                                }
                        }
                        return s*(x*atanru)/(1+x*x)+later;
                }
                /**
                 * Converts (x,y) to polar form: the radius goes into M_r and the angle in radians
                 * is returned in the range -π to π. atan works on |y/x|, and the quadrant fix maps
                 * it back; for (-1,1), atan(1)=π/4 becomes π-π/4=3π/4.
                 */
                public static double Pol(double x,double y){
                        double r,θ,t,b=1,s=0;
                        t=y/x;
                        t=Math.abs(t);
                        θ=Math.PI;
                        r=x*x+y*y;
                        r=Math.sqrt(r);
                        M_r=r;
                        if( ((y==0)&(x>0)) | ((x==0)&(y==0)) ){θ=0;return θ;}
                        else
                        if( (y>0)&(x==0) ){θ=Math.PI/2;return θ;}
                        else
                        if( (y<0)&(x==0) ){θ=-Math.PI/2;return θ;}
                        else
                        if( (y==0)&(x<0) ){θ=Math.PI;return θ;}
                        else{
                                //atan 返回0到π/2
                                θ=atan(t);
                                if((y<0)&(x<0)){b=1;s=-Math.PI;}
                                else
                                if(y<0){b=-1;s=0;}
                                else
                                if(x<0){b=-1;s=Math.PI;}
                                //按象限修正
                                θ=s+b*θ;
                                }
                                return θ;
                }
                /**
                 * Converts polar to Cartesian, stores both coordinates in M_x and M_y, and returns
                 * x; callers read y from M_y.
                 */
                public static double Rec(double r,double θ){
                	double x,y;
                	x=r*Math.cos(θ);
                	y=r*Math.sin(θ);
                	M_x=x;
                	M_y=y;
                	return M_x;
                }
                /**
                 * Multiplies x by itself |n| times and uses 1/x for negative n; n=0 gives 1.
                 */
                public static double pow(double x,int n){
                        int num=11;
                        double y=1,x1=x,x2=1;
                        if(n>0){num=n;}
                        else{num=-n;x1=1/x;}
                        if(num!=0){    
                                for(int i=0;i<num;i++){
                                        y=x1*x2;
                                        x2=y;
                                }
                        }else{return y;}
                        return y;    
                }
                /**
                 * Reciprocal of n, with 0 mapped to 0 so no infinity is produced.
                 */
                public static double Ql(double n){
                        if(n!=0){
                                n=1/n;
                                return n;
                        }else{
                                return 0;
                        }
                }
/*---------------------------------------判定-----------------------------------*/
				public boolean PD_jl(int x1,int y1,int x2,int y2,int jl){
					// Uses the integer square root, so the distance is rounded before the
					// comparison with jl.
					return SF_kpf((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2))<=jl;
				}
				public boolean PD_t(long time,long t){
					// True while fewer than t milliseconds have passed since time, which must come
					// from System.currentTimeMillis.
					return System.currentTimeMillis()-time < t;
				}
				public boolean PD_String(String a,String b){
					// a.equals throws NullPointerException if a is null.
					return a.equals(b);
				}
/*---------------------------------------排序-------------------------------------*/
				public int[] PX_mp(int[] a){
				// Sorts in place in ascending order by swapping any later smaller value into
				// position i; the same array is returned.
				int max=a[0];
				for(int i=0;i<a.length;i++){
					for(int j=i+1;j<a.length;j++){
						if(a[j]<a[i]){
							int t=a[j];
							a[j]=a[i];
							a[i]=t;
						}
					}
				}
				return a;
			}
				/**
				 * In-place quicksort with inclusive bounds, so a whole array is sorted with left=0
				 * and right=a.length-1. The last element is the pivot: the forward scan always
				 * stops at or before it, and the backward scan stops at left.
				 */
				public int[] PX_ks(int[] a,int left,int right){
					if(right>left){//进入递归依据
					int i=left-1;
					int j=right;
					int temp=a[right];//以最后一位数作为基准
					while(true){
						while (a[++i]<temp);//从前往后查找不小于基准的值
						while ((a[--j]>temp)&&(j!=left));//从后往前依次查找
						if(i>=j)break;
						int t=a[i];//交换i和j的值
						a[i]=a[j];
						a[j]=t;
					}
					int t=a[i];//将i和right的值交换
					a[i]=a[right];
					a[right]=t;
					PX_ks(a,left,i-1);
					PX_ks(a,i+1,right);
					}
					return a;
				}
/*----------------------------------屏幕------------------------------------------------*/

				public int TX_yxz(String str,int x,int y,int r,int jiaod){
					// Point at angle jiaod in degrees and radius r around (x,y), truncated toward
					// zero. With screen y downward, larger angles turn clockwise; center (5,5),
					// r=10 and angle 0 give (15,5).
					double JD=jiaod*(Math.PI/180);
					if("x".equals(str) || "X".equals(str)){
						return (int)(r*Math.cos(JD)+x);
					}else if("y".equals(str) || "Y".equals(str)){
						return (int)(r*Math.sin(JD)+y);
					}else{
						System.out.println("String输入错误只能输入x或y");
						return 0;
					}

				}

				/**
				 * Writes the point on the circle around yxd into dian's x and y fields.
				 */
				public void TX_yxz(YQ_dian dian,YQ_dian yxd,int r,int jiaod){
					double JD=jiaod*(Math.PI/180);
					dian.x=(int)(r*Math.cos(JD)+yxd.x);
					dian.y=(int)(r*Math.sin(JD)+yxd.y);
				}

				/**
				 * Same as above, but the center is given as separate coordinates.
				 */
				public void TX_yxz(YQ_dian dian,int x,int y,int r,int jiaod){
					double JD=jiaod*(Math.PI/180);
					dian.x=(int)(r*Math.cos(JD)+x);
					dian.y=(int)(r*Math.sin(JD)+y);
				}
}
