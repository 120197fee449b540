/*
 * Creates a SoundManager from a Context. get() reads the context from the provider each time and
 * returns a new manager on every call.
 */
package net.quaritor.settingsmanager.sound;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SoundManagerFactory implements Factory<SoundManager> {
  /**
   * Not read in the constructor, only in get(), so the context is taken at call time.
   */
  private final Provider<Context> contextProvider;

  public SoundManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundManager get() {
    return provideSoundManager(contextProvider.get());
  }

  public static SoundManagerFactory create(Provider<Context> contextProvider) {
    return new SoundManagerFactory(contextProvider);
  }

  /**
   * Static form for callers that already hold a context and need no provider.
   */
  public static SoundManager provideSoundManager(Context context) {
    return new SoundManager(context);
  }
}
