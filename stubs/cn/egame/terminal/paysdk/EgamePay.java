/*
 * Stand-in for the operator's billing SDK (cn.egame.terminal.paysdk), which can't be had here.
 * It charges nothing and answers unpaid: payFailed with the alias it was given. Only a test's own
 * call may set ceshi_yizhifu to make it answer paid.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

/**
 * Answers before pay returns, on the caller's thread, and never with payCancel.
 */
public class EgamePay {
	/** The code payFailed gets: no payment was made. */
	public static final int WEIZHIFU = -1;
	/** Set by tests only: answer paid instead of unpaid. */
	public static boolean ceshi_yizhifu = false;

	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		if (ceshi_yizhifu) {
			listener.paySuccess(alias);
		} else {
			listener.payFailed(alias, WEIZHIFU);
		}
	}
}
