/*
 * Runs the fuel purchase screen: the user's vehicle comes from MainActivity, a station comes from
 * the location-based nearest lookup or from StationSearchActivity, a pump is picked in a bottom
 * sheet, and then an amount is entered. On submit, a CreateFuelSalesRequest is sent through the
 * FuelSalesController view model, and a successful response opens GasFillingFragment with its
 * transaction id. The shared state is selVehicle, selStation, selPump and stationChosen, and the
 * location helpers read and write it from callbacks. setupListeners calls onPostViewSetup before
 * wiring any click handler, so selVehicle is assigned before those handlers can read it. Every
 * location-dependent action goes through runLocationFlow, which checks permission and GPS first
 * and then runs the given lambda.
 */
package com.norsavio.mobilx.ui.gas

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.CreateFuelSalesRequest
import com.norsavio.mobilx.model.GenericSearchItem
import com.norsavio.mobilx.model.GetUserVehiclesResponse
import com.norsavio.mobilx.model.StationResponse
import com.norsavio.mobilx.ui.apppermissions.AppPermissionsActivity
import com.norsavio.mobilx.ui.gas.filling.GasFillingFragment
import com.norsavio.mobilx.ui.gas.vehicles.GasVehicleListFragment
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.ui.stationselection.StationSearchActivity
import com.norsavio.mobilx.ui.vehicle.detail.VehicleDetailActivity
import com.norsavio.mobilx.utils.disableButton
import com.norsavio.mobilx.utils.formatCurrency
import com.norsavio.mobilx.utils.formatPlate
import com.norsavio.mobilx.utils.hideKeyboardFromFragment
import com.norsavio.mobilx.utils.onClick
import com.norsavio.mobilx.utils.setButtonEnabled
import javax.inject.Inject
import helpers.LocationHandler
import app.ui.showAlertMessage
import app.ui.showBottomSheetAlert
import app.ui.showErrorAlertText
import app.ui.withLanguage
import fuel.FuelSalesController
import ui.base.BaseFragment
import app.binding.FragmentGasBinding
import filter.sheet.SearchBottomSheet
import permissions.PermissionRequester
import tr.com.opet.otobilim.R

