/*
 * Checks that JSON2Bean turns each list key of a JSON text into beans and that a missing key
 * inside an item becomes an empty string. It also checks that size is the item's text length in
 * KB, that a missing or non-array list gives an empty list, and that text that is not a JSON
 * object throws.
 */
package com.jalsavan.analytics.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsavan.analytics.objects.ClientDataList;
import com.jalsavan.analytics.objects.ReqList;

import org.json.JSONException;
import org.junit.Test;

public class JSON2BeanTest
{
	/**
	 * Each list has one item, except error_list, whose empty second item tests missing keys. The
	 * client item holds both _mac and mac, and the request carries an os key.
	 */
	static final String JSON = "{\"act_list\":[{\"act_name\":\"open\",\"char\":\"utf8\",\"os\":\"android\"}],"
			+ "\"error_list\":[{\"stack_trace\":\"NPE\"},{}],"
			+ "\"activity_list\":[{\"session_id\":\"s1\",\"duration\":\"5\"}],"
			+ "\"client_data_list\":[{\"_mac\":\"m-own\",\"mac\":\"m-shared\",\"_imei\":\"i-own\",\"model\":\"X\"}],"
			+ "\"tag_list\":[{\"tag_name\":\"vip\"}],"
			+ "\"req_list\":[{\"url\":\"/a\",\"method\":\"GET\",\"_ua\":\"agent\",\"ts\":\"9\",\"os\":\"android\"}]}";

	@Test
	public void decodesEveryListUnderItsKeys() throws JSONException
	{
		assertEquals("open", JSON2Bean.decodeActList(JSON).get(0).getActName());
		assertEquals("utf8", JSON2Bean.decodeActList(JSON).get(0).getMchar());
		assertEquals("android", JSON2Bean.decodeActList(JSON).get(0).getOs());
		assertEquals(2, JSON2Bean.decodeErrorList(JSON).size());
		assertEquals("NPE", JSON2Bean.decodeErrorList(JSON).get(0).getStackTrace());
		assertEquals("", JSON2Bean.decodeErrorList(JSON).get(1).getStackTrace());
		assertEquals("s1", JSON2Bean.decodeActivityList(JSON).get(0).getSessionId());
		ClientDataList client = JSON2Bean.decodeClientData(JSON).get(0);
		assertEquals("m-own", client.get_mac());
		assertEquals("m-shared", client.getMac());
		assertEquals("i-own", client.get_imei());
		assertEquals("", client.getImei());
		assertEquals("vip", JSON2Bean.decodeTagData(JSON).get(0).getTagName());
		ReqList req = JSON2Bean.decodeReqData(JSON).get(0);
		assertEquals("/a GET agent 9", req.getUrl() + " " + req.getMethod() + " " + req.getUa() + " " + req.getTs());
		// null, unlike the empty string at imei above: request decoding is expected to leave
		// shared fields unset even when os is present.
		assertEquals(null, req.getOs());
	}

	@Test
	public void sizeIsTheItemsTextInKB() throws JSONException
	{
		StringBuilder name = new StringBuilder();
		// Pads act_name until the whole item is exactly 2048 characters. The empty item
		// {"act_name":""} is 15 characters, so 2033 x's are added, and 2048 / 1024 gives 2.0 with
		// zero tolerance.
		while (name.length() < 2048 - "{\"act_name\":\"\"}".length())
		{
			name.append('x');
		}
		String json = "{\"act_list\":[{\"act_name\":\"" + name + "\"}]}";
		assertEquals(2.0, JSON2Bean.decodeActList(json).get(0).getSize(), 0);
	}

	@Test
	public void missingKeyGivesEmptyListAndNonObjectThrows() throws JSONException
	{
		// A string where an array belongs gives an empty list, as a missing key does on the next
		// line.
		assertTrue(JSON2Bean.decodeTagData("{\"tag_list\":\"none\"}").isEmpty());
		assertTrue(JSON2Bean.decodeReqData("{}").isEmpty());
		try
		{
			JSON2Bean.decodeActList("[]");
			throw new AssertionError("no JSONException");
		} catch (JSONException expected)
		{
		}
	}
}
