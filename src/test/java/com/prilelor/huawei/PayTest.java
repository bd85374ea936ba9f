/*
 * Exercises ProxyPayPlugin.pay, and the cashier's answers that come back through
 * ProxyUserPlugin.onActivityResult with request code 1005. When init or login is missing, pay does
 * that step instead and makes no order. When logged in, it gets an order from the server, fills in
 * the order id and description, and starts the cashier. The tests expect 9 for a confirmed
 * payment, 11 for a failure and 13 for a cancel.
 */
package com.prilelor.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dcproxy.framework.bean.DcPayParam;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OrderStatusCode;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class PayTest extends PluginTestBase {

    /**
     * Everything except the product id is fixed. A null id makes the server refuse the order.
     */
    private static DcPayParam param(String productId) {
        DcPayParam param = new DcPayParam();
        param.setProductId(productId);
        param.setProductName("60 gems");
        param.setPrice(6);
        param.setRoleId("r1");
        param.setRoleName("Hero");
        return param;
    }

    /** A cashier answer with a return code; only tests give one, the cashier stand-in never does. */
    private static Intent cashierAnswer(int returnCode, String purchaseData) {
        // The values go under IapClient's extra keys, which the plug-in reads back from the
        // answer.
        return new Intent().putExtra(IapClient.EXTRA_RETURN_CODE, returnCode)
                .putExtra(IapClient.EXTRA_PURCHASE_DATA, purchaseData);
    }

    @Test
    public void payBeforeInitInitsAndMakesNoOrder() {
        DcPayParam param = param("101");
        payPlugin.pay(param);
        // The only result is init's code 1, and no order id is set.
        assertEquals(List.of(1), codes);
        assertNull(param.getOrderID());
    }

    @Test
    public void payBeforeLoginLogsInAndMakesNoOrder() {
        init();
        int dialogs = shownDialogs();
        DcPayParam param = param("101");
        payPlugin.pay(param);
        // The one new dialog is the login dialog.
        assertEquals(dialogs + 1, shownDialogs());
        assertNull(param.getOrderID());
    }

    @Test
    public void payWhenLoggedInOrdersAndStartsTheCashier() {
        logIn(ADULT);
        DcPayParam param = param("101");

        payPlugin.pay(param);

        // The order id starts with the uid and a dash. The description was never set, and equals
        // the product name after pay.
        assertTrue(param.getOrderID().startsWith("hw_p1-"));
        assertEquals("60 gems", param.getProductDesc());
        ShadowActivity.IntentForResult cashier = shadowOf(activity).getNextStartedActivityForResult();
        // The cashier gets the product id, and the order id as its developer payload.
        assertEquals(1005, cashier.requestCode);
        assertEquals("101", cashier.intent.getStringExtra(IapClient.EXTRA_PRODUCT_ID));
        assertEquals(param.getOrderID(), cashier.intent.getStringExtra(IapClient.EXTRA_DEVELOPER_PAYLOAD));
    }

    @Test
    public void refusedOrderFailsThePay() {
        logIn(ADULT);
        payPlugin.pay(param(null));
        // A refused order gives 11 and starts no cashier.
        assertEquals(11, lastCode());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void cashierAnswersGiveTheirResults() {
        logIn(ADULT);
        payPlugin.pay(param("101"));

        // RESULT_CANCELED gives 13. RESULT_OK with a failed order state gives 11. A null Intent
        // gives no result at all, so the number of codes stays the same.
        userPlugin.onActivityResult(1005, Activity.RESULT_CANCELED, new Intent());
        assertEquals(13, lastCode());

        userPlugin.onActivityResult(1005, Activity.RESULT_OK, cashierAnswer(OrderStatusCode.ORDER_STATE_FAILED, null));
        assertEquals(11, lastCode());

        int results = codes.size();
        userPlugin.onActivityResult(1005, Activity.RESULT_OK, null);
        assertEquals(results, codes.size());
    }

    @Test
    public void paidAnswerIsConfirmedByTheServerThenConsumed() {
        logIn(ADULT);
        payPlugin.pay(param("101"));

        // A success state whose purchase data has a token is confirmed by the server and gives 9.
        userPlugin.onActivityResult(1005, Activity.RESULT_OK, cashierAnswer(OrderStatusCode.ORDER_STATE_SUCCESS,
                "{purchaseToken:'t1',productId:'101',purchaseState:0}"));
        assertEquals(9, lastCode());

        // Without a purchase token the server refuses to confirm.
        userPlugin.onActivityResult(1005, Activity.RESULT_OK, cashierAnswer(OrderStatusCode.ORDER_STATE_SUCCESS,
                "{productId:'101',purchaseState:0}"));
        assertEquals(11, lastCode());
    }
}
