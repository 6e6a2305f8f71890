package com.norsavio.mobilx.ui.payment.phone

import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import ui.base.BaseActivity
import com.norsavio.mobilx.model.RequestOtpAddCart
import com.norsavio.mobilx.ui.otpverification.kentico.OtpVerificationActivity
import com.norsavio.mobilx.utils.formatPhone
import com.norsavio.mobilx.utils.setOnClick
import app.binding.ActivityPaymentCompanyPhoneBinding
import payment.CardPhoneController
import tr.com.opet.otobilim.R

/**
 * Takes the phone number of the company's MasterPass account (PROCESS_TYPE_ADD) or a new one
 * (PROCESS_TYPE_UPDATE). The number gets an SMS code and the OTP screen confirms it, which
 * registers it for the selected company; then it is stored as SEL_COMPANY_PHONE_NUMBER and the screen
 * returns RESULT_OK with the MESSAGE_RES_ID of the success text.
 */
class PaymentCompanyPhoneActivity : BaseActivity<ActivityPaymentCompanyPhoneBinding, CardPhoneController>() {

    lateinit var preferences: SharedPreferences

    private var processType = "PROCESS_TYPE_ADD"

    private val otpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onOtpResult(result)
    }

    override fun createBinding() = ActivityPaymentCompanyPhoneBinding.inflate(layoutInflater)

    override fun getViewModelClass() = CardPhoneController::class.java

    override fun initTopBar(titleResId: Int?) {
        binding.topBar.setLeftButton(getString(R.string.Profile_Label_ChangePhoneNumber), R.color.brand_orange) { finish() }
    }

    override fun onRecaptchaVerified() {
    }

    override fun initViews() {
        processType = intent.getStringExtra("PROCESS_TYPE") ?: processType
        // An update starts from the number in use.
        if (processType == "PROCESS_TYPE_UPDATE")
            preferences.getString("SEL_COMPANY_PHONE_NUMBER", null)?.let { binding.tilChangePhone.setText(it.formatPhone()) }

        binding.btnSignIn.setOnClick {
            binding.tilChangePhone.showErrorMessage = true
            if (binding.tilChangePhone.validatePhone(true)) {
                val phone = binding.tilChangePhone.getPhoneText()
                // The code is sent here; the OTP screen only sends it again on resend.
                viewModel.requestOtpAddCart(RequestOtpAddCart(phone)) {
                    otpLauncher.launch(Intent(this, OtpVerificationActivity::class.java).apply {
                        putExtra("OTP_TYPE", "OTP_TYPE_PAYMENT_PHONE_REGISTER")
                        putExtra("PHONE_NUMBER", phone)
                    })
                }
            }
        }
    }

    private fun onOtpResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            preferences.edit().putString("SEL_COMPANY_PHONE_NUMBER", binding.tilChangePhone.getPhoneText()).apply()
            val messageResId = if (processType == "PROCESS_TYPE_UPDATE")
                R.string.Profile_Toast_PhoneChanged else R.string.Profile_Label_InformationUpdated
            setResult(RESULT_OK, Intent().putExtra("MESSAGE_RES_ID", messageResId))
            finish()
        }
    }
}
