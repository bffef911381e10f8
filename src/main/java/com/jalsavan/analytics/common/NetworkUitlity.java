package com.jalsavan.analytics.common;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUitlity
{
	/**
	 * POSTs data to url.
	 * @return true when the server answers 200, false on any other answer or an IOException
	 */
	public static boolean Post(String url, String data)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(data.getBytes("UTF-8"));
			out.close();
			int code = connection.getResponseCode();
			connection.disconnect();
			return code == HttpURLConnection.HTTP_OK;
		} catch (IOException e)
		{
			CommonUtil.printLog("NetworkUitlity", "Post to " + url + " failed: " + e);
			return false;
		}
	}
}
