// Stand-in for HMS in-app purchases' environment check result.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    private final int accountFlag;

    public IsEnvReadyResult(int accountFlag) {
        this.accountFlag = accountFlag;
    }

    public int getAccountFlag() {
        return accountFlag;
    }
}
