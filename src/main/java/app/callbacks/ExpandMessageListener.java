package app.callbacks;

import android.content.SharedPreferences;

import app.prefs.PrefsHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Two shared instances: mode 0 only dismisses the dialog, and mode 1 also stores the flag that
 * DcrHistoryCallback reads.
 */
public final class ExpandMessageListener implements SweetAlertDialog.OnSweetClickListener {

    public static final ExpandMessageListener plainListener = new ExpandMessageListener(0);
    public static final ExpandMessageListener acknowledgeListener = new ExpandMessageListener(1);

    public final int mode;

    /**
     * Only 0 and 1 are handled; for any other mode, onClick() reaches throw null and raises a
     * NullPointerException.
     */
    public ExpandMessageListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        switch (mode){
            case 0:
                dialog.dismissWithAnimation();
                return;
            case 1:
                // Remember that the hint should not be shown again
                SharedPreferences sharedPreferences = PrefsHelper.getPreferences();
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("expand_msg_understood",true);
                // apply() writes in the background, so closing the dialog does not wait on
                // storage.
                editor.apply();
                dialog.dismissWithAnimation();
                return;
        }
        throw null;
    }

}
