/*
 * Bridges framework payment calls to the Huawei-channel SDK singleton and requests an order id
 * from the partner server. pay hands the whole parameter object to ProxyPluginSDK.localpay.
 * payOrderId copies user, product and role fields into a sorted map and passes it to
 * PartnerController.SdkParentOrderId. It relays the server's success or failure to an optional
 * caller callback, and on failure it also reports result code 11 to the global result callback.
 */
package com.prilelor.huawei.plugin;

import android.content.Context;

import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.httpcontroller.PartnerController;
import com.dcproxy.framework.plugin.IPayPlugin;
import com.dcproxy.framework.util.StringUtil;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.huawei.ProxyPluginSDK;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class ProxyPayPlugin implements IPayPlugin {

    @Override
    public void pay(DcPayParam dcPayParam) {
        ProxyPluginSDK.getInstance().localpay(dcPayParam);
    }

    public static void payOrderId(final Context activity, String uid, final DcPayParam dcPayParam, final PartnerController.SuccessCallback successCallback) {

        // A TreeMap iterates keys in ascending natural String order, not insertion order;
        // uppercase sorts first, so "ApplePrdId" comes before "extension".
        final SortedMap<String, String> req = new TreeMap<String, String>();
        req.put("userID", uid);
        req.put("productId", dcPayParam.getProductId());
        req.put("ApplePrdId", dcPayParam.getApplePrdId());
        req.put("productName", dcPayParam.getProductName());
        // Concatenating with "" sends the price in its type's default string form.
        req.put("money", dcPayParam.getPrice() + "");
        req.put("roleID", dcPayParam.getRoleId());
        req.put("roleName", dcPayParam.getRoleName());
        req.put("extension", dcPayParam.getExtension());

        PartnerController.SdkParentOrderId(req, dcPayParam,
                new PartnerController.SuccessCallback() {

                    @Override
                    public void onSuccess(JSONObject jsobj) {

                        // A null successCallback is allowed; the server result is then dropped
                        // here.
                        if (successCallback != null) {
                            successCallback.onSuccess(jsobj);
                        }
                    }

                    // The global failure result is sent before the caller's onFaile, and it is
                    // sent even when successCallback is null.
                    @Override
                    public void onFaile(String massage) {
                        // 11: 支付失败
                        JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'获取订单号失败'}"));
                        if (successCallback != null) {
                            successCallback.onFaile(massage);
                        }
                    }
                });

    }

}
