/*
 * Decides whether the app is licensed for a product and returns a SparseArray holding one status
 * code mapped to a comma-joined text. The authorization code is decrypted into XML, and the
 * company serial, pricing type, expiry date and software serial for the current product code are
 * read from it. The pricing type picks the path: type 2 returns at once, type 3 counts days to
 * expiry, type 1 checks the local license file, and type 0 asks an offline server or falls back to
 * the local file. When the local license is missing or does not match, the device registers
 * online, merges the server reply into the license file and checks validity again. Fields such as
 * license, validTime, companyMatch and registerMessage are written by the checks and read by the
 * result builders, so parseAuthority must run first.
 */
package com.almetix.commonrequestauthority;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App注册类
 * */
@SuppressWarnings("deprecation")
class AuthorityRegisterTask extends AppRegister {

	/**
	 * Loaded from the license file at construction, then replaced by every server reply parsed in
	 * registerRemote; stays null when no file exists.
	 */
	private LicenseResponse license; // 保存返回数据的实体
	/**
	 * Static, so each new instance reassigns it for all users of the class.
	 */
	private static File licenseFile;

	/**
	 * companySn keeps the raw company serial used in comparisons and requests, while companyName
	 * holds its decoded form for display.
	 */
	private String companySn = "", pricingType = ""; // 授权类型
	private String registeredCode = "", expireDate = "", companyName = "";
	private String softwareSn, extraParam = "0";

	private String registerUrl = "http://register.example:8080/iWebRegister/register/app2Register.htm?os=1&UUID=";
	private String verifyUrl = "http://register.example:8080/iWebRegister/register/app2RegisterVerify.htm?os=1&UUID=";

	private String registerMessage;

	/**
	 * The two match flags start true and are overwritten by checkCompanyMatch; warnedOnce limits
	 * the near-expiry online refresh to once per instance.
	 */
	private boolean companyMatch = true, hardSnMatch = true, warnedOnce;
	
	/**
	 * These statics outlive an instance; empty constructor arguments keep the values left by an
	 * earlier instance.
	 */
	private static AuthorityRegisterTask instance;
	private static String storedPricingType;
	private static String productCode;		/*** 产品编码  保存一个产品代码**/
	private static String authCode;		//授权码

	private String hardSn;
	private String imeiSn;
	private String macSn;
	private String androidId;
	
	/**
	 * 唯一标识码，注册时随请求提交
	 */
	private String uniqueId;
	
	private String offlineServerUrl = "";		//离线授权服务器地址
	
	
	/**
	 * loadLicenseFile runs last because it needs licFilePath and productCode set by the steps
	 * above.
	 */
	private AuthorityRegisterTask(Context context,String authori_code,String licenseFilePath,String product_code,String pricing_type,String unique_id,String offline_Server_Url) {
		super();
		hardSn = AuthUtils.getHardSn(context);
		imeiSn = AuthUtils.getImeiSn(context);
		macSn = AuthUtils.getMacSn(context);
		androidId = AuthUtils.getAndroidId(context);
		uniqueId=unique_id;
		if (!TextUtils.isEmpty(authori_code)) {
			authCode = authori_code;
		}
		if (!TextUtils.isEmpty(licenseFilePath)) {
			licFilePath = licenseFilePath;
		}
		if (!TextUtils.isEmpty(product_code)) {
			productCode = product_code;
		}
		if (!TextUtils.isEmpty(pricing_type)) {
			storedPricingType = pricing_type;
		}
		if(!TextUtils.isEmpty(offline_Server_Url)){
			offlineServerUrl = offline_Server_Url;
		}
		loadLicenseFile();
	}

	public static AuthorityRegisterTask getInstance(Context context,String authori_code,String licenseFilePath,String product_code,String pricing_type,String unique_id,String offline_Server_Url){
		// A new instance is built only when none exists or the auth or product code differs;
		// otherwise the existing one, with its accumulated state, is returned and the other
		// arguments are ignored.
		if (instance == null || !authCode.equals(authori_code) || !productCode.equals(product_code)){
			instance = new  AuthorityRegisterTask(context,authori_code,licenseFilePath, product_code, pricing_type,unique_id,offline_Server_Url);
		}
		return instance;
	}
	
