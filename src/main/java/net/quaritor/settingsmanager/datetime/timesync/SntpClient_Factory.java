/*
 * Dagger wiring for SntpClient, whose constructor takes a SystemClock: create wraps the clock
 * provider, and get asks it for a clock on each call and passes it to newInstance, which calls the
 * constructor. Callers that already hold a clock can use newInstance directly.
 */
package net.quaritor.settingsmanager.datetime.timesync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces an SntpClient. Each get builds a new client with the SystemClock the provider returns.
 */
@DaggerGenerated
public final class SntpClient_Factory implements Factory<SntpClient> {
  private final Provider<SystemClock> clockProvider;

  public SntpClient_Factory(Provider<SystemClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public SntpClient get() {
    return newInstance(clockProvider.get());
  }

  public static SntpClient_Factory create(Provider<SystemClock> clockProvider) {
    return new SntpClient_Factory(clockProvider);
  }

  public static SntpClient newInstance(SystemClock clock) {
    return new SntpClient(clock);
  }
}
