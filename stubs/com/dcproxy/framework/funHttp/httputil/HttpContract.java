// Stand-in for the framework's server addresses: paths on the server that the setting "sdk_server" names.
package com.dcproxy.framework.funHttp.httputil;

public class HttpContract {
    public static final String SDK_AUTHLOGIN = "/sdk/authlogin";
    public static final String SDK_GETPRIVACY = "/sdk/getprivacy";
    public static final String SDK_ORDER = "/sdk/order";
}
