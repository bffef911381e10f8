/*
 * Writes msg to Android's log at debug level under the given tag.
 */
package com.jalsavan.analytics.common;

import android.util.Log;

public class CommonUtil
{
	public static void printLog(String tag, String msg)
	{
		Log.d(tag, msg);
	}
}