	/** 后台执行授权校验 */
	@Override
	public SparseArray<String> doInBackground(Void... arg0) {
		// Without an auth code the result is the single entry 107 with an empty value.
		if (!TextUtils.isEmpty(authCode)) {
			return parseAuthority(authCode);
		}
		SparseArray<String> result=new SparseArray<String>();
		result.put(107, ""); 
		return result;
	}

	/**
	 * 读取本地授权文件
	 * */
	private void loadLicenseFile() {
		licenseFile = new File(licFilePath);
		if (licenseFile.exists()) {
			String licenseText = AuthUtils.readFileText(licenseFile);
			license = AuthUtils.parseLicense(licenseText, true, productCode);
		}
	}

	/**
	 * 授权码解密、匹配注册信息
	 * 
	 * @param authCode 授权码
	 * @return 注册的结果
	 * */
	private SparseArray<String> parseAuthority(String authCode) {
		SparseArray<String> sp_result=new SparseArray<String>();
		try {
			// If decryption or any XPath lookup fails, the fields keep their empty defaults and
			// the result falls through to key 110.
			String decodeStr = AesUtil.decrypt(authCode, "<AUTH_CODE_KEY>", 0);
			if (!TextUtils.isEmpty(decodeStr)) {
				Node fDom = LicenseXmlHelper.getInstance().parseString(
						decodeStr);
				if (fDom != null) {
					// The product nodes are selected by a pc child equal to productCode; a missing
					// node throws and is caught below.
					companyName = fDom.selectSingleNode("/k/b/csn").getText();
					companySn = companyName;
					companyName = AuthUtils.decodeName(companySn);
					pricingType = fDom.selectSingleNode("/k/p[pc=" + productCode + "]/pt").getText();
					expireDate = fDom.selectSingleNode("/k/p[pc="
							+ productCode + "]/ed").getText();
					registeredCode = productCode;
					storedPricingType=pricingType;
					softwareSn=fDom.selectSingleNode("/k/p[pc="+productCode+"]/ssn").getText();
				}
			}
		} catch (Exception ex) {
			if (DEBUG) {
				System.out.println("doAppRegister_hasLicCode(...) error:" + ex.toString());
			}
		}

		if (DEBUG) {
			System.out.println("licType:" + pricingType + ",expireDate:" + expireDate + ",companyName:" + companyName);
		}

		// Key 110 stays when no pricing type was read; an unrecognised type also keeps 110, but
		// with type and company in the value.
		String value = "";
		int key=110;
		if (!TextUtils.isEmpty(pricingType)) {
			value=getAuthorizationType(pricingType)+",";
			value+=companyName+",";
			if (pricingType.equals("2")) {
				key = 202;
			} else if (pricingType.equals("3")) {
				//定时 
				long days=AuthUtils.daysBetween(expireDate.replaceAll("-", "/"), AuthUtils.formatDate("yyyy/MM/dd"));
				if (DEBUG) {
					System.out.println("validDays:"+days);
				}
				// An expired count is accepted only when validTime is already -1 (permanent).
				// Example: days=12 gives key 200 and value "type,name,12"; days=45 gives 201.
				if (days<1&&validTime!=-1) {
					// 过期
					key = 100;
				} else {
					int rt = 200;
					validTime=days;
					if (days<=30&&days!=-1) {
						rt = 200;
					}else {
						rt = 201;
					}
					value+=validTime;
					key=rt;
				}
			}else if(pricingType.equals("1")) {
				// Type 1 relies only on the local license file.
				return checkLocalLicense();
			}else if (pricingType.equals("0")) {
				// Type 0 with a software serial checks the offline server, using the decoded
				// company name as the username seed.
				if (!TextUtils.isEmpty(softwareSn)) {
                    return offlineAuth(softwareSn,companyName);
				}else{
					return checkLocalLicense();
				}
			}
		}
		sp_result.put(key, value);
		return sp_result;
	}

	/**
	 * Matches the IMEI, MAC or Android ID but not hardSn; null gives false.
	 */
	private boolean isKnownSn(String sn) {
		boolean result = false;
		if (sn != null) {
			result = sn.equals(imeiSn);
			if (!result) {
				result = sn.equals(macSn);
			}
			if (!result) {
				result = sn.equals(androidId);
			}
		}
		return result;
	}

