// Stand-in for HMS's anti-addiction trial process listener.
package com.huawei.hms.jos.games.player;

public interface GameTrialProcess {
    void onTrialTimeout();

    void onCheckRealNameResult(boolean isRealName);
}
