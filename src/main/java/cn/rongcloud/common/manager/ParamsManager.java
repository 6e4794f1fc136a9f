/*
 * Holds the app key, server addresses and secret, shared across the process through a lazily
 * created singleton. Every value stays null until setData stores all six at once, and the getters
 * return whatever was stored last.
 */
package cn.rongcloud.common.manager;

public class ParamsManager {

    private static ParamsManager instance;
    private String appKey;
    private String apiUrl;
    private String mediaServer;
    private String meetinglibServer;
    private String navi;
    private String secret;

    private ParamsManager() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static ParamsManager getInstance(){
        if (instance == null){
            synchronized (ParamsManager.class){
                if (instance == null){
                    instance = new ParamsManager();
                }
            }
        }
        return instance;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getMediaServer() {
        return mediaServer;
    }

    public String getMeetinglibServer() {
        return meetinglibServer;
    }

    public String getNavi() {
        return navi;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * Each call replaces all six values, so an argument passed as null clears its field.
     */
    public void setData(String appKey, String apiUrl, String mediaServer, String meetinglibServer, String navi, String secret){
        this.appKey = appKey;
        this.apiUrl = apiUrl;
        this.mediaServer = mediaServer;
        this.meetinglibServer = meetinglibServer;
        this.navi = navi;
        this.secret = secret;
    }
}
