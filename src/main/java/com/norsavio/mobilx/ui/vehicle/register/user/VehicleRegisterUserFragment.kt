/*
 * A register-flow user form built on VehicleUserBaseFragment. It shows the corporate switch and
 * fully hides both the delete text and the remaining monthly limit. It loads consents and
 * validators, then selects tab 1 on the host. Submitting appends the driver to the host's user
 * items and moves the host to step 2. Both paths cast the activity to VehicleRegisterActivity, so
 * it must be the host.
 */
package com.norsavio.mobilx.ui.vehicle.register.user

import android.os.Bundle
import android.view.View
import com.norsavio.mobilx.model.CreateVehicleRequest
import com.norsavio.mobilx.model.ProcessedCard
import com.norsavio.mobilx.ui.vehicle.register.VehicleRegisterActivity

class VehicleRegisterUserFragment : VehicleUserBaseFragment() {
    companion object {
        private val TAG = "VehicleRegisterUserFragment"

        fun newInstance() = VehicleRegisterUserFragment().apply {
            arguments = Bundle()
        }
        fun getTag() = TAG
    }

    override fun onDeleteConfirmed() {}

    override fun setupViews() {
        super.setupViews()
        binding.run {
            layoutCorporateSwitch.root.visibility = View.VISIBLE
            userDeleteText.visibility = View.GONE
            remainingMonthLimitLayout.visibility = View.GONE
        }
        loadConsents()

        setupFieldValidators()
        // Runs last, after the form is ready, and switches the host's tab to index 1.
        goToStep()
    }

    override fun setupListeners() {
    }

    override fun onCardsUpdated() {
    }

    override fun submitDriver(
        vehicleDriver: CreateVehicleRequest.VehicleDriver,
        paymentCards: ArrayList<ProcessedCard>,
    ) {
        (activity as VehicleRegisterActivity).getUserItems().add(vehicleDriver)
        (activity as VehicleRegisterActivity).showStep(2)
    }

    override fun setupFieldValidators() {
        super.setupFieldValidators()
        // Adds form revalidation on every corporate switch change, on top of the validators set by
        // the base class.
        binding.layoutCorporateSwitch.switchCorporate.setOnCheckedChangeListener { _, _ -> validateForm(false) }
    }

    fun goToStep() {
        (activity as VehicleRegisterActivity).selectTab(1)
    }
}
