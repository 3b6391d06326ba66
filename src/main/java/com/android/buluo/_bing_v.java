/*
 * Models one unit that walks up its lane by lowering y: id 1 is the hero, 2 a soldier and 3 an
 * eagle. The constructor sets speed, range, attack delay and HP from id and, for the hero, from
 * YY_neirong2.juese_id. move() runs once per tick as a state machine over JD (0 idle, 1 moving, 2
 * attacking, 3 dying) and calls panduangongji, which stores a target in pz_n. That target is
 * either an index into long_.v_long or 999 for the spawn line chubing_y. A finished attack damages
 * that target or guaiHP, or adds a YQ_juxing entry to v_zidan. Paint draws the frame for the same
 * JD and zhen, plus the slow overlay while jiansu_t is above zero.
 */
package com.android.buluo;

public class _bing_v {
	/**
	 * Filled from the constructor argument through fuzhi.
	 */
	YQ_dian wz = new YQ_dian();// 位置
	int id = 0; // 1主角 2兵 3鹰
	boolean siwang = false;
	int JD = 0;// 状态 0待机 1移动 2攻击 3死亡 
	/**
	 * Frame counter for the current animation; each change of JD sets it back to 0.
	 */
	int zhen = 0;
	int HP = 3;// 血
	
	/**
	 * Normal movement gate: on each tick that s.move() returns true, a moving unit climbs by s_n.
	 */
	YQ_yanchi s = new YQ_yanchi();
	int s_n = 0;// 移动速度
	
	int juli = 0;// 攻击距离
	
	/**
	 * While a target stays in range in the idle state, this counts down by one per tick, and an
	 * attack starts only once it reaches 0, then reloads to gongji_t_max.
	 */
	int gongji_t = 0;// 攻击准备
	int gongji_t_max = 30;
	
	/**
	 * Used instead of s while slowed, and each true result climbs by only 1.
	 */
	YQ_yanchi jiansu_s = new YQ_yanchi(4);
	int jiansu_t = 0;//被减速持续时间
	int jiansu_t_max = 100;
	
	/**
	 * Damage code compares v_long.size() with this index before elementAt.
	 */
	int pz_n = 0;// 普攻目标，999表示攻击出兵点

