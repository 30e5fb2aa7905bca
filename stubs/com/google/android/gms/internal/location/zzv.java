package com.google.android.gms.internal.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in (stubs/) for Google Play services: the location service, which runs on the device and can't run here. This one records each
 * request (the method's name, then its arguments) and reports success to the callback.
 */
public class zzv {
    public final List<List<Object>> requests = new ArrayList<>();

    /** Activity recognition updates. */
    public void zzi(zzb request, PendingIntent pendingIntent, StatusCallback callback) {
        record(callback, "zzi", request, pendingIntent);
    }

    /** Activity transition updates. */
    public void zzj(ActivityTransitionRequest request, PendingIntent pendingIntent, StatusCallback callback) {
        record(callback, "zzj", request, pendingIntent);
    }

    /** Sleep segment updates. */
    public void zzm(PendingIntent pendingIntent, SleepSegmentRequest request, StatusCallback callback) {
        record(callback, "zzm", pendingIntent, request);
    }

    private void record(StatusCallback callback, Object... request) {
        requests.add(Arrays.asList(request));
        callback.onResult(new Status(0));
    }
}
