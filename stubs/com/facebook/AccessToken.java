package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken. There is no Facebook sign-in here.
 */
public final class AccessToken {
}
