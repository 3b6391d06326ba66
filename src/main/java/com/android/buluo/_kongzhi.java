/*
 * Drives the egg rows of a level: it loads every egg sprite once, decides how many rows the level
 * has and how fast they come, and on each move() spawns or advances rows and drops finished eggs.
 * Spawning is gated by the door state in YY_QJ.game.neirong.damen, and the shared tick counter t
 * stops while neirong.dongjie_t is non-zero. Paint() draws the live eggs in three passes so some
 * ids layer above others. longdanshuliang() must run once neirong.guan is set, because it fixes
 * pai and t_max for that level.
 */
package com.android.buluo;

import java.util.Vector;

public class _kongzhi {
	YQ_image[] img_chuchang = new YQ_image[5];
	YQ_image[] img_daiji = new YQ_image[5];
	YQ_image[] img_zoulu = new YQ_image[5];
	YQ_image[] img_siwang = new YQ_image[5];

	YQ_image[] img2_chuchang = new YQ_image[2];
	YQ_image[] img2_daiji = new YQ_image[2];
	YQ_image[] img2_zoulu = new YQ_image[2];

	YQ_image[] img3_chuchang = new YQ_image[2];
	YQ_image[] img3_daiji = new YQ_image[2];
	YQ_image[] img3_zoulu = new YQ_image[2];

	/**
	 * Live eggs, walked from the end in every loop so that remove(i) never skips an element.
	 */
	Vector<_longdan> v_longdan = new Vector<_longdan>();
	/**
	 * Only its width is read in the code shown: it spaces the columns of a spawned row.
	 */
	YQ_juxing danlongdan = new YQ_juxing();

	/**
	 * Rows still to spawn. It counts down to 0, and the map rows are consumed from the last index
	 * to the first.
	 */
	int pai = 0;
	/**
	 * Shared tick counter. It is used for the spawn delay, the door-closing delay and the advance
	 * delay, and each of them resets it.
	 */
	int t = 0;
	int t_max = 100;

	_map map = new _map();

	YQ_image img_chuizi;
	YQ_image img_ying_z, img_ying_y;
	YQ_image img_penhuo;
	YQ_image img_tudan;
	YQ_image img_chudan;

