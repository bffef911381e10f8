/*
 * Carries one client snapshot as text: device make and model, network and cell fields, location,
 * hardware flags and four underscore-prefixed identifiers. Bean2JSON writes each field under a
 * snake_case key after the inherited ParamList keys, for example haveWifi as have_wifi and
 * isJailBreak as is_jail_break. Every field is a String, so flags and coordinates travel as JSON
 * text. A field left null has its key dropped when org.json puts it.
 */
package com.jalsavan.analytics.objects;

/**
 * One record of "client_data_list".
 */
public class ClientDataList extends ParamList
{
	private String cellId;
	/**
	 * The have and is flags are Strings, not booleans, so any text set here passes through
	 * unchanged, not only true or false.
	 */
	private String isMobileDevice;
	private String haveWifi;
	private String network;
	private String lac;
	private String phoneType;
	private String haveBt;
	private String producer;
	private String haveGps;
	private String mccmnc;
	private String manufacturer;
	private String model;
	/**
	 * lon and lat are text, so they keep whatever precision the set string had; nothing here
	 * parses them.
	 */
	private String lon;
	private String imsi;
	private String lat;
	private String haveGravity;
	private String isJailBreak;
	/**
	 * The underscore fields are distinct from ParamList's androidid, mac and imei, which sit in
	 * the same record. They go out under _androidid, _mac, _imei and _openudid, and JSON2BeanTest
	 * decodes _mac as m-own while mac stays m-shared.
	 */
	private String _androidid;
	private String _mac;
	private String _imei;
	private String _openudid;

	public String getCellId()
	{
		return cellId;
	}

	public void setCellId(String cellId)
	{
		this.cellId = cellId;
	}

	public String getIsMobileDevice()
	{
		return isMobileDevice;
	}

	public void setIsMobileDevice(String isMobileDevice)
	{
		this.isMobileDevice = isMobileDevice;
	}

	public String getHaveWifi()
	{
		return haveWifi;
	}

	public void setHaveWifi(String haveWifi)
	{
		this.haveWifi = haveWifi;
	}

	public String getNetwork()
	{
		return network;
	}

	public void setNetwork(String network)
	{
		this.network = network;
	}

	public String getLac()
	{
		return lac;
	}

	public void setLac(String lac)
	{
		this.lac = lac;
	}

	public String getPhoneType()
	{
		return phoneType;
	}

	public void setPhoneType(String phoneType)
	{
		this.phoneType = phoneType;
	}

	public String getHaveBt()
	{
		return haveBt;
	}

	public void setHaveBt(String haveBt)
	{
		this.haveBt = haveBt;
	}

	public String getProducer()
	{
		return producer;
	}

	public void setProducer(String producer)
	{
		this.producer = producer;
	}

	public String getHaveGps()
	{
		return haveGps;
	}

	public void setHaveGps(String haveGps)
	{
		this.haveGps = haveGps;
	}

	public String getMccmnc()
	{
		return mccmnc;
	}

	public void setMccmnc(String mccmnc)
	{
		this.mccmnc = mccmnc;
	}

	public String getManufacturer()
	{
		return manufacturer;
	}

	public void setManufacturer(String manufacturer)
	{
		this.manufacturer = manufacturer;
	}

	public String getModel()
	{
		return model;
	}

	public void setModel(String model)
	{
		this.model = model;
	}

	public String getLon()
	{
		return lon;
	}

	public void setLon(String lon)
	{
		this.lon = lon;
	}

	public String getImsi()
	{
		return imsi;
	}

	public void setImsi(String imsi)
	{
		this.imsi = imsi;
	}

	public String getLat()
	{
		return lat;
	}

	public void setLat(String lat)
	{
		this.lat = lat;
	}

	public String getHaveGravity()
	{
		return haveGravity;
	}

	public void setHaveGravity(String haveGravity)
	{
		this.haveGravity = haveGravity;
	}

	public String getIsJailBreak()
	{
		return isJailBreak;
	}

	public void setIsJailBreak(String isJailBreak)
	{
		this.isJailBreak = isJailBreak;
	}

	public String get_androidid()
	{
		return _androidid;
	}

	public void set_androidid(String _androidid)
	{
		this._androidid = _androidid;
	}

	public String get_mac()
	{
		return _mac;
	}

	public void set_mac(String _mac)
	{
		this._mac = _mac;
	}

	public String get_imei()
	{
		return _imei;
	}

	public void set_imei(String _imei)
	{
		this._imei = _imei;
	}

	public String get_openudid()
	{
		return _openudid;
	}

	public void set_openudid(String _openudid)
	{
		this._openudid = _openudid;
	}
}
