/*
 * A short-lived particle that starts near a given point and moves each tick by a fixed x speed and
 * a y speed that grows by 1.
 */
package com.android.buluo;

import java.util.Random;

public class _lizi {
	YQ_dian wz = new YQ_dian();
	int p_x = 0, p_y = 0;

	int id = 0;
	boolean siwang = false;
	int t = 0, t_max = 13;

	Random rand = new Random();

	public _lizi(int id, int x, int y, int p_x, int p_y) {
		this.id = id;
		int n_x = HQ_suiji(x - 10, x + 10);
		int n_y = HQ_suiji(y - 10, y + 10);
		wz.fuzhi(n_x, n_y);
		this.p_x = p_x;
		this.p_y = p_y;
	}

	public void move() {
		p_y++;
		wz.x += p_x;
		wz.y += p_y;

		t++;
		// siwang turns true on the 14th move() call.
		if (t > t_max) {
			siwang = true;
		}
	}

	public int HQ_suiji(int min, int max) {
		// Gives a value from min to max inclusive. For example, x = 50 gives a start x from 40 to
		// 60.
		return (SF_jdz(rand.nextInt() % (max + 1 - min)) + min);

	}

	public int SF_jdz(int n) {
		if (n < 0) {
			return -n;
		} else {
			return n;
		}
	}
}
