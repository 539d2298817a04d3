package com.facebook;

/**
 * Stand-in for the Facebook SDK's AuthenticationToken. There is no Facebook sign-in here.
 */
public final class AuthenticationToken {
}
