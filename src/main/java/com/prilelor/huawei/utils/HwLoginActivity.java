/*
 * Shows a screen with one login image button. Tapping it starts Huawei sign-in through the
 * singleton's signInNewWay and finishes the activity. The empty onBackPressed keeps the back key
 * from closing it, so the button is the way to leave.
 */
package com.prilelor.huawei.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import com.dcproxy.framework.util.ResourcesUtil;
import com.prilelor.huawei.ProxyPluginSDK;

public class HwLoginActivity extends Activity {
    ImageButton img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourcesUtil.getLayoutId(this, "huaweilogin_dialog"));
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        img = findViewById(ResourcesUtil.getViewID(this, "sdk9130_q_login"));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调起登录的方法
                ProxyPluginSDK.getInstance().signInNewWay();
                // Finishing right after starting sign-in removes this screen from the back stack.
                finish();
            }
        });
    }


    /**
     * The empty body replaces the default finish-on-back behavior.
     */
    @Override
    public void onBackPressed() {
    }
}
