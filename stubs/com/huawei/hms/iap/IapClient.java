// Stand-in for HMS in-app purchases (billing, so it answers unpaid): the cashier is a screen started
// for the caller's request code; its answer counts as paid only when it carries a paid return code.
package com.huawei.hms.iap;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;

public class IapClient {
    public static final String CASHIER_ACTION = "com.huawei.hms.iap.CASHIER";
    // Extras of the cashier screen: what it is started with, and what its answer carries.
    public static final String EXTRA_PRODUCT_ID = "productId";
    public static final String EXTRA_DEVELOPER_PAYLOAD = "developerPayload";
    public static final String EXTRA_RETURN_CODE = "returnCode";
    public static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    public static final String EXTRA_DATA_SIGNATURE = "inAppDataSignature";

    /**
     * Only checks for a signed-in account, unlike HMS, which also asks its service whether the
     * account's region supports payments.
     */
    public Task<IsEnvReadyResult> isEnvReady() {
        if (AccountAuthManager.getSignedInAccount() == null) {
            return Task.fromException(new IapApiException(new Status(OrderStatusCode.ORDER_ACCOUNT_LOGIN_REQUIRED,
                    new Intent(AccountAuthService.SIGN_IN_ACTION))));
        }
        return Task.fromResult(new IsEnvReadyResult(AccountAuthManager.getSignedInAccount().getAccountFlag()));
    }

    /**
     * Makes one product per requested ID with no lookup, unlike HMS, which returns only products
     * set up for the app, with their prices.
     */
    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<>();
        for (String productId : req.getProductIds()) {
            products.add(new ProductInfo(productId));
        }
        return Task.fromResult(new ProductInfoResult(products));
    }

    /**
     * Always succeeds, unlike HMS, which asks its server and can fail, for example for an unknown
     * product.
     */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent cashier = new Intent(CASHIER_ACTION)
                .putExtra(EXTRA_PRODUCT_ID, req.getProductId())
                .putExtra(EXTRA_DEVELOPER_PAYLOAD, req.getDeveloperPayload());
        return Task.fromResult(new PurchaseIntentResult(new Status(OrderStatusCode.ORDER_STATE_SUCCESS, cashier)));
    }

    /** An answer without a return code, as the cashier here gives, is a cancel with no purchase data. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra(EXTRA_RETURN_CODE, OrderStatusCode.ORDER_STATE_CANCEL),
                extra(data, EXTRA_PURCHASE_DATA), extra(data, EXTRA_DATA_SIGNATURE));
    }

    private static String extra(Intent data, String key) {
        String value = data.getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * Only checks that a token is present, unlike HMS, which has its server consume the purchase.
     */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (TextUtils.isEmpty(req.getPurchaseToken())) {
            return Task.fromException(new IapApiException(new Status(OrderStatusCode.ORDER_STATE_FAILED, null)));
        }
        return Task.fromResult(new ConsumeOwnedPurchaseResult());
    }

    /**
     * Always empty, unlike HMS, which lists the account's owned purchases.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.fromResult(new OwnedPurchasesResult(new ArrayList<String>(), new ArrayList<String>()));
    }
}
