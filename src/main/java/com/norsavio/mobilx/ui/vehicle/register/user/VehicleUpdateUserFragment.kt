/*
 * An edit form for an existing vehicle driver. newInstance packs the driver and three flags into
 * the arguments. setupViews applies the flags, fills the fields, and sets collectedAmount to the
 * driver's used limit. onValidationChanged then keeps the read-only remaining-limit field equal to
 * the typed monthly limit minus that used amount, floored at zero. Submitting asks for
 * confirmation before the updated driver goes to the host's onDriverAdded, so the host must
 * implement VehicleDriverCallbacks.
 */
package com.norsavio.mobilx.ui.vehicle.register.user

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.norsavio.mobilx.model.CreateVehicleRequest
import com.norsavio.mobilx.model.ProcessedCard
import com.norsavio.mobilx.utils.formatPhone
import tr.com.opet.otobilim.R
import app.ui.showBottomSheetAlert
import app.payment2.VehicleDriverCallbacks

class VehicleUpdateUserFragment : VehicleUserBaseFragment() {
    companion object {
        /**
         * A null flag is stored as false, so passing null behaves the same as leaving the argument
         * out.
         */
        fun newInstance(isActive: Boolean, driverInfo: CreateVehicleRequest.VehicleDriver, hideDeleteButton: Boolean? = false, visibleRemainingLimit: Boolean? = false): VehicleUpdateUserFragment {
            return VehicleUpdateUserFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("USER_IS_ACTIVE", isActive)
                    putBoolean("HIDE_DELETE_BUTTON", hideDeleteButton ?: false)
                    putParcelable("VEHICLE_DRIVER", driverInfo)
                    putBoolean("VISIBLE_REMAINING_LIMIT", visibleRemainingLimit ?: false)
                }
            }
        }
    }

    /**
     * After a delete is confirmed, the host is told that the registration is complete.
     */
    override fun onDeleteConfirmed() {
        (activity as VehicleDriverCallbacks).onRegistrationComplete()
    }

    override fun setupViews() {
        super.setupViews()

        binding.run {
            setCorporate(requireArguments().getBoolean("USER_IS_ACTIVE"))

            if (requireArguments().getBoolean("HIDE_DELETE_BUTTON")) {
                userDeleteText.visibility = View.GONE
            }

            if (requireArguments().getBoolean("VISIBLE_REMAINING_LIMIT")) {
                remainingMonthLimitLayout.apply {
                    visibility = View.VISIBLE
                    // Shown but not editable, because its value is computed in
                    // onValidationChanged.
                    disableInput()
                }
            }

            btnContinue.text = getText(R.string.Common_Button_SaveChanges)
            scrollView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_banded_dark_orange_white_two)

            setupFieldValidators()

            requireArguments().getParcelable<CreateVehicleRequest.VehicleDriver>("VEHICLE_DRIVER")?.let { info ->
                collectedAmount = info.usedLimit
                tilName.setText(info.user.firstName)
                tilSurname.setText(info.user.lastName)
                tilPhone.setText(info.user.phoneNumber.formatPhone())
                clUpMonthlyLimit.setText(info.monthLimit.toString())
                clOnetimePurchaseLimit.setText(info.maxLimit.toString())
                remainingMonthLimitLayout.setText(info.remainingMonthLimit.toString())
                tilName.setValid(true)
                tilSurname.setValid(true)
                tilPhone.setValid(true)
                // Set after setCorporate, so for a prefilled driver the switch ends up checked
                // whatever USER_IS_ACTIVE held.
                layoutCorporateSwitch.switchCorporate.isChecked = true
                validateLimits()
                // A stored remaining limit of zero or less shows the error; for example, 0 shows
                // it and 1 hides it.
                if (info.remainingMonthLimit <= 0) {
                    remainingErrorText.visibility = View.VISIBLE
                } else {
                    remainingErrorText.visibility = View.GONE
                }
            }
            validateForm(false)
        }
    }

    override fun onValidationChanged() {
        binding.run {
            // Example: a typed monthly limit of 1000 with collectedAmount 300 gives 700, and an
            // empty field gives collectedAmount itself. The field is expected to hold only digits,
            // since toInt throws otherwise.
            val collectedRemainingLimit: Int = if (!clUpMonthlyLimit.inputText.isEmpty()) (clUpMonthlyLimit.inputText.toInt() - collectedAmount) else collectedAmount

            // Results of zero or below display 0 with the error; for example, 1000 − 1200 = −200
            // shows 0.
            val remainingLimit = if (collectedRemainingLimit > 0) {
                remainingErrorText.visibility = View.GONE
                collectedRemainingLimit
            } else {
                remainingErrorText.visibility = View.VISIBLE
                0
            }

            remainingMonthLimitLayout.setText(remainingLimit.toString())
        }
    }

    override fun setupListeners() {
    }

    override fun onCardsUpdated() {
        // A change of cards triggers a recheck of the limits.
        validateLimits()
    }

    override fun submitDriver(
        updatedVehicleDriver: CreateVehicleRequest.VehicleDriver,
        paymentCards: ArrayList<ProcessedCard>,
    ) {
        // The sheet cannot be cancelled by tapping outside it, and nothing is sent on cancel. On
        // proceed, each updated card whose name equals the second value of one of the original
        // driver's vehicle card pairs takes that pair's first value as its id; cards with no match
        // keep their current id.
        requireContext().showBottomSheetAlert(
            typeAlert = 2,
            cancelable = false,
            title = R.string.VehicleIdentification_Label_SureAboutUpdateUser,
            hideTitle = false, desc = getString(R.string.VehicleIdentification_AlertMessage_UserUpdate),
            showCancel = true,
            buttonText = R.string.Common_Button_ConfirmChanges,
            cancelButtonText = R.string.Common_Button_Cancel,
            onProceedClick = {
                this.requireArguments().getParcelable<CreateVehicleRequest.VehicleDriver>("VEHICLE_DRIVER")?.let { driver ->
                    // Carry over the ids of the cards already linked to the vehicle, matched by card name
                    updatedVehicleDriver.clientCards!!.forEach { card ->
                        driver.vehicleCards?.find { it.second == card.cardname }?.let { card.id = it.first }
                    }
                }
                (activity as VehicleDriverCallbacks).onDriverAdded(updatedVehicleDriver)
            },
            onDialogDismiss = {}
        )
    }

}
