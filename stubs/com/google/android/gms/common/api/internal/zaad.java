package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/** Stand-in (stubs/) for Google Play services: tracks the task completion sources of calls still pending. */
public class zaad {
    public final Set<TaskCompletionSource> b = new HashSet<>();
}
