package com.zenlaren.activities;

import c.a.a.k_2;

/**
 * Cancel action of the logout dialog: closes it with the same d(false) call as confirm, without
 * logging out.
 */
public final class LogoutCancelListener implements k_2.c_2 {

    @Override
    public final void a(k_2 dialog) {
        dialog.d(false);
    }

    public static final LogoutCancelListener instance = new LogoutCancelListener();
}
