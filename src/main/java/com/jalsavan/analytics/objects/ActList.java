/*
 * Carries one act as text: its count, activity and name, which Bean2JSON writes under act_count,
 * activity and act_name after the shared ParamList keys.
 */
package com.jalsavan.analytics.objects;

/**
 * One record of "act_list".
 */
public class ActList extends ParamList
{
	/**
	 * Kept as a String like every field here, so a count travels as JSON text, not as a number.
	 */
	private String actCount;
	private String activity;
	private String actName;

	public String getActCount()
	{
		return actCount;
	}

	public void setActCount(String actCount)
	{
		this.actCount = actCount;
	}

	public String getActivity()
	{
		return activity;
	}

	public void setActivity(String activity)
	{
		this.activity = activity;
	}

	public String getActName()
	{
		return actName;
	}

	public void setActName(String actName)
	{
		this.actName = actName;
	}
}
