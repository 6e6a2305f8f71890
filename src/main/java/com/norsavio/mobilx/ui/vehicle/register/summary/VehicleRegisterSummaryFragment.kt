/*
 * Shows the summary step of vehicle registration, with the plate, the fuel type and the driver
 * list taken from the hosting VehicleRegisterActivity. The drivers appear as DriverViewHolder rows
 * in a RecyclerView. setupViews must run before onClose, because onClose writes into the adapter
 * that setupViews creates, and it fills the lateinit vehicle item and user list that the continue
 * button reads. Continue rebuilds the request, rejects a zero max limit on the first driver, and
 * then submits through SummaryViewModel with the stored company customer code. A confirmation
 * sheet then ends the activity with RESULT_OK.
 */
package com.norsavio.mobilx.ui.vehicle.register.summary

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseFragment
import ui.base.BaseListAdapter
import com.norsavio.mobilx.model.CreateVehicleRequest
import com.norsavio.mobilx.ui.vehicle.register.VehicleRegisterActivity
import com.norsavio.mobilx.utils.formatPlate
import com.norsavio.mobilx.utils.removeSpaces
import com.norsavio.mobilx.utils.setOnClick
import com.norsavio.mobilx.utils.toLowerWords
import app.binding.FragmentVehicleRegisterSummaryBinding
import app.binding.UserInformationItemBinding
import javax.inject.Inject
import tr.com.opet.otobilim.R
import app.ui.AlertBottomSheet
import app.ui.VerticalSpacingDecoration
import app.ui.showBottomSheetAlert
import app.ui.showErrorAlert
import viewmodel.SummaryViewModel

class VehicleRegisterSummaryFragment :
    BaseFragment<SummaryViewModel, FragmentVehicleRegisterSummaryBinding>() {

    private lateinit var adapter: BaseListAdapter<CreateVehicleRequest.VehicleDriver, UserInformationItemBinding>
    private lateinit var selVehicleItem: CreateVehicleRequest.FirstArea
    private lateinit var selUserList: List<CreateVehicleRequest.VehicleDriver>

    lateinit var bottomDialog: AlertBottomSheet

    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Runs at the start of setupViews, so tab 2 of the host is selected whenever this view is
     * built.
     */
    fun navigateToStep(){
        (activity as VehicleRegisterActivity).selectTab(2)
    }

    override fun setupViews() {
        navigateToStep()
        binding.fuelInfo.editButton.visibility = View.GONE
                // The list starts empty, and rows arrive only through the updateItems call in
                // onClose.
                val userList = ArrayList<CreateVehicleRequest.VehicleDriver>()

        adapter = object : BaseListAdapter<CreateVehicleRequest.VehicleDriver, UserInformationItemBinding>(userList) {
            override fun inflateBinding(parent: ViewGroup): UserInformationItemBinding {
                return UserInformationItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            override fun createHolder(
                viewBinding: UserInformationItemBinding,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return DriverViewHolder(
                    viewBinding,
                    this@VehicleRegisterSummaryFragment,
                    viewBinding.root
                )
            }
        }
        // The guard stops a second 12-spacing decoration from being added if setupViews runs again
        // on the same RecyclerView, which would double the gaps.
        if (binding.userList.itemDecorationCount == 0) binding.userList.addItemDecoration(VerticalSpacingDecoration(12))
        binding.userList.adapter = adapter
        // Called only after the adapter is assigned, because onClose passes the driver list to it.
        onClose()

        binding.addNewUserButton.setOnClick {
            (activity as VehicleRegisterActivity).openAddUser()
        }
        binding.continueButton.setOnClick {
            // Only the five vehicle fields are copied, and the plate is sent without spaces while
            // the displayed plate keeps its formatting.
            val data = CreateVehicleRequest(
                firstArea = CreateVehicleRequest.FirstArea(
                    fuelType = selVehicleItem.fuelType,
                    plate = selVehicleItem.plate.removeSpaces(),
                    vehicleModelId = selVehicleItem.vehicleModelId,
                    vehicleTypeId = selVehicleItem.vehicleTypeId,
                    vehicleYear = selVehicleItem.vehicleYear
                ),
                vehicleDriver = selUserList
            )

            // Limits are read from the first driver only. An empty list is treated as a zero
            // max limit.
            val maxLimit = data.vehicleDriver.firstOrNull()?.maxLimit ?: 0
            val monthLimit = data.vehicleDriver.firstOrNull()?.monthLimit
            // A first driver with maxLimit 0 shows the alert and returns here, so submitVehicle is
            // not called.
            if(maxLimit==0){
                showErrorAlert(requireContext(), R.string.Common_Alert_NotNull_MaxLimit)
                return@setOnClick
            }
            // The lambda is passed to submitVehicle, which decides when the confirmation appears.
            // An absent customer code key falls back to the getString default.
            viewModel.submitVehicle(prefs.getString("SEL_COMPANY_CUSTOMER_CODE", "")!!, data){
                showConfirmDialog(data)
            }
        }
    }

    private fun showConfirmDialog(request : CreateVehicleRequest) {
        // vehicleDriver[0] is reached only after the max-limit check, which already returned on an
        // empty list, so index 0 exists. The first driver's name goes through toLowerWords for the
        // description.
        bottomDialog = requireContext().showBottomSheetAlert(typeAlert = 4, cancelable = false, hideTitle = false, title = R.string.FleetManager_Label_VehicleIdentified_Message, desc = getString(R.string.Android_FleetManager_Label_VehicleIdentified_Definition, getString(R.string.Android_Common_Label_Seperated, request.vehicleDriver[0].user.firstName.toLowerWords(), request.vehicleDriver[0].user.lastName.toLowerWords())), buttonText = R.string.Common_Button_Close, onProceedClick = {
            val activity = requireActivity()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        })
        // The assignment above always runs first, so the check passes. The listener makes a
        // dismissal end the activity with RESULT_OK, the same as the close button.
        if (::bottomDialog.isInitialized) {
            bottomDialog.setOnDismissListener {
                val activity = requireActivity()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    /**
     * Reads the activity's vehicle and drivers again on each call, so changes made elsewhere in
     * the flow show up here. Fuel types other than 0 and 1 leave the fuel text unchanged.
     */
    override fun onClose() {
        val registerActivity = activity as VehicleRegisterActivity
        selVehicleItem = registerActivity.getVehicleItem()
        selUserList = registerActivity.getUserItems()
        binding.plateInfo.plateNumber.setText(formatPlate(selVehicleItem.plate))
        when(selVehicleItem.fuelType){
            0 -> binding.fuelInfo.tvValue.setText(getString(R.string.Dashboard_VehicleIdentification_Checkbox_Gasoline))
            1 -> binding.fuelInfo.tvValue.setText(getString(R.string.Dashboard_VehicleIdentification_Checkbox_Diesel))
        }
        adapter.updateItems(selUserList)
    }

    override fun getViewModelClass(): Class<SummaryViewModel> = SummaryViewModel::class.java
    override fun inflateBinding(): FragmentVehicleRegisterSummaryBinding = FragmentVehicleRegisterSummaryBinding.inflate(layoutInflater)

    override fun setupListeners() {

    }

    companion object {
        private const val TAG: String = "VehicleRegisterSummaryFragment"

        fun getTag(): String = TAG
        /**
         * The arguments bundle stays empty, because this fragment takes all its data from the host
         * activity.
         */
        fun newInstance() = VehicleRegisterSummaryFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
