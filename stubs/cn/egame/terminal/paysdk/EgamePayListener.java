/*
 * Stand-in for the operator's billing SDK (cn.egame.terminal.paysdk): the callbacks the game
 * implements for the answer to EgamePay.pay.
 */
package cn.egame.terminal.paysdk;

/**
 * EgamePay here hands back its alias unchanged.
 */
public interface EgamePayListener {
	void paySuccess(String alias);

	void payFailed(String alias, int errorInt);

	void payCancel(String alias);
}
