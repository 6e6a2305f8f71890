/*
 * Builds every shared dependency as a chain of providers in the constructor: the application
 * context, preferences, a plain and an authenticated API client, the notification repository and
 * the payment services. inject(App) hands out the DispatchingAndroidInjector. That injector looks
 * up a screen's class in injectorFactories, fills the base view model factory (and, for
 * activities, the dispatching injector) and then the screen's own fields. The view model factory
 * is built from viewModelProviders, one provider per view model class. Call
 * builder().component(app).build(), then inject(app), before any screen is injected.
 */
package app.di;

import app.company.CompanyController;
import app.company.CompanyRegisterControllerFactory;
import app.company.CompanyRegisterMembersInjector;
import app.company2.CompanyPresenter;
import app.company2.CompanyPresenterFactory;
import app.company2.CompanyUpdateInjector;
import app.deleteaccount.DeleteAccountViewModel;
import app.faq.FaqPresenter;
import app.faq.FaqPresenterFactory;
import app.profile.ProfileControllerFactory;
import app.profile.ProfileFragmentInjector;
import app.profile.UserProfileController;
import com.norsavio.mobilx.ui.apppermissions.AppPermissionsActivity;
import com.norsavio.mobilx.ui.changephoneno.ChangePhoneNumberActivity;
import com.norsavio.mobilx.ui.clarification.ClarificationListActivity;
import com.norsavio.mobilx.ui.company.register.CompanyRegisterFragment;
import com.norsavio.mobilx.ui.company.register.tab.CompanyRegisterTabActivity;
import com.norsavio.mobilx.ui.company.selection.CompanySelectionFragment;
import com.norsavio.mobilx.ui.company.update.CompanyUpdateActivity;
import com.norsavio.mobilx.ui.contactus.ContactUsActivity;
import com.norsavio.mobilx.ui.deleteaccount.DeleteAccountActivity;
import com.norsavio.mobilx.ui.faq.FAQActivity;
import com.norsavio.mobilx.ui.plate.selection.PlateSelectionFragment;
import com.norsavio.mobilx.ui.profile.ProfileActivity;
import com.norsavio.mobilx.ui.profile.ProfileFragment;
import com.norsavio.mobilx.ui.profile.menu.ProfileMenuFragment;
import contactus.ContactUsActivityInjector;
import contactus.ContactUsController;
import contactus.ContactUsControllerFactory;
import permissions.PermissionConsentController;
import permissions.PermissionControllerFactory;
import permissions.PreferencesBinder;
import plate.PlateSelectionController;
import plate.PlateSelectionControllerFactory;
import plate.PlateSelectionInjector;
import presenters.ChangePhonePresenter;
import profile.ProfileMenuController;
import ui.companies.CompaniesBottomFragment;
import viewmodel.CompanyRegisterTabViewModel;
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

