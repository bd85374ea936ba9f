// Stand-in for HMS's float button: keeps whether it is shown.
package com.huawei.hms.jos.games;

public class BuoyClient {
    private boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }

    public boolean isShown() {
        return shown;
    }
}
