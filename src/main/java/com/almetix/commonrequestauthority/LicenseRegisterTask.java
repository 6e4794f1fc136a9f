/*
 * Decides whether the app is licensed and returns one SparseArray entry mapping a
 * RegisterConstants result code to a display message. The license string is decrypted into type,
 * code, dates and company serial. Type 2 is accepted outright, and type 3 is checked against its
 * expiry date. Types 0 and 1 go through the license file read at construction and, when needed, a
 * registration request to the server. checkLicenseMatch ties a record to this device,
 * validateLicense adds the expiry check and sets the inherited validTime that messages report, and
 * an accepted server reply replaces licInfo and is written to the license file path.
 */
package com.almetix.commonrequestauthority;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.UnsupportedEncodingException;

class LicenseRegisterTask extends AppRegister {
    /**
     * One shared instance; licenseData, deviceId, hardSn and licFile are static and are set when
     * that instance is built.
     */
    private static LicenseRegisterTask instance;
    private static String licenseData;
    private static String deviceId;
    private static String hardSn;
    private static File licFile;
    private String licType;
    private String licCode;
    private String regDate;
    private String expireDate;
    private String companySn;
    private String companyLabel;
    private String remoteResult;
    /**
     * Record parsed from the file at construction, replaced by any non-empty server reply in
     * queryServer; null when no file existed.
     */
    private LicenseResponse licInfo;
    /**
     * The UUID parameter is left open here; queryServer appends a timestamp to it.
     */
    private String registerUrl = SERVER_URL + "/AppRegister?AuthCode=YOUR_AUTH_CODE&UUID=";

    /**
     * Device serials are read before loadLicenseFile so they are ready for matching. Empty
     * arguments leave the existing license data and the inherited file path in place.
     */
    private LicenseRegisterTask(Context context, String licenseData, String licFilePath) {
        hardSn = AuthUtils.getHardSn(context);
        deviceId = AuthUtils.getDeviceId(context);
        if (!TextUtils.isEmpty(licenseData)) {
            this.licenseData = licenseData;
        }
        if (!TextUtils.isEmpty(licFilePath)) {
            this.licFilePath = licFilePath;
        }
        loadLicenseFile();
    }

    /**
     * The arguments are used only on the first call; later calls return the existing instance and
     * ignore them.
     */
    public static LicenseRegisterTask getInstance(Context context, String licenseData, String licFilePath) {
        if (instance == null) {
            instance = new LicenseRegisterTask(context, licenseData, licFilePath);
        }
        return instance;
    }

    /**
     * Client serial against companySn, status against licCode, and host serial against hardSn must
     * all match after trimming; with no licInfo the answer is false. The getters and the compared
     * fields must be non-null.
     */
    private boolean checkLicenseMatch() {
        boolean match = false;
        if (licInfo != null) {
            boolean snChecked = licInfo.getClientSn().trim().equals(companySn.trim());
            boolean codeChecked = licInfo.getStatus().trim().equals(licCode.trim());
            boolean hdChecked = licInfo.getHostSn().trim().equals(hardSn.trim());

            if (!snChecked) {
                new StringBuilder("File companySn:").append(licInfo.getClientSn().trim()).append("==App companySn:").append(companySn.trim());
            } else if (!codeChecked) {
                new StringBuilder("File licCode:").append(licInfo.getStatus().trim()).append("==App licCode:").append(licCode.trim());
            } else if (!hdChecked) {
                new StringBuilder("File hardSn:").append(licInfo.getHostSn().trim()).append("==App hardSn:").append(hardSn.trim());
            }
            new StringBuilder("File companySn:").append(snChecked).append(codeChecked).append(hdChecked);
            match = snChecked && codeChecked && hdChecked;
        }
        return match;
    }

