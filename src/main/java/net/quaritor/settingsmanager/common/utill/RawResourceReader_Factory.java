/*
 * Dagger wiring for RawResourceReader: create wraps a Gson provider in a factory, and get passes
 * that provider's result to newInstance, which calls the constructor. A component that already
 * holds a Gson can call newInstance directly and skip the provider.
 */
package net.quaritor.settingsmanager.common.utill;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RawResourceReader from the current Gson on every get; nothing is cached here.
 */
@DaggerGenerated
public final class RawResourceReader_Factory implements Factory<RawResourceReader> {
  private final Provider<Gson> gsonProvider;

  public RawResourceReader_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RawResourceReader get() {
    return newInstance(gsonProvider.get());
  }

  public static RawResourceReader_Factory create(Provider<Gson> gsonProvider) {
    return new RawResourceReader_Factory(gsonProvider);
  }

  public static RawResourceReader newInstance(Gson gson) {
    return new RawResourceReader(gson);
  }
}
