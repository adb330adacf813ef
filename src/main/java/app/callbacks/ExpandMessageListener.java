package app.callbacks;

import android.content.SharedPreferences;

import c.a.a.k_2;

/**
 * Two shared instances: mode 0 only calls d(false), and mode 1 also stores the flag that
 * DcrHistoryCallback reads.
 */
public final class ExpandMessageListener implements k_2.c_2 {

    public static final ExpandMessageListener plainListener = new ExpandMessageListener(0);
    public static final ExpandMessageListener acknowledgeListener = new ExpandMessageListener(1);

    public final int mode;

    /**
     * Only 0 and 1 are handled; for any other mode, a() reaches throw null and raises a
     * NullPointerException.
     */
    public ExpandMessageListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void a(k_2 dialog) {
        switch (mode){
            case 0:
                dialog.d(false);
                return;
            case 1:
                // Remember that the hint should not be shown again
                SharedPreferences sharedPreferences = a.c.a.c.c0.d_2.r();
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("expand_msg_understood",true);
                // apply() writes in the background, so closing the dialog does not wait on
                // storage.
                editor.apply();
                dialog.d(false);
                return;
        }
        throw null;
    }

}
