package com.zenlaren.activities;

import a.c.a.b.j.c_2;
import a.c.a.b.j.h_2;

/**
 * Shared completion listener for config activation; a null task throws.
 */
public final class ConfigActivationListener<TResult> implements c_2<Boolean> {

    @Override
    public final void a(h_2<Boolean> task) {
        if (task == null) {
            i.m.b.c_2.e("task");
            throw null;
        } else if (task.l()) {
            Boolean result = task.j();
        }
    }

    public static final ConfigActivationListener instance = new ConfigActivationListener<>();
}
