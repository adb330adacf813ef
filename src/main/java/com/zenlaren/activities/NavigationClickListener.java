/*
 * Click handler shared by the seven ExecutiveArea buttons. The index given at construction picks
 * the target screen, which opens through ExecutiveArea.openActivity on the owner. Only indices 0
 * to 6 are valid; any other index throws NullPointerException through throw null.
 */
package com.zenlaren.activities;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The owner is cast to ExecutiveArea for every index, so an owner of any other type throws
        // ClassCastException on click.
        switch (index) {
            case 0: //btnAddDCR
                ExecutiveArea.openActivity((ExecutiveArea) owner, AddCalls.class);
                return;
            case 1: //btnAddOutlet
                ExecutiveArea.openActivity((ExecutiveArea) owner, AddOutlet.class);
                return;
            case 2: //btnAddSecondary
                ExecutiveArea.openActivity((ExecutiveArea) owner, AddSecondary.class);
                return;
            case 3: //btnViewDCR
                ExecutiveArea.openActivity((ExecutiveArea) owner, ViewDcr.class);
                return;
            case 4: //btnAddAso
                ExecutiveArea.openActivity((ExecutiveArea) owner, AddAsoActivity.class);
                return;
            case 5: //btnViewAso
                ExecutiveArea.openActivity((ExecutiveArea) owner, ViewAsoActivity.class);
                return;
            case 6: //btnViewSecondary
                ExecutiveArea.openActivity((ExecutiveArea) owner, ViewSecondary.class);
                return;
            default:
                throw null;
        }
    }

    /**
     * Each button gets its own instance with a fixed index and owner.
     */
    public NavigationClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;
    public final Object owner;
}
