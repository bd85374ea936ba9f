// Stand-in for HMS's players client type.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

public interface PlayersClient {
    Task<Player> getCurrentPlayer();

    Task<PlayerExtraInfo> getPlayerExtraInfo(String sessionId);

    void setGameTrialProcess(GameTrialProcess process);
}
