/*
 * Hosts the main tab screen: it builds the tab root fragments and a custom bottom navigation bar
 * for the current role (FleetManager, VehicleDriver or Default), and switches roles when a company
 * or vehicle is picked. Data comes from the PaymentDataController view model in a fixed order:
 * roles, then companies, then vehicles, all nested inside loadUserRoles. From there
 * handleRoleChange calls onCompaniesLoaded or onVehiclesLoaded, which store the selection in
 * SharedPreferences and end in applyRoleChangeOnToggle, which rebuilds the tabs, nav bar and top
 * bar. Shared state lives in App.registerType and App.initialRegisterType, in navIds (which maps
 * tab ids to positions) and in prefs keys for the selected company and vehicle. Sub-screens are
 * started through ActivityResult launchers registered in init, and their callbacks reload roles,
 * refresh tabs or chain into payment screens.
 */
package com.norsavio.mobilx.ui.main

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ui.base.BaseActivity
import ui.base.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.navigation.NavigationBarView
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.GetAllInformationWithCollectionRequest
import com.norsavio.mobilx.model.GetCompaniesResponse
import com.norsavio.mobilx.model.GetUserVehiclesResponse
import com.norsavio.mobilx.model.SelCompany
import com.norsavio.mobilx.model.UserLoginRoles
import com.norsavio.mobilx.model.VehicleFleetItem
import com.norsavio.mobilx.ui.company.register.tab.CompanyRegisterTabActivity
import com.norsavio.mobilx.ui.dashboard.driver.DashboardFragment
import com.norsavio.mobilx.ui.dashboard.driver.confirmlist.DriverConfirmListActivity
import com.norsavio.mobilx.ui.dashboard.driver.vehicleedit.VehicleEditActivity
import com.norsavio.mobilx.ui.gas.GasFragment
import com.norsavio.mobilx.ui.gas.vehicles.GasVehicleListFragment
import com.norsavio.mobilx.ui.notification.NotificationActivity
import com.norsavio.mobilx.ui.payment.phone.PaymentCompanyPhoneActivity
import com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity
import com.norsavio.mobilx.ui.profile.menu.ProfileMenuFragment
import com.norsavio.mobilx.ui.vehicle.list.VehicleListFragment
import com.norsavio.mobilx.ui.vehicle.register.VehicleRegisterActivity
import com.norsavio.mobilx.utils.UserSession
import com.norsavio.mobilx.utils.formatCompanyName
import com.norsavio.mobilx.utils.formatPlate
import app.ui.ClientCardStore
import app.ui.NotificationRepository
import app.ui.showAlertMessage
import app.ui.showSuccessAlert
import app.binding.BottomNavigationItemBinding
import app.binding.MainActivityBinding
import java.util.Locale
import app.plate.identification.PlateCompanyIdentificationFragment as PlatesCompaniesBottomFragment
import app.plate.identification.ResultListener
import sheet.EmptyPlatesBottomFragment
import tabs.TabManager
import tabs.TabTransactionOptions
import tr.com.opet.otobilim.R
import app.payment.PaymentDataController
import viewmodel.defaultTabIds
import viewmodel.fleetManagerTabIds

// Tab ids used in navIds: 10 home, 11 cars, 12 gas, 13 profile
class MainActivity : BaseActivity<MainActivityBinding, PaymentDataController>(), ResultListener, TabManager.Listener {

    /**
     * Preferences store for the selected company and vehicle, the provision percentage and the
     * derived max limit; it is lateinit, so it has to be assigned before initViews, whose first
     * step writes the selected vehicle into it.
     */
    lateinit var prefs: SharedPreferences

    /**
     * Source of the notification list that refreshNotificationBadge counts; it is lateinit, so it
     * must be set before the first badge refresh.
     */
    lateinit var notificationHandler: NotificationRepository

    /**
     * The bar in use, one of the two bars in the binding, assigned by setupBottomNav; selectNavTab
     * reads it, so it cannot run before setupBottomNav has run.
     */
    private lateinit var bottomNavMain: BottomNavigationView

    /**
     * Created and registered in initViews; being lateinit lets onDestroy check isInitialized.
     */
    lateinit var pushNotificationReceiver: BroadcastReceiver

    /**
     * Holds the last picker sheet from showPlatesCompaniesSheet; it is only assigned when vehicles
     * exist, so every dismiss site checks isInitialized first.
     */
    private lateinit var platesCompaniesBottomFragment: androidx.fragment.app.DialogFragment

    /**
     * In-memory copy of the selected company, kept in step with prefs by saveSelectedCompany;
     * loadCompanyInfo requires it to be non-null.
     */
    private var selCompany: SelCompany? = null

