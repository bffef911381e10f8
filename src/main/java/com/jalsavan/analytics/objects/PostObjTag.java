/*
 * Carries one tag, which Bean2JSON writes as tag_name beside the ParamList keys.
 */
package com.jalsavan.analytics.objects;

/**
 * One record of "tag_list".
 */
public class PostObjTag extends ParamList
{
	private String tagName;

	public String getTagName()
	{
		return tagName;
	}

	public void setTagName(String tagName)
	{
		this.tagName = tagName;
	}
}
