/*
 * Builds a labelled single-line input from a custom layout that shows either an end icon or a
 * currency label, and validates numeric or plate text against limits from session preferences. The
 * constructor reads the minimum purchase limit once and sets a focus listener that repaints the
 * container. bindValidation then swaps in a listener that validates on blur, or, with features
 * set, validates on every edit. Each validate method picks the first failing rule, shows or clears
 * the error through showError and clearErrorState, and returns true when nothing failed. Focus
 * listeners replace one another, so whichever of setupNumericInput and bindValidation runs last
 * owns focus handling.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.CustomLabelInputBinding;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import app.ui.CancelListener;
import app.ui.PlateInputWatcher;
import app.ui.ValidationsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import tr.com.opet.otobilim.R;

public final class CustomLabelInputLayout extends ConstraintLayout implements CancelListener {
    private CustomLabelInputBinding binding;
    /**
     * Drives the red state in updateAppearance; showError sets it and clearErrorState clears it.
     */
    private boolean errorEnabled;
    /**
     * Read once at construction; it is Integer.MIN_VALUE when the key is absent, so minimum checks
     * against it then never fail.
     */
    private int minPurchaseLimit;
    public SharedPreferences prefs;
    /**
     * Set true by a validating edit in features mode; elsewhere it is only stored for callers.
     */
    private boolean showErrorMessage;
    /**
     * Verdict of the last validation run by a bound listener.
     */
    private boolean valid;

    public CustomLabelInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        var inflater = LayoutInflater.from(context);
        CustomLabelInputBinding customLabelInputBinding = CustomLabelInputBinding.inflate(inflater, this, true);
        Intrinsics.checkNotNullExpressionValue(customLabelInputBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = customLabelInputBinding;

        var prefsProvider = MobileUtils.Companion;
        var prefs = prefsProvider.getSessionPrefs(context);
        setPrefs(prefs);

        // Read only here, so later changes to the stored limit are not seen by this instance.
        this.minPurchaseLimit = getPrefs().getInt("MIN_PURCHASE_LIMIT", Integer.MIN_VALUE);

        TypedArray customAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.customLabelInputLayoutAttrs, 0, 0);
        try {
            String string = customAttributes.getString(1);
            customLabelInputBinding.label.setText(string);
            // Index 0 is the end icon; without one the currency label takes its place.
            Drawable drawable = customAttributes.getDrawable(0);
            if (drawable == null) {
                customLabelInputBinding.endIcon.setVisibility(View.GONE);
                customLabelInputBinding.currency.setVisibility(View.VISIBLE);
            } else {
                customLabelInputBinding.endIcon.setVisibility(View.VISIBLE);
                customLabelInputBinding.currency.setVisibility(View.GONE);
                customLabelInputBinding.endIcon.setImageDrawable(drawable);
                customLabelInputBinding.endIcon.setColorFilter(ContextCompat.getColor(context, R.color.lighter_gray), PorterDuff.Mode.SRC_IN);
            }
        } finally {
            // Runs even if reading the attributes throws, so the TypedArray is always recycled.
            customLabelInputBinding.getRoot().invalidate();
            customAttributes.recycle();
        }

        // Repaints the label, currency and icon colours whenever focus moves.
        customLabelInputBinding.etCustom.setOnFocusChangeListener((view, z) -> updateAppearance(z));

        AppCompatEditText appCompatEditText = customLabelInputBinding.etCustom;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etCustom");
        // Strips underline spans after every edit.
        appCompatEditText.addTextChangedListener(new UnderlineRemovingWatcher());

    }

    /**
     * Kotlin default-argument bridge: bit 4 of the mask means the third argument was omitted, so
     * features defaults to false and validation runs on blur.
     */
    public static void bindValidation$default(CustomLabelInputLayout customLabelInputLayout, Function2 function2, Function0 function0, boolean z, int i, Object obj) {
        if ((i & 4) != 0)
            z = false;
        customLabelInputLayout.bindValidation(function2, function0, z);
    }

    /**
     * With features false, validation runs on blur; with it true, it runs on every text change and
     * never on blur. Both paths store the verdict in valid and then call afterValidation.
     */
    public final void bindValidation(Function2 validate, Function0 afterValidation, boolean features) {
        Intrinsics.checkNotNullParameter(validate, "validate");
        Intrinsics.checkNotNullParameter(afterValidation, "afterValidation");

        // Replaces earlier focus listeners, including the constructor's and any mask watcher set
        // by setupNumericInput, while keeping the repaint.
        binding.etCustom.setOnFocusChangeListener((view, hasFocus) -> {
            updateAppearance(hasFocus);
            if (!hasFocus && !features) {
                showErrorMessage = true;
                valid = (Boolean) validate.invoke(this, true);
                afterValidation.invoke();
            }
        });

        binding.etCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit clears the error first, so in blur mode a message disappears as soon
                // as the user types and returns only on the next blur.
                clearErrorState();
                if (features) {
                    setShowErrorMessage(true);
                    setValid((Boolean) validate.invoke(CustomLabelInputLayout.this, getShowErrorMessage()));
                    afterValidation.invoke();
                }
            }
        });
    }

    /**
     * Whichever of this method and bindValidation runs later keeps its focus listener, because
     * each calls setOnFocusChangeListener.
     */
    public final void setupNumericInput() {
        // The key listener still accepts dots so the mask's
        // separators can be inserted.
        binding.etCustom.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etCustom.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        AppCompatEditText appCompatEditText = binding.etCustom;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etCustom");
        MaskedTextChangedListener dottedMaskWatcher = new MaskedTextChangedListener(
                "[000].[000].[000]", null, null, null,
                false, false, appCompatEditText, null,
                null, true, 430, null
        );

        // Gravity.END right-aligns the number in left-to-right layouts.
        binding.etCustom.setGravity(Gravity.END);
        // The length filter counts the dots too, so the field holds at most seven characters, such
        // as "123.456".
        binding.etCustom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        binding.etCustom.addTextChangedListener(dottedMaskWatcher);
        // The mask watcher also takes focus events, which replaces the constructor's repaint
        // listener.
        binding.etCustom.setOnFocusChangeListener(dottedMaskWatcher);
    }

    public final void setupAmountFormat() {
        AppCompatEditText appCompatEditText = binding.etCustom;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etCustom");
        // Adds PlateInputWatcher alongside any watchers already attached.
        PlateInputWatcher plateInputWatcher = new PlateInputWatcher(appCompatEditText);
        binding.etCustom.addTextChangedListener(plateInputWatcher);
    }

    /**
     * Picks one of three looks: error (red border and dark_error colours), unfocused and empty
     * (lighter gray), or otherwise black. The container's activated state mirrors focus so its
     * drawable can show it.
     */
    public final void updateAppearance(boolean z) {
        binding.inputContainer.setActivated(binding.etCustom.isFocused());
        int color;
        if (errorEnabled) {
            binding.inputContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_border_red));
            color = ContextCompat.getColor(getContext(), R.color.dark_error);
            binding.label.setTextColor(color);
            binding.currency.setTextColor(color);
            binding.endIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            AppCompatEditText appCompatEditText = binding.etCustom;
            boolean unfocused = !appCompatEditText.isFocused();
            Editable text;
            if (unfocused && ((text = appCompatEditText.getText()) == null || text.length() == 0)) {
                binding.inputContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_focusable_layout));
                color = ContextCompat.getColor(getContext(), R.color.lighter_gray);
                binding.label.setTextColor(color);
                binding.currency.setTextColor(color);
                binding.endIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                binding.inputContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_focusable_layout));
                color = ContextCompat.getColor(getContext(), R.color.black);
                binding.label.setTextColor(color);
                binding.currency.setTextColor(color);
                binding.endIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Drops the error flag and hides the message before repainting, so the look then depends only
     * on focus and content.
     */
    public final void clearErrorState() {
        this.errorEnabled = false;
        binding.error.setVisibility(View.GONE);
        updateAppearance(true);
    }


    /**
     * Clears the Editable in place; a null text is skipped.
     */
    public final void clearInput() {
        Editable text = binding.etCustom.getText();
        if (text != null) {
            text.clear();
        }
    }

    /**
     * Disables both the container and the edit text and gives the container the disabled
     * background; nothing in this class enables them again.
     */
    public final void disableInput() {
        View view = binding.inputContainer;
        view.setBackgroundResource(R.drawable.bg_disabled);
        view.setEnabled(false);
        binding.etCustom.setEnabled(false);
    }

    public final CustomLabelInputBinding getBinding() {
        return this.binding;
    }

    /**
     * Drops mask dots so the text parses as an int, for example "1.500" becomes "1500"; every
     * validator reads the input this way.
     */
    public final String getInputText() {
        return StringsKt.replace(String.valueOf(binding.etCustom.getText()), ".", "", false);
    }

    /**
     * Works like a Kotlin lateinit getter: an unset prefs throws instead of returning null. The
     * constructor assigns it before reading the minimum limit.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    public final boolean getShowErrorMessage() {
        return this.showErrorMessage;
    }

    public final String getTrimmedText() {
        return StringsKt.trim(getInputText()).toString();
    }

    public final boolean isValid() {
        return this.valid;
    }

    @Override
    public void onCancelled() {
        binding.etCustom.clearFocus();
    }

    public final void setBinding(CustomLabelInputBinding customLabelInputBinding) {
        Intrinsics.checkNotNullParameter(customLabelInputBinding, "<set-?>");
        this.binding = customLabelInputBinding;
    }

    public final void setErrorEnabled(boolean z) {
        this.errorEnabled = z;
    }

    public final void setHint(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        binding.etCustom.setHint(text);
    }

    public final void setPrefs(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.prefs = sharedPreferences;
    }

    public final void setShowErrorMessage(boolean z) {
        this.showErrorMessage = z;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        binding.etCustom.setText(text);
    }

    public final void setValid(boolean z) {
        this.valid = z;
    }

    /**
     * Stores the message, sets the error flag and repaints, so the red look lasts until
     * clearErrorState.
     */
    public final void showError(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        binding.error.setText(text);
        this.errorEnabled = true;
        binding.error.setVisibility(View.VISIBLE);
        updateAppearance(false);
    }

    /**
     * Empty text fails first, then the digits are parsed, so text that isn't an int throws
     * NumberFormatException instead of failing the check. With z false no message is shown but the
     * verdict is still returned; for example "0" returns false silently.
     */
    public final boolean validateAmount(boolean z) {
        String inputText = getInputText();

        String errorMessage;
        boolean isNotEmpty = inputText.length() != 0;
        if (!isNotEmpty) {
            errorMessage = getContext().getString(R.string.Error_Common_CanNotBlank).toString();
        } else if (Integer.parseInt(inputText) <= 0) {
            errorMessage = getContext().getString(R.string.Amount_Alert_MustBeGreaterThanZero).toString();
        } else {
            errorMessage = null;
        }

        if (z && errorMessage != null)
            showError(errorMessage);
        else
            clearErrorState();

        return errorMessage == null;
    }

    /**
     * Checks run in order and the first failure wins: below i, then above i2, then above i3. For
     * example, with i=100, i2=5000 and i3=2000, "3.000" becomes 3000, passes the first two checks
     * and fails the third.
     */
    public final boolean validatePurchaseLimit(boolean z, int i, int i2, int i3) {
        String inputText = getInputText();

        String errorMessage;
        boolean isNotEmpty = inputText.length() != 0;
        if (!isNotEmpty) {
            errorMessage = getContext().getString(R.string.Error_Common_CanNotBlank).toString();
        } else if (Integer.parseInt(inputText) < i) {
            errorMessage = getContext().getString(R.string.Sales_CreateFuelSales_MinPurchaseLimitError, this.minPurchaseLimit).toString();
        } else if (Integer.parseInt(inputText) > i2) {
            errorMessage = getContext().getString(R.string.FuelIntake_ErrorLabel_LimitCantBeMore_Left).toString();
        } else if (Integer.parseInt(inputText) > i3) {
            errorMessage = getContext().getString(R.string.FuelIntake_ErrorLabel_CantBeMoreThan_OneTimeLimit).toString();
        } else {
            errorMessage = null;
        }

        if (z && errorMessage != null)
            showError(errorMessage);
        else
            clearErrorState();

        return errorMessage == null;
    }

    /**
     * Plate text is checked after dot removal: blank first, then a leading space, then the plate
     * format from ValidationsKt.
     */
    public final boolean validatePlate(boolean z) {
        String inputText = getInputText();
        String errorMessage;
        boolean isNotEmpty = inputText.length() != 0;
        if (!isNotEmpty) {
            errorMessage = getContext().getString(R.string.Error_Common_CanNotBlank).toString();
        } else if (ValidationsKt.startsWithSpace(inputText)) {
            errorMessage = getContext().getString(R.string.Android_Message_InvalidStartSpace).toString();
        } else if (!ValidationsKt.isPlateNumber(inputText)) {
            errorMessage = getContext().getString(R.string.Common_Alert_WrongFormatPlate).toString();
        } else {
            errorMessage = null;
        }

        if (z && errorMessage != null)
            showError(errorMessage);
        else
            clearErrorState();

        return errorMessage == null;
    }

    /**
     * The upper bound comes from UI_MONTH_LIMIT and defaults to Integer.MAX_VALUE, so a missing
     * key never fails it. The order is blank, below num (skipped when num is null), below
     * minPurchaseLimit, then above the bound, whose message shows the bound through
     * toGroupedString.
     */
    public final boolean validateMonthlyLimit(boolean z, Integer num) {
        int i = getPrefs().getInt("UI_MONTH_LIMIT", Integer.MAX_VALUE);
        String inputText = getInputText();

        String errorMessage;
        boolean isNotEmpty = inputText.length() != 0;
        if (!isNotEmpty) {
            errorMessage = getContext().getString(R.string.Error_Common_CanNotBlank).toString();
        } else if (num != null && Integer.parseInt(inputText) < num.intValue()) {
            errorMessage = getContext().getString(R.string.VehicleIdentification_Alert_MonthlyCantLess).toString();
        } else if (Integer.parseInt(inputText) < this.minPurchaseLimit) {
            errorMessage = getContext().getString(R.string.VehicleIdentification_Alert_Month_MinLimit, this.minPurchaseLimit).toString();
        } else if (Integer.parseInt(inputText) > i) {
            errorMessage = getContext().getString(R.string.Android_VehicleIdentification_Alert_Monthly_Max, AppExtensionsKt.toGroupedString(i)).toString();
        } else {
            errorMessage = null;
        }

        if (z && errorMessage != null)
            showError(errorMessage);
        else
            clearErrorState();

        return errorMessage == null;
    }

    /**
     * The order is blank, above minOneTimeLimit, below minPurchaseLimit, above minMonthLimit, then
     * above UI_MAX_LIMIT (Integer.MAX_VALUE when absent), and null bounds are skipped. For
     * example, with minPurchaseLimit 50, minMonthLimit 1000 and no one-time bound, "1.200" gives
     * 1200 and fails the month check.
     */
    public final boolean validateOneTimeLimit(boolean z, Integer minOneTimeLimit, Integer minMonthLimit) {
        int i = getPrefs().getInt("UI_MAX_LIMIT", Integer.MAX_VALUE);
        String inputText = getInputText();

        String errorMessage;
        boolean isNotEmpty = inputText.length() != 0;
        if (!isNotEmpty) {
            errorMessage = getContext().getString(R.string.Error_Common_CanNotBlank);
        } else if (minOneTimeLimit != null && Integer.parseInt(inputText) > minOneTimeLimit.intValue()) {
            errorMessage = getContext().getString(R.string.VehicleIdentification_Alert_OneTimeLimitCantMore);
        } else if (Integer.parseInt(inputText) < this.minPurchaseLimit) {
            errorMessage = getContext().getString(R.string.VehicleIdentification_Alert_OneTime_MinLimit, Integer.valueOf(this.minPurchaseLimit));
        } else if (minMonthLimit != null && Integer.parseInt(inputText) > minMonthLimit.intValue()) {
            errorMessage = getContext().getString(R.string.VehicleIdentification_Alert_LimitCannotBeMoreThanMinLimitError);
        } else if (Integer.parseInt(inputText) > i) {
            errorMessage = getContext().getString(R.string.Android_VehicleIdentification_Alert_OneTime_Max, AppExtensionsKt.toGroupedString(i));
        } else {
            errorMessage = null;
        }

        if (z && errorMessage != null)
            showError(errorMessage);
        else
            clearErrorState();

        return errorMessage == null;
    }

    // vreg: the name and typed form Kotlin callers use for bindValidation (validation on blur)
    public final void setValidationListener(Function2<? super CustomLabelInputLayout, ? super Boolean, Boolean> validate, Function0<kotlin.Unit> afterValidation) {
        bindValidation(validate, afterValidation, false);
    }
}
