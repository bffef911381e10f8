/*
 * Carries one activity span as text: its activity, session id, duration and start and end stamps.
 * Bean2JSON writes these under activity, session_id, duration, start_ts and end_ts beside the
 * shared ParamList keys.
 */
package com.jalsavan.analytics.objects;

/**
 * One record of "activity_list".
 */
public class ActivityList extends ParamList
{
	private String activity;
	/**
	 * Text, not a number, so nothing here checks that it agrees with endTs and startTs.
	 */
	private String duration;
	private String sessionId;
	private String endTs;
	private String startTs;

	public String getActivity()
	{
		return activity;
	}

	public void setActivity(String activity)
	{
		this.activity = activity;
	}

	public String getDuration()
	{
		return duration;
	}

	public void setDuration(String duration)
	{
		this.duration = duration;
	}

	public String getSessionId()
	{
		return sessionId;
	}

	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

	public String getEndTs()
	{
		return endTs;
	}

	public void setEndTs(String endTs)
	{
		this.endTs = endTs;
	}

	public String getStartTs()
	{
		return startTs;
	}

	public void setStartTs(String startTs)
	{
		this.startTs = startTs;
	}
}
