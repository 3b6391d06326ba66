/*
 * Runs a character-specific skill effect as a per-tick state machine. kaiqi starts it, and each
 * call to move advances the phase in JD and the counter zhen, marks entries of the game's
 * v_longdan list dead, spawns coin effects and updates particles, while Paint draws what the
 * current phase shows. The constructor, move and Paint all branch on the static
 * YY_neirong.juese_id, so all three must see the same value. Targets hit by a skill stay in v_wz
 * until the last phase turns them into coins, and particles in v_lizi keep updating after JD
 * returns to the idle value 99.
 */
package com.android.buluo;

import java.util.Random;
import java.util.Vector;

public class _jineng {
	/**
	 * Index of the v_wz entry the lightning ball in skill 2 is leaving; it moves toward entry
	 * wz_n+1.
	 */
	int wz_n=0;
	/**
	 * Phase of the skill; 99 matches no case in move or Paint, so only particles update while it
	 * holds.
	 */
	int JD=99;
	/**
	 * Ticks spent in the current phase, used as the animation frame index; in phase 1 of skill 2
	 * it holds the distance travelled instead.
	 */
	int zhen=0;
	/**
	 * Particles drawn with img_lizi; each is dropped once its siwang flag is set.
	 */
	Vector<_lizi> v_lizi = new Vector<_lizi>();
	/**
	 * Recorded hit positions; in skills 1 to 3 field w holds the target's index in v_longdan, and
	 * in skill 0 it is 0.
	 */
	Vector<YQ_juxing> v_wz = new Vector<YQ_juxing>();
	Random rand = new Random();
	
	/**
	 * Only the images for the juese_id seen at construction are created; the others stay null and
	 * must not be reached by move or Paint.
	 */
	YQ_image img_lizi;
	YQ_image img_leidian;
	YQ_image img_danzhaohuo;
	YQ_image img_siwang;
	YQ_image img_kuloudonghua;
	YQ_image img_kulou;
	YQ_image img_leiqiu;
	YQ_image img_baozha;
	
	
	public _jineng() {
		switch (YY_neirong.juese_id) {
		case 0:
			img_lizi=new YQ_image(YQ_image.bitmap(R.drawable.jineng_lizi1,false), 5, true,true);
			img_lizi.zhen_suofang();
			
			img_leidian = new YQ_image(YQ_image.bitmap(R.drawable.jineng1_leidian,false),5,true,false);
			img_leidian.zhen_suofang();
			
			img_danzhaohuo=new YQ_image(YQ_image.bitmap(R.drawable.jineng1_zhaohuo,false),3,true,false);
			img_danzhaohuo.zhen_suofang();
			
			img_siwang=new YQ_image(YQ_image.bitmap(R.drawable.jineng1_siwang,false),5,true,false);
			img_siwang.zhen_suofang();
			break;
		case 1:
			img_lizi=new YQ_image(YQ_image.bitmap(R.drawable.jineng_lizi2,false), 5, true,true);
			img_lizi.zhen_suofang();
			
			img_kuloudonghua = new YQ_image(YQ_image.bitmap(R.drawable.jineng2_kuloudonghua,false), 7, true,false);
			img_kuloudonghua.zhen_suofang();
			
			img_kulou = new YQ_image(YQ_image.bitmap(R.drawable.jineng2_kulou,false),1,true,false);
			img_kulou.zhen_suofang();
			
			img_siwang = new YQ_image(YQ_image.bitmap(R.drawable.jineng2_siwang,false),5,true,false);
			img_siwang.zhen_suofang();
			break;
		case 2:
			img_lizi=new YQ_image(YQ_image.bitmap(R.drawable.jineng_lizi3,false), 5, true,true);
			img_lizi.zhen_suofang();
			
			img_leiqiu=new YQ_image(YQ_image.bitmap(R.drawable.jineng3_leiqiu,false),3,true,true);
			img_leiqiu.zhen_suofang();
			
			img_siwang=new YQ_image(YQ_image.bitmap(R.drawable.jineng3_siwang,false),4,true,false );
			img_siwang.zhen_suofang();
			break;
		case 3:
			img_lizi=new YQ_image(YQ_image.bitmap(R.drawable.jineng_lizi4,false), 5, true,true);
			img_lizi.zhen_suofang();
			
			img_baozha = new YQ_image(YQ_image.bitmap(R.drawable.jineng4_baozha,false),4,true,false );
			img_baozha.zhen_suofang();
			break;
		default:
			break;
		}
		
		
	}
	public void shifang() {
		
	}
	/**
	 * Restarts the effect from phase 0 and frame 0; move must then be called once per tick.
	 */
	public void kaiqi() {
		JD=0;
		zhen=0;
	}
	/**
	 * Adds max particles at (x,y), each with a random horizontal speed from HQ_suiji(-10,10) and a
	 * vertical speed from HQ_suiji(-15,-25).
	 */
	public void gouzao_lizi(int x,int y,int max) {
		for (int i = 0; i < max; i++) {
			int p_x = HQ_suiji(-10, 10);
			// With min -15 and max -25 the divisor is -9, so this value lies in -15..-7.
			int p_y = HQ_suiji(-15, -25);
			
			v_lizi.addElement(new _lizi(0, x, y, YQ_GJ.sf(p_x),YQ_GJ.sf( p_y)));
		}	
	}
	
 
	public void move() {
		switch (YY_neirong.juese_id) {
		case 0:
			switch (JD) {
			case 0:
				// The first tick of phase 0 spawns 6 particles and each later tick spawns 3.
				if (zhen==0) {
					gouzao_lizi(YY_QJ.game.neirong.jineng_wz.x,YY_QJ.game.neirong.jineng_wz.y,3);
				}
				gouzao_lizi(YY_QJ.game.neirong.jineng_wz.x,YY_QJ.game.neirong.jineng_wz.y,3);
				img_leidian.zhen_n(zhen);
				zhen++;
				// Frames 0 to zhen_max are each shown once before the hit is resolved.
				if (zhen>=img_leidian.zhen_max+1) {
					JD=1;
					zhen=0;
					for (int i = YY_QJ.game.neirong.kongzhi.v_longdan.size()-1; i >= 0; i--) {
						if (!YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead) {
							// A target is hit when a 1x1 box at its position passes panduan on the
							// skill range image.
							if (YY_QJ.game.neirong.img_jinengfanwei.img_cj.panduan(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x, YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y, 1, 1)) {
								YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead=true;
								// Id 22 turns into coins and feathers at once and is not recorded,
								// so it gets no phase 1 or phase 2 animation.
								if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).id==22) {
									YY_QJ.game.neirong.texiao.gouzao_jinbi(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x, YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y);
									YY_QJ.game.neirong.texiao.gouzao_yumao(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x, YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y);
								}else {
									v_wz.addElement(new YQ_juxing(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x,YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y,0,0 ));
								}
							}
						}
					}
					YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_jisileidian);
				}
				break;

