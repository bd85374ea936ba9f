// Stand-in for the framework's x: the application, set by the host.
package com.dcproxy.framework.util;

import android.app.Application;

public class x {
    private static Application app;

    public static Application app() {
        return app;
    }

    public static void init(Application application) {
        app = application;
    }
}
