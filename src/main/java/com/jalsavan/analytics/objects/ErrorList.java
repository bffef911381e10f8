/*
 * Carries one error as text, its stack trace and activity, which Bean2JSON writes as stack_trace
 * and activity after the ParamList keys.
 */
package com.jalsavan.analytics.objects;

/**
 * One record of "error_list".
 */
public class ErrorList extends ParamList
{
	private String stackTrace;
	private String activity;

	public String getStackTrace()
	{
		return stackTrace;
	}

	public void setStackTrace(String stackTrace)
	{
		this.stackTrace = stackTrace;
	}

	public String getActivity()
	{
		return activity;
	}

	public void setActivity(String activity)
	{
		this.activity = activity;
	}
}
