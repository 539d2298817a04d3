package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play Billing's internal billing-override service interface (shrunk name zzau).
 * No billing service exists here, so nothing ever binds to one.
 */
public class zzau implements IInterface {
    private final IBinder binder;

    zzau(IBinder binder) {
        this.binder = binder;
    }

    public static zzau zzc(IBinder binder) {
        return binder == null ? null : new zzau(binder);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
