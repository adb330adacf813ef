package com.zenlaren.activities;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancel action of the logout dialog: closes it with the same dismissWithAnimation call as
 * confirm, without logging out.
 */
public final class LogoutCancelListener implements SweetAlertDialog.OnSweetClickListener {

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }

    public static final LogoutCancelListener instance = new LogoutCancelListener();
}
