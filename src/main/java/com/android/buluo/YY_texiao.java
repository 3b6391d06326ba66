/*
 * Runs short-lived visual effects for the game screen: bursts, sparkles, sprites that fly
 * off-screen, drifting particles, item animations, coins that fly to the coin counter, and a level
 * banner. The constructor loads all images, and each gouzao_ method appends YQ_juxing records to
 * one Vector. In those records x and y are the position, while w and h are reused per list as
 * frame counter and frame limit, as horizontal and vertical step, or as drift and remaining ticks.
 * move is meant to run once per tick to advance and expire entries, and Paint then draws what is
 * left. Some expirations start the next effect in a chain, and arriving coins add to the game's
 * coin and score totals.
 */
package com.android.buluo;

import java.util.Random;
import java.util.Vector;

public class YY_texiao {
	/**
	 * Entries here, and in v_kuosan, v_baozha, v_jinbikuosan and the v_daoju lists, use w as a
	 * frame counter that move raises each tick and h as the frame limit; move removes an entry
	 * once w exceeds h.
	 */
	Vector<YQ_juxing> v_xiaoshi;

	/**
	 * w and h are the horizontal and vertical step added to x and y each tick, and move also
	 * lowers h by one each tick.
	 */
	Vector<YQ_juxing> v_bianfu;

	Vector<YQ_juxing> v_kuosan;

	YQ_image img_baozha[];

	Vector<YQ_juxing> v_baozha;

	/**
	 * Parallel to v_baozha: element i holds, in its x field, the image id for v_baozha element i,
	 * so both lists must grow and shrink at the same index together.
	 */
	Vector<YQ_dian> v_baozha_id;

	/**
	 * w and h are constant steps; an entry leaves only once it is off-screen.
	 */
	Vector<YQ_juxing> v_feilong;

	/**
	 * w is a looping frame index from 0 to h-1, not a lifetime; a coin leaves only when it reaches
	 * the coin counter.
	 */
	Vector<YQ_juxing> v_jinbi;

	Vector<YQ_juxing> v_jinbikuosan;

	Vector<YQ_juxing> v_siwang;

	/**
	 * w is a sideways drift that decays toward zero, and h is the number of ticks left.
	 */
	Vector<YQ_juxing> v_yumao;

	Vector<YQ_juxing> v_daoju1;

	Vector<YQ_juxing> v_daoju2_1;

	Vector<YQ_juxing> v_daoju2_2;

	Vector<YQ_juxing> v_daoju2_3;

	Vector<YQ_juxing> v_daoju6_1;

	Vector<YQ_juxing> v_daoju6_2;

	Random rand;

	YQ_image img_xiaoshi;

	YQ_image img_bianfu1;

	YQ_image img_bianfu2;

	YQ_image img_kuosan;

	YQ_image img_feilong_z;

	YQ_image img_feilong_y;

	YQ_image img_dengjikuang;

	YQ_shuzi dengji;

	YQ_image img_jinbi;

	YQ_image img_jinbikuosan;

	YQ_image img_siwang;

	YQ_image img_yumao;

	YQ_image img_daoju1;

	YQ_image img_daoju2_1;

	YQ_image img_daoju2_2;

	YQ_image img_daoju2_3;

	YQ_image img_daoju5;

	YQ_image img_daoju6_1;

	YQ_image img_daoju6_2;

	/**
	 * Banner state used by move and Paint: 0 hidden, 1 sliding in, 2 to 29 holding, 30 sliding
	 * out.
	 */
	int dengji_JD;

