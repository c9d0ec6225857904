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

import j.n.b.m_2;
import j.q.y;
import j.q.z;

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

import s.e0;

/**
 * Application-wide component; the values cached in its fields are shared by every activity and
 * fragment component it creates.
 */
public final class AppComponent extends AppComponentBase {
    public final l.a.a.b.d.a appModule;
    public final NetworkInterceptors networkModule;
    /**
     * Each of these fields first holds an l.b.c marker and is replaced once by the built object,
     * so the type is Object and reads test instanceof l.b.c.
     */
    public volatile Object okHttpClient;
    public volatile Object retrofit;
    public volatile Object apiService;
    public volatile Object apiHelper;
    public volatile Object sessionManager;
    public volatile n.a.a<NetworkChecker> sessionManagerProvider;

    public AppComponent(
            l.a.a.b.d.a appModuleParam,
            NetworkInterceptors networkModuleParam) {

        // Every field gets its own marker instance because the marker is also that field's lock;
        // sharing one would serialize unrelated builds.
        this.okHttpClient = new l.b.c();
        this.retrofit = new l.b.c();
        this.apiService = new l.b.c();
        this.apiHelper = new l.b.c();
        this.sessionManager = new l.b.c();
        this.appModule = appModuleParam;
        this.networkModule = networkModuleParam;
    }

    /**
     * Created without a lock; a race can create two providers, but both read and fill the same
     * sessionManager field.
     */
    public static n.a.a sessionManagerProvider(AppComponent component) {
        n.a.a result = component.sessionManagerProvider;
        if (result == null) {
            // The int passed here is ignored by the SessionManagerProvider constructor.
            result = component.new SessionManagerProvider<>(0);
            component.sessionManagerProvider = result;
        }
        return result;
    }

    /**
     * Injects nothing; BaseApp receives no members from this component.
     */
    @Override
    public void inject(BaseApp app) {

    }

    @Override
    public l.a.a.b.a.b b() {
        return new SubcomponentBuilder();
    }

    public final class SubcomponentBuilder implements l.a.a.b.a.b {
        public SubcomponentBuilder() {
        }

    }

    public final class ActivityComponentBuilder extends ActivityComponentBase {

        public ActivityComponentBuilder() {

        }

        @Override
        public l.a.a.b.a.a a() {
            return  new ActivityBuilder();
        }


        public final class ActivityBuilder implements l.a.a.b.a.a {
            public Activity activity;

            public ActivityBuilder() {
            }


        }

        /**
         * One per activity; it keeps its own provider objects, while what they build still draws
         * on AppComponent's shared caches.
         */
        public final class ActivityComponentImpl extends MainActivityComponent {
            public final Activity activity;
            public volatile n.a.a<ContentRepository> apiRepositoryProvider;
            public volatile n.a.a<HomeViewModelFactory> homeViewModelProvider;
            public volatile n.a.a<LoginViewModelFactory> loginViewModelProvider;
            public volatile n.a.a<NewsAdapterViewModelFactory> newsAdapterViewModelProvider;
            public volatile n.a.a<NewsCategoriesViewModelFactory> newsCategoriesViewModelProvider;
            public volatile n.a.a<NewsDetailsViewModelFactory> newsDetailsViewModelProvider;
            public volatile n.a.a<NewsViewModelFactory> newsViewModelProvider;
            public volatile n.a.a<RegitrationViewModelFactory> regitrationViewModelProvider;
            public volatile n.a.a<ResetViewModelFactory> resetViewModelProvider;
            public volatile n.a.a<SearchViewModelFactory> searchViewModelProvider;
            public volatile n.a.a<SplashScreenViewModelFactory> splashScreenViewModelProvider;

            public ActivityComponentImpl(Activity activityParam) {
                this.activity = activityParam;
            }