	// ================================================
	public _bing_v(int ID, YQ_dian wz) {
		this.id = ID;
		this.JD = 0;
		this.zhen = 0;
		this.wz.fuzhi(wz);
		switch (this.id) {
		case 1:
			switch (YY_neirong2.juese_id) {
			case 0:// 祭司
				this.s.t_max = 1;
				this.s_n = 1;
				this.juli = YQ_GJ.sf(150);
				this.gongji_t_max = 50;
				this.HP=YY_QJ.game.neirong2.bing.zhujue_HP_max;
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_jisi);
				break;
			case 1:// 武士
				this.s.t_max = 0;
				this.s_n = 1;
				this.juli = YQ_GJ.sf(90);
				this.gongji_t_max = 30;
				this.HP=YY_QJ.game.neirong2.bing.zhujue_HP_max;
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_wushi);
				break;
			case 2:// 士将
				this.s.t_max = 0;
				this.s_n = 3;
				this.juli = YQ_GJ.sf(70);
				this.gongji_t_max = 30;
				this.HP=YY_QJ.game.neirong2.bing.zhujue_HP_max;
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_shijiang);
				break;
			case 3:// 猎手
				this.s.t_max = 2;
				this.s_n = 1;
				this.juli = YQ_GJ.sf(200);
				this.gongji_t_max = 50;
				this.HP=YY_QJ.game.neirong2.bing.zhujue_HP_max;
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_lieshou);
				break;
			}
			break;
		case 2:// 兵
			this.s.t_max = 0;
			this.s_n = 2;
			this.juli = YQ_GJ.sf(60);
			this.gongji_t_max = 30;
			this.HP=YY_QJ.game.neirong2.bing.bing_HP_max;
			break;
		case 3:// 鹰
			this.s.t_max = 0;
			this.s_n = 1;
			this.juli = YQ_GJ.sf(120);
			this.gongji_t_max = 30;
			this.HP=YY_QJ.game.neirong2.bing.ying_HP_max;
			YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_laoyingjiao);
			break;
		}
	}

	// ================================================
	public void shifang() {// 无计划
	}

	/**
	 * Resets the slow to the full jiansu_t_max rather than adding to what is left.
	 */
	public void jiansu() {
		this.jiansu_t=this.jiansu_t_max;
	}

	// 受伤--------------------
	public void shoushang(int max) {
		this.HP -= max;
		if (this.HP <= 0) {
			this.JD = 3;
			this.zhen = 0;
		}
	}

	// 状态改变--------------------
	public void move() {
		// The idle, moving and attacking branches first step zhen through the matching animation
		// and wrap it to 0 at that animation's zhen_max.
		switch (this.JD) {
		case 0:// 待机
			switch (this.id) {
			case 1:
				this.zhen++;
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_zhujue_daiji.zhen_max)
					this.zhen = 0;
				break;
			case 2:
				this.zhen++;
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_bing1_daiji.zhen_max)
					this.zhen = 0;
				break;
			case 3:
				this.zhen++;
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_ying_yidong.zhen_max)
					this.zhen = 0;
				break;
			}
			// Trace for a soldier: with gongji_t at 0 it attacks at once and reloads to 30. Back
			// in idle with a target, 30 ticks bring it to 0, so the next attack starts on the 31st
			// idle tick.
			if (panduangongji()) {// 有攻击目标
				if (this.gongji_t == 0) {
					this.gongji_t = this.gongji_t_max;
					this.zhen = 0;
					this.JD = 2;
					YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_binggongji);
				} else {
					this.gongji_t--;
				}
			}else{// 无攻击目标
				// With nothing in range, the unit starts walking on the next tick.
				this.zhen = 0;
				this.JD = 1;
			}
			break;
		case 1:// 移动
			switch (this.id) {
			case 1:
				this.zhen++;
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_zhujue_yidong.zhen_max)
					this.zhen = 0;
				break;
			case 2:
				this.zhen++;
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_bing1_yidong.zhen_max)
					this.zhen = 0;
				break;
			case 3:
				this.zhen++;
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_ying_yidong.zhen_max)
					this.zhen = 0;
				break;
			}
			// A target found while walking sends the unit to idle, where the attack delay is
			// counted down.
			if (panduangongji()) {// 有攻击目标
				this.zhen = 0;
				this.JD = 0;
			} else {// 无攻击目标
				// While slowed, the jiansu_s gate and a one-unit step replace s and s_n.
				if (jiansu_t>0) {
					if (this.jiansu_s.move()) {
						this.wz.y = this.wz.y - 1;
					}
				} else {
					if (this.s.move()) {
						this.wz.y = this.wz.y - this.s_n;
					}
				}
			}
			break;
		case 2:// 攻击
			switch (this.id) {
			case 1:
				this.zhen++;
				// The hero's attack takes effect only on the last frame of the attack animation,
				// and then the unit returns to idle.
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_zhujue_gongji.zhen_max) {
					this.zhen = 0;
					this.JD = 0;
					switch (YY_neirong2.juese_id) {// 祭司、武士、士将、猎手  0,1,2,3
					case 0:
						// Priest: when HQ_suiji(0, 3) returns 0, a skill deals double
						// zhujue_AP_max to the pz_n target or to guaiHP and adds a type-5 entry at
						// the target's y.
						if (YY_QJ.game.gj.HQ_suiji(0, 3)==0) {
							YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_jisileidian);
							if(this.pz_n==999){
								YY_QJ.game.neirong2.bing.v_zidan.add(new YQ_juxing(
										this.wz.x, YY_QJ.game.neirong2.long_.chubing_y,
										5, 0));
								YY_QJ.game.neirong2.guaiHP-=
										YY_QJ.game.neirong2.bing.zhujue_AP_max*2;
							}else if(YY_QJ.game.neirong2.long_.v_long.size() - 1 >= this.pz_n){
								YY_QJ.game.neirong2.bing.v_zidan.add(new YQ_juxing(
										this.wz.x, YY_QJ.game.neirong2.long_.v_long.elementAt(
										this.pz_n).wz.y, 5, 0));
								YY_QJ.game.neirong2.long_.v_long.elementAt(this.pz_n)
								.shoushang( YY_QJ.game.neirong2.bing.zhujue_AP_max*2);
							}
						} else {
							// The priest's normal attack damages every living target in the same
							// lane within juli, not only pz_n. It also damages guaiHP if the spawn
							// line is in range.
							YY_QJ.game.neirong2.bing.v_zidan.add(new YQ_juxing(
									this.wz.x, this.wz.y
									- YY_QJ.game.neirong2.bing.img_zhujue_gongji.img_h
									/ 4 * 3, 6, 0));
							if (YY_QJ.game.neirong2.long_.paixu != null) {
								for (int i = YY_QJ.game.neirong2.long_.paixu.length - 1; i >= 0; i--) {
									int k = YY_QJ.game.neirong2.long_.paixu[i];
									if (YY_QJ.game.neirong2.long_.v_long
											.elementAt(k).siwang == false
											&& YY_QJ.game.neirong2.long_.v_long
													.elementAt(k).wz.x == this.wz.x) {
										if (this.wz.y
												- YY_QJ.game.neirong2.long_.v_long
														.elementAt(k).wz.y <= this.juli) {
											YY_QJ.game.neirong2.long_.v_long
													.elementAt(k).shoushang(
															YY_QJ.game.neirong2.bing.zhujue_AP_max);
										}
									}
								}
							}
							if (this.wz.y - YY_QJ.game.neirong2.long_.chubing_y <= this.juli) {
								YY_QJ.game.neirong2.guaiHP -= YY_QJ.game.neirong2.bing.zhujue_AP_max;
							}
						}
						break;
					case 1:
						// Warrior: this branch applies no damage itself; it only adds a type-7
						// skill entry or a type-3 normal entry at half the attack image height.
						if (YY_QJ.game.gj.HQ_suiji(0, 3)==0) {
							YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_wushijineng);
							YY_QJ.game.neirong2.bing.v_zidan.add(new YQ_juxing(
									this.wz.x, this.wz.y
											- YY_QJ.game.neirong2.bing.img_zhujue_gongji.img_h
											/ 2, 7, 0));
						} else {
							YY_QJ.game.neirong2.bing.v_zidan.add(new YQ_juxing(
									this.wz.x, this.wz.y
											- YY_QJ.game.neirong2.bing.img_zhujue_gongji.img_h
											/ 2, 3, 0));
						}

						break;
					case 2:
						if (YY_QJ.game.gj.HQ_suiji(0, 3)==0) {
							// The general's skill needs at least one entry in v_long and calls
							// beiza on every entry, dead or alive. With an empty list, it falls
							// back to a normal hit.
							if(YY_QJ.game.neirong2.long_.v_long.size()>0){
								YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_shijiangjineng);
								YY_QJ.game.neirong2.bing.v_zidan.add(new YQ_juxing(
										this.wz.x, this.wz.y
										- YY_QJ.game.neirong2.bing.img_zhujue_gongji.img_h
										/ 2, 8, 0));
								for(int i=0;i<YY_QJ.game.neirong2.long_.v_long.size();i++){
									YY_QJ.game.neirong2.long_.v_long.elementAt(i).beiza();
								}
							}else{
								if(this.pz_n==999){
									YY_QJ.game.neirong2.guaiHP-=
											YY_QJ.game.neirong2.bing.zhujue_AP_max;
								}else if(YY_QJ.game.neirong2.long_.v_long.size() - 1 >= this.pz_n){
									YY_QJ.game.neirong2.long_.v_long.elementAt(this.pz_n)
									.shoushang( YY_QJ.game.neirong2.bing.zhujue_AP_max);
								}	
							}
						} else {
							if(this.pz_n==999){
								YY_QJ.game.neirong2.guaiHP-=
										YY_QJ.game.neirong2.bing.zhujue_AP_max;
							}else if(YY_QJ.game.neirong2.long_.v_long.size() - 1 >= this.pz_n){
								YY_QJ.game.neirong2.long_.v_long.elementAt(this.pz_n)
								.shoushang( YY_QJ.game.neirong2.bing.zhujue_AP_max);
							}							
						}
						break;
					case 3:
						// Hunter: a type-9 entry when HQ_suiji(0, 5) returns 0, otherwise type 4.
						// Both play the same sound.
						if (YY_QJ.game.gj.HQ_suiji(0, 5)==0) {
							YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_fashe);
							YY_QJ.game.neirong2.bing.v_zidan.add(new YQ_juxing(
									this.wz.x, this.wz.y
										- YY_QJ.game.neirong2.bing.img_zhujue_gongji.img_h
										/ 2, 9, 0));
						} else {
							YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_fashe);
							YY_QJ.game.neirong2.bing.v_zidan.add(new YQ_juxing(
									this.wz.x, this.wz.y
											- YY_QJ.game.neirong2.bing.img_zhujue_gongji.img_h
											/ 2, 4, 0));
						}
						break;
					}
				}
				break;
			case 2:
				this.zhen++;
				// The soldier plays the attack sound and deals bing_AP_max to pz_n or to guaiHP.
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_bing1_gongji.zhen_max) {
					this.zhen = 0;
					this.JD = 0;
					YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_binggongji);
					if(this.pz_n==999){
						YY_QJ.game.neirong2.guaiHP-=
								YY_QJ.game.neirong2.bing.bing_AP_max;
					}else if(YY_QJ.game.neirong2.long_.v_long.size() - 1 >= this.pz_n){
						YY_QJ.game.neirong2.long_.v_long.elementAt(this.pz_n)
						.shoushang( YY_QJ.game.neirong2.bing.bing_AP_max);
					}				
				}
				break;
			case 3:
				this.zhen++;
				// The eagle's attack lasts twice the frame count of its animation, which Paint
				// loops with zhen % 3. It then adds a type-1 entry and applies no direct damage.
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_ying_gongji.zhen_max * 2) {
					this.zhen = 0;
					this.JD = 0;
					YY_QJ.game.neirong2.bing.v_zidan.add(new YQ_juxing(
							this.wz.x, this.wz.y
									- YY_QJ.game.neirong2.bing.img_ying_yidong.img_h
									/ 2, 1, 0));
				}
				break;
			}
			break;
		// siwang becomes true when the death animation reaches its last frame, together with a
		// gouzao_daoju2_3 effect; the eagle sets it at once and leaves a gouzao_yumao effect.
		case 3:// 死亡
			switch (this.id) {
			case 1:
				this.zhen++;
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_zhujue_siwang.zhen_max) {
					this.siwang = true;
					YY_QJ.game.neirong2.texiao.gouzao_daoju2_3(this.wz.x, this.wz.y
							- YY_QJ.game.neirong2.bing.img_zhujue_siwang.img_cj.h/2);
				}
				break;
			case 2:
				this.zhen++;
				if (this.zhen >= YY_QJ.game.neirong2.bing.img_bing1_siwang.zhen_max) {
					this.siwang = true;
					YY_QJ.game.neirong2.texiao.gouzao_daoju2_3(this.wz.x, this.wz.y
							- YY_QJ.game.neirong2.bing.img_bing1_siwang.img_cj.h/2);
				}
				break;
			case 3:
				this.siwang = true;
				YY_QJ.game.neirong2.texiao.gouzao_yumao(this.wz.x, this.wz.y);
				break;
			}
			break;
		}
		// The slow counts down once per move call, whatever the state.
		if (jiansu_t>0) {
			jiansu_t--;
		}
	}

	//判断攻击
	public boolean panduangongji() {
		// Scans paixu from the last entry to the first, and the first living target with the same
		// x whose y is no more than juli above wins. For example, with unit y 500, juli 60 and
		// target y 450: 500 - 450 = 50, which is at most 60, so it is a hit. A target below the
		// unit gives a negative difference and also counts.
		if (YY_QJ.game.neirong2.long_.paixu != null) {
			for (int i = YY_QJ.game.neirong2.long_.paixu.length - 1; i >= 0; i--) {
				int k = YY_QJ.game.neirong2.long_.paixu[i];
				if (YY_QJ.game.neirong2.long_.v_long.elementAt(k).siwang == false
						&& YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.x == this.wz.x) {
					if (this.wz.y - YY_QJ.game.neirong2.long_.v_long.elementAt(k).wz.y <= this.juli) {
						this.pz_n = k;
						return true;
					}
				}
			}
		}
		// With no unit target, the spawn line chubing_y is used with the same distance test,
		// marked by 999.
		if (this.wz.y - YY_QJ.game.neirong2.long_.chubing_y <= this.juli) {
			this.pz_n = 999;
			return true;
		}
		return false;
	}

	// ================================================
	public void Paint() {
		// The eagle has no dying branch here, so nothing is drawn for it once JD is 3.
		switch (this.JD) {
		case 0:// 待机
			switch (this.id) {
			case 1:
				YY_QJ.game.neirong2.bing.img_zhujue_daiji.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_zhujue_daiji.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			case 2:
				YY_QJ.game.neirong2.bing.img_bing1_daiji.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_bing1_daiji.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			case 3:
				YY_QJ.game.neirong2.bing.img_ying_yidong.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_ying_yidong.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			}
			break;
		case 1:// 移动
			switch (this.id) {
			case 1:
				YY_QJ.game.neirong2.bing.img_zhujue_yidong.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_zhujue_yidong.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			case 2:
				YY_QJ.game.neirong2.bing.img_bing1_yidong.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_bing1_yidong.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			case 3:
				YY_QJ.game.neirong2.bing.img_ying_yidong.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_ying_yidong.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			}
			break;
		case 2:// 攻击
			switch (this.id) {
			case 1:
				YY_QJ.game.neirong2.bing.img_zhujue_gongji.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_zhujue_gongji.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			case 2:
				YY_QJ.game.neirong2.bing.img_bing1_gongji.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_bing1_gongji.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			case 3:
				YY_QJ.game.neirong2.bing.img_ying_gongji
						.zhen_n(this.zhen % 3);
				YY_QJ.game.neirong2.bing.img_ying_gongji.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			}
			break;
		case 3:// 死亡
			switch (this.id) {
			case 1:
				YY_QJ.game.neirong2.bing.img_zhujue_siwang.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_zhujue_siwang.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			case 2:
				YY_QJ.game.neirong2.bing.img_bing1_siwang.zhen_n(this.zhen);
				YY_QJ.game.neirong2.bing.img_bing1_siwang.xianshi(this.wz.x,
						this.wz.y, 1, 2);
				break;
			}
			break;
		}
		if (jiansu_t>0) {
			// The elapsed slow time is jiansu_t_max - jiansu_t. For the first img_jiansu.zhen_max
			// ticks, the img_jiansu frames play in order. After that, img_bing shows frame 0 for
			// one tick and then stays on frame 1. For example, with jiansu_t_max 100 and zhen_max
			// 5, elapsed 5 gives frame 0 and elapsed 6 or more gives 1.
			if ((this.jiansu_t_max-this.jiansu_t)<YY_QJ.game.neirong2.bing.img_jiansu.zhen_max) {
				YY_QJ.game.neirong2.bing.img_jiansu.zhen_n(this.jiansu_t_max-this.jiansu_t);		
				// For the eagle, the overlay is raised by half the attack image height so it sits
				// on the flying body.
				YY_QJ.game.neirong2.bing.img_jiansu.xianshi(this.wz.x,(id==3)?(this.wz.y
						- YY_QJ.game.neirong2.bing.img_ying_gongji.img_h/ 2):this.wz.y, 1, 2);
			}else{
				int zhen = 0;
				zhen = (this.jiansu_t_max-YY_QJ.game.neirong2.bing.img_jiansu.zhen_max
						-this.jiansu_t);	
				if (zhen>1) {
					zhen=1;
				}
				YY_QJ.game.neirong2.bing.img_bing.zhen_n(zhen);
				YY_QJ.game.neirong2.bing.img_bing.xianshi(this.wz.x, 
						(id==3)?(this.wz.y- YY_QJ.game.neirong2.bing.img_ying_gongji.img_h/ 2):this.wz.y,1, 2);
			}
			// Adds a new gouzao_xiaoxuehua effect on every Paint call for as long as the unit
			// stays slowed.
			YY_QJ.game.neirong2.texiao.gouzao_xiaoxuehua(this.wz.x,
					(id==3)?(this.wz.y - YY_QJ.game.neirong2.bing.img_ying_gongji.img_h
							/ 2):this.wz.y);
		}
	}
}
