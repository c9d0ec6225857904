/*
 * Wires a Hilt-style component tree by hand: the application-level AppComponent holds a retained
 * component, which builds per-activity components, which build per-fragment components.
 * AppComponent builds one OkHttpClient, Retrofit, ApiService, ApiHelper and NetworkChecker on
 * first use and keeps each in a volatile field guarded by its own sentinel. Activities and
 * fragments each get a single HiltViewModelFactory whose map ties a view-model class name to a
 * SwitchingProvider that builds the matching view-model factory. Each factory receives the
 * repository provider, which reaches the network stack through getApiHelper and getRetrofit, and
 * the shared NetworkChecker provider. Builders must be given their activity or fragment before
 * build is called.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import in.obmeria.obmeria.BaseApp;
import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.ui.main.activity.NewsMoreActivity;
import in.obmeria.obmeria.ui.main.activity.SearchFragment;
import in.obmeria.obmeria.ui.main.activity.SplashScreenActivity;
import in.obmeria.obmeria.ui.main.fragment.ExpandableCategories;
import in.obmeria.obmeria.ui.main.fragment.HomeFragment;
import in.obmeria.obmeria.ui.main.fragment.LoginFragment;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment;
import in.obmeria.obmeria.ui.main.fragment.NewsMoreFragment;
import in.obmeria.obmeria.ui.main.fragment.RegitrationFragment;
import in.obmeria.obmeria.ui.main.fragment.ResetFragment;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.data.repository.ContentRepository;
import app.di.injection.SplashScreenViewModelFactory;
import app.news.adapter.NewsAdapterViewModelFactory;
import app.news.authors.HomeViewModelFactory;
import app.news.authors.LoginViewModelFactory;
import app.news.authors.NewsCategoriesFragment;
import app.news.authors.NewsCategoriesViewModelFactory;
import app.news.authors.NewsDetailsViewModelFactory;
import app.news.authors.NewsViewModelFactory;
import app.news.authors.RegitrationViewModelFactory;
import app.news.authors.ResetViewModelFactory;
import app.news.authors.SearchViewModelFactory;
import app.network.NetworkInterceptors;
import app.remote.api.ApiHelper;
import app.remote.api.ApiHelperImpl;
import app.remote.api.ApiService;
import app.utils.NetworkChecker;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Roots the graph: both modules are fixed at construction and every memoized singleton lives on
 * this instance, so one AppComponent means one network stack and one NetworkChecker.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Supplies the application Context through ApplicationContextModule_ProvideContextFactory,
     * both for the NetworkChecker and for the SavedStateViewModelFactory inside each view-model
     * factory set.
     */
    public final ApplicationContextModule appModule;
    /**
     * Module whose provide methods build the OkHttpClient, the Retrofit instance and the
     * ApiService that the fields below memoize.
     */
    public final NetworkInterceptors networkModule;
    /**
     * Each of these fields first holds a MemoizedSentinel marker and is replaced once by the built object,
     * so the type is Object and reads test instanceof MemoizedSentinel.
     */
    public volatile Object okHttpClient;
    /**
     * Set once by getRetrofit, on top of the memoized okHttpClient.
     */
    public volatile Object retrofit;
    /**
     * Set once by getApiHelper from the Retrofit returned by getRetrofit.
     */
    public volatile Object apiService;
    /**
     * Set only in SwitchingProvider case 1, to the ApiHelperImpl that getApiHelper returns on that
     * first call.
     */
    public volatile Object apiHelper;
    /**
     * Holds the NetworkChecker built by SessionManagerProvider.get once the sentinel is replaced.
     */
    public volatile Object sessionManager;
    /**
     * Not sentinel-based: null until the static sessionManagerProvider creates it, then reused.
     */
    public volatile Provider<NetworkChecker> sessionManagerProvider;

    /**
     * Each memoized field gets its own new sentinel, and that object also serves as the lock for
     * the field's first build, so building different fields never contends on one lock.
     */
    public AppComponent(
            ApplicationContextModule appModuleParam,
            NetworkInterceptors networkModuleParam) {

        this.okHttpClient = new MemoizedSentinel();
        this.retrofit = new MemoizedSentinel();
        this.apiService = new MemoizedSentinel();
        this.apiHelper = new MemoizedSentinel();
        this.sessionManager = new MemoizedSentinel();
        this.appModule = appModuleParam;
        this.networkModule = networkModuleParam;
    }

    /**
     * Creates the SessionManagerProvider on first call and keeps it on the component, so all ten
     * view-model factories receive the same provider. The check and store are not locked, but any
     * provider made here resolves to the one NetworkChecker memoized in sessionManager.
     */
    public static Provider sessionManagerProvider(AppComponent component) {
        Provider result = component.sessionManagerProvider;
        if (result == null) {
            result = component.new SessionManagerProvider<>(0);
            component.sessionManagerProvider = result;
        }
        return result;
    }

    /**
     * Satisfies AppInjector; InjectingApplication.onCreate calls it before super.onCreate, and it
     * sets no members.
     */
    @Override
    public void inject(BaseApp app) {

    }

    /**
     * Each call returns a fresh builder, and each build yields a fresh RetainedComponentImpl,
     * which keeps no state of its own.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder();
    }

    public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
        public RetainedComponentBuilder() {
        }

        @Override
        public ActivityRetainedComponent build() {
            return new RetainedComponentImpl();
        }

    }

    /**
     * Retained-level component that only hands out activity builders and holds no bindings.
     */
    public final class RetainedComponentImpl extends RetainedComponentBase {

        public RetainedComponentImpl() {

        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return  new ActivityBuilder();
        }


        /**
         * Collects the Activity for one ActivityComponentImpl; if activity is not called before
         * build, the component holds null and getActivityViewModelFactory fails when it reads the
         * intent.
         */
        public final class ActivityBuilder implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityBuilder() {
            }

            @Override
            public ActivityBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(activity);
            }


        }

        /**
         * Per-activity component: it caches one provider per view-model factory plus the
         * repository provider, and it builds fragment components that reuse this component's
         * view-model map.
         */
        public final class ActivityComponentImpl extends MainActivityComponent {
            public final Activity activity;
            /**
             * Filled by getApiRepositoryProvider with the id-1 SwitchingProvider, which makes a
             * new ContentRepository on every get.
             */
            public volatile Provider<ContentRepository> apiRepositoryProvider;
            public volatile Provider<HomeViewModelFactory> homeViewModelProvider;
            public volatile Provider<LoginViewModelFactory> loginViewModelProvider;
            public volatile Provider<NewsAdapterViewModelFactory> newsAdapterViewModelProvider;
            public volatile Provider<NewsCategoriesViewModelFactory> newsCategoriesViewModelProvider;
            public volatile Provider<NewsDetailsViewModelFactory> newsDetailsViewModelProvider;
            public volatile Provider<NewsViewModelFactory> newsViewModelProvider;
            public volatile Provider<RegitrationViewModelFactory> regitrationViewModelProvider;
            public volatile Provider<ResetViewModelFactory> resetViewModelProvider;
            public volatile Provider<SearchViewModelFactory> searchViewModelProvider;
            public volatile Provider<SplashScreenViewModelFactory> splashScreenViewModelProvider;

            public ActivityComponentImpl(Activity activityParam) {
                this.activity = activityParam;
            }

            @SuppressWarnings("unchecked")
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelMap() {
                // The expected size of 10 matches the ten puts below.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(10);
                Provider homeViewModelProvider = this.homeViewModelProvider;
                if (homeViewModelProvider == null) {
                    // The id picks the branch in SwitchingProvider.get: ids 0 and 2 to 10 are
                    // factories, 1 is the repository.
                    homeViewModelProvider = new SwitchingProvider(0);
                    this.homeViewModelProvider = homeViewModelProvider;
                }
                // The key must match the view model's class name exactly, or this provider is
                // never reached.
                mapBuilder.put("in.obmeria.obmeria.ui.main.fragment.HomeViewModel", homeViewModelProvider);
                Provider loginViewModelProvider = this.loginViewModelProvider;
                if (loginViewModelProvider == null) {
                    loginViewModelProvider = new SwitchingProvider(2);
                    this.loginViewModelProvider = loginViewModelProvider;
                }
                mapBuilder.put("in.obmeria.obmeria.ui.main.fragment.LoginViewModel", loginViewModelProvider);
                Provider newsAdapterViewModelProvider = this.newsAdapterViewModelProvider;
                if (newsAdapterViewModelProvider == null) {
                    newsAdapterViewModelProvider = new SwitchingProvider(3);
                    this.newsAdapterViewModelProvider = newsAdapterViewModelProvider;
                }
                mapBuilder.put("in.obmeria.obmeria.ui.main.adapter.NewsAdapterViewModel", newsAdapterViewModelProvider);
                Provider newsCategoriesViewModelProvider = this.newsCategoriesViewModelProvider;
                if (newsCategoriesViewModelProvider == null) {
                    newsCategoriesViewModelProvider = new SwitchingProvider(4);
                    this.newsCategoriesViewModelProvider = newsCategoriesViewModelProvider;
                }
                mapBuilder.put("in.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel", newsCategoriesViewModelProvider);
                Provider newsDetailsViewModelProvider = this.newsDetailsViewModelProvider;
                if (newsDetailsViewModelProvider == null) {
                    newsDetailsViewModelProvider = new SwitchingProvider(5);
                    this.newsDetailsViewModelProvider = newsDetailsViewModelProvider;
                }
                mapBuilder.put("in.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel", newsDetailsViewModelProvider);
                Provider newsViewModelProvider = this.newsViewModelProvider;
                if (newsViewModelProvider == null) {
                    newsViewModelProvider = new SwitchingProvider(6);
                    this.newsViewModelProvider = newsViewModelProvider;
                }
                mapBuilder.put("in.obmeria.obmeria.ui.main.fragment.NewsViewModel", newsViewModelProvider);
                Provider regitrationViewModelProvider = this.regitrationViewModelProvider;
                if (regitrationViewModelProvider == null) {
                    regitrationViewModelProvider = new SwitchingProvider(7);
                    this.regitrationViewModelProvider = regitrationViewModelProvider;
                }
                mapBuilder.put("in.obmeria.obmeria.ui.main.fragment.RegitrationViewModel", regitrationViewModelProvider);
                Provider resetViewModelProvider = this.resetViewModelProvider;
                if (resetViewModelProvider == null) {
                    resetViewModelProvider = new SwitchingProvider(8);
                    this.resetViewModelProvider = resetViewModelProvider;
                }
                mapBuilder.put("in.obmeria.obmeria.ui.main.fragment.ResetViewModel", resetViewModelProvider);
                Provider searchViewModelProvider = this.searchViewModelProvider;
                if (searchViewModelProvider == null) {
                    searchViewModelProvider = new SwitchingProvider(9);
                    this.searchViewModelProvider = searchViewModelProvider;
                }
                mapBuilder.put("in.obmeria.obmeria.ui.main.fragment.SearchViewModel", searchViewModelProvider);
                Provider splashScreenViewModelProvider = this.splashScreenViewModelProvider;
                if (splashScreenViewModelProvider == null) {
                    splashScreenViewModelProvider = new SwitchingProvider(10);
                    this.splashScreenViewModelProvider = splashScreenViewModelProvider;
                }
                mapBuilder.put("in.obmeria.obmeria.ui.main.activity.SplashScreenViewModel", splashScreenViewModelProvider);
                // Both getActivityViewModelFactory and getFragmentViewModelFactory receive this
                // map.
                return mapBuilder.build();
            }

            @Override
            public Set<Factory> getActivityViewModelFactory() {
                Activity instance = this.activity;
                // Takes the module's context, asks it for the application context and casts that
                // to Application, which SavedStateViewModelFactory needs.
                Application applicationContext = (Application)ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule).getApplicationContext();
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                Map viewModelMap = this.getViewModelMap();
                
                // Throws ClassCastException if the activity is not a ComponentActivity, which is
                // needed here as the saved-state registry owner.
                ComponentActivity owner = (ComponentActivity)instance;
                Bundle extras = null;
                // With no intent, extras stay null and the view models get no default arguments.
                if(instance.getIntent() != null) extras = instance.getIntent().getExtras();
                
                // A new factory object is built on every call, wrapping the default SavedStateViewModelFactory and
                // the view-model map.
                return Collections.singleton(new HiltViewModelFactory(owner, extras, new SavedStateViewModelFactory(applicationContext, owner, extras), viewModelMap));
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {

                return new FragmentBuilder();
            }
            /**
             * These activity injection points come from MainActivityInjector, NewsMoreInjector and
             * SplashScreenInjector and set no members.
             */
            @Override
            public void inject(MainActivity activity) {

            }
            @Override
            public void inject(NewsMoreActivity  activity) {

            }

            @Override
            public void inject( SplashScreenActivity  activity) {

            }



            /**
             * Creates the id-1 SwitchingProvider on first call and keeps it, so every view-model
             * factory receives this same provider instance.
             */
            public final Provider<ContentRepository> getApiRepositoryProvider() {
                Provider result = this.apiRepositoryProvider;
                if (result == null) {
                    result = new SwitchingProvider(1);
                    this.apiRepositoryProvider = result;
                }
                return result;
            }

            /**
             * One Provider class serves all eleven bindings; providerId selects in get what is
             * built.
             */
            public final class SwitchingProvider<T> implements Provider<T> {
                public final int providerId;

                public SwitchingProvider(int providerIdParam) {
                    this.providerId = providerIdParam;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    int id = this.providerId;
                    // Cases other than 1 build a new factory object on each get; only the
                    // providers are cached, not the factories.
                    switch (id) {
                        case 0:
                            // The factory gets the repository provider rather than a repository,
                            // plus the component-wide NetworkChecker provider.
                            return (T) new HomeViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 1: {
                            // Double-checked memoization of apiHelper: the first read outside the
                            // lock is cheap once the field is set, and the second read inside the
                            // lock stops a second thread from building it again.
                            AppComponent component = AppComponent.this;
                            Object helper = component.apiHelper;
                            if (helper instanceof MemoizedSentinel) {
                                // The lock order is apiHelper, then apiService in getApiHelper,
                                // then retrofit and okHttpClient in getRetrofit; taking these
                                // locks in the reverse order elsewhere could deadlock.
                                synchronized (helper) {
                                    Object current = component.apiHelper;
                                    if (current instanceof MemoizedSentinel) {
                                        NetworkInterceptors networkInterceptors = component.networkModule;
                                        ApiHelperImpl apiHelperImpl = component.getApiHelper();
                                        Objects.requireNonNull(networkInterceptors);
                                        Intrinsics.checkNotNullParameter(apiHelperImpl, "apiHelper");
                                        // reentrantCheck throws if a recursive call replaced the
                                        // field with a different object while getApiHelper was
                                        // running.
                                        DoubleCheck.reentrantCheck(component.apiHelper, apiHelperImpl);
                                        component.apiHelper = apiHelperImpl;
                                        current = apiHelperImpl;
                                    }
                                    helper = current;
                                }
                            }
                            // A new ContentRepository wraps the one shared ApiHelper on every get.
                            return (T) new ContentRepository((ApiHelper) helper);
                        }
                        case 2:
                            return (T) new LoginViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 3:
                            return (T) new NewsAdapterViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 4:
                            return (T) new NewsCategoriesViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 5:
                            return (T) new NewsDetailsViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 6:
                            return (T) new NewsViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 7:
                            return (T) new RegitrationViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 8:
                            return (T) new ResetViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 9:
                            return (T) new SearchViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 10:
                            return (T) new SplashScreenViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        default:
                            // Ids outside 0 to 10, for example 11, are never created in this class
                            // and end in an AssertionError carrying the id.
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * Per-fragment component; it reaches the enclosing activity component's providers
             * through that component's view-model map.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {
                public final Fragment fragment;
                public FragmentComponentImpl(Fragment fragmentParam) {

                    this.fragment = fragmentParam;
                }


                @Override
                public Set<Factory> getFragmentViewModelFactory() {

                    Fragment instance = this.fragment;
                    Application applicationContext = (Application)ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule).getApplicationContext();
                    Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                    // Using the activity's map means fragment and activity view models come from
                    // the same cached SwitchingProviders.
                    Map viewModelMap = ActivityComponentImpl.this.getViewModelMap();
                    // The fragment's arguments bundle is passed as the defaults, in place of an intent's
                    // extras.
                    Bundle arguments = instance.getArguments();
                    return Collections.singleton(new HiltViewModelFactory(instance, arguments, new SavedStateViewModelFactory(applicationContext, instance, arguments), viewModelMap));
                }

                /**
                 * These fragment injection points come from the injector interfaces on
                 * FragmentComponentBase and set no members.
                 */
                @Override
                public void inject( NewsDetailsFragment  fragment) {

                }

                @Override
                public void inject( NewsMoreFragment  fragment) {

                }
                @Override
                public void inject( RegitrationFragment  fragment) {

                }

                @Override
                public void inject( ExpandableCategories  categories) {

                }

                @Override
                public void inject( NewsCategoriesFragment  fragment) {

                }

                @Override
                public void inject( ResetFragment  fragment) {

                }

                @Override
                public void inject(SearchFragment fragment) {

                }

                @Override
                public void inject(LoginFragment  fragment) {

                }

                @Override
                public void inject(HomeFragment  fragment) {

                }



            }

            /**
             * The fragment must be supplied before build; otherwise the component holds null and
             * getFragmentViewModelFactory fails on getArguments.
             */
            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentBuilder() {
                }

                @Override
                public FragmentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentComponentImpl(fragment);
                }


            }
        }
    }


    /**
     * Memoizes the ApiService once per component but wraps it in a new ApiHelperImpl on every
     * call; SwitchingProvider case 1 is what keeps a single ApiHelperImpl.
     */
    public final ApiHelperImpl getApiHelper() {
        Object service = this.apiService;
        if(service instanceof MemoizedSentinel) {
            // Locks on this field's sentinel; the second read inside the lock picks up the value
            // if another thread finished first.
            synchronized(service) {
                Object current = this.apiService;
                if(current instanceof MemoizedSentinel) {
                    // Building the service first forces getRetrofit, which in turn builds the
                    // OkHttpClient if needed.
                    current = this.networkModule.provideApiService(this.getRetrofit());
                    // Throws if building Retrofit recursively set apiService to a different object
                    // in the meantime.
                    DoubleCheck.reentrantCheck(this.apiService, current);
                    this.apiService = current;
                }
                service = current;
            }
        }
        ApiService result = (ApiService) service;
        return new ApiHelperImpl(result);
    }

    /**
     * Builds Retrofit once per component on top of the memoized OkHttpClient, taking the client's
     * sentinel lock while holding retrofit's.
     */
    public final Retrofit getRetrofit() {
        Object result = this.retrofit;
        if(result instanceof MemoizedSentinel) {
            synchronized(result) {
                Object current = this.retrofit;
                if(current instanceof MemoizedSentinel) {
                    NetworkInterceptors networkInterceptors=networkModule;

                    // The client has its own memo field, so it is built at most once even though
                    // Retrofit is its only user here.
                    Object previous = okHttpClient;
                    if(previous instanceof MemoizedSentinel) {
                        synchronized(previous) {
                            Object client = okHttpClient;
                            if(client instanceof MemoizedSentinel) {
                                client = networkModule.provideOkHttpClient();
                                DoubleCheck.reentrantCheck(okHttpClient, client);
                                this.okHttpClient = client;
                            }
                            previous = client;
                        }
                    }

                    OkHttpClient httpClient = (OkHttpClient) previous;
                    // Checks the module before provideRetrofit is called on networkInterceptors,
                    // which is the same object.
                    Objects.requireNonNull(networkModule);
                    // Built once per AppComponent, so this base URL stays fixed for the
                    // component's lifetime. The setting api.base.url points it elsewhere.
                    current = networkInterceptors.provideRetrofit(httpClient, System.getProperty("api.base.url", "https://www.portal.example/"));

                    DoubleCheck.reentrantCheck(this.retrofit, current);
                    this.retrofit = current;
                }
                result = current;
            }
        }
        // Once the field is set, later calls skip both locks and return the stored Retrofit.
        return (Retrofit) result;
    }

    /**
     * Provides the component-wide NetworkChecker: the first get builds it from the application
     * Context under the sessionManager sentinel's lock, and later gets return that same object.
     */
    public final class SessionManagerProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {

                AppComponent component = AppComponent.this;
                Object result = component.sessionManager;
                if(result instanceof MemoizedSentinel) {
                    synchronized(result) {
                        Object current = component.sessionManager;
                        if(current instanceof MemoizedSentinel) {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
                            // A null context throws here with this message before anything is
                            // stored, so the sentinel stays and the next get tries again.
                            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");

                            current = new NetworkChecker(context);
                            // Throws if a recursive get already stored a different NetworkChecker
                            // during construction.
                            DoubleCheck.reentrantCheck(component.sessionManager, current);
                            component.sessionManager = current;
                        }
                        result = current;
                    }
                }
                // Unchecked cast; callers must treat this provider as Provider<NetworkChecker>.
                return (T)result;
            }

        public SessionManagerProvider(int id) {

        }

    }
}
