/*
 * Shared completion listener that ExecutiveArea attaches to its Remote Config fetchAndActivate
 * task. It asserts the task is non-null and, on success, reads the Boolean result without changing
 * any state.
 */
package com.zenlaren.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigActivationListener<TResult> implements OnCompleteListener<Boolean> {

    @Override
    public final void onComplete(Task<Boolean> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        if (task.isSuccessful()) {
            Boolean result = task.getResult();
        }
    }

    public static final ConfigActivationListener instance = new ConfigActivationListener<>();
}
