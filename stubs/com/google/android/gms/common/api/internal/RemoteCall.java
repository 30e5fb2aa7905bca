package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** Stand-in (stubs/) for Google Play services: a call made on a connected client, completing the given result. */
public interface RemoteCall<A, R> {
    void accept(A client, R completion) throws RemoteException;
}