import app.invoice.InvoiceControllerProvider;
import app.invoice.PeriodInvoiceListInjector;
import app.invoice2.InvoiceControllerFactory;
import app.invoice2.InvoiceTransactionFragment;
import app.notification.injection.NotificationActivityMembersInjector;
import app.notification.injection.NotificationControllerFactory;
import app.pridemex.ControllerFactory;
import app.pridemex.PrefsInjector;
import app.pridemex.PrideMexFragment;
import calrinia.ReportListPreferences;
import calrinia.VehicleUserLimitControllerProvider;
import com.norsavio.mobilx.ui.invoice.InvoiceListActivity;
import com.norsavio.mobilx.ui.notification.NotificationActivity;
import com.norsavio.mobilx.ui.periodinvoices.PeriodInvoiceListActivity;
import com.norsavio.mobilx.ui.transaction.TransactionListFragment;
import com.norsavio.mobilx.ui.transaction.historyreportlist.TransactionHistoryReportListActivity;
import com.norsavio.mobilx.ui.transaction.tab.TransactionTabActivity;
import transaction2.TransactionHistoryController_Factory;
import transaction2.TransactionListFragmentInjector;
import transactiontab.TransactionTabViewModel;
import viewmodel.InvoiceListPresenter;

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
    /**
     * Wrapped in DoubleCheck, so the first get creates the context and later gets return that same
     * object. Every provider below that needs a context goes through this one.
     */
    private final Provider<Context> contextProvider;
    /**
     * Memoized, so every screen and view model that takes preferences gets this one instance.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Not wrapped in DoubleCheck, so every get calls the ResourceStringFactory provider again. It
     * is the third constructor argument of each view model registered below.
     */
    private final Provider<String> controllerNameProvider;
    /**
     * The authenticated API client. The plain client used inside the authenticator exists only as
     * a local provider in the constructor.
     */
    private final Provider<ApiService> apiServiceProvider;
    /**
     * One instance for the whole component, shared by MainActivity and NotificationActivity, so
     * both screens hold the same repository.
     */
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    /**
     * One instance per component, created on the first get from the context and preferences.
     */
    private final Provider<MasterPassServices> masterPassServicesProvider;
    /**
     * Not memoized: each get builds a new MasterPassManager, while all of them share the one
     * masterPassServicesProvider instance, the API client and the preferences. Screens injected
     * separately therefore hold different managers.
     */
    private final Provider<MasterPassManager> masterPassManagerProvider;
    /**
     * Memoized, so every screen receives the same factory, and viewModelProviders runs only once,
     * on the first get.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    /**
     * Memoized as well; App and every BaseActivity receive this same injector.
     */
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Assignment order matters twice over. A lambda below may read a final field only if that
     * field is assigned earlier in this constructor, or the class does not compile. Each factory
     * also receives the providers it depends on, so those must already exist.
     */
    private DaggerAppComponent(Application application) {
        // These module objects are locals; the factories and lambdas below keep references to the
        // ones they need.
        ApiProvider apiProvider = new ApiProvider();
        ContextModule contextModule = new ContextModule();
        ServicesModule servicesModule = new ServicesModule();
        // The Application from the builder is the root of the graph; ApplicationContextFactory
        // turns it into the Context every other provider uses.
        this.contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(contextModule, InstanceFactory.create(application)));
        // Built from the context provider, so the first preferences get also triggers the first
        // context get if it has not happened yet.
        this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(contextModule, contextProvider));
        this.controllerNameProvider = ResourceStringFactory.create(apiProvider, contextProvider);
        // One interceptor instance feeds both the plain client and the authenticated one, and it
        // is built from the context, preferences and controller name providers.
        Provider<Interceptor> interceptorProvider = DoubleCheck.provider(PaymentConfigFactory.create(apiProvider, contextProvider, sharedPreferencesProvider, controllerNameProvider));
        Provider<HttpLoggingInterceptor> loggingProvider = DoubleCheck.provider(ClientFactory.create(apiProvider));
        // The authenticator renews tokens through a client of its own, without itself.
        Provider<ApiService> plainApiProvider = DoubleCheck.provider(AppApiFactory.create(apiProvider, loggingProvider, interceptorProvider));
        // The authenticator must exist before the authenticated client, and it is given
        // plainApiProvider because apiServiceProvider is assigned only on the next line.
        Provider<Authenticator> authenticatorProvider = DoubleCheck.provider(PaymentServiceFactory.create(apiProvider, contextProvider, plainApiProvider));
        // The client handed to every view model and to the notification repository. It uses the
        // same interceptor and logger as the plain client, plus the authenticator.
        this.apiServiceProvider = DoubleCheck.provider(LiteApiFactory.create(apiProvider, contextProvider, interceptorProvider, loggingProvider, authenticatorProvider));
        // Needs the authenticated client, so it must come after apiServiceProvider.
        this.notificationRepositoryProvider = DoubleCheck.provider(MainControllerFactory.create(new MainControllerModule(), contextProvider, apiServiceProvider, sharedPreferencesProvider));
        // The module method is called directly inside a lambda, and DoubleCheck around it makes
        // the first get build the services from context and preferences while later gets reuse
        // them.
        this.masterPassServicesProvider = DoubleCheck.provider(() -> MasterPassServicesFactory.provideMasterPassServices(servicesModule, contextProvider.get(), sharedPreferencesProvider.get()));
        this.masterPassManagerProvider = () -> UtilsFactory.provideUtils(servicesModule, contextProvider.get(), apiServiceProvider.get(), masterPassServicesProvider.get(), sharedPreferencesProvider.get());
        // The lambda delays building the view model map until the first get, when every provider
        // it captures is already assigned.
        this.viewModelFactoryProvider = DoubleCheck.provider(() -> new Factory(viewModelProviders()));
        // The second map, for string-keyed factories, is empty, so lookup relies on the class keys
        // alone. Injector entries read dispatchingAndroidInjectorProvider only when a screen is
        // injected, after this first get has returned, so the loop between the two never runs
        // during construction.
        this.dispatchingAndroidInjectorProvider = DoubleCheck.provider(() -> DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap()));
    }

    /**
     * The builder is the only way to create a component, because the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Must run before App uses its dispatchingAndroidInjector. A second call assigns the same
     * memoized instance again.
     */
    public void inject(App app) {
        app.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
    }

    /**
     * One entry per view model class that a screen of the build asks for, keyed by the class the
     * screen names.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // Insertion order has no effect on lookup. A second put for the same class would silently
        // replace the first provider, so each key must appear once.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // Entries that come from an existing factory's create go through viewModel to fit the
        // map's value type. Entries written as lambdas construct a new view model on each get,
        // reading the API client, preferences and controller name at that moment.
        map.put(SettingsController.class, viewModel(SettingsControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        // Built directly through its constructor, so a new OnBoardingViewModel comes back on every
        // get.
        map.put(OnBoardingViewModel.class, () -> new OnBoardingViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(TabOnBoardingViewModel.class, () -> new TabOnBoardingViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(LauncherViewModel.class, () -> new LauncherViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(LoggedInUserController.class, viewModel(HubControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(LoginController.class, viewModel(LoginControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(ConsentController.class, viewModel(ConsentControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(AccountController.class, () -> new AccountController(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(ClarificationViewModel.class, () -> new ClarificationViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        // payment
        map.put(payment.CardPhoneController.class, viewModel(payment.CardPhoneControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.creditcards.CreditCardController.class, viewModel(app.creditcards.CreditCardControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        // Several keys share a simple name, such as ConsentController here and in app.consent and
        // consent. They are different classes, so each needs its own entry written with its
        // package.
        map.put(consent2.ConsentController.class, viewModel(consent2.ConsentControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.payment.card.CreditCardCollectionController.class, viewModel(app.payment.card.CreditCardControllerProvider.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.payment.PaymentDataController.class, viewModel(app.payment.PaymentDataControllerFactory.newInstance(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        // Two separate OTP view models, in masterpassotp and otp, are registered. Each is
        // constructed directly and receives the same three shared dependencies.
        map.put(masterpassotp.OtpVerificationMasterPassController.class, () -> new masterpassotp.OtpVerificationMasterPassController(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(otp.OtpVerificationMasterPassViewModel.class, () -> new otp.OtpVerificationMasterPassViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        // vreg
        map.put(viewmodel.VehicleRegisterViewModel.class, () -> new viewmodel.VehicleRegisterViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(app.vehicle.VehiclePresenter.class, viewModel(app.vehicle.VehiclePresenterFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(viewmodel.SummaryViewModel.class, () -> new viewmodel.SummaryViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(app.payment2.PurchaseController.class, viewModel(app.payment2.VehicleControllerProvider.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.payment2.VehicleUserController.class, viewModel(app.payment2.VehicleUserControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.payment2.VehicleUsersController.class, viewModel(app.payment2.VehicleUsersControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        // vlist
        map.put(he.VehicleListViewModel.class, () -> new he.VehicleListViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(archive.vehicle.ArchiveController.class, viewModel(archive.vehicle.ArchiveControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.vehicle2.ArchivedVehiclesController.class, viewModel(app.vehicle2.ArchivedVehiclesControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.vehicle.service.VehicleFleetRepository.class, viewModel(app.vehicle.service.VehicleFleetRepositoryFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(controller.VehicleController.class, viewModel(controller.VehicleControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        // controller, vehicle, vehicle2 and app.vehicle.ui each define a VehicleController; the
        // package-qualified keys keep the four apart.
        map.put(vehicle.VehicleController.class, viewModel(vehicle.VehicleControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(vehicle2.VehicleController.class, viewModel(vehicle2.VehicleControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(platedetail.PlateDetailUsersViewModel.class, () -> new platedetail.PlateDetailUsersViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(app.vehicle.ui.VehicleController.class, viewModel(app.vehicle.ui.VehicleControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        // profile
        map.put(ProfileMenuController.class, () -> new ProfileMenuController(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(UserProfileController.class, viewModel(ProfileControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(CompanyController.class, viewModel(CompanyRegisterControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(CompanyRegisterTabViewModel.class, () -> new CompanyRegisterTabViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(CompanyPresenter.class, viewModel(CompanyPresenterFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(viewmodel.CompanySelectionViewModel.class, () -> new viewmodel.CompanySelectionViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        // viewmodel and ui.companies each define a CompanySelectionViewModel, so both are
        // registered separately.
        map.put(ui.companies.CompanySelectionViewModel.class, () -> new ui.companies.CompanySelectionViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(PlateSelectionController.class, viewModel(PlateSelectionControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(ContactUsController.class, viewModel(ContactUsControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(consent.ConsentController.class, viewModel(consent.ConsentControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(PermissionConsentController.class, viewModel(PermissionControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(ChangePhonePresenter.class, () -> new ChangePhonePresenter(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(DeleteAccountViewModel.class, () -> new DeleteAccountViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(FaqPresenter.class, viewModel(FaqPresenterFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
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
        // invoice
        map.put(app.notification.injection.NotificationController.class, viewModel(NotificationControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(InvoiceListPresenter.class, () -> new InvoiceListPresenter(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        map.put(app.invoice.InvoiceController.class, viewModel(InvoiceControllerProvider.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.invoice2.InvoiceController.class, viewModel(InvoiceControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(app.pridemex.TransactionHistoryController.class, viewModel(ControllerFactory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(transaction2.TransactionHistoryController.class, viewModel(TransactionHistoryController_Factory.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(calrinia.VehicleUserLimitController.class, viewModel(VehicleUserLimitControllerProvider.create(apiServiceProvider, sharedPreferencesProvider, controllerNameProvider)));
        map.put(TransactionTabViewModel.class, () -> new TransactionTabViewModel(apiServiceProvider.get(), sharedPreferencesProvider.get(), controllerNameProvider.get()));
        // Returns a new map on each call. Only the memoized viewModelFactoryProvider calls it, so
        // the map is built once.
        return map;
    }

    /**
     * One entry per activity and fragment of the build: the base fields, then the screen's own.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // DispatchingAndroidInjector matches the screen's exact runtime class, not its
        // superclasses. Every concrete activity or fragment that is injected therefore needs its
        // own key, even when it has no fields of its own.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        // Each screen-field lambda casts to its own key's class. The cast holds because the
        // injector is chosen only for that exact class.
        map.put(SplashActivity.class, injector(instance -> SplashActivityInjector.injectPreferences((SplashActivity) instance, sharedPreferencesProvider.get())));
        // An empty lambda still matters: it gives the screen an entry, so injector fills the base
        // fields and injection does not fail for lack of a binding.
        map.put(OnBoardingActivity.class, injector(instance -> { }));
        map.put(TabOnBoardingFragment.class, injector(instance -> { }));
        map.put(LauncherActivity.class, injector(instance -> { }));
        map.put(HubActivity.class, injector(instance -> HubActivityPrefs.setPreferences((HubActivity) instance, sharedPreferencesProvider.get())));
        map.put(LoginFragment.class, injector(instance -> { }));
        map.put(RegisterFragment.class, injector(instance -> { }));
        map.put(OtpVerificationActivity.class, injector(instance -> { }));
        map.put(OtpVerificationFragment.class, injector(instance -> OtpFragmentInjector.injectPreferences((OtpVerificationFragment) instance, sharedPreferencesProvider.get())));
        map.put(ClarificationDetailFragment.class, injector(instance -> { }));
        // The two setters run in this order, after the base fields. Both values come from memoized
        // providers, so every MainActivity gets the same preferences and the same repository.
        map.put(com.norsavio.mobilx.ui.main.MainActivity.class, injector(instance -> {
            app.payment.ActivityFieldSetters.setPreferences((com.norsavio.mobilx.ui.main.MainActivity) instance, sharedPreferencesProvider.get());
            app.payment.ActivityFieldSetters.setSession((com.norsavio.mobilx.ui.main.MainActivity) instance, notificationRepositoryProvider.get());
        }));
        // payment
        map.put(com.norsavio.mobilx.ui.payment.phone.PaymentCompanyPhoneActivity.class, injector(instance -> payment.PaymentCompanyPhoneInjector.injectPreferences((com.norsavio.mobilx.ui.payment.phone.PaymentCompanyPhoneActivity) instance, sharedPreferencesProvider.get())));
        // Assigned directly from this package to another class, so masterPassHandler must stay
        // public; renaming or hiding it breaks this line.
        map.put(com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity.class, injector(instance -> ((com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity) instance).masterPassHandler = masterPassManagerProvider.get()));
        // Gets its own MasterPassManager from the unmemoized provider, separate from the one
        // PaymentSelectionActivity holds.
        map.put(com.norsavio.mobilx.ui.payment.selection.list.PaymentSelectionListFragment.class, injector(instance -> {
            app.creditcards.PaymentSelectionInjector.injectUtils((com.norsavio.mobilx.ui.payment.selection.list.PaymentSelectionListFragment) instance, masterPassManagerProvider.get());
            app.creditcards.PaymentSelectionInjector.injectPreferences((com.norsavio.mobilx.ui.payment.selection.list.PaymentSelectionListFragment) instance, sharedPreferencesProvider.get());
        }));
        map.put(com.norsavio.mobilx.ui.payment.phone.PaymentAccountLinkFragment.class, injector(instance -> {
            payment.PaymentAccountLinkInjector.injectUtils((com.norsavio.mobilx.ui.payment.phone.PaymentAccountLinkFragment) instance, masterPassManagerProvider.get());
            payment.PaymentAccountLinkInjector.injectPreferences((com.norsavio.mobilx.ui.payment.phone.PaymentAccountLinkFragment) instance, sharedPreferencesProvider.get());
        }));
        map.put(com.norsavio.mobilx.ui.payment.register.PaymentRegisterActivity.class, injector(instance -> consent2.RegisterActivityBinder.setCallback((com.norsavio.mobilx.ui.payment.register.PaymentRegisterActivity) instance, masterPassManagerProvider.get())));
        // The manager is set first, then the preferences, both through static helpers that take
        // the activity.
        map.put(com.norsavio.mobilx.ui.payment.orderamount.OrderAmountActivity.class, injector(instance -> {
            app.payment.card.OrderAmountInjector.setSession((com.norsavio.mobilx.ui.payment.orderamount.OrderAmountActivity) instance, masterPassManagerProvider.get());
            app.payment.card.OrderAmountInjector.setPreferences((com.norsavio.mobilx.ui.payment.orderamount.OrderAmountActivity) instance, sharedPreferencesProvider.get());
        }));
        map.put(com.norsavio.mobilx.ui.otpverification.masterpass.OtpVerificationMasterPassActivity.class, injector(instance -> { }));
        // Receives preferences and a new manager through two direct field writes, so both fields
        // must be reachable from this package.
        map.put(com.norsavio.mobilx.ui.otpverification.masterpass.OtpVerificationMasterPassFragment.class, injector(instance -> {
            ((com.norsavio.mobilx.ui.otpverification.masterpass.OtpVerificationMasterPassFragment) instance).prefs = sharedPreferencesProvider.get();
            ((com.norsavio.mobilx.ui.otpverification.masterpass.OtpVerificationMasterPassFragment) instance).masterPassHandler = masterPassManagerProvider.get();
        }));
        // profile
        map.put(ProfileActivity.class, injector(instance -> { }));
        // Preferences come first, then a new manager, both through ProfileFragmentInjector.
        map.put(ProfileFragment.class, injector(instance -> {
            ProfileFragmentInjector.setPrefs((ProfileFragment) instance, sharedPreferencesProvider.get());
            ProfileFragmentInjector.setUtils((ProfileFragment) instance, masterPassManagerProvider.get());
        }));
        map.put(ProfileMenuFragment.class, injector(instance -> ((ProfileMenuFragment) instance).setPrefs(sharedPreferencesProvider.get())));
        map.put(CompanyRegisterTabActivity.class, injector(instance -> { }));
        map.put(CompanyRegisterFragment.class, injector(instance -> CompanyRegisterMembersInjector.injectPreferences((CompanyRegisterFragment) instance, sharedPreferencesProvider.get())));
        map.put(CompanyUpdateActivity.class, injector(instance -> CompanyUpdateInjector.injectPreferences((CompanyUpdateActivity) instance, sharedPreferencesProvider.get())));
        map.put(CompanySelectionFragment.class, injector(instance -> { }));
        map.put(PlateSelectionFragment.class, injector(instance -> PlateSelectionInjector.injectPrefs((PlateSelectionFragment) instance, sharedPreferencesProvider.get())));
        map.put(CompaniesBottomFragment.class, injector(instance -> { }));
        map.put(ContactUsActivity.class, injector(instance -> ContactUsActivityInjector.injectPreferences((ContactUsActivity) instance, sharedPreferencesProvider.get())));
        map.put(ClarificationListActivity.class, injector(instance -> { }));
        map.put(AppPermissionsActivity.class, injector(instance -> PreferencesBinder.bindPreferences((AppPermissionsActivity) instance, sharedPreferencesProvider.get())));
        map.put(ChangePhoneNumberActivity.class, injector(instance -> ((ChangePhoneNumberActivity) instance).preferences = sharedPreferencesProvider.get()));
        map.put(DeleteAccountActivity.class, injector(instance -> ((DeleteAccountActivity) instance).prefs = sharedPreferencesProvider.get()));
        map.put(FAQActivity.class, injector(instance -> { }));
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
        // invoice
        map.put(NotificationActivity.class, injector(instance -> NotificationActivityMembersInjector.injectModel((NotificationActivity) instance, notificationRepositoryProvider.get())));
        map.put(InvoiceListActivity.class, injector(instance -> ((InvoiceListActivity) instance).prefs = sharedPreferencesProvider.get()));
        map.put(PeriodInvoiceListActivity.class, injector(instance -> PeriodInvoiceListInjector.injectPreferences((PeriodInvoiceListActivity) instance, sharedPreferencesProvider.get())));
        map.put(InvoiceTransactionFragment.class, injector(instance -> { }));
        map.put(PrideMexFragment.class, injector(instance -> PrefsInjector.injectPreferences((PrideMexFragment) instance, sharedPreferencesProvider.get())));
        map.put(TransactionListFragment.class, injector(instance -> TransactionListFragmentInjector.injectPreferences((TransactionListFragment) instance, sharedPreferencesProvider.get())));
        map.put(TransactionHistoryReportListActivity.class, injector(instance -> ReportListPreferences.setPreferences((TransactionHistoryReportListActivity) instance, sharedPreferencesProvider.get())));
        map.put(TransactionTabActivity.class, injector(instance -> { }));
        // vreg
        map.put(com.norsavio.mobilx.ui.vehicle.register.VehicleRegisterActivity.class, injector(instance -> ((com.norsavio.mobilx.ui.vehicle.register.VehicleRegisterActivity) instance).prefs = sharedPreferencesProvider.get()));
        map.put(com.norsavio.mobilx.ui.vehicle.register.info.VehicleInfoFragment.class, injector(instance -> app.vehicle.VehicleInfoInjector.injectPreferences((com.norsavio.mobilx.ui.vehicle.register.info.VehicleInfoFragment) instance, sharedPreferencesProvider.get())));
        map.put(com.norsavio.mobilx.ui.vehicle.register.summary.VehicleRegisterSummaryFragment.class, injector(instance -> ((com.norsavio.mobilx.ui.vehicle.register.summary.VehicleRegisterSummaryFragment) instance).prefs = sharedPreferencesProvider.get()));
        map.put(com.norsavio.mobilx.ui.vehicle.register.user.UserListActivity.class, injector(instance -> app.payment2.UserListInjector.setPreferences((com.norsavio.mobilx.ui.vehicle.register.user.UserListActivity) instance, sharedPreferencesProvider.get())));
        map.put(com.norsavio.mobilx.ui.vehicle.register.user.UserListFragment.class, injector(instance -> { }));
        map.put(com.norsavio.mobilx.ui.vehicle.register.user.VehicleRegisterUserActivity.class, injector(instance -> app.payment2.VehicleRegisterUserActivityInjector.injectPreferences((com.norsavio.mobilx.ui.vehicle.register.user.VehicleRegisterUserActivity) instance, sharedPreferencesProvider.get())));
        // Shared by the three user fragments below. It casts to VehicleUserBaseFragment, so only
        // subclasses of that class may be registered with it, or injection throws
        // ClassCastException.
        AndroidInjector<Object> vehicleUserFields = instance -> {
            app.payment2.VehicleUserBaseFragmentInjector.injectUtils((com.norsavio.mobilx.ui.vehicle.register.user.VehicleUserBaseFragment) instance, masterPassManagerProvider.get());
            app.payment2.VehicleUserBaseFragmentInjector.injectPreferences((com.norsavio.mobilx.ui.vehicle.register.user.VehicleUserBaseFragment) instance, sharedPreferencesProvider.get());
        };
        // Three keys, one lambda: each of these fragments gets a new manager first and then the
        // shared preferences.
        map.put(com.norsavio.mobilx.ui.vehicle.register.user.VehicleRegisterUserFragment.class, injector(vehicleUserFields));
        map.put(com.norsavio.mobilx.ui.vehicle.register.user.VehicleExtraUserFragment.class, injector(vehicleUserFields));
        map.put(com.norsavio.mobilx.ui.vehicle.register.user.VehicleUpdateUserFragment.class, injector(vehicleUserFields));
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
        // A screen missing from this map cannot be injected through DispatchingAndroidInjector,
        // which throws IllegalArgumentException naming the class.
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Provider<ViewModel> viewModel(Provider<? extends ViewModel> provider) {
        // A Provider only hands values out, so relabelling Provider<? extends ViewModel> as
        // Provider<ViewModel> changes the static type only; each get still returns the subclass
        // the factory builds.
        return (Provider<ViewModel>) provider;
    }

    /**
     * Wraps a screen's field setter with the base-class fields common to all screens, and returns
     * a provider of the resulting factory.
     */
    private Provider<AndroidInjector.Factory<?>> injector(AndroidInjector<Object> screenFields) {
        // The factory ignores the instance it is created for and injects whatever target inject
        // receives; DispatchingAndroidInjector passes the same object to both.
        AndroidInjector.Factory<Object> factory = instance -> target -> {
            // Only activities also receive the dispatching injector. Fragments and bottom sheets
            // get the view model factory alone, and a target of none of the three base types gets
            // only its screen fields.
            if (target instanceof BaseActivity) {
                ((BaseActivity<?, ?>) target).viewModelFactory = viewModelFactoryProvider.get();
                ((BaseActivity<?, ?>) target).dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
            } else if (target instanceof BaseFragment) {
                ((BaseFragment<?, ?>) target).viewModelFactory = viewModelFactoryProvider.get();
            } else if (target instanceof BaseBottomSheetFragment) {
                ((BaseBottomSheetFragment<?, ?>) target).viewModelFactory = viewModelFactoryProvider.get();
            }
            // Runs after the base fields, so viewModelFactory is already set when a screen's own
            // setter runs.
            screenFields.inject(target);
        };
        // Every get returns the same factory object; it keeps no state beyond the captured
        // screenFields.
        return () -> factory;
    }

    /**
     * Collects the one input the graph needs, the Application.
     */
    public static final class Builder {
        private Application application;

        private Builder() {
        }

        /**
         * Required before build; calling it twice keeps the last application.
         */
        public Builder component(Application application) {
            this.application = application;
            return this;
        }

        public DaggerAppComponent build() {
            // A missing application fails here with IllegalStateException naming
            // android.app.Application, rather than later inside InstanceFactory.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // Every provider is created now, but each memoized one builds its object only on its
            // first get.
            return new DaggerAppComponent(application);
        }
    }
}
