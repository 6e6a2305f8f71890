package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.contracts.ApiProvider;
import app.di.contracts.AppApiFactory;
import app.di.contracts.ApplicationContextFactory;
import app.di.contracts.ClientFactory;
import app.di.contracts.ContextModule;
import app.di.contracts.LiteApiFactory;
import app.di.contracts.MainControllerFactory;
import app.di.contracts.MainControllerModule;
import app.di.contracts.MasterPassServicesFactory;
import app.di.contracts.PaymentConfigFactory;
import app.di.contracts.PaymentServiceFactory;
import app.di.contracts.ResourceStringFactory;
import app.di.contracts.ServicesModule;
import app.di.contracts.SharedPreferencesFactory;
import app.di.contracts.UtilsFactory;
import app.settings.SettingsController;
import app.settings.SettingsControllerFactory;
import app.settings.SplashActivityInjector;
import app.ui.NotificationRepository;

import api.ApiService;

import cardtek.masterpass.MasterPassServices;

import com.norsavio.mobilx.App;
import com.norsavio.mobilx.ui.splash.SplashActivity;
import com.norsavio.mobilx.utils.MasterPassManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import factories.Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import ui.base.BaseActivity;
import ui.base.BaseBottomSheetFragment;
import ui.base.BaseFragment;

/**
 * The application's object graph, written by hand in the style of a generated component (no
 * annotation processing runs here): it wires the existing factories and modules of
 * app.di.contracts into providers, keeps one instance of the network clients, the prefs-backed
 * services and the MasterPass services per process, and hands App a DispatchingAndroidInjector
 * that knows every activity and fragment of the build.
 */
