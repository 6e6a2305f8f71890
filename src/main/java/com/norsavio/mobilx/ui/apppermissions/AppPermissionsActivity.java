/*
 * Shows the user's optional data-sharing permissions as a list of switches and sends the chosen
 * set back. On start, onRecaptchaVerified asks the view model for consent texts and then for the
 * user's permissions. It joins the two by code name into PermissionViewItem rows held in
 * permissionItems, which the adapter also displays. ItemViewHolder writes each switch change
 * straight into the row object, so that shared list is the selection state. When the update button
 * is pressed, saveUserPermissions sends the selected code names plus every required consent, then
 * stores four flags from the reply as JSON in prefs and shows a success alert.
 */
package com.norsavio.mobilx.ui.apppermissions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.model.GetLoggedInUserResponse;
import com.norsavio.mobilx.model.GetPermissionResponse;
import com.norsavio.mobilx.model.UpdatePermissionRequest;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.AppTopBar;

import app.binding.AppPermissionItemBinding;
import app.binding.PermissionsBinding;
import app.ui.AlertDialogsKt;
import app.ui.LocaleSettings;
import app.ui.VerticalSpacingDecoration;
import layout.LayoutProvider;
import permissions.PermissionConsentController;
import ui.base.BaseActivity;
import ui.base.BaseListAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tr.com.opet.otobilim.R;

/**
 * Holds three pieces of state: prefs, which must be set before a save completes; the adapter
 * created in initViews; and the row list shared between loading, binding and saving.
 */
public final class AppPermissionsActivity extends BaseActivity {
    
    /**
     * Read only through getPrefs, which throws while this is still null, so it must be assigned
     * before an update reply arrives.
     */
    public SharedPreferences prefs;
    /**
     * Assigned in initViews; loadPermissionItems throws an uninitialized-property exception if it
     * runs while this is still null.
     */
    private BaseListAdapter adapter;
    /**
     * Handed to the adapter as the same instance, so the rows toggled in the list are the rows
     * that saveUserPermissions reads. This class only appends to it.
     */
    private final List permissionItems = new ArrayList();
    
    @Override
    public PermissionsBinding createBinding() {
        // Inflates the screen layout that initViews and initTopBar later read back through
        // getBinding.
        PermissionsBinding binding = PermissionsBinding.inflate(getLayoutInflater());
        return binding;
    }
    
    @Override
    protected void initViews() {
        PermissionsBinding layoutBinding = (PermissionsBinding) getBinding();
        // Starts the consent and permission fetch before the adapter below exists, so loading
        // relies on the adapter being assigned by the time the permission callback runs.
        this.onRecaptchaVerified();
        final ArrayList initialItems = new ArrayList();
        // Starts with an empty list until loadPermissionItems calls setItems. Each holder receives
        // this activity so it can reach strings, colors, startActivity and the current size of
        // permissionItems.
        final BaseListAdapter listAdapter = this.adapter = new BaseListAdapter(initialItems) {
            @Override
            public RecyclerView.ViewHolder createViewHolder(final ViewBinding binding, final int viewType) {
                return this.createItemHolder((AppPermissionItemBinding) binding, viewType);
            }

            @Override
            public AppPermissionItemBinding createBinding(final ViewGroup parent) {
                // attachToRoot is false because the RecyclerView attaches each row itself.
                final AppPermissionItemBinding inflate = AppPermissionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return inflate;
            }
            
            public RecyclerView.ViewHolder createItemHolder(final AppPermissionItemBinding viewBinding, final int viewType) {
                final LinearLayoutCompat root = viewBinding.getRoot();
                return new ItemViewHolder(viewBinding, AppPermissionsActivity.this, root);
            }
        };
        layoutBinding.permissionsList.setAdapter(listAdapter);
        layoutBinding.permissionsList.addItemDecoration(new VerticalSpacingDecoration(12));
        final MaterialButton btnUpdate = layoutBinding.btnUpdate;
        // The handler returns Unit because setOnClick takes a Kotlin function type.
        AppExtensionsKt.setOnClick(btnUpdate, () -> {
            AppPermissionsActivity.this.saveUserPermissions();
            return Unit.INSTANCE;
        });
    }
    
