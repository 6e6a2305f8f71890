/*
 * Lets the user add, change or delete a recurring collection amount for one card. initViews
 * requires the PROCESS_TYPE and CARD_ITEM extras and wires the buttons. Continue validates the
 * entry, may warn when it is below a stored limit, then calls submitProcess, which requests a
 * MasterPass recurring payment. The result is handled on the main thread. A successful delete goes
 * on to delete the collection on the backend. An error code from the primary list launches
 * OtpVerificationMasterPassActivity, whose successful result triggers updateCreditCardCollection.
 * Both backend calls finish with RESULT_OK plus CARD_ID and PROCESS_TYPE. masterPassHandler and
 * prefs must be assigned before use, because their getters throw when they are null.
 */
package com.norsavio.mobilx.ui.payment.orderamount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ui.base.BaseActivity;

import app.binding.OrderAmountBinding;

import app.payment.card.CreditCardCollectionController;

import cardtek.masterpass.results.RecurringPaymentResult;
import cardtek.masterpass.util.ActionType;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.model.UpdateCreditCardCollectionRequest;
import com.norsavio.mobilx.model.view.CreditCardViewItem;
import com.norsavio.mobilx.ui.otpverification.masterpass.OtpVerificationMasterPassActivity;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.MasterPassManager;

import app.ui.AlertDialogsKt;
import app.ui.CodeLists;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tr.com.opet.otobilim.R;

public final class OrderAmountActivity extends BaseActivity {

    /**
     * Must be assigned before submitProcess runs; getMasterPassHandler throws if it is still null.
     */
    public MasterPassManager masterPassHandler;
    /**
     * Read for MAX_LIMIT_HAS_VEHICLE and SEL_TURPAK_CUSTOMER_CODE; getPrefs throws if it is still
     * null.
     */
    public SharedPreferences prefs;

    /**
     * Set once in initViews from the CARD_ITEM extra; every later read goes through getCardItem.
     */
    public CreditCardViewItem cardItem;

