// Stand-in for HMS's JOS client: init succeeds at once.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    public Task<Void> init(AppParams appParams) {
        return Task.fromResult(null);
    }
}