	private SparseArray<String> checkLocalLicense() {
		if (DEBUG) {
			System.out.println("file.exists()=="+licenseFile.exists());
		}
		// The file's product code (case-insensitive) and result type must both equal the current
		// ones; otherwise online registration is tried instead.
		if (licenseFile.exists() && license != null) {
			if (productCode.equalsIgnoreCase(license.getRpCode())&&pricingType.equals(license.getResultType())) {
				if (DEBUG) {
					System.out.println("解码成功:" + productCode + "---" + license.getRpCode() + ","+ "and licType is " + pricingType + "---" + license.getResultType());
				}
				return buildLicensedResult();
			} else{
				if (DEBUG) {
					System.out.println("file.exists,and responceLic is not null,but match failed: productTypeValue is "+ productCode + "---" + license.getRpCode() + ","+ "and licType is " + pricingType + "---" + license.getResultType());
				}
				return buildNoLicenseResult();
			} 
		}else{
			return buildNoLicenseResult();
		}
	}

	/** 本地无可用授权文件时联网注册 */
	private SparseArray<String> buildNoLicenseResult() {
		SparseArray<String> sp_result=new SparseArray<String>();
		int code_key;
		// Without network the code is 106; otherwise it comes from registerOnline.
		if (AuthUtils.isNetworkAvailable()) {
			code_key = registerOnline(false, false);
		} else {
			code_key = 106;
		}
		String value=getAuthorizationType(pricingType)+",";
		value+=companyName+",";
		// Only 200 and 201 append the day count and only 300 appends the server message; other
		// codes leave "type,name," with a trailing comma.
		switch (code_key) {
		case 200:
			value+=validTime;
			break;
		case 201:
			value+=validTime;
			break;
		case 300:
			value+=registerMessage;
			break;
		}
		if (DEBUG) {
			System.out.println("doAppRegister_hasLicCode_and_noLicFile(),code=="+code_key+",value=="+value);
		}
		sp_result.put(code_key, value);
		return sp_result;
	}

	/**
	 * Only "1" and "0" are handled; any other type yields 0, which buildLicensedResult turns into
	 * an empty value.
	 */
	private int checkByType(String licType){
		int methodValue=0;
	   if (licType.equals("1")) {
			methodValue= checkTimedLicense();
	    } else if (licType.equals("0")) {
			methodValue= checkPermanentLicense();
		}
	   return methodValue;
	}
	
	/**
	 * Compares the trimmed client serial with companySn and the host serial with this device's
	 * identifiers, storing both outcomes for checkTimedLicense. Any exception returns false and
	 * leaves the flags as they were.
	 */
	private boolean checkCompanyMatch() {
		boolean checkResult = false;
		if (license != null) {
			try {
				companyMatch = license.getClientSn().trim()
						.equals(companySn.trim());

				hardSnMatch = isKnownSn(license.getHostSn().trim());
				if (!companyMatch) {
					if (DEBUG) {
						System.out.println("File companySn:"+ license.getClientSn().trim() + "==App companySn:"+ companySn.trim());
					}
				} else if (!hardSnMatch) {
					if (DEBUG) {
						System.out.println("File hardSn:" + license.getHostSn().trim()+ "==App hardSn:" + hardSn.trim());
					}
				}
				checkResult = companyMatch && hardSnMatch;
			} catch (Exception ex) {
				if (DEBUG) {
					System.out.println("checkCompanyIsOK failed,error info:" + ex.toString());
				}
			}
		}
		return checkResult;
	}

	/**
	 * The display name here comes from the license file's client serial, not from the auth code.
	 */
	private SparseArray<String> buildLicensedResult() {
		SparseArray<String> sp_result=new SparseArray<String>();
		int code_key = 0;
		String value="";
		if (license != null) {
			code_key=checkByType(pricingType);
			if (DEBUG) {
				System.out.println("doAppRegister_hasLicCode_and_hasLicFile,code_key=="+code_key);
			}
			switch (code_key) {
			case 200:
				value=getAuthorizationType(pricingType)+",";
				value+=AuthUtils.decodeName(license.getClientSn())+",";
				value+=validTime;
				break;
			case 201:
				value=getAuthorizationType(pricingType)+",";
				value+=AuthUtils.decodeName(license.getClientSn())+",";
				value+=validTime;
				break;
			case 113:
				value=getAuthorizationType(pricingType)+",";
				value+=AuthUtils.decodeName(license.getClientSn())+",";
				value+=validTime;
				break;
			// A 300 result carries only the server's message, with no type or name.
			case 300:
				value=registerMessage;
				break;
			}
		}else {
			code_key=109;
			value="本地授权文件异常，请手动删除后再操作！";
		}
		sp_result.put(code_key, value);
		return sp_result;
	}