    /**
     * Registration happens in the constructor because registerForActivityResult must be called
     * before the activity is created; registering later in the lifecycle throws.
     */
    public OrderAmountActivity() {
        // Register activity result launcher
        otpResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        handleOtpResult(OrderAmountActivity.this, result);
                    }
                }
        );
    }

    private ActivityResultLauncher otpResultLauncher;

    /**
     * Acts only when all three hold: RESULT_OK, a data intent, and an OTP_PROCESS_TYPE extra. A
     * cancelled verification or a missing extra is dropped silently.
     */
    private static void handleOtpResult(OrderAmountActivity activity, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String processType = data.getStringExtra("OTP_PROCESS_TYPE");
                if (processType != null) {
                    activity.updateCreditCardCollection(processType);
                }
            }
        }
    }

    @Override
    public Class<CreditCardCollectionController> getViewModelClass() {
        return CreditCardCollectionController.class;
    }

    @Override
    public void initTopBar(@Nullable Integer currentId) {
        ((OrderAmountBinding) getBinding()).layoutTopbar.setLeftButton(
                getString(R.string.OrderAmount_Label_OrderAmountEdit),
                R.color.brand_orange,
                new Function0() {
                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }

                    private void execute() {
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }
        );
    }

    @Override
    public void onRecaptchaVerified() {
    }

    @Override
    protected void initViews() {
        OrderAmountBinding binding = (OrderAmountBinding) getBinding();
        // setupContinueButton disables Continue until validation passes.
        binding.tilOrderAmount.setupNumericInput();
        setupContinueButton();

        String processType = getIntent().getStringExtra("PROCESS_TYPE");
        // An absent PROCESS_TYPE throws here, before any view is wired.
        Intrinsics.checkNotNull(processType);

        CreditCardViewItem item = getIntent().getParcelableExtra("CARD_ITEM");
        Intrinsics.checkNotNull(item);
        setCardItem(item);

        boolean cardSelected = getIntent().getBooleanExtra("CARD_SELECTED", false);
        binding.tvOrderAmountDelete.setVisibility(cardSelected ? View.GONE : View.VISIBLE);

        // The card number is wrapped in b tags so that Html.fromHtml renders it bold inside the
        // translated sentence.
        String masterpassText = getString(R.string.Android_OrderAmount_Label_EnterAmount, "<b>" + getCardItem().getNumber() + "</b>");
        Intrinsics.checkNotNullExpressionValue(masterpassText, "getString(R.string.Andro…>${cardItem.number}</b>\")");
        SpannableString styledText = new SpannableString(Html.fromHtml(masterpassText));
        // Colours a fixed range, characters 0 to 17 of the rendered text, whatever the
        // translation.
        styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.brand_blue)), 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvMasterpass.setText(styledText);
        MaterialButton btnContinue = binding.btnContinue;
        Intrinsics.checkNotNullExpressionValue(btnContinue, "btnContinue");

        AppExtensionsKt.setOnClick(btnContinue, new Function0() {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                // An invalid amount makes the click do nothing; isAmountValid also refreshes the
                // button's enabled state.
                if (isAmountValid(OrderAmountActivity.this)) {
                    // Defaults to 0 when the preference is missing, so no amount that parses as
                    // zero or more triggers the warning.
                    int maxLimitHasVehicle = getPrefs().getInt("MAX_LIMIT_HAS_VEHICLE", 0);

                    // Example: a limit of 500 with 300 entered shows the warning, and confirming
                    // it resubmits the same process type through RetryProcessAction. With 500
                    // entered, the request is submitted directly.
                    if (currentAmount(OrderAmountActivity.this) < maxLimitHasVehicle) {
                        String enterValidAmount = getString(R.string.Common_Alert_EnterValidAmount);
                        AlertDialogsKt.showConfirmDialog(
                                OrderAmountActivity.this, 2, false, Boolean.FALSE, R.string.OrderAmount_Alert_ChangePriority_AreYouSure_Title,
                                enterValidAmount, null, false, true, R.string.Common_Button_Ok, R.string.Common_Button_Cancel,
                                new RetryProcessAction(OrderAmountActivity.this, processType), null, 2146, null
                        );
                    } else {
                        startProcess(OrderAmountActivity.this, processType);
                    }
                }
            }
        });

        // New entries have nothing to delete; otherwise the current amount is shown as hint
        boolean isProcessTypeAdd = Intrinsics.areEqual(processType, "PROCESS_TYPE_ADD");
        if (isProcessTypeAdd) {
            binding.tvOrderAmountDelete.setVisibility(View.GONE);
        } else {
            // Editing shows the current collection amount as a grouped-number hint instead of
            // prefilled text.
            binding.tilOrderAmount.setHint(AppExtensionsKt.toGroupedString(getCardItem().getCollectionAmount()));

            // Set up the delete button behavior

            MaterialTextView tvOrderAmountDelete = binding.tvOrderAmountDelete;
            Intrinsics.checkNotNullExpressionValue(tvOrderAmountDelete, "tvOrderAmountDelete");

            AppExtensionsKt.setOnClick(tvOrderAmountDelete, new Function0() {
                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    // Confirming runs DeleteAmountAction, which goes through submitProcess with
                    // DELETE, so the backend deletion happens only after MasterPass succeeds.
                    AlertDialogsKt.showConfirmDialog(
                            OrderAmountActivity.this, 2, false, Boolean.FALSE, R.string.OrderAmount_Warning_DeleteChargeAmount, null,
                            null, false, true, R.string.Common_Button_Confirm, R.string.Common_Button_Cancel,
                            new DeleteAmountAction(OrderAmountActivity.this), null, 2146, null
                    );
                }
            });
        }

        String infoMessage = getString(R.string.OrderAmount_Label_InfoMessage);
        Intrinsics.checkNotNullExpressionValue(infoMessage, "getString(R.string.OrderAmount_Label_InfoMessage)");
        // The resource contains literal backslash-n sequences; for example "A\nB" becomes two
        // displayed lines.
        binding.tvInfo.setText(StringsKt.replace(infoMessage, "\\n", "\n", false));

        AppCompatTextView tvReadMore = binding.tvReadMore;
        Intrinsics.checkNotNullExpressionValue(tvReadMore, "tvReadMore");
        AppExtensionsKt.setOnClick(tvReadMore, new Function0() {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                Context context = OrderAmountActivity.this;
                String infoMessage = context.getString(R.string.OrderAmount_Label_InfoMessage);
                Intrinsics.checkNotNullExpressionValue(infoMessage, "getString(R.string.OrderAmount_Label_InfoMessage)");
                // Shows the same converted info text in a bottom sheet.
                AlertDialogsKt.showInfoBottomSheet(context, StringsKt.replace(infoMessage, "\\n", "\n", false));
            }
        });

        // Reset the field state and hide the keyboard when focus is lost
        binding.tilOrderAmount.getBinding().etCustom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                onAmountFocusChanged(binding, OrderAmountActivity.this, view, focused);
            }
        });
    }

    /**
     * Both steps run only when focus is lost, so setActivated always receives false here; gaining
     * focus changes nothing in this method.
     */
    private static void onAmountFocusChanged(OrderAmountBinding binding,
                                             OrderAmountActivity activity,
                                             View view,
                                             boolean focused) {
        // Update visual state of the field
        if (!focused) {
            binding.tilOrderAmount.getBinding().inputContainer.setActivated(focused);
        }

        // Hide keyboard when focus is lost
        if (!focused) {
            AppExtensionsKt.hideSoftInput(activity, view);
        }
    }

    /**
     * These static bridges let the anonymous callbacks and the package's action classes reach
     * private members.
     */
    public static final boolean isAmountValid(OrderAmountActivity activity) {
        return activity.validateAmountInput();
    }

    public static final void deleteCollection(OrderAmountActivity activity) {
        activity.deleteCardCollection();
    }

    public static final int currentAmount(OrderAmountActivity activity) {
        return activity.parseAmount();
    }

    public static final ActivityResultLauncher getOtpResultLauncher(OrderAmountActivity activity) {
        return activity.otpResultLauncher;
    }

    public static final void startProcess(OrderAmountActivity activity, String processType) {
        activity.submitProcess(processType);
    }

    /**
     * Continue starts disabled. The callback re-runs isAmountValid, which enables or disables the
     * button from the layout's isValid.
     */
    private final void setupContinueButton() {
        MaterialButton btnContinue = ((OrderAmountBinding) getBinding()).btnContinue;
        Intrinsics.checkNotNullExpressionValue(btnContinue, "binding.btnContinue");
        AppExtensionsKt.disableButton(btnContinue);
        ((OrderAmountBinding) getBinding()).tilOrderAmount.bindValidation(InputFocusValidator.INSTANCE, new Function0() {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                isAmountValid(OrderAmountActivity.this);
            }
        }, true);
    }

    private final void submitProcess(String processType) {
        ActionType actionType;
        // A null processType would throw here; initViews rejects a null one, and callers pass
        // constants. Unknown strings fall back to INSERT.
        switch (processType) {
            case "PROCESS_TYPE_ADD": actionType = ActionType.INSERT; break;
            case "PROCESS_TYPE_DELETE": actionType = ActionType.DELETE; break;
            case "PROCESS_TYPE_UPDATE": actionType = ActionType.UPDATE; break;
            default: actionType = ActionType.INSERT;
        }

        // Paired with runRefreshOnUiThread, which handleResult calls first for every result,
        // whether success or error.
        runReloadOnUiThread();

        // Get the necessary parameters for the payment request
        String alias = getCardItem().getName();
        // Converts whole units to hundredths: 150 becomes 15000. This is int arithmetic, so
        // entries above 21474836 exceed the int range.
        int amount = parseAmount() * 100;
        // The expiry is always two years after the device's current date, formatted by
        // formatCompactDate.
        LocalDate futureDate = LocalDate.now().plusYears(2);
        Intrinsics.checkNotNullExpressionValue(futureDate, "now().plusYears(2)");
        String expireDate = AppExtensionsKt.formatCompactDate(futureDate);

        // Request recurring payment from the MasterPass manager
        getMasterPassHandler().initiateRecurringPayment(alias, amount, expireDate, actionType, null, new Function3() {
            public void onResult(RecurringPaymentResult result, String errorCode, String errorMessage) {
                // Posting to the main looper makes handleResult, which touches views and launches
                // activities, run on the UI thread whichever thread delivers the callback.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(OrderAmountActivity.this, result, processType, errorCode, errorMessage);
                    }
                });
            }

            @Override
            public Object invoke(Object result, Object errorCode, Object errorMessage) {
                onResult((RecurringPaymentResult)result, (String)errorCode, (String)errorMessage);
                return Unit.INSTANCE;
            }

            private static void handleResult(OrderAmountActivity activity,
                                             RecurringPaymentResult result,
                                             String processType,
                                             String errorCode,
                                             String errorMessage) {
                activity.runRefreshOnUiThread();

                // Precedence is result first, then errorCode, then errorMessage. An error code
                // outside the primary list shows nothing, even if a message is also present.
                if (result != null) {
                    // Success
                    if (Intrinsics.areEqual(processType, "PROCESS_TYPE_DELETE")) {
                        // Only deletion has a follow-up here; a successful add or update does
                        // nothing more in this handler.
                        deleteCollection(activity);
                    }
                } else if (errorCode != null) {
                    // Codes that require OTP verification
                    if (CodeLists.getPrimaryCodes().contains(errorCode)) {
                        // Start MasterPass verification flow
                        ActivityResultLauncher launcher = getOtpResultLauncher(activity);
                        // The process type goes through the verification screen and comes back in
                        // its result, where handleOtpResult passes it to
                        // updateCreditCardCollection.
                        Intent intent = new Intent(activity, OtpVerificationMasterPassActivity.class);
                        intent.putExtra("OTP_PROCESS_TYPE", processType);
                        launcher.launch(intent);
                    }
                } else if (errorMessage != null) {
                    // Show error alert
                    AlertDialogsKt.showErrorAlertText(activity, errorMessage);
                }
            }
        });
    }

    /**
     * Re-parses the field, using 0 when the text is not an integer, and sends whole units, unlike
     * submitProcess: 250 entered goes to MasterPass as 25000 but here as 250.
     */
    private final void updateCreditCardCollection(String processType) {
        // Create UpdateCreditCardCollectionRequest
        int totalAmount;
        Integer converted = StringsKt.toIntOrNull(((OrderAmountBinding) getBinding()).tilOrderAmount.getTrimmedText());
        if (converted != null) totalAmount = converted.intValue();
        else totalAmount = 0;
        UpdateCreditCardCollectionRequest requestBody =
                new UpdateCreditCardCollectionRequest(totalAmount, getCardItem().getName(), getCardItem().getCardId());

        // Get the view model and make the API call
        CreditCardCollectionController viewModel = (CreditCardCollectionController) getViewModel();

        // Falls back to an empty string when the preference is missing, so the null check passes
        // and the empty code is sent.
        String customerCode = getPrefs().getString("SEL_TURPAK_CUSTOMER_CODE", "");
        Intrinsics.checkNotNull(customerCode);

        viewModel.updateCreditCardCollection(
                processType,
                customerCode,
                requestBody,
                new Function0() {
                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }

                    // Tells the launcher which card changed and how, then closes the screen.
                    public final void execute() {
                        // Call finish to return to previous screen
                        Activity activity = OrderAmountActivity.this;
                        Intent returnIntent = new Intent();
                        OrderAmountActivity currentActivity = OrderAmountActivity.this;
                        returnIntent.putExtra("CARD_ID", currentActivity.getCardItem().getCardId());
                        returnIntent.putExtra("PROCESS_TYPE", processType);

                        activity.setResult(Activity.RESULT_OK, returnIntent);
                        OrderAmountActivity.this.finish();
                    }
                }
        );
    }

    /**
     * Besides returning validity, this sets Continue's enabled state, so every validation check
     * also updates the button.
     */
    private boolean validateAmountInput() {
        boolean isValid = ((OrderAmountBinding) getBinding()).tilOrderAmount.isValid();

        MaterialButton btnContinue = ((OrderAmountBinding) getBinding()).btnContinue;
        Intrinsics.checkNotNullExpressionValue(btnContinue, "binding.btnContinue");
        AppExtensionsKt.setButtonEnabled(btnContinue, isValid);

        return isValid;
    }

    /**
     * Identifies the collection by the stored customer code and the card's name, not by its card
     * id.
     */
    private void deleteCardCollection() {
        // Get the view model
        CreditCardCollectionController viewModel = (CreditCardCollectionController) getViewModel();
        String customerCode = getPrefs().getString("SEL_TURPAK_CUSTOMER_CODE", "");
        Intrinsics.checkNotNull(customerCode);

        viewModel.deleteCreditCardCollection(
                customerCode,
                getCardItem().getName(),
                new Function0() {
                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }

                    public final void execute() {
                        // Call finish to return to previous screen
                        Activity activity = OrderAmountActivity.this;
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("CARD_ID", getCardItem().getCardId());
                        returnIntent.putExtra("PROCESS_TYPE", "PROCESS_TYPE_DELETE");
                        activity.setResult(Activity.RESULT_OK, returnIntent);
                        // The result always reports PROCESS_TYPE_DELETE, whatever PROCESS_TYPE the
                        // screen was opened with.
                        finish();
                    }
                }
        );
    }

    /**
     * Empty or non-numeric text yields 0; for example "12a" gives 0 and "40" gives 40.
     */
    private int parseAmount() {
        Integer converted = StringsKt.toIntOrNull(((OrderAmountBinding) getBinding()).tilOrderAmount.getTrimmedText());
        return (converted != null) ? converted.intValue() : 0;
    }

    /**
     * The three getters throw UninitializedPropertyAccessException when the field is null; their
     * return null lines are never reached.
     */
    public final CreditCardViewItem getCardItem() {
        CreditCardViewItem instance = cardItem;
        if (instance != null) return instance;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("cardItem");
            return null;
        }
    }

    public final void setCardItem(CreditCardViewItem instance) {
        Intrinsics.checkNotNullParameter(instance, "<set-?>");
        cardItem = instance;
    }

    public final MasterPassManager getMasterPassHandler() {
        MasterPassManager instance = masterPassHandler;
        if (instance != null) return instance;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("masterPassHandler");
            return null;
        }
    }

    public final SharedPreferences getPrefs() {
        SharedPreferences instance = prefs;
        if (instance != null) return instance;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            return null;
        }
    }

    @Override
    public OrderAmountBinding createBinding() {
        OrderAmountBinding binding = OrderAmountBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }
}
