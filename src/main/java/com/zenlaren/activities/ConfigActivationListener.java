package com.zenlaren.activities;

import a.c.a.b.j.c_2;
import a.c.a.b.j.h_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared completion listener for config activation; a null task throws.
 */
public final class ConfigActivationListener<TResult> implements c_2<Boolean> {

    @Override
    public final void a(h_2<Boolean> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        if (task.l()) {
            Boolean result = task.j();
        }
    }

    public static final ConfigActivationListener instance = new ConfigActivationListener<>();
}