    /**
     * Used when the license file exists. A record carrying a result type goes to dispatchLicType;
     * without one, only the server can decide. If licInfo is null the entry is code 0 with an
     * empty message.
     */
    private SparseArray<String> buildFileStatus() {
        SparseArray<String> result = new SparseArray();
        String errorMsg = "";
        int code = 0;

        if (licInfo != null) {
            String licInfoType = licInfo.getResultType();
            if (!TextUtils.isEmpty(licInfoType)) {
                if (DEBUG) {
                    new StringBuilder("has exts and has file,the licType==").append(licInfoType);
                }
                code = dispatchLicType(licInfoType);
            } else {
                code = resolveRemote();
            }
            if (DEBUG) {
                new StringBuilder("doAppRegister_hasLicCode_and_hasLicFile,code_key==").append(code);
            }

            // Only the two valid codes and CODE_REMOTE_RESULT carry a message; other codes map to
            // an empty string.
            switch (code) {
                case CODE_VALID:
                    errorMsg = new StringBuilder(String.valueOf(getAuthorizationType(licInfo.getResultType()) + ",")).append(AuthUtils.getCompanyLabel(licInfo.getClientSn())).append(",").toString() + validTime;
                    break;
                case CODE_VALID_EXPIRING:
                    errorMsg = new StringBuilder(String.valueOf(getAuthorizationType(licInfo.getResultType()) + ",")).append(AuthUtils.getCompanyLabel(licInfo.getClientSn())).append(",").toString() + validTime;
                    break;
                case CODE_REMOTE_RESULT:
                    errorMsg = "" + remoteResult;
                    break;
            }
        }
        result.put(code, errorMsg);
        return result;
    }

    /**
     * A matching, unexpired file wins. Otherwise a server check runs with checkFile true, so a
     * failed request still re-validates licInfo before giving CODE_REMOTE_FAIL.
     */
    private int resolveFileLicense() {
        if (validateLicense(false)) {
            // validTime is -1 for a perpetual record, which is excluded so it reports plain
            // validity. E.g. 12 days left gives CODE_VALID_EXPIRING, while 45 gives CODE_VALID.
            if (validTime <= 30 && validTime != -1) {// 三十天内过期
                return CODE_VALID_EXPIRING;
            } else {// 仍然有效
                return CODE_VALID;
            }
        } else if (AuthUtils.isNetworkAvailable()) {
            return requestRemoteLicense(true);
        } else {
            return CODE_NETWORK_FAIL;
        }
    }

    /**
     * Perpetual records skip the date check and only need to match this device.
     */
    private int resolvePerpetual() {
        // 判断是否为该授权文件
        if (checkLicenseMatch()) {// 授权匹配
            validTime = -1;// 永久有效

            return CODE_VALID;
        } else {// 授权不匹配
            return CODE_MISMATCH;
        }
    }

    private int resolveRemote() {

        if (AuthUtils.isNetworkAvailable()) {
            // 连接远程服务器判断是否有效"有效：true，无效：错误信息"
            return requestRemoteLicense(false);
        } else {// 无网络,提示网络连接失败
            return CODE_NETWORK_FAIL;
        }
    }

    /**
     * Used for types 0 and 1 when there is no license file. The message always starts with the
     * type and company label; validTime or the server text is appended only for the valid codes or
     * CODE_REMOTE_RESULT.
     */
    private SparseArray<String> buildNoFileStatus() {
        SparseArray<String> result = new SparseArray();
        String errorMsg = "";
        int code = 0;

        if (AuthUtils.isNetworkAvailable()) {
            code = requestRemoteLicense(false);
        } else {
            code = CODE_NETWORK_FAIL;// 网络连接失败
        }
        errorMsg = new StringBuilder(String.valueOf(getAuthorizationType(licType) + ","))
                .append(companyLabel).append(",").toString();
        switch (code) {
            case CODE_VALID:
                errorMsg = new StringBuilder(String.valueOf(errorMsg)).append(validTime).toString();
                break;
            case CODE_VALID_EXPIRING:
                errorMsg = new StringBuilder(String.valueOf(errorMsg)).append(validTime).toString();
                break;
            case CODE_REMOTE_RESULT:
                errorMsg = new StringBuilder(String.valueOf(errorMsg)).append(remoteResult).toString();
                break;
        }
        if (DEBUG) {
            new StringBuilder("doAppRegister_hasLicCode_and_noLicFile(),code==").append(code).append(",value==").append(errorMsg);
        }
        result.put(code, errorMsg);
        return result;
    }

    @Override
    public SparseArray<String> doInBackground(Void... params) {
        // No license data means unregistered: code CODE_NOT_REGISTERED with an empty message.
        if (!TextUtils.isEmpty(licenseData)) {
            return parseLicenseData(licenseData);
        } else {
            SparseArray<String> noLic = new SparseArray<>();
            noLic.put(CODE_NOT_REGISTERED, "");
            return noLic;
        }
    }

