/*
 * Shared constants for the license check: result codes, the request and license keys, license type
 * strings, the registration server address and connection timeouts. LicenseRegisterTask uses the
 * codes as SparseArray keys; 200-range codes mark a valid license and CODE_REMOTE_RESULT carries a
 * server message.
 */
package com.almetix.commonrequestauthority;

interface RegisterConstants {
    int CODE_INVALID_DATE = 100;// 验证时间过期
    int CODE_NO_LICENSE = 101;
    int CODE_REMOTE_OK = 102;
    int CODE_REMOTE_FAIL = 103;// 远程验证失败
    int CODE_ERROR_104 = 104;
    int CODE_MISMATCH = 105;// 验证不匹配
    int CODE_NETWORK_FAIL = 106;// 网络连接失败
    int CODE_NOT_REGISTERED = 107;// 属性中的licenseData为空
    int CODE_108 = 108;
    int CODE_109 = 109;
    int CODE_UNKNOWN = 110;// 未知
    int CODE_111 = 111;
    int CODE_112 = 112;
    int CODE_113 = 113;
    /**
     * The 30-day limit is applied in LicenseRegisterTask: 1 to 30 remaining days give this code,
     * and more give CODE_VALID.
     */
    int CODE_VALID_EXPIRING = 200;// 有效并且提示过期，30天之内过期
    int CODE_VALID = 201;// 有效
    int CODE_AUTH_TYPE_TWO = 202;
    int CODE_OTHER_VALID = 203;
    int CODE_REMOTE_RESULT = 300;// 远程验证失败，返回值为远程返回的信息
    int CODE_REMOTE_ERROR = 301;
    String KEY_REQUEST = "YOUR_REQUEST_KEY";
    String KEY_LICENSE = "YOUR_LICENSE_KEY";
    String LICENSE_FILE_NAME = "iApp.lic";
    String DATE_FORMAT = "yyyy/MM/dd";
    String LIC_TYPE_ZERO = "0";// 永久版
    String LIC_TYPE_ONE = "1";
    /**
     * Same value as LIC_TYPE_ONE, so a type of "1" satisfies both checks.
     */
    String AUTH_TYPE_ONE = "1";
    String AUTH_TYPE_TWO_STR = "2";
    String AUTH_TYPE_THREE = "3";// 带过期日期
    String SERVER_URL = "http://register.example:8080/iWebRegister";
    int CONNECT_TIMEOUT = 3000;
    int READ_TIMEOUT = 5000;
}
