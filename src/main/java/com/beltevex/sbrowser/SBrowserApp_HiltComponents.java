/*
 * Declares the app's injection component tree as nested Dagger types. SingletonC is the only
 * @Component; every other component is a @Subcomponent. A child is attached to its parent by a
 * builder module whose subcomponents attribute names the child, and the parent lists that module
 * among its own. Following those lists gives SingletonC, then ActivityRetainedC, ActivityC,
 * FragmentC and ViewWithFragmentC, with ViewC under ActivityC, ViewModelC under ActivityRetainedC
 * and ServiceC under SingletonC. A child sees its ancestors' bindings but not its siblings', so
 * moving a module changes who can inject it.
 */
package com.beltevex.sbrowser;

import com.beltevex.sbrowser.di.AppModule;
import com.beltevex.sbrowser.feature.bookmarks.di.BookmarkFeatureModule;
import com.beltevex.sbrowser.feature.bookmarks.di.BookmarkRepositoryModule;
import com.beltevex.sbrowser.feature.bookmarks.presentation.BookmarkViewModel_HiltModules;
import com.beltevex.sbrowser.feature.settings.SettingsViewModel_HiltModules;
import com.beltevex.sbrowser.feature.video.VideoViewModel_HiltModules;
import com.beltevex.sbrowser.feature.webview.MediaWebViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class SBrowserApp_HiltComponents {

    /**
     * ActivityRetainedC lists this module, so ActivityC instances are built from the retained
     * component and inherit its bindings.
     */
    @dagger.Module(subcomponents = ActivityC.class)
    interface ActivityCBuilderModule {
        /**
         * Binds the concrete ActivityC.Builder to the general ActivityComponentBuilder type. Code
         * that asks for the general type gets this tree's builder.
         */
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * The class only holds nested types and is never instantiated.
     */
    private SBrowserApp_HiltComponents() {
    }

    @Subcomponent(modules = {BookmarkViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, MediaWebViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, SettingsViewModel_HiltModules.KeyModule.class, VideoViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

        // Dagger implements this builder. It is what ActivityRetainedCBuilderModule exposes as
        // ActivityRetainedComponentBuilder.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * SingletonC lists this module, which makes ActivityRetainedC its direct child.
     */
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Implementing MainActivity_GeneratedInjector makes this the component that injects
     * MainActivity. It sees bindings from ActivityRetainedC and SingletonC. Its
     * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children. It
     * carries no scope annotation.
     */
    @Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class})
    public static abstract class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * A child of ActivityC, so fragments see activity, retained and singleton bindings. Its only
     * module makes ViewWithFragmentC its child.
     */
    @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Lists no modules and no scope, so a ViewC only offers what ActivityC and its ancestors bind.
     */
    @Subcomponent
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Sits under FragmentC, so it also reaches fragment-level bindings that ViewC cannot.
     */
    @Subcomponent
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * A child of ActivityRetainedC and a sibling of ActivityC. BookmarkRepositoryModule is listed
     * only here, so its bindings can be injected into view models but not into activities,
     * fragments or services.
     */
    @Subcomponent(modules = {BookmarkRepositoryModule.class, BookmarkViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, MediaWebViewModel_HiltModules.BindsModule.class, SettingsViewModel_HiltModules.BindsModule.class, VideoViewModel_HiltModules.BindsModule.class})
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * ActivityC lists this module, which makes FragmentC its child.
     */
    @dagger.Module(subcomponents = FragmentC.class)
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * The root of the tree. Its modules' bindings, including AppModule and BookmarkFeatureModule,
     * reach every component below it. Implementing SBrowserApp_GeneratedInjector makes it the
     * component that injects the application object.
     */
    @Component(modules = {AppModule.class, ApplicationContextModule.class, BookmarkFeatureModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class})
    @Singleton
    public static abstract class SingletonC implements SBrowserApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * ActivityC lists this module, which makes ViewC its child.
     */
    @dagger.Module(subcomponents = ViewC.class)
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * FragmentC lists this module, which makes ViewWithFragmentC its child.
     */
    @dagger.Module(subcomponents = ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * ActivityRetainedC lists this module, so ViewModelC is built from the retained component, not
     * from ActivityC.
     */
    @dagger.Module(subcomponents = ViewModelC.class)
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Implements ForegroundService_GeneratedInjector, so ForegroundService is injected here. It
     * hangs directly under SingletonC and sees no activity, retained or view-model bindings.
     */
    @Subcomponent
    public static abstract class ServiceC implements ForegroundService_GeneratedInjector, ServiceComponent, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * SingletonC lists this module, which makes ServiceC its direct child.
     */
    @dagger.Module(subcomponents = ServiceC.class)
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
