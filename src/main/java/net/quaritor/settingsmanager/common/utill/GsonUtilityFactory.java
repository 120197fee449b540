package net.quaritor.settingsmanager.common.utill;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RawResourceReader from the current Gson on every get; nothing is cached here.
 */
@DaggerGenerated
public final class GsonUtilityFactory implements Factory<RawResourceReader> {
  private final Provider<Gson> gsonProvider;

  public GsonUtilityFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RawResourceReader get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonUtilityFactory create(Provider<Gson> gsonProvider) {
    return new GsonUtilityFactory(gsonProvider);
  }

  public static RawResourceReader newInstance(Gson gson) {
    return new RawResourceReader(gson);
  }
}
