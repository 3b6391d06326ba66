/*
 * A lane unit with five variants (id 1 to 5) that steps through states 4 (entering), 0 (idle), 1
 * (walking), 2 (attacking) and 3 (dying), driven by a per-tick move() and drawn by Paint(). move()
 * calls panduangongji() to pick a target in the same column, either an index into the bing list or
 * the spawn line (999), then resolves the attack as a projectile added to long_.v_zidan, direct
 * damage to a bing, or damage to renwuHP. Damage arrives through shoushang() or after the delayed
 * hammer hit started by beiza().
 */
package com.android.buluo;

public class _long_v {
	YQ_dian wz = new YQ_dian();
	int id = 0;
	boolean siwang = false;
	// 0 - idle, 1 - walking, 2 - attacking, 3 - dying, 4 - entering
	int JD = 0;
	/**
	 * Animation frame index, reset to 0 on every state change so each new animation starts from
	 * its first frame.
	 */
	int zhen = 0;

	int HP = 3;
	// movement delay timer
	YQ_yanchi s = new YQ_yanchi();
	// movement step
	int s_n = 0;
	// attack range
	int juli = 0;
	// attack cooldown counter
	int gongji_t = 0;
	// index of the attack target, 999 = the spawn line
	int pz_n = 0;
	int gongji_t_max = 30;
	/**
	 * 99 means no hammer effect; any value below 50 means the effect is running and counting down
	 * from beiza_t_max.
	 */
	int beiza_t = 99;
	int beiza_t_max = 6;

	/**
	 * Starts in the entering state at a copy of the given position; range comes from YQ_GJ.sf, and
	 * HP grows with neirong2.guan, e.g. id 1 at guan 3 gives (int)(1 + 2.1) = 3. Any id outside 1
	 * to 5 keeps the field defaults.
	 */
	public _long_v(int id, YQ_dian position) {
		this.id = id;
		this.JD = 4;
		this.zhen = 0;
		this.wz.fuzhi(position);

		switch (id) {
		case 1:
			s.t_max = 2;
			s_n = 1;
			juli = YQ_GJ.sf(95);
			gongji_t_max = 30;
			HP = (int) (1 + YY_QJ.game.neirong2.guan * 0.7);
			break;
		case 2:
			s.t_max = 3;
			s_n = 1;
			juli = YQ_GJ.sf(200);
			gongji_t_max = 30;
			HP = 1 + YY_QJ.game.neirong2.guan * 1;
			break;

		case 3:
			s.t_max = 0;
			s_n = 2;
			juli = YQ_GJ.sf(60);
			gongji_t_max = 30;
			HP = (int) (1 + YY_QJ.game.neirong2.guan * 0.5);
			break;

		case 4:
			s.t_max = 1;
			s_n = 1;
			juli = YQ_GJ.sf(150);
			gongji_t_max = 30;
			HP = (int) (1 + YY_QJ.game.neirong2.guan * 0.7);
			break;
		case 5:
			s.t_max = 0;
			s_n = 1;
			juli = YQ_GJ.sf(55);
			gongji_t_max = 30;
			HP = 3 + YY_QJ.game.neirong2.guan * 2;
			break;
		}
	}

	public void shifang() {
	}

	/**
	 * With beiza_t_max 6, the damage lands on the sixth later call to move().
	 */
	public void beiza() {
		beiza_t = beiza_t_max;
	}

	/**
	 * Only switches to state 3; the death and coin effects are spawned by the next move().
	 */
	public void shoushang(int sh) {
		HP -= sh;

		if (HP <= 0) {
			JD = 3;
		}
	}

