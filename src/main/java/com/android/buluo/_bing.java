/*
 * Runs the player's side of a lane battle: it keeps the player's soldiers in v_bing and its
 * projectiles and effects in v_zidan. It also derives the hero, soldier and ying stats from their
 * levels. move advances every soldier and projectile each tick, applies hits to the long_ units or
 * to guaiHP in neirong2, and re-sorts the soldiers by y. Paint then draws the soldiers in that
 * sorted order, the projectiles, and a preview of the unit being dragged. paixu must therefore
 * have run before soldiers are drawn. The trailing helpers cover absolute value, stepping toward a
 * point and integer distance.
 */
package com.android.buluo;

import java.util.Vector;

public class _bing {

	/**
	 * Screen y at which shengcheng places new soldiers and where the drag preview in Paint is
	 * drawn.
	 */
	int chubing_y = YQ_GJ.sf(655);
	/**
	 * Frame index of the drag preview, advanced once per Paint call and wrapped to the frame count
	 * of the image shown.
	 */
	int tuodongzhen = 0;
	Vector<_bing_v> v_bing = new Vector<_bing_v>();
	/**
	 * Live projectiles and effects: w picks the kind (1 to 9), x and y are the position, and h
	 * counts animation ticks for kinds 5, 6 and 8.
	 */
	Vector<YQ_juxing> v_zidan = new Vector<YQ_juxing>();
	int sj_n = 0;
	/**
	 * Current-level stats, filled by shuxingjisuan; move reads ying_AP_max and zhujue_AP_max as
	 * the damage dealt by projectiles.
	 */
	int zhujue_HP_max = 0;
	int bing_HP_max = 0;
	int ying_HP_max = 0;
	int zhujue_AP_max = 0;
	int bing_AP_max = 0;
	int ying_AP_max = 0;	
	/**
	 * Same stats one level higher, computed with level+1 so the next level's values are known in
	 * advance.
	 */
	int zhujue_HP_max2 = 0;
	int bing_HP_max2 = 0;
	int ying_HP_max2 = 0;
	int zhujue_AP_max2 = 0;
	int bing_AP_max2 = 0;
	int ying_AP_max2 = 0;
	/**
	 * Levels that drive shuxingjisuan; the stats are only recomputed when shuxingjisuan is called
	 * again after a change.
	 */
	int binghp_lv = 1;
	int bingap_lv = 1;
	int yinghp_lv = 1;
	int yingap_lv = 1;
	int zhujuehp_lv = 1;
	int zhujueap_lv = 1;
	YQ_image img_bing1_daiji;
	YQ_image img_bing1_yidong;
	YQ_image img_bing1_gongji;	
	YQ_image img_bing1_siwang;
	YQ_image img_ying_yidong;
	YQ_image img_ying_gongji;
	YQ_image img_jiansu;
	YQ_image img_bing;
	YQ_image img_bingci;
	YQ_image img_guangqiu;
	YQ_image img_huoqiu;
	YQ_image img_leidian;
	YQ_image img_jisigongji;
	YQ_image img_du;
	YQ_image img_leiqiu;
	YQ_image img_sheshoujineng;
	YQ_image img_zhujue_daiji;
	YQ_image img_zhujue_yidong;
	YQ_image img_zhujue_gongji;
	YQ_image img_zhujue_siwang;
	
