/*
 * Lists the vehicles of the company whose customer code is stored in prefs, taking them from
 * MainActivity's vehicle list, and routes a tap on each vehicle to fuelling, vehicle confirmation
 * or a notice. setupViews builds the adapter, then onClose maps the filtered vehicles to
 * GasVehicleViewItem rows or shows an empty state. A row's header click either opens GasFragment
 * directly, or it launches VehicleEditActivity through vehicleEditLauncher; an OK result from that
 * activity refreshes companies and opens GasFragment for the returned vehicle id. prefs must be
 * assigned before setupViews runs, because onClose reads it.
 */
package com.norsavio.mobilx.ui.gas.vehicles

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norsavio.mobilx.App
import app.binding.FragmentGasVehicleListBinding
import app.binding.VehicleTopInfoBinding
import app.ui.VerticalSpacingDecoration
import app.ui.showBottomSheetAlert
import com.norsavio.mobilx.model.view.GasVehicleViewItem
import ui.base.BaseFragment
import ui.base.BaseListAdapter
import com.norsavio.mobilx.ui.dashboard.driver.vehicleedit.VehicleEditActivity
import com.norsavio.mobilx.ui.gas.GasFragment
import com.norsavio.mobilx.ui.main.MainActivity
import com.norsavio.mobilx.utils.formatCurrency
import com.norsavio.mobilx.utils.formatPlate
import com.norsavio.mobilx.utils.setOnClick
import viewmodel.GasVehicleListViewModel
import tr.com.opet.otobilim.R