	public void move() {
		if (siwang == false) {
			switch (JD) {
			case 0:
				switch (id) {
				case 1:
				case 2:
				case 3:
					zhen++;
					// Ids 1 to 3 loop their idle animation; ids 4 and 5 hold frame 0.
					if (zhen >= YY_QJ.game.neirong2.long_.img_daiji[id - 1].zhen_max) {
						zhen = 0;
					}
					break;

				case 4:
				case 5:
					zhen = 0;
					break;

				}

				// While a target stays in range, gongji_t counts down once per tick and the attack
				// starts when it reaches 0. It is reloaded to gongji_t_max, so a unit waits 30
				// idle ticks between attacks.
				if (panduangongji()) {
					if (gongji_t == 0) {
						gongji_t = gongji_t_max;
						zhen = 0;
						JD = 2;
					} else {
						gongji_t--;
					}
				} else {

					zhen = 0;
					JD = 1;
				}
				break;
			case 1:
				switch (id) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					zhen++;
					if (zhen >= YY_QJ.game.neirong2.long_.img_zoulu[id - 1].zhen_max) {
						zhen = 0;
					}
					break;
				}

				// A walking unit stops (returns to idle) as soon as something is in range;
				// otherwise it advances s_n along y whenever its delay timer fires.
				if (panduangongji()) {
					zhen = 0;
					JD = 0;
				} else {
					if (s.move()) {
						wz.y += s_n;
					}
				}

				break;
			case 2:
				switch (id) {
				case 1:
					zhen++;
					// Id 1 acts only when its attack animation ends, then goes back to idle.
					if (zhen >= YY_QJ.game.neirong2.long_.img_gongji[id - 1].zhen_max) {
						zhen = 0;
						JD = 0;
						
						YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_bosstudan);
						// At the spawn line it fires projectile type 2 from half the idle image
						// height above its position; against a bing it slows and damages it
						// directly.
						if (pz_n == 999) {
							YY_QJ.game.neirong2.long_.v_zidan.add(new YQ_juxing(wz.x,
									wz.y
											- YY_QJ.game.neirong2.long_.img_daiji[id - 1].img_h
											/ 2, 2, 0));
						} else {
							// pz_n was chosen in an earlier tick, so the list may have shrunk
							// since then; the size check skips the hit in that case.
							if (pz_n < YY_QJ.game.neirong2.bing.v_bing
									.size()) {
								YY_QJ.game.neirong2.bing.v_bing.elementAt(
										pz_n).jiansu();
								YY_QJ.game.neirong2.bing.v_bing.elementAt(
										pz_n)
										.shoushang(
												YY_QJ.game.neirong2.long_
														.APjisuan(id));
							}
						}
					}
					break;

				// Ids 2 and 3 have no attack animation: the projectile is added in the same tick
				// the attack state is entered.
				case 2:
					zhen = 0;
					JD = 0;

					YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_dahuoqiu);

					YY_QJ.game.neirong2.long_.v_zidan.add(new YQ_juxing(
							wz.x, wz.y
									- YY_QJ.game.neirong2.long_.img_daiji[id - 1].img_h
									/ 2, 1, 0));
					break;
				case 3:
					zhen = 0;
					JD = 0;
					YY_QJ.game.neirong2.long_.v_zidan.add(new YQ_juxing(
							wz.x, wz.y
									- YY_QJ.game.neirong2.long_.img_daiji[id - 1].img_h
									/ 2, 3, 0));

					break;
				case 4:
					zhen++;
					if (zhen >= YY_QJ.game.neirong2.long_.img_gongji[id - 1].zhen_max) {
						zhen = 0;
						JD = 0;

						YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_bosstuhuo);

						YY_QJ.game.neirong2.long_.v_zidan.add(new YQ_juxing(
								wz.x, wz.y
										- YY_QJ.game.neirong2.long_.img_daiji[id - 1].img_h
										/ 2, 4, 0));
						if (pz_n == 999) {

							// Picks the spawn column whose x matches this unit; if none matches, n
							// stays 0, and a later match overrides an earlier one.
							int n = 0;
							if (wz.x == YY_QJ.game.neirong2.chubingwz[0][0]) {
								n = 0;
							}
							if (wz.x == YY_QJ.game.neirong2.chubingwz[1][0]) {
								n = 1;
							}
							if (wz.x == YY_QJ.game.neirong2.chubingwz[2][0]) {
								n = 2;
							}

							// The renwuHP damage is skipped while bingdongfangzi_t for that column
							// is above 0.
							if (YY_QJ.game.neirong2.bingdongfangzi_t[n] <= 0) {
								YY_QJ.game.neirong2.renwuHP -= YY_QJ.game.neirong2.long_
										.APjisuan(id);
							}
						} else {
							if (pz_n < YY_QJ.game.neirong2.bing.v_bing
									.size()) {
								YY_QJ.game.neirong2.bing.v_bing.elementAt(
										pz_n).shoushang(
										YY_QJ.game.neirong2.long_
												.APjisuan(id));
							}
						}
					}
					break;
				case 5:
					zhen++;
					if (zhen >= YY_QJ.game.neirong2.long_.img_gongji[id - 1].zhen_max) {
						zhen = 0;
						JD = 0;

						YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_shitoubaopo);

