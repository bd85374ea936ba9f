// Stand-in for the framework's PrileLorConfig: init and login flags, the user's values and privacy text.
package com.dcproxy.framework;

public class PrileLorConfig {
    // Copied from the host's settings by PlatformConfig.setData.
    public static String JYSL_GAMEID = "";
    public static String JYSL_PARTNERID = "";
    public static String JYSL_CHANNEL_ID = "";
    public static String JYSL_GAME_PKG = "";
    public static String JYSL_PRIVACY_MSG = "";
    public static String JYSL_PRIVACY_HTTP_MSG = "";

    public static String sUid;
    public static String sAccount;
    public static String sNewUid;
    public static String sToken;
    public static String sUserName;

    private static final PrileLorConfig instance = new PrileLorConfig();
    private boolean isInit;
    private boolean isLogin;

    public static PrileLorConfig getInstance() {
        return instance;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
