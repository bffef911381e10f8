/*
 * Turns the cached analytics JSON string into lists of beans, one list per top-level array:
 * act_list, error_list, activity_list, client_data_list, tag_list and req_list. Each decode method
 * parses the whole string again, reads its one array, and builds one bean per element from that
 * element's keys. Every decoder except decodeReqData then calls decodeParam, which fills the
 * fields all those beans share and records the element's size in KB. UploadService calls all six
 * decoders on the same string and later groups items into uploads by that size.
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

public class JSON2Bean
{

	/**
	 * Returns one ActList per element of "act_list", each with its count, activity and name, plus
	 * the shared fields from decodeParam.
	 */
	public static ArrayList<ActList> decodeActList(String json)
			throws JSONException
	{
		// Malformed JSON throws JSONException here, before any list is built, so the caller gets
		// no partial result.
		JSONObject existJson = new JSONObject(json);
		// action object
		JSONArray actListArray = existJson.optJSONArray("act_list");
		ArrayList<ActList> actLists = new ArrayList<ActList>();
		// A missing "act_list" key, or one whose value is not an array, gives an empty list rather
		// than null, so callers can iterate without a check.
		if (actListArray != null)
		{
			for (int i = 0; i < actListArray.length(); i++)
			{
				JSONObject item = actListArray.optJSONObject(i);
				ActList list = new ActList();

				//action list elements
				String act_count = item.optString("act_count");
				String activity = item.optString("activity");
				String act_name = item.optString("act_name");
				
				list.setActCount(act_count);
				list.setActivity(activity);
				list.setActName(act_name);
				// decodeParam runs after the bean's own setters and also sets its size, which is
				// measured on the whole element, including keys this method never reads.
				decodeParam(item,list);
				actLists.add(list);
			}
			return actLists;
		} else
		{
			return actLists;
		}

	}

	/**
	 * Same pattern as decodeActList, applied to "error_list": each ErrorList keeps its stack trace
	 * and activity as strings, plus the shared fields.
	 */
	public static ArrayList<ErrorList> decodeErrorList(String json)
			throws JSONException
	{
		JSONObject existJson = new JSONObject(json);
		// error object
		JSONArray errorListArray = existJson.optJSONArray("error_list");
		ArrayList<ErrorList> errorLists = new ArrayList<ErrorList>();
		if (errorListArray != null)
		{
			for (int i = 0; i < errorListArray.length(); i++)
			{
				JSONObject item = errorListArray.optJSONObject(i);
				ErrorList list = new ErrorList();

				//error list elements
				String stack_trace = item.optString("stack_trace");
				list.setStackTrace(stack_trace);

				String activity = item.optString("activity");
				list.setActivity(activity);

				decodeParam(item,list);
				errorLists.add(list);
			}
			return errorLists;
		} else
		{
			return errorLists;
		}
	}

	/**
	 * Builds ActivityList beans from "activity_list"; the duration and the start and end
	 * timestamps are kept as strings, with no parsing or checking.
	 */
	public static ArrayList<ActivityList> decodeActivityList(String json)
			throws JSONException
	{
		JSONObject existJson = new JSONObject(json);
		// activity object
		JSONArray activityListArray = existJson.optJSONArray("activity_list");
		ArrayList<ActivityList> activityLists = new ArrayList<ActivityList>();
		if (activityListArray != null)
		{
			for (int i = 0; i < activityListArray.length(); i++)
			{
				JSONObject item = activityListArray.optJSONObject(i);
				ActivityList list = new ActivityList();

				String duration = item.optString("duration");
				String session_id = item.optString("session_id");
				String activity = item.optString("activity");
				String end_ts = item.optString("end_ts");
				String start_ts = item.optString("start_ts");
				list.setActivity(activity);
				list.setDuration(duration);
				list.setSessionId(session_id);
				list.setEndTs(end_ts);
				list.setStartTs(start_ts);
				decodeParam(item,list);
				activityLists.add(list);
			}
			return activityLists;
		} else
		{
			return activityLists;
		}
	}

	/**
	 * Reads the device description keys of "client_data_list"; the underscore keys such as "_imei"
	 * and "_mac" go to setters of their own, separate from the "imei" and "mac" that decodeParam
	 * reads from the same element.
	 */
	public static ArrayList<ClientDataList> decodeClientData(String json)
			throws JSONException
	{
		JSONObject existJson = new JSONObject(json);
		// client_data_list
		JSONArray clientDataArray = existJson.optJSONArray("client_data_list");
		ArrayList<ClientDataList> clientDataList = new ArrayList<ClientDataList>();
		if (clientDataArray != null)
		{
			for (int i = 0; i < clientDataArray.length(); i++)
			{
				JSONObject item = clientDataArray.optJSONObject(i);
				ClientDataList list = new ClientDataList();

				//client_data_list elements                 
				String cell_id = item.optString("cell_id");
				String is_mobile_device = item
						.optString("is_mobile_device");
				String have_wifi = item.optString("have_wifi");
				String network = item.optString("network");
				String lac = item.optString("lac");
				String phone_type = item.optString("phone_type");
				String have_bt = item.optString("have_bt");
				String producer = item.optString("producer");
				String have_gps = item.optString("have_gps");
				String mccmnc = item.optString("mccmnc");
				String manufacturer = item.optString("manufacturer");
				String model = item.optString("model");
				String lon = item.optString("lon");
				String imsi = item.optString("imsi");
				String lat = item.optString("lat");
				String have_gravity = item.optString("have_gravity");
				String is_jail_break = item.optString("is_jail_break");
				String _androidid = item.optString("_androidid");
				String _mac = item.optString("_mac");
				String _imei = item.optString("_imei");
				String _openudid = item.optString("_openudid");

				list.setCellId(cell_id);
				list.setHaveBt(have_bt);
				list.setHaveGps(have_gps);
				list.setHaveGravity(have_gravity);
				list.setHaveWifi(have_wifi);
				list.setImsi(imsi);
				list.setIsMobileDevice(is_mobile_device);
				list.setLac(lac);
				list.setLat(lat);
				list.setLon(lon);
				list.setMccmnc(mccmnc);
				list.setManufacturer(manufacturer);
				list.setModel(model);
				list.setPhoneType(phone_type);
				list.setNetwork(network);
				list.setProducer(producer);
				list.setIsJailBreak(is_jail_break);
				list.set_androidid(_androidid);
				list.set_mac(_mac);
				list.set_imei(_imei);
				list.set_openudid(_openudid);
				
				decodeParam(item,list);
				clientDataList.add(list);
			}
			return clientDataList;

		} else
		{
			return clientDataList;
		}
	}

	/**
	 * Builds one PostObjTag from each "tag_list" element; only "tag_name" is specific to tags, and
	 * everything else comes from decodeParam.
	 */
	public static ArrayList<PostObjTag> decodeTagData(String json)
			throws JSONException
	{
		JSONObject existJson = new JSONObject(json);
		// tag_list
		JSONArray tagsArray = existJson.optJSONArray("tag_list");
		ArrayList<PostObjTag> tagsList = new ArrayList<PostObjTag>();
		if (tagsArray != null)
		{
			for (int i = 0; i < tagsArray.length(); i++)
			{
				JSONObject item = tagsArray.optJSONObject(i);
				PostObjTag list = new PostObjTag();

				//tag_list elements
				String tag_name = item.optString("tag_name");
				list.setTagName(tag_name);
				decodeParam(item,list);
				tagsList.add(list);
			}
			return tagsList;
		} else
		{
			return tagsList;
		}
	}

	
	/**
	 * Takes a ParamList, so any of the bean types can pass through it, and sets the header fields
	 * they share. With org.json, optString gives an empty string for any absent key, so every
	 * setter is always called.
	 */
	public static void decodeParam(JSONObject item,ParamList list) throws JSONException
	{
		String os = item.optString("os");
		String imei = item.optString("imei");
		String androidid = item.optString("androidid");
		String androidid1 = item.optString("androidid1");
		String mac = item.optString("mac");
		String mac1 = item.optString("mac1");
		String os_version = item.optString("os_version");
		String useragent = item.optString("useragent");
		String device_name = item.optString("device_name");
		String app_code = item.optString("app_code");
		String aaid = item.optString("aaid");
		String app_name = item.optString("app_name");

		list.setOs(os);
		list.setImei(imei);
		list.setAndroidid(androidid);
		list.setAndroidid1(androidid1);
		list.setMac(mac);
		list.setMac1(mac1);
		list.setOsVersion(os_version);
		list.setUseragent(useragent);
		list.setDeviceName(device_name);
		list.setAppCode(app_code);
		list.setAaid(aaid);
		list.setAppName(app_name);
				
		String _ua = item.optString("_ua");
		String type = item.optString("type");
		String device_id = item.optString("device_id");
		String channel_id = item.optString("channel_id");
		String app_version = item.optString("app_version");
		
		list.setUa(_ua);
		list.setType(type);
		list.setDeviceId(device_id);
		list.setChannelId(channel_id);
		list.setAppVersion(app_version);
		
		String ts = item.optString("ts");
		String v = item.optString("v");
		String muid = item.optString("muid");
		String sr = item.optString("sr");
		String lang = item.optString("lang");
		String av = item.optString("av");
		String sd = item.optString("sd");
		// The JSON key "char" is stored through setMchar.
		String mchar = item.optString("char");
		
		list.setTs(ts);
		list.setV(v);
		list.setMuid(muid);
		list.setSr(sr);
		list.setLang(lang);
		list.setAv(av);
		list.setSd(sd);
		list.setMchar(mchar);
		
		// The cast happens before the division, so the result is fractional KB. For example, an
		// element that serializes to 512 bytes gives 0.5, and one of 2048 bytes gives 2.0.
		// getBytes uses the platform default charset.
		list.setSize((double) (item.toString().getBytes().length)/1024);
	}
	
	/**
	 * Unlike the other decoders, this one does not call decodeParam. Each ReqList gets only its
	 * url, method, user agent, type, ids, app version and timestamp, and it sets its own size.
	 */
	public static ArrayList<ReqList> decodeReqData(String json) throws JSONException
	{

		JSONObject existJson = new JSONObject(json);
		// req_list
		JSONArray reqsArray = existJson.optJSONArray("req_list");
		ArrayList<ReqList> reqList = new ArrayList<ReqList>();
		if (reqsArray != null)
		{
			for (int i = 0; i < reqsArray.length(); i++)
			{
				JSONObject item = reqsArray.optJSONObject(i);
				ReqList list = new ReqList();

				//req_list elements
				String url =item.optString("url");
				String method =item.optString("method");
				String _ua = item.optString("_ua");
				String type = item.optString("type");
				String device_id = item.optString("device_id");
				String channel_id = item.optString("channel_id");
				String app_version  = item.optString("app_version");
				String ts = item.optString("ts");
				
				list.setUrl(url);
				list.setMethod(method);
				list.setUa(_ua);
				list.setType(type);
				list.setDeviceId(device_id);
				list.setChannelId(channel_id);
				list.setAppVersion(app_version);
				list.setTs(ts);
				// Uses the same KB formula as decodeParam, so that UploadService's 32 KB batch
				// limit applies to requests in the same units as the other lists.
				list.setSize((double) (item.toString().getBytes().length)/1024);
				
				reqList.add(list);
				
			}
			return reqList;
		} else
		{
			return reqList;
		}
		
	}

}
