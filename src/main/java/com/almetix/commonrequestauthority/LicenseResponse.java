/*
 * Decrypts a license response in the constructor and splits it into authorization code, key data,
 * serial numbers, status and validity fields, which are then read through getters. XML responses
 * are decrypted with AesUtil, parsed through LicenseXmlHelper and searched for the rp entry
 * matching a given code. Plain responses are decrypted with CipherUtil and split on semicolons. A
 * failure is printed and leaves the fields partly filled instead of throwing.
 */
package com.almetix.commonrequestauthority;

import org.dom4j.Document;
import org.dom4j.Node;

class LicenseResponse extends AuthUtils
{
	private String authCode; //授权码
	private String keyData; //密钥
	private String clientSn = ""; //设备串号
	private String hostSn = "";
	private String status; //状态
	private String resultType; //返回的序列号类型
	private String remainDays; //证书有效时间
	private String expireDate; //到期时间
	private String rpCode; //返回码
	// decrypted response text
	private String licenseXml;
	/**
	 * Used with String.split, so it is read as a regular expression; a semicolon has no special
	 * meaning there.
	 */
	private static final String SEPARATOR = ";";
    /**
     * rcpcCode is read only on the XML path, where it is inserted unquoted into the XPath
     * predicate rpc=..., so a value like 1 is compared as a number.
     */
    public LicenseResponse(String responceLicCode, boolean isXML, String rcpcCode)
    {
    	Base64Codec encoder = new Base64Codec();
    	encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=");
    	try {
	    	if (isXML)
	    	{
	    		LicenseXmlHelper helper = LicenseXmlHelper.getInstance();
	    		licenseXml= AesUtil.decrypt(responceLicCode, "LICENSE_KEY_PLACEHOLDER", 0);
	    		Document doc = helper.parseString(licenseXml);
	    		// Picks the rp entry under ks/k whose rpc child matches; if none matches, clientSn
	    		// and hostSn stay empty and the rest stay null. A failed parse gives a null
	    		// document, which throws here and lands in the catch.
	    		Node qNode = doc.selectSingleNode("/ks/k/rp[rpc=" + rcpcCode + "]");
	    		if (qNode != null)
	    		{
	    			rpCode = qNode.selectSingleNode("rpc").getText();
	    			resultType = qNode.selectSingleNode("rt").getText();
	    			clientSn = qNode.selectSingleNode("csn").getText();
	    			hostSn = qNode.selectSingleNode("hsn").getText();
	    			hostSn= new String(Base64Codec.decode(hostSn),"utf-8");
	    			// rr is a sibling of the matched rp under the same k element, so the
	    			// authorization and validity fields come from that entry's rr.
	    			authCode = qNode.getParent().selectSingleNode("rr/f").getText();
	    			keyData = qNode.getParent().selectSingleNode("rr/e").getText();
	    			keyData= new String(Base64Codec.decode(keyData),"utf-8");
	    			expireDate = qNode.getParent().selectSingleNode("rr/ed").getText();
	    			remainDays = qNode.getParent().selectSingleNode("rr/rd").getText();
	    		}
	    	}
	    	else
	    	{
	    		licenseXml= CipherUtil.decrypt(responceLicCode, "LICENSE_KEY_PLACEHOLDER");
    			new StringBuilder("responceLicCode==").append(licenseXml).append("==").append(licenseXml);
	    			
    			// Fields are positional: code, Base64 key data, client serial, status, Base64 host
    			// serial, result type, remaining days, expiry date; a missing position becomes
    			// empty. split drops trailing empty strings, so "a;;;" gives one element and all
    			// later fields are empty.
    			String[] ret = licenseXml.split(SEPARATOR);
    			authCode = ret.length > 0 ? ret[0] : "";
	    		// Unlike the XML path, these Base64 decodes use the platform default charset, not
	    		// UTF-8.
	    		keyData = (ret.length > 1) ? new String(Base64Codec.decode(ret[1])) : "";
	    		clientSn = (ret.length > 2) ? ret[2] : "";
	    		status = (ret.length > 3) ? ret[3] : "";
	    		hostSn = (ret.length > 4) ? new String(Base64Codec.decode(ret[4])) : "";
	    		resultType = (ret.length > 5) ? ret[5] : "";
	    		remainDays = (ret.length > 6) ? ret[6] : "";
    			expireDate = (ret.length > 7) ? ret[7] : "";
	    	}
    			
    	}
    	catch (Exception e) {
    		e.printStackTrace();
		}
    	
    }
    
    
    
    public String getAuthCode() {
		return authCode;
	}


	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}


	public void setKeyData(String keyData) {
		this.keyData = keyData;
	}


	public void setClientSn(String clientSn) {
		this.clientSn = clientSn;
	}


	public void setHostSn(String hostSn) {
		this.hostSn = hostSn;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public void setResultType(String resultType) {
		this.resultType = resultType;
	}


	public void setRemainDays(String remainDays) {
		this.remainDays = remainDays;
	}


	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}


	public void setRpCode(String rpCode) {
		this.rpCode = rpCode;
	}


	public String getKeyData() {
		return keyData;
	}

	public String getClientSn() {
		return clientSn;
	}

	public String getHostSn() {
		return hostSn;
	}

	public String getStatus() {
		return status;
	}

	public String getResultType() {
		return resultType;
	}

	public String getRemainDays() {
		return remainDays;
	}
 

	public String getExpireDate() {
		return expireDate;
	}

	public String getRpCode() {
		return rpCode;
	}

}
