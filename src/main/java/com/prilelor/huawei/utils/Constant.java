/*
 * Integer request codes for Huawei sign-in and payment, plus a logging flag.
 */
package com.prilelor.huawei.utils;

public class Constant {

  //申请华为登录标识
  public static final int REQUEST_SIGN_IN_LOGIN = 1002;

  //申请华为登录标识（授权码方式）
  public static final int REQUEST_SIGN_IN_LOGIN_CODE = 1003;
  //支付请求标识
  public static final int PAYMENT_CODE = 1005;

  public static final int IS_LOG = 1;

}
