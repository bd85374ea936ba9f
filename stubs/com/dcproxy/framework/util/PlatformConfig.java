// Stand-in for the framework's PlatformConfig: the settings the host gives.
package com.dcproxy.framework.util;

import com.dcproxy.framework.PrileLorConfig;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final PlatformConfig instance = new PlatformConfig();
    private final Map<String, String> data = new HashMap<>();

    public static PlatformConfig getInstance() {
        return instance;
    }

    public String getData(String key, String defaultValue) {
        String value = data.get(key);
        return value == null ? defaultValue : value;
    }

    /** Takes the host's settings and, as the framework does, their JYSL_ values into PrileLorConfig. */
    public void setData(Map<String, String> settings) {
        data.clear();
        data.putAll(settings);
        PrileLorConfig.JYSL_GAMEID = getData("JYSL_GAMEID", "");
        PrileLorConfig.JYSL_PARTNERID = getData("JYSL_PARTNERID", "");
        PrileLorConfig.JYSL_CHANNEL_ID = getData("JYSL_CHANNEL_ID", "");
        PrileLorConfig.JYSL_GAME_PKG = getData("JYSL_GAME_PKG", "");
    }
}
