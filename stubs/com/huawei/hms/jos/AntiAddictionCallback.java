// Stand-in for HMS's anti-addiction exit listener.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
