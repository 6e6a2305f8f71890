/*
 * Shows the list of consent texts for a sign-up flow, lets the user switch each one, and returns
 * the code names of the checked ones to the caller. initViews reads the flow name from the "FROM"
 * extra, builds the adapter and then starts the load. The load callback picks the consents for
 * that flow, hands them to the adapter and rechecks the Agree button. Each row writes its switch
 * changes onto its consent and calls refreshAcceptButton, so the button follows the required
 * consents. Pressing Agree collects the checked items and finishes with RESULT_OK.
 */
package com.norsavio.mobilx.ui.clarification;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseActivity;
import ui.base.BaseListAdapter;

import app.binding.ClarificationItemBinding;
import app.binding.ClarificationListBinding;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;

import consent.ConsentController;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.LocaleSettings;
import app.ui.VerticalSpacingDecoration;

public final class ClarificationListActivity extends BaseActivity {

    /**
     * Flow name, "" until initViews reads the extra; the load callback and the row binder both
     * branch on "RegisterUser" and "CreateCompany".
     */
    private String from = "";
    private BaseListAdapter adapter;

    /**
     * Static accessors for the private fields and the view model; ConsentItemViewHolder reads the
     * flow through getFrom, and the Agree handler reads the list through getConsentController.
     */
    public static final BaseListAdapter getAdapter(ClarificationListActivity activity) {
        return activity.adapter;
    }

    public static final String getFrom(ClarificationListActivity activity) {
        return activity.from;
    }

    public static final ConsentController getConsentController(ClarificationListActivity activity) {
        return (ConsentController) activity.getViewModel();
    }

    /**
     * Every cast of getViewModel in this class assumes the view model is a ConsentController.
     */
    @Override
    public Class getViewModelClass() {
        return ConsentController.class;
    }

    @Override
    public void initTopBar(Integer integer) {
        AppTopBar topBar = ((ClarificationListBinding)this.getBinding()).layoutTopbar;
        Intrinsics.checkNotNullExpressionValue(topBar, "binding.layoutTopbar");
        // Back goes through the dispatcher without any setResult call, so if that closes the
        // screen the caller gets RESULT_CANCELED and no list.
        AppTopBar.setLeftButtonDefaults(topBar,
                this.getString(tr.com.opet.otobilim.R.string.Onboarding_Label_Approves),
                null,
                new Function0() {
                    public final void onBack() {
                        ClarificationListActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    }

                    @Override
                    public Object invoke() {
                        this.onBack();
                        return Unit.INSTANCE;
                    }
                },
                2,
                null
        );
    }

