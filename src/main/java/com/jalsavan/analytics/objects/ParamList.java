/*
 * Holds the device, app and format fields that every record type extends, plus size.
 * Bean2JSON.encodeParam writes the String fields under fixed keys, mostly snake_case forms of the
 * names, and each subclass adds its own keys after them. size is the only field encodeParam never
 * writes. JSON2BeanTest expects decoding to set it to the item's text length over 1024, so a
 * 2048-character item gives 2.0.
 */
package com.jalsavan.analytics.objects;

/**
 * The fields shared by every cached record, and the record's size in KB.
 */
public class ParamList
{
	private String os;
	private String imei;
	private String androidid;
	/**
	 * androidid1 and mac1 go out under their own names beside androidid and mac, so the two pairs
	 * never overwrite each other.
	 */
	private String androidid1;
	private String mac;
	private String mac1;
	private String osVersion;
	/**
	 * useragent and ua are separate fields: useragent goes out as useragent and ua as _ua. A
	 * request's encoding keeps only ua.
	 */
	private String useragent;
	private String deviceName;
	private String appCode;
	private String aaid;
	private String appName;
	private String ua;
	/**
	 * type, deviceId, channelId, appVersion and ts are among the eight keys a request keeps,
	 * written as type, device_id, channel_id, app_version and ts.
	 */
	private String type;
	private String deviceId;
	private String channelId;
	private String appVersion;
	private String ts;
	private String v;
	private String muid;
	private String sr;
	private String lang;
	private String av;
	private String sd;
	/**
	 * Written under the JSON key char, a name no Java field can take because char is a keyword.
	 */
	private String mchar;
	/**
	 * A double in KB, unlike the String fields. It stays 0.0 until set, and encodeParam omits it.
	 */
	private double size;

	public String getOs()
	{
		return os;
	}

	public void setOs(String os)
	{
		this.os = os;
	}

	public String getImei()
	{
		return imei;
	}

	public void setImei(String imei)
	{
		this.imei = imei;
	}

	public String getAndroidid()
	{
		return androidid;
	}

	public void setAndroidid(String androidid)
	{
		this.androidid = androidid;
	}

	public String getAndroidid1()
	{
		return androidid1;
	}

	public void setAndroidid1(String androidid1)
	{
		this.androidid1 = androidid1;
	}

	public String getMac()
	{
		return mac;
	}

	public void setMac(String mac)
	{
		this.mac = mac;
	}

	public String getMac1()
	{
		return mac1;
	}

	public void setMac1(String mac1)
	{
		this.mac1 = mac1;
	}

	public String getOsVersion()
	{
		return osVersion;
	}

	public void setOsVersion(String osVersion)
	{
		this.osVersion = osVersion;
	}

	public String getUseragent()
	{
		return useragent;
	}

	public void setUseragent(String useragent)
	{
		this.useragent = useragent;
	}

	public String getDeviceName()
	{
		return deviceName;
	}

	public void setDeviceName(String deviceName)
	{
		this.deviceName = deviceName;
	}

	public String getAppCode()
	{
		return appCode;
	}

	public void setAppCode(String appCode)
	{
		this.appCode = appCode;
	}

	public String getAaid()
	{
		return aaid;
	}

	public void setAaid(String aaid)
	{
		this.aaid = aaid;
	}

	public String getAppName()
	{
		return appName;
	}

	public void setAppName(String appName)
	{
		this.appName = appName;
	}

	public String getUa()
	{
		return ua;
	}

	public void setUa(String ua)
	{
		this.ua = ua;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getDeviceId()
	{
		return deviceId;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public String getChannelId()
	{
		return channelId;
	}

	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}

	public String getAppVersion()
	{
		return appVersion;
	}

	public void setAppVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}

	public String getTs()
	{
		return ts;
	}

	public void setTs(String ts)
	{
		this.ts = ts;
	}

	public String getV()
	{
		return v;
	}

	public void setV(String v)
	{
		this.v = v;
	}

	public String getMuid()
	{
		return muid;
	}

	public void setMuid(String muid)
	{
		this.muid = muid;
	}

	public String getSr()
	{
		return sr;
	}

	public void setSr(String sr)
	{
		this.sr = sr;
	}

	public String getLang()
	{
		return lang;
	}

	public void setLang(String lang)
	{
		this.lang = lang;
	}

	public String getAv()
	{
		return av;
	}

	public void setAv(String av)
	{
		this.av = av;
	}

	public String getSd()
	{
		return sd;
	}

	public void setSd(String sd)
	{
		this.sd = sd;
	}

	public String getMchar()
	{
		return mchar;
	}

	public void setMchar(String mchar)
	{
		this.mchar = mchar;
	}

	public double getSize()
	{
		return size;
	}

	public void setSize(double size)
	{
		this.size = size;
	}
}