	public _bing() {
		
		//载入士兵图片资源[begin]
		switch(YY_neirong2.juese_id){
		// Only juese_id 0 to 3 assign the hero images; each hero uses its own four drawables with
		// the same frame counts.
		case 0:						
			img_zhujue_daiji = new YQ_image(YQ_image.bitmap(R.drawable.zhujue1_daiji,false), 3, true , false);	
			img_zhujue_daiji.zhen_suofang();
			
			img_zhujue_yidong = new YQ_image(YQ_image.bitmap(R.drawable.zhujue1_yidong,false), 4, true , false);
			img_zhujue_yidong.zhen_suofang();
			
			img_zhujue_gongji = new YQ_image(YQ_image.bitmap(R.drawable.zhujue1_gongji,false), 3, true , false);
			img_zhujue_gongji.zhen_suofang();
			
			img_zhujue_siwang = new YQ_image(YQ_image.bitmap(R.drawable.zhujue1_siwang,false), 5, true , false);
			img_zhujue_siwang.zhen_suofang();
			break;
		case 1:			
			img_zhujue_daiji = new YQ_image(YQ_image.bitmap(R.drawable.zhujue2_daiji,false), 3, true , false);	
			img_zhujue_daiji.zhen_suofang();
			
			img_zhujue_yidong = new YQ_image(YQ_image.bitmap(R.drawable.zhujue2_yidong,false), 4, true , false);
			img_zhujue_yidong.zhen_suofang();
			
			img_zhujue_gongji = new YQ_image(YQ_image.bitmap(R.drawable.zhujue2_gongji,false), 3, true , false);
			img_zhujue_gongji.zhen_suofang();
			
			img_zhujue_siwang = new YQ_image(YQ_image.bitmap(R.drawable.zhujue2_siwang,false), 5, true , false);
			img_zhujue_siwang.zhen_suofang();
			break;
		case 2:
			img_zhujue_daiji = new YQ_image(YQ_image.bitmap(R.drawable.zhujue3_daiji,false), 3, true , false);	
			img_zhujue_daiji.zhen_suofang();
			
			img_zhujue_yidong = new YQ_image(YQ_image.bitmap(R.drawable.zhujue3_yidong,false), 4, true , false);
			img_zhujue_yidong.zhen_suofang();
			
			img_zhujue_gongji = new YQ_image(YQ_image.bitmap(R.drawable.zhujue3_gongji,false), 3, true , false);
			img_zhujue_gongji.zhen_suofang();
			
			img_zhujue_siwang = new YQ_image(YQ_image.bitmap(R.drawable.zhujue3_siwang,false), 5, true , false);
			img_zhujue_siwang.zhen_suofang();
			break;
		case 3:
			img_zhujue_daiji = new YQ_image(YQ_image.bitmap(R.drawable.zhujue4_daiji,false), 3, true , false);	
			img_zhujue_daiji.zhen_suofang();
			
			img_zhujue_yidong = new YQ_image(YQ_image.bitmap(R.drawable.zhujue4_yidong,false), 4, true , false);
			img_zhujue_yidong.zhen_suofang();
			
			img_zhujue_gongji = new YQ_image(YQ_image.bitmap(R.drawable.zhujue4_gongji,false), 3, true , false);
			img_zhujue_gongji.zhen_suofang();
			
			img_zhujue_siwang = new YQ_image(YQ_image.bitmap(R.drawable.zhujue4_siwang,false), 5, true , false);
			img_zhujue_siwang.zhen_suofang();
		}
		
		// Soldier, ying and projectile images are loaded the same way for every hero.
		img_bing1_daiji = new YQ_image(YQ_image.bitmap(R.drawable.bing1_daiji,false), 3, true , false);	
		img_bing1_daiji.zhen_suofang();
		
		img_bing1_yidong = new YQ_image(YQ_image.bitmap(R.drawable.bing1_yidong,false), 4, true , false);
		img_bing1_yidong.zhen_suofang();
		
		img_bing1_gongji = new YQ_image(YQ_image.bitmap(R.drawable.bing1_gongji,false), 3, true , false);
		img_bing1_gongji.zhen_suofang();
		
		img_bing1_siwang = new YQ_image(YQ_image.bitmap(R.drawable.bing1_siwang,false), 5, true , false);
		img_bing1_siwang.zhen_suofang();
	
		img_ying_yidong = new YQ_image(YQ_image.bitmap(R.drawable.ying_yidong,false), 4, true , false);
		img_ying_yidong.zhen_suofang();
		
		img_ying_gongji = new YQ_image(YQ_image.bitmap(R.drawable.ying_gongji,false), 3, true , false);
		img_ying_gongji.zhen_suofang();
		
		img_jiansu = new YQ_image(YQ_image.bitmap(R.drawable.dan21_chudan,false), 5, true , false);
		img_jiansu.zhen_suofang();
		
		img_bing = new YQ_image(YQ_image.bitmap(R.drawable.jiansu,false), 2, true , false);
		img_bing.zhen_suofang();
		
		img_bingci = new YQ_image(YQ_image.bitmap(R.drawable.bingci,false), 1, true , false);
		img_bingci.zhen_suofang();
		
		img_guangqiu = new YQ_image(YQ_image.bitmap(R.drawable.guangqiu,false), 2, true , true);
		img_guangqiu.zhen_suofang();
		img_guangqiu.yanchi(90);
		
		img_huoqiu = new YQ_image(YQ_image.bitmap(R.drawable.huoqiu,false), 3, true , true);
		img_huoqiu.zhen_suofang();
		img_huoqiu.yanchi(90);
		
		img_leidian = new YQ_image(YQ_image.bitmap(R.drawable.jineng1_leidian,false), 5, true , false);
		img_leidian.zhen_suofang();
		
		img_jisigongji = new YQ_image(YQ_image.bitmap(R.drawable.leidian,false), 3, true , false);
		img_jisigongji.zhen_suofang();
		
		img_du = new YQ_image(YQ_image.bitmap(R.drawable.jineng2_kuloudonghua,false), 7, true , true);
		img_du.zhen_suofang();
		img_du.yanchi(90);
		
		img_leiqiu = new YQ_image(YQ_image.bitmap(R.drawable.jineng3_leiqiu,false), 3, true , false);
		img_leiqiu.zhen_suofang();
		
		img_sheshoujineng = new YQ_image(YQ_image.bitmap(R.drawable.lieshoujineng,false), 3, true , true);
		img_sheshoujineng.zhen_suofang();
		img_sheshoujineng.yanchi(90);
		//载入士兵图片资源[end]
		
		binghp_lv = 1;
		bingap_lv = 1;
		yinghp_lv = 1;
		yingap_lv = 1;
		zhujuehp_lv = 1;
		zhujueap_lv = 1;
		
		// Without this call every *_max field would stay 0 until shuxingjisuan was called from
		// elsewhere.
		shuxingjisuan();
	}	
	