    /**
     * In-memory selected vehicle id; null and 0 both count as no vehicle in hasSelectedVehicle.
     */
    private var selectedVehicleId: Int? = null
    /**
     * Ordered tab ids for the current role; a tab id's position here is its index in tabManager
     * and in the nav bar menu, so it must be set before setupTabs and findNavIndex are used.
     */
    private var navIds = listOf<Int>()
    /**
     * Stays true until the first loadUserRoles completes, so only that first completed load
     * refreshes the notification badge.
     */
    private var firstLoad = true

    /**
     * Built during construction; it keeps one fragment stack per tab in fragment_container, keeps
     * one tab offscreen, reports tab and fragment transactions to this activity and allows state
     * loss on its transactions.
     */
    private var tabManager = TabManager(supportFragmentManager, R.id.fragment_container).apply {
        setOffscreenLimit(1)
        setListener(this@MainActivity)
        setConfig(TabTransactionOptions.newBuilder().apply { allowStateLoss(true) }.build())
    }

    /**
     * Registered as a property initializer so that registration happens while the activity is
     * being constructed, as the Activity Result API requires; the result goes to
     * onPermissionResult.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    override fun createBinding(): MainActivityBinding {
        return MainActivityBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in init for the same reason, before the activity is created; the callback for each
     * launcher is set there.
     */
    private lateinit var companyRegisterLauncher: ActivityResultLauncher<Intent>
    private lateinit var vehicleRegisterLauncher: ActivityResultLauncher<Intent>
    private lateinit var targetLauncher: ActivityResultLauncher<Intent>
    private lateinit var paymentSelectionLauncher: ActivityResultLauncher<Intent>
    private lateinit var paymentPhoneLauncher: ActivityResultLauncher<Intent>

    private lateinit var notificationLauncher: ActivityResultLauncher<Intent>

    /**
     * One listener object, set on whichever bar setupBottomNav configures, that forwards
     * selections to onNavItemSelected.
     */
    private val navItemListener = NavigationBarView.OnItemSelectedListener { onNavItemSelected(it) }

    /**
     * Pairs each launcher with its handler: company registration reloads companies, vehicle
     * registration shows a message and reloads roles, the screens started by startActivityFor
     * reload vehicles, the phone screen chains to payment selection, and notifications refresh the
     * badge.
     */
    init {
        companyRegisterLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onCompanyRegistered(result) }

        vehicleRegisterLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onPaymentResult(result) }

        targetLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onPlateConfirmResult(result) }

        paymentSelectionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onEmptyResult(result) }

        paymentPhoneLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onPaymentSelectionResult(result) }

        notificationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onNotificationResult(result) }
    }

    /**
     * On RESULT_OK it switches to FleetManager, dismisses any picker sheet and reruns the full
     * load through reloadCompanies, then shows an alert whose dismissal opens the phone screen in
     * add mode; any other result code does nothing.
     */
    private fun onCompanyRegistered(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            App.registerType = "FleetManager"
            reloadCompanies()
            showAlertMessage(
                type = 4,
                isCloseButtonVisible = false,
                title = R.string.Identity_Account_Register_Company_Success,
                subTitle = getString(R.string.Identity_Account_Register_Company_Success_Message),
                firstItemText = R.string.Common_Button_Continue,
                onDismissListener = { openPaymentPhoneOnAdd() }
            )
        }
    }

    /**
     * Uses paymentPhoneLauncher, so an OK result from the phone screen continues in
     * onPaymentSelectionResult to openPaymentSelection.
     */
    private fun openPaymentPhoneOnAdd() {
        val intent = Intent(this, PaymentCompanyPhoneActivity::class.java)
        intent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD")
        paymentPhoneLauncher.launch(intent)
    }

    /**
     * Handles the vehicle registration result: on OK it shows the message resource passed back
     * under MESSAGE_RES_ID (0 when the extra is missing) and reruns the roles, companies and
     * vehicles load.
     */
    private fun onPaymentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                showSuccessAlert(it.getIntExtra("MESSAGE_RES_ID", 0))
            }
            loadUserRoles(false) {}
        }
    }

    /**
     * Refreshes the unread badge whatever the result code is.
     */
    private fun onNotificationResult(result: ActivityResult) {
        refreshNotificationBadge()
    }

    /**
     * Closes the picker sheet if one was ever created, then reruns the full roles, companies and
     * vehicles load.
     */
    fun reloadCompanies() {
        if (this::platesCompaniesBottomFragment.isInitialized) {
            platesCompaniesBottomFragment.dismiss()
        }
        loadUserRoles(true) {}
    }

    /**
     * Shared handler for every screen started by startActivityFor; on OK it refetches vehicles
     * and, if one matches CONFIRMED_VEHICLE_ID, selects it as driver without the confirm check; if
     * none matches, nothing more happens.
     */
    private fun onPlateConfirmResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            showSuccessAlert(R.string.VehicleDriver_Alert_PlateConfirmSuccess)
            val confirmedId = result.data?.getIntExtra("CONFIRMED_VEHICLE_ID", 0)
            viewModel.fetchVehicles {
                viewModel.getVehicles().firstOrNull { it.id == confirmedId }
                    ?.let { onVehiclesLoaded(it, false) }
            }
        }
    }

    private fun onEmptyResult(result: ActivityResult) {
    }

    /**
     * Result of the phone screen: on OK it opens payment selection with no page type or process
     * type.
     */
    private fun onPaymentSelectionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            openPaymentSelection()
        }
    }

    //region Lifecycle

    override fun initViews() {
        // A missing extra stores 0, which hasSelectedVehicle treats as no vehicle.
        saveSelectedVehicle(intent.getIntExtra("SEL_VEHICLE_PLATE_ID", 0))

        // The role from the saved session seeds registerType and navIds before any tab exists,
        // because setupTabs and findNavIndex both read navIds.
        App.initialRegisterType = UserSession.getInitialRole(this)
        App.registerType = App.initialRegisterType
        navIds = getRoleTabs(App.initialRegisterType)

        // The home tab (id 10) is both the first stack tabManager shows and the selected nav item.
        setupTabs(App.initialRegisterType)
        setupBottomNav(App.initialRegisterType, findNavIndex(10))

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            requestNotificationPermission()
        }

        (this.applicationContext as App).setOnPushReceived { }

        // Any non-null broadcast that matches the filter only triggers a badge refresh; the
        // intent's contents are not read.
        pushNotificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent ?: return
                refreshNotificationBadge()
            }
        }

        // This receiver is unregistered in onDestroy. The isInitialized guard covers a destroy
        // that happens before initViews ran.
        registerReceiver(pushNotificationReceiver, IntentFilter("otobilim.notification.new"))
    }

    /**
     * When App flags a recaptcha flow, the flag is cleared before the reload so the reload runs
     * once; otherwise only the top bar is refreshed.
     */
    override fun onResume() {
        super.onResume()
        if (App.isRecaptchaScrolling) {
            App.isRecaptchaScrolling = false
            loadUserRoles(true) {}
        } else {
            binding.layoutTopbar.refresh()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("CURRENT_ROLE", App.registerType)
    }
    override fun onDestroy() {
        super.onDestroy()
        if (this::pushNotificationReceiver.isInitialized) {
            unregisterReceiver(pushNotificationReceiver)
        }
    }

    /**
     * The toolbar Up button goes through the same back handling as the system back button, so the
     * current tab's fragment decides first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

    override fun initTopBar(type: Int?) {
    }

    /**
     * Makes the given company the active fleet: it closes the picker, sets FleetManager, requests
     * card information for the company and stores the cards in prefs when they arrive. It then
     * saves the company, clears the vehicle and calls navigateOnCompanySelected; the card and
     * fleet fetches complete independently, in no order fixed here.
     */
    override fun onCompaniesLoaded(company: GetCompaniesResponse) {
        if (this::platesCompaniesBottomFragment.isInitialized) {
            platesCompaniesBottomFragment.dismiss()
        }
        App.registerType = "FleetManager"
        viewModel.fetchAllInformation(GetAllInformationWithCollectionRequest(company.turpakCustomerCode.orEmpty())) {
            ClientCardStore.saveCards(prefs, viewModel.getCards())
        }
        saveSelectedCompany(SelCompany(company.customerCode, company.customerId, company.turpakCustomerCode, company.customerRID, company.customerPhone))
        saveSelectedVehicle(null)
        navigateOnCompanySelected(company)
    }

    /**
     * After the fleet loads it recomputes the max limit, refreshes home and force-refreshes the
     * cars and gas tabs, then rebuilds navigation with the company name as title. Because
     * refreshTab posts its work 200 ms later, those refreshes run after applyRoleChangeOnToggle
     * has rebuilt the tabs.
     */
    private fun navigateOnCompanySelected(company: GetCompaniesResponse) {
        viewModel.fetchFleet(company.customerCode) {
            refreshMaxLimit()
            if (App.registerType == "FleetManager") {
                refreshTab(10)
                refreshTab(11, forceRefresh = true)
                refreshTab(12, forceRefresh = true)
            }
            applyRoleChangeOnToggle("FleetManager", company.companyName)
        }
    }

    /**
     * There are three outcomes. With checkConfirm and an unconfirmed vehicle it only opens the
     * edit screen. An active vehicle with an active card becomes the driver selection. Otherwise
     * the vehicle is still selected and stored, and a non-cancelable notice explains the problem.
     */
    override fun onVehiclesLoaded(vehicle: GetUserVehiclesResponse, checkConfirm: Boolean) {
        if (this::platesCompaniesBottomFragment.isInitialized) {
            platesCompaniesBottomFragment.dismiss()
        }
        if (checkConfirm && !vehicle.isConfirmed) {
            startActivityFor(VehicleEditActivity::class.java, vehicle)
        } else if (vehicle.isActive && vehicle.isActiveCard) {
            // Tabs are refreshed here only when the role was already VehicleDriver; when the role
            // changes from another one, no refresh is requested in this branch.
            if (App.registerType == "VehicleDriver") {
                refreshTab(10)
                refreshTab(12, forceRefresh = true)
            }
            App.registerType = "VehicleDriver"
            saveSelectedCompany(null)
            saveSelectedVehicle(vehicle.id)
            applyRoleChangeOnToggle("VehicleDriver", formatPlate(vehicle.plate))
        } else {
            App.registerType = "VehicleDriver"
            saveSelectedCompany(null)
            saveSelectedVehicle(vehicle.id)
            applyRoleChangeOnToggle("VehicleDriver", formatPlate(vehicle.plate))
            refreshTab(10)
            refreshTab(12, forceRefresh = true)
            // An inactive card always gives the no-card message; an active card with an inactive
            // vehicle gives the ineligible message.
            val message = if (!vehicle.isActiveCard) {
                getString(R.string.Common_Alert_NoCreditCard)
            } else {
                getString(R.string.FuelIntake_Message_GasTaking_Ineligible)
            }
            showAlertMessage(
                type = 2,
                isCancelable = false,
                isCloseButtonVisible = false,
                title = R.string.Common_Alert_Notice,
                subTitle = message,
                firstItemText = R.string.Common_Button_Ok,
                onDismissListener = {}
            )
        }
    }

    //region Role Management

    private fun handleRoleChange(selectedRole: String) {
        // FROM_REGISTER is read once and then removed from the activity intent, so only the first
        // role change after launch can send a driver with no vehicle to the confirm list.
        val fromRegister = intent.getBooleanExtra("FROM_REGISTER", false)
        intent.removeExtra("FROM_REGISTER")
        if (selectedRole == "FleetManager") {
            // Uses the stored company, or the first company when none matches; with no companies
            // at all nothing happens here.
            findSelectedCompany()?.let { onCompaniesLoaded(it) }
        } else if (selectedRole == "VehicleDriver") {
            saveSelectedCompany(null)
            // A null selectedVehicleId falls back to the stored id, but 0 does not: after
            // initViews without an extra, the lookup searches for id 0 and, unless some vehicle
            // has that id, returns the first confirmed vehicle.
            val vehicle = findSelectedVehicle(selectedVehicleId)
            if (vehicle != null) {
                onVehiclesLoaded(vehicle, false)
            } else if (fromRegister) {
                startActivityFor(DriverConfirmListActivity::class.java, fromRegister = fromRegister)
            } else {
                // A driver with no confirmed vehicle and no register flag gets the selection
                // cleared and Default navigation.
                saveSelectedVehicle(null)
                applyRoleChangeOnToggle("Default", null)
                refreshTab(10)
            }
        } else {
            setDefaultRole()
        }
    }

    /**
     * Clears and stores both selections before rebuilding navigation for Default; the home and gas
     * refreshes then run after the refreshTab delay.
     */
    private fun setDefaultRole() {
        App.registerType = "Default"
        saveSelectedCompany(null)
        saveSelectedVehicle(null)
        applyRoleChangeOnToggle("Default", null)
        refreshTab(10)
        refreshTab(12)
    }

    // Loads the user's roles, then companies and vehicles, and applies the initial role
    private fun loadUserRoles(showLoading: Boolean, onComplete: () -> Unit) {
        // The fetches are strictly nested (roles, then companies, then vehicles), so
        // handleRoleChange sees fresh lists, and the session is saved with the roles before
        // companies load. If the server's initial role differs from the cached one, both App role
        // fields switch to it; otherwise the current registerType, which may have been changed by
        // the user, is kept.
        viewModel.fetchRoles { roleList ->
            val roles = UserLoginRoles()
            roles.fill(roleList)
            (applicationContext as App).saveUserSession(null, roles)
            viewModel.fetchCompanies {
                viewModel.fetchVehicles {
                    val initialRole = roles.initialRole
                    if (App.initialRegisterType != initialRole) {
                        App.registerType = initialRole
                        App.initialRegisterType = initialRole
                    }
                    handleRoleChange(App.registerType)
                    // onComplete runs before the flag is cleared, so code in the callback that
                    // calls isFirstLoad still sees true on the first load.
                    if (isFirstLoad()) {
                        refreshNotificationBadge()
                    }
                    onComplete()
                    setFirstLoad(false)
                }
            }
        }
    }

    //endregion

    //region Company Selection

    fun getCompanies(): List<GetCompaniesResponse> {
        return viewModel.getCompanies()
    }

    /**
     * Reloads companies and then vehicles without reapplying the role; the results only land in
     * the view model.
     */
    fun refreshCompanies() {
        viewModel.fetchCompanies {
            viewModel.fetchVehicles {
            }
        }
    }

    /**
     * Given null, the code and phone keys are left as they were while the id, turpak and RID keys
     * are reset, so findSelectedCompany and getOtherCompanyVehicles still read the previous
     * company code. apply writes to disk asynchronously.
     */
    fun saveSelectedCompany(company: SelCompany?) {
        selCompany = company
        with(prefs.edit()) {
            if (company != null) {
                putString("SEL_COMPANY_CUSTOMER_CODE", company.customerCode)
                putString("SEL_COMPANY_PHONE_NUMBER", company.customerPhone)
            }
            putInt("SEL_COMPANY_CUSTOMER_ID", company?.customerId ?: 0)
            putString("SEL_TURPAK_CUSTOMER_CODE", company?.turpakCustomerId)
            putInt("SEL_CUSTOMER_RID", company?.customerRID ?: 0)
            apply()
        }
    }

    /**
     * An explicit code takes priority over the stored one; if nothing matches, the first company
     * is returned, and the result is null only when the list is empty.
     */
    private fun findSelectedCompany(companyCode: Int? = null): GetCompaniesResponse? {
        val codeToFind = companyCode ?: prefs.getString("SEL_COMPANY_CUSTOMER_CODE", null)
        return getCompanies().find { it.customerCode == codeToFind }
            ?: getCompanies().firstOrNull()
    }

    /**
     * Needs a selected company: with selCompany null, the !! throws before any fetch starts.
     */
    fun loadCompanyInfo(handleOnSuccess: () -> Unit) {
        viewModel.fetchFleet(selCompany!!.customerCode) {
            handleOnSuccess.invoke()
        }
    }

    fun getFleetItems(): List<VehicleFleetItem> {
        return viewModel.getFleetItems()
    }

    //endregion

    //region Vehicle Management

    fun getVehicles(): List<GetUserVehiclesResponse> {
        return viewModel.getVehicles()
    }

    /**
     * Only confirmed vehicles can be selected; findSelectedVehicle searches this list.
     */
    fun getConfirmedVehicles(): List<GetUserVehiclesResponse> {
        return viewModel.getVehicles().filter { it.isConfirmed }
    }

    /**
     * Compares against the stored company code, so a vehicle without a company is included unless
     * no code is stored.
     */
    fun getOtherCompanyVehicles(): List<GetUserVehiclesResponse> {
        return viewModel.getVehicles().filter {
            it.company?.customerCode != prefs.getString("SEL_COMPANY_CUSTOMER_CODE", null)
        }
    }

    /**
     * null is stored as 0 in prefs while the field keeps null; hasSelectedVehicle treats both as
     * no selection.
     */
    fun saveSelectedVehicle(vehicleId: Int?) {
        selectedVehicleId = vehicleId
        with(prefs.edit()) {
            putInt("SEL_VEHICLE_ID", vehicleId ?: 0)
            apply()
        }
    }

    /**
     * Example: asked for id 7 with confirmed vehicles 3 and 5, it returns vehicle 3; it returns
     * null only when no vehicle is confirmed.
     */
    fun findSelectedVehicle(vehicleId: Int? = null): GetUserVehiclesResponse? {
        val idToFind = vehicleId ?: prefs.getInt("SEL_VEHICLE_ID", 0)
        return getConfirmedVehicles().find { it.id == idToFind } ?: getConfirmedVehicles().firstOrNull()
    }

    /**
     * Unlike findSelectedVehicle, it searches all vehicles, confirmed or not, and has no fallback.
     */
    fun findVehicleById(vehicleId: Int): GetUserVehiclesResponse? {
        return viewModel.getVehicles().find { it.id == vehicleId }
    }

    // Keeps the highest positive user limit of the fleet, scaled by the provision percentage
    private fun refreshMaxLimit() {
        val provisionPercentage = prefs.getFloat("PROVISION_PERCENTAGE", 0.0f)
        val maxLimit = if (viewModel.getFleetItems().isNotEmpty()) {
            // Each fleet item contributes its first user with a positive maxLimit (0.0 when none).
            // Example: contributions of 500.0 and 1200.0 with a percentage of 0.9 store 1080,
            // truncated by toInt; with no stored percentage, 0 is stored.
            viewModel.getFleetItems().maxOf { item ->
                item.users.firstOrNull { it.maxLimit > 0.0 }?.maxLimit ?: 0.0
            }
        } else {
            0.0
        }
        with(prefs.edit()) {
            putInt("MAX_LIMIT_HAS_VEHICLE", (maxLimit * provisionPercentage).toInt())
            apply()
        }
    }

    //endregion

    //region Bottom Navigation

    fun getNavBarForRole(): BottomNavigationView {
        // Chooses from App.registerType rather than reading bottomNavMain.
        return if (App.registerType == "FleetManager") binding.bottomNavMainManager else binding.bottomNavMainDriver
    }

    //endregion

    //region Tab Management

    override fun onBackPressed() {
        // The current fragment must be a BaseFragment, or the cast throws; when its
        // handleBackPress returns true, one level of the tab stack is popped, and at a tab root
        // nothing happens.
        if ((tabManager.getCurrentFragment() as BaseFragment<*, *>).handleBackPress()) {
            navigateBack()
        }
    }

    fun navigateBack() {
        if (tabManager.isRootFragment()) return
        tabManager.popFragment()
    }

    fun clearTabStack() {
        tabManager.clearStack()
    }

    fun addFragment(fragment: BaseFragment<*, *>) {
        tabManager.pushFragment(fragment)
    }

    /**
     * Takes a tab id (10 to 13), not a position, and converts it with the current role's navIds.
     */
    fun refreshTab(index: Int, forceRefresh: Boolean = false) {
        refreshTabForTrueIndex(findNavIndex(index), forceRefresh)
    }

    /**
     * Posts the work 200 ms later on the main looper, then refreshes every added fragment in that
     * tab's stack, clearing each cache first when forceRefresh is set; fragments not yet added are
     * skipped.
     */
    private fun refreshTabForTrueIndex(trueIndex: Int, forceRefresh: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            val stacks = tabManager.getFragmentStacks()
            if (stacks != null && trueIndex < stacks.size) {
                tabManager.getStack(trueIndex)?.forEach { fragment ->
                    if (fragment.isAdded) {
                        if (forceRefresh) {
                            (fragment as BaseFragment<*, *>).clearCache()
                        }
                        (fragment as BaseFragment<*, *>).refresh()
                    }
                }
            }
        }, 200L)
    }

    /**
     * Moves both the tab manager and the bar selection, so the shown tab and the highlighted item
     * match.
     */
    fun selectNavTab(index: Int) {
        val tabIndex = findNavIndex(index)
        tabManager.switchTab(tabIndex)
        bottomNavMain.selectedItemId = bottomNavMain.menu.getItem(tabIndex).itemId
    }

    fun isTabSelected(tabId: Int): Boolean {
        return tabManager.currentStackIndex() == findNavIndex(tabId)
    }

    /**
     * Returns -1 when the role has no such tab. If navIds were [10, 12, 13], id 12 would give 1
     * and id 11 would give -1.
     */
    fun findNavIndex(tabId: Int): Int {
        return navIds.indexOf(tabId)
    }

    //endregion

    //region Navigation Actions

    fun openVehicleRegistration() {
        // Without a priority card in prefs, an alert appears instead. Dismissing it sends a
        // company with no stored phone to the phone screen in add mode (whose OK result leads on
        // to payment selection), and otherwise goes straight to payment selection.
        if (ClientCardStore.hasPriorityCard(prefs)) {
            vehicleRegisterLauncher.launch(Intent(this, VehicleRegisterActivity::class.java))
        } else {
            showAlertMessage(
                type = 2,
                isCancelable = true,
                isCloseButtonVisible = false,
                title = R.string.Common_Alert_Notice,
                subTitle = getString(R.string.Common_Alert_NoCreditCard_FleetManager),
                firstItemText = R.string.Common_Button_Ok,
                onDismissListener = {
                    val phoneNumber = prefs.getString("SEL_COMPANY_PHONE_NUMBER", null)
                    if (phoneNumber.isNullOrEmpty()) {
                        val paymentPhoneLauncherIntent = Intent(this, PaymentCompanyPhoneActivity::class.java)
                        paymentPhoneLauncherIntent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_ADD")
                        paymentPhoneLauncher.launch(paymentPhoneLauncherIntent)
                    } else {
                        openPaymentSelection()
                    }
                }
            )
        }
    }

    fun openCompanyRegister() {
        companyRegisterLauncher.launch(Intent(this, CompanyRegisterTabActivity::class.java))
    }

    /**
     * Each extra is added only when its argument is non-null.
     */
    fun openPaymentSelection(pageType: String? = null, processType: String? = null) {
        val intent = Intent(this, PaymentSelectionActivity::class.java)
        if (pageType != null) intent.putExtra("PAGE_TYPE", pageType)
        if (processType != null) intent.putExtra("process_type", processType)
        paymentSelectionLauncher.launch(intent)
    }

    /**
     * All screens started here share targetLauncher, so any OK result is handled by
     * onPlateConfirmResult.
     */
    fun startActivityFor(targetClass: Class<*>, vehicleData: GetUserVehiclesResponse? = null, fromRegister: Boolean? = null) {
        val intent = Intent(this, targetClass)
        vehicleData?.let { intent.putExtra("SELECTED_VEHICLE_DATA", it) }
        fromRegister?.let { intent.putExtra("FROM_REGISTER", it) }
        targetLauncher.launch(intent)
    }

    //endregion

    fun setNavEnabled(disabled: Boolean) {
        // true disables every item of the role's bar and makes viewBlock visible; false enables
        // the items and hides viewBlock.
        val menu = getNavBarForRole().menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).isEnabled = !disabled
        }
        binding.viewBlock.visibility = if (!disabled) View.GONE else View.VISIBLE
    }
    override fun onRecaptchaVerified() {
        // Reruns the full roles, companies and vehicles load after verification.
        loadUserRoles(true) {}
    }
    fun isFirstLoad(): Boolean = firstLoad
    fun setFirstLoad(value: Boolean) { firstLoad = value }
    /**
     * True only for an id that is non-null and non-zero: null gives false, 0 gives false, 42 gives
     * true.
     */
    fun hasSelectedVehicle(): Boolean {
        val vehicleId = selectedVehicleId
        return (vehicleId == null || vehicleId != 0) && selectedVehicleId != null
    }
    override fun getViewModelClass(): Class<PaymentDataController> {
        return PaymentDataController::class.java
    }

    fun getSelectedVehicleId(): Int? {
        return selectedVehicleId
    }

    fun getSelCompany(): SelCompany? {
        return selCompany
    }

    //region Private Methods

    private fun setupTabs(role: String) {
        // Fleet managers get four root fragments, and drivers and Default get three; any other
        // role gets none. The positions must line up with the role's navIds, because findNavIndex
        // turns tab ids into these positions.
        val fragments: List<BaseFragment<*, *>> = when (role) {
            "FleetManager" -> listOf(
                DashboardFragment.newInstance(),
                VehicleListFragment.newInstance(),
                GasVehicleListFragment.newInstance(),
                ProfileMenuFragment.newInstance()
            )
            "VehicleDriver", "Default" -> listOf(
                DashboardFragment.newInstance(),
                GasFragment.newInstance(),
                ProfileMenuFragment.newInstance()
            )
            else -> mutableListOf()
        }
        // The home stack (id 10) is the first one shown after the roots are set.
        tabManager.setRootFragments(fragments)
        tabManager.initialize(findNavIndex(10))
    }

    /**
     * Shows one bar and hides the other, then replaces each menu item's view with an inflated
     * custom layout holding the item's icon and title, and marks the layout at selectedIndex as
     * selected; each call rebuilds these views from scratch.
     */
    private fun setupBottomNav(role: String, selectedIndex: Int) {
        val navBar = if (role == "FleetManager") {
            binding.bottomNavMainDriver.visibility = View.GONE
            binding.bottomNavMainManager.visibility = View.VISIBLE
            binding.bottomNavMainManager
        } else {
            binding.bottomNavMainManager.visibility = View.GONE
            binding.bottomNavMainDriver.visibility = View.VISIBLE
            binding.bottomNavMainDriver
        }
        bottomNavMain = navBar

        // Build custom UI
        val menu = bottomNavMain.menu
        // In Material's BottomNavigationView, the first child is the menu view that holds one item
        // view per menu item, in menu order.
        val menuView = bottomNavMain.getChildAt(0) as com.google.android.material.bottomnavigation.BottomNavigationMenuView
        for (idx in 0 until menu.size()) {
            val itemView = menuView.getChildAt(idx) as com.google.android.material.bottomnavigation.BottomNavigationItemView
            val customItemBinding = BottomNavigationItemBinding.inflate(LayoutInflater.from(this), null, false)
            customItemBinding.icon.setImageDrawable(menu.getItem(idx).icon)
            customItemBinding.title.text = menu.getItem(idx).title
            if (idx == selectedIndex) {
                customItemBinding.root.isSelected = true
            }
            itemView.removeAllViews()
            itemView.addView(customItemBinding.root)
        }

        // A null tint list leaves item icons untinted.
        bottomNavMain.itemIconTintList = null
        bottomNavMain.setOnItemSelectedListener(navItemListener)
        bottomNavMain.selectedItemId = bottomNavMain.menu.getItem(selectedIndex).itemId
    }

    /**
     * Menu ids map to tab ids 10 to 13 and then to the role's positions; returning true tells the
     * bar to show the item as selected.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home_page -> tabManager.switchTab(findNavIndex(10))
            R.id.nav_cars -> tabManager.switchTab(findNavIndex(11))
            R.id.nav_gas -> tabManager.switchTab(findNavIndex(12))
            R.id.nav_profile -> tabManager.switchTab(findNavIndex(13))
        }
        return true
    }

    private fun applyRoleChangeOnToggle(newRole: String, companyName: String?) {
        // The tab id on screen is captured before navIds can change, so the bar can reopen on the
        // same tab id under the new role.
        val oldNavPos = tabManager.currentStackIndex()
        val oldNavBarPos = navIds[oldNavPos]

        // Tabs are rebuilt only when the new role has a different number of tabs, and setupTabs
        // builds from App.registerType, not newRole.
        if (navIds.size != getRoleTabs(newRole).size) {
            navIds = getRoleTabs(newRole)
            setupTabs(App.registerType)
        }

        // Example: a user leaving FleetManager while on cars (11) lands on home, because the cars
        // id is handled here as missing outside the fleet role.
        setupBottomNav(
            newRole,
            if (App.registerType != "FleetManager" && oldNavBarPos == 11) findNavIndex(10) else findNavIndex(oldNavBarPos)
        )
        setupTopBar(newRole, companyName)
    }

    /**
     * The fleet role gets the building icon and the formatted company name, the driver role gets
     * the car icon and the title upper-cased, and any other role gets no icon and a fixed label.
     */
    private fun setupTopBar(role: String, title: String?) {
        val icon = if (role == "FleetManager") {
            R.drawable.ic_building_white
        } else if (role == "VehicleDriver") {
            R.drawable.ic_header_car
        } else {
            null
        }
        val topBarTitle = when (role) {
            "FleetManager" -> title?.let { formatCompanyName(it) }
            "VehicleDriver" -> title?.uppercase(Locale.ROOT)
            else -> getString(R.string.Common_Label_VehicleCompanySelection)
        }
        binding.layoutTopbar.bind(
            topBarTitle,
            icon,
            {
                // Companies and then vehicles are refetched before the picker opens, so the sheet
                // reads current lists.
                viewModel.fetchCompanies {
                    viewModel.fetchVehicles { showPlatesCompaniesSheet() }
                }
            },
            {
                // Goes through notificationLauncher, so returning from notifications refreshes the
                // badge.
                notificationLauncher.launch(Intent(this, NotificationActivity::class.java))
            }
        )
    }

    private fun showPlatesCompaniesSheet() {
        // With no vehicles, the empty sheet is shown and platesCompaniesBottomFragment is not
        // assigned.
        if (viewModel.getVehicles().isEmpty()) {
            EmptyPlatesBottomFragment.newInstance()
                .show(supportFragmentManager, EmptyPlatesBottomFragment.TAG)
        } else {
            // The picker gets 0 for VehicleDriver and 1 for any other role, and it is kept so
            // later selections can dismiss it.
            val type = if (App.registerType != "VehicleDriver") 1 else 0
            platesCompaniesBottomFragment = PlatesCompaniesBottomFragment.FACTORY.newInstance(type)
            platesCompaniesBottomFragment.show(supportFragmentManager, PlatesCompaniesBottomFragment.FACTORY.tag)
        }
    }

    private fun getRoleTabs(role: String): List<Int> {
        // Only FleetManager has its own id list; every other role, including unknown ones, uses
        // the default ids.
        return if (role == "FleetManager") fleetManagerTabIds() else defaultTabIds()
    }

    private fun refreshNotificationBadge() {
        // Counts the notifications that are not opened: zero hides the count, and any positive
        // number is shown as text. For example, three notifications with one opened show 2.
        notificationHandler.loadNotifications { notifications ->
            val unopened = notifications.filter { !it.isOpened }.size
            if (unopened <= 0) {
                binding.layoutTopbar.topBarBinding.tvNotificationCount.visibility = View.GONE
            } else {
                binding.layoutTopbar.topBarBinding.tvNotificationCount.text = unopened.toString()
                binding.layoutTopbar.topBarBinding.tvNotificationCount.visibility = View.VISIBLE
            }
        }
    }

    private fun requestNotificationPermission() {
        // A request is made only when the App flag allows it, the permission is not granted, and
        // no rationale is due; when a rationale should be shown, nothing is requested here.
        if ((applicationContext as App).notificationPermission && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
    }

    override fun onTabTransaction(lastFragment: Fragment?, counterTabId: Int) {
        // Listener callback from tabManager: whenever counterTabId is below navIds.size, it reruns
        // the full roles, companies and vehicles load.
        if (counterTabId < navIds.size) {
            loadUserRoles(false) {}
        }
    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: TabManager.TransactionType) {
    }

    //endregion

}
