/*
 * Shows the company's fleet vehicles for one status tab, "STATUS_ACTIVE" or another value such as
 * "STATUS_PASSIVE", as a swipeable, searchable list. setupViews reads the status argument and
 * builds the adapter. onClose then takes the vehicles from the hosting MainActivity and keeps
 * those that fit the tab, storing them in companyVehicleList. applyFilters narrows that list by
 * the filter-sheet state and the search query into displayedVehicles, which it submits to the
 * adapter. Each VehicleViewHolder row sends archive, activate, deactivate, add-user and dashboard
 * actions back through the fragment, and the activity-result launchers then call the parent
 * fragment's onClose.
 */
package com.norsavio.mobilx.ui.vehicle.list.status

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import archive.vehicle.ArchiveController
import ui.base.BaseFragment
import ui.base.BaseListAdapter
import com.norsavio.mobilx.model.GenericSearchItem
import com.norsavio.mobilx.model.ReasonGuidRequest
import com.norsavio.mobilx.model.VehicleFleetItem
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity
import com.norsavio.mobilx.ui.vehicle.dashboard.VehicleDashboardActivity
import com.norsavio.mobilx.ui.vehicle.list.archived.VehicleListArchivedActivity
import com.norsavio.mobilx.ui.vehicle.register.user.VehicleRegisterUserActivity
import com.norsavio.mobilx.utils.SwipeRevealLayout
import com.norsavio.mobilx.utils.formatCurrency
import com.norsavio.mobilx.utils.formatPhone
import com.norsavio.mobilx.utils.formatPlate
import com.norsavio.mobilx.utils.fromHtmlWithColor
import com.norsavio.mobilx.utils.setOnClick
import app.binding.FragmentVehicleListActiveBinding
import app.binding.ListPlateBinding
import filter.sheet.SearchBottomSheet
import tr.com.opet.otobilim.R
import app.ui.AlertBottomSheet
import app.ui.VerticalSpacingDecoration
import app.ui.showBottomSheetAlert
import app.ui.showSuccessAlert
import app.ui.showSuccessAlertText

/**
 * Row actions reach viewModel, archivedLauncher, dashboardLauncher, archiveConfirmDialog and
 * selectedArchiveReason through the fragment instance, so these members are shared by every bound
 * row.
 */
class VehicleListStatusFragment : BaseFragment<ArchiveController, FragmentVehicleListActiveBinding>() {

    /**
     * The list currently shown. Each applyFilters call rebuilds it from companyVehicleList, so it
     * never holds vehicles that onClose dropped.
     */
    private var displayedVehicles: List<VehicleFleetItem> = ArrayList()

    lateinit var prefs: SharedPreferences

    private lateinit var adapter: BaseListAdapter<VehicleFleetItem, ListPlateBinding>
    /**
     * A tab-specific snapshot assigned only in onClose. It is lateinit, so applyFilters must not
     * run before the first onClose; setupViews keeps that order.
     */
    private lateinit var companyVehicleList: List<VehicleFleetItem>
    /**
     * first mirrors filter item 0 (closed to refueling) and second mirrors item 1 (unassigned).
     * Both true is the default state, and it hides the filter badge.
     */
    private var filterState = Pair(true, true)
    /**
     * Set when the user picks an archive reason in a row's archive flow.
     */
    private var selectedArchiveReason: GenericSearchItem? = null
    /**
     * Read from the fragment arguments in setupViews and stays empty until then. Rows read it to
     * style themselves, and it is passed to the dashboard.
     */
    var processStatus = ""
        private set
    /**
     * The one confirmation sheet shared by all rows. Every row dismisses the previous sheet before
     * it assigns a new one, so at most one stays open. Callers check isInitialized first because
     * the property is lateinit.
     */
    lateinit var archiveConfirmDialog: AlertBottomSheet

