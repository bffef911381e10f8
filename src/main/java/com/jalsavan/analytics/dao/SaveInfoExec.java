package com.jalsavan.analytics.dao;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class SaveInfoExec
{
	/**
	 * Writes the data whose upload failed as the cache file, hmt_agent_cached_ and the package
	 * name under the files folder, so that the next upload of that file sends it again.
	 */
	public static void saveFailureData(Context context, JSONObject failure)
	{
		try
		{
			FileOutputStream out = context.openFileOutput(
					"hmt_agent_cached_" + context.getPackageName(), Context.MODE_PRIVATE);
			out.write(failure.toString().getBytes("UTF-8"));
			out.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
