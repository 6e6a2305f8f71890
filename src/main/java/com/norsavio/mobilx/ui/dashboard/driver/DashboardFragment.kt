/*
 * Renders the dashboard home tab, showing spending limits and a header card chosen by
 * App.registerType and by data read from the hosting MainActivity. setupViews builds the
 * horizontal limit-card adapter and pull-to-refresh. Each refresh goes through onClose, which
 * resets the limit fields, refills them from the fleet items or the selected vehicle, and then
 * renders them with updateLimitCards and updateHeaderCard. maxLimit, monthLimit, remainingLimit
 * and fuelType are state shared between onClose and those two render methods, so onClose has to
 * fill them before either runs. Every use of activity casts it to MainActivity, so the fragment
 * works only inside that host.
 */
package com.norsavio.mobilx.ui.dashboard.driver

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.LimitItem
import com.norsavio.mobilx.model.VehicleFleetItem
import com.norsavio.mobilx.ui.dashboard.driver.confirmlist.DriverConfirmListActivity
import com.norsavio.mobilx.ui.invoice.InvoiceListActivity
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.ui.transaction.tab.TransactionTabActivity
import com.norsavio.mobilx.utils.CircleProgressFuel
import com.norsavio.mobilx.utils.MobileUtils
import com.norsavio.mobilx.utils.formatCurrency
import com.norsavio.mobilx.utils.formatYearMonthName
import com.norsavio.mobilx.utils.setOnClick
import com.norsavio.mobilx.utils.toGroupedInt
import app.ui.HorizontalSpacingDecoration
import app.binding.DashboardBinding
import app.binding.LimitCardBinding
import ui.base.BaseFragment
import ui.base.BaseListAdapter
import app.presenter.DashboardPresenter
import java.time.LocalDate
import javax.inject.Inject
import tr.com.opet.otobilim.R

/**
 * Extends BaseFragment with DashboardPresenter as the view model and DashboardBinding as the view
 * binding; the presenter is reached as viewModel in onClose.
 */
