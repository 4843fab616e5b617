/*
 * Confirmation dialog whose message onCreate picks from type. The sure button hands that same type
 * back to the listener, so the caller learns which action was confirmed. Any type other than 2 or
 * 4 shows the call prompt built from tel.
 */
package com.zentevo.phonetribe.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentevo.phonetribe.R;

/**
 * Confirm prompt of the order list: type 2 cancel the order, 4 confirm receipt, 6 call the number.
 * The sure button reports to the listener; either button closes it.
 */
public class WarnDialog extends BaseDialog implements View.OnClickListener {

    private int type;
    private String tel;
    private PriorityListener listener;

    public WarnDialog(Context context, int themeResId, int type, PriorityListener listener) {
        // Leaves tel null, so it fits types 2 and 4, whose messages do not use it.
        this(context, themeResId, type, null, listener);
    }

    public WarnDialog(Context context, int themeResId, int type, String tel, PriorityListener listener) {
        super(context, themeResId);
        this.type = type;
        this.tel = tel;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warn_dialog);
        TextView message = (TextView) findViewById(R.id.warn_dialog_message);
        // Type 6 and any other value fall through to the call text. With a null tel, string
        // concatenation appends the text "null".
        if (type == 2) {
            message.setText("确定取消该订单吗？");
        } else if (type == 4) {
            message.setText("确认已收到货物吗？");
        } else {
            message.setText("拨打电话：" + tel);
        }
        findViewById(R.id.warn_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.warn_dialog_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first makes either button close the dialog. Only sure reports, passing type
        // unchanged, for example 4 after confirming receipt.
        dismiss();
        if (v.getId() == R.id.warn_dialog_sure) {
            listener.refreshPriorityUI(type);
        }
    }
}
