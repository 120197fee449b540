/*
 * Dagger factory for SystemClock: create returns one shared factory kept in a nested holder class,
 * while get and newInstance build a new SystemClock on every call.
 */
package net.quaritor.settingsmanager.datetime.timesync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SystemClockFactory implements Factory<SystemClock> {
  @Override
  public SystemClock get() {
    return newInstance();
  }

  public static SystemClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemClock newInstance() {
    return new SystemClock();
  }

  private static final class InstanceHolder {
    private static final SystemClockFactory INSTANCE = new SystemClockFactory();
  }
}