class GasVehicleListFragment : BaseFragment<GasVehicleListViewModel, FragmentGasVehicleListBinding>() {
    companion object {
        /**
         * TAB_NUMBER is put into the arguments only when a tab is given, so if the key is absent,
         * no tab was passed.
         */
        fun newInstance(tabSelection: Int? = null): GasVehicleListFragment {
            val fragment = GasVehicleListFragment()
            val arguments = Bundle()

            if(tabSelection != null){
                arguments.putInt("TAB_NUMBER", tabSelection)
            }

            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Keeps a reference to the fragment, which it uses for its context, strings, the hosting
     * MainActivity and vehicleEditLauncher, both while binding and on click.
     */
    class VehicleViewHolder(
        private val myVehicleViewHolder: VehicleTopInfoBinding,
        private val fragment: GasVehicleListFragment,
        binding: ConstraintLayout
        ) :
        RecyclerView.ViewHolder(binding), BaseListAdapter.ItemBinder<GasVehicleViewItem> {

        override fun bind(data: GasVehicleViewItem, position: Int) {
            // The header is tinted brand blue only when both the card and the vehicle are active,
            // which is the same condition that decides what a click does below.
            myVehicleViewHolder.btnPlateHeader.backgroundTintList = fragment.requireContext().let {
                ContextCompat.getColorStateList(
                    it,
                    if (data.isActiveCard && data.isActive)
                        R.color.brand_blue
                    else
                        R.color.light_gray
                )
            }

            myVehicleViewHolder.btnPlateHeader.text = formatPlate(data.plate)
            // oneTimeLimitText shows the item's maxLimit (the vehicle's one-time limit),
            // totalMonthLimitText its totalMonthLimit (the vehicle's month limit).
            myVehicleViewHolder.oneTimeLimitText.text =
                formatCurrency(fragment.requireContext(), data.maxLimit.toDouble())

            // The remaining limit is wrapped in the Android_Single_Display format string, while
            // the two totals are shown as plain formatted currency.
            myVehicleViewHolder.remainingMonthLimitText.text = fragment.getString(
                            R.string.Android_Single_Display,formatCurrency(fragment.requireContext(), data.remainingMonthLimit)
                        )
            myVehicleViewHolder.totalMonthLimitText.text =
                formatCurrency(fragment.requireContext(), data.totalMonthLimit.toDouble())

            myVehicleViewHolder.btnPlateHeader.setOnClick {
                // There are three outcomes: an active vehicle with an active card that is
                // unconfirmed goes to VehicleEditActivity for confirmation; one that is confirmed
                // opens GasFragment for this id; any other combination shows a notice.
                if (data.isActive && data.isActiveCard)
                    if (!data.isConfirmed) {
                        val vehicles = (fragment.activity as MainActivity).getVehicles()
                        // The row id is looked up in MainActivity's full vehicle list so that the
                        // complete vehicle object can be passed as an extra.
                        val selectedVehicle = vehicles.find { it.id == data.id }!!
                        fragment.vehicleEditLauncher.launch(
                            Intent(
                                fragment.requireContext(),
                                VehicleEditActivity::class.java
                            ).apply {
                                putExtra("SELECTED_VEHICLE_DATA", selectedVehicle)
                            }

                        )
                    }
                    else (fragment.activity as MainActivity).addFragment(GasFragment.newInstance(data.id))
                else {
                    fragment.requireContext().showBottomSheetAlert(
                        2,
                        false,
                        false,
                        R.string.Common_Alert_Notice,
                        if (!data.isActiveCard)
                            fragment.getString(R.string.Common_Alert_NoCreditCard_FleetManager)
                        else
                            fragment.getString(R.string.FuelIntake_Message_GasTaking_Ineligible),
                        onProceedClick = {},
                        buttonText = R.string.Common_Button_Ok
                    )
                }
            }
        }
    }

    private lateinit var adapter: BaseListAdapter<GasVehicleViewItem, VehicleTopInfoBinding>
    /**
     * This is registered as a property initializer so that registration happens while the fragment
     * is being created, which the Activity Result API requires before the fragment is started.
     */
    private val vehicleEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleVehicleResult(result)
        }
    lateinit var prefs: SharedPreferences

    override fun getViewModelClass(): Class<GasVehicleListViewModel> = GasVehicleListViewModel::class.java

    override fun inflateBinding(): FragmentGasVehicleListBinding = FragmentGasVehicleListBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.apply {

            // The adapter starts empty; rows arrive only through setItems in onClose.
            adapter = object: BaseListAdapter<GasVehicleViewItem, VehicleTopInfoBinding>(mutableListOf()){
                override fun createBinding(parent: ViewGroup): VehicleTopInfoBinding {
                    return VehicleTopInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

                override fun createViewHolder(
                    viewBinding: VehicleTopInfoBinding,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    return GasVehicleListFragment.VehicleViewHolder(
                        viewBinding,
                        this@GasVehicleListFragment,
                        viewBinding.root
                    )
                }
            }

            plateDetailList.adapter = adapter
            plateDetailList.addItemDecoration(VerticalSpacingDecoration(12))

            // Filling the list here relies on the adapter having been attached to plateDetailList
            // just above.
            onClose()

            // Pull-to-refresh only hides the activity's loading indicator and stops the spinner;
            // it does not reload the vehicles.
            refreshLayout.setOnRefreshListener {
                onRefresh(this)
            }
        }
    }

    private fun onRefresh(binding: FragmentGasVehicleListBinding) {
        (activity as MainActivity).hideLoading()
        binding.refreshLayout.isRefreshing = false
    }

    override fun onClose() {
        val customerCode = prefs.getString("SEL_COMPANY_CUSTOMER_CODE", "")!!
        // A vehicle whose company is null yields a null code, so it never matches the stored
        // non-null code and is left out.
        val vehicles = (activity as MainActivity).getVehicles().filter { it.company?.customerCode == customerCode }

        if (vehicles.isEmpty()) {
            binding.emptyState.root.visibility = View.VISIBLE
            binding.emptyState.apply {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_icon_gas_empty_state))
                tvEmptyStateTitle.text = getString(R.string.FuelIntake_Label_NoGasTakeHistory)
                tvEmptyStateDesc.text = getString(R.string.FuelIntake_Label_NoGasHistory_YourCar)
                // The registration button is made visible only for the FleetManager register type;
                // for other types it keeps its layout visibility.
                if(App.registerType == "FleetManager"){
                    btnVehicleDefinition.visibility = View.VISIBLE
                    btnVehicleDefinition.setOnClick {
                        (activity as MainActivity).openVehicleRegistration()
                    }
                }
            }
        }
        else {
            // This hides an empty state that an earlier call may have shown.
            binding.emptyState.root.visibility = View.GONE
            val vehicleViewItems =
                vehicles.map {
                    GasVehicleViewItem(
                        id = it.id,
                        plate = it.plate,
                        maxLimit = it.maxLimit,
                        remainingMonthLimit = it.remainingLimit,
                        totalMonthLimit = it.monthLimit,
                        isActive = it.isActive,
                        isConfirmed = it.isConfirmed,
                        isActiveCard = it.isActiveCard
                    )
                }
            adapter.setItems(vehicleViewItems)
        }
    }

    private fun handleVehicleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // When result.data is null, the id is null; when the extra is missing, it falls back
            // to 0. Either way, companies are refreshed before GasFragment is added with that id.
            val confirmedVehicleId = result.data?.getIntExtra("CONFIRMED_VEHICLE_ID", 0)

            (activity as MainActivity).refreshCompanies()

            (activity as MainActivity).addFragment(
                GasFragment.newInstance(confirmedVehicleId)
            )
        }
    }
    override fun setupListeners() {}
}
