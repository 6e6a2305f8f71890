/*
 * Shows a fuelling-in-progress screen that polls a transaction's status every five seconds until
 * it completes, fails or times out. setupViews starts the cycle through onClose, which builds a
 * main-looper Handler and a Runnable and posts it with a 5000 ms delay. Each response either ends
 * the cycle with an alert or calls onClose again to post the next poll. timerDone stops scheduling
 * once completion is seen, and elapsedSeconds bounds the number of polls.
 */
package com.norsavio.mobilx.ui.gas.filling

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.binding.FragmentGasFillingBinding
import app.ui.showBottomSheetAlert
import transaction.TransactionController
import ui.base.BaseFragment
import com.norsavio.mobilx.ui.main.MainActivity
import tr.com.opet.otobilim.R

class GasFillingFragment : BaseFragment<TransactionController, FragmentGasFillingBinding>() {
    private lateinit var timerRunnable: Runnable
    private lateinit var timerHandler: Handler
    var completed = false
    var timerDone = false
    var elapsedSeconds = 0

    companion object {
        fun newInstance(transactionId: Int): GasFillingFragment {
            val fragment = GasFillingFragment()
            val args = Bundle()
            args.putInt("TRANSACTION_ID", transactionId)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The dialog becomes dismissable only after the error alert's action sets completed; the
     * success path leaves it false.
     */
    override fun isDialogCancelable(): Boolean {
        return completed
    }

    override fun getViewModelClass(): Class<TransactionController> = TransactionController::class.java

    override fun inflateBinding(): FragmentGasFillingBinding = FragmentGasFillingBinding.inflate(layoutInflater)

    /**
     * onClose must run here, because it initializes the timerHandler and timerRunnable that
     * onDestroyView later removes.
     */
    override fun setupViews()  {
        onClose()
        binding.animationView.playAnimation()
        (activity as MainActivity).setNavEnabled(true)
    }

    override fun setupListeners() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        timerHandler.removeCallbacks(timerRunnable)
    }

    override fun onClose() {
        binding.apply {
            if (timerDone) return

            timerHandler = Handler(Looper.getMainLooper())
            // Checks the transaction status again after the delay until it completes
            timerRunnable = Runnable {
                val transactionId = requireArguments().getInt("TRANSACTION_ID")
                // The view is captured when the poll starts, and the callback drops its response
                // if that view has since been destroyed or replaced.
                val pollView = view

                viewModel.fetchTransaction(transactionId) { response ->
                    if (pollView == null || view !== pollView) return@fetchTransaction
                    val transactionResponse = response?.data
                    if (transactionResponse == null) {
                        showError(response?.message ?: getString(R.string.Identity_Account_Errors_DefaultError))
                        return@fetchTransaction
                    }
                    if (transactionResponse.isCompleted) {
                        timerDone = true
                        animationView.pauseAnimation()
                        (activity as MainActivity).setNavEnabled(false)
                        requireContext().showBottomSheetAlert(
                            4,
                            false,
                            false,
                            R.string.FuelIntake_Message_GasTaking_Complete,
                            getString(R.string.FuelIntake_Message_GasTakeConfirmed),
                            null,
                            true,
                            action = {
                                (activity as MainActivity).let {
                                    it.navigateBack()
                                    it.hideLoading()
                                    it.selectNavTab(10)
                                }
                            },
                            okButtonText = R.string.Common_Button_Close,
                            )
                    } else {
                        // elapsedSeconds grows by 5 per unfinished poll and is checked before the
                        // increment, so polls that see 0 through 1195 schedule another one; after
                        // 240 reschedules, the next unfinished response sees 1200 and shows the
                        // timeout error.
                        if (elapsedSeconds < 1200) {
                            // An empty status means the transaction is still running; any
                            // non-empty status is shown as an error, using messageTotal when
                            // present.
                            if (transactionResponse.status.isEmpty()) {
                                tvTitle.text = getText(R.string.FuelIntake_Label_GasTakingNow)
                                tvDescription.text = getText(R.string.FuelIntake_Label_GasTaking_WillComplete)
                                elapsedSeconds += 5
                                // Each call creates a fresh Handler and Runnable and posts the
                                // next poll five seconds later.
                                onClose()
                            } else {
                                val errorMessage = transactionResponse.messageTotal ?: transactionResponse.status
                                showError(errorMessage)
                            }
                        } else {
                            showError(getString(R.string.General_Transaction_Error))
                        }
                    }
                }
            }

            timerHandler.postDelayed(timerRunnable, 5000)
        }
    }

    /**
     * All failure paths end here; the alert's action sets completed so the dialog becomes
     * cancelable, then navigates back.
     */
    private fun showError(message: String) {
        binding.animationView.pauseAnimation()
        (activity as MainActivity).setNavEnabled(false)
        requireContext().showBottomSheetAlert(
            1,
            false,
            action = {
                (activity as MainActivity).hideLoading()
                completed = true
                (activity as MainActivity).navigateBack()
            },
            message = message
        )
    }
}
