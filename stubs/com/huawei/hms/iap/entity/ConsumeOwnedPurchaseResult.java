// Stand-in for HMS in-app purchases' consume result.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