			case 1:
				// Each frame is held for two ticks; with zhen_max 3 the phase lasts 6 ticks
				// showing frames 0,0,1,1,2,2.
				img_danzhaohuo.zhen_n(zhen/2);
				zhen++;
				if (zhen>=img_danzhaohuo.zhen_max*2) {
					JD=2;
					zhen=0;
				}
				break;
			case 2:
				img_siwang.zhen_n(zhen);
				zhen++;
				if (zhen>=img_siwang.zhen_max) {
					JD=99;
					zhen=0;
					
					// Scanning from the end lets remove(i) run without skipping entries.
					for (int i = v_wz.size()-1; i >= 0; i--) {
						YY_QJ.game.neirong.texiao.gouzao_jinbi(v_wz.elementAt(i).x,v_wz.elementAt(i).y);
						v_wz.remove(i);
					}
					
					
				}
				break;

			default:
				break;
			}
			
			break;
		case 1:
			switch (JD) {
			case 0:
				if (zhen==0) {
					for (int i = YY_QJ.game.neirong.kongzhi.v_longdan.size()-1; i >= 0; i--) {
						if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead) {
						}else {
							// Hits every live target whose y lies within half a target height of
							// the skill position, whatever its x.
							if (SF_jdz(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y-YY_QJ.game.neirong.jineng_wz.y)<YY_QJ.game.neirong.kongzhi.danlongdan.h/2) {
								v_wz.addElement(new YQ_juxing(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x,YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y,i,0 ));
							}
						}
					}
					YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_wushijineng);
				}
				img_kuloudonghua.zhen_n(zhen);
				zhen++;
				if (zhen>=img_kuloudonghua.zhen_max+1) {
					JD=1;
					zhen=0;
					for (int i = v_wz.size()-1; i >= 0; i--) {
						gouzao_lizi(v_wz.elementAt(i).x,v_wz.elementAt(i).y,3);
						// The index saved at frame 0 is used as is; the bound check keeps
						// elementAt from throwing if the list has become shorter.
						if (v_wz.elementAt(i).w<YY_QJ.game.neirong.kongzhi.v_longdan.size()) {
							YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(v_wz.elementAt(i).w).dead=true;
						}
					}
					
				}
				break;
			case 1:
				zhen++;
				// Holds the skull image for 10 ticks.
				if (zhen>=10) {
					JD=2;
					zhen=0;
				}
			
				break;
			case 2:
				img_siwang.zhen_n(zhen);
				zhen++;
				if (zhen>=img_siwang.zhen_max) {
					JD=99;
					
					zhen=0;
					for (int i = v_wz.size()-1; i >= 0; i--) {
						YY_QJ.game.neirong.texiao.gouzao_jinbi(v_wz.elementAt(i).x,v_wz.elementAt(i).y);
						v_wz.remove(i);
					}
				}
				break;	

			default:
				break;
			}
			break;
		case 2:
			switch (JD) {
			case 0:
				if (zhen==0) {
					for (int i = YY_QJ.game.neirong.kongzhi.v_longdan.size()-1; i >= 0; i--) {
						if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead) {
	
						} else {
							// The inner break stops the scan at the first live target in range,
							// counting from the end of the list.
							if (YY_QJ.game.gj.HQ_jl(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x,YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y, YY_QJ.game.neirong.jineng_wz.x, YY_QJ.game.neirong.jineng_wz.y)<YY_QJ.game.neirong.kongzhi.danlongdan.h/2) {
								v_wz.addElement(new YQ_juxing(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x,YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y,i,0 ));
								break;
							}
						}
						
					}
					// Adds every other live target with the same id as the first one, so the ball
					// chains through all of them.
					if (v_wz.size()>0) {
						for (int i = YY_QJ.game.neirong.kongzhi.v_longdan.size()-1; i >= 0; i--) {
							if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead) {
							}else {
								if (v_wz.elementAt(0).w!=i) {
									if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).id==YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(v_wz.elementAt(0).w).id) {//东西相同
										v_wz.addElement(new YQ_juxing(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x,YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y,i,0 ));
									}
								}
							}
						}
					}
					
					// With no target in range the skill returns straight to idle after playing its
					// sound.
					if (v_wz.size()==0) {
						JD=99;
						zhen=0;
					} else {
						JD=1;
						zhen=0;
						wz_n=0;
						gouzao_lizi(v_wz.elementAt(0).x,v_wz.elementAt(0).y,5);
						img_leiqiu.weizhi(v_wz.elementAt(0).x,v_wz.elementAt(0).y, 1, 1);
					}
					
					
					
					
					YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_shijiangjineng);
				}
				break;
			case 1:
				// Reached when the ball arrives at the last entry, or at once when only one target
				// was found.
				if ((wz_n+1)>=v_wz.size()) {
					JD=2;
					zhen=0;
					for (int i = YY_QJ.game.neirong.kongzhi.v_longdan.size()-1; i >= 0; i--) {
						if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead) {
						}else {
							// The first target itself has that id too, so it is killed here with
							// the rest.
							if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).id==YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(v_wz.elementAt(0).w).id) {
								YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead=true;
							}
						}
					}
				}else {
					// zhen grows by one step each tick and becomes the distance the ball has moved
					// along the current segment.
					int s = YQ_GJ.sf(40);
					zhen+=s;
					// Within two steps of the next target the ball snaps to it, spawns particles
					// and starts the next segment from zero.
					if (HQ_jl(img_leiqiu.img_cj.x,img_leiqiu.img_cj.y, v_wz.elementAt(wz_n+1).x,v_wz.elementAt(wz_n+1).y)<=s*2) {
						gouzao_lizi(v_wz.elementAt(wz_n+1).x,v_wz.elementAt(wz_n+1).y, 5);
						img_leiqiu.weizhi(v_wz.elementAt(wz_n+1).x,v_wz.elementAt(wz_n+1).y, 1, 1);
						zhen=0;
						wz_n++;
					}else {
						HQ_xdzbd(img_leiqiu.img_cj,v_wz.elementAt(wz_n).x,v_wz.elementAt(wz_n).y,v_wz.elementAt(wz_n+1).x,v_wz.elementAt(wz_n+1).y,zhen);
						img_leiqiu.weizhi(img_leiqiu.img_cj.x,img_leiqiu.img_cj.y, 1, 1);
					}
					
										
				}
				
				break;
			case 2:
				img_siwang.zhen_n(zhen);
				zhen++;
				if (zhen>=img_siwang.zhen_max) {
					JD=99;
					zhen=0;
					
					for (int i = v_wz.size()-1; i >= 0; i--) {
						YY_QJ.game.neirong.texiao.gouzao_jinbi(v_wz.elementAt(i).x,v_wz.elementAt(i).y);
						v_wz.remove(i);
					}
					
					
				}
				break;	
			default:
				break;
			}
			break;
		case 3:
			switch (JD) {
			case 0:
				if (zhen==0) {
					for (int i = YY_QJ.game.neirong.kongzhi.v_longdan.size()-1; i >= 0; i--) {
						if (YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead) {
						}else {
							// Hits targets in a cross: the horizontal arm is 2h to each side and
							// h/2 tall, and the vertical arm is 2h up and down and w/2 wide.
							if (SF_jdz(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x-YY_QJ.game.neirong.jineng_wz.x)<YY_QJ.game.neirong.kongzhi.danlongdan.h*2 && SF_jdz(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y-YY_QJ.game.neirong.jineng_wz.y)<YY_QJ.game.neirong.kongzhi.danlongdan.h/2) {
								v_wz.addElement(new YQ_juxing(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x,YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y,i,0 ));
								YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead=true;
							}
							// A target inside both arms is stored once.
							else if (SF_jdz(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y-YY_QJ.game.neirong.jineng_wz.y)<YY_QJ.game.neirong.kongzhi.danlongdan.h*2 && SF_jdz(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x-YY_QJ.game.neirong.jineng_wz.x)<YY_QJ.game.neirong.kongzhi.danlongdan.w/2) {
								v_wz.addElement(new YQ_juxing(YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.x,YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).pos.y,i,0 ));
								YY_QJ.game.neirong.kongzhi.v_longdan.elementAt(i).dead=true;
							}
						}
					}
					YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_sheshoujineng);
				}
				img_baozha.zhen_n(zhen);
				zhen++;
				if (zhen>=img_baozha.zhen_max+1) {
					JD=1;
					zhen=0;
				}
				break;
			// Phases 1 and 2 each take one tick before the coins appear, and nothing is drawn for
			// them.
			case 1:
				
				JD=2;
				
				
				break;
			case 2:
				JD=99;
				zhen=0;
				// Every hit becomes 6 particles plus coins, and v_wz is emptied.
				for (int i = v_wz.size()-1; i >= 0; i--) {
					gouzao_lizi(v_wz.elementAt(i).x,v_wz.elementAt(i).y,6);
					YY_QJ.game.neirong.texiao.gouzao_jinbi(v_wz.elementAt(i).x,v_wz.elementAt(i).y);
					v_wz.remove(i);
				}
				break;	

			default:
				break;
			}
			break;

		default:
			break;
		}
		
		// Runs in every phase, including idle, so particles already spawned finish their motion.
		for (int i = v_lizi.size()-1; i >= 0; i--) {
			v_lizi.elementAt(i).move();
			if (v_lizi.elementAt(i).siwang) {
				v_lizi.remove(i);
			}
		}
		
	}
	public void Paint() {
		switch (YY_neirong.juese_id) {
		case 0:
			switch (JD) {
			case 0:
				img_leidian.xianshi(YY_QJ.game.neirong.jineng_wz.x,YY_QJ.game.neirong.jineng_wz.y,1,2);
				break;
			case 1:
				for (int i = v_wz.size()-1; i >= 0; i--) {
					img_danzhaohuo.xianshi(v_wz.elementAt(i).x,v_wz.elementAt(i).y,1,1);
				}
				break;
			case 2:
				for (int i = v_wz.size()-1; i >= 0; i--) {
					img_siwang.xianshi(v_wz.elementAt(i).x,v_wz.elementAt(i).y,1,1);
				}
				break;

			default:
				break;
			}
			
			break;
			
		case 1:
			switch (JD) {
			case 0:
				for (int i = v_wz.size()-1; i >= 0; i--) {
					img_kuloudonghua.xianshi(v_wz.elementAt(i).x,v_wz.elementAt(i).y, 1, 2);
				}
				break;
			case 1:
				for (int i = v_wz.size()-1; i >= 0; i--) {
					img_kulou.xianshi(v_wz.elementAt(i).x,v_wz.elementAt(i).y,1,1);
				}
			
				break;
			case 2:
				for (int i = v_wz.size()-1; i >= 0; i--) {
					img_siwang.xianshi(v_wz.elementAt(i).x,v_wz.elementAt(i).y,1,1);
				}
				break;

			default:
				break;
			}
			break;
		case 2:
			switch (JD) {
			
			case 1:
				// Drawn at the position move last set through weizhi.
				img_leiqiu.xianshi();
				break;
			case 2:
				for (int i = v_wz.size()-1; i >= 0; i--) {
					img_siwang.xianshi(v_wz.elementAt(i).x,v_wz.elementAt(i).y,1,1);
				}
				break;

			default:
				break;
			}
			break;
		case 3:
			switch (JD) {
			case 0:
				for (int i = v_wz.size()-1; i >= 0; i--) {
					img_baozha.xianshi(v_wz.elementAt(i).x,v_wz.elementAt(i).y, 1, 1);
				}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
		
		for (int i = 0; i < v_lizi.size(); i++) {
			img_lizi.xianshi(v_lizi.elementAt(i).wz.x,v_lizi.elementAt(i).wz.y, 1, 1);
		}
	}
	/**
	 * Returns min plus the absolute remainder of a random int; for (-10,10) the divisor is 21 and
	 * the result lies in -10..10, and it throws ArithmeticException when max+1 equals min.
	 */
	public int HQ_suiji(int min,int max) {
		
		int s=SF_jdz(rand.nextInt()%(max+1-min));
		s=s+min;
		return s;
	}
	public int SF_jdz(int a) {
		return a<0 ? -a : a;
	}
	/**
	 * Sets wz to the point n steps from (x1,y1) toward (x2,y2), stepping one unit along the longer
	 * axis, so n is not a Euclidean length.
	 */
	public void HQ_xdzbd(YQ_juxing wz,int x1,int y1,int x2,int y2,int n) {
		if (HQ_jl(x1,y1,x2,y2)>=n) {
			if (n<0) {
			}
			
		}
		// For a vertical segment the division gives infinity, so the else branch moves along y
		// only.
		float k=SF_jdz((float)(y2-y1)/(float)(x2-x1));
		float dx=0,dy=0;
		if (k<=1) {
			dx=1;
			dy=k;
			float f=SF_jdz(x2-x1);
		}else {
			dx=1/k;
			dy=1;
			float f=SF_jdz(y2-y1);
		}
		// Example: from (0,0) to (3,-6), k is 2, dx 0.5 and dy -1, so n=4 gives (2,-4).
		if (x2<x1) {
			dx=dx*-1;
		}
		if (y2<y1) {
			dy=dy*-1;
		}
		
		float x = x1,y = y1;
		x=x+n*dx;
		y=y+n*dy;
		
		// Adds 0.5 before the int cast so that positive coordinates round to the nearest pixel.
		wz.x=(int)(x+0.5);
		wz.y=(int)(y+0.5);
	}	
	/**
	 * Integer distance, the floor of the Euclidean length; (0,0) to (3,4) gives 25 under the root
	 * and returns 5. Squares overflow when a difference exceeds about 46340.
	 */
	public int HQ_jl(int x1,int y1,int x2,int y2) {
		return SF_kpf((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
	}
	/**
	 * Floor square root by Newton steps from 2, returning the previous estimate once the next one
	 * stops falling. For 25 the estimates are 7, 5, 5, so it returns 5; for 8 they are 3, 2, 3, so
	 * it returns 2. Zero and negative input give 0.
	 */
	public int SF_kpf(int a) {
		if (a>0) {
			int g = 2;
			int r = 0;
			for (int i = 0; i < 25; i++) {
				g = (a/g + g)/2;
				if (r>g || i==0) {
					r=g;
				}else {
					return r;
				}
			}
			return g;
		}
		return 0;
	}
	/**
	 * Float version used by HQ_xdzbd for the slope and its reciprocal.
	 */
	public float SF_jdz(float a) {
		return a<0.0F ? -a : a;
	}

}