	public YY_texiao() {
		v_xiaoshi = new Vector<YQ_juxing>();
		v_bianfu = new Vector<YQ_juxing>();
		v_kuosan = new Vector<YQ_juxing>();
		// Five burst images; gouzao_baozha maps any id beyond index 4 to image 0.
		img_baozha = new YQ_image[5];
		v_baozha = new Vector<YQ_juxing>();
		v_baozha_id = new Vector<YQ_dian>();
		v_feilong = new Vector<YQ_juxing>();
		dengji_JD = 0;
		v_jinbi = new Vector<YQ_juxing>();
		v_jinbikuosan = new Vector<YQ_juxing>();
		v_siwang = new Vector<YQ_juxing>();
		v_yumao = new Vector<YQ_juxing>();
		v_daoju1 = new Vector<YQ_juxing>();
		v_daoju2_1 = new Vector<YQ_juxing>();
		v_daoju2_2 = new Vector<YQ_juxing>();
		v_daoju2_3 = new Vector<YQ_juxing>();
		v_daoju6_1 = new Vector<YQ_juxing>();
		v_daoju6_2 = new Vector<YQ_juxing>();

		rand = new Random();

		img_xiaoshi = new YQ_image(YQ_image.bitmap(R.drawable.sankai, false),
				4, true, false);
		img_xiaoshi.zhen_suofang();

		img_bianfu1 = new YQ_image(YQ_image.bitmap(R.drawable.texiao_bianfu,
				false), 3, true, true);
		img_bianfu1.zhen_suofang();

		// Built from img_bianfu1.jingxiang(true); Paint uses this one for entries whose w is
		// positive.
		img_bianfu2 = new YQ_image(img_bianfu1.jingxiang(true), 3, true, true);
		img_bianfu1.yanchi(90);
		img_bianfu2.yanchi(90);

		img_kuosan = new YQ_image(YQ_image.bitmap(R.drawable.texiao_tuodong,
				false), 5, true, false);
		img_kuosan.zhen_suofang();

		img_baozha[0] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha1,
				false), 5, true, false);
		img_baozha[0].zhen_suofang();

		img_baozha[1] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha2,
				false), 5, true, false);
		img_baozha[1].zhen_suofang();

		img_baozha[2] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha3,
				false), 5, true, false);
		img_baozha[2].zhen_suofang();

		img_baozha[3] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha4,
				false), 5, true, false);
		img_baozha[3].zhen_suofang();

		img_baozha[4] = new YQ_image(YQ_image.bitmap(R.drawable.texiao_baozha5,
				false), 5, true, false);
		img_baozha[4].zhen_suofang();

		img_feilong_z = new YQ_image(
				YQ_image.bitmap(R.drawable.feilong, false), 4, true, true);
		img_feilong_z.zhen_suofang();

		// Paint uses img_feilong_y for entries whose w is positive and img_feilong_z otherwise.
		img_feilong_y = new YQ_image(img_feilong_z.jingxiang(true), 4, true,
				true);
		img_feilong_z.yanchi(90);
		img_feilong_y.yanchi(90);

		img_dengjikuang = new YQ_image(YQ_image.bitmap(R.drawable.dengjikuang,
				true));

		dengji = new YQ_shuzi(R.drawable.shuzi3);

		img_jinbi = new YQ_image(YQ_image.bitmap(R.drawable.jinbi, false), 5,
				true, false);
		img_jinbi.zhen_suofang();

		img_jinbikuosan = new YQ_image(YQ_image.bitmap(R.drawable.jinbikuosan,
				false), 5, true, false);
		img_jinbikuosan.zhen_suofang();

		img_siwang = new YQ_image(
				YQ_image.bitmap(R.drawable.siwang, false), 3, true, true);
		img_siwang.zhen_suofang();
		img_siwang.yanchi(90);

		img_yumao = new YQ_image(
				YQ_image.bitmap(R.drawable.yumao, false), 4, true, true);
		img_yumao.zhen_suofang();
		img_yumao.yanchi(90);

		img_daoju1 = new YQ_image(YQ_image.bitmap(R.drawable.daoju1_baozha,
				false), 5, true, false);
		img_daoju1.zhen_suofang();

		img_daoju2_1 = new YQ_image(YQ_image.bitmap(R.drawable.daoju2_1, false),
				5, true, false);
		img_daoju2_1.zhen_suofang();

		img_daoju2_2 = new YQ_image(YQ_image.bitmap(R.drawable.daoju2_2, false),
				3, true, false);
		img_daoju2_2.zhen_suofang();

		img_daoju2_3 = new YQ_image(YQ_image.bitmap(R.drawable.daoju2_3, false),
				5, true, false);
		img_daoju2_3.zhen_suofang();

		img_daoju5 = new YQ_image(YQ_image.bitmap(R.drawable.daoju5_baozha,
				false), 4, true, false);
		img_daoju5.zhen_suofang();

		img_daoju6_1 = new YQ_image(YQ_image.bitmap(R.drawable.daoju6_1, false),
				5, true, false);
		img_daoju6_1.zhen_suofang();

		img_daoju6_2 = new YQ_image(YQ_image.bitmap(R.drawable.daoju6_2, false),
				3, true, false);
		img_daoju6_2.zhen_suofang();
	}

	/**
	 * Adds five entries scattered around (x, y) by up to YQ_GJ.sf of half the img_shitou height on
	 * each axis, each starting at frame 0 with img_xiaoshi.zhen_max as its limit.
	 */
	public void gouzao_xiaoshi(int x, int y) {
		int fudong = YY_QJ.game.neirong.paotai.img_shitou.img_h / 2;
		for (int i = 0; i < 5; i++) {
			v_xiaoshi.addElement(new YQ_juxing(HQ_suiji(
					-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ x, HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ y, 0, img_xiaoshi.zhen_max));
		}
	}

	/**
	 * Adds 20 entries at random points in the box sf(100)..sf(380) by sf(150)..sf(230), each with
	 * independent random steps within plus or minus sf(15) per axis.
	 */
	public void gouzao_bianfu() {
		for (int i = 0; i < 20; i++) {
			int x = HQ_suiji(YQ_GJ.sf(100), YQ_GJ.sf(380));
			int y = HQ_suiji(YQ_GJ.sf(150), YQ_GJ.sf(230));
			int x_p = HQ_suiji(-YQ_GJ.sf(15), YQ_GJ.sf(15));
			int y_p = HQ_suiji(-YQ_GJ.sf(15), YQ_GJ.sf(15));
			v_bianfu.addElement(new YQ_juxing(x, y, x_p, y_p));
		}
	}

	/**
	 * Same pattern as gouzao_xiaoshi, but three entries and a spread of a quarter of the
	 * img_shitou height.
	 */
	public void gouzao_kuosan(int x, int y) {
		int fudong = YY_QJ.game.neirong.paotai.img_shitou.img_h / 4;
		for (int i = 0; i < 3; i++) {
			v_kuosan.addElement(new YQ_juxing(HQ_suiji(
					-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ x, HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ y, 0, img_kuosan.zhen_max));
		}
	}

	/**
	 * Id 10 is handed to gouzao_daoju1 and adds nothing here; id 14 adds a single entry drawn with
	 * img_daoju5; any other id adds five scattered entries.
	 */
	public void gouzao_baozha(int id, int x, int y) {
		if (id != 10) {
			int fudong = YY_QJ.game.neirong.paotai.img_shitou.img_h / 2;
			if (id == 14) {
				v_baozha_id.addElement(new YQ_dian(id, 0));
				v_baozha.addElement(new YQ_juxing(x, y, 0, img_daoju5.zhen_max));
			} else {
				for (int i = 0; i < 5; i++) {
					// For example id 7 becomes 0 and draws with img_baozha[0]; once reset, id
					// stays 0 for the remaining iterations.
					if (id > img_baozha.length - 1) {
						id = 0;
					}
					// Added in the same step as the v_baozha entry below, keeping the two lists
					// index-aligned.
					v_baozha_id.addElement(new YQ_dian(id, 0));
					v_baozha.addElement(new YQ_juxing(HQ_suiji(
							-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
							+ x, HQ_suiji(-YQ_GJ.sf(fudong),
							YQ_GJ.sf(fudong))
							+ y, 0, img_baozha[id].zhen_max));
				}
			}
		} else {
			gouzao_daoju1(x, y);
		}
	}

	public void gouzao_feilong(int x, int y) {
		int x_p = HQ_suiji(-YQ_GJ.sf(30), YQ_GJ.sf(30));
		// The vertical step range runs from -sf(15) to sf(1), so most entries move toward smaller
		// y.
		int y_p = HQ_suiji(-YQ_GJ.sf(15), YQ_GJ.sf(1));
		// Rerolls a zero step: move removes v_feilong entries only when off-screen, so an entry
		// that never moved would never be removed.
		if (x_p == 0 && y_p == 0) {
			do {
				x_p = HQ_suiji(-YQ_GJ.sf(30), YQ_GJ.sf(30));
				y_p = HQ_suiji(-YQ_GJ.sf(15), YQ_GJ.sf(1));
			} while (x_p == 0 && y_p == 0);
		}
		v_feilong.addElement(new YQ_juxing(x, y, x_p, y_p));
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_longfeizou);
	}

	public void gouzao_siwang(int x, int y) {
		// h is fixed at 10; move lifts the entry by 2 pixels and raises w each tick, removing it
		// on the eleventh tick.
		v_siwang.addElement(new YQ_juxing(x, y, 0, 10));
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_bosssiwang);
	}

	public void gouzao_dengji() {
		dengji_JD = 1;
		// Puts the banner at the top centre; move then slides it down because dengji_JD is now 1.
		img_dengjikuang.weizhi(YY_QJ.PMW / 2, 0, 1, 2);
	}

	public void gouzao_yumao(int x, int y) {
		// Spread is half the height of kongzhi.img_ying_z's img_cj rectangle.
		int fudong = YY_QJ.game.neirong.kongzhi.img_ying_z.img_cj.h / 2;
		for (int i = 0; i < 5; i++) {
			// Unlike the other spreads, the drift range of plus or minus 15 and the lifetime of 10
			// to 20 ticks are not passed through YQ_GJ.sf.
			int x_p = HQ_suiji(-15, 15);
			int t = HQ_suiji(10, 20);
			v_yumao.addElement(new YQ_juxing(x, HQ_suiji(-YQ_GJ.sf(fudong),
					YQ_GJ.sf(fudong))
					+ y, x_p, t));
		}
	}

	public void gouzao_jinbi(int x, int y) {
		v_jinbi.addElement(new YQ_juxing(x, y, 0, img_jinbi.zhen_max));
	}

	public void gouzao_jinbi2(int x, int y) {
		// Same scatter as gouzao_xiaoshi, but around half the danlongdan height and with coins,
		// which loop their frames instead of expiring.
		int fudong = YY_QJ.game.neirong.kongzhi.danlongdan.h / 2;
		for (int i = 0; i < 5; i++) {
			v_jinbi.addElement(new YQ_juxing(HQ_suiji(
					-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ x, HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ y, 0, img_jinbi.zhen_max));
		}
	}

	public void gouzao_jinbikuosan(int x, int y) {
		// Three sparkles within half the coin image height of (x, y); move calls this every tick
		// for every coin, which leaves a trail.
		int fudong = img_jinbi.img_h / 2;
		for (int i = 0; i < 3; i++) {
			v_jinbikuosan.addElement(new YQ_juxing(HQ_suiji(
					-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ x, HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ y, 0, img_jinbikuosan.zhen_max));
		}
	}

	public void gouzao_daoju1(int x, int y) {
		// fudong is already sf(100), and each offset is again passed through YQ_GJ.sf before use.
		int fudong = YQ_GJ.sf(100);
		for (int i = 0; i < 3; i++) {
			v_daoju1.addElement(new YQ_juxing(HQ_suiji(
					-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ x, HQ_suiji(-YQ_GJ.sf(fudong), YQ_GJ.sf(fudong))
					+ y, 0, img_daoju1.zhen_max));
		}
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_daojubaozha);
	}

	/**
	 * First of three stages: when it finishes, move starts gouzao_daoju2_2 at the same point,
	 * whose end starts gouzao_daoju2_3, whose end drops a coin there.
	 */
	public void gouzao_daoju2(int x, int y) {
		v_daoju2_1.addElement(new YQ_juxing(x, y, 0, img_daoju2_1.zhen_max));
	}

	public void gouzao_daoju2_2(int x, int y) {
		v_daoju2_2.addElement(new YQ_juxing(x, y, 0, img_daoju2_2.zhen_max));
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_danshaozhao);
	}

	public void gouzao_daoju2_3(int x, int y) {
		v_daoju2_3.addElement(new YQ_juxing(x, y, 0, img_daoju2_3.zhen_max));
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_danchenghui);
	}

	/**
	 * Starts both daoju6 animations at once at the same point.
	 */
	public void gouzao_daoju6(int x, int y) {
		v_daoju6_1.addElement(new YQ_juxing(x, y, 0, img_daoju6_1.zhen_max));
		gouzao_daoju6_2(x, y);
	}

	public void gouzao_daoju6_2(int x, int y) {
		v_daoju6_2.addElement(new YQ_juxing(x, y, 0, img_daoju6_2.zhen_max));
		YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_daojubianse);
	}

	public void shifang() {
		if (img_xiaoshi != null) {
			img_xiaoshi.shifang();
			img_xiaoshi = null;
		}
		if (img_bianfu1 != null) {
			img_bianfu1.shifang();
			img_bianfu1 = null;
		}
		if (img_bianfu2 != null) {
			img_bianfu2.shifang();
			img_bianfu2 = null;
		}
		if (img_kuosan != null) {
			img_kuosan.shifang();
			img_kuosan = null;
		}
		// The constructor fills all five img_baozha slots together and this loop nulls them
		// together, so slot 0 stands for the whole array.
		if (img_baozha[0] != null) {
			for (int i = 0; i < img_baozha.length; i++) {
				img_baozha[i].shifang();
				img_baozha[i] = null;
			}
		}
		if (img_feilong_z != null) {
			img_feilong_z.shifang();
			img_feilong_z = null;
		}
		if (img_feilong_y != null) {
			img_feilong_y.shifang();
			img_feilong_y = null;
		}
		if (img_dengjikuang != null) {
			img_dengjikuang.shifang();
			img_dengjikuang = null;
		}
		if (img_jinbi != null) {
			img_jinbi.shifang();
			img_jinbi = null;
		}
		if (img_jinbikuosan != null) {
			img_jinbikuosan.shifang();
			img_jinbikuosan = null;
		}
		if (img_siwang != null) {
			img_siwang.shifang();
			img_siwang = null;
		}
		if (img_yumao != null) {
			img_yumao.shifang();
			img_yumao = null;
		}
		if (img_daoju1 != null) {
			img_daoju1.shifang();
			img_daoju1 = null;
		}
		if (img_daoju2_1 != null) {
			img_daoju2_1.shifang();
			img_daoju2_1 = null;
		}
		if (img_daoju2_2 != null) {
			img_daoju2_2.shifang();
			img_daoju2_2 = null;
		}
		if (img_daoju2_3 != null) {
			img_daoju2_3.shifang();
			img_daoju2_3 = null;
		}
		if (img_daoju5 != null) {
			img_daoju5.shifang();
			img_daoju5 = null;
		}
		if (img_daoju6_1 != null) {
			img_daoju6_1.shifang();
			img_daoju6_1 = null;
		}
		if (img_daoju6_2 != null) {
			img_daoju6_2.shifang();
			img_daoju6_2 = null;
		}
		v_xiaoshi.removeAllElements();
		v_bianfu.removeAllElements();
		v_kuosan.removeAllElements();
		v_baozha.removeAllElements();
		v_feilong.removeAllElements();
		v_jinbi.removeAllElements();
		v_jinbikuosan.removeAllElements();
		v_siwang.removeAllElements();
		v_yumao.removeAllElements();
		v_daoju1.removeAllElements();
		v_daoju2_1.removeAllElements();
		v_daoju2_2.removeAllElements();
		v_daoju2_3.removeAllElements();
		v_daoju6_1.removeAllElements();
		v_daoju6_2.removeAllElements();
	}

	/**
	 * Every loop walks backward, so remove(i) only shifts elements that were already visited.
	 */
	public void move() {
		int i = 0;
		for (i = v_xiaoshi.size() - 1; i >= 0; i--) {
			v_xiaoshi.elementAt(i).w++;
			if (v_xiaoshi.elementAt(i).w > v_xiaoshi.elementAt(i).h) {
				v_xiaoshi.remove(i);
			}
		}
		for (i = v_bianfu.size() - 1; i >= 0; i--) {
			v_bianfu.elementAt(i).x += v_bianfu.elementAt(i).w;
			v_bianfu.elementAt(i).y += v_bianfu.elementAt(i).h;
			// Makes the vertical step shrink each tick: a step of 5 moves y by 5, 4, 3 and so on,
			// then turns negative.
			v_bianfu.elementAt(i).h--;
			if (v_bianfu.elementAt(i).x < -img_bianfu1.img_w
					|| v_bianfu.elementAt(i).x > YY_QJ.PMW
							+ img_bianfu1.img_w
					|| v_bianfu.elementAt(i).y < -img_bianfu1.img_h
					|| v_bianfu.elementAt(i).y > YY_QJ.PMH
							+ img_bianfu1.img_h) {
				v_bianfu.remove(i);
			}
		}
		for (i = v_kuosan.size() - 1; i >= 0; i--) {
			v_kuosan.elementAt(i).w++;
			if (v_kuosan.elementAt(i).w > v_kuosan.elementAt(i).h) {
				v_kuosan.remove(i);
			}
		}
		for (i = v_baozha.size() - 1; i >= 0; i--) {
			v_baozha.elementAt(i).w++;
			if (v_baozha.elementAt(i).w > v_baozha.elementAt(i).h) {
				// Both lists lose index i in the same step to stay aligned.
				v_baozha.remove(i);
				v_baozha_id.remove(i);
			}
		}
		for (i = v_feilong.size() - 1; i >= 0; i--) {
			v_feilong.elementAt(i).x += v_feilong.elementAt(i).w;
			v_feilong.elementAt(i).y += v_feilong.elementAt(i).h;
			if (v_feilong.elementAt(i).x < -img_feilong_z.img_w
					|| v_feilong.elementAt(i).x > YY_QJ.PMW
							+ img_feilong_z.img_w
					|| v_feilong.elementAt(i).y < -img_feilong_z.img_h
					|| v_feilong.elementAt(i).y > YY_QJ.PMH
							+ img_feilong_z.img_h) {
				v_feilong.remove(i);
			}
		}
		for (i = v_siwang.size() - 1; i >= 0; i--) {
			v_siwang.elementAt(i).y -= 2;
			v_siwang.elementAt(i).w++;
			if (v_siwang.elementAt(i).w > v_siwang.elementAt(i).h) {
				v_siwang.remove(i);
			}
		}
		for (i = v_yumao.size() - 1; i >= 0; i--) {
			// Trace with w = 5: w drops to 4 before it is added to x, so x moves 4, 3, 2, 1, 0
			// while y falls 1 each tick until h reaches 0.
			v_yumao.elementAt(i).h--;

			if (v_yumao.elementAt(i).w > 0)
				v_yumao.elementAt(i).w--;
			if (v_yumao.elementAt(i).w < 0)
				v_yumao.elementAt(i).w++;

			v_yumao.elementAt(i).y += 1;
			v_yumao.elementAt(i).x += v_yumao.elementAt(i).w;
			if (v_yumao.elementAt(i).h <= 0) {
				v_yumao.remove(i);
			}
		}
		// Distance a coin advances per tick along its major axis, also used as the arrival radius.
		int s = YQ_GJ.sf(20);
		for (i = v_jinbi.size() - 1; i >= 0; i--) {
			v_jinbi.elementAt(i).w++;
			// Loops the frame from 0 to h-1. Paint sets each coin's own frame again before drawing
			// it.
			if (v_jinbi.elementAt(i).w >= v_jinbi.elementAt(i).h) {
				v_jinbi.elementAt(i).w = 0;
			}
			img_jinbi.zhen_n(v_jinbi.elementAt(i).w);

			// Moves the coin s pixels toward a point offset sf(62), sf(43) from the coin UI's
			// img_cj position.
			HQ_xdzbd(v_jinbi.elementAt(i),
					v_jinbi.elementAt(i).x,
					v_jinbi.elementAt(i).y,
					YY_QJ.game.neirong.img_jinbiUI.img_cj.x + YQ_GJ.sf(62),
					YY_QJ.game.neirong.img_jinbiUI.img_cj.y + YQ_GJ.sf(43), s);

			// The v_jinbikuosan loop runs later in this method, so these new sparkles get their
			// first frame increment in the same tick.
			gouzao_jinbikuosan(v_jinbi.elementAt(i).x, v_jinbi.elementAt(i).y);
			// Checked after the step, so a coin within s of the target, or one that stepped past
			// it but ended within s, is collected this tick.
			if (HQ_jl(
					v_jinbi.elementAt(i).x,
					v_jinbi.elementAt(i).y,
					YY_QJ.game.neirong.img_jinbiUI.img_cj.x + YQ_GJ.sf(62),
					YY_QJ.game.neirong.img_jinbiUI.img_cj.y + YQ_GJ.sf(43)) <= s) {
				// On arrival, sets the UI shake flag and adds jinbizengjia to both the coin total
				// and zongfen.
				YY_QJ.game.neirong.uihuangdong = true;
				v_jinbi.remove(i);
				YY_QJ.game.neirong.jinbi += YY_QJ.game.neirong.jinbizengjia;
				YY_QJ.game.neirong.zongfen += YY_QJ.game.neirong.jinbizengjia;
				YY_QJ.yinyue_k.s_bofang(YY_yinyue.s_jinbi);
			}
		}
		for (i = v_jinbikuosan.size() - 1; i >= 0; i--) {
			v_jinbikuosan.elementAt(i).w++;
			if (v_jinbikuosan.elementAt(i).w > v_jinbikuosan.elementAt(i).h) {
				v_jinbikuosan.remove(i);
			}
		}
		for (i = v_daoju1.size() - 1; i >= 0; i--) {
			v_daoju1.elementAt(i).w++;
			if (v_daoju1.elementAt(i).w > v_daoju1.elementAt(i).h) {
				v_daoju1.remove(i);
			}
		}
		for (i = v_daoju2_1.size() - 1; i >= 0; i--) {
			v_daoju2_1.elementAt(i).w++;
			if (v_daoju2_1.elementAt(i).w > v_daoju2_1.elementAt(i).h) {
				// The v_daoju2_2 loop runs after this one and reads the size afresh, so the new
				// stage advances in this same tick; stage 3 below does the same.
				gouzao_daoju2_2(v_daoju2_1.elementAt(i).x,
						v_daoju2_1.elementAt(i).y);
				v_daoju2_1.remove(i);
			}
		}
		for (i = v_daoju2_2.size() - 1; i >= 0; i--) {
			v_daoju2_2.elementAt(i).w++;
			if (v_daoju2_2.elementAt(i).w > v_daoju2_2.elementAt(i).h) {
				gouzao_daoju2_3(v_daoju2_2.elementAt(i).x,
						v_daoju2_2.elementAt(i).y);
				v_daoju2_2.remove(i);
			}
		}
		for (i = v_daoju2_3.size() - 1; i >= 0; i--) {
			v_daoju2_3.elementAt(i).w++;
			if (v_daoju2_3.elementAt(i).w > v_daoju2_3.elementAt(i).h) {
				// The coin loop has already run this tick, so the new coin first moves on the next
				// tick.
				gouzao_jinbi(v_daoju2_3.elementAt(i).x,
						v_daoju2_3.elementAt(i).y);
				v_daoju2_3.remove(i);
			}
		}
		for (i = v_daoju6_1.size() - 1; i >= 0; i--) {
			v_daoju6_1.elementAt(i).w++;
			if (v_daoju6_1.elementAt(i).w > v_daoju6_1.elementAt(i).h) {
				v_daoju6_1.remove(i);
			}
		}
		for (i = v_daoju6_2.size() - 1; i >= 0; i--) {
			v_daoju6_2.elementAt(i).w++;
			if (v_daoju6_2.elementAt(i).w > v_daoju6_2.elementAt(i).h) {
				v_daoju6_2.remove(i);
			}
		}

		switch (dengji_JD) {
		case 0:

			break;
		case 1:

			// Slides the banner down sf(50) per tick and clamps it at PMH/2 minus half its height,
			// then starts the hold.
			img_dengjikuang.img_cj.y += YQ_GJ.sf(50);
			if (img_dengjikuang.img_cj.y > YY_QJ.PMH / 2
					- img_dengjikuang.img_h / 2) {
				img_dengjikuang.img_cj.y = YY_QJ.PMH / 2
						- img_dengjikuang.img_h / 2;
				dengji_JD = 2;
			}
			break;
		// Slides the banner up sf(50) per tick until it is more than half its height above the top
		// edge, then hides it.
		case 30:

			img_dengjikuang.img_cj.y -= YQ_GJ.sf(50);
			if (img_dengjikuang.img_cj.y < -img_dengjikuang.img_h / 2) {
				dengji_JD = 0;
			}
			break;

		default:
			// Counts the hold: from 2 it takes 28 ticks to reach 30 and start sliding out.
			dengji_JD++;
			break;
		}
	}

	/**
	 * Draw order sets layering: later lists draw over earlier ones, and the banner is drawn last.
	 */
	public void Paint() {
		int i = 0;

		for (i = v_xiaoshi.size() - 1; i >= 0; i--) {
			// Frame w-1 because move raises w before the first draw: after one tick w is 1 and
			// frame 0 shows, and the last frame shown is h-1 when w equals h.
			img_xiaoshi.zhen_n(v_xiaoshi.elementAt(i).w - 1);
			img_xiaoshi.xianshi(v_xiaoshi.elementAt(i).x,
					v_xiaoshi.elementAt(i).y, 1, 1);
		}
		for (i = v_kuosan.size() - 1; i >= 0; i--) {
			img_kuosan.zhen_n(v_kuosan.elementAt(i).w - 1);
			img_kuosan.xianshi(v_kuosan.elementAt(i).x,
					v_kuosan.elementAt(i).y, 1, 1);
		}
		for (i = v_bianfu.size() - 1; i >= 0; i--) {
			// Picks the image by the sign of the horizontal step.
			if (v_bianfu.elementAt(i).w > 0) {
				img_bianfu2.xianshi(v_bianfu.elementAt(i).x,
						v_bianfu.elementAt(i).y, 1, 1);
			} else {
				img_bianfu1.xianshi(v_bianfu.elementAt(i).x,
						v_bianfu.elementAt(i).y, 1, 1);
			}
		}
		for (i = v_baozha.size() - 1; i >= 0; i--) {
			// Id 14 entries draw with img_daoju5; all other ids index img_baozha directly.
			if (v_baozha_id.elementAt(i).x == 14) {
				img_daoju5.zhen_n(v_baozha.elementAt(i).w - 1);
				img_daoju5.xianshi(v_baozha.elementAt(i).x,
						v_baozha.elementAt(i).y, 1, 1);
			} else {
				img_baozha[v_baozha_id.elementAt(i).x].zhen_n(v_baozha
						.elementAt(i).w - 1);
				img_baozha[v_baozha_id.elementAt(i).x].xianshi(
						v_baozha.elementAt(i).x, v_baozha.elementAt(i).y, 1, 1);
			}

		}
		for (i = v_feilong.size() - 1; i >= 0; i--) {
			if (v_feilong.elementAt(i).w > 0) {
				img_feilong_y.xianshi(v_feilong.elementAt(i).x,
						v_feilong.elementAt(i).y, 1, 1);
			} else {
				img_feilong_z.xianshi(v_feilong.elementAt(i).x,
						v_feilong.elementAt(i).y, 1, 1);
			}
		}
		// No zhen_n call for img_siwang or img_yumao here, so these draw whatever frame the image
		// itself is on.
		for (i = v_siwang.size() - 1; i >= 0; i--) {
			img_siwang.xianshi(v_siwang.elementAt(i).x, v_siwang.elementAt(i).y,
					1, 1);
		}
		for (i = v_yumao.size() - 1; i >= 0; i--) {
			img_yumao.xianshi(v_yumao.elementAt(i).x, v_yumao.elementAt(i).y,
					1, 1);
		}
		for (i = v_jinbi.size() - 1; i >= 0; i--) {
			// Coins use w as-is because their counter already runs from 0 to h-1.
			img_jinbi.zhen_n(v_jinbi.elementAt(i).w);
			img_jinbi
					.xianshi(v_jinbi.elementAt(i).x, v_jinbi.elementAt(i).y, 1, 1);
		}
		for (i = v_jinbikuosan.size() - 1; i >= 0; i--) {
			img_jinbikuosan.zhen_n(v_jinbikuosan.elementAt(i).w - 1);
			img_jinbikuosan.xianshi(v_jinbikuosan.elementAt(i).x,
					v_jinbikuosan.elementAt(i).y, 1, 1);
		}
		for (i = v_daoju1.size() - 1; i >= 0; i--) {
			img_daoju1.zhen_n(v_daoju1.elementAt(i).w - 1);
			img_daoju1.xianshi(v_daoju1.elementAt(i).x,
					v_daoju1.elementAt(i).y, 1, 1);
		}
		for (i = v_daoju2_1.size() - 1; i >= 0; i--) {
			img_daoju2_1.zhen_n(v_daoju2_1.elementAt(i).w - 1);
			img_daoju2_1.xianshi(v_daoju2_1.elementAt(i).x,
					v_daoju2_1.elementAt(i).y, 1, 1);
		}
		for (i = v_daoju2_2.size() - 1; i >= 0; i--) {
			img_daoju2_2.zhen_n(v_daoju2_2.elementAt(i).w - 1);
			img_daoju2_2.xianshi(v_daoju2_2.elementAt(i).x,
					v_daoju2_2.elementAt(i).y, 1, 1);
		}
		for (i = v_daoju2_3.size() - 1; i >= 0; i--) {
			img_daoju2_3.zhen_n(v_daoju2_3.elementAt(i).w - 1);
			img_daoju2_3.xianshi(v_daoju2_3.elementAt(i).x,
					v_daoju2_3.elementAt(i).y, 1, 1);
		}
		for (i = v_daoju6_1.size() - 1; i >= 0; i--) {
			img_daoju6_1.zhen_n(v_daoju6_1.elementAt(i).w - 1);
			img_daoju6_1.xianshi(v_daoju6_1.elementAt(i).x,
					v_daoju6_1.elementAt(i).y, 1, 1);
		}
		for (i = v_daoju6_2.size() - 1; i >= 0; i--) {
			img_daoju6_2.zhen_n(v_daoju6_2.elementAt(i).w - 1);
			img_daoju6_2.xianshi(v_daoju6_2.elementAt(i).x,
					v_daoju6_2.elementAt(i).y, 1, 1);
		}

		switch (dengji_JD) {
		case 0:
			break;

		default:

			img_dengjikuang.xianshi();
			// Draws the level number neirong.guan at offset sf(190), sf(187) from the banner's
			// img_cj position.
			dengji.xianshi(YY_QJ.game.neirong.guan,
					img_dengjikuang.img_cj.x + YQ_GJ.sf(190),
					img_dengjikuang.img_cj.y + YQ_GJ.sf(187), 0, 1);

			break;
		}

	}

	/**
	 * Returns a value in q..z inclusive, so z must be at least q. Trace for (-15, 15): the
	 * remainder modulo 31 lies in -30..30, its absolute value in 0..30, and adding -15 gives
	 * -15..15. Because both signs of a remainder fold onto one value, q itself comes up about half
	 * as often as each other value.
	 */
	public int HQ_suiji(int q, int z) {
		return SF_jdz(rand.nextInt() % (z + 1 - q)) + q;
	}

	/**
	 * Integer absolute value used by HQ_suiji.
	 */
	public int SF_jdz(int a)

	{
		if (a < 0)
			return 0 - a;
		else
			return a;
	}

	/**
	 * Moves wz n steps from (x1, y1) toward (x2, y2) along the major axis, without stopping at the
	 * target. Example: from (0, 0) toward (100, 50) with n = 20, the slope is 0.5, so dx = 1 and
	 * dy = 0.5, giving (20, 10).
	 */
	public void HQ_xdzbd(YQ_juxing wz, int x1, int y1, int x2, int y2, int n) {

		float k, dx, dy;
		if (HQ_jl(x1, y1, x2, y2) >= n && n < 0) {

		}
		// Float division: when x2 equals x1 the slope is Infinity, which takes the else branch
		// with dx = 0, giving a purely vertical step.
		k = SF_jdz((float) (y2 - y1) / (float) (x2 - x1));
		if (k <= 1) {
			dx = 1;
			dy = k;
			float f = SF_jdz(x2 - x1);
		} else {
			dx = 1.0f / k;
			dy = 1;
			float f = SF_jdz(y2 - y1);
		}

		// Slope and step lengths are unsigned, so the direction is applied here per axis.
		if (x2 < x1) {
			dx *= -1.0f;
		}
		if (y2 < y1) {
			dy *= -1.0f;
		}
		float x = x1, y = y1;
		x += n * dx;
		y += n * dy;
		// Adding 0.5 rounds to nearest for positive coordinates; the cast truncates toward zero.
		wz.x = (int) (x + 0.5);
		wz.y = (int) (y + 0.5);

	}

	// ------------------------------两点距离----------------------------------//
	public int HQ_jl(int x1, int y1, int x2, int y2) {

		// Integer Euclidean distance; the squared sum is computed in int, so coordinate
		// differences must stay below about 32768 per axis.
		return SF_kpf((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	// ------------------------------求平方根----------------------------------//

	public int SF_kpf(int x) {
		// Integer square root by Newton's method starting from 2, stopping once the estimate no
		// longer falls and returning the last falling value. Trace for 100: 26, 14, 10, then 10
		// again, so 10 is returned. Zero or negative input gives 0, and at most 25 iterations run.
		if (x > 0) {
			int base = 2;
			int old = 0;
			int i = 0;
			for (i = 0; i < 25; i++) {
				base = (x / base + base) / 2;

				if ((old <= base) && (i != 0)) {
					return old;
				}

				old = base;
			}
			return base;
		} else {
			return 0;
		}
	}

	/**
	 * Float absolute value used for the slope in HQ_xdzbd; NaN is returned unchanged because NaN <
	 * 0 is false.
	 */
	public float SF_jdz(float a)

	{
		if (a < 0)
			return 0 - a;
		else
			return a;
	}
}
