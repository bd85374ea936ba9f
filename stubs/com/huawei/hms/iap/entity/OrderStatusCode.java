// Stand-in for HMS in-app purchases' order codes; each is distinct.
package com.huawei.hms.iap.entity;

public class OrderStatusCode {
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_FAILED = 1;
    public static final int ORDER_STATE_CANCEL = 2;
    public static final int ORDER_PRODUCT_OWNED = 3;
    public static final int ORDER_ACCOUNT_LOGIN_REQUIRED = 4;
    public static final int ORDER_ACCOUNT_AREA_NOT_SUPPORTED = 5;
}
