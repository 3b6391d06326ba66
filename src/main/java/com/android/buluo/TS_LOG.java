package com.android.buluo;

import android.util.Log;

/**
 * 类说明  LOG日志
 */
public class TS_LOG {
	
	/**
	 * 静态 输出I日志
	 * @param T_Name
	 * @param T_Value
	 */
	public static void TX(String T_Name,String T_Value){
		// Writes at info level, using T_Name as the log tag.
		Log.i(T_Name,T_Value);
	}
	
	
}
