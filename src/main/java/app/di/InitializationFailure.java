/*
 * Failure type that adds no fields or constructors to its base.
 */
package app.di;

import androidx.fragment.app.f0_2;

public final class InitializationFailure extends f0_2 {
}
