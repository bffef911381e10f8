/*
 * Encodes each record list into a JSON array and stores it on the caller's object under that
 * list's key, so one object can gather all six lists. Each put method walks its list in order.
 * Except for requests, it starts every item from encodeParam's shared keys and then adds the
 * type's own keys. A key whose getter returns null is left out by org.json. Calling the same
 * method twice on one object replaces the earlier array; it does not append to it.
 */
package com.jalsavan.analytics.util;

import com.jalsavan.analytics.objects.ActList;
import com.jalsavan.analytics.objects.ActivityList;
import com.jalsavan.analytics.objects.ClientDataList;
import com.jalsavan.analytics.objects.ErrorList;
import com.jalsavan.analytics.objects.ParamList;
import com.jalsavan.analytics.objects.PostObjTag;
import com.jalsavan.analytics.objects.ReqList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns bean lists back into the upload JSON, under the very keys that JSON2Bean reads, so that
 * a batch saved as the cache file decodes back to the same items.
 */
public class Bean2JSON
{

	public static void putEventArray(JSONObject json, ArrayList<ActList> list)
			throws JSONException
	{
		// An empty list still yields an empty array under the key; a null list throws
		// NullPointerException in the loop.
		JSONArray array = new JSONArray();
		for (ActList bean : list)
		{
			// Shared keys go in first. None of the type keys that follow, such as activity,
			// matches a shared key, so none overwrites one.
			JSONObject item = encodeParam(bean);
			item.put("act_count", bean.getActCount());
			item.put("activity", bean.getActivity());
			item.put("act_name", bean.getActName());
			array.put(item);
		}
		// put replaces any array already stored under act_list on this object.
		json.put("act_list", array);
	}

	public static void putErrorArray(JSONObject json, ArrayList<ErrorList> list)
			throws JSONException
	{
		JSONArray array = new JSONArray();
		for (ErrorList bean : list)
		{
			JSONObject item = encodeParam(bean);
			item.put("stack_trace", bean.getStackTrace());
			item.put("activity", bean.getActivity());
			array.put(item);
		}
		json.put("error_list", array);
	}

	public static void putActivityArray(JSONObject json, ArrayList<ActivityList> list)
			throws JSONException
	{
		JSONArray array = new JSONArray();
		for (ActivityList bean : list)
		{
			JSONObject item = encodeParam(bean);
			item.put("duration", bean.getDuration());
			item.put("session_id", bean.getSessionId());
			item.put("activity", bean.getActivity());
			item.put("end_ts", bean.getEndTs());
			item.put("start_ts", bean.getStartTs());
			array.put(item);
		}
		json.put("activity_list", array);
	}

	public static void putClientDataArray(JSONObject json, ArrayList<ClientDataList> list)
			throws JSONException
	{
		JSONArray array = new JSONArray();
		for (ClientDataList bean : list)
		{
			// Each getter maps to a snake_case key. The underscore keys _androidid, _mac and _imei
			// differ from encodeParam's androidid, mac and imei, so both sets survive in one item.
			JSONObject item = encodeParam(bean);
			item.put("cell_id", bean.getCellId());
			item.put("is_mobile_device", bean.getIsMobileDevice());
			item.put("have_wifi", bean.getHaveWifi());
			item.put("network", bean.getNetwork());
			item.put("lac", bean.getLac());
			item.put("phone_type", bean.getPhoneType());
			item.put("have_bt", bean.getHaveBt());
			item.put("producer", bean.getProducer());
			item.put("have_gps", bean.getHaveGps());
			item.put("mccmnc", bean.getMccmnc());
			item.put("manufacturer", bean.getManufacturer());
			item.put("model", bean.getModel());
			item.put("lon", bean.getLon());
			item.put("imsi", bean.getImsi());
			item.put("lat", bean.getLat());
			item.put("have_gravity", bean.getHaveGravity());
			item.put("is_jail_break", bean.getIsJailBreak());
			item.put("_androidid", bean.get_androidid());
			item.put("_mac", bean.get_mac());
			item.put("_imei", bean.get_imei());
			item.put("_openudid", bean.get_openudid());
			array.put(item);
		}
		json.put("client_data_list", array);
	}

	public static void putTagDataArray(JSONObject json, ArrayList<PostObjTag> list)
			throws JSONException
	{
		JSONArray array = new JSONArray();
		for (PostObjTag bean : list)
		{
			JSONObject item = encodeParam(bean);
			item.put("tag_name", bean.getTagName());
			array.put(item);
		}
		json.put("tag_list", array);
	}

	/**
	 * A request carries only the eight fields that JSON2Bean.decodeReqData reads.
	 */
	public static void putReqDataArray(JSONObject json, ArrayList<ReqList> list)
			throws JSONException
	{
		JSONArray array = new JSONArray();
		for (ReqList bean : list)
		{
			// Starts from a bare object, not encodeParam, so a request loses os, imei and the
			// other shared fields; JSON2BeanTest expects os to come back null.
			JSONObject item = new JSONObject();
			item.put("url", bean.getUrl());
			item.put("method", bean.getMethod());
			// _ua is the same key encodeParam uses; UploadServiceTest reads agent back from it
			// after a failed upload.
			item.put("_ua", bean.getUa());
			item.put("type", bean.getType());
			item.put("device_id", bean.getDeviceId());
			item.put("channel_id", bean.getChannelId());
			item.put("app_version", bean.getAppVersion());
			item.put("ts", bean.getTs());
			array.put(item);
		}
		json.put("req_list", array);
	}

	/**
	 * The keys that JSON2Bean.decodeParam reads, "char" for mchar among them.
	 */
	private static JSONObject encodeParam(ParamList list) throws JSONException
	{
		// size has no key here, so a record's size does not survive a round trip through this
		// class.
		JSONObject item = new JSONObject();
		item.put("os", list.getOs());
		item.put("imei", list.getImei());
		item.put("androidid", list.getAndroidid());
		item.put("androidid1", list.getAndroidid1());
		item.put("mac", list.getMac());
		item.put("mac1", list.getMac1());
		item.put("os_version", list.getOsVersion());
		item.put("useragent", list.getUseragent());
		item.put("device_name", list.getDeviceName());
		item.put("app_code", list.getAppCode());
		item.put("aaid", list.getAaid());
		item.put("app_name", list.getAppName());
		item.put("_ua", list.getUa());
		item.put("type", list.getType());
		item.put("device_id", list.getDeviceId());
		item.put("channel_id", list.getChannelId());
		item.put("app_version", list.getAppVersion());
		item.put("ts", list.getTs());
		item.put("v", list.getV());
		item.put("muid", list.getMuid());
		item.put("sr", list.getSr());
		item.put("lang", list.getLang());
		item.put("av", list.getAv());
		item.put("sd", list.getSd());
		// mchar goes out as char, the key both test classes use for it.
		item.put("char", list.getMchar());
		return item;
	}
}