	public _kongzhi() {
		img_chuchang[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan1_chuchang, false), 3, true, false);
		img_chuchang[0].zhen_suofang();
		img_daiji[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan1_daiji, false), 2, true, false);
		img_daiji[0].zhen_suofang();
		img_zoulu[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan1_zoulu, false), 4, true, false);
		img_zoulu[0].zhen_suofang();
		img_siwang[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan1_siwang, false), 5, true, false);
		img_siwang[0].zhen_suofang();

		img_chuchang[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan2_chuchang, false), 3, true, false);
		img_chuchang[1].zhen_suofang();
		img_daiji[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan2_daiji, false), 2, true, false);
		img_daiji[1].zhen_suofang();
		img_zoulu[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan2_zoulu, false), 4, true, false);
		img_zoulu[1].zhen_suofang();
		img_siwang[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan2_siwang, false), 5, true, false);
		img_siwang[1].zhen_suofang();

		img_chuchang[2] = new YQ_image(YQ_image.bitmap(R.drawable.dan3_chuchang, false), 3, true, false);
		img_chuchang[2].zhen_suofang();
		img_daiji[2] = new YQ_image(YQ_image.bitmap(R.drawable.dan3_daiji, false), 2, true, false);
		img_daiji[2].zhen_suofang();
		img_zoulu[2] = new YQ_image(YQ_image.bitmap(R.drawable.dan3_zoulu, false), 4, true, false);
		img_zoulu[2].zhen_suofang();
		img_siwang[2] = new YQ_image(YQ_image.bitmap(R.drawable.dan3_siwang, false), 5, true, false);
		img_siwang[2].zhen_suofang();

		img_chuchang[3] = new YQ_image(YQ_image.bitmap(R.drawable.dan4_chuchang, false), 3, true, false);
		img_chuchang[3].zhen_suofang();
		img_daiji[3] = new YQ_image(YQ_image.bitmap(R.drawable.dan4_daiji, false), 2, true, false);
		img_daiji[3].zhen_suofang();
		img_zoulu[3] = new YQ_image(YQ_image.bitmap(R.drawable.dan4_zoulu, false), 4, true, false);
		img_zoulu[3].zhen_suofang();
		img_siwang[3] = new YQ_image(YQ_image.bitmap(R.drawable.dan4_siwang, false), 5, true, false);
		img_siwang[3].zhen_suofang();

		img_chuchang[4] = new YQ_image(YQ_image.bitmap(R.drawable.dan5_chuchang, false), 3, true, false);
		img_chuchang[4].zhen_suofang();
		img_daiji[4] = new YQ_image(YQ_image.bitmap(R.drawable.dan5_daiji, false), 2, true, false);
		img_daiji[4].zhen_suofang();
		img_zoulu[4] = new YQ_image(YQ_image.bitmap(R.drawable.dan5_zoulu, false), 4, true, false);
		img_zoulu[4].zhen_suofang();
		img_siwang[4] = new YQ_image(YQ_image.bitmap(R.drawable.dan5_siwang, false), 5, true, false);
		img_siwang[4].zhen_suofang();

		img2_chuchang[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan10_chuchang, false), 3, true, false);
		img2_chuchang[0].zhen_suofang();
		img2_daiji[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan10_daiji, false), 3, true, false);
		img2_daiji[0].zhen_suofang();
		img2_zoulu[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan10_zoulu, false), 4, true, false);
		img2_zoulu[0].zhen_suofang();

		img2_chuchang[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan11_chuchang, false), 3, true, false);
		img2_chuchang[1].zhen_suofang();
		img2_daiji[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan11_daiji, false), 3, true, false);
		img2_daiji[1].zhen_suofang();
		img2_zoulu[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan11_zoulu, false), 4, true, false);
		img2_zoulu[1].zhen_suofang();

		img_chuizi = new YQ_image(YQ_image.bitmap(R.drawable.chuizi, false), 2, true, false);
		img_chuizi.zhen_suofang();

		img3_chuchang[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan20_chuchang, false), 3, true, false);
		img3_chuchang[0].zhen_suofang();
		img3_daiji[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan20_zhaohuo, false), 3, true, false);
		img3_daiji[0].zhen_suofang();
		img3_zoulu[0] = new YQ_image(YQ_image.bitmap(R.drawable.dan20_zoulu, false), 4, true, false);
		img3_zoulu[0].zhen_suofang();

		img3_chuchang[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan21_chuchang, false), 3, true, false);
		img3_chuchang[1].zhen_suofang();
		img3_daiji[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan21_daiji, false), 2, true, false);
		img3_daiji[1].zhen_suofang();
		img3_zoulu[1] = new YQ_image(YQ_image.bitmap(R.drawable.dan21_zoulu, false), 4, true, false);
		img3_zoulu[1].zhen_suofang();

		img_ying_z = new YQ_image(YQ_image.bitmap(R.drawable.ying_z, false), 4, true, true);
		img_ying_z.zhen_suofang();
		img_ying_y = new YQ_image(YQ_image.bitmap(R.drawable.ying_y, false), 4, true, true);
		img_ying_y.zhen_suofang();
		img_ying_z.yanchi(90);
		img_ying_y.yanchi(90);

		img_penhuo = new YQ_image(YQ_image.bitmap(R.drawable.penhuo, false), 4, true, false);
		img_penhuo.zhen_suofang();

		img_tudan = new YQ_image(YQ_image.bitmap(R.drawable.dan21_tudan, false), 5, true, false);
		img_tudan.zhen_suofang();

		img_chudan = new YQ_image(YQ_image.bitmap(R.drawable.dan21_chudan, false), 5, true, false);
		img_chudan.zhen_suofang();

		// The rectangle takes the frame size of the first idle sprite, so column spacing follows
		// the scaled sprite size.
		danlongdan.fuzhi(0, 0, img_daiji[0].img_cj.w, img_daiji[0].img_cj.h);
		longdanshuliang();
	}

	public void shifang() {
		// The check on the first entry makes a second call skip the loops, since the first call
		// nulls every entry of the four arrays it walks.
		if (img_chuchang[0] != null) {
			for (int i = 0; i < img_chuchang.length; i++) {
				img_chuchang[i].shifang();
				img_chuchang[i] = null;
			}
			for (int i = 0; i < img_daiji.length; i++) {
				img_daiji[i].shifang();
				img_daiji[i] = null;
			}

			for (int i = 0; i < img_zoulu.length; i++) {
				img_zoulu[i].shifang();
				img_zoulu[i] = null;
			}

			for (int i = 0; i < img_siwang.length; i++) {
				img_siwang[i].shifang();
				img_siwang[i] = null;
			}
		}
		v_longdan.removeAllElements();
	}

	public void longdanshuliang() {
		// Levels past the end of the map table get no rows from the map; their count grows with
		// the level. For example, guan 30 with a 20-entry table gives pai 40. guan must be at
		// least 1, or the else branch indexes -1.
		if (YY_QJ.game.neirong.guan > map.map.length) {
			pai = YY_QJ.game.neirong.guan * 1 + 10;
		} else {
			pai = map.map[YY_QJ.game.neirong.guan - 1].length;
		}
		
		// The delay falls by 4 per level and is clamped at 30. For example, guan 5 gives 180, and
		// guan 43 gives 28, which is raised to 30.
		t_max = 200 - YY_QJ.game.neirong.guan * 4;
		if (t_max < 30) {
			t_max = 30;
		}
	}

	public void move() {
		// Spawning runs before the update loop, so eggs added this tick also move this tick.
		shengcheng();

		for (int i = v_longdan.size() - 1; i >= 0; i--) {
			v_longdan.elementAt(i).move();
			if (v_longdan.elementAt(i).dead == true) {
				v_longdan.remove(i);
			}
		}
	}

	private void shengcheng() {
		// With the door open and rows left, an empty field spawns a row at once; otherwise a row
		// comes every t_max ticks. With no rows left, the door is closed after one more t_max
		// wait. With the door shut, the eggs already present keep stepping every t_max ticks.
		if (YY_QJ.game.neirong.damen.damenkaiqi == true) {
			if (pai > 0) {
				if (v_longdan.size() == 0) {
					shengcheng2();
				} else {
					if (YY_QJ.game.neirong.dongjie_t == 0) {
						t++;
					}
					if (t >= t_max) {
						shengcheng2();
					}
				}
			} else {
				if (YY_QJ.game.neirong.dongjie_t == 0) {
					t++;
				}
				if (t >= t_max) {
					// t is reset here so the closing delay does not fire again at once on the next
					// tick.
					YY_QJ.game.neirong.damen.guanmen();
					t = 0;
				}
			}
		} else {
			if (v_longdan.size() != 0) {
				if (YY_QJ.game.neirong.dongjie_t == 0) {
					t++;
				}
				if (t >= t_max) {
					yidong();
					t = 0;
				}
			}
		}
	}

	private void shengcheng2() {
		// Existing eggs step first, which makes room for the new row placed at the y of
		// neirong.qu.
		yidong();
		// One point object is refilled for each column and handed to each new egg.
		YQ_dian weizhi = new YQ_dian();

		if (YY_QJ.game.neirong.guan > map.map.length) {
			// Endless levels get a full row of 7 random ids.
			for (int i = 0; i < 7; i++) {
				weizhi.fuzhi(danlongdan.w * i + YQ_GJ.sf(80),
						YY_QJ.game.neirong.qu.y);
				v_longdan.addElement(new _longdan(suijiid(), weizhi));
			}
		} else {
			// The row index is pai - 1, so the first row spawned is the last one in the level's
			// map entry.
			for (int i = 0; i < map.map[YY_QJ.game.neirong.guan - 1][pai - 1].length; i++) {
				weizhi.fuzhi(danlongdan.w * i + YQ_GJ.sf(80),
						YY_QJ.game.neirong.qu.y);
				// A cell of 0 is an empty column. Other cells hold id + 1; for example, a cell of
				// 11 spawns id 10.
				if (map.map[YY_QJ.game.neirong.guan - 1][pai - 1][i] != 0) {
					v_longdan.addElement(new _longdan(
							map.map[YY_QJ.game.neirong.guan - 1][pai - 1][i] - 1,
							weizhi));
				}
			}
		}
		pai--;
		t = 0;
	}

	private int suijiid() {
		int id;
		// The first roll picks a group: below 80 chooses from 0 to 4, below 90 from 10 to 11, and
		// otherwise from 20 to 22. These are the same id groups as the sprite arrays.
		int sj = YY_QJ.game.neirong.gj.HQ_suiji(0, 100);
		if (sj < 80) {
			id = YY_QJ.game.neirong.gj.HQ_suiji(0, 4);
		} else if (sj < 90) {
			id = YY_QJ.game.neirong.gj.HQ_suiji(10, 11);
		} else {
			id = YY_QJ.game.neirong.gj.HQ_suiji(20, 22);
		}
		return id;
	}

	private void yidong() {
		for (int i = v_longdan.size() - 1; i >= 0; i--) {
			// Eggs whose state is 3 (dying) stay in place when the rows advance.
			if (v_longdan.elementAt(i).state != 3) {
				v_longdan.elementAt(i).yidong();
			}
		}
	}

	/**
	 * The three passes paint the other ids first, then 20, then 22, so id 22 ends up above id 20.
	 */
	public void Paint() {
		// ids 20 and 22 are drawn last, on top of the others
		for (int i = v_longdan.size() - 1; i >= 0; i--) {
			if (v_longdan.elementAt(i).id != 22
					&& v_longdan.elementAt(i).id != 20) {
				v_longdan.elementAt(i).Paint();
			}
		}
		for (int i = v_longdan.size() - 1; i >= 0; i--) {
			if (v_longdan.elementAt(i).id == 20) {
				v_longdan.elementAt(i).Paint();
			}
		}

		for (int i = v_longdan.size() - 1; i >= 0; i--) {
			if (v_longdan.elementAt(i).id == 22) {
				v_longdan.elementAt(i).Paint();
			}
		}
	}
}