class GasFragment : BaseFragment<FuelSalesController, FragmentGasBinding>() {

    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Assigned only in onPostViewSetup. When no vehicle is found it stays uninitialized, and
     * onResume tests isInitialized before using it.
     */
    private lateinit var selVehicle : GetUserVehiclesResponse
    private var selStation : StationResponse? = null
    private var selPump : GenericSearchItem? = null
    /**
     * A successful station search replaces the station, clears any pump picked for the old one,
     * and opens the pump sheet for the new station at once.
     */
    private val stationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            (it.data?.getParcelableExtra<StationResponse>("STATION"))?.let { station ->
                selStation = station
                selPump = null
                binding.tilPump.clearText()
                // Once set, a nearest-station lookup still in flight can no longer overwrite the
                // user's choice. Nothing in this class sets it back to false.
                stationChosen = true
                loadPumps(station.id)
                binding.tilStation.setText(station.name)
                binding.tilStation.resetStyle()
            }
        }
    }

    /**
     * When the vehicle detail screen returns RESULT_OK, any message resource id it carries is
     * shown, and MainActivity reloads its companies. Without a MESSAGE_RES_ID extra, getIntExtra
     * yields 0.
     */
    private val vehicleDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                val messageId = data.getIntExtra("MESSAGE_RES_ID", 0)
                requireContext().showAlertMessage(messageId)
            }
            val mainActivity = activity as MainActivity
            mainActivity.reloadCompanies()
        }
    }

    /**
     * Time in milliseconds of the last accepted runLocationFlow call, used to ignore repeated
     * taps.
     */
    private var lastLocationRequest = 0L
    private var stationChosen: Boolean = false
    lateinit var locationHandler: LocationHandler

    private var pumps: ArrayList<GenericSearchItem> = arrayListOf()

    override fun getViewModelClass() = FuelSalesController::class.java

    override fun inflateBinding() = FragmentGasBinding.inflate(layoutInflater)

    companion object {
        private const val TAG = "GasFragment"

        // A null vehicleId is stored as 0, and findSelectedVehicle reads the same key with 0 as
        // its default.
        fun newInstance(vehicleId: Int? = null) : GasFragment {
            return GasFragment().apply {
                arguments = Bundle().apply {
                    putInt("GAS_SEL_VEHICLE_ID", vehicleId ?: 0)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationHandler = LocationHandler(requireContext())
    }

    /**
     * Asks the view model for the nearest station at the current coordinates, but only while the
     * user has not picked a station.
     */
    private fun requestNearestStation() {
        if(!stationChosen) {
            runLocationAction {
                viewModel.createNearest(locationHandler.getLatitude(),
                    locationHandler.getLongitude(),
                    { nearestStation ->
                        if (!stationChosen) {
                            selStation = nearestStation
                            binding.tilPump.enableStyle()
                            binding.tilStation.setText(nearestStation.name)
                            binding.tilStation.resetStyle()
                        }
                    },
                    { errorCode ->
                        when (errorCode) {
                            // For error code 477, the location popup is shown, and its callback
                            // reruns the location flow without the popup, requesting permission
                            // and settings as needed.
                            477 -> {
                                locationHandler.showLocationPopup(requireContext()) {
                                    runLocationFlow(showPopup = false, showIfDenied = true, requestIfMissing = true){}
                                }
                            }
                        }
                    }
                )
            }
        }
    }
    /**
     * Returns true when location is on. Otherwise it shows a notice sheet and returns false, so
     * the caller can skip the sale.
     */
    private fun checkLocationEnabled() : Boolean {
        if(locationHandler.isLocationEnabled()){
            return true
        }else{
            requireContext().showBottomSheetAlert(1, false,
                titleId = R.string.Common_Alert_Notice, message = getString(R.string.Common_Location_Error),
                buttonTitle = R.string.Common_Button_Ok, onButtonClick = {})
            return false
        }
    }
    private fun runLocationFlow(
        showPopup: Boolean?,
        showIfDenied: Boolean,
        requestIfMissing: Boolean,
        action: () -> Unit,
    ){
        // Calls within 200 ms of the last accepted one are dropped. For example, a tap at t=1000
        // is accepted and a second tap at t=1150 does nothing, because 1150 is not greater than
        // 1200.
        if (System.currentTimeMillis() > lastLocationRequest + 200) {
            lastLocationRequest = System.currentTimeMillis()
            try {
                // The lambda given to ensurePermission starts AppPermissionsActivity. The returned
                // Boolean then decides whether the permission and GPS checks go on.
                locationHandler.ensurePermission(showPopup) {
                    val intent = Intent(requireContext(), AppPermissionsActivity::class.java)
                    startActivity(intent)
                }.let { hasPermission ->
                    if (hasPermission) {
                        // The action runs only when permission is granted and GPS is on. Otherwise
                        // requestIfMissing opens location settings, and showIfDenied asks for the
                        // permission.
                        if (locationHandler.isPermissionGranted()) {
                            if (locationHandler.isGpsEnabled()) {
                                action()
                            } else if (requestIfMissing) {
                                locationHandler.openLocationSettings(requireActivity())
                            }
                        } else if (showIfDenied) {
                            requestLocationPermission()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "${GasFragment::class.java} retrieveLocation catch: ${e.message}")
            }
        }
    }
    /**
     * Runs the action through locationHandler.retrieve. If that throws, the loading indicator that
     * btnGetFuel may have shown is hidden so it does not stay on screen.
     */
    private fun runLocationAction(action: () -> Unit) {
        try {
            locationHandler.retrieve(action)
        } catch (e: Exception) {
            Log.d(TAG, "exception on getting location: ${e.localizedMessage}")
            baseActivity?.hideLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        // On return to the screen, it tries the nearest-station lookup again, without prompting,
        // but only if a vehicle is bound and no station was chosen.
        if(::selVehicle.isInitialized && !stationChosen){
            runLocationFlow(showPopup = null, showIfDenied = false, requestIfMissing = false){
                requestNearestStation()
            }
        }
    }
    /**
     * FleetManager accounts look up the vehicle by the id in the arguments. Other account types
     * use MainActivity's selected vehicle and return null when it has none.
     */
    private fun findSelectedVehicle() : GetUserVehiclesResponse? {
        val vehicleId = requireArguments().getInt("GAS_SEL_VEHICLE_ID")
        val selVehicle =  when(App.registerType){
            "FleetManager" -> {
                val mainActivity = activity as MainActivity
                mainActivity.findVehicleById(vehicleId)
            }
            else -> {
                val mainActivity = activity as MainActivity
                mainActivity.findSelectedVehicle() ?: return null
            }
        }
        return selVehicle
    }

    /**
     * Resets the form: station and pump are cleared, the pump field is greyed, amount input is
     * disabled, the button is off, full charge is checked, and the selections are nulled.
     */
    override fun setupViews() {
        binding.apply {
            tilStation.clearText()
            tilPump.clearText()
            tilPump.resetStyle()
            tilPump.disableStyle()
            tilAmount.clearInput()
            tilAmount.disableInput()
            btnGetFuel.disableButton()
            rbFullCharge.isChecked = true
            selStation = null
            selPump = null
        }
    }

    override fun setupListeners() {
        binding.apply {
            onPostViewSetup()
            // Only FleetManager accounts get the plate header button, which opens the vehicle list
            // for switching vehicles.
            if(App.registerType == "FleetManager"){
                layoutVehicleTopInfo.btnPlateHeader.visibility = View.VISIBLE
                layoutVehicleTopInfo.btnPlateHeader.onClick {
                    val mainActivity = activity as MainActivity
                    mainActivity.addFragment(GasVehicleListFragment.newInstance())
                }
            }else{
                layoutVehicleTopInfo.btnPlateHeader.visibility = View.GONE
            }
            tilAmount.setupNumericInput()
            layoutVehicleTopInfo.btnPlateHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_recycle_white, 0)
            layoutVehicleInfoShow.btnVehicleInfoShow.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.brand_orange))
            rbFullCharge.isChecked = true
            layoutVehicleInfoShow.btnVehicleInfoShow.onClick {
                val intent = Intent(requireContext(), VehicleDetailActivity::class.java)
                intent.putExtra("VEHICLE_ID", selVehicle.id)
                vehicleDetailLauncher.launch(intent)
            }
            // Tapping the station field first passes the location checks, then opens the station
            // search for a result.
            tilStation.getBinding().etCustom.onClick {
                runLocationFlow(showPopup = true, showIfDenied = true, requestIfMissing = true){
                    stationLauncher.launch(Intent(requireContext(), StationSearchActivity::class.java))
                }
            }
            tilPump.disableStyle()
            tilPump.getBinding().etCustom.onClick {
                // An empty station text means no station yet, so an error is shown instead of
                // loading pumps.
                if (tilStation.getInputText().isEmpty()) {
                    tilStation.showError(getString(R.string.Error_Common_CanNotBlank))
                } else {
                    val mainActivity = activity as MainActivity
                    loadPumps(selStation!!.id)
                }
            }
            // Full charge hides the amount field, and a purchase amount shows it.
            purchaseGroup.setOnCheckedChangeListener { _, checkedId ->
                when(checkedId){
                    R.id.rb_full_charge -> {
                        tilAmount.visibility = View.GONE
                    }
                    R.id.rb_purchase_amount -> {
                        tilAmount.visibility = View.VISIBLE
                    }
                }
            }
            // The sale flow is: location checks, then a loading indicator, then a location fetch,
            // then hide loading, then the location-enabled check, then submitFuelSale.
            btnGetFuel.onClick {
                runLocationFlow(showPopup = true, showIfDenied = true, requestIfMissing = true){
                    baseActivity?.showLoading()
                    runLocationAction {
                        baseActivity?.hideLoading()
                        if (checkLocationEnabled()) {
                            submitFuelSale()
                        }
                    }
                }
            }
        }
        setupInputListeners()
    }

    override fun onClose() {}

    /**
     * These getters are recomputed on every read, so amount validation follows the current
     * preference value and the current selVehicle. The minimum defaults to 0 when the preference
     * is absent.
     */
    private val minLimit : Int get() = prefs.getInt("MIN_PURCHASE_LIMIT", 0)
    private val maxLimit : Int get() = selVehicle.remainingLimit.toInt()
    private val maxBefore : Int get() = selVehicle.maxLimit.toInt()

    /**
     * On grant, it reruns the flow with showIfDenied false, so a denial there cannot start another
     * permission request. Both denial branches show the same info message.
     */
    private fun requestLocationPermission() {
        PermissionRequester(requireActivity()).request("android.permission.ACCESS_FINE_LOCATION").subscribe { permission ->
            if (permission.granted) {
                runLocationFlow(showPopup = null, showIfDenied = false, requestIfMissing = true){
                    requestNearestStation()
                }
            } else if (permission.shouldShowRationale) {
                locationHandler.showInfo(getString(R.string.Common_Alert_Permission_Location)) {}
            } else {
                locationHandler.showInfo(getString(R.string.Common_Alert_Permission_Location)) {}
            }
        }
    }
    private fun loadPumps(stationId: Int) {
        binding.tilPump.enableStyle()
        // The pump list is cleared first, so reopening the sheet does not duplicate entries.
        viewModel.fetchFuelPumps(stationId) {
            pumps.clear()
            val maxPump = viewModel.getStationPumpResponse().fuelPumpNumber
            if (maxPump >= 1) {
                // Each pass maps a one-element list into one item, so the list holds numbers 1 to
                // maxPump. For example, fuelPumpNumber 3 yields items with ids 1, 2 and 3. A count
                // below 1 leaves the sheet empty.
                for (pNo in 1..maxPump) {
                    val items = listOf(viewModel.getStationPumpResponse()).map {
                        GenericSearchItem(
                            pNo,
                            getString(R.string.Android_FuelIntake_Hint_Pomp, "<b>$pNo</b>"),
                            false
                        )
                    }
                    pumps.addAll(ArrayList(items))
                    if (pNo == maxPump) {
                        break
                    }
                }
            }

            val sheet = SearchBottomSheet(
                requireContext(),
                pumps,
                getString(R.string.FuelIntake_Hint_Pomp),
                getString(R.string.FuelIntake_Hint_PompNumber),
            )
            // The sheet's add-user button and search group are hidden, so only the pump list is
            // shown.
            sheet.binding.tvAddNewUser.visibility = View.GONE
            sheet.binding.groupSearch.visibility = View.GONE
            with(sheet) {
                // A null result means the sheet closed without a pick. An error is shown only if
                // no pump had been chosen before.
                listenItemSelected { pump ->
                    if(pump != null){
                        selPump = pump as GenericSearchItem
                        // The pump name holds HTML bold tags around the number, so it is rendered
                        // through fromHtml.
                        this@GasFragment.binding.tilPump.getBinding().etCustom.setText(HtmlCompat.fromHtml(pump.name,0))
                        this@GasFragment.binding.tilPump.resetStyle()
                        validateForm()
                    }else{
                        if(selPump == null){
                            this@GasFragment.binding.tilPump.showError(getString(R.string.Error_Common_CanNotBlank))
                        }
                    }
                }
                show()
            }
        }
    }

    private fun submitFuelSale() {
        // The sale goes ahead only for an active vehicle with an active card and a remaining limit
        // other than 0.0. Failing that, the alert below explains why.
        selVehicle.takeIf {
            it.isActive
                    && it.isActiveCard
                    && it.remainingLimit != 0.0
        }?.let { vehicle ->
            if (validateForm()) {
                val amount: Number
                // Full charge requests the vehicle's maxLimit. Otherwise the typed text is parsed
                // as an Int.
                if (binding.rbFullCharge.isChecked) amount = vehicle.maxLimit
                else amount = binding.tilAmount.getInputText().toInt()
                val body = CreateFuelSalesRequest(
                    vehicleId = vehicle.id,
                    stationRID = selStation!!.id,
                    idUnitCode = vehicle.idUnitCode,
                    requestedAmount = amount.toInt(),
                    pumpNr = selPump!!.id,
                    latitude = locationHandler.getLatitude(),
                    longitude = locationHandler.getLongitude(),
                )

                // On an unsuccessful response, the app switches to nav tab 10 and shows the server
                // message, or a generic one when that message is empty. Error code 477 is handled
                // as in requestNearestStation.
                viewModel.createFuelSale(body, {
                    if(it.isSuccess){
                        val mainActivity = activity as MainActivity
                        mainActivity.addFragment(GasFillingFragment.newInstance(it.transactionId))
                    } else{
                        val mainActivity = activity as MainActivity
                        mainActivity.selectNavTab(10)
                        var message = it.message
                        if(message.isEmpty()){
                            message = getString(R.string.Common_GasFilling_ErrorMessage)
                        }
                        requireContext().showErrorAlertText(message)
                    }
                }, { errorCode ->
                    when (errorCode) {
                        477 -> {
                            locationHandler.showLocationPopup(requireContext()) {
                                runLocationFlow(showPopup = false, showIfDenied = true, requestIfMissing = true){}
                            }
                        }
                    }
                })
            }
        } ?: kotlin.run {
            // The message is chosen in order: a zero remaining limit gives the limit message, else
            // an inactive card gives the no-card message, else the general ineligible message. For
            // example, a vehicle with limit left but an inactive card gets the no-card text.
            requireContext().showBottomSheetAlert(
                2,
                false,
                false,
                message = selVehicle
                    .takeIf { it.remainingLimit == 0.0 }
                    ?.let {
                        getString(R.string.FuelIntake_ErrorLabel_LimitCantBeMore_Left)
                    }
                    ?: selVehicle.takeIf { !it.isActiveCard }?.let {
                        getString(R.string.Common_Alert_NoCreditCard)
                    } ?: getString(R.string.FuelIntake_Message_GasTaking_Ineligible),
                titleId = R.string.Common_Alert_Notice,
                buttonTitle = R.string.Common_Button_Ok,
                onButtonClick = {}
            )
        }
    }

    /**
     * The flag lives in the "app.device.prefs" file. On the first run, the explanation is shown
     * and the flag is saved right after the call. Later runs go straight to the location flow and
     * only ask for permission when it is not yet granted.
     */
    private fun showLocationInfoOnce(){
        val prefs = requireContext().getSharedPreferences("app.device.prefs", 0)
        val prefKey = "LOCATION_INFO_POP_UP_SHOWN"
        val shown = prefs.getBoolean(prefKey, false)
        if (!shown) {
            requireContext().withLanguage(getString(R.string.Common_Alert_Permission_ClosestStations)) {
                val handler = Handler(Looper.getMainLooper())
                // The location flow is posted 100 ms later on the main looper, not run inline.
                handler.postDelayed({
                    runLocationFlow(showPopup = true, showIfDenied = true, requestIfMissing = true){
                        requestNearestStation()
                    }
                }, 100)
            }
            prefs.edit().putBoolean(prefKey, true).apply()
        }else{
            val permissionGranted = locationHandler.isPermissionGranted()
            runLocationFlow(showPopup = true, showIfDenied = !permissionGranted, requestIfMissing = true){
                requestNearestStation()
            }
        }
    }

    /**
     * A valid form needs a station, a pump, and either full charge or a valid purchase amount. The
     * result also enables or disables the button and hides the keyboard when valid.
     */
    fun validateForm(): Boolean {
        val isValid = binding.tilStation.getInputText().isNotEmpty() &&
                binding.tilPump.getInputText().isNotEmpty() &&
                (binding.rbFullCharge.isChecked ||
                        (binding.rbPurchaseAmount.isChecked && binding.tilAmount.isValid()))
        // Inside apply, this is the Boolean itself, and apply returns the same value.
        return isValid.apply {
            binding.btnGetFuel.setButtonEnabled(this)
            if (this) hideKeyboardFromFragment()
        }
    }

    fun setupInputListeners() {
        binding.apply {
            btnGetFuel.disableButton()
            // Each text change checks the amount against the preference minimum, the remaining
            // limit and the vehicle maxLimit, then reruns validateForm.
            tilAmount.validateOneTimeLimit(
                afterTextChanged = { input, showError ->
                    input.validateAmount(showError, minLimit, maxLimit, maxBefore)
                },
                validationCalled = {
                    validateForm()
                }
            )
            this@GasFragment.apply {
                rbFullCharge.onClick {
                    validateForm()
                } /* Full charge */
                rbPurchaseAmount.onClick { validateForm() } /* One-time purchase limit */
            }
        }
    }

    override fun onPostViewSetup() {
        binding.apply {
            val mainActivity = activity as MainActivity
            // Since && binds tighter than ||, the empty state shows when there are no vehicles, or
            // when nav index 11 is missing and no vehicle is selected.
            if(mainActivity.getVehicles().isEmpty() || mainActivity.findNavIndex(11) < 0 && findSelectedVehicle() == null) {
                layoutVehicleTopInfo.root.visibility = View.GONE
                layoutVehicleInfoShow.root.visibility = View.GONE
                emptyState.root.visibility = View.VISIBLE
                emptyState.apply {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_icon_gas_empty_state))
                    tvEmptyStateTitle.text = getString(R.string.FuelIntake_Label_NoGasTakeHistory)
                    tvEmptyStateDesc.text = getString(R.string.FuelIntake_Label_NoGasHistory_YourCar)
                    if(App.registerType == "FleetManager"){
                        btnVehicleDefinition.visibility = View.VISIBLE
                        btnVehicleDefinition.onClick {
                            val fragmentActivity = activity as MainActivity
                            fragmentActivity.openVehicleRegistration()
                        }
                    }
                }
            }else {
                // If no vehicle is found, the app switches to nav tab 11 and returns early,
                // leaving selVehicle unset and the vehicle views untouched.
                selVehicle = findSelectedVehicle() ?: kotlin.run {
                    mainActivity.selectNavTab(11)
                    return
                }
                layoutVehicleTopInfo.root.visibility = View.VISIBLE
                layoutVehicleInfoShow.root.visibility = View.VISIBLE
                emptyState.root.visibility = View.GONE

                this@GasFragment.apply {
                    bindVehicleInfo()
                }
            }
        }
    }

    private fun FragmentGasBinding.bindVehicleInfo() {
        val mainActivity = activity as MainActivity
        // The location info and nearest-station lookup start only when nav tab 12 is the selected
        // tab.
        if (mainActivity.isTabSelected(12)) {
            showLocationInfoOnce()
        }
        val car = selVehicle
        // Fuel type 0 shows gasoline and 1 shows diesel. Any other value leaves the label as it
        // was.
        if(car.fuelType == 0) layoutFuelType.fuelTypeDescription.text =
            getString(R.string.Dashboard_VehicleIdentification_Checkbox_Gasoline)
        else
            if(car.fuelType == 1) layoutFuelType.fuelTypeDescription.text =
                getString(R.string.Dashboard_VehicleIdentification_Checkbox_Diesel)

        layoutVehicleTopInfo.btnPlateHeader.text = car.plate.formatPlate()
        layoutVehicleTopInfo.oneTimeLimitText.text = formatCurrency(requireContext(), car.maxLimit)
        layoutVehicleTopInfo.remainingMonthLimitText.text = getString(R.string.Android_Single_Display, formatCurrency(requireContext(), car.remainingLimit))
        layoutVehicleTopInfo.totalMonthLimitText.text = formatCurrency(requireContext(), car.monthLimit)
    }

}
