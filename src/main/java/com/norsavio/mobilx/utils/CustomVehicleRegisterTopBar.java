/*
 * Draws a three-step progress bar and reports which step the user taps. The constructor labels the
 * steps, enables only the first, hides the last step's arrow, and gives each step a click handler
 * that passes index 0, 1 or 2 to handleOnItemSelected. selectStep highlights one step and dims the
 * other two. Highlighting enables a step, and nothing here disables it again, so a visited step
 * keeps orange text when dimmed. A handler must be set before any step is tapped, or the tap
 * throws.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.StepItemBinding;
import app.binding.VehicleIdentificationProgressBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tr.com.opet.otobilim.R;

import kotlin.text.StringsKt;
public final class CustomVehicleRegisterTopBar extends ConstraintLayout {
    /**
     * Null until a handler is set; getHandleOnItemSelected throws while it is null.
     */
    public Function1 handleOnItemSelected;
    private VehicleIdentificationProgressBinding binding;

    public CustomVehicleRegisterTopBar(Context context, AttributeSet attrs) {

        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        VehicleIdentificationProgressBinding vbNew = VehicleIdentificationProgressBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(vbNew, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = vbNew;

        vbNew.containerStepOne.stepNumberText.setText(context.getString(R.string.step_one));
        vbNew.containerStepOne.stepText.setText(context.getString(R.string.Common_VehicleInfo));
        // The enabled flag later tells dimStep which text color to use, so only step one starts in
        // the visited color.
        vbNew.containerStepOne.getRoot().setEnabled(true);

        vbNew.containerStepTwo.stepNumberText.setText(context.getString(R.string.step_two));
        vbNew.containerStepTwo.stepText.setText(context.getString(R.string.FleetManager_Title_Label_UserAndLimit_Info));
        vbNew.containerStepTwo.getRoot().setEnabled(false);

        vbNew.containerStepThree.stepNumberText.setText(context.getString(R.string.step_three));
        TextView textView = vbNew.containerStepThree.stepText;
        String summary = context.getString(R.string.Android_Dashboard_VehicleIdentification_Label_VehicleIdentificationSummary);
        Intrinsics.checkNotNullExpressionValue(summary, "context.getString(R.stri\u2026cleIdentificationSummary)");
        // Turns each literal backslash-n in the resource text into a real line break so the
        // summary label can span lines.
        textView.setText(StringsKt.replace(summary, "\\n", "\n", false));
        // The last step has no following step, so its arrow is removed.
        vbNew.containerStepThree.iconArrow.setVisibility(View.GONE);
        vbNew.containerStepThree.getRoot().setEnabled(false);

        ConstraintLayout stepOneRoot = vbNew.containerStepOne.getRoot();
        Intrinsics.checkNotNullExpressionValue(stepOneRoot, "containerStepOne.root");

        // Zero-argument Kotlin function object used as the first step's click action. invoke
        // returns Unit as Function0 requires.
        final class StepItem1OnClick extends Lambda implements Function0 {
            StepItem1OnClick() {
                super(0);
            }

            public final void notifySelected() {
                // Throws if no handler has been set yet.
                getHandleOnItemSelected().invoke(0);
            }

            @Override
            public Object invoke() {
                notifySelected();
                return Unit.INSTANCE;
            }
        }

        AppExtensionsKt.setOnClick(stepOneRoot, new StepItem1OnClick());

        ConstraintLayout stepTwoRoot = vbNew.containerStepTwo.getRoot();
        Intrinsics.checkNotNullExpressionValue(stepTwoRoot, "containerStepTwo.root");

        final class StepItem2OnClick extends Lambda implements Function0 {
            StepItem2OnClick() {
                super(0);
            }

            public final void notifySelected() {
                // Reports index 1 for the second step.
                getHandleOnItemSelected().invoke(1);
            }

            @Override
            public Object invoke() {
                notifySelected();
                return Unit.INSTANCE;
            }
        }

        AppExtensionsKt.setOnClick(stepTwoRoot, new StepItem2OnClick());

        ConstraintLayout stepThreeRoot = vbNew.containerStepThree.getRoot();
        Intrinsics.checkNotNullExpressionValue(stepThreeRoot, "containerStepThree.root");

        final class StepItem3OnClick extends Lambda implements Function0 {
            StepItem3OnClick() {
                super(0);
            }

            public final void notifySelected() {
                // Reports index 2 for the third step.
                getHandleOnItemSelected().invoke(2);
            }

            @Override
            public Object invoke() {
                notifySelected();
                return Unit.INSTANCE;
            }
        }

        AppExtensionsKt.setOnClick(stepThreeRoot, new StepItem3OnClick());
    }

    /**
     * Applies colorRes to the number, the label and the arrow. The step bar is brand orange only
     * when highlighted is exactly TRUE; false or null gives orange gray.
     */
    private final void applyStepColors(StepItemBinding step, int colorRes, Boolean highlighted) {
        step.stepNumberText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
        step.stepText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
        step.iconArrow.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
        if (Intrinsics.areEqual(highlighted, Boolean.TRUE)) {
            step.stepView.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.color.brand_orange));
        } else {
            step.stepView.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.color.orange_gray));
        }
    }

    /**
     * Enabling marks the step as visited, so later dimStep calls keep its text brand orange.
     */
    private final void highlightStep(StepItemBinding step) {
        applyStepColors(step, R.color.brand_orange, true);
        step.getRoot().setEnabled(true);
    }

    /**
     * Steps outside 0 to 2 change nothing. Example: after selectStep(0), selectStep(1) highlights
     * step two, dims step one to orange text on a gray bar because it is enabled, and gives step
     * three orange-gray text because it is still disabled.
     */
    public final void selectStep(int step) {
        VehicleIdentificationProgressBinding binding = this.binding;
        if (step == 0) {
            StepItemBinding stepOne = binding.containerStepOne;
            Intrinsics.checkNotNullExpressionValue(stepOne, "containerStepOne");
            highlightStep(stepOne);
            StepItemBinding stepTwo = binding.containerStepTwo;
            Intrinsics.checkNotNullExpressionValue(stepTwo, "containerStepTwo");
            dimStep(stepTwo);
            StepItemBinding stepThree = binding.containerStepThree;
            Intrinsics.checkNotNullExpressionValue(stepThree, "containerStepThree");
            dimStep(stepThree);
        } else if (step == 1) {
            StepItemBinding stepTwo = binding.containerStepTwo;
            Intrinsics.checkNotNullExpressionValue(stepTwo, "containerStepTwo");
            highlightStep(stepTwo);
            StepItemBinding stepOne = binding.containerStepOne;
            Intrinsics.checkNotNullExpressionValue(stepOne, "containerStepOne");
            dimStep(stepOne);
            StepItemBinding stepThree = binding.containerStepThree;
            Intrinsics.checkNotNullExpressionValue(stepThree, "containerStepThree");
            dimStep(stepThree);
        } else if (step == 2) {
            StepItemBinding stepThree = binding.containerStepThree;
            Intrinsics.checkNotNullExpressionValue(stepThree, "containerStepThree");
            highlightStep(stepThree);
            StepItemBinding stepTwo = binding.containerStepTwo;
            Intrinsics.checkNotNullExpressionValue(stepTwo, "containerStepTwo");
            dimStep(stepTwo);
            StepItemBinding stepOne = binding.containerStepOne;
            Intrinsics.checkNotNullExpressionValue(stepOne, "containerStepOne");
            dimStep(stepOne);
        }
    }

    /**
     * Same effect as setHandleOnItemSelected; it receives the index of the tapped step.
     */
    public final void setItemSelectedHandler(Function1 handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        setHandleOnItemSelected(handler);
    }

    /**
     * Every dimmed step gets a gray bar; its text is brand orange if the step is enabled and
     * orange gray if not.
     */
    public final void dimStep(StepItemBinding step) {
        Intrinsics.checkNotNullParameter(step, "layout");
        if (step.getRoot().isEnabled()) {
            applyStepColors(step, R.color.brand_orange, false);
        } else {
            applyStepColors(step, R.color.orange_gray, false);
        }
    }

    public final VehicleIdentificationProgressBinding getBinding() {
        return this.binding;
    }

    /**
     * Throws UninitializedPropertyAccessException when no handler is set, so the trailing return
     * is never reached.
     */
    public final Function1 getHandleOnItemSelected() {
        Function1 function1 = this.handleOnItemSelected;
        if (function1 != null) {
            return function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("handleOnItemSelected");
        return null;
    }

    public final void setBinding(VehicleIdentificationProgressBinding vehicleIdentificationProgressBinding) {
        Intrinsics.checkNotNullParameter(vehicleIdentificationProgressBinding, "<set-?>");
        this.binding = vehicleIdentificationProgressBinding;
    }

    public final void setHandleOnItemSelected(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.handleOnItemSelected = function1;
    }
}
