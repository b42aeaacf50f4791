/*
 * Builds and wires this app's dependency graph with Dagger's Android support. A Builder needs a
 * GeneralClass and an Application; it then creates the root component, which holds lazily built,
 * memoized network objects (Gson, HTTP cache, OkHttp client, Retrofit, Connect) and injects the
 * application with one dispatching injector per Android component kind. Activity lookups go
 * through a class-keyed map to builders of per-activity subcomponents for LaunchActivity and
 * MainActivity. MainActivity's subcomponent keeps its own map from five fragment classes to
 * fragment subcomponent builders, and those fragment subcomponents read the activity's module and
 * activity instance. A component must finish initialize before any inject call, because the
 * provider fields stay null until then.
 */
package com.talritix.di.components;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.talritix.GeneralClass;
import com.talritix.di.ActivityBuilder_BindLaunchActivity;
import com.talritix.di.ActivityBuilder_BindMainActivity;
import com.talritix.di.modules.NetModule;
import com.talritix.di.modules.NetModule_ProvideConnectFactory;
import com.talritix.di.modules.NetModule_ProvideGsonFactory;
import com.talritix.di.modules.NetModule_ProvideHttpCacheFactory;
import com.talritix.di.modules.NetModule_ProvideOkhttpClientFactory;
import com.talritix.di.modules.NetModule_ProvideRetrofitFactory;
import com.talritix.ui.activity.launch.LaunchActivity;
import com.talritix.ui.activity.launch.LaunchActivityModule;
import com.talritix.ui.activity.launch.LaunchActivity_MembersInjector;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.ui.activity.main.MainActivityModule;
import com.talritix.ui.activity.main.MainActivityPresenter;
import com.talritix.ui.activity.main.MainActivity_MembersInjector;
import com.talritix.ui.activity.main.MainFragmentProvider_ProvideCardsFragmentFactory;
import com.talritix.ui.activity.main.MainFragmentProvider_ProvideLikersFragmentFactory;
import com.talritix.ui.activity.main.MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory;
import com.talritix.ui.activity.main.MainFragmentProvider_ProvideMatchesFragmentFactory;
import com.talritix.ui.activity.main.MainFragmentProvider_ProvideProfileFragmentFactory;
import com.talritix.ui.activity.main.fragments.CardsFragment;
import com.talritix.ui.activity.main.fragments.CardsFragment_MembersInjector;
import com.talritix.ui.activity.main.fragments.LikersFragment;
import com.talritix.ui.activity.main.fragments.LikersFragment_MembersInjector;
import com.talritix.ui.activity.main.fragments.MatchesAndLikersFragment;
import com.talritix.ui.activity.main.fragments.MatchesAndLikersFragment_MembersInjector;
import com.talritix.ui.activity.main.fragments.MatchesFragment;
import com.talritix.ui.activity.main.fragments.MatchesFragment_MembersInjector;
import com.talritix.ui.activity.main.fragments.ProfileFragment;
import com.talritix.ui.activity.main.fragments.ProfileFragment_MembersInjector;
import com.talritix.ui.adapter.CardAdapter;
import com.talritix.ui.adapter.MainPagerAdapter;
import com.talritix.ui.adapter.MatchAdapter;
import com.talritix.web.Connect;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component implementation. Network providers are created once in initialize and read by the
 * nested activity and fragment subcomponents through the enclosing instance, so every subcomponent
 * shares the same memoized network objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized Gson provider; its value is also passed into the Retrofit factory, so Retrofit and
   * any direct user share one Gson instance.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Returns the Application handed to the Builder; its only consumer here is the HTTP cache
   * factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized cache built from the module and the Application; it feeds the OkHttp client provider.
   */
  private Provider<Cache> provideHttpCacheProvider;

  /**
   * Memoized client built with the cache above, so one cache backs every request made through it.
   */
  private Provider<OkHttpClient> provideOkhttpClientProvider;

  /**
   * Memoized Retrofit built from the shared Gson and OkHttp client; MainActivity-level presenters
   * also receive it directly.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Memoized Connect built from the shared Retrofit; presenter factories read it together with
   * Retrofit.
   */
  private Provider<Connect> provideConnectProvider;

  /**
   * Hands out a new LaunchActivity subcomponent builder on each get(), so each LaunchActivity
   * injection gets its own subcomponent.
   */
  private Provider<ActivityBuilder_BindLaunchActivity.LaunchActivitySubcomponent.Builder>
      launchActivitySubcomponentBuilderProvider;

  /**
   * Same for MainActivity: a fresh builder per get(), which means a fresh fragment map and fresh
   * fragment builders per activity injection.
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Private; only Builder.build() calls it, and only after the required inputs have passed its
   * null checks.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; application and seedInstance must both be set before build(), or
   * build() throws IllegalStateException.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable activity class to the provider of its subcomponent builder. The raw
   * Provider casts are needed because Java generics are invariant, so a provider of a concrete
   * builder type is not itself a provider of the map's declared factory type. A new two-entry map
   * is built on each call.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(2)
        .put(LaunchActivity.class, (Provider) launchActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a dispatching injector that picks the factory by the runtime class
   * of the activity being injected.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Empty map: no BroadcastReceiver type is registered, so no receiver request finds a factory
   * here.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Empty map for framework (android.app) fragments. Activity subcomponents also use this injector
   * for their framework-fragment field, so no framework fragment can be injected anywhere in this
   * graph.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Empty map: no Service type has a factory.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    // Empty map: no ContentProvider type has a factory.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous providers with no memoizing: each get() builds a new builder object.
    this.launchActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindLaunchActivity.LaunchActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindLaunchActivity.LaunchActivitySubcomponent.Builder get() {
            return new LaunchActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // DoubleCheck makes the first get() call the module method and later calls return that same
    // object, so only one Gson exists for this component's lifetime.
    this.provideGsonProvider =
        DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
    // Wraps the builder's Application so it can be passed wherever a Provider is expected; each
    // get() returns that same object.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideHttpCacheFactory.create(builder.netModule, applicationProvider));
    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkhttpClientFactory.create(builder.netModule, provideHttpCacheProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, provideGsonProvider, provideOkhttpClientProvider));
    // Last in the chain because it depends on Retrofit, which in turn depends on Gson and the
    // client.
    this.provideConnectProvider =
        DoubleCheck.provider(
            NetModule_ProvideConnectFactory.create(builder.netModule, provideRetrofitProvider));
  }

  @Override
  public void inject(GeneralClass gc) {
    injectGeneralClass(gc);
  }

  /**
   * Fills the five dispatching-injector fields of the application, each built fresh from its map,
   * and runs injectSetInjected only after all five are set.
   */
  private GeneralClass injectGeneralClass(GeneralClass instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Collects the component's inputs. netModule falls back to a default, while seedInstance and
   * application are required. Null arguments to the setters fail at once through checkNotNull
   * rather than at build().
   */
  private static final class Builder extends ApplicationComponent.Builder {

    /**
     * No setter in this class assigns it, so build() always supplies a new NetModule.
     */
    private NetModule netModule;

    /**
     * Checked in build() but never read by the component's initialize, which uses only netModule
     * and application.
     */
    private GeneralClass seedInstance;

    private Application application;

    private Builder() {}

    @Override
    public ApplicationComponent build() {
      // Default module when none was supplied.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      // Missing required input: the message names the type that must be set, for example
      // GeneralClass's canonical name followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(GeneralClass.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    @Override
    public void seedInstance(GeneralClass gc) {
      this.seedInstance = Preconditions.checkNotNull(gc);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Inner (non-static) class so the subcomponent it builds can reach the root's providers and its
   * framework-fragment injector.
   */
  private final class LaunchActivitySubcomponentBuilder
      extends ActivityBuilder_BindLaunchActivity.LaunchActivitySubcomponent.Builder {
    private LaunchActivityModule launchActivityModule;

    private LaunchActivity seedInstance;

    private LaunchActivitySubcomponentBuilder() {}

    @Override
    public ActivityBuilder_BindLaunchActivity.LaunchActivitySubcomponent build() {
      // Default module; this builder has no way to set one, so a new one is always created.
      if (launchActivityModule == null) {
        this.launchActivityModule = new LaunchActivityModule();
      }
      // The activity instance is required even though the built subcomponent does not keep it.
      if (seedInstance == null) {
        throw new IllegalStateException(LaunchActivity.class.getCanonicalName() + " must be set");
      }
      return new LaunchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LaunchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for a MainActivity subcomponent. Unlike the launch builder, its seed activity is
   * copied into the subcomponent and used by several module methods.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivityModule mainActivityModule;

    private MainActivity seedInstance;

    private MainActivitySubcomponentBuilder() {}

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      // Always a new module, since no setter here assigns one.
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      // Required: the subcomponent passes this activity to module methods such as
      // provideProgressDialog and provideMainActivityPresenter.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a LaunchActivity using only its module; it registers no fragment types of its own.
   */
  private final class LaunchActivitySubcomponentImpl
      implements ActivityBuilder_BindLaunchActivity.LaunchActivitySubcomponent {
    private LaunchActivityModule launchActivityModule;

    private LaunchActivitySubcomponentImpl(LaunchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Empty support-fragment map, so fragments of a LaunchActivity have no factory to inject them.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LaunchActivitySubcomponentBuilder builder) {
      this.launchActivityModule = builder.launchActivityModule;
    }

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    /**
     * Sets both fragment injectors (each with an empty map), then the presenter. The module method
     * runs on every injection, and a null result throws NullPointerException with the message
     * shown.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      LaunchActivity_MembersInjector.injectPresenter(
          instance, Preconditions.checkNotNull(launchActivityModule.provideLaunchActivityPresenter(),
              "Cannot return null from a non-@Nullable @Provides method"));
      return instance;
    }
  }

  /**
   * Per-MainActivity scope: holds the module, the activity instance and five fragment builder
   * providers. The nested fragment subcomponents read these fields through the enclosing instance.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    /**
     * Shared by this subcomponent and all five fragment subcomponents; every fragment-level
     * dependency comes from this same module object.
     */
    private MainActivityModule mainActivityModule;

    private Provider<MainFragmentProvider_ProvideCardsFragmentFactory.CardsFragmentSubcomponent.Builder>
        cardsFragmentSubcomponentBuilderProvider;

    private Provider<MainFragmentProvider_ProvideLikersFragmentFactory.LikersFragmentSubcomponent.Builder>
        likersFragmentSubcomponentBuilderProvider;

    private Provider<MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory.MatchesAndLikersFragmentSubcomponent.Builder>
        matchesAndLikersFragmentSubcomponentBuilderProvider;

    private Provider<MainFragmentProvider_ProvideMatchesFragmentFactory.MatchesFragmentSubcomponent.Builder>
        matchesFragmentSubcomponentBuilderProvider;

    private Provider<MainFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder>
        profileFragmentSubcomponentBuilderProvider;

    /**
     * The MainActivity given to the builder. Fragment subcomponents pass this activity, not the
     * fragment, to module methods such as provideCardAdapter.
     */
    private MainActivity seedInstance;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps five support-fragment classes to their builder providers; raw casts as in the root map.
     * A fragment whose class is not one of these five keys has no factory. A new map is built on
     * each call.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              newMapBuilder(5)
          .put(CardsFragment.class, (Provider) cardsFragmentSubcomponentBuilderProvider)
          .put(LikersFragment.class, (Provider) likersFragmentSubcomponentBuilderProvider)
          .put(
              MatchesAndLikersFragment.class,
              (Provider) matchesAndLikersFragmentSubcomponentBuilderProvider)
          .put(MatchesFragment.class, (Provider) matchesFragmentSubcomponentBuilderProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Dispatching injector over the five-entry map; used for the activity's support-fragment field
     * and for each child-fragment field.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Calls the module with the activity on every request; nothing here caches the dialog.
     */
    private ProgressDialog getProgressDialog() {
      return Preconditions.checkNotNull(mainActivityModule.provideProgressDialog(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Pulls the shared Connect and Retrofit from the root's memoized providers, but the module
     * method itself runs on every call, so nothing here reuses a presenter.
     */
    private MainActivityPresenter getMainActivityPresenter() {
      return Preconditions.checkNotNull(
          mainActivityModule.provideMainActivityPresenter(
              provideConnectProvider.get(), provideRetrofitProvider.get(), seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Adapter built from the activity; called again by the matches-and-likers fragment's own
     * getter.
     */
    private MainPagerAdapter getMainPagerAdapter() {
      return Preconditions.checkNotNull(mainActivityModule.provideMainPagerAdapter(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // One non-memoized builder provider per fragment type; each fragment injection gets its own
      // fragment subcomponent.
      this.cardsFragmentSubcomponentBuilderProvider =
          new Provider<MainFragmentProvider_ProvideCardsFragmentFactory.CardsFragmentSubcomponent.Builder>() {
            @Override
            public MainFragmentProvider_ProvideCardsFragmentFactory.CardsFragmentSubcomponent.Builder
                get() {
              return new CardsFragmentSubcomponentBuilder();
            }
          };
      this.likersFragmentSubcomponentBuilderProvider =
          new Provider<MainFragmentProvider_ProvideLikersFragmentFactory.LikersFragmentSubcomponent.Builder>() {
            @Override
            public MainFragmentProvider_ProvideLikersFragmentFactory.LikersFragmentSubcomponent
                    .Builder
                get() {
              return new LikersFragmentSubcomponentBuilder();
            }
          };
      this.matchesAndLikersFragmentSubcomponentBuilderProvider =
          new Provider<MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory.MatchesAndLikersFragmentSubcomponent.Builder>() {
            @Override
            public MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory
                    .MatchesAndLikersFragmentSubcomponent.Builder
                get() {
              return new MatchesAndLikersFragmentSubcomponentBuilder();
            }
          };
      this.matchesFragmentSubcomponentBuilderProvider =
          new Provider<MainFragmentProvider_ProvideMatchesFragmentFactory.MatchesFragmentSubcomponent.Builder>() {
            @Override
            public MainFragmentProvider_ProvideMatchesFragmentFactory.MatchesFragmentSubcomponent
                    .Builder
                get() {
              return new MatchesFragmentSubcomponentBuilder();
            }
          };
      this.profileFragmentSubcomponentBuilderProvider =
          new Provider<MainFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder>() {
            @Override
            public MainFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent
                    .Builder
                get() {
              return new ProfileFragmentSubcomponentBuilder();
            }
          };
      // Copied from the builder, where build() has already put in a default.
      this.mainActivityModule = builder.mainActivityModule;
      // Non-null here because build() throws when it is missing.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the support-fragment injector from this subcomponent's map and the framework one from
     * the root's empty map. It then sets three fragments taken straight from module methods, not
     * through the fragment builders in the map, followed by the dialog, presenter and adapter. Any
     * null module result throws NullPointerException.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectMatchesAndLikersFragment(
          instance,
          Preconditions.checkNotNull(
              mainActivityModule.provideMatchesAndLikersFragmentFragment(),
              "Cannot return null from a non-@Nullable @Provides method"));
      MainActivity_MembersInjector.injectCardsFragment(
          instance,
          Preconditions.checkNotNull(
              mainActivityModule.provideCardsFragment(),
              "Cannot return null from a non-@Nullable @Provides method"));
      MainActivity_MembersInjector.injectProfileFragment(
          instance,
          Preconditions.checkNotNull(
              mainActivityModule.provideProfileFragment(),
              "Cannot return null from a non-@Nullable @Provides method"));
      MainActivity_MembersInjector.injectDialog(instance, getProgressDialog());
      MainActivity_MembersInjector.injectPresenter(instance, getMainActivityPresenter());
      MainActivity_MembersInjector.injectAdapter(instance, getMainPagerAdapter());
      return instance;
    }

    /**
     * Fragment builders carry only the fragment instance. The fragment subcomponent never reads it
     * and relies on the enclosing activity's module and instance.
     */
    private final class CardsFragmentSubcomponentBuilder
        extends MainFragmentProvider_ProvideCardsFragmentFactory.CardsFragmentSubcomponent.Builder {
      private CardsFragment seedInstance;

      private CardsFragmentSubcomponentBuilder() {}

      @Override
      public MainFragmentProvider_ProvideCardsFragmentFactory.CardsFragmentSubcomponent build() {
        // A fragment instance must be supplied even though the subcomponent ignores it.
        if (seedInstance == null) {
          throw new IllegalStateException(CardsFragment.class.getCanonicalName() + " must be set");
        }
        return new CardsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CardsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class LikersFragmentSubcomponentBuilder
        extends MainFragmentProvider_ProvideLikersFragmentFactory.LikersFragmentSubcomponent
            .Builder {
      private LikersFragment seedInstance;

      private LikersFragmentSubcomponentBuilder() {}

      @Override
      public MainFragmentProvider_ProvideLikersFragmentFactory.LikersFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LikersFragment.class.getCanonicalName() + " must be set");
        }
        return new LikersFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LikersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MatchesAndLikersFragmentSubcomponentBuilder
        extends MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory
            .MatchesAndLikersFragmentSubcomponent.Builder {
      private MatchesAndLikersFragment seedInstance;

      private MatchesAndLikersFragmentSubcomponentBuilder() {}

      @Override
      public MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory
              .MatchesAndLikersFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MatchesAndLikersFragment.class.getCanonicalName() + " must be set");
        }
        return new MatchesAndLikersFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MatchesAndLikersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MatchesFragmentSubcomponentBuilder
        extends MainFragmentProvider_ProvideMatchesFragmentFactory.MatchesFragmentSubcomponent
            .Builder {
      private MatchesFragment seedInstance;

      private MatchesFragmentSubcomponentBuilder() {}

      @Override
      public MainFragmentProvider_ProvideMatchesFragmentFactory.MatchesFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MatchesFragment.class.getCanonicalName() + " must be set");
        }
        return new MatchesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MatchesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ProfileFragmentSubcomponentBuilder
        extends MainFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent
            .Builder {
      private ProfileFragment seedInstance;

      private ProfileFragmentSubcomponentBuilder() {}

      @Override
      public MainFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects a CardsFragment from the enclosing activity's module and activity instance; the
     * builder argument is not used.
     */
    private final class CardsFragmentSubcomponentImpl
        implements MainFragmentProvider_ProvideCardsFragmentFactory.CardsFragmentSubcomponent {
      private CardsFragmentSubcomponentImpl(CardsFragmentSubcomponentBuilder builder) {}

      /**
       * Separate call to the module from the activity's own getter, so whether the fragment and
       * the activity end up with one presenter rests on the module method.
       */
      private MainActivityPresenter getMainActivityPresenter() {
        return Preconditions.checkNotNull(
            mainActivityModule.provideMainActivityPresenter(
                provideConnectProvider.get(), provideRetrofitProvider.get(), seedInstance),
            "Cannot return null from a non-@Nullable @Provides method");
      }

      /**
       * Built for the activity; MatchesFragment's subcomponent makes its own separate call.
       */
      private InterstitialAd getInterstitialAd() {
        return Preconditions.checkNotNull(mainActivityModule.provideInterstitialAd(seedInstance),
            "Cannot return null from a non-@Nullable @Provides method");
      }

      /**
       * Adapter built from the activity on each call.
       */
      private CardAdapter getCardAdapter() {
        return Preconditions.checkNotNull(mainActivityModule.provideCardAdapter(seedInstance),
            "Cannot return null from a non-@Nullable @Provides method");
      }

      @Override
      public void inject(CardsFragment fragment) {
        injectCardsFragment(fragment);
      }

      /**
       * The child injector is the activity's five-entry map, so nested fragments of those five
       * types can be injected. The rest follows in order: presenter, interstitial ad, AdRequest
       * (null throws), adapter.
       */
      private CardsFragment injectCardsFragment(CardsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        CardsFragment_MembersInjector.injectPresenter(instance, getMainActivityPresenter());
        CardsFragment_MembersInjector.injectMInterstitialAd(instance, getInterstitialAd());
        CardsFragment_MembersInjector.injectAdRequest(
            instance,
            Preconditions.checkNotNull(
                mainActivityModule.provideAdRequest(),
                "Cannot return null from a non-@Nullable @Provides method"));
        CardsFragment_MembersInjector.injectAdapter(instance, getCardAdapter());
        return instance;
      }
    }

    /**
     * Injects a LikersFragment with only a child-fragment injector and an AdRequest.
     */
    private final class LikersFragmentSubcomponentImpl
        implements MainFragmentProvider_ProvideLikersFragmentFactory.LikersFragmentSubcomponent {
      private LikersFragmentSubcomponentImpl(LikersFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LikersFragment fragment) {
        injectLikersFragment(fragment);
      }

      /**
       * A null AdRequest from the module throws NullPointerException with the message shown.
       */
      private LikersFragment injectLikersFragment(LikersFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        LikersFragment_MembersInjector.injectAdRequest(
            instance,
            Preconditions.checkNotNull(
                mainActivityModule.provideAdRequest(),
                "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
      }
    }

    /**
     * Injects the fragment that holds the matches and likers fragments together with a pager
     * adapter.
     */
    private final class MatchesAndLikersFragmentSubcomponentImpl
        implements MainFragmentProvider_ProvideMatchesAndLikersFragmentFactory
            .MatchesAndLikersFragmentSubcomponent {
      private MatchesAndLikersFragmentSubcomponentImpl(
          MatchesAndLikersFragmentSubcomponentBuilder builder) {}

      /**
       * Adapter built from the activity, not from this fragment, through a separate module call
       * from the activity's getter.
       */
      private MainPagerAdapter getMainPagerAdapter() {
        return Preconditions.checkNotNull(
            mainActivityModule.provideMainPagerAdapter(seedInstance),
            "Cannot return null from a non-@Nullable @Provides method");
      }

      @Override
      public void inject(MatchesAndLikersFragment fragment) {
        injectMatchesAndLikersFragment(fragment);
      }

      /**
       * The matches and likers child fragments come straight from module methods, not through
       * their subcomponent builders. Each is null-checked, and the pager adapter is set last.
       */
      private MatchesAndLikersFragment injectMatchesAndLikersFragment(
          MatchesAndLikersFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        MatchesAndLikersFragment_MembersInjector.injectMatchesFragment(
            instance,
            Preconditions.checkNotNull(
                mainActivityModule.provideMatchesFragment(),
                "Cannot return null from a non-@Nullable @Provides method"));
        MatchesAndLikersFragment_MembersInjector.injectLikersFragment(
            instance,
            Preconditions.checkNotNull(
                mainActivityModule.provideLikersFragment(),
                "Cannot return null from a non-@Nullable @Provides method"));
        MatchesAndLikersFragment_MembersInjector.injectAdapter(instance, getMainPagerAdapter());
        return instance;
      }
    }

    /**
     * Injects a MatchesFragment with a match adapter, an interstitial ad and an AdRequest, all
     * from the activity's module.
     */
    private final class MatchesFragmentSubcomponentImpl
        implements MainFragmentProvider_ProvideMatchesFragmentFactory.MatchesFragmentSubcomponent {
      private MatchesFragmentSubcomponentImpl(MatchesFragmentSubcomponentBuilder builder) {}

      /**
       * Built from the activity instance on each call.
       */
      private MatchAdapter getMatchAdapter() {
        return Preconditions.checkNotNull(
            mainActivityModule.provideMatchAdapter(seedInstance),
            "Cannot return null from a non-@Nullable @Provides method");
      }

      private InterstitialAd getInterstitialAd() {
        return Preconditions.checkNotNull(
            mainActivityModule.provideInterstitialAd(seedInstance),
            "Cannot return null from a non-@Nullable @Provides method");
      }

      @Override
      public void inject(MatchesFragment fragment) {
        injectMatchesFragment(fragment);
      }

      /**
       * Order: child injector, item adapter, interstitial ad, then the AdRequest; a null from any
       * module method throws.
       */
      private MatchesFragment injectMatchesFragment(MatchesFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        MatchesFragment_MembersInjector.injectItemAdapter(instance, getMatchAdapter());
        MatchesFragment_MembersInjector.injectMInterstitialAd(instance, getInterstitialAd());
        MatchesFragment_MembersInjector.injectAdRequest(
            instance,
            Preconditions.checkNotNull(
                mainActivityModule.provideAdRequest(),
                "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
      }
    }

    /**
     * Injects a ProfileFragment with only a child-fragment injector and a presenter.
     */
    private final class ProfileFragmentSubcomponentImpl
        implements MainFragmentProvider_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent {
      private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {}

      /**
       * The module is called again with the shared Connect and Retrofit, separately from the
       * activity's and the cards fragment's presenter requests.
       */
      private MainActivityPresenter getMainActivityPresenter() {
        return Preconditions.checkNotNull(
            mainActivityModule.provideMainActivityPresenter(
                provideConnectProvider.get(), provideRetrofitProvider.get(), seedInstance),
            "Cannot return null from a non-@Nullable @Provides method");
      }

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      /**
       * Child injector first, then the presenter.
       */
      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        ProfileFragment_MembersInjector.injectPresenter(instance, getMainActivityPresenter());
        return instance;
      }
    }
  }
}
