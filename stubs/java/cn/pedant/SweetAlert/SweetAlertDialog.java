// Stand-in for SweetAlertDialog; a dialog with a type mark, title, content, confirm and cancel buttons.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    /** Confirm text, read when the dialog is shown. */
    private String confirmText;
    /** Confirm button, null until shown. */
    private Button confirmButton;
    /** Confirm listener; without one, confirm dismisses. */
    private OnSweetClickListener confirmListener;
    /** Cancel listener; without one, cancel cancels. */
    private OnSweetClickListener cancelListener;
    private final int type;
    private String title;
    private String content;
    private String cancelText;
    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;

    public SweetAlertDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public SweetAlertDialog setTitleText(String text) {
        title = text;
        if (titleView != null) titleView.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        content = text;
        if (contentView != null) {
            contentView.setText(text);
            contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /** Also shows the cancel button. */
    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        if (cancelButton != null) {
            cancelButton.setText(text);
            cancelButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /** The label is stored and, when the button already exists, written to it too. */
    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        if (confirmButton != null) confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * Dismisses at once with no exit animation, whereas the library animates the dialog out before
     * dismissing it.
     */
    public void dismissWithAnimation() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        int color = type == ERROR_TYPE ? Color.rgb(0xF2, 0x74, 0x74) : type == SUCCESS_TYPE ? Color.rgb(0x5C, 0xB8, 0x5C)
                : type == WARNING_TYPE ? Color.rgb(0xF0, 0x8A, 0x24) : Color.DKGRAY;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        TextView mark = new TextView(context);
        // The type mark here is a still text character; the library draws animated icons for the
        // error, success and warning types.
        mark.setText(type == ERROR_TYPE ? "\u2716" : type == SUCCESS_TYPE ? "\u2714" : type == WARNING_TYPE ? "!" : "");
        mark.setTextSize(40);
        mark.setTextColor(color);
        titleView = new TextView(context);
        titleView.setTextSize(22);
        titleView.setTextColor(color);
        titleView.setGravity(Gravity.CENTER);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        // With no listener, cancel() runs here, so any OnCancelListener fires; the library instead
        // dismisses with its exit animation.
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onClick(this);
            else cancel();
        });
        confirmButton = new Button(context);
        confirmButton.setText(confirmText != null ? confirmText : "OK");
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick(this);
            else dismiss();
        });
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(mark);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
        setTitleText(title);
        setContentText(content);
        setCancelText(cancelText);
    }
}
