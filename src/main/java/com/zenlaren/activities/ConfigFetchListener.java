package com.zenlaren.activities;

import a.c.a.b.j.c_2;
import a.c.a.b.j.h_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetch listener that does nothing except reject a null task by throwing.
 */
public final class ConfigFetchListener<TResult> implements c_2<Boolean> {

    @Override
    public final void a(h_2<Boolean> task) {
        Intrinsics.checkParameterIsNotNull(task, "it");
    }

    public static final ConfigFetchListener instance = new ConfigFetchListener<>();
}
