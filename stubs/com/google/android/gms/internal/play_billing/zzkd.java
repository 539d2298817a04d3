package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for Play Billing's internal log event (shrunk name zzkd).
 */
public final class zzkd {
}