    @Override
    public void initTopBar(final Integer icon) {
        final AppTopBar topBar = ((PermissionsBinding) this.getBinding()).layoutTopbar;
        // The left button goes through the back dispatcher, so any registered back callbacks run
        // just as they would for a system back press.
        AppTopBar.setLeftButtonDefaults(topBar, this.getString(R.string.Profile_Label_AppPermissions), null, () -> {
            AppPermissionsActivity.this.getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
        }, 2, null);
    }
    
    @Override
    public Class getViewModelClass() {
        // Every getViewModel result in this activity is cast to this class.
        return PermissionConsentController.class;
    }

    @Override
    public void onRecaptchaVerified() {
        ((PermissionConsentController) this.getViewModel()).getConsent(new GetConsentRequest(LocaleSettings.getCurrentLocale(), "RegisterUser"), new Function1<GetConsentResponse, Unit>() {
            // The consent list is fetched first because the permission rows are filtered against
            // it. getPermission is only started once the consent response has arrived.
            public final void onConsentResponse(GetConsentResponse it) {
                ((PermissionConsentController) AppPermissionsActivity.this.getViewModel()).getPermission(new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        loadPermissionItems();
                        return Unit.INSTANCE;
                    }

                    // Builds the list rows from the permissions that have an optional consent.
                    private void loadPermissionItems() {
                        // Both the permission and consent lists are read from the view model
                        // rather than from callback arguments.
                        final Iterable<GetPermissionResponse.Item> items = ((PermissionConsentController) AppPermissionsActivity.this.getViewModel()).getPermissionResponse().getItems();

                        // For each permission, the first consent with an equal code name is used,
                        // found by a linear scan of the consent list. Example: permissions [A, B,
                        // C] and consents [A optional, B required] give one row, A; B is dropped
                        // as required and C because it has no consent.
                        for (GetPermissionResponse.Item item : items) {
                            GetConsentResponse.ConsentItem consentItem = null;
                            for (GetConsentResponse.ConsentItem candidate : ((PermissionConsentController) AppPermissionsActivity.this.getViewModel()).getConsentResponse().getItems()) {
                                if (Intrinsics.areEqual(item.getCodeName(), candidate.getCodeName())) {
                                    consentItem = candidate;
                                    break;
                                }
                            }
                            // Required consents never become rows, so the user cannot switch them
                            // off; saveUserPermissions adds them back on every save.
                            if (consentItem != null && !consentItem.isRequired()) {
                                List items2 = AppPermissionsActivity.this.getPermissionItems();
                                String codeName = item.getCodeName();
                                String shortText = consentItem.getShortText();
                                // Because of the check above, required is false here, so the
                                // hidden field of every top-level row is false.
                                boolean required = consentItem.isRequired();
                                // The row starts selected when the permission is already
                                // registered.
                                boolean register = item.isRegister();
                                boolean readOnly = consentItem.isReadOnly();
                                Iterable<GetPermissionResponse.Item.SubField> subFields = item.getSubFields();
                                // Each sub field becomes a child row with hidden false, its own
                                // register flag as the selection, the parent consent's readOnly
                                // flag and no children of its own; the size call only presizes the
                                // list.
                                Collection<PermissionViewItem> subItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subFields, 10));
                                for (GetPermissionResponse.Item.SubField field : subFields) {
                                    subItems.add(new PermissionViewItem(field.getCodeName(), field.getTitle(), false, field.isRegister(), consentItem.isReadOnly(), null));
                                }
                                List<PermissionViewItem> subItemList = CollectionsKt.toMutableList(subItems);
                                items2.add(new PermissionViewItem(codeName, shortText, required, register, readOnly, subItemList));
                            }
                        }

                        // setItems receives the whole shared list once per load.
                        BaseListAdapter currentAdapter = AppPermissionsActivity.this.adapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        }

                        currentAdapter.setItems(AppPermissionsActivity.this.getPermissionItems());
                    }

                });
            }

            @Override
            public Unit invoke(GetConsentResponse p1) {
                onConsentResponse(p1);
                return Unit.INSTANCE;
            }
        });
    }

    public final SharedPreferences getPrefs() {
        SharedPreferences preferences = this.prefs;
        if (preferences != null) {
            return preferences;
        }
        // throwUninitializedPropertyAccessException always throws, so this null is never returned.
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }
    
    public final List getPermissionItems() {
        return this.permissionItems;
    }
    
    public final void saveUserPermissions() {
        // Example: rows A selected and B unselected, with consents R required and A and B
        // optional, give acceptedContracts [A, R]. Rows come only from optional consents, so
        // required code names reach the request here even though they never had a switch.
        final ArrayList selectedItems = new ArrayList();
        for (Object element : this.permissionItems) {
            if (((PermissionViewItem) element).isSelected()) {
                selectedItems.add(element);
            }
        }

        final Collection<String> selectedCodeNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
        for (Object element : selectedItems) {
            selectedCodeNames.add(((PermissionViewItem) element).getCodeName());
        }

        final List<String> acceptedContracts = CollectionsKt.toMutableList(selectedCodeNames);
        // Required codes are taken from the stored consent response, not from the rows.
        final Iterable<GetConsentResponse.ConsentItem> consentItems = ((PermissionConsentController) getViewModel()).getConsentResponse().getItems();
        final ArrayList requiredItems = new ArrayList();
        for (GetConsentResponse.ConsentItem consentItem : consentItems) {
            if (consentItem.isRequired()) {
                requiredItems.add(consentItem);
            }
        }

        final Collection<String> requiredCodeNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requiredItems, 10));
        for (Object element : requiredItems) {
            requiredCodeNames.add(((GetConsentResponse.ConsentItem) element).getCodeName());
        }

        // Required consents are always sent along with the selected ones.
        acceptedContracts.addAll(requiredCodeNames);
        new StringBuilder().append("acceptedContracts: ").append(acceptedContracts);
        ((PermissionConsentController) getViewModel()).updatePermission(
                new UpdatePermissionRequest(acceptedContracts),
                new Function1<GetPermissionResponse, Unit>() {
                    @Override
                    public Unit invoke(GetPermissionResponse p1) {
                        onPermissionsResponse(p1);
                        return Unit.INSTANCE;
                    }

                    // Each lookup takes the first item with the given code name and falls back to
                    // false when there is none. Example: a reply holding only GlobalAgreement
                    // registered and GoogleText unregistered gives the flags true, false, false,
                    // false.
                    public final void onPermissionsResponse(final GetPermissionResponse permissions) {
                        GetPermissionResponse.Item globalAgreementItem = null;
                        for (GetPermissionResponse.Item candidate : permissions.getItems()) {
                            if (Intrinsics.areEqual(candidate.getCodeName(), "GlobalAgreement")) {
                                globalAgreementItem = candidate;
                                break;
                            }
                        }
                        final boolean globalAgreement = globalAgreementItem != null ? globalAgreementItem.isRegister() : false;

                        GetPermissionResponse.Item iysItem = null;
                        for (GetPermissionResponse.Item candidate : permissions.getItems()) {
                            if (Intrinsics.areEqual(candidate.getCodeName(), "IYSETKText")) {
                                iysItem = candidate;
                                break;
                            }
                        }
                        final boolean iys = iysItem != null ? iysItem.isRegister() : false;

                        GetPermissionResponse.Item googleItem = null;
                        for (GetPermissionResponse.Item candidate : permissions.getItems()) {
                            if (Intrinsics.areEqual(candidate.getCodeName(), "GoogleText")) {
                                googleItem = candidate;
                                break;
                            }
                        }
                        final boolean google = googleItem != null ? googleItem.isRegister() : false;

                        GetPermissionResponse.Item abroadItem = null;
                        for (GetPermissionResponse.Item candidate : permissions.getItems()) {
                            if (Intrinsics.areEqual(candidate.getCodeName(), "AbroadText")) {
                                abroadItem = candidate;
                                break;
                            }
                        }
                        final boolean abroad = abroadItem != null ? abroadItem.isRegister() : false;

                        // The constructor takes the flags in this order: GlobalAgreement,
                        // IYSETKText, GoogleText, AbroadText.
                        final GetLoggedInUserResponse.UserRegisterPermissions userPermissions = new GetLoggedInUserResponse.UserRegisterPermissions(globalAgreement, iys, google, abroad);

                        // Store the updated flags locally as JSON.
                        AppPermissionsActivity.this.getPrefs().edit()
                                .putString("USER_PERMISSONS", new Gson().toJson(userPermissions)).apply();
                        // The preference write uses apply, so it is queued to disk rather than
                        // waited on before the alert appears.
                        AlertDialogsKt.showSuccessAlert(AppPermissionsActivity.this, R.string.Common_Alert_AppPermission_UpdatedSuccess);
                    }
                }
        );
    }
    
    /**
     * Binds one row. It keeps the activity to reach resources and the list size, and
     * BaseListAdapter hands it items through bindItem.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.ItemBinder {
        private final AppPermissionItemBinding itemBinding;
        private final AppPermissionsActivity activity;
        
        ItemViewHolder(final AppPermissionItemBinding binding, final AppPermissionsActivity activity, final LinearLayoutCompat root) {
            super(root);
            this.itemBinding = binding;
            this.activity = activity;
        }
        
        public void bind(final PermissionViewItem data, final int position) {
            final AppPermissionItemBinding binding = this.itemBinding;
            final AppPermissionsActivity activity = this.activity;
            // Views are reset to their defaults first because holders are reused, so a row bound
            // earlier as IYSETKText must not leave its extra text visible or its line hidden.
            binding.btnSpecialDiscount.setVisibility(View.GONE);
            binding.viewBottomLine.setVisibility(View.VISIBLE);
            if (Intrinsics.areEqual(data.getCodeName(), "IYSETKText")) {
                // Every translation of this label must be at least 44 characters long, because the
                // span ends at index 44 and setSpan throws past the text length.
                final SpannableString spannable = new SpannableString(activity.getString(R.string.Common_Label_PermissionUpdate));
                // Colors characters 25 to 44 of the label with the brand color.
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.brand_blue)), 25, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.btnSpecialDiscount.setText(spannable);
                binding.btnSpecialDiscount.setVisibility(View.VISIBLE);
                final MaterialTextView btnSpecialDiscount = binding.btnSpecialDiscount;
                // Tapping the extra text opens a web page in whatever app handles a view intent.
                AppExtensionsKt.setOnClick(btnSpecialDiscount, () -> {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://iys.org.tr/")));
                    return Unit.INSTANCE;
                });
                // This row hides its bottom line, overriding the default set above.
                binding.viewBottomLine.setVisibility(View.GONE);
            }
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.tvTitle.setText(HtmlCompat.fromHtml(data.getTitle(), 0));
            // The listener is removed before setChecked so that restoring the saved state does not
            // write into the row previously bound to this holder.
            binding.switchClarification.setOnCheckedChangeListener(null);
            binding.switchClarification.setChecked(data.isSelected());
            // Child rows left over from a recycled holder are cleared before new ones are added.
            binding.subItemsContainer.removeAllViews();
            final Collection subFields = (Collection) data.getSubFields();
            if (subFields == null || subFields.isEmpty()) {
                binding.tvTitle.setWidth(-1);
                binding.switchClarification.setVisibility(View.VISIBLE);
                // Read-only rows still show the switch, but disabled.
                binding.switchClarification.setEnabled(!data.isReadOnly());
            }
            else {
                // Items with sub fields show them as read-only rows instead of their own switch.
                binding.switchClarification.setVisibility(View.GONE);
                for (PermissionViewItem subField : data.getSubFields()) {
                    // Child rows reuse the same item layout and are attached later by addView
                    // rather than at inflation.
                    final AppPermissionItemBinding item = AppPermissionItemBinding.inflate(LayoutInflater.from(activity), binding.subItemsContainer, false);
                    item.tvTitle.setText(HtmlCompat.fromHtml(subField.getTitle(), 0));
                    // Child switches are disabled, so they only reflect the sub field's register
                    // flag and never write back.
                    item.switchClarification.setEnabled(false);
                    item.switchClarification.setChecked(subField.isSelected());
                    binding.subItemsContainer.addView(item.getRoot());
                }
            }
            // Set after all programmatic changes, this is the only path by which the user's choice
            // reaches the row and so reaches saveUserPermissions. Rows with sub fields hide their
            // switch, so their selection keeps its initial value.
            binding.switchClarification.setOnCheckedChangeListener((buttonView, isChecked) -> data.setSelected(isChecked));
            // Example: with three rows, position 2 is the last one and hides its bottom line.
            if (position == activity.getPermissionItems().size() - 1) {
                binding.viewBottomLine.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindItem(final Object item, final int position) {
            bind((PermissionViewItem) item, position);
        }
    }
    
    /**
     * Row model for both top-level and child rows; only selected can change after construction.
     */
    public static final class PermissionViewItem implements LayoutProvider {
        private final String codeName;
        private final String title;
        private final boolean hidden;
        private boolean selected;
        private final boolean readOnly;
        private final List<PermissionViewItem> subFields;
        
        public PermissionViewItem(final String codeName, final String title, final boolean hidden, final boolean selected, final boolean readOnly, final List<PermissionViewItem> subFields) {
            this.codeName = codeName;
            this.title = title;
            this.hidden = hidden;
            this.selected = selected;
            this.readOnly = readOnly;
            this.subFields = subFields;
        }
        
        public final String getCodeName() {
            return this.codeName;
        }
        
        public final boolean isSelected() {
            return this.selected;
        }
        
        public final List<PermissionViewItem> getSubFields() {
            return this.subFields;
        }
        
        public final String getTitle() {
            return this.title;
        }
        
        public final boolean isReadOnly() {
            return this.readOnly;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PermissionViewItem)) {
                return false;
            }
            PermissionViewItem item = (PermissionViewItem) other;
            if (!Intrinsics.areEqual(this.codeName, item.codeName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            }
            if (this.hidden != item.hidden) {
                return false;
            }
            if (this.selected != item.selected) {
                return false;
            }
            if (this.readOnly != item.readOnly) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subFields, item.subFields)) {
                return false;
            }
            return true;
        }
        
        public final void setSelected(final boolean selected) {
            this.selected = selected;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on codeName and title directly, so both must be non-null, whereas
            // equals tolerates nulls. Because selected feeds the hash, a row toggled while stored
            // in a hash-based collection can no longer be found there.
            int result = (this.codeName.hashCode() * 31 + this.title.hashCode()) * 31;
            result = (result + (this.hidden ? 1 : 0)) * 31;
            result = (result + (this.selected ? 1 : 0)) * 31;
            result = (result + (this.readOnly ? 1 : 0)) * 31;
            return result + (this.subFields == null ? 0 : this.subFields.hashCode());
        }
        
        @Override
        public int layoutId() {
            // Tells the shared adapter which layout this row uses.
            return R.layout.item_app_permission;
        }
        
        @Override
        public String toString() {
            return "PermissionViewItem(codeName=" + this.codeName + ", title=" + this.title + ", hidden=" + this.hidden + ", selected=" + this.selected + ", isReadOnly=" + this.readOnly + ", subFields=" + this.subFields + ')';
        }
        
    }
}