	/**
	 * Clears the soldiers only; projectiles in v_zidan stay.
	 */
	public void shifang() {
		v_bing.removeAllElements();
	}
	
	/**
	 * New soldiers always start at chubing_y; only x varies. The soldier is not drawn until the
	 * next paixu includes its index.
	 */
	public void shengcheng(int id,int x) {
		v_bing.add(new _bing_v(id,new YQ_dian(x,chubing_y)));
	}
	
	/**
	 * Each stat is linear in its level, with a per-hero formula for the hero. Example for juese_id
	 * 0 at hp level 1: HP 1*2+3 = 5, next level 2*2+3 = 7. A juese_id outside 0 to 3 leaves the
	 * hero values unchanged.
	 */
	public void shuxingjisuan() {		
		switch(YY_neirong2.juese_id){
		case 0:
			zhujue_HP_max = zhujuehp_lv*2 + 3;
			zhujue_AP_max = zhujueap_lv*2 + 1;
			
			zhujue_HP_max2 = (zhujuehp_lv+1)*2 + 3;
			zhujue_AP_max2 = (zhujueap_lv+1)*2 + 1;
			
			break;
		case 1:
			// The cast truncates: level 1 gives (int)7.5 = 7, level 2 gives 10.
			zhujue_HP_max = (int)(5 + zhujuehp_lv*2.5);
			zhujue_AP_max = 1 + zhujueap_lv*1;
			
			zhujue_HP_max2 = (int)(5+(zhujuehp_lv+1)*2.5);
			zhujue_AP_max2 = 1 + (zhujueap_lv+1)*1;
			break;
		case 2:
			zhujue_HP_max = 10 + zhujuehp_lv*3;
			zhujue_AP_max = 0 + zhujueap_lv*1;
			
			zhujue_HP_max2 = 10 + (zhujuehp_lv+1)*3;
			zhujue_AP_max2 = 0 + (zhujueap_lv+1)*1;
			break;
		case 3:
			zhujue_HP_max = 1 + zhujuehp_lv*1;
			zhujue_AP_max = (int)(2 + zhujueap_lv*2.5);
			
			zhujue_HP_max2 = 1 + (zhujuehp_lv + 1)*1;
			zhujue_AP_max2 = (int)(2 + (zhujueap_lv+1)*2.5);
			break;
		}
		
		// At level 1 a soldier has HP 5 and AP 1, and a ying has HP 3 and AP 3.
		bing_HP_max = binghp_lv*2 + 3;
		bing_AP_max = bingap_lv*1 + 0;
		
		bing_HP_max2 = (binghp_lv+1)*2 + 3;
		bing_AP_max2 = (bingap_lv+1)*1 + 0;
		
		ying_HP_max = yinghp_lv*1 + 2;
		ying_AP_max = yingap_lv*2 + 1;
		
		ying_HP_max2 = (yinghp_lv+1)*1 + 2;
		ying_AP_max2 = (yingap_lv+1)*2 + 1;
	}
	
