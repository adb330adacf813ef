/*
 * Shared completion listener that LaunchScreenActivity attaches to its Remote Config
 * fetchAndActivate task. It only asserts the task is non-null and changes no state.
 */
package com.zenlaren.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigFetchListener<TResult> implements OnCompleteListener<Boolean> {

    @Override
    public final void onComplete(Task<Boolean> task) {
        Intrinsics.checkParameterIsNotNull(task, "it");
    }

    public static final ConfigFetchListener instance = new ConfigFetchListener<>();
}
