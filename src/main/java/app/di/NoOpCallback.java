/*
 * Provider implementation that declares no members of its own.
 */
package app.di;

import app.events.Provider;

public final class NoOpCallback implements Provider {
}
