/*
 * initViews loads the user's vehicles, keeps only the unconfirmed ones in vehicles and creates the
 * adapter after that. A row tap stores its position in selectedIndex and enables Continue.
 * Continue reads both fields to pick the vehicle it sends. vehicleEditLauncher then waits for the
 * edit screen's result and relays a RESULT_OK with its confirmed id to this screen's caller. Any
 * other result leaves the list open for another choice.
 */
package com.norsavio.mobilx.ui.dashboard.driver.confirmlist

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DriverConfirmListBinding
import app.binding.PlateIdentificationItemBinding
import com.norsavio.mobilx.model.GetUserVehiclesResponse
import com.norsavio.mobilx.ui.dashboard.driver.vehicleedit.VehicleEditActivity
import com.norsavio.mobilx.utils.formatPlate
import com.norsavio.mobilx.utils.setOnClick
import tr.com.opet.otobilim.R
import ui.base.BaseActivity
import vehicle2.VehicleController

/**
 * Lists the user's unconfirmed vehicles. Continue hands the chosen one to VehicleEditActivity,
 * which confirms it; its RESULT_OK with CONFIRMED_VEHICLE_ID is passed on to MainActivity.
 */
class DriverConfirmListActivity : BaseActivity<DriverConfirmListBinding, VehicleController>() {

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val vehicleEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A missing result Intent or extra is passed on as id 0.
                setResult(RESULT_OK, Intent().putExtra("CONFIRMED_VEHICLE_ID",
                    result.data?.getIntExtra("CONFIRMED_VEHICLE_ID", 0) ?: 0))
                finish()
            }
        }

    private var vehicles: List<GetUserVehiclesResponse> = emptyList()
    /**
     * -1 means no row is chosen: getOrNull(-1) gives null, so Continue does nothing.
     */
    private var selectedIndex = -1

    override fun createBinding() = DriverConfirmListBinding.inflate(layoutInflater)
    override fun getViewModelClass() = VehicleController::class.java

    override fun initTopBar(titleResId: Int?) {
        binding.layoutTopbar.setLeftButton(getString(R.string.Common_Label_ChoosePlate)) { finish() }
    }

    override fun onRecaptchaVerified() {
    }

    override fun initViews() {
        // Opened right after registration, the screen shows its success line too.
        binding.tvSuccess.visibility = if (intent.getBooleanExtra("FROM_REGISTER", false)) View.VISIBLE else View.GONE
        // Continue stays disabled until a row is tapped.
        binding.btnContinue.isEnabled = false
        binding.rvPlateList.layoutManager = LinearLayoutManager(this)
        binding.btnContinue.setOnClick {
            vehicles.getOrNull(selectedIndex)?.let { vehicle ->
                vehicleEditLauncher.launch(Intent(this, VehicleEditActivity::class.java)
                    .putExtra("SELECTED_VEHICLE_DATA", vehicle))
            }
        }
        viewModel.loadUserVehicles {
            // The list is cast without a check, and a null list becomes empty. Filtering keeps
            // only unconfirmed vehicles: with three vehicles of which one is confirmed, the list
            // shows two rows.
            @Suppress("UNCHECKED_CAST")
            vehicles = (viewModel.getVehicles() as List<GetUserVehiclesResponse>? ?: emptyList()).filter { !it.isConfirmed }
            binding.rvPlateList.adapter = PlateAdapter()
        }
    }

    private inner class PlateAdapter : RecyclerView.Adapter<PlateAdapter.Holder>() {
        inner class Holder(val item: PlateIdentificationItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PlateIdentificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The adapter reads the activity's list directly, so its rows follow whatever vehicles
         * holds.
         */
        override fun getItemCount() = vehicles.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val vehicle = vehicles[position]
            holder.item.plateText.text = formatPlate(vehicle.plate)
            holder.item.tvCompanyName.text = vehicle.company?.companyName
            // Only the row at selectedIndex is checked, so at most one radio shows as selected.
            holder.item.plateRadio.isChecked = position == selectedIndex
            holder.item.container.setOnClick {
                // The holder's current position is read at tap time instead of the position
                // captured at bind time, which may be stale after the holder is reused.
                selectedIndex = holder.bindingAdapterPosition
                binding.btnContinue.isEnabled = true
                // Every row is redrawn so that the previously checked radio is cleared.
                notifyDataSetChanged()
            }
        }
    }
}
