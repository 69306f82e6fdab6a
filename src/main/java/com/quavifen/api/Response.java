/*
 * Holds one server reply that Parser decodes from the text form "code:name=value&name=value",
 * keeping the leading number as a Code and each known name as a typed field. Unknown names are
 * ignored, and absent ones keep their defaults. clear restores those defaults so an instance can
 * be reused, and getTTL(int,int) derives an effective TTL from the stored one.
 */
package com.quavifen.api;

public class Response implements Cloneable {
	private Code code_ = Code.None;
	private String key_ = "";
	private int utime_ = 0;
	private String host_ = "";
	private int port_ = 0;
	private int ttl_ = 0;
	private float tps_ = 0.0f;
	private int nwait_ = 0;
	private int nnext_ = 0;
	
	public static Response Parser(String response) throws CodeException {
				
		// Everything before the first colon is the code; e.g. "0:key=ab&ttl=3000" gives
		// Code.toEnum(0), key "ab" and TTL 3000.
		int iPos = response.indexOf(":");
		if (iPos < 0) throw new CodeException(Code.ErrorData);
		Response ret = new Response();
		try {
			
			ret.setCode(Code.toEnum(Integer.parseInt(response.substring(0, iPos))));
			String subs = response.substring(iPos + 1);
			String[] ans = subs.split("&");
			for (String item : ans) {
				String[] token = item.split("=");
				// Items without '=' or with an empty value split into fewer than two tokens and
				// are skipped; a value that itself contains '=' keeps only the part before it.
				if (token.length < 2) continue;
				if (token[0].equals("key")) {
					ret.setKey(token[1]);
				} else if (token[0].equals("utime")) {
					ret.setUptime(Integer.parseInt(token[1]));
				} else if (token[0].equals("ip")) {
					ret.setHost(token[1]);
				} else if (token[0].equals("port")) {
					ret.setPort(Integer.parseInt(token[1]));
				} else if (token[0].equals("ttl")) {
					ret.setTTL(Integer.parseInt(token[1]));
				} else if (token[0].equals("tps")) {
					ret.setTPS(Float.parseFloat(token[1]));
				} else if (token[0].equals("nwait")) {
					ret.setWaitCount(Integer.parseInt(token[1]));
				} else if (token[0].equals("nnext")) {
					ret.setNextCount(Integer.parseInt(token[1]));
				}
			}
			return ret;
		} catch (Exception e) {
			// Any number format or code conversion failure surfaces as ErrorData carrying the
			// original message.
			throw new CodeException(Code.ErrorData, e.getMessage());
		}
		
		
	}
	
	public void clear() {
		code_ = Code.None;
		key_ = "";
		utime_ = 0;
		host_ = "";
		port_ = 0;
		ttl_ = 0;
		tps_ = 0.0f;
		nwait_ = 0;
		nnext_ = 0;
	}

	public Code getCode() {
		return code_;
	}

	public String getHost() {
		return host_;
	}

	public String getKey() {
		return key_;
	}
	
	public int getNextCount() {
		return nnext_;
	}

	public int getPort() {
		return port_;
	}

	public float getTPS() {
		return tps_;
	}

	public int getTTL() {
		return ttl_;
	}
	
	/**
	 * Caps the stored TTL at slidingms when that is positive, then raises it to at least leasems,
	 * so leasems wins if it exceeds slidingms: ttl 5000, sliding 3000, lease 1000 gives 3000; ttl
	 * 500 gives 1000.
	 */
	public int getTTL(int slidingms, int leasems) {
		int msttl = ttl_;
		if (slidingms > 0 && msttl > slidingms) msttl = slidingms;
		if (msttl < leasems) msttl = leasems;
		return msttl;
	}

	public int getUptime() {
		return utime_;
	}
	
	public int getWaitCount() {
		return nwait_;
	}

	public void setCode(Code code) {
		code_ = code;
	}

	public void setHost(String host) {
		host_ = host;
	}

	public void setKey(String key) {
		key_ = key;
	}
	
	public void setNextCount(int nnext) {
		nnext_ = nnext;
	}
	

	public void setPort(int port) {
		port_ = port;
	}
	

	public void setTPS(float tps) {
		tps_ = tps;
	}

	public void setTTL(int ttl) {
		ttl_ = ttl;
	}

	public void setUptime(int uptime) {
		utime_ = uptime;
	}

	public void setWaitCount(int nwait) {
		nwait_ = nwait;
	}

	@Override
	public Response clone() {
		
		Response ret = null;
		try {
			ret = (Response)super.clone();
			ret.setCode(code_);
			ret.setUptime(utime_);
			ret.setKey(key_);
			ret.setHost(host_);
			ret.setPort(port_);
			ret.setTTL(ttl_);
			ret.setTPS(tps_);
			ret.setWaitCount(nwait_);
			ret.setNextCount(nnext_);
				
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
