/*
 * Click handler for the two launch-screen buttons. Index 0 opens DistributorActivity and index 1
 * opens LoginActivity, each started from the owner cast to LaunchScreenActivity, with an intent
 * built on its application context. Any other index throws NullPointerException.
 */
package com.zenlaren.activities;

import android.content.Intent;
import android.view.View;

public final class LaunchNavigationListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ((LaunchScreenActivity) owner).startActivity(new Intent(((LaunchScreenActivity) owner).getApplicationContext(), DistributorActivity.class));
                break;
            case 1:
                ((LaunchScreenActivity) owner).startActivity(new Intent(((LaunchScreenActivity) owner).getApplicationContext(), LoginActivity.class));
                break;
            default:
                throw null;
        }
    }

    public LaunchNavigationListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;
    public final Object owner;

}
