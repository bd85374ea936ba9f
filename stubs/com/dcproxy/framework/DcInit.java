// Stand-in for the framework's DcInit: hands init on to the registered user plug-in.
package com.dcproxy.framework;

import com.dcproxy.openapi.JyslSDK;

public class DcInit {
    private static final DcInit instance = new DcInit();

    public static DcInit getInstance() {
        return instance;
    }

    public void beginInit() {
        JyslSDK.getInstance().getUserPlugin().initChannelSDK();
    }
}
