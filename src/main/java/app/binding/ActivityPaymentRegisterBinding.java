/*
 * Binds the views of the activity_payment_register layout into typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds every required child by id in a fixed order and fails on the first one that
 * is absent. bind can also be called directly on a tree inflated elsewhere. The object only holds
 * references and does not change the views it binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.utils.AppTopBar;
import com.norsavio.mobilx.utils.CustomMP1InputLayout;
import com.norsavio.mobilx.utils.CustomTextInputLayout;
import com.norsavio.mobilx.utils.RoundedConstraintLayout;

import tr.com.opet.otobilim.R;

/** New payment card form */
public final class ActivityPaymentRegisterBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the passed view to ConstraintLayout,
     * so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the btn_save id; like every public field here it is final and is non-null once
     * bind returns.
     */
    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final LinearLayout consentsContainer;

    @NonNull
    public final AppTopBar topBar;

    /**
     * Bound to til_card_name and passed to the constructor under the parameter name tilCardName.
     */
    @NonNull
    public final CustomTextInputLayout cardNameLayout;

    @NonNull
    public final CustomMP1InputLayout tilCardNumber;

    @NonNull
    public final CustomTextInputLayout tilExpireDate;

    @NonNull
    public final MaterialTextView tvMasterpass;

    @NonNull
    public final RoundedConstraintLayout tvNewCardAdd;

    private ActivityPaymentRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton saveButton, @NonNull LinearLayout requiredConsentsContainer,
            @NonNull AppTopBar topBar, @NonNull CustomTextInputLayout tilCardName,
            @NonNull CustomMP1InputLayout tilCardNumber,
            @NonNull CustomTextInputLayout tilExpireDate,
            @NonNull MaterialTextView tvMasterpass,
            @NonNull RoundedConstraintLayout tvNewCardAdd) {
        // Three parameter names differ from the fields they fill: saveButton goes into btnSave,
        // requiredConsentsContainer into consentsContainer and tilCardName into cardNameLayout.
        this.rootView = rootView;
        this.btnSave = saveButton;
        this.consentsContainer = requiredConsentsContainer;
        this.topBar = topBar;
        this.cardNameLayout = tilCardName;
        this.tilCardNumber = tilCardNumber;
        this.tilExpireDate = tilExpireDate;
        this.tvMasterpass = tvMasterpass;
        this.tvNewCardAdd = tvNewCardAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and gets no layout params
        // generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below; when a parent is given,
        // it still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_payment_register, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null, or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentRegisterBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // Each step stores its id before looking the view up, so leaving this block early leaves
        // id naming the first missing view; once one lookup fails, the later ones are skipped.
        missingId: {
            id = R.id.btn_save;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.container_required_consents;
            LinearLayout requiredConsentsContainer = ViewBindings.findChildViewById(rootView, id);
            if (requiredConsentsContainer == null) {
                break missingId;
            }

            id = R.id.layout_topbar;
            AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.til_card_name;
            CustomTextInputLayout tilCardName = ViewBindings.findChildViewById(rootView, id);
            if (tilCardName == null) {
                break missingId;
            }

            id = R.id.til_card_number;
            CustomMP1InputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilCardNumber == null) {
                break missingId;
            }

            id = R.id.til_expire_date;
            CustomTextInputLayout tilExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tilExpireDate == null) {
                break missingId;
            }

            id = R.id.tv_masterpass;
            MaterialTextView tvMasterpass = ViewBindings.findChildViewById(rootView, id);
            if (tvMasterpass == null) {
                break missingId;
            }

            id = R.id.tv_new_card_add_layout_content;
            RoundedConstraintLayout tvNewCardAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCardAdd == null) {
                break missingId;
            }

            // Reached only when all eight lookups have succeeded.
            return new ActivityPaymentRegisterBinding((ConstraintLayout) rootView, saveButton,
                    requiredConsentsContainer, topBar, tilCardName, tilCardNumber, tilExpireDate,
                    tvMasterpass, tvNewCardAdd);
        }
        // getResourceName gives the full package:type/entry name; for example, if btn_save is
        // found but container_required_consents is not, the message ends in
        // <package>:id/container_required_consents.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
