// Stand-in for HMS AGConnect's services config: reads the overlay stream that it is given.
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AGConnectServicesConfig {
    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    /**
     * Drops the stream's bytes, unlike AGConnect, which loads them as config values.
     */
    public void overlayWith(LazyInputStream stream) {
        InputStream in = stream.get(context);
        if (in != null) {
            try (InputStream config = in) {
                config.readAllBytes();
            } catch (IOException ignored) {
            }
        }
    }
}
