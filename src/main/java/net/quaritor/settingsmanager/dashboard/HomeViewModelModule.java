/*
 * Registers HomeViewModel with Hilt through two modules that must agree on one string. The binding
 * module, in the view model component, puts HomeViewModel into the Hilt view model map under its
 * fully qualified class name. The key module, in the activity-retained component, adds that same
 * name to the key set. Changing one string without the other leaves the key set and the map out of
 * step.
 */
package net.quaritor.settingsmanager.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A container of multiple hilt bindings needed for this viewModel.
 */
@OriginatingElement(topLevelClass = HomeViewModel.class)
public final class HomeViewModelModule {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private HomeViewModelModule() {
  }

  /**
   * Binds HomeViewModel into the Hilt view model map.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HomeViewModelBindingModule {
    private HomeViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.quaritor.settingsmanager.dashboard.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HomeViewModel homeViewModel);
  }

  /**
   * Provides the key of HomeViewModel.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HomeViewModelKeyModule {
    private HomeViewModelKeyModule() {
    }

    @IntoSet
    @HiltViewModelMap.KeySet
    @Provides
    public static String viewModelKey() {
      return "net.quaritor.settingsmanager.dashboard.HomeViewModel";
    }
  }
}