    /**
     * Both a submit and every keystroke run the whole filter chain again. Returning true marks the
     * event as handled.
     */
    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?) = true.also { applyFilters() }
        override fun onQueryTextChange(newText: String?) = true.also { applyFilters() }
    }

    /**
     * Only RESULT_OK shows the "user added" alert and refreshes the parent. A cancelled
     * registration changes nothing.
     */
    private val addUserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // requireContext() here relies on the fragment still being attached when the
                // result is delivered.
                requireContext().showSuccessAlert(
                    messageRes = R.string.Common_Alerts_UserInformation_Added,
                )
                refreshParent()
            }
        }

    /**
     * Started from the no-credit-card alert in addNewUser. The parent is refreshed only after a
     * successful payment setup.
     */
    private val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshParent()
        }
    }
    /**
     * Unlike the other launchers, this one refreshes the parent whatever the result code is.
     */
    private val dashboardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        refreshParent()
    }

    /**
     * The order matters. filterByStatus resets displayedVehicles from companyVehicleList, and
     * filterByQuery then narrows that result. In the reverse order the status step would wipe out
     * the query filter.
     */
    private fun applyFilters() {
        filterByStatus()
        filterByQuery(binding.searchView.query.toString())
    }

    /**
     * Off the active tab the filter-sheet state picks one predicate, and the badge appears
     * whenever either option is unselected. On the active tab the whole list is kept and nothing
     * is submitted here; filterByQuery does the submit.
     */
    private fun filterByStatus() {
        // Önce aktiflik durumuna göre ön filtre
        if (processStatus != "STATUS_ACTIVE") {
            displayedVehicles = companyVehicleList.filter { vehicle ->
                when {
                    // For example, with (true, true) only vehicles whose activeStatus is false
                    // stay. With (false, x) only vehicles without users stay, whatever x is. With
                    // (true, false) only vehicles that have at least one user stay.
                    filterState.first && filterState.second -> {
                        !vehicle.activeStatus
                    }

                    !filterState.first -> {
                        vehicle.users.isEmpty()
                    }

                    else -> {
                        vehicle.users.isNotEmpty()
                    }
                }
            }.toList()
            adapter.submitItems(displayedVehicles)
            binding.tvFilterBadge.visibility =
                if (filterState.first && filterState.second) View.GONE else View.VISIBLE
        } else {
            // The same list reference is shared, not copied, so filterByQuery's filter builds a
            // new list and companyVehicleList is left untouched.
            displayedVehicles = companyVehicleList
        }
    }

    /**
     * Queries shorter than two characters are ignored and the unfiltered list is shown. Otherwise
     * a vehicle matches, ignoring case, if the query appears in the formatted plate, the raw
     * plate, the users' names joined with ", ", or their phones joined the same way. For example,
     * "3" shows everything, while "34" keeps only vehicles with "34" in one of those fields.
     * Because the infix or does not short-circuit, all four checks are evaluated. Matches are
     * sorted by id, while the unfiltered path keeps the source order.
     */
    private fun filterByQuery(query: String?) {
        if (!query.isNullOrEmpty() && query.length >= 2) {
            displayedVehicles = displayedVehicles.filter { q ->
                q.plate.formatPlate().contains(query, ignoreCase = true) or
                        q.plate.contains(query, ignoreCase = true) or
                        q.users.joinToString { it.fullName }
                            .contains(query, ignoreCase = true) or
                        q.users.joinToString { it.phone }.contains(query, ignoreCase = true)
            }.toList()
            adapter.submitItems(displayedVehicles.sortedBy { it.id })
        } else {
            adapter.submitItems(displayedVehicles)
        }
    }

    /**
     * This runs onClose on the parent fragment, not on this one. It throws if parentFragment is
     * null or is not a BaseFragment.
     */
    private fun refreshParent() = (this.parentFragment as BaseFragment<*, *>).onClose()

    /**
     * Sets the toolbar for the tab: the active tab gets the add button, and other tabs get the
     * filter icon and the archived-list button. onClose may override these flags later depending
     * on whether the list is empty.
     */
    private fun setStatusVisibility(processStatus: String) {
        if (processStatus == "STATUS_ACTIVE") {
            binding.btnAddNewVehicle.visibility = View.VISIBLE
            binding.ivFilter.visibility = View.GONE
            binding.btnArchivedVehicle.visibility = View.GONE
        } else {
            binding.btnAddNewVehicle.visibility = View.GONE
            binding.ivFilter.visibility = View.VISIBLE
            binding.btnArchivedVehicle.visibility = View.VISIBLE
        }
    }

    /**
     * Each holder gets this fragment so that it can call back into it. The binding root is passed
     * as a SwipeRevealLayout, so the row layout's root must be that type. setupViews calls this
     * once per view setup, so the 12-unit spacing decoration is added once per binding.
     */
    private fun setupAdapter() {
        adapter = object : BaseListAdapter<VehicleFleetItem, ListPlateBinding>(arrayListOf()) {

            override fun createBinding(parent: ViewGroup) = ListPlateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            override fun createViewHolder(viewBinding: ListPlateBinding, viewType: Int) =
                VehicleViewHolder(viewBinding, this@VehicleListStatusFragment, viewBinding.root)
        }
        binding.rvListPlate.addItemDecoration(VerticalSpacingDecoration(12));
        binding.rvListPlate.adapter = adapter;
    }

    /**
     * The two items get ids 0 and 1 and start with the current filterState selections. Multiple
     * selection is on, and the sheet cannot be cancelled.
     */
    private fun showFilterSheet() {
        val list = arrayListOf(
            GenericSearchItem(
                0,
                getString(R.string.PlateDetail_Label_VehiclesClosedToRefueling),
                filterState.first
            ),
            GenericSearchItem(
                1,
                getString(R.string.PlateDetail_Label_UnassignedVehicles),
                filterState.second
            )
        )

        SearchBottomSheet(
            context = requireContext(),
            list = list,
            title = getString(R.string.PlateDetail_Label_Filter),
            selectedItem = null,
            isSearchable = true,
            showRadioIcon = true,
            isCancelable = false,
            isMultipleSelection = true,
            showClearButton = true
        ).apply {
            listenMultipleItemSelected { selectedList: List<GenericSearchItem>? ->
                selectedList?.let {
                    // The first returned item maps to filterState.first and the last to
                    // filterState.second. A null list leaves the state as it was.
                    filterState = filterState.copy(
                        first = selectedList.first().isSelected,
                        second = selectedList.last().isSelected
                    )
                    applyFilters()
                }
            }
            show()
        }

    }

    override fun inflateBinding(): FragmentVehicleListActiveBinding {
        return FragmentVehicleListActiveBinding.inflate(layoutInflater)
    }

    /**
     * Left empty because setupViews wires every listener.
     */
    override fun setupListeners() {}

    override fun getViewModelClass(): Class<ArchiveController> {
        return ArchiveController::class.java
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Resets both filter options to selected on each view setup, so a recreated view starts with
     * no sheet narrowing and no badge.
     */
    override fun onPostViewSetup() {
        super.onPostViewSetup()
        filterState = filterState.copy(first = true, second = true)
    }

    /**
     * processStatus is read first because the toolbar, onClose and every row depend on it; a
     * missing argument defaults to "STATUS_ACTIVE". setupAdapter must come before onClose, because
     * onClose submits items through applyFilters. loadArchiveReasons has an empty callback and
     * only loads the reasons that the row archive flow later reads through getArchivedReasons.
     */
    override fun setupViews() {
        processStatus = requireArguments().getString(VehicleListStatusFragment.PROCESS_STATUS, "STATUS_ACTIVE")
        setStatusVisibility(processStatus)
        // The archived list opens through archivedLauncher, so coming back refreshes the parent.
        binding.btnArchivedVehicle setOnClick {
            archivedLauncher.launch(Intent(requireContext(), VehicleListArchivedActivity::class.java))
        }
        setupAdapter()
        onPostViewSetup()
        onClose()
        viewModel.loadArchiveReasons {

        }
        applyFilters()
        binding.searchView.setOnQueryTextListener(searchListener)
        binding.btnAddNewVehicle setOnClick {
            (activity as MainActivity).openVehicleRegistration()
        }
        // The spinner is cleared right after the reload is requested, not when it finishes. The
        // list is rebuilt only when loadCompanyInfo calls back into onClose.
        binding.refreshLayout.setOnRefreshListener {
            (activity as MainActivity).loadCompanyInfo {
                onClose()
            }
            binding.refreshLayout.isRefreshing = false
        }
        binding.ivFilter setOnClick {
            showFilterSheet()
        }
    }


    /**
     * Rebuilds the tab's source list and then the visible list. A passive tab keeps vehicles with
     * no users, or vehicles that are inactive and not archived. Any other tab keeps vehicles that
     * are active and not archived. For example, an active, archived vehicle with no users appears
     * on the passive tab, because the users check alone lets it in.
     */
    override fun onClose() {
        companyVehicleList = (activity as MainActivity).getFleetItems()
            .filter { vehicle ->
                if (processStatus == "STATUS_PASSIVE")
                    vehicle.users.isEmpty() || ((vehicle.activeStatus.not() && vehicle.vehicleIsArchive.not()))
                else
                    ((vehicle.activeStatus && vehicle.vehicleIsArchive.not()))
            }.toList()
        applyFilters()
        // An empty source list hides the search, filter and add controls. Only the active tab
        // offers the vehicle-definition button, which opens registration through MainActivity.
        if (companyVehicleList.isEmpty()) {
            binding.layoutEmptyState.root.visibility = View.VISIBLE
            binding.btnAddNewVehicle.visibility = View.GONE
            binding.searchView.visibility = View.GONE
            binding.ivSearch.visibility = View.GONE
            binding.ivFilter.visibility = View.GONE
            if (processStatus == "STATUS_ACTIVE") {
                binding.layoutEmptyState.tvEmptyStateDesc.text =
                    getString(R.string.PlateDetail_Label_ActiveEmptyMessage)
                binding.layoutEmptyState.btnVehicleDefinition.visibility = View.VISIBLE
                binding.layoutEmptyState.btnVehicleDefinition setOnClick {
                    (activity as MainActivity).openVehicleRegistration()
                }
            } else {
                binding.layoutEmptyState.tvEmptyStateDesc.text =
                    getString(R.string.PlateDetail_Label_PassiveEmptyMessage)
                binding.layoutEmptyState.btnVehicleDefinition.visibility = View.GONE
            }
            // The empty-state title is hidden on both tabs, so only the description text shows.
            binding.layoutEmptyState.tvEmptyStateTitle.visibility = View.GONE
        } else {
            // Brings search back. The filter icon is shown only on the passive tab and the add
            // button only on the active tab; the controls that stay hidden follow
            // setStatusVisibility.
            binding.layoutEmptyState.root.visibility = View.GONE
            binding.searchView.visibility = View.VISIBLE
            binding.ivSearch.visibility = View.VISIBLE
            if (processStatus == "STATUS_PASSIVE") {
                binding.ivFilter.visibility = View.VISIBLE
            }
            if (processStatus == "STATUS_ACTIVE") {
                binding.btnAddNewVehicle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rows call this for vehicles that have no users. Without an active card the user is sent to
     * payment selection first. With one, the user-registration screen opens in add mode for this
     * vehicle id, and its result arrives through addUserLauncher.
     */
    fun addNewUser(isCreditCardExists: Boolean, id: Int) {
        if (!isCreditCardExists) {
            requireContext().showBottomSheetAlert(
                style = 2,
                showClose = true,
                canDismissTouchOutside = false,
                titleResId = R.string.Common_Alert_Notice,
                message = getString(R.string.Common_Alert_NoCreditCard_FleetManager),
                buttonTextResId = R.string.Common_Button_Ok,
                onButtonClick = {
                    paymentLauncher.launch(
                        Intent(
                            requireContext(),
                            PaymentSelectionActivity::class.java
                        )
                    )
                }
            )
        } else {
            // The extras tell the registration screen it is adding a new active user to vehicle
            // id.
            val intent = Intent(requireContext(), VehicleRegisterUserActivity::class.java)
            intent.putExtra(
                "USER_IS_ACTIVE",
                true
            )
            intent.putExtra(
                "PROCESS_TYPE",
                "PROCESS_TYPE_ADD"
            )
            intent.putExtra(
                "USER_VEHICLE_ID",
                id
            )
            addUserLauncher.launch(intent)
        }
    }

    /**
     * Called from the row confirmation sheets with true to activate and false to deactivate. On
     * the callback it shows the message from the response, asserting it is not null, and then
     * refreshes the parent.
     */
    fun setVehicleActive(customerCode: String, vehicleId: Int, active: Boolean) {
        viewModel.setVehicleActiveStatus(customerCode, vehicleId, active) {
            requireContext().showSuccessAlertText(it.message!!)
            refreshParent()
        }
    }

    /**
     * It is declared after its first use in setupViews, but property initializers run at
     * construction, so it is registered before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val archivedLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        refreshParent()
    }

    companion object {
        private const val PROCESS_STATUS = "PROCESS_STATUS"

        /**
         * Stores the status in the arguments so that it survives recreation; setupViews reads it
         * back with the same key.
         */
        fun newInstance(
            processStatus: String,
        ): VehicleListStatusFragment {
            return VehicleListStatusFragment().apply {
                arguments = Bundle().apply {
                    putString(PROCESS_STATUS, processStatus)
                }
            }
        }
    }

    /**
     * Binds one vehicle row and holds the fragment so that row actions can use its launchers,
     * viewModel and shared dialog.
     */
    class VehicleViewHolder(
        private val binding: ListPlateBinding,
        private val fragment: VehicleListStatusFragment,
        v: SwipeRevealLayout,
    ) : RecyclerView.ViewHolder(v), BaseListAdapter.ItemBinder<VehicleFleetItem> {
        /**
         * Recycled rows may hold another vehicle's swipe position, so the swipe state is set on
         * every bind from data.isSelected.
         */
        override fun bind(
            data: VehicleFleetItem,
            position: Int,
        ) {
            if (!data.isSelected) {
                binding.swipeLayout.close(true)
            } else {
                binding.swipeLayout.open(true)
            }
            // The archive flow has several steps. The user confirms, picks a reason from the
            // loaded list, updateArchive runs with that reason's detailInfo, and on success the
            // archived list opens, with the parent refreshed on return. The wording of the message
            // depends on whether the vehicle is active.
            binding.btnArchived setOnClick {
                val message = if (data.activeStatus)
                    fragment.getString(
                        R.string.Android_Active_Vehicle_SetArchive_Message,
                        data.plate.formatPlate()
                    )
                else
                    fragment.getString(
                        R.string.Android_Passive_Vehicle_SetArchive_Message,
                        data.plate.formatPlate()
                    )

                // Closes any sheet that another row left open before this row shows its own.
                if (fragment::archiveConfirmDialog.isInitialized) {
                    fragment.archiveConfirmDialog.dismiss()
                }
                fragment.archiveConfirmDialog = fragment.requireContext().showBottomSheetAlert(
                    style = 3,
                    showClose = false,
                    canDismissTouchOutside = false,
                    titleResId = R.string.Vehicle_SetArchive_Title,
                    message = message,
                    showCancel = true,
                    buttonTextResId = R.string.Common_Button_Confirm,
                    onButtonClick = {
                        val reasons = fragment.viewModel.getArchivedReasons().map {
                            // Every reason starts unselected, so the sheet opens with no choice
                            // made.
                            GenericSearchItem(
                                it.vehicleArchiveReasonID,
                                it.vehicleArchiveReasonGuid,
                                it.vehicleArchiveReasonText,
                                false
                            )
                        }
                        SearchBottomSheet(
                            context = fragment.requireContext(),
                            list = ArrayList(reasons),
                            title = fragment.getString(R.string.PlateDetail_Label_ArchiveFilterTitle),
                            selectedItem = null,
                            isSearchable = true,
                            showRadioIcon = true,
                            isCancelable = false
                        ).apply {
                            listenItemSelected { selectedItem: GenericSearchItem? ->
                                selectedItem?.let {
                                    fragment.selectedArchiveReason = it
                                    // Runs only after a non-null reason is chosen. A null
                                    // selection does nothing.
                                    fragment.viewModel.updateArchive(
                                        data.customerCode,
                                        data.id,
                                        ReasonGuidRequest(selectedItem.detailInfo!!)
                                    ) {
                                        fragment.archivedLauncher.launch(
                                            Intent(
                                                fragment.requireContext(),
                                                VehicleListArchivedActivity::class.java
                                            )
                                        )
                                    }
                                }
                            }
                            show()
                        }
                    }
                )
            }
            // Characters 0 to 7 of the formatted plate label are tinted lighter_blue. The passive
            // branch below overwrites this text.
            val fullPlateText = fragment.requireContext()
                .getString(R.string.plateInfo, data.plate.formatPlate())
            binding.tvPlate.text = fragment.requireContext().fromHtmlWithColor(
                fullPlateText,
                spanFromIndex = 0,
                spanToIndex = 7,
                colorResId = R.color.lighter_blue
            )
            // Fuel type 0 shows gasoline and 1 shows diesel. Any other value leaves the text as it
            // was.
            if (data.fuelType == 0) {
                binding.tvFuelType.text = fragment.getString(R.string.Dashboard_VehicleIdentification_Checkbox_Gasoline);
            } else if (data.fuelType == 1) {
                binding.tvFuelType.text = fragment.getString(R.string.Dashboard_VehicleIdentification_Checkbox_Diesel);
            }
            // Only the first user's maxLimit and monthLimit are shown, joined by the
            // slash-separated format string. A vehicle without users shows two zero amounts.
            val userInfoText = fragment.getString(
                R.string.Android_Common_Label_Seperated_Slash,
                fragment.requireContext().formatCurrency(
                    if (data.users.isEmpty())
                        0.0
                    else
                        data.users.first().maxLimit
                ), fragment.requireContext().formatCurrency(
                    if (data.users.isEmpty())
                        0.0
                    else
                        data.users.first().monthLimit
                )
            )
            // Only the part after the first "/" is tinted light_gray; for "X/Y" that is just "Y".
            // If the text has no slash, indexOf returns -1, so the span starts at 0 and the whole
            // text is tinted.
            binding.tvLimitInfo.text = fragment.requireContext().fromHtmlWithColor(
                userInfoText,
                spanFromIndex = userInfoText.indexOf("/") + 1,
                spanToIndex = userInfoText.length,
                colorResId = R.color.light_gray
            )

            // All users' names are listed, but only the first user's phone. A vehicle without
            // users shows " - ".
            binding.btnUserNames.text = if (data.users.isEmpty())
                " - "
            else
                "${data.users.joinToString { it.fullName }} - ${
                    formatPhone(data.users.first().phone)
                }"

            // IS_ACTIVE comes from the first user, and is false when there are no users. The
            // dashboard result always refreshes the parent.
            binding.mainContainer setOnClick {
                fragment.dashboardLauncher.launch(Intent(fragment.requireContext(), VehicleDashboardActivity::class.java).apply {
                    putExtra("PROCESS_STATUS", fragment.processStatus)
                    putExtra("VEHICLE_ID", data.id)
                    putExtra("PLATE", data.plate)
                    putExtra("IS_ACTIVE", if (data.users.isEmpty()) false else data.users.first().isActive)
                })
            }
            // The user-name chip and the next arrow reuse the main container's click, so all three
            // open the same dashboard.
            binding.btnUserNames setOnClick {
                binding.mainContainer.performClick()
            }

            binding.ibNext setOnClick {
                binding.mainContainer.performClick()
            }
            // Passive rows get a grey palette and a light-blue "Active" action button.
            if (fragment.processStatus == "STATUS_PASSIVE") {
                binding.swipeLayout.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_swipe_banded_light_blue_brand_blue)
                binding.btnVehicleStatus.text =
                    fragment.getString(R.string.PlateDetail_Label_Active)
                binding.btnVehicleStatus.icon =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_gas_white)
                binding.btnVehicleStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.light_blue
                        )
                    )

                binding.btnVehicleStatus.text =
                    fragment.getString(R.string.PlateDetail_Label_Active)
                binding.btnVehicleStatus.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.light_blue
                        )
                    )
                binding.viewPlateInfo.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.lightest_gray
                        )
                    )
                // Here the whole formatted plate label is tinted dark_gray, replacing the partial
                // blue span set above.
                binding.tvPlate.text = fragment.requireContext().fromHtmlWithColor(
                    fragment.getString(R.string.plateInfo, data.plate.formatPlate()),
                    spanFromIndex = 0,
                    spanToIndex = fragment.getString(R.string.plateInfo, data.plate.formatPlate()).length,
                    colorResId = R.color.dark_gray
                )
                binding.ibNext.setImageResource(R.drawable.ic_arrow_right_dark_gray)
                binding.ibNext.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.lightest_gray
                    )
                )
                // The status label tells apart a vehicle with no users from one that is closed to
                // refueling.
                binding.tvStatus.text = fragment.getString(
                    if (data.users.isEmpty()) R.string.PlateDetail_Label_UnassignedVehicle else R.string.PlateDetail_Label_ClosedToRefueling
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.white
                    )
                )
                binding.tvStatus.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.dark_gray))
                binding.ivPlateIcon.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.lightest_gray
                    )
                )
                binding.ivPlateIcon.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.dark_gray
                    )
                )
                binding.ivLimitIcon.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.lightest_gray
                    )
                )
                binding.ivLimitIcon.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.dark_gray
                    )
                )

                binding.tvFuelTypeTitle.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.sea_blue
                    )
                )
                binding.tvLimitTitle.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.sea_blue
                    )
                )
                binding.btnUserNames.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.lightest_gray
                    )
                )
                binding.btnUserNames.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_name_darker_gray, 0, 0, 0
                )
                // With no users, the action asks the user to add one, going through addNewUser
                // with the card flag. Otherwise it confirms activation through
                // setVehicleActive(true).
                binding.btnVehicleStatus setOnClick {
                    if (data.users.isEmpty()) {
                        if (fragment::archiveConfirmDialog.isInitialized) {
                            fragment.archiveConfirmDialog.dismiss()
                        }
                        fragment.archiveConfirmDialog = fragment.requireContext().showBottomSheetAlert(
                            style = 3,
                            showClose = false,
                            canDismissTouchOutside = false,
                            titleResId = R.string.PlateDetail_Message_NoVehicleTitle,
                            message = fragment.getString(
                                R.string.Android_PlateDetail_Message_NoVehicleDesc,
                                data.plate.formatPlate()
                            ),
                            showCancel = true,
                            buttonTextResId = R.string.Common_Button_Continue,
                            onButtonClick = {
                                fragment.addNewUser(
                                    data.isActiveCard,
                                    data.id
                                )
                            }
                        )
                    } else {
                        if (fragment::archiveConfirmDialog.isInitialized) {
                            fragment.archiveConfirmDialog.dismiss()
                        }
                        fragment.archiveConfirmDialog = fragment.requireContext().showBottomSheetAlert(
                            style = 3,
                            showClose = false,
                            canDismissTouchOutside = false,
                            titleResId = R.string.PlateDetail_Message_PassiveTitle,
                            message = fragment.getString(
                                R.string.Android_PlateDetail_Message_PassiveDesc,
                                data.plate.formatPlate()
                            ),
                            showCancel = true,
                            buttonTextResId = R.string.Common_Button_Confirm,
                            onButtonClick = {
                                fragment.setVehicleActive(
                                    data.customerCode,
                                    data.id,
                                    true
                                )
                            }
                        )
                    }
                }
            } else {
                // Active rows hide the status label, and their action confirms deactivation
                // through setVehicleActive(false).
                binding.tvStatus.visibility = View.GONE
                binding.btnVehicleStatus setOnClick {
                    if (fragment::archiveConfirmDialog.isInitialized) {
                        fragment.archiveConfirmDialog.dismiss()
                    }
                    fragment.archiveConfirmDialog = fragment.requireContext().showBottomSheetAlert(
                        style = 3,
                        showClose = false,
                        canDismissTouchOutside = false,
                        titleResId = R.string.PlateDetail_Message_ActiveTitle,
                        message = fragment.getString(
                            R.string.Android_PlateDetail_Message_ActiveDesc,
                            data.plate.formatPlate()
                        ),
                        showCancel = true,
                        buttonTextResId = R.string.Common_Button_Confirm,
                        onButtonClick = {
                            fragment.setVehicleActive(
                                data.customerCode,
                                data.id,
                                false
                            )
                        }
                    )
                }
            }
        }
    }
}
