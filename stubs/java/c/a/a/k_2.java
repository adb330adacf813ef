// Stand-in for SweetAlertDialog (shrunk name c.a.a.k_2); a dialog with a type mark, title, content, confirm and cancel buttons.
package c.a.a;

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

public class k_2 extends Dialog {
    /** OnSweetClickListener. */
    public interface c_2 {
        void a(k_2 dialog);
    }

    /** Confirm text, read when the dialog is shown. */
    public String s;
    /** Confirm button, null until shown. */
    public Button F;
    /** Confirm listener; without one, confirm dismisses. */
    public c_2 S;
    /** Cancel listener; without one, cancel cancels. */
    public c_2 R;
    private final int type;
    private String title;
    private String content;
    private String cancelText;
    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;

    /** type: 1 error, 2 success, 3 warning (0 normal). */
    public k_2(Context context, int type) {
        super(context);
        this.type = type;
    }

    /** setTitleText. */
    public k_2 j(String text) {
        title = text;
        if (titleView != null) titleView.setText(text);
        return this;
    }

    /** setContentText. */
    public k_2 i(String text) {
        content = text;
        if (contentView != null) {
            contentView.setText(text);
            contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /** setCancelText; also shows the cancel button. */
    public k_2 g(String text) {
        cancelText = text;
        if (cancelButton != null) {
            cancelButton.setText(text);
            cancelButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /** Closes the dialog: as a cancel when true, a plain dismiss when false. */
    public void d(boolean fromCancel) {
        if (fromCancel) cancel();
        else dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        int color = type == 1 ? Color.rgb(0xF2, 0x74, 0x74) : type == 2 ? Color.rgb(0x5C, 0xB8, 0x5C)
                : type == 3 ? Color.rgb(0xF0, 0x8A, 0x24) : Color.DKGRAY;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        TextView mark = new TextView(context);
        mark.setText(type == 1 ? "\u2716" : type == 2 ? "\u2714" : type == 3 ? "!" : "");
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
        cancelButton.setOnClickListener(v -> {
            if (R != null) R.a(this);
            else cancel();
        });
        F = new Button(context);
        F.setText(s != null ? s : "OK");
        F.setOnClickListener(v -> {
            if (S != null) S.a(this);
            else dismiss();
        });
        buttons.addView(cancelButton);
        buttons.addView(F);
        root.addView(mark);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
        j(title);
        i(content);
        g(cancelText);
    }
}