	/**
	 * Valid with 30 days or fewer left: the first call renews online (or 113 without network),
	 * later calls return 200. Valid with more days, or permanent (-1): 201. Invalid: 111 for the
	 * -10000 marker, online renewal or 112 when the license matches this device, else 105.
	 */
	private int checkTimedLicense() {
		int result;
		if (checkValidity(false)) {
			if (validTime <= 30&&validTime!=-1) {
				// 离过期不足30天：第一次时尝试联网更新，之后直接返回200
				if (!warnedOnce) {
					// 设置只提示一次的标志变量
					warnedOnce = true;
					if (AuthUtils.isNetworkAvailable()) {
						result = registerOnline(false,true);							
					}else {
						result = 113;
					}
				}else {
					result=200;
				}
			} else {
				result = 201;
			}
		} else {
			if (validTime==-10000) {
				result=111;
			}else {
				if (companyMatch&&hardSnMatch){
					if (AuthUtils.isNetworkAvailable()) {
						result = registerOnline(false,true);	
					} else {
						// 离线
						result = 112;
					}
				} else {
					result = 105;//不对应
				}
			}
		}
		return result;
	}

	/**
	 * 校验授权文件的有效期，并更新validTime
	 * @param ukey 为true时跳过公司和硬件序列号的匹配检查
	 */
	private boolean checkValidity(boolean ukey) {
		boolean checkValid = false;
		if (!ukey) {
			// 证书中存储的企业的机构码与当前企业的机构码需要匹配；若有不对应的，视为不合法；反之可以
			checkValid = checkCompanyMatch();/** 判断前置条件是否匹配 */
		} else {
			checkValid = true;
		}
		if (checkValid) {
			if (license != null) {
				long validDays;
				String currentDate = AuthUtils.formatDate("yyyy/MM/dd");	/***(yyyy/MM/dd)**/
				String xmlExpireDate = AuthUtils.getExpiryFlag(license, pricingType);	/**证书的过期时间**/
				String lastRegisterDate = AuthUtils.getRegDate(license, pricingType);
				if (DEBUG) {
					System.out.println("currentTime"+currentDate+"====xmlTime:"+xmlExpireDate +"regTime = "+ lastRegisterDate);
				}
				// "true"视为永久，有效期记为-1
				if (xmlExpireDate.equals("true")) {
					validTime = -1;
					checkValid = true;
				} else {
					validDays = AuthUtils.calcValidDays(xmlExpireDate,currentDate,lastRegisterDate);
					if (validDays==-10000) {
						validTime=-10000;
					}
					if (DEBUG) {
						System.out.println("validDays:"
								+ validDays);
					}
					if (validDays < 1) {
						checkValid = false;
					} else {
						checkValid = true;
						validTime = validDays;
					}
				}
			} else {
				checkValid = false;
			}
		}
		return checkValid;
	}

	/**
	 * 授权文件与本机对应时视为永久有效，否则返回105
	 * */
	private int checkPermanentLicense() {
		int result;
		if (checkCompanyMatch()) {
			validTime = -1;
			result = 201;
		} else {
			result = 105;// 不对应
		}
		return result;
	}
	
	/** 
	 * 获取远程返回的信息
	 * @param address 地址
	 * @return 成功返回注册结果，失败返回null 
	 * */
	private String requestUrl(String address) {
		String url = address;
		InputStream is = null;
		String message = null;
		try {
			URL getUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(5000);
			is = connection.getInputStream();
			message=AuthUtils.readStream(is);
		} catch (Exception ex) {
			message = null;
			if (DEBUG) {
				System.out.println("requestAuthority(...) error:"+ex.toString());
			}
		}
		return message;
	}
	