    /**
     * Runs once, in the constructor, with the inherited licFilePath; parseLicenseData checks
     * licFile again later but does not reload licInfo.
     */
    private void loadLicenseFile() {
        licFile = new File(licFilePath);
        if (licFile.exists()) {
            String str = AuthUtils.readFile(licFile);
            licInfo = AuthUtils.parseLicense(str, false, "");
        }
    }

    /**
     * 验证本地文档是否在有效期内 当skipCheck==true 不验证与本机的匹配关系 直接验证是否有效
     *
     * @return success(true)表示成功有效;success(false)表示过期;
     */
    private boolean validateLicense(boolean skipCheck) {
        // With skipCheck false, which every caller in this class passes, a device mismatch counts
        // as invalid before any date is read.
        if (!skipCheck && !checkLicenseMatch()) {
            return false;
        }
        boolean success = false;
        if (licInfo != null) {
            String currentTime = AuthUtils.getCurrentTime("yyyy/MM/dd");
            String xmlTime = AuthUtils.getExpireTime(licInfo, licInfo.getResultType());
            if (DEBUG) {
                new StringBuilder("currentTime").append(currentTime).append("====xmlTime:").append(xmlTime);
            }
            // An expire time of "true" marks a perpetual record and sets validTime to -1.
            // Otherwise fewer than one remaining day fails, and validTime keeps its previous
            // value.
            if (xmlTime.equals("true")) {
                validTime = -1;
            } else {
                long validDays = AuthUtils.getValidDays(xmlTime, currentTime);
                if (DEBUG) {
                    new StringBuilder("validDays:").append(validDays);
                }
                if (validDays < 1) {
                    return false;
                } else {
                    validTime = validDays;
                }
            }
            success = true;
        }
        return success;
    }

    /**
     * Type "1" is a dated file license and "0" is perpetual; anything else yields 0, which
     * buildFileStatus reports with an empty message.
     */
    private int dispatchLicType(String licType) {
        if (licType.equals(LIC_TYPE_ONE)) {
            return resolveFileLicense();
        } else if (licType.equals(LIC_TYPE_ZERO)) { // 永久版
            return resolvePerpetual();
        }
        return 0;
    }

    /**
     * A "true" reply means licInfo now holds the accepted server record, which is then validated;
     * if it fails, CODE_REMOTE_OK is still returned. Any other reply with checkFile true
     * re-validates licInfo, with CODE_REMOTE_FAIL as the fallback. With checkFile false, the
     * server text is kept for the message and CODE_REMOTE_RESULT is returned.
     */
    private int requestRemoteLicense(boolean checkFile) {
        String result = queryServer("ext1", "ext2");
        if (result.equals("true")) {
            return validateOrDefault(false, CODE_REMOTE_OK);
        } else if (checkFile) {// 联网失败取本地文档
            new StringBuilder("failed:").append(result).append(",and read the local file.");
            return validateOrDefault(false, CODE_REMOTE_FAIL);
        } else {
            this.remoteResult = result;
            return CODE_REMOTE_RESULT;
        }
    }