public final class DaggerAppComponent {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<String> controllerNameProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<MasterPassServices> masterPassServicesProvider;
    private final Provider<MasterPassManager> masterPassManagerProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private DaggerAppComponent(Application application) {
        ApiProvider apiProvider = new ApiProvider();
        ContextModule contextModule = new ContextModule();
        ServicesModule servicesModule = new ServicesModule();
        this.contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(contextModule, InstanceFactory.create(application)));
        this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(contextModule, contextProvider));
        this.controllerNameProvider = ResourceStringFactory.create(apiProvider, contextProvider);
        Provider<Interceptor> interceptorProvider = DoubleCheck.provider(PaymentConfigFactory.create(apiProvider, contextProvider, sharedPreferencesProvider, controllerNameProvider));
        Provider<HttpLoggingInterceptor> loggingProvider = DoubleCheck.provider(ClientFactory.create(apiProvider));
        // The authenticator renews tokens through a client of its own, without itself.
        Provider<ApiService> plainApiProvider = DoubleCheck.provider(AppApiFactory.create(apiProvider, loggingProvider, interceptorProvider));
        Provider<Authenticator> authenticatorProvider = DoubleCheck.provider(PaymentServiceFactory.create(apiProvider, contextProvider, plainApiProvider));
        this.apiServiceProvider = DoubleCheck.provider(LiteApiFactory.create(apiProvider, contextProvider, interceptorProvider, loggingProvider, authenticatorProvider));
        this.notificationRepositoryProvider = DoubleCheck.provider(MainControllerFactory.create(new MainControllerModule(), contextProvider, apiServiceProvider, sharedPreferencesProvider));
        this.masterPassServicesProvider = DoubleCheck.provider(() -> MasterPassServicesFactory.provideMasterPassServices(servicesModule, contextProvider.get(), sharedPreferencesProvider.get()));
        this.masterPassManagerProvider = () -> UtilsFactory.provideUtils(servicesModule, contextProvider.get(), apiServiceProvider.get(), masterPassServicesProvider.get(), sharedPreferencesProvider.get());
        this.viewModelFactoryProvider = DoubleCheck.provider(() -> new Factory(viewModelProviders()));
        this.dispatchingAndroidInjectorProvider = DoubleCheck.provider(() -> DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(App app) {
        app.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
    }

    /**
     * One entry per view model class that a screen of the build asks for, keyed by the class the
     * screen names.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put(SettingsController.class, viewModel(SettingsControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        // gas
        map.put(app.presenter.DashboardPresenter.class, () -> new app.presenter.DashboardPresenter(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(fuel.FuelSalesController.class, viewModel(fuel.FuelSalesControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(transaction.TransactionController.class, viewModel(transaction.TransactionControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(viewmodel.GasVehicleListViewModel.class, () -> new viewmodel.GasVehicleListViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(stations.StationListController.class, viewModel(stations.StationListControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(stations.SimpleStationController.class, viewModel(stations.SimpleStationControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(neareststation.NearestStationViewModel.class, () -> new neareststation.NearestStationViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(stationlist.NearestStationListViewModel.class, () -> new stationlist.NearestStationListViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(mapviewmodel.NearestStationMapViewModel.class, () -> new mapviewmodel.NearestStationMapViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(filter.sheet.SearchController.class, viewModel(filter.sheet.SearchControllerProvider.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        return map;
    }

    /**
     * One entry per activity and fragment of the build: the base fields, then the screen's own.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(SplashActivity.class, injector(instance -> SplashActivityInjector.injectPreferences((SplashActivity) instance, sharedPreferencesProvider.get())));
        // gas
        map.put(com.norsavio.mobilx.ui.dashboard.driver.DashboardFragment.class, injector(instance -> ((com.norsavio.mobilx.ui.dashboard.driver.DashboardFragment) instance).sharedPreferences = sharedPreferencesProvider.get()));
        map.put(com.norsavio.mobilx.ui.gas.GasFragment.class, injector(instance -> fuel.GasFragmentInjector.injectPreferences((com.norsavio.mobilx.ui.gas.GasFragment) instance, sharedPreferencesProvider.get())));
        map.put(com.norsavio.mobilx.ui.gas.filling.GasFillingFragment.class, injector(instance -> { }));
        map.put(com.norsavio.mobilx.ui.gas.vehicles.GasVehicleListFragment.class, injector(instance -> ((com.norsavio.mobilx.ui.gas.vehicles.GasVehicleListFragment) instance).prefs = sharedPreferencesProvider.get()));
        map.put(com.norsavio.mobilx.ui.stationselection.StationSearchActivity.class, injector(instance -> { }));
        map.put(com.norsavio.mobilx.ui.stationselection.SearchOnListFragment.class, injector(instance -> { }));
        map.put(com.norsavio.mobilx.ui.stationselection.SearchOnMapFragment.class, injector(instance -> stations.SearchOnMapPrefsInjector.injectPrefs((com.norsavio.mobilx.ui.stationselection.SearchOnMapFragment) instance, sharedPreferencesProvider.get())));
        map.put(com.norsavio.mobilx.ui.neareststation.NearestStationActivity.class, injector(instance -> { }));
        map.put(com.norsavio.mobilx.ui.neareststation.list.NearestStationListFragment.class, injector(instance -> { }));
        map.put(com.norsavio.mobilx.ui.neareststation.map.NearestStationMapFragment.class, injector(instance -> { }));
        map.put(itemlist.ItemListFragment.class, injector(instance -> { }));
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Provider<ViewModel> viewModel(Provider<? extends ViewModel> provider) {
        return (Provider<ViewModel>) provider;
    }

    private Provider<AndroidInjector.Factory<?>> injector(AndroidInjector<Object> screenFields) {
        AndroidInjector.Factory<Object> factory = instance -> target -> {
            if (target instanceof BaseActivity) {
                ((BaseActivity<?, ?>) target).viewModelFactory = viewModelFactoryProvider.get();
                ((BaseActivity<?, ?>) target).dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
            } else if (target instanceof BaseFragment) {
                ((BaseFragment<?, ?>) target).viewModelFactory = viewModelFactoryProvider.get();
            } else if (target instanceof BaseBottomSheetFragment) {
                ((BaseBottomSheetFragment<?, ?>) target).viewModelFactory = viewModelFactoryProvider.get();
            }
            screenFields.inject(target);
        };
        return () -> factory;
    }

    public static final class Builder {
        private Application application;

        private Builder() {
        }

        public Builder component(Application application) {
            this.application = application;
            return this;
        }

        public DaggerAppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(application);
        }
    }
}