	/**
	 * Success gives 203 with an empty message; every failure gives 301 with a message naming the
	 * step that failed.
	 */
	@SuppressLint("NewApi")
	private SparseArray<String> offlineAuth(String regist, String hardsn) {
		SparseArray<String> sp_result=new SparseArray<String>();
		String errorMessage="";
		int key = 301;
		if (!TextUtils.isEmpty(regist)) {
			if (!TextUtils.isEmpty(offlineServerUrl)) {
				String response="";
				try {
					// The username is the UTF-8 company name encoded as Base64 without line
					// breaks.
					String username=Base64.encodeToString(hardsn.getBytes("UTF-8"),Base64.NO_WRAP);
					response = requestUrl(offlineServerUrl + "?username=" + username);
				} catch (UnsupportedEncodingException e) {
					if (DEBUG) {
						System.out.println("doOffLineAuth:"+e.toString());
					}
					response = "";
				}
				if (!TextUtils.isEmpty(response)) {
					if (regist.equals(response)) {
						key = 203;
					} else {
						if (DEBUG) {
							System.out.println("不匹配:"+regist+"==="+response);
						}
						errorMessage = "离线授权检测不通过";
					}
				} else {
					errorMessage = "离线授权服务器返回数据为空，请检查网络后重试";
				}
			} else {
				errorMessage = "离线授权服务器地址为空";
			}
		} else {
			errorMessage = "离线授权唯一码为空";
		}
		sp_result.put(key, errorMessage);
		return sp_result;
	}

	/**
	 * First asks the verify URL whether the device is known; if so it registers with the Android
	 * ID, else with hardSn. A "true" reply then rechecks validity with 102 as fallback; a failure
	 * yields 103 when offline is set, else 300 with the reply kept in registerMessage.
	 */
	private int registerOnline(boolean offline,boolean current){
		int result;
		if (DEBUG) {
			System.out.println("hardSn = " + hardSn + ", androidId = " + androidId);
		}
		String sparseArray = registerRemote("true", "false");
		// 返回这台设备是否已经注册过
		if (DEBUG) {
			System.out.println("判断是否注册过，result = " + sparseArray);
		}
		if (sparseArray.equals("true")) {
			sparseArray = registerRemote("false", "true");
		} else {
			sparseArray = registerRemote("false", "false");
		}
		if (sparseArray.equals("true")) {
			result = 102;
			result = resolveStatus(false, result);
		} else {
			if (offline) {
				if (DEBUG) {
					System.out.println("failed:" + sparseArray
							+ ",and read the local file.");
				}
				result = 103;
				result = resolveStatus(false, result);
			} else {
				result = 300;
				registerMessage = sparseArray;
			}
		}
		return result;
	}
	
	/**
	 * Checks the license just stored by registerRemote: 200 within 30 days, 201 beyond or
	 * permanent, 111 for the -10000 marker, else the given fallback.
	 */
	private int resolveStatus(boolean readFile,int result){
		int restltResult;
		if (checkValidity(readFile)) {
			if (validTime <= 30&&validTime!=-1) {
				// 离到期时间不到30天
				restltResult = 200;
			} else {
				restltResult = 201;
			}
		} else {
			if (validTime==-10000) {
				restltResult=111;
			}else {
				restltResult = result;
			}
		}
		return restltResult;
	}
	
