package cn.rongcloud.sealmeeting.network.model;

/**
 * The video meeting's service settings the OA server hands out: RongCloud app key and servers,
 * the meeting-lib server and the meeting business server.
 */
public class ParamsModel {
    public String appKey;
    public String naviUrl;
    public String fileUrl;
    public String libUrl;
    public String apiUrl;
}
