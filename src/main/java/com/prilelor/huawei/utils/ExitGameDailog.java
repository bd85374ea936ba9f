/*
 * A confirm/cancel dialog whose style, layout and views are all looked up by resource name through
 * ResourcesUtil at runtime. The constructor binds a title, a message view and two buttons, and it
 * registers this dialog as their click listener. The setters change text, visibility and colors. A
 * click dismisses the dialog and then notifies the optional GameDialogListener. The color setters
 * cast the stored context to Activity, so the dialog must be built with an Activity before they
 * are used.
 */
package com.prilelor.huawei.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dcproxy.framework.util.ResourcesUtil;

/**
 * Clicks are routed back to this class, which tells the two buttons apart by view id.
 */
public class ExitGameDailog extends Dialog implements View.OnClickListener {
    private LinearLayout buttonLayout;
    private Button commitBtn;
    private Button cancelBtn;
    /**
     * Optional; when null, clicks only dismiss.
     */
    private GameDialogListener listener;
    private TextView messageTextView;
    /**
     * Context 上下文
     */
    private Context mContext;
    private TextView title_tv;

    public ExitGameDailog(Context context) {
        super(context,
                ResourcesUtil.getStyleId(context, "PrileLor_ProgressDialog"));
        mContext = context;
        this.setContentView(ResourcesUtil.getLayoutId(context,
                "prilelor_game_dialog_v2"));
        // Centers the dialog window on screen.
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        buttonLayout = findViewById(ResourcesUtil.getViewID(
                context, "game_dialog_layout"));
        messageTextView = findViewById(ResourcesUtil.getViewID(
                context, "dialog_message"));
        title_tv = findViewById(ResourcesUtil.getViewID(context,
                "tv_logo"));
        // Both buttons are searched only inside game_dialog_layout, so in the layout they must be
        // children of that view. Otherwise findViewById returns null and setOnClickListener
        // throws.
        commitBtn = buttonLayout.findViewById(ResourcesUtil.getViewID(
                context, "sure"));
        commitBtn.setOnClickListener(this);
        cancelBtn = buttonLayout.findViewById(ResourcesUtil.getViewID(
                context, "cancel"));
        cancelBtn.setOnClickListener(this);
        // Outside touches do not dismiss the dialog.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Sets the title view (tv_logo) and both button labels; the message view is left unchanged.
     */
    public void replaceResource(String tip_str, String commit_btn_str,
                                String cancel_btn_str) {
        title_tv.setText(tip_str);
        commitBtn.setText(commit_btn_str);
        cancelBtn.setText(cancel_btn_str);
    }

    public void setMessage(String message) {
        // A null or empty message hides the view with GONE, so it takes no layout space.
        if (message != null && message.length() > 0) {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(message);
            ViewTreeObserver vto = messageTextView.getViewTreeObserver();
            // The line count is only known after layout, so gravity is chosen just before drawing.
            // A message that wraps to three lines gets LEFT|CENTER_VERTICAL, and a one-line
            // message is centered.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (messageTextView.getLineCount() <= 1) {
                        //  仅需一行显示的内容
                        messageTextView.setGravity(Gravity.CENTER);
                    } else {
                        //  需多行显示的内容
                        messageTextView.setGravity(Gravity.LEFT
                                | Gravity.CENTER_VERTICAL);
                    }
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });
        } else {
            messageTextView.setVisibility(View.GONE);
        }

    }

    public TextView getMessageTextView() {
        return messageTextView;
    }

    public void setCancelButtonShow(boolean isShow) {
        if (isShow) {
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
    }

    public void setTextMsgColor(String textmsg_color) {
        // Throws ClassCastException when mContext is not an Activity.
        messageTextView.setTextColor(ResourcesUtil.getColorState(
                (Activity) mContext, textmsg_color));
    }

    public void setCancelButtonMsg(String cancel_btn_str) {
        cancelBtn.setText(cancel_btn_str);
    }

    public void setCancelButtonMsgColor(String cancel_btn_color) {
        cancelBtn.setTextColor(ResourcesUtil.getColorState(
                (Activity) mContext, cancel_btn_color));
    }

    public void setCommitButtonMsg(String commit_btn_str) {
        commitBtn.setText(commit_btn_str);
    }

    public void setCommitButtonMsgColor(String commit_btn_color) {
        commitBtn.setTextColor(ResourcesUtil.getColorState(
                (Activity) mContext, commit_btn_color));
    }

    public void setDialogListener(GameDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so a listener that shows it again does
        // so after the dismissal.
        if (v.getId() == commitBtn.getId()) {
            this.dismiss();
            if (listener != null) {
                listener.onclick();
            }
        }
        if (v.getId() == cancelBtn.getId()) {
            this.dismiss();
            if (listener != null) {
                listener.onCancelclick();
            }
        }
    }

    /**
     * onclick fires for the commit button and onCancelclick fires for the cancel button.
     */
    public interface GameDialogListener {
        void onclick();

        void onCancelclick();
    }

}
