package com.google.android.play.core.review;

/**
 * Stand-in for Play In-App Review's ReviewInfo: a grant to show the review card once.
 */
public final class ReviewInfo {
    ReviewInfo() {
    }
}