    /**
     * Sends the current locale and the flow name to the controller; from must already hold the
     * extra, so this only works once initViews has read it.
     */
    @Override
    public void onRecaptchaVerified() {
        String currentLocale = LocaleSettings.getCurrentLocale();
        GetConsentRequest getConsentRequest = new GetConsentRequest(currentLocale, this.from);

        ((ConsentController) getViewModel()).getConsent(
                getConsentRequest,
                new Function1() {
                    public final void onConsentsLoaded(GetConsentResponse it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // For any flow other than these two, the controller's list is left as it
                        // was, yet the adapter is still refreshed from it below.
                        if (Intrinsics.areEqual(ClarificationListActivity.this.from, "RegisterUser")) {
                            ((ConsentController) getViewModel()).setConsents(
                                    kotlin.collections.CollectionsKt.toMutableList((Collection) it.getItems()));
                        } else if (Intrinsics.areEqual(ClarificationListActivity.this.from, "CreateCompany")) {
                            // Company registration skips consents that are both required and switchable
                            ((ConsentController) getViewModel()).setConsents(
                                    kotlin.collections.CollectionsKt.toMutableList(((Collection<GetConsentResponse.ConsentItem>) it.getItems()).stream()
                                            .filter(item -> !item.isRequired() || !item.getVisibleSwitch())
                                            .collect(Collectors.toList()))
                            );
                        }

                        // Filter example for CreateCompany: a required consent with a visible
                        // switch is dropped, while a required one without a switch or an optional
                        // one is kept. After that filter no consent can meet the disabling test in
                        // refreshAcceptButton, so for that flow the button ends up enabled.
                        adapter.setItems(((ConsentController) getViewModel()).getConsents());
                        ClarificationListActivity.this.refreshAcceptButton();
                    }

                    @Override
                    public Object invoke(Object result) {
                        this.onConsentsLoaded((GetConsentResponse) result);
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    @Override
    public ClarificationListBinding createBinding() {
        ClarificationListBinding binding = ClarificationListBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    protected void initViews() {
        final ClarificationListBinding binding = (ClarificationListBinding) this.getBinding();

        // Flow that opened this screen
        Intent intent = getIntent();
        // getStringExtra yields null when the extra is absent and the check then throws, so every
        // caller has to pass "FROM".
        String onboardData = intent.getStringExtra("FROM");
        Intrinsics.checkNotNull(onboardData);
        this.from = onboardData;

        // Adapter setup
        ArrayList<Object> adapterItems = new ArrayList<>();
        // The adapter has to be assigned before onRecaptchaVerified runs, because the load
        // callback calls adapter.setItems. It starts with an empty list, so the recycler shows
        // nothing until the load returns.
        adapter = new BaseListAdapter(adapterItems) {
            @Override
            public RecyclerView.ViewHolder createItemHolder(androidx.viewbinding.ViewBinding viewBinding, int viewType) {
                ClarificationItemBinding itemBinding = (ClarificationItemBinding) viewBinding;
                // Each row gets the activity, so its switch can call refreshAcceptButton and its
                // binder can read the flow name.
                return new ConsentItemViewHolder(itemBinding, ClarificationListActivity.this, itemBinding.getRoot());
            }

            @Override
            public ClarificationItemBinding inflateBinding(ViewGroup parent) {
                // attachToParent is false because the RecyclerView adds the row view to the parent
                // itself.
                ClarificationItemBinding adapterBinding = ClarificationItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                Intrinsics.checkNotNullExpressionValue(adapterBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return adapterBinding;
            }
        };

        binding.consentRecycler.addItemDecoration(new VerticalSpacingDecoration(16));
        binding.consentRecycler.setAdapter(adapter);

        // Load consents and set the button state
        onRecaptchaVerified();
        // This checks the consents the controller holds right now. The load callback calls it again
        // once they arrive, and after that the button state changes only when a row's switch fires.
        refreshAcceptButton();

        // Agree button
        binding.btnAgreeAndSignUp.setText(getString(tr.com.opet.otobilim.R.string.Onboarding_Button_Approves_Accept));
        MaterialButton agreeButton = binding.btnAgreeAndSignUp;
        Intrinsics.checkNotNullExpressionValue(agreeButton, "btnAgreeAndSignUp");
        // Result example: with consents A checked, B unchecked and C checked, the caller gets the
        // code names of A and C in list order. With none checked it gets an empty list, still with
        // RESULT_OK.
        AppExtensionsKt.setOnClick(agreeButton, new Function0() {
            public final void accept() {
                ArrayList checkedItems = new ArrayList<>();
                // First pass keeps the consents whose isChecked is true; the second pass maps
                // those to their code names.
                for (Object consent : (Iterable) getConsentController(ClarificationListActivity.this).getConsents()) {
                    if (((GetConsentResponse.ConsentItem) consent).isChecked()) {
                        checkedItems.add(consent);
                    }
                }
                ArrayList<String> selectedList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(checkedItems, 10));
                for (Object perm : checkedItems) {
                    selectedList.add(((GetConsentResponse.ConsentItem) perm).getCodeName());
                }

                final ClarificationListActivity clarificationListActivity = ClarificationListActivity.this;
                final Intent intent = new Intent();
                intent.putStringArrayListExtra("SEL_PERMISSIONS", new ArrayList<>(selectedList));
                Unit unit = Unit.INSTANCE;
                // The caller reads the code names from
                // "SEL_PERMISSIONS".
                clarificationListActivity.setResult(Activity.RESULT_OK, intent);
                ClarificationListActivity.this.finish();

            }

            @Override
            public Object invoke() {
                this.accept();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Disables the Agree button at the first consent that is required, unchecked and shows its
     * switch, and otherwise enables it. A required consent with a hidden switch never blocks,
     * since its row shows no switch to turn on. An empty list enables the button. Example: an
     * unchecked required A plus an optional B gives disabled, and switching A on makes the next
     * call enable it.
     */
    public final void refreshAcceptButton() {
        Iterable consents = ((ConsentController) this.getViewModel()).getConsents();

        for (Object element : consents) {
            GetConsentResponse.ConsentItem it = (GetConsentResponse.ConsentItem) element;
            if (it.isRequired() && !it.isChecked() && it.getVisibleSwitch()) {
                MaterialButton agreeButton = ((ClarificationListBinding) this.getBinding()).btnAgreeAndSignUp;
                Intrinsics.checkNotNullExpressionValue(agreeButton, "binding.btnAgreeAndSignUp");
                AppExtensionsKt.disableButton(agreeButton);
                return;
            }
        }

        MaterialButton agreeButton = ((ClarificationListBinding) this.getBinding()).btnAgreeAndSignUp;
        Intrinsics.checkNotNullExpressionValue(agreeButton, "binding.btnAgreeAndSignUp");
        // The tint is applied after enableButton so that it is the last tint set on the button.
        AppExtensionsKt.enableButton(agreeButton);
        ((ClarificationListBinding) this.getBinding()).btnAgreeAndSignUp.setBackgroundTintList(
                ColorStateList.valueOf(ContextCompat.getColor(this, tr.com.opet.otobilim.R.color.brand_blue)));
    }
}
