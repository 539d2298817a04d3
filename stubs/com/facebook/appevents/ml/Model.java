package com.facebook.appevents.ml;

/**
 * Stand-in for the Facebook SDK's on-device event model. None is downloaded here.
 */
public final class Model {
}