class DashboardFragment : BaseFragment<DashboardPresenter, DashboardBinding>() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    // Limit data
    private var maxLimit = 0.0
    /**
     * Sum of the fleet's monthly limits for a fleet manager, or the selected vehicle's monthly
     * limit for a driver; onClose sets it back to 0.0 on each pass before refilling it.
     */
    private var monthLimit = 0.0
    /**
     * Accumulated the same way as monthLimit. The total-spend figure is derived as monthLimit -
     * remainingLimit.
     */
    private var remainingLimit = 0.0
    /**
     * Unlike the three limit fields, onClose never resets this; only a selected vehicle overwrites
     * it. It decides between the gasoline and diesel label in the plate-stats header.
     */
    private var fuelType = 0 // 0: Benzin, 1: Dizel

    /**
     * Assigned in setupViews; the non-fleet-manager branch of updateLimitCards dereferences it, so
     * that method must not run before setupViews.
     */
    private lateinit var limitListAdapter: BaseListAdapter<LimitItem, LimitCardBinding>

    companion object {
        fun newInstance() = createInstance()

        // Attaches an empty Bundle as arguments; newInstance gives the same result.
        fun createInstance(): DashboardFragment {
            return DashboardFragment().apply { arguments = Bundle() }
        }
    }

    override fun getViewModelClass() = DashboardPresenter::class.java

    override fun inflateBinding(): DashboardBinding {
        return DashboardBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        binding.run {

            // Starts with an empty list. Items arrive only through updateItems in
            // updateLimitCards, and each row is bound by a LimitViewHolder.
            limitListAdapter = object : BaseListAdapter<LimitItem, LimitCardBinding>(arrayListOf()) {

                override fun inflateBinding(parent: ViewGroup) =
                    LimitCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                override fun createHolder(viewBinding: LimitCardBinding, viewType: Int): RecyclerView.ViewHolder =
                    LimitViewHolder(
                        viewBinding,
                        this@DashboardFragment,
                        viewBinding.root
                    )
            }

            rvLimitCard.adapter = limitListAdapter
            rvLimitCard.addItemDecoration(HorizontalSpacingDecoration(12))

            // Pull-to-refresh asks MainActivity to reload companies. Per the refresh contract, the
            // fragment is then redrawn through refresh rather than here.
            refreshLayout.setOnRefreshListener {
                (activity as MainActivity).reloadCompanies()

                // The spinner is cleared as soon as reloadCompanies returns, without waiting for
                // any later result.
                refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Chooses one of four header screens and makes exactly one of three layouts visible.
     * COMPANY_STATS and PLATE_STATS share layoutStats. It reads the limit fields, so it is called
     * only after onClose has filled them.
     */
    private fun updateHeaderCard() {
        val mainActivity = activity as MainActivity
        // pick the header card from the user type and the available data
        val screen = when (App.registerType) {
            "FleetManager" ->
                if (mainActivity.getFleetItems().isEmpty()) CircleProgressFuel.StatsScreen.ADD_NEW_VEHICLE
                else CircleProgressFuel.StatsScreen.COMPANY_STATS
            "VehicleDriver" ->
                if (mainActivity.getConfirmedVehicles().isEmpty()) CircleProgressFuel.StatsScreen.ADD_NEW_COMPANY
                else CircleProgressFuel.StatsScreen.PLATE_STATS
            "Default" -> CircleProgressFuel.StatsScreen.ADD_NEW_COMPANY
            else -> CircleProgressFuel.StatsScreen.ADD_NEW_COMPANY
        }

        when (screen) {
            CircleProgressFuel.StatsScreen.ADD_NEW_VEHICLE -> {
                binding.circleProgressFuel.binding.layoutAddVehicle
                    .run {
                        // The whole card forwards its click to btnAdd, so tapping anywhere on it
                        // triggers the same registration action.
                        root.setOnClick {
                            btnAdd.performClick()
                        }

                        btnAdd.setOnClick {
                            (activity as MainActivity).openVehicleRegistration()
                        }

                        // The three visibility lines are set in every branch so that a previously
                        // shown layout is hidden when the screen type changes between refreshes.
                        binding.circleProgressFuel.binding.layoutAddVehicle.root.visibility = View.VISIBLE
                        binding.circleProgressFuel.binding.layoutStats.root.visibility = View.GONE
                        binding.circleProgressFuel.binding.layoutAddCompany.root.visibility = View.GONE
                    }
            }
            CircleProgressFuel.StatsScreen.COMPANY_STATS -> {
                binding.circleProgressFuel.binding.layoutStats
                    .run {
                        tvDate.text = LocalDate.now().formatYearMonthName()
                        tvRemainingAmount.text = remainingLimit.toGroupedInt()
                        // In the company view this line shows the number of fleet items. The plate
                        // view below reuses the same text view for the fuel type instead.
                        tvVehicleCount.text = getString(
                            R.string.Android_Common_Vehicle_Count,
                            (activity as MainActivity).getFleetItems().size
                        )

                        binding.circleProgressFuel.binding.layoutStats.root.visibility = View.VISIBLE
                        binding.circleProgressFuel.binding.layoutAddVehicle.root.visibility = View.GONE
                        binding.circleProgressFuel.binding.layoutAddCompany.root.visibility = View.GONE
                    }
            }
            CircleProgressFuel.StatsScreen.PLATE_STATS -> {
                binding.circleProgressFuel.binding.layoutStats
                    .run {
                        // Only the plate view sets this label. The company view leaves whatever
                        // text the layout already holds.
                        tvLabelRemainingLimit.text =
                            getString(R.string.Dashboard_Label_RemainingLimit)

                        tvDate.text = LocalDate.now().formatYearMonthName()
                        // For example, fuelType 0 shows the gasoline string and any other value
                        // shows diesel, upper-cased with MobileUtils.getLocale().
                        tvVehicleCount.text =
                            if (fuelType == 0) getString(
                                R.string.Dashboard_VehicleIdentification_Checkbox_Gasoline,
                            ).uppercase(MobileUtils.getLocale())
                            else getString(
                                R.string.Dashboard_VehicleIdentification_Checkbox_Diesel,
                            ).uppercase(MobileUtils.getLocale())
                        tvRemainingAmount.text = remainingLimit.toGroupedInt()

                        binding.circleProgressFuel.binding.layoutStats.root.visibility = View.VISIBLE
                        binding.circleProgressFuel.binding.layoutAddVehicle.root.visibility = View.GONE
                        binding.circleProgressFuel.binding.layoutAddCompany.root.visibility = View.GONE
                    }
            }
            CircleProgressFuel.StatsScreen.ADD_NEW_COMPANY -> {
                binding.circleProgressFuel.binding.layoutAddCompany
                    .run {
                        // The Adjust event fires every time this branch runs, so each refresh that
                        // ends on the add-company card sends another event.
                        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))

                        root.setOnClick {
                            btnAdd.performClick()
                        }

                        btnAdd.setOnClick {
                            (activity as MainActivity).openCompanyRegister()
                        }

                        binding.circleProgressFuel.binding.layoutAddCompany.root.visibility = View.VISIBLE
                        binding.circleProgressFuel.binding.layoutStats.root.visibility = View.GONE
                        binding.circleProgressFuel.binding.layoutAddVehicle.root.visibility = View.GONE
                    }
            }
        }

        // Runs after the when for every screen type, passing the current monthLimit and
        // remainingLimit to the circle view.
        binding.circleProgressFuel.updateStats(0.0, monthLimit, remainingLimit)
    }

    override fun setupListeners() {}

    /** MainActivity refreshes the home tab once companies or vehicles are loaded: the views, then the limits and header. */
    override fun refresh() {
        // The view check matters because onClose touches binding, which exists only while the
        // fragment has a view.
        super.refresh()
        if (view != null) onClose()
    }

    /**
     * Recomputes all dashboard state for the current register type, then renders it. The
     * VehicleDriver welcome case returns early after rendering on its own.
     */
    override fun onClose() {
        binding.run {
            // reset limits before recalculating them
            monthLimit = 0.0
            remainingLimit = 0.0
            maxLimit = 0.0

            when (App.registerType) {
                "FleetManager" -> {
                    layoutInfoButton.infoButton.run {
                        visibility = View.VISIBLE
                        text = getString(R.string.Common_Label_FleetManager)
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fleet_manager, 0, 0, 0)
                    }

                    (activity as MainActivity).getFleetItems().forEach { item: VehicleFleetItem ->
                        monthLimit += item.totalMonthLimit
                        remainingLimit += item.remainingMonthLimit
                    }

                    // Only the fleet-manager path wires the transactions and invoice buttons and
                    // the banded background.
                    setupTransactionButtons()

                    // The campaign's fleet-manager message is shown only while the campaign is
                    // active; otherwise the message card is hidden.
                    viewModel.fetchWelcomeCampaign {
                        if (it.isActive)
                            showWelcomeMessage(it.fleetManagerMessage)
                        else showWelcomeMessage(null)
                    }
                }

                "VehicleDriver" -> {
                    // Welcome message
                    if (!(activity as MainActivity).hasSelectedVehicle() && (activity as MainActivity).getVehicles().isNotEmpty()) {
                        showWelcomeMessage(
                            getString(R.string.Common_Message_Welcome),
                            true
                        )

                        binding.layoutInfoButton.infoButton.visibility = View.GONE

                        updateLimitCards()

                        updateHeaderCard()

                        return
                    } else {
                        showWelcomeMessage(null)
                    }

                    layoutInfoButton.infoButton.run {
                        visibility = View.VISIBLE
                        text = getString(R.string.Common_Label_VehicleUser)
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_person_white,
                            0,
                            0,
                            0
                        )
                    }

                    (activity as MainActivity).findSelectedVehicle()?.let {
                        // Copies all four values from the selected vehicle. If findSelectedVehicle
                        // returns null, the limits stay 0.0 and fuelType keeps its earlier value.
                        monthLimit = it.monthLimit
                        remainingLimit = it.remainingLimit
                        maxLimit = it.maxLimit
                        fuelType = it.fuelType
                    }

                    btnFuelTransactions.visibility = View.VISIBLE

                    btnFuelTransactions.setOnClick {
                        startActivity(
                            Intent(
                                context,
                                TransactionTabActivity::class.java
                            ).apply {
                                // Sends 0 under currentItem, the same extra the fleet manager's
                                // transactions button sends.
                                putExtra("currentItem", 0)
                            })
                    }
                }

                "Default" -> {
                    // The Default type hides the limit container and the badge. Its limits remain
                    // 0.0 for the render calls below.
                    containerRv.visibility = View.GONE
                    binding.layoutInfoButton.infoButton.visibility = View.GONE

                    showWelcomeMessage(null)
                }
            }

            updateLimitCards()

            updateHeaderCard()
        }
    }

    /**
     * A null or empty message hides the whole card. With enabled true, the card gets a trailing
     * arrow and opens DriverConfirmListActivity. Otherwise the trailing icon, the foreground and
     * any click listener are removed, so a card left clickable by an earlier enabled call stops
     * responding.
     */
    private fun showWelcomeMessage(message: String?, enabled: Boolean = false) {
        binding.run {
            if (!message.isNullOrEmpty()) {
                layoutNearestStation.root.visibility = View.VISIBLE

                layoutNearestStation.btnMessage.text = message

                if (enabled) {
                    layoutNearestStation.btnMessage.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.bg_info_icon,
                        0,
                        R.drawable.ic_arrow_right_white,
                        0
                    )

                    layoutNearestStation.btnMessage.setOnClick {
                        (activity as MainActivity).run {
                            startActivityFor(DriverConfirmListActivity::class.java)
                        }
                    }
                } else {
                    layoutNearestStation.btnMessage.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.bg_info_icon,
                        0,
                        0,
                        0
                    )

                    layoutNearestStation.btnMessage.apply {
                        foreground = null
                        setOnClickListener(null)
                    }
                }
            } else {
                layoutNearestStation.root.visibility = View.GONE
            }
        }
    }

    /**
     * Fleet managers get two fixed cards: the monthly limit and the total spent. Every other type
     * gets a three-item horizontal list: the one-time purchase limit, the monthly limit and the
     * total spent.
     */
    private fun updateLimitCards() = binding.run {
        if (App.registerType == "FleetManager") {
            // fleetmanager card -> show two single cards
            rvLimitCard.visibility = View.GONE

            // Show and set up monthly limit card
            layoutMaxLimit.root.visibility = View.VISIBLE
            layoutTotalSpent.root.visibility = View.VISIBLE
            layoutMaxLimit.run {
                ivIcon.setImageResource(R.drawable.ic_gas)
                tvLimitTitle.text = getString(R.string.Common_Label_MonthlyLimit)
                tvLimitAmount.text = requireContext().formatCurrency(monthLimit)
            }

            // Show and set up total spent card
            layoutTotalSpent.run {
                ivIcon.setImageResource(R.drawable.ic_total_usage)
                tvLimitTitle.text = getString(R.string.Dashboard_Label_TotalSpend)
                // Spent is derived rather than stored. For example, monthLimit 1500 and
                // remainingLimit 400 give 1100.
                tvLimitAmount.text = requireContext().formatCurrency(monthLimit - remainingLimit)
            }
        } else {
            // others -> show horizontal limit cards
            rvLimitCard.visibility = View.VISIBLE
            layoutMaxLimit.root.visibility = View.GONE
            layoutTotalSpent.root.visibility = View.GONE

            // Build and submit horizontal limit list
            val items = mutableListOf<LimitItem>()
            items.add(
                LimitItem(
                    getString(R.string.Common_Label_OneTimePurchaseLimit),
                    maxLimit,
                    R.drawable.ic_limit
                )
            )
            items.add(
                LimitItem(
                    getString(R.string.Common_Label_MonthlyLimit),
                    monthLimit,
                    R.drawable.ic_gas
                )
            )
            items.add(
                LimitItem(
                    getString(R.string.Dashboard_Label_TotalSpend),
                    monthLimit - remainingLimit,
                    R.drawable.ic_total_usage
                )
            )
            // The list is rebuilt from scratch on each call and handed to the adapter as a whole.
            limitListAdapter.updateItems(items)
        }
    }

    /**
     * Called only from the FleetManager branch of onClose. It shows the barrier, sets the banded
     * background on containerRv, and wires the two navigation buttons.
     */
    private fun setupTransactionButtons() {
        binding.run {
            barrierDashboard.visibility = View.VISIBLE

            containerRv.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_banded_dark_orange_white_two
            )

            btnTransactions.setOnClick {
                startActivity(Intent(context, TransactionTabActivity::class.java).apply {
                    // The fleet manager's transactions button passes the same currentItem value,
                    // 0, that the driver's fuel-transactions button sends.
                    putExtra("currentItem", 0)
                })
            }

            btnInvoice.setOnClick {
                startActivity(Intent(context, InvoiceListActivity::class.java))
            }
        }
    }

    /**
     * Binds one LimitItem into a card. It formats the amount with the fragment's context, and
     * requireContext throws if the fragment is no longer attached.
     */
    inner class LimitViewHolder(
        private val viewBinding: LimitCardBinding,
        private val fragment: DashboardFragment,
        view: View
    ) : RecyclerView.ViewHolder(view), BaseListAdapter.ItemBinder<LimitItem> {

        override fun bindItem(data: LimitItem, position: Int) {
            viewBinding.run {
                ivIcon.setImageResource(data.iconRes)
                tvLimitTitle.text = data.name
                // The amount goes through the same formatCurrency helper as the fleet-manager
                // cards, so both layouts format money the same way.
                tvLimitAmount.text = fragment.requireContext().formatCurrency(data.amount)
            }
        }
    }
}