	public void move() {
		
		// Walking backwards lets an element be removed at i without shifting the ones not yet
		// visited.
		for(int i = v_bing.size()-1;i >= 0;i--) {
			v_bing.elementAt(i).move();
		}
		
		boolean renwu;
		for(int i = v_zidan.size()-1;i >= 0;i--) {
			
			switch(v_zidan.elementAt(i).w){
			case 1:
				// Kinds 1 to 4 rise 10 pixels per tick and first look for a long_ unit in the same
				// lane.
				v_zidan.elementAt(i).y -= 10;
				renwu = false;
				if(YY_QJ.game.neirong2.long_.paixu != null){
					// Scans long_.paixu from its last entry down; the first unit it matches takes
					// the hit, and the projectile is removed.
					for(int j = YY_QJ.game.neirong2.long_.paixu.length-1;j >= 0;j--){
						int k = YY_QJ.game.neirong2.long_.paixu[j];
						
						// A hit needs exactly equal x. Vertically, the projectile must be no more
						// than half the image height below the point sf(50) above the unit.
						// Example: if that point is at y 300 and the image is 40 high, a
						// projectile at y 320 hits (20 <= 20).
						if(YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.x == v_zidan.elementAt(i).x && v_zidan.elementAt(i).y - (YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.y-YQ_GJ.sf(50)) <= img_bingci.img_h/2){							
							YY_QJ.game.neirong2.long_.v_long.elementAt(k).shoushang(ying_AP_max);
							renwu = true;
							v_zidan.remove(i);
							break;
						}
					}
				}
				
				// Once renwu is true the short-circuit keeps elementAt(i) from reading a slot
				// already removed. Otherwise the same test is made against the row at
				// long_.chubing_y, which costs guaiHP.
				if(!renwu && v_zidan.elementAt(i).y-(YY_QJ.game.neirong2.long_.chubing_y-YQ_GJ.sf(50)) <= img_bingci.img_h/2){
					
					YY_QJ.game.neirong2.guaiHP -= ying_AP_max;
					v_zidan.remove(i);
				}		
				break;	
			// Kind 2 uses the same tests as kind 1 but is simply removed on contact, with no
			// damage.
			case 2:
				v_zidan.elementAt(i).y -= 10;
				renwu = false;
				if(YY_QJ.game.neirong2.long_.paixu != null){
					for(int j = YY_QJ.game.neirong2.long_.paixu.length-1;j >= 0;j--){
						int k = YY_QJ.game.neirong2.long_.paixu[j];
						
						if(YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.x == v_zidan.elementAt(i).x && v_zidan.elementAt(i).y - (YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.y-YQ_GJ.sf(50)) <= img_guangqiu.img_h/2){	
							renwu = true;
							v_zidan.remove(i);
							break;
						}
					}
				}
				
				if(!renwu && v_zidan.elementAt(i).y-(YY_QJ.game.neirong2.long_.chubing_y-YQ_GJ.sf(50)) <= img_guangqiu.img_h/2){					
					v_zidan.remove(i);
				}		
				break;
			// Kind 3 deals hero damage and also spawns a hit effect at the point of contact, on a
			// unit or on the row.
			case 3:
				v_zidan.elementAt(i).y -= 10;
				renwu = false;
				if(YY_QJ.game.neirong2.long_.paixu != null){
					for(int j = YY_QJ.game.neirong2.long_.paixu.length-1;j >= 0;j--){
						int k = YY_QJ.game.neirong2.long_.paixu[j];
						
						if(YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.x == v_zidan.elementAt(i).x && v_zidan.elementAt(i).y - (YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.y-YQ_GJ.sf(50)) <= img_guangqiu.img_h/2){							
							YY_QJ.game.neirong2.long_.v_long.elementAt(k).shoushang(zhujue_AP_max);
							YY_QJ.game.neirong2.texiao.gouzao_wssh(v_zidan.elementAt(i).x,YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.y-YQ_GJ.sf(50));
							renwu = true;
							v_zidan.remove(i);
							break;
						}
					}
				}
				
				if(!renwu && v_zidan.elementAt(i).y-(YY_QJ.game.neirong2.long_.chubing_y-YQ_GJ.sf(50)) <= img_guangqiu.img_h/2){					
					
					YY_QJ.game.neirong2.guaiHP -= zhujue_AP_max;
					YY_QJ.game.neirong2.texiao.gouzao_wssh(v_zidan.elementAt(i).x,YY_QJ.game.neirong2.long_.chubing_y-YQ_GJ.sf(50));
					v_zidan.remove(i);
				}	
				break;
			// Kind 4 is the hero projectile with the huoqiu image and no extra effect.
			case 4:
				v_zidan.elementAt(i).y -= 10;
				renwu = false;
				if(YY_QJ.game.neirong2.long_.paixu != null){
					for(int j = YY_QJ.game.neirong2.long_.paixu.length-1;j >= 0;j--){
						int k = YY_QJ.game.neirong2.long_.paixu[j];
						
						if(YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.x == v_zidan.elementAt(i).x && v_zidan.elementAt(i).y - (YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.y-YQ_GJ.sf(50)) <= img_huoqiu.img_h/2){							
							YY_QJ.game.neirong2.long_.v_long.elementAt(k).shoushang(zhujue_AP_max);
							renwu = true;
							v_zidan.remove(i);
							break;
						}
					}
				}
				
				if(!renwu && v_zidan.elementAt(i).y-(YY_QJ.game.neirong2.long_.chubing_y-YQ_GJ.sf(50)) <= img_huoqiu.img_h/2){					
					
					YY_QJ.game.neirong2.guaiHP -= zhujue_AP_max;
					v_zidan.remove(i);
				}
				break;
			case 5://每次移动使帧指针加1,超过最大值后，表示动画播放完毕，清除
				v_zidan.elementAt(i).h++;
				if(v_zidan.elementAt(i).h > img_leidian.zhen_max){
					v_zidan.remove(i);
				}	
				break;
			case 6://每次移动使帧指针加1,超过最大值后，表示动画播放完毕，清除
				v_zidan.elementAt(i).h++;
				if(v_zidan.elementAt(i).h > img_jisigongji.zhen_max){
					v_zidan.remove(i);
				}	
				break;
			case 7:
				
				// Kind 7 rises twice as fast, and its trigger line is sf(100) above the row rather
				// than sf(50).
				v_zidan.elementAt(i).y -= 20;
				if(v_zidan.elementAt(i).y-(YY_QJ.game.neirong2.long_.chubing_y-YQ_GJ.sf(100)) <= img_du.img_h/2){
					// Damages every long_ unit whose x equals the projectile's, whatever its y, by
					// walking v_long directly. guaiHP is not touched.
					for(int j = 0;j < YY_QJ.game.neirong2.long_.v_long.size();j++){
						if(YY_QJ.game.neirong2.long_.v_long.elementAt(j).wz.x == v_zidan.elementAt(i).x){							
							YY_QJ.game.neirong2.long_.v_long.elementAt(j).shoushang(zhujue_AP_max);
						}
					}
					v_zidan.remove(i);
				}	
				break;
			case 8://每次移动使帧指针加1,超过最大值的两倍后清除
				v_zidan.elementAt(i).h++;
				if(v_zidan.elementAt(i).h > img_leiqiu.zhen_max*2){
					v_zidan.remove(i);
				}	
				break;
			case 9:
				
				v_zidan.elementAt(i).y -= 10;
				// This type never checks individual units, only the row at long_.chubing_y. It
				// plays s_sheshoujineng on impact.
				if(v_zidan.elementAt(i).y - (YY_QJ.game.neirong2.long_.chubing_y-YQ_GJ.sf(50)) <= img_sheshoujineng.img_h/2){
					YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_sheshoujineng);
					YY_QJ.game.neirong2.guaiHP -= zhujue_AP_max;
					YY_QJ.game.neirong2.texiao.gouzao_gongjianjinengbaozha(v_zidan.elementAt(i).x,YY_QJ.game.neirong2.long_.chubing_y-YQ_GJ.sf(50));
					v_zidan.remove(i);
				}	
				break;
			}
		}
		