						if (pz_n == 999) {
							int n = 0;
							if (wz.x == YY_QJ.game.neirong2.chubingwz[0][0]) {
								n = 0;
							}
							if (wz.x == YY_QJ.game.neirong2.chubingwz[1][0]) {
								n = 1;
							}
							if (wz.x == YY_QJ.game.neirong2.chubingwz[2][0]) {
								n = 2;
							}

							if (YY_QJ.game.neirong2.bingdongfangzi_t[n] <= 0) {
								YY_QJ.game.neirong2.renwuHP -= YY_QJ.game.neirong2.long_
										.APjisuan(id);
							}
						} else {
							if (pz_n < YY_QJ.game.neirong2.bing.v_bing
									.size()) {
								YY_QJ.game.neirong2.bing.v_bing.elementAt(
										pz_n).shoushang(
										YY_QJ.game.neirong2.long_
												.APjisuan(id));
							}
						}
					}

					break;
				}

				break;
			// siwang stops all further updates and drawing, so the effects are spawned exactly
			// once.
			case 3:
				siwang = true;
				YY_QJ.game.neirong2.texiao.gouzao_siwang(wz.x,
						wz.y);
				YY_QJ.game.neirong2.texiao.gouzao_jinbi(wz.x,
						wz.y);
				break;
			case 4:
				switch (id) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					zhen++;
					// The entering animation plays once, then the unit goes idle.
					if (zhen >= YY_QJ.game.neirong2.long_.img_chuchang[id - 1].zhen_max) {
						zhen = 0;
						JD = 0;
					}
					break;
				}

				break;
			}

			// hammer hit effect; when it runs out the unit takes damage
			if (JD != 3) {
				// Frame parity alternates 0,1 while beiza_t counts down; from 6 it reaches 0 on
				// the sixth tick, is reset to 99, and the unit takes zhujue_AP_max damage.
				if (beiza_t < 50) {
					YY_QJ.game.neirong2.long_.img_chuizi.zhen_n(beiza_t % 2);
					beiza_t--;
					if (beiza_t <= 0) {
						beiza_t = 99;
						shoushang(YY_QJ.game.neirong2.bing.zhujue_AP_max);
					}
				}
			}
		}
	}

	// checks whether a target is within attack range and remembers it in pz_n
	public boolean panduangongji() {
		// result is never changed, so reaching the end means false.
		boolean result = false;

		int k = 0;
		if (YY_QJ.game.neirong2.bing.paixu != null) {
			for (int i = 0; i < YY_QJ.game.neirong2.bing.paixu.length; i++) {
				// paixu gives the order in which bing are checked; the first match wins.
				k = YY_QJ.game.neirong2.bing.paixu[i];

				if (k < YY_QJ.game.neirong2.bing.v_bing.size()) {
					if (YY_QJ.game.neirong2.bing.v_bing.elementAt(k).wz.x == wz.x) {
						// Only the forward distance is bounded, so a bing with a smaller y than
						// this unit (a negative difference) also counts as in range.
						if ((YY_QJ.game.neirong2.bing.v_bing.elementAt(k).wz.y - wz.y) <= juli) {
							pz_n = k;
							return true;
						}
					}
				}
			}
		}

		// If no bing qualifies, the spawn line is the fallback target, e.g. chubing_y 500, wz.y
		// 420 and juli 100 gives 80 <= 100.
		if ((YY_QJ.game.neirong2.bing.chubing_y - wz.y) <= juli) {
			pz_n = 999;

			return true;
		}

		return result;
	}

	public void Paint() {
		if (siwang == false) {
			switch (JD) {
			case 0:
				switch (id) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					YY_QJ.game.neirong2.long_.img_daiji[id - 1].zhen_n(zhen);
					YY_QJ.game.neirong2.long_.img_daiji[id - 1].xianshi(
							wz.x, wz.y, 1,
							2);
					break;
				}

				break;
			case 1:
				switch (id) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					YY_QJ.game.neirong2.long_.img_zoulu[id - 1].zhen_n(zhen);
					YY_QJ.game.neirong2.long_.img_zoulu[id - 1].xianshi(
							wz.x, wz.y, 1,
							2);

					break;
				}

				break;
			case 2:
				switch (id) {
				case 1:
					// Id 1 draws its idle frame 0 with the attack frame over it.
					YY_QJ.game.neirong2.long_.img_daiji[id - 1].zhen_n(0);
					YY_QJ.game.neirong2.long_.img_daiji[id - 1].xianshi(
							wz.x, wz.y, 1,
							2);
					YY_QJ.game.neirong2.long_.img_gongji[id - 1].zhen_n(zhen);
					YY_QJ.game.neirong2.long_.img_gongji[id - 1].xianshi(
							wz.x, wz.y, 1,
							2);
					break;
				// For ids 2 and 3 move() leaves state 2 in the same tick, so only the idle pose is
				// ever shown.
				case 2:
					YY_QJ.game.neirong2.long_.img_daiji[id - 1].zhen_n(0);
					YY_QJ.game.neirong2.long_.img_daiji[id - 1].xianshi(
							wz.x, wz.y, 1,
							2);
					break;
				case 3:
					YY_QJ.game.neirong2.long_.img_daiji[id - 1].zhen_n(0);
					YY_QJ.game.neirong2.long_.img_daiji[id - 1].xianshi(
							wz.x, wz.y, 1,
							2);

					break;
				case 4:
					YY_QJ.game.neirong2.long_.img_gongji[id - 1].zhen_n(zhen);
					YY_QJ.game.neirong2.long_.img_gongji[id - 1].xianshi(
							wz.x, wz.y, 1,
							2);

					break;
				case 5:
					YY_QJ.game.neirong2.long_.img_gongji[id - 1].zhen_n(zhen);
					YY_QJ.game.neirong2.long_.img_gongji[id - 1].xianshi(
							wz.x, wz.y, 1,
							2);
					break;
				}

				break;
			// A dying unit draws nothing; its visuals come from the effects spawned in move().
			case 3:
				switch (id) {

				}

				break;
			case 4:
				switch (id) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					YY_QJ.game.neirong2.long_.img_chuchang[id - 1].zhen_n(zhen);
					YY_QJ.game.neirong2.long_.img_chuchang[id - 1].xianshi(
							wz.x, wz.y, 1,
							2);

					break;
				}

				break;
			}

			// hammer hit effect
			if (beiza_t < 50) {
				// img_chuizi is shared through long_, so it draws whichever frame the latest
				// move() call set on it.
				YY_QJ.game.neirong2.long_.img_chuizi.xianshi(wz.x,
						wz.y, 1, 2);
			}

		}
	}
}
