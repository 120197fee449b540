/*
 * Declares the app's Dagger component tree. SingletonC is the root. ActivityRetainedC and ServiceC
 * sit under it, ActivityC and ViewModelC sit under ActivityRetainedC, FragmentC and ViewC sit
 * under ActivityC, and ViewWithFragmentC sits under FragmentC. The small builder modules at the
 * end create these links: each names one subcomponent, binds its Builder to the matching Hilt
 * builder interface, and is listed in its parent's modules. Every component also implements
 * entry-point and injector interfaces, whose methods Dagger then implements on that component, and
 * its scope annotation ties same-scoped bindings to one component instance.
 */
package net.quaritor.settingsmanager;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import net.quaritor.settingsmanager.apn.AddApnsActivityInjector;
import net.quaritor.settingsmanager.apn.ApnActivityInjector;
import net.quaritor.settingsmanager.bluetooth.BluetoothActivityInjector;
import net.quaritor.settingsmanager.bluetooth.module.BluetoothModule;
import net.quaritor.settingsmanager.bluetooth.service.BluetoothRestrictionServiceComponent;
import net.quaritor.settingsmanager.common.error.ErrorActivityComponent;
import net.quaritor.settingsmanager.common.receivers.MCAgentCommandReceiverComponent;
import net.quaritor.settingsmanager.dashboard.HomeViewModelModule;
import net.quaritor.settingsmanager.dashboard.HomeActivityComponent;
import net.quaritor.settingsmanager.datetime.timezone.CurrentTimeZoneActivityInjector;
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivityInjector;
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneDetailActivityInjector;
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneRegionsActivityInjector;
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneSubRegionsActivityInjector;
import net.quaritor.settingsmanager.display.DisplayActivityInjector;
import net.quaritor.settingsmanager.languages.LanguagesActivityComponent;
import net.quaritor.settingsmanager.modules.GsonModule;
import net.quaritor.settingsmanager.securitylock.DeviceSecurityActivityComponent;
import net.quaritor.settingsmanager.sound.SoundActivityComponent;
import net.quaritor.settingsmanager.wifi.WifiActivityComponent;
import net.quaritor.settingsmanager.wifi.WifiNetworkSavedActivityComponent;

/**
 * The private constructor means the class serves only as a namespace for the nested components and
 * modules.
 */
public final class HiltComponents {
  private HiltComponents() {}

  /**
   * This is the leaf under FragmentC. It lists no modules, so every binding it offers comes from
   * FragmentC and its ancestors, which Dagger makes visible to subcomponents.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * FragmentC implements ViewWithFragmentComponentBuilderEntryPoint, and
     * ViewWithFragmentCBuilderModule binds this Builder to the type that entry point exposes.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {}
  }

  /**
   * Including ViewWithFragmentCBuilderModule makes ViewWithFragmentC a child of this component.
   * FragmentEntryPoint exposes the default view model factories to fragments.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {}
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {}
  }

  /**
   * HomeViewModelBindingModule is installed here, while HomeViewModelKeyModule is installed in
   * ActivityRetainedC. The two halves sit at different levels.
   */
  @Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeViewModelModule.HomeViewModelBindingModule.class})
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // This Builder is created from ActivityRetainedC, whose modules include
    // ViewModelCBuilderModule, so each view model component sees that parent's bindings.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {}
  }

  /**
   * Each injector and component interface listed here adds its methods to this component, so one
   * ActivityC type serves injection for all of them. FragmentCBuilderModule and ViewCBuilderModule
   * make FragmentC and ViewC its children.
   */
  @Subcomponent(modules = {HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class,
      ViewCBuilderModule.class})
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, AddApnsActivityInjector,
      ApnActivityInjector, BluetoothActivityInjector, ErrorActivityComponent, HomeActivityComponent,
      CurrentTimeZoneActivityInjector, TimeZoneActivityInjector, TimeZoneDetailActivityInjector,
      TimeZoneRegionsActivityInjector, TimeZoneSubRegionsActivityInjector, DisplayActivityInjector,
      LanguagesActivityComponent, DeviceSecurityActivityComponent, SoundActivityComponent,
      WifiActivityComponent, WifiNetworkSavedActivityComponent {
    // ActivityComponentBuilder is exposed through ActivityComponentBuilderEntryPoint, which
    // ActivityRetainedC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {}
  }

  @Subcomponent(modules = {HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HomeViewModelModule.HomeViewModelKeyModule.class, ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class})
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {}
  }

  /**
   * BluetoothRestrictionServiceComponent is the only service injector on this component.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      BluetoothRestrictionServiceComponent {
    /**
     * Bound to ServiceComponentBuilder, which SingletonC exposes through
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {}
  }

  @Singleton
  @Component(modules = {ApplicationContextModule.class, BluetoothModule.class, GsonModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class})
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent,
      SMApplicationComponent, MCAgentCommandReceiverComponent {}

  @Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed on ActivityC, so each ViewC is created under an activity component.
   */
  @Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed on SingletonC together with ServiceCBuilderModule, which gives the root its two direct
   * children.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
