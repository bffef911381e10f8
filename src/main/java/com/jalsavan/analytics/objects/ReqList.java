package com.jalsavan.analytics.objects;

/**
 * One record of "req_list": a request's url and method; its ua, type, deviceId, channelId, appVersion and ts are ParamList's.
 */
public class ReqList extends ParamList
{
	private String url;
	private String method;

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getMethod()
	{
		return method;
	}

	public void setMethod(String method)
	{
		this.method = method;
	}
}