		// Re-sorting after soldiers have moved gives Paint an up-to-date draw order.
		paixu();
	}
	
	public void Paint() {
		
		// Soldiers are drawn first, so projectiles appear on top of them.
		xianshibing();
		
		for(int i = v_zidan.size()-1;i >= 0;i--) {
			switch(v_zidan.elementAt(i).w){
			case 1:
				img_bingci.xianshi(v_zidan.elementAt(i).x,v_zidan.elementAt(i).y,1,1);
				break;
			case 2:
				img_guangqiu.xianshi(v_zidan.elementAt(i).x,v_zidan.elementAt(i).y,1,1);
				break;
			case 3:
				img_guangqiu.xianshi(v_zidan.elementAt(i).x,v_zidan.elementAt(i).y,1,1);
				break;
			case 4:
				img_huoqiu.xianshi(v_zidan.elementAt(i).x,v_zidan.elementAt(i).y,1,1);
				break;
			case 5:
				// h is used one below its value, so the last tick before removal (h == zhen_max)
				// shows frame zhen_max-1.
				img_leidian.zhen_n(v_zidan.elementAt(i).h-1);
				img_leidian.weizhi(v_zidan.elementAt(i).x,v_zidan.elementAt(i).y,1,2);
				img_leidian.xianshi_huabu(0, 0.5f, 1.0f);
				break;
			case 6:
				img_jisigongji.zhen_n(v_zidan.elementAt(i).h-1);
				img_jisigongji.xianshi(v_zidan.elementAt(i).x,v_zidan.elementAt(i).y,1,2);
				break;
			case 7:				
				img_du.xianshi(v_zidan.elementAt(i).x,v_zidan.elementAt(i).y,1,1);
				break;
			case 8:
				// The modulo wraps the frame index, so over its 2*zhen_max ticks the animation
				// plays through twice.
				img_leiqiu.zhen_n(v_zidan.elementAt(i).h%img_leiqiu.zhen_max);
				img_leiqiu.xianshi(v_zidan.elementAt(i).x,v_zidan.elementAt(i).y,1,1);
				break;
			case 9:
				img_sheshoujineng.xianshi(v_zidan.elementAt(i).x,v_zidan.elementAt(i).y,1,1);
				break;
			}
		}
		
		// dianji_n picks which unit is being dragged: 1 the hero, 2 a soldier, 3 a ying.
		switch(YY_QJ.game.neirong2.dianji_n){
		case 1:
			// The preview appears only when the touch is below sf(200), and only over the first
			// chubingwz column within half an img_chubingkoou width of the touch x.
			if(YY_QJ.game.neirong2.dianji_wz.y > YQ_GJ.sf(200)){
				for(int i = 0; i < YY_QJ.game.neirong2.chubingwz.length; i++){
					if(YY_QJ.game.neirong2.gj.SF_jdz(YY_QJ.game.neirong2.dianji_wz.x - YY_QJ.game.neirong2.chubingwz[i][0]) < YY_QJ.game.neirong2.img_chubingkoou.img_w/2){							
							
						// The idle images cycle frames 0 to 2; the ying move image in case 3
						// cycles 0 to 3.
						tuodongzhen++;
						if(tuodongzhen >= 3)
							tuodongzhen = 0;
						img_zhujue_daiji.zhen_n(tuodongzhen);
						img_zhujue_daiji.xianshi(YY_QJ.game.neirong2.chubingwz[i][0],chubing_y, 1, 2);					
					
						break;
					}
				}
			}
			break;
		case 2:
			if(YY_QJ.game.neirong2.dianji_wz.y > YQ_GJ.sf(200)){
				for(int i = 0; i < YY_QJ.game.neirong2.chubingwz.length; i++){
					if(YY_QJ.game.neirong2.gj.SF_jdz(YY_QJ.game.neirong2.dianji_wz.x - YY_QJ.game.neirong2.chubingwz[i][0]) < YY_QJ.game.neirong2.img_chubingkoou.img_w/2){							
							
						tuodongzhen++;
						if(tuodongzhen >= 3)
							tuodongzhen = 0;
						img_bing1_daiji.zhen_n(tuodongzhen);
						img_bing1_daiji.xianshi(YY_QJ.game.neirong2.chubingwz[i][0],chubing_y, 1, 2);									

						break;
					}
				}
			}
			break;
		case 3:
			if(YY_QJ.game.neirong2.dianji_wz.y > YQ_GJ.sf(200)){
				for(int i = 0; i < YY_QJ.game.neirong2.chubingwz.length; i++){
					if(YY_QJ.game.neirong2.gj.SF_jdz(YY_QJ.game.neirong2.dianji_wz.x - YY_QJ.game.neirong2.chubingwz[i][0]) < YY_QJ.game.neirong2.img_chubingkoou.img_w/2){							
							
						tuodongzhen++;
						if(tuodongzhen >= 4)
							tuodongzhen = 0;
						img_ying_yidong.zhen_n(tuodongzhen);
						img_ying_yidong.xianshi(YY_QJ.game.neirong2.chubingwz[i][0],chubing_y, 1, 2);					
						
						break;
					}
				}
			}
			break;	
		}
	}
	
	//数组表示兵的_bing_v对象在v_bing里的位置下标，按y坐标从小到大排列
	int[] paixu;
	
	/**
	 * Draws soldiers in ascending y, so a soldier lower on screen is drawn over one above it.
	 */
	private void xianshibing() {
		if(paixu != null){
			for(int i = 0; i < paixu.length; i++){
				// paixu is built in move, so indices can go stale if shifang empties v_bing in
				// between; indices past the end are skipped.
				if(paixu[i] < v_bing.size()){
					v_bing.elementAt(paixu[i]).Paint();
				}
			}
		}
	}
	
	/**
	 * Builds paixu as soldier indices in ascending wz.y. Example: y values [30, 10, 20] give paixu
	 * [1, 2, 0].
	 */
	private void paixu(){
		
		// Left null when there are no soldiers, which xianshibing treats as nothing to draw.
		paixu = null;
		
		if(v_bing.size() > 0){
			
			paixu = new int[v_bing.size()];
			int[] n = new int[v_bing.size()];
			for(int i = 0; i < v_bing.size(); i++){
				
				n[i] = v_bing.elementAt(i).wz.y;
				paixu[i] = i;
			}
			
			// Exchange sort: each later y that is smaller than n[i] is swapped into place, and the
			// index swap in paixu keeps both arrays aligned. Soldiers with equal y may not keep
			// their relative order.
			for(int i = 0; i < n.length; i++){
				for(int j = i+1; j < n.length; j++){
					if(n[j] < n[i]){
						int x = n[j];
						n[j] = n[i];
						n[i] = x;
						
						int nn = paixu[j];
						paixu[j] = paixu[i];
						paixu[i] = nn;
					}
				}
			}
		}
	}
	
	/**
	 * Integer.MIN_VALUE has no positive counterpart and comes back unchanged.
	 */
	public int SF_jdz(int a) {
		return a < 0?-a:a;
	}
	
	//从(x1,y1)沿指向(x2,y2)的直线移动n个单位，结果写入wz
	public void HQ_xdzbd(YQ_juxing wz,int x1,int y1,int x2,int y2,int n){
		
		if(HQ_jl(x1,y1,x2,y2) >= n){
			
			if(n < 0){
				
			}
		}
		
		// The same point: no direction to move in, so wz stays at the start.
		if(x1 == x2 && y1 == y2){
			wz.x = x1;
			wz.y = y1;
			return;
		}
		// A vertical line (x1 == x2) divides by zero in float, giving infinity, so the k > 1
		// branch runs with dx = 0 and dy = 1.
		float k = SF_jdz((float)(y2-y1) / (float)(x2-x1));
		
		float dx, dy, l;
		// Each step moves one unit along the longer axis and k units along the other, so a
		// diagonal step is longer than 1.
		if(k <= 1){
			dx = 1;
			dy = k;
			l = SF_jdz(x2-x1);
		}else{
			dx = 1/k;
			dy = 1;
			l = SF_jdz(y2-y1);
		}
		
		// The step signs follow the direction from start to target.
		if(x2 < x1)
			dx *= -1;
		if(y2 < y1)
			dy *= -1;
		float x = x1;
		float y = y1;
		
		// n is not limited to the distance, so a large n moves past (x2,y2). Example: (0,0) toward
		// (10,5) with n = 4 gives k = 0.5 and the point (4,2).
		x += n*dx;
		y += n*dy;
		
		// Adding 0.5 before truncating rounds to the nearest integer for non-negative coordinates.
		wz.x = (int)(x+0.5);
		wz.y = (int)(y+0.5);
	}
	
	public int HQ_jl(int x1,int y1,int x2,int y2){
		
		// Squared distance is summed in int, so distances past about 46340 overflow before the
		// square root.
		return SF_kpf((x1-x2)*(x1-x2) + (y1-y2)*(y1-y2));
	}
	
	//整数开平方（牛顿迭代）
	public int SF_kpf(int x){
		
		// Zero and negative inputs return 0.
		if(x > 0){
			
			// Newton's step g = (x/g + g)/2 starts from 2 and is kept while it keeps falling, for
			// at most 25 rounds. Example x = 100: 26, 14, 10, then 10 again stops, giving 10. x =
			// 10 gives 3.
			int g = 2, r = 0;
			
			for(int i = 0; i < 25; i++){
				
				g = (x/g + g) / 2;
				if(r > g || i == 0){
					r = g;					
				}else{
					break;
				}
			}
			
			return r;
		}else{
			return 0;
		}
	}
	
	/**
	 * Float overload; move and HQ_xdzbd rely on it for the slope k.
	 */
	public float SF_jdz(float a) {
		return a < 0?-a:a;
	}
}
