// Stand-in for HMS in-app purchases' owned purchases request.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    public void setPriceType(int priceType) {
    }
}