            /**
             * Builds a new map on every call, but the providers inside are created once per
             * activity component and then reused.
             */
            @SuppressWarnings("unchecked")
            public final Map<String, n.a.a<j.o.a.b<? extends z>>> getViewModelMap() {
                l.b.b mapBuilder = new l.b.b<>(10);
                // Lazy init without a lock; concurrent callers may each create a provider, which
                // does no harm because a provider holds only its id.
                n.a.a homeViewModelProvider = this.homeViewModelProvider;
                if (homeViewModelProvider == null) {
                    // The id picks the branch in ViewModelProvider.get: ids 0 and 2 to 10 are
                    // factories, 1 is the repository.
                    homeViewModelProvider = new ViewModelProvider(0);
                    this.homeViewModelProvider = homeViewModelProvider;
                }
                // Keys are fully qualified ViewModel class names written as strings, so moving or
                // renaming a ViewModel class does not update them.
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.fragment.HomeViewModel", homeViewModelProvider);
                n.a.a loginViewModelProvider = this.loginViewModelProvider;
                if (loginViewModelProvider == null) {
                    loginViewModelProvider = new ViewModelProvider(2);
                    this.loginViewModelProvider = loginViewModelProvider;
                }
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.fragment.LoginViewModel", loginViewModelProvider);
                n.a.a newsAdapterViewModelProvider = this.newsAdapterViewModelProvider;
                if (newsAdapterViewModelProvider == null) {
                    newsAdapterViewModelProvider = new ViewModelProvider(3);
                    this.newsAdapterViewModelProvider = newsAdapterViewModelProvider;
                }
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.adapter.NewsAdapterViewModel", newsAdapterViewModelProvider);
                n.a.a newsCategoriesViewModelProvider = this.newsCategoriesViewModelProvider;
                if (newsCategoriesViewModelProvider == null) {
                    newsCategoriesViewModelProvider = new ViewModelProvider(4);
                    this.newsCategoriesViewModelProvider = newsCategoriesViewModelProvider;
                }
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.fragment.NewsCategoriesViewModel", newsCategoriesViewModelProvider);
                n.a.a newsDetailsViewModelProvider = this.newsDetailsViewModelProvider;
                if (newsDetailsViewModelProvider == null) {
                    newsDetailsViewModelProvider = new ViewModelProvider(5);
                    this.newsDetailsViewModelProvider = newsDetailsViewModelProvider;
                }
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel", newsDetailsViewModelProvider);
                n.a.a newsViewModelProvider = this.newsViewModelProvider;
                if (newsViewModelProvider == null) {
                    newsViewModelProvider = new ViewModelProvider(6);
                    this.newsViewModelProvider = newsViewModelProvider;
                }
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.fragment.NewsViewModel", newsViewModelProvider);
                n.a.a regitrationViewModelProvider = this.regitrationViewModelProvider;
                if (regitrationViewModelProvider == null) {
                    regitrationViewModelProvider = new ViewModelProvider(7);
                    this.regitrationViewModelProvider = regitrationViewModelProvider;
                }
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.fragment.RegitrationViewModel", regitrationViewModelProvider);
                n.a.a resetViewModelProvider = this.resetViewModelProvider;
                if (resetViewModelProvider == null) {
                    resetViewModelProvider = new ViewModelProvider(8);
                    this.resetViewModelProvider = resetViewModelProvider;
                }
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.fragment.ResetViewModel", resetViewModelProvider);
                n.a.a searchViewModelProvider = this.searchViewModelProvider;
                if (searchViewModelProvider == null) {
                    searchViewModelProvider = new ViewModelProvider(9);
                    this.searchViewModelProvider = searchViewModelProvider;
                }
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.fragment.SearchViewModel", searchViewModelProvider);
                n.a.a splashScreenViewModelProvider = this.splashScreenViewModelProvider;
                if (splashScreenViewModelProvider == null) {
                    splashScreenViewModelProvider = new ViewModelProvider(10);
                    this.splashScreenViewModelProvider = splashScreenViewModelProvider;
                }
                mapBuilder.a.put("in.obmeria.obmeria.ui.main.activity.SplashScreenViewModel", splashScreenViewModelProvider);
                // Eleven entries are always added, so the unmodifiable-map branch is the one
                // taken.
                return mapBuilder.a.size() != 0 ? Collections.unmodifiableMap(mapBuilder.a) : Collections.emptyMap();
            }

            @Override
            public Set<j.q.b0.b> a() {
                Activity instance = this.activity;
                // Throws ClassCastException if the application context is not an Application.
                Application applicationContext = (Application)AppComponent.this.appModule.a.getApplicationContext();
                // A null application context passes the cast above and is rejected here with this
                // message.
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                Application application = applicationContext;
                Map viewModelMap = this.getViewModelMap();
                
                // The activity must be a ComponentActivity or this cast throws.
                ComponentActivity owner = (ComponentActivity)instance;
                Bundle extras = null;
                // An activity without an intent gets null extras instead of an exception.
                if(instance.getIntent() != null) extras = instance.getIntent().getExtras();
                
                // A new factory object is built on every call, wrapping the default y factory and
                // the view-model map.
                return Collections.singleton(new j.o.a.a(owner, extras, new y(application, owner, extras), viewModelMap));
            }

            @Override
            public l.a.a.b.a.c e() {

                return new FragmentBuilder();
            }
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
             * Each get() on this provider yields a new ContentRepository, all sharing the one
             * cached ApiHelperImpl.
             */
            public final n.a.a<ContentRepository> getApiRepositoryProvider() {
                n.a.a result = this.apiRepositoryProvider;
                if (result == null) {
                    result = new ViewModelProvider(1);
                    this.apiRepositoryProvider = result;
                }
                return result;
            }

            /**
             * providerId selects what get() builds; every call creates a new factory or repository
             * rather than caching it.
             */
            public final class ViewModelProvider<T> implements n.a.a<T> {
                public final int providerId;

