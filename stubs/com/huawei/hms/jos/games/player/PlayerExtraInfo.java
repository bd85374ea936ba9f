// Stand-in for HMS's player extra info: real-name and adult flags.
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
    private final boolean isRealName;
    private final boolean isAdult;
    private final String playerId;

    public PlayerExtraInfo(boolean isRealName, boolean isAdult, String playerId) {
        this.isRealName = isRealName;
        this.isAdult = isAdult;
        this.playerId = playerId;
    }

    public boolean getIsRealName() {
        return isRealName;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * Always 0 here, unlike HMS, which reports the player's play time.
     */
    public long getPlayerDuration() {
        return 0;
    }
}
