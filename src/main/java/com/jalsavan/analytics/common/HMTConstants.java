package com.jalsavan.analytics.common;

/**
 * The analytics server's upload addresses. Their base is the system property hmt.server.
 */
public class HMTConstants
{
	private static final String SERVER = System.getProperty("hmt.server", "http://localhost:8080");
	public static String preUrl = SERVER + "/upload";
	public static String preReqUrl = SERVER + "/upload/req";
}
