/*
 * Dagger factory for the view model key string: get and provideInstance both return the key from
 * HomeViewModelKeyModule, and create always hands back one shared factory held in a nested class.
 */
package net.quaritor.settingsmanager.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shared factory that returns the HomeViewModel key string, passed through
 * Preconditions.checkNotNullFromProvides.
 */
@DaggerGenerated
public final class ViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideInstance();
  }

  public static ViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideInstance() {
    // The check throws if viewModelKey ever returns null.
    return Preconditions.checkNotNullFromProvides(
        HomeViewModelModule.HomeViewModelKeyModule.viewModelKey());
  }

  private static final class InstanceHolder {
    private static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();
  }
}
