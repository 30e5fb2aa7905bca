package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/** Stand-in (stubs/) for Google Play services: the callback that a service reports a call's status to; it hands it to its result holder. */
public class StatusCallback {
    private final BaseImplementation.ResultHolder<Status> resultHolder;

    public StatusCallback(BaseImplementation.ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }

    public void onResult(Status status) {
        resultHolder.setResult(status);
    }
}