	/** 发送软件服务器注册 */
	private String registerRemote(String... strings) {
		String resultString;
		Base64Codec codeC = new Base64Codec();
		String stringAlphaBet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
		final String codeFileKey = "<LICENSE_FILE_KEY>";
		codeC.setAlphabet(stringAlphaBet);
		resultString = "true";
		try {
			RequestConfig requestParams = new RequestConfig();
			requestParams.setVersion("2.0");
			requestParams.setAppKey("<APP_KEY>");
			requestParams.setEncodingKey(companySn);
			byte[] codeTable;
			if (strings[0].equals("true") || strings[1].equals("true")) {
				codeTable = androidId.getBytes("UTF-8");
			} else {
				codeTable = hardSn.getBytes("UTF-8");
			}
			requestParams.setCodeTable(Base64Codec.encode(codeTable));
			requestParams.setOsValue("1");
			requestParams.setContactNumber(Base64Codec.encode(uniqueId.getBytes("UTF-8")));
			String tidValue = AuthUtils.formatDate("yyyyMMddHHmmsss");
			requestParams.setTidValue(tidValue);
			requestParams.setRpcValue(productCode);
			requestParams.setRtValue(storedPricingType);
			requestParams.setErrorValue(extraParam);
			String requestXmlStr = LicenseXmlHelper.getInstance().generateXml2(requestParams);
			// The AES output is wrapped as a UTF-8 string before posting with the "requestStr="
			// prefix.
			requestXmlStr = new String(AesUtil.encrypt(requestXmlStr,codeFileKey, 0), "UTF-8");
			String url = strings[0].equals("true") ? verifyUrl:registerUrl;
			// The timestamp is appended to the UUID query value already at the end of the URL.
			url += AuthUtils.formatDate("yyyyMMddHHmmsss");
			String resultStr;
			resultStr = AuthUtils.postRequest(requestXmlStr, url, "requestStr=");
			int tryConnectCount = 0;
			// 返回为空时最多重试10次，每次间隔1秒
			while (tryConnectCount < 10&& TextUtils.isEmpty(resultStr)) {
				resultStr = AuthUtils.postRequest(requestXmlStr, url, "requestStr=");
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					break;
				}
				tryConnectCount++;
			}
			if (!TextUtils.isEmpty(resultStr)) {
				// Replaces the license field, so later validity checks read this reply rather than
				// the file.
				license = new LicenseResponse(resultStr, true, productCode);
				if (license.getAuthCode().equals("1")) {
					if (DEBUG) {
						System.out.println("注册成功！过期日期:"+ license.getExpireDate());
					}
					try {
						// Only register calls save; verify replies are never written.
						if (strings[0].equals("false"))// 注册成功后把返回的授权信息写入文件保存好
						{
							File file = new File(AppRegister.licFilePath);
							if (!file.exists()) {
								AuthUtils.writeFile(AppRegister.licFilePath,
										resultStr.getBytes("UTF-8"));
							} else {
								String licenseText = AuthUtils.readFileText(file);
								licenseText = AesUtil.decrypt(licenseText,codeFileKey, 0);
								// A file that cannot be decrypted is overwritten with the raw
								// reply.
								if (licenseText == null) {
									AuthUtils.writeFile(AppRegister.licFilePath,
											resultStr.getBytes("UTF-8"));
								} else {
									Document licenseXML = LicenseXmlHelper
											.getInstance().parseString(
													licenseText);
									Node typeNode = licenseXML
											.selectSingleNode("/ks/k/rp[rpc="
													+ registeredCode + "]");
									boolean isExistType = typeNode == null ? false
											: true;
									// An existing entry for registeredCode gets its type,
									// remaining days and expiry updated; otherwise the reply's
									// /ks/k element is appended, so other products' entries
									// survive.
									if (isExistType) {
										typeNode.selectSingleNode("rt").setText(
												license.getResultType());
										typeNode.getParent()
												.selectSingleNode("rr/rd")
												.setText(license.getRemainDays());
										typeNode.getParent()
												.selectSingleNode("rr/ed")
												.setText(license.getExpireDate());
									} else {
										resultStr = AesUtil.decrypt(resultStr,
												codeFileKey, 0);
										Document r_licenseXML = LicenseXmlHelper
												.getInstance().parseString(
														resultStr);
										Node appendNode = r_licenseXML
												.selectSingleNode("/ks/k");
										licenseXML.getRootElement().add(
												(Element) appendNode.clone());
									}
									// The merged document is encrypted again with the same key
									// before writing.
									AuthUtils.writeFile(
											AppRegister.licFilePath,
											AesUtil.encrypt(licenseXML.asXML(),
													codeFileKey, 0));
								}
							}
						}
					} catch (Exception e) {
						// Save errors are only printed, so a successful registration still returns
						// "true".
						e.printStackTrace();
					}
				} else {
					if (DEBUG) {
						System.out.println("注册失败！错误信息:"
								+ license.getKeyData());
					}
					resultString = license.getKeyData();
				}
			} else {
				resultString = "服务器返回注册数据为空";
			}
			return resultString;
		} catch (UnsupportedEncodingException e) {
			resultString = "";
			e.printStackTrace();
		} catch (Exception e) {
			resultString = "";
			e.printStackTrace();
		}
		return resultString;
	}

}