    /**
     * The request body is companySn;licCode; followed by hardSn, deviceId, the current time and
     * each extension argument, each encoded with Base64Codec and followed by ";". The whole body
     * is encrypted with KEY_REQUEST via CipherUtil. Returns "true" when the reply's auth code is
     * "1", the reply's key data for any other reply, and "" when the reply is empty or any
     * exception occurs.
     */
    private String queryServer(String... extArgs) {
        String result = "";
        Base64Codec sBase64Codec = new Base64Codec();
        sBase64Codec.setAlphabet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="); //字典配置
        StringBuilder b = new StringBuilder("");
        b.append(companySn).append(";")
                .append(licCode).append(";");
        try {
            b.append(Base64Codec.encode(hardSn.getBytes("UTF-8"))).append(";");//硬件特征码
            b.append(Base64Codec.encode(deviceId.getBytes("UTF-8"))).append(";");//设备标识
            b.append(Base64Codec.encode(AuthUtils.getCurrentTime("yyyyMMddHHmmsss").getBytes("UTF-8"))).append(";");//当前时间
            if (extArgs != null) {//预留扩展参数
                for (String _ext : extArgs) {
                    b.append(Base64Codec.encode(_ext.getBytes("UTF-8"))).append(";");
                }
            }
            String encodeStr = CipherUtil.encrypt(b.toString(), RegisterConstants.KEY_REQUEST);
            // The timestamp fills the UUID query parameter.
            String url = registerUrl + AuthUtils.getCurrentTime("yyyyMMddHHmmsss");
            //post请求该URL
            String postResult = AuthUtils.postRequest(encodeStr, url, "");

            //验证返回结果，并存储到授权文件中
            if (!TextUtils.isEmpty(postResult)) {
                // licInfo is replaced before the auth code is checked, so a refused reply also
                // becomes the current record.
                licInfo = new LicenseResponse(postResult, false, "");
                if (licInfo.getAuthCode().equals("1")) {
                    result = "true";
                    //写入到固定目录
                    AuthUtils.writeFile(AppRegister.licFilePath, postResult.getBytes("UTF-8"));
                } else {
                    result = licInfo.getKeyData() ;
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 根据项目的类型做认证
     */
    private SparseArray<String> parseLicenseData(String data) {
        String errorMsg = "";
        SparseArray<String> result = new SparseArray();
        int code = CODE_UNKNOWN;
        try {
            // The decrypted text is type;code;registration date;expiry date;company serial, and
            // missing trailing fields become "". A decrypt failure leaves these fields as they
            // were (null on first run), so an empty licType yields CODE_UNKNOWN with an empty
            // message.
            String info = CipherUtil.decrypt(data, RegisterConstants.KEY_LICENSE);
            String[] configs = info.split(";");
            licType = configs.length > 0 ? configs[0] : "";
            licCode = configs.length > 1 ? configs[1] : "";
            regDate = configs.length > 2 ? configs[2] : "";
            expireDate = configs.length > 3 ? configs[3] : "";
            companySn = configs.length > 4 ? configs[4] : "";
            companyLabel = AuthUtils.getCompanyLabel(companySn);
        } catch (Exception e) {
            new StringBuilder("doAppRegister_hasLicCode(...) error:").append(e.toString());
        }
        if (DEBUG) {
            new StringBuilder("licType:").append(licType).append(",authCode:").append(licCode).append(",regDate:").append(regDate).append(",expireDate:").append(expireDate);
        }

        if (!TextUtils.isEmpty(licType)) {

            errorMsg = new StringBuilder(String.valueOf(getAuthorizationType(licType) + ","))
                    .append(companyLabel).append(",").toString();

            // Type 2 returns CODE_AUTH_TYPE_TWO with no date check. Unknown non-empty types fall
            // through with CODE_UNKNOWN and the type-and-label message.
            if (licType.equals(AUTH_TYPE_TWO_STR)) {
                code = CODE_AUTH_TYPE_TWO;
            } else if (licType.equals(AUTH_TYPE_THREE)) {// 带过期日期
                // The stored date may use "-", while getCurrentTime uses "/", so it is normalised
                // to yyyy/MM/dd before counting days.
                long validDays = AuthUtils.getValidDays(expireDate.replaceAll("-", "/"), AuthUtils.getCurrentTime("yyyy/MM/dd"));
                if (DEBUG) {
                    new StringBuilder("validDays:").append(validDays);
                }
                if (validDays < 1) {// 无效
                    code = CODE_INVALID_DATE;
                } else {
                    validTime = validDays;
                    if (validDays <= 30 && validDays != -1) {// 三十天内过期
                        code = CODE_VALID_EXPIRING;
                    } else {// 仍然有效
                        code = CODE_VALID;
                    }
                    errorMsg = new StringBuilder(String.valueOf(errorMsg)).append(validTime).toString();
                }
            } else if (licType.equals(AUTH_TYPE_ONE) || licType.equals(LIC_TYPE_ZERO)) {
                //尝试联网注册
                if (DEBUG) {
                    new StringBuilder("file.exists()==").append(licFile.exists());
                }
                // Types 1 and 0 share this path; inside buildFileStatus, the file's own result
                // type rather than licType decides how it is validated.
                if (licFile.exists()) {
                    return buildFileStatus();
                } else {
                    return buildNoFileStatus();
                }
            }
        }
        result.put(code, errorMsg);

        return result;
    }

    /**
     * checkFile is passed on as skipCheck, so false means the device must match; the 30-day split
     * is the same as in resolveFileLicense.
     */
    private int validateOrDefault(boolean checkFile, int defCode) {
        if (validateLicense(checkFile)) {
            if (validTime <= 30 && validTime != -1) {// 三十天内过期
                return CODE_VALID_EXPIRING;
            } else {// 仍然有效
                return CODE_VALID;
            }
        } else {
            return defCode;
        }
    }
}
