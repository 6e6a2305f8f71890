package app.di;

import app.account.AccountController;
import app.account.OtpFragmentInjector;
import app.clarification.ClarificationDetailFragment;
import app.clarification.ClarificationViewModel;
import app.consent.ConsentController;
import app.consent.ConsentControllerFactory;
import app.hub.HubActivityPrefs;
import app.hub.HubControllerFactory;
import app.hub.LoggedInUserController;
import app.login.LoginController;
import app.login.LoginControllerFactory;
import com.norsavio.mobilx.ui.hub.HubActivity;
import com.norsavio.mobilx.ui.launcher.LauncherActivity;
import com.norsavio.mobilx.ui.onboarding.OnBoardingActivity;
import com.norsavio.mobilx.ui.onboarding.TabOnBoardingFragment;
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity;
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationFragment;
import com.norsavio.mobilx.ui.user.login.LoginFragment;
import com.norsavio.mobilx.ui.user.register.RegisterFragment;
import launcher.LauncherViewModel;
import onboarding.OnBoardingViewModel;
import onboarding.TabOnBoardingViewModel;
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
        map.put(OnBoardingViewModel.class, () -> new OnBoardingViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(TabOnBoardingViewModel.class, () -> new TabOnBoardingViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(LauncherViewModel.class, () -> new LauncherViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(LoggedInUserController.class, viewModel(HubControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(LoginController.class, viewModel(LoginControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(ConsentController.class, viewModel(ConsentControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(AccountController.class, () -> new AccountController(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(ClarificationViewModel.class, () -> new ClarificationViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        // vlist
        map.put(he.VehicleListViewModel.class, () -> new he.VehicleListViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(archive.vehicle.ArchiveController.class, viewModel(archive.vehicle.ArchiveControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.vehicle2.ArchivedVehiclesController.class, viewModel(app.vehicle2.ArchivedVehiclesControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.vehicle.service.VehicleFleetRepository.class, viewModel(app.vehicle.service.VehicleFleetRepositoryFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(controller.VehicleController.class, viewModel(controller.VehicleControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(vehicle.VehicleController.class, viewModel(vehicle.VehicleControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(vehicle2.VehicleController.class, viewModel(vehicle2.VehicleControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(platedetail.PlateDetailUsersViewModel.class, () -> new platedetail.PlateDetailUsersViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(app.vehicle.ui.VehicleController.class, viewModel(app.vehicle.ui.VehicleControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        return map;
    }

    /**
     * One entry per activity and fragment of the build: the base fields, then the screen's own.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(SplashActivity.class, injector(instance -> SplashActivityInjector.injectPreferences((SplashActivity) instance, sharedPreferencesProvider.get())));
        map.put(OnBoardingActivity.class, injector(instance -> { }));
        map.put(TabOnBoardingFragment.class, injector(instance -> { }));
        map.put(LauncherActivity.class, injector(instance -> { }));
        map.put(HubActivity.class, injector(instance -> HubActivityPrefs.setPreferences((HubActivity) instance, sharedPreferencesProvider.get())));
        map.put(LoginFragment.class, injector(instance -> { }));
        map.put(RegisterFragment.class, injector(instance -> { }));
        map.put(OtpVerificationActivity.class, injector(instance -> { }));
        map.put(OtpVerificationFragment.class, injector(instance -> OtpFragmentInjector.injectPreferences((OtpVerificationFragment) instance, sharedPreferencesProvider.get())));
        map.put(ClarificationDetailFragment.class, injector(instance -> { }));
        // vlist
        map.put(com.norsavio.mobilx.ui.vehicle.list.VehicleListFragment.class, injector(instance -> { }));
        map.put(com.norsavio.mobilx.ui.vehicle.list.status.VehicleListStatusFragment.class, injector(instance -> archive.vehicle.VehicleListStatusFragmentInjector.injectPrefs((com.norsavio.mobilx.ui.vehicle.list.status.VehicleListStatusFragment) instance, sharedPreferencesProvider.get())));
        map.put(com.norsavio.mobilx.ui.vehicle.list.archived.VehicleListArchivedActivity.class, injector(instance -> app.vehicle2.VehicleListArchivedActivityMembersInjector.injectPreferences((com.norsavio.mobilx.ui.vehicle.list.archived.VehicleListArchivedActivity) instance, sharedPreferencesProvider.get())));
        map.put(com.norsavio.mobilx.ui.vehicle.dashboard.VehicleDashboardActivity.class, injector(instance -> app.vehicle.service.VehicleDashboardInjector.injectPreferences((com.norsavio.mobilx.ui.vehicle.dashboard.VehicleDashboardActivity) instance, sharedPreferencesProvider.get())));
        map.put(com.norsavio.mobilx.ui.vehicle.detail.VehicleDetailActivity.class, injector(instance -> vehicle.VehicleDetailPrefsInjector.injectPreferences((com.norsavio.mobilx.ui.vehicle.detail.VehicleDetailActivity) instance, sharedPreferencesProvider.get())));
        map.put(com.norsavio.mobilx.ui.dashboard.driver.vehicleedit.VehicleEditActivity.class, injector(instance -> { }));
        map.put(com.norsavio.mobilx.ui.dashboard.driver.confirmlist.DriverConfirmListActivity.class, injector(instance -> { }));
        map.put(com.norsavio.mobilx.ui.platedetailusers.PlateDetailUsersActivity.class, injector(instance -> { }));
        map.put(app.vehicle.ui.VehicleDashboardFragment.class, injector(instance -> { }));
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
