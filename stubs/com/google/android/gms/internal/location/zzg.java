package com.google.android.gms.internal.location;

import com.google.android.gms.common.internal.BaseGmsClient;

/** Stand-in (stubs/) for Google Play services: the location client, connected to an in-process location service. */
public class zzg extends BaseGmsClient<zzv> {
    private final zzv service = new zzv();

    @Override
    public zzv getService() {
        return service;
    }
}