                public ViewModelProvider(int providerIdParam) {
                    this.providerId = providerIdParam;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    int id = this.providerId;
                    switch (id) {
                        case 0:
                            // Factories get providers rather than instances; the repository and
                            // NetworkChecker are built only when those providers are called.
                            return (T) new HomeViewModelFactory(ActivityComponentImpl.this.getApiRepositoryProvider(), AppComponent.sessionManagerProvider(AppComponent.this));
                        case 1: {
                            AppComponent component = AppComponent.this;
                            Object helper = component.apiHelper;
                            // Double-checked init: a cheap instanceof test, then a lock on the
                            // marker and a second test, so only one thread builds the helper.
                            if (helper instanceof l.b.c) {
                                synchronized (helper) {
                                    Object current = component.apiHelper;
                                    if (current instanceof l.b.c) {
                                        NetworkInterceptors networkInterceptors = component.networkModule;
                                        // getApiHelper returns a fresh ApiHelperImpl on each call;
                                        // caching happens here, not inside it.
                                        ApiHelperImpl apiHelperImpl = component.getApiHelper();
                                        Objects.requireNonNull(networkInterceptors);
                                        p.o.b.g.e(apiHelperImpl, "apiHelper");
                                        l.b.a.a(component.apiHelper, apiHelperImpl);
                                        // After this write the instanceof test fails, so later
                                        // calls skip the lock and reuse this helper.
                                        component.apiHelper = apiHelperImpl;
                                        current = apiHelperImpl;
                                    }
                                    helper = current;
                                }
                            }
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
                            // Reached only for an id outside 0 to 10, which no code here creates.
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * Fragment-level component; it reuses the enclosing activity component's providers
             * instead of keeping its own.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {
                public final m_2 fragment;
                public FragmentComponentImpl(m_2 _fragment) {

                    this.fragment = _fragment;
                }


                @Override
                public Set<j.q.b0.b> a() {

                    m_2 instance = this.fragment;
                    Application applicationContext = (Application)AppComponent.this.appModule.a.getApplicationContext();
                    Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                    Map viewModelMap = ActivityComponentImpl.this.getViewModelMap();
                    // The fragment's j_3 bundle is passed as the defaults, in place of an intent's
                    // extras.
                    Bundle arguments = instance.j_3;
                    return Collections.singleton(new j.o.a.a(instance, arguments, new y(applicationContext, instance, arguments), viewModelMap));
                }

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

            public final class FragmentBuilder implements l.a.a.b.a.c {
                public m_2 fragment;

                public FragmentBuilder() {
                }


            }
        }
    }


    /**
     * The ApiService is built once and cached, but a new ApiHelperImpl wraps it on every call.
     */
    public final ApiHelperImpl getApiHelper() {
        Object service = this.apiService;
        if(service instanceof l.b.c) {
            synchronized(service) {
                Object current = this.apiService;
                if(current instanceof l.b.c) {
                    // Lock order here is apiService, then retrofit, then okHttpClient; taking
                    // these locks in another order elsewhere can deadlock.
                    current = k.d.a.a.a.p0(this.networkModule, this.getRetrofit());
                    l.b.a.a(this.apiService, current);
                    this.apiService = current;
                }
                service = current;
            }
        }
        ApiService result = (ApiService) service;
        return new ApiHelperImpl(result);
    }

    /**
     * Same double-checked pattern as getApiHelper; the HTTP client is built only here, under its
     * own lock, while the retrofit lock is held.
     */
    public final e0 getRetrofit() {
        Object result = this.retrofit;
        if(result instanceof l.b.c) {
            synchronized(result) {
                Object current = this.retrofit;
                if(current instanceof l.b.c) {
                    NetworkInterceptors networkInterceptors=networkModule;

                    Object previous = okHttpClient;
                    if(previous instanceof l.b.c) {
                        synchronized(previous) {
                            Object client = okHttpClient;
                            if(client instanceof l.b.c) {
                                client = k.d.a.a.a.q0(networkModule);
                                l.b.a.a(okHttpClient, client);
                                this.okHttpClient = client;
                            }
                            previous = client;
                        }
                    }

                    q.e0 httpClient = (q.e0) previous;
                    Objects.requireNonNull(networkModule);
                    // Built once per AppComponent, so this base URL stays fixed for the
                    // component's lifetime.
                    current = k.d.a.a.a.r0(networkInterceptors, httpClient, "https://www.portal.example/");

                    l.b.a.a(this.retrofit, current);
                    this.retrofit = current;
                }
                result = current;
            }
        }
        return (e0) result;
    }

    /**
     * Despite the name, builds and caches one NetworkChecker per AppComponent.
     */
    public final class SessionManagerProvider<T> implements n.a.a<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {

                AppComponent component = AppComponent.this;
                Object result = component.sessionManager;
                if(result instanceof l.b.c) {
                    synchronized(result) {
                        Object current = component.sessionManager;
                        if(current instanceof l.b.c) {
                            Context context = component.appModule.a;
                            // Fails with this message if appModule holds a null context.
                            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");

                            current = new NetworkChecker(context);
                            l.b.a.a(component.sessionManager, current);
                            component.sessionManager = current;
                        }
                        result = current;
                    }
                }
                // Unchecked cast; callers must treat this provider as n.a.a<NetworkChecker>.
                return (T)result;
            }

        /**
         * The id argument is ignored.
         */
        public SessionManagerProvider(int id) {

        }

    }
}
