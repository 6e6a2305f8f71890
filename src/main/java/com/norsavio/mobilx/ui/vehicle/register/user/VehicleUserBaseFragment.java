/*
 * Collects a vehicle user's name, surname, phone, monthly and one-time limits, a consent switch
 * and a primary payment card, then hands the result to a subclass through submitDriver. setupViews
 * wires every control and calls onClose, which starts two card loads. Each load ends in
 * refreshCards, which builds the limit items only once both card lists are present.
 * showPrimaryCard then picks one card, stores it as the selected cards and updates the one-time
 * hint via computeLimitRange. Field validators keep the continue button in step with validateForm.
 * The phone-directory button and the save-to-contacts checkbox read and write the device contacts
 * through the shared contacts list.
 */
package com.norsavio.mobilx.ui.vehicle.register.user;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import ui.base.BaseActivity;
import ui.base.BaseFragment;

import cardtek.masterpass.data.MasterPassCard;
import cardtek.masterpass.results.GetCardsResult;

import app.clarification.ClarificationDetailFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norsavio.mobilx.model.ClientCreditCard;
import com.norsavio.mobilx.model.ContactItem;
import com.norsavio.mobilx.model.CreateVehicleRequest;
import com.norsavio.mobilx.model.GenericSearchItem;
import com.norsavio.mobilx.model.GetAllInformationWithCollectionRequest;
import com.norsavio.mobilx.model.GetConsentRequest;
import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.model.ProcessedCard;
import com.norsavio.mobilx.model.view.ClientCreditCardViewItem;
import com.norsavio.mobilx.utils.AppExtensionsKt;
import com.norsavio.mobilx.utils.CustomInputPhoneLayout;
import com.norsavio.mobilx.utils.CustomLabelInputLayout;
import com.norsavio.mobilx.utils.CustomTextInputLayout;
import com.norsavio.mobilx.utils.MasterPassManager;
import com.norsavio.mobilx.utils.ValidatedInputLayout;

import app.ui.AlertDialogsKt;
import app.ui.DebouncedClickListener;
import app.ui.LocaleSettings;

import app.binding.CardSummaryBinding;
import app.binding.CorporateSwitchBinding;
import app.binding.VehicleUserBinding;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import filter.sheet.SearchBottomSheet;

import tr.com.opet.otobilim.R;

import app.payment2.PurchaseController;

public abstract class VehicleUserBaseFragment extends BaseFragment<PurchaseController, VehicleUserBinding> {

    /**
     * Has no members and a private constructor, so this static field is its only instance.
     */
    public static final Companion companion = new Companion();

    /**
     * Must be assigned before setupViews runs, because getPrefs returns it unchecked and
     * loadMasterPassCards dereferences it at once. A null value would throw a NullPointerException
     * there. Besides the customer-code key, it supplies "SEL_CUSTOMER_RID" for each limit item and
     * "UI_MAX_LIMIT" for the one-time hint.
     */
    public SharedPreferences prefs;

    /**
     * Must also be set before setupViews, since loadMasterPassCards calls getCards on it without a
     * null check.
     */
    public MasterPassManager masterPassHandler;

    /**
     * Defaults to 0 and changes only through setCollectedAmount. On continue it is subtracted from
     * the monthly limit: a monthly limit of 5000 with 1200 collected gives a remaining amount of
     * 3800.
     */
    private int collectedAmount;

    /**
     * Written only by the contact picker, through setSelectedCustomer, when a search-sheet entry
     * is chosen.
     */
    private GenericSearchItem selectedCustomer;

    /**
     * Holds the id parsed from the Uri of the last raw contact inserted by createContact. The name
     * and phone data rows use it to attach to that raw contact.
     */
    private long rawContactId;

    /**
     * loadContacts overwrites this with each row's _id, so after a load it holds the id of the
     * last contact read. It also serves as the selection argument for that contact's phone query.
     */
    private String contactId = "";

    /**
     * Starts as true and is passed as the first argument of the VehicleDriver built on continue.
     */
    private boolean corporate = true;

    /**
     * One list instance for the fragment's lifetime. loadContacts clears and refills it, and the
     * search sheet reads it through contactsOf, so the sheet always shows the latest load.
     */
    private final List contacts = new ArrayList();

    /**
     * The same value is passed to requestPermissions and matched in onRequestPermissionsResult.
     * Changing only one side would make permission results be ignored.
     */
    private final int permissionRequestCode = 1;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Inserts an empty raw contact first, because the data rows need its id. If that insert
     * returns null, no data rows are written and onSuccess is never called.
     */
    private final void createContact(String firstName, String lastName, String phoneNumber, final Function0 onSuccess) {
        ContentValues values = new ContentValues();
        Uri resultUri = requireContext().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);

        if (resultUri != null) {
            long id = ContentUris.parseId(resultUri);
            rawContactId = id;
            new StringBuilder().append("raw id:").append(id);

            // Adding name
            values.clear();
            // values was cleared just before, so this insert carries only the raw-contact link,
            // the structured-name type and the joined "first last" text.
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.Data.DATA2, firstName + " " + lastName);
            requireContext().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

            // Adding phone number
            values.clear();
            // Clearing again drops the name row's keys so they don't leak into the phone row. Type
            // 2 is the platform's Phone mobile type.
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, 2);
            requireContext().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            // Runs on the non-null branch once both data inserts have been issued. The caller's
            // callback reloads the contacts list.
            onSuccess.invoke();
        }
    }

    /**
     * Bridge for default arguments. A non-null handler throws. When bit 0 of mask is set,
     * allowTrigger is replaced by false, so mask 1 always gives validateForm(false), and mask 0
     * with true gives validateForm(true). Every shown caller passes mask 1.
     */
    public static boolean validateFormWithDefaults(final VehicleUserBaseFragment fragment, boolean allowTrigger, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkFormValidation");
        }
        return fragment.validateForm((mask & 1) != 0 ? false : allowTrigger);
    }

    /**
     * Static accessors such as this one let the anonymous callbacks below reach private members of
     * the fragment.
     */
    public static final int getPermissionRequestCode(final VehicleUserBaseFragment fragment) {
        return fragment.permissionRequestCode;
    }

    public static final void refreshCardsOf(final VehicleUserBaseFragment fragment) {
        fragment.refreshCards();
    }

    // Lists the MasterPass cards that match a client card with a positive one-time limit.
    private final void refreshCards() {
        // Proceeds only when both lists are non-null. loadMasterPassCards resets both to null and
        // starts two loads that each end here, so only the call after the second load finishes
        // builds items. Clearing limits first stops a repeat refresh from adding duplicates.
        if (getViewModel().getOrders() != null && getViewModel().getMasterPassCards() != null) {
            getViewModel().getLimits().clear();
            List<MasterPassCard> cards = getViewModel().getMasterPassCards();
            for (MasterPassCard mp : cards) {
                List orders = getViewModel().getOrders();
                if (orders != null) {
                    ClientCreditCard cc = null;
                    // For each wallet card, takes the first client card in order that matches it
                    // and has a one-time limit above 0. If orders hold A (matches, limit 0) then B
                    // (matches, limit 500), B is chosen. A wallet card with no such match gets no
                    // item.
                    for (Object next : orders) {
                        ClientCreditCard card = (ClientCreditCard) next;
                        if (card.matches(mp) && card.getOneTimeMaxPurchaseLimit() > 0) {
                            cc = card;
                            break;
                        }
                    }
                    if (cc != null) {
                        List limits = getViewModel().getLimits();
                        int id = cc.getId();
                        String uniqueId = mp.getUniqueId();
                        String name = mp.getName();
                        String maskedPan = mp.getMaskedPan();
                        String cardStatus = mp.getCardStatus();
                        // Mixes sources: the id, collection amount, one-time limit and priority
                        // come from the client card; unique id, name, masked PAN and status come
                        // from the wallet card. The customer id comes from preferences, defaulting
                        // to 0.
                        limits.add(new ClientCreditCardViewItem(id, uniqueId, name, maskedPan, cardStatus, getPrefs().getInt("SEL_CUSTOMER_RID", 0), cc.getCollectionAmount(), cc.getOneTimeMaxPurchaseLimit(), null, cc.getPriority()));
                    }
                }
            }
            // Runs even when no item was added. showPrimaryCard then changes nothing, but the
            // subclass hook is still told.
            showPrimaryCard();
            onCardsUpdated();
        }
    }

    /**
     * The selection matches display_name exactly against the given text, so every raw contact
     * whose display name equals that text is deleted. The contacts list is then reloaded.
     */
    private final void deleteContact(String name) {
        String c = contactId;
        new StringBuilder().append("deleteContact contactId: ").append(c);

        String selection = "display_name=?";
        requireContext().getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, selection, new String[]{name});
        loadContacts();
    }

    public static final VehicleUserBinding bindingOf(final VehicleUserBaseFragment fragment) {
        return fragment.getBinding();
    }

    public static final List contactsOf(final VehicleUserBaseFragment fragment) {
        return fragment.contacts;
    }

    public static final boolean hasContactPermissionsOf(final VehicleUserBaseFragment fragment) {
        return fragment.hasContactPermissions();
    }

    /**
     * Returns true when either READ_CONTACTS or WRITE_CONTACTS is granted (0 is
     * PERMISSION_GRANTED). It does not require both.
     */
    private final boolean hasContactPermissions() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS") == 0 || androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_CONTACTS") == 0) {
            return true;
        }
        return false;
    }

    public static final void setSelectedCustomer(final VehicleUserBaseFragment fragment, GenericSearchItem genericSearchItem) {
        fragment.selectedCustomer = genericSearchItem;
    }

    /**
     * Creates a contact only when the box is checked and name, surname and phone are all valid.
     * Every other case takes the delete branch, including checking the box while the phone is
     * empty. The delete uses the name field's text alone.
     */
    private static final void onSaveContactChanged(final VehicleUserBaseFragment fragment, final VehicleUserBinding binding, final CompoundButton compoundButton, boolean isChecked) {
        if (fragment.isPersonalInfoFilled() && isChecked) {
            fragment.createContact(fragment.getBinding().tilName.getInputText(), fragment.getBinding().tilSurname.getInputText(), fragment.getBinding().tilPhone.getPhoneText(), new Function0() {
                public final void reloadContacts() {
                    fragment.loadContacts();
                }

                public Object invoke() {
                    reloadContacts();
                    return Unit.INSTANCE;
                }
            });
        } else {
            fragment.deleteContact(binding.tilName.getInputText());
        }
    }

    /**
     * The subclass's onDeleteConfirmed is reached only through the confirm callback passed to the
     * bottom-sheet alert.
     */
    private static final void onDeleteUserClick(final VehicleUserBaseFragment fragment, final View view) {
        Context context = fragment.requireContext();
        String string = fragment.getString(R.string.VehicleIdentification_AlertMessage_UserDelete);
        final Function0 confirm = new Function0() {
            public final void onConfirm() {
                fragment.onDeleteConfirmed();
            }

            public Object invoke() {
                onConfirm();
                return Unit.INSTANCE;
            }
        };

        AlertDialogsKt.showBottomSheetAlert$default(context, 2, false, Boolean.FALSE, R.string.VehicleIdentification_Label_SureAboutDeleteUser, string, null, false, true, R.string.Common_Button_Confirm, R.string.Common_Button_Cancel, confirm, null, 2146, null);
    }

    /**
     * Returns (monthly limit, smallest card limit) and, as a side effect, shows the smallest of
     * three caps as the one-time hint. With card limits 800 and 300, monthly text "500" and
     * UI_MAX_LIMIT 1000, the hint is 300 and the result is (500, 300). UI_MAX_LIMIT affects only
     * the hint. An empty card list, or a missing preference, counts as Integer.MAX_VALUE.
     */
    public final kotlin.Pair computeLimitRange() {
        final VehicleUserBinding binding = getBinding();

        Iterable selectedCards = getViewModel().getCards();
        Comparable minCardLimit = null;
        Iterator it = selectedCards.iterator();
        if (it.hasNext()) {
            Comparable comparable = (Comparable) ((ClientCreditCardViewItem) it.next()).getOneTimeMaxPurchaseLimit();
            while (it.hasNext()) {
                Comparable nextLimit = (Comparable) ((ClientCreditCardViewItem) it.next()).getOneTimeMaxPurchaseLimit();
                if (comparable.compareTo(nextLimit) > 0) {
                    comparable = nextLimit;
                }
            }
            minCardLimit = comparable;
        }
        Integer integer = (Integer) minCardLimit;
        int cardLimit = integer != null ? integer : Integer.MAX_VALUE;

        // toIntOrNull yields null for empty, non-numeric or out-of-range text, such as "12a". The
        // monthly cap then becomes Integer.MAX_VALUE.
        Integer integer2 = kotlin.text.StringsKt.toIntOrNull(binding.clUpMonthlyLimit.getTrimmedText());
        int monthlyLimit = integer2 != null ? integer2 : Integer.MAX_VALUE;

        int uiMaxLimit = getPrefs().getInt("UI_MAX_LIMIT", Integer.MAX_VALUE);

        // The list always has three entries, so lowest is never null here and the hint is always
        // set.
        Iterable limits = (Iterable) kotlin.collections.CollectionsKt.listOf(new Integer[]{cardLimit, monthlyLimit, uiMaxLimit});
        Iterator limitIterator = limits.iterator();
        Object lowest = null;
        if (limitIterator.hasNext()) {
            Object minElement = limitIterator.next();

            if (limitIterator.hasNext()) {
                int minValue = ((Number) minElement).intValue();
                do {
                    Object element = limitIterator.next();
                    int value = ((Number) element).intValue();
                    if (minValue > value) {
                        minElement = element;
                        minValue = value;
                    }
                } while (limitIterator.hasNext());
            }
            lowest = minElement;
        }

        Integer integer3 = (Integer) lowest;
        if (integer3 != null) {
            binding.clOnetimePurchaseLimit.setHint(AppExtensionsKt.toGroupedString(integer3));
        }

        return new kotlin.Pair(monthlyLimit, cardLimit);
    }

    public final MasterPassManager getMasterPassHandler() {
        return masterPassHandler;
    }

    public final SharedPreferences getPrefs() {
        return prefs;
    }

    public final int getCollectedAmount() {
        return this.collectedAmount;
    }

    public final boolean isCorporate() {
        return this.corporate;
    }

    /**
     * Short-circuits in order: if the name field is invalid, the surname and phone validity checks
     * are not run.
     */
    public final boolean isPersonalInfoFilled() {
        boolean filled;
        VehicleUserBinding binding = getBinding();

        filled = binding.tilName.isValid() && binding.tilSurname.isValid() && binding.tilPhone.isValid();

        return filled;
    }

    /**
     * The form passes only with all five fields valid, at least one selected card and the consent
     * switch on. The button state is set on every call, and the keyboard is hidden only on a pass.
     * The allowTrigger argument is not read in this body.
     */
    protected final boolean validateForm(boolean allowTrigger) {
        final VehicleUserBinding binding = getBinding();

        boolean isFormValid = binding.tilName.isValid() && binding.tilSurname.isValid() && binding.tilPhone.isValid() && binding.clUpMonthlyLimit.isValid() && binding.clOnetimePurchaseLimit.isValid() && !getViewModel().getCards().isEmpty() && binding.layoutCorporateSwitch.switchCorporate.isChecked();

        MaterialButton materialButton = binding.btnContinue;

        AppExtensionsKt.setButtonEnabled(materialButton, isFormValid);
        if (isFormValid) {
            AppExtensionsKt.hideKeyboardFromFragment(this);
        }

        return isFormValid;
    }

    /**
     * The request is keyed by the current locale and "CreateVehicleUser". The callback reads items
     * from getConsentItems rather than from its response argument. Every required, visible item
     * configures the same single switch, so when several qualify, the last one's text, link and
     * listener win.
     */
    public final void loadConsents() {
        Function1 onResponse = new Function1() {
            public final void onConsentsLoaded(GetConsentResponse response) {
                for (GetConsentResponse.ConsentItem ci : (List<GetConsentResponse.ConsentItem>) getViewModel().getConsentItems()) {
                    if (ci.isRequired() && ci.getVisibleSwitch()) {
                        final CorporateSwitchBinding corporateSwitch = bindingOf(VehicleUserBaseFragment.this).layoutCorporateSwitch;
                        final VehicleUserBaseFragment fragment = VehicleUserBaseFragment.this;

                        corporateSwitch.tvSwitchCorporate.setText(androidx.core.text.HtmlCompat.fromHtml(ci.getShortText(), 63));
                        // Tags the switch with the item's required flag, which is always true on
                        // this branch.
                        corporateSwitch.switchCorporate.setTag(Boolean.valueOf(ci.isRequired()));
                        MaterialTextView materialTextView = corporateSwitch.tvSwitchCorporate;
                        AppExtensionsKt.linkify(materialTextView, new kotlin.Pair(ci.getTitle(), new DebouncedClickListener(new Function0() {
                            public final void openDetail() {
                                ClarificationDetailFragment.Companion detailCompanion = ClarificationDetailFragment.Companion;
                                ClarificationDetailFragment f = detailCompanion.newInstance(ci, false, "REGISTER_PAGE");
                                // Any result from the detail sheet's button turns the switch on,
                                // whatever value it passes. That fires the switch listener below,
                                // which records consent and revalidates.
                                f.setButtonClickHandler(new Function1() {
                                    public final void checkedChanged(boolean isChecked) {
                                        corporateSwitch.switchCorporate.setChecked(true);
                                    }

                                    public Object invoke(Object obj) {
                                        checkedChanged((Boolean) obj);
                                        return Unit.INSTANCE;
                                    }
                                });
                                f.show(fragment.getChildFragmentManager(), detailCompanion.getTAG());
                            }

                            public Object invoke() {
                                openDetail();
                                return Unit.INSTANCE;
                            }
                        })));

                        // Stores the switch state on the consent item and revalidates. This is the
                        // path by which toggling the switch can enable or disable the continue
                        // button.
                        CompoundButton.OnCheckedChangeListener switchListener = (buttonView, isChecked) -> {
                            ci.setChecked(isChecked);
                            validateFormWithDefaults(fragment, false, 1, null);
                        };

                        corporateSwitch.switchCorporate.setOnCheckedChangeListener(switchListener);
                    }
                }
            }

            public Object invoke(Object obj) {
                onConsentsLoaded((GetConsentResponse) obj);
                return Unit.INSTANCE;
            }
        };
        getViewModel().fetchConsent(new GetConsentRequest(LocaleSettings.getCurrentLocale(), "CreateVehicleUser"), onResponse);
    }

    /**
     * Empty hook for subclasses. The monthly-limit validator calls it on each monthly validation,
     * after validateLimits.
     */
    public void onValidationChanged() {
    }

    public final void setCollectedAmount(int amount) {
        this.collectedAmount = amount;
    }

    public final void setCorporate(boolean corporate) {
        this.corporate = corporate;
    }

    /**
     * Rebinds the one-time field's validator so that each one-time edit also rechecks the monthly
     * field against the new one-time value. If the one-time field has text, it then runs both
     * checks at once: one-time first against the current range, then monthly.
     * setupFieldValidators's monthly validator calls this, so every monthly validation repeats the
     * rebinding.
     */
    protected final void validateLimits() {
        final VehicleUserBinding binding = getBinding();
        CustomLabelInputLayout customLabelInputLayout = binding.clOnetimePurchaseLimit;
        final Function0 function0 = new Function0() {
            public final void onRefresh() {
                validateFormWithDefaults(VehicleUserBaseFragment.this, false, 1, null);
            }

            public Object invoke() {
                onRefresh();
                return Unit.INSTANCE;
            }
        };
        final Function2 returnValue = new Function2() {
            public final Boolean validate(CustomLabelInputLayout input, boolean z) {
                // The monthly recheck is skipped while the one-time field is empty. Non-numeric
                // one-time text passes null to validateMonthlyLimit.
                if (binding.clOnetimePurchaseLimit.getTrimmedText().length() > 0) {
                    Integer integer = kotlin.text.StringsKt.toIntOrNull(binding.clOnetimePurchaseLimit.getTrimmedText());
                    CustomLabelInputLayout customLabelInputLayout2 = binding.clUpMonthlyLimit;
                    customLabelInputLayout2.setValid(customLabelInputLayout2.validateMonthlyLimit(z, integer));
                }
                kotlin.Pair range = computeLimitRange();
                // Always passes true as the first argument of validateOneTimeLimit, not the
                // incoming flag.
                return binding.clOnetimePurchaseLimit.validateOneTimeLimit(true, (Integer) range.getFirst(), (Integer) range.getSecond());
            }

            public Object invoke(Object obj, Object obj2) {
                return validate((CustomLabelInputLayout) obj, (Boolean) obj2);
            }
        };
        // This replaces any validator that setupFieldValidators put on the one-time field.
        CustomLabelInputLayout.bindValidation$default(customLabelInputLayout, returnValue, function0, false, 4, null);

        // The range is computed before the one-time check, so the hint and bounds reflect the
        // current monthly text and selected cards.
        kotlin.Pair range = this.computeLimitRange();
        if (binding.clOnetimePurchaseLimit.getTrimmedText().length() > 0) {
            CustomLabelInputLayout customLabelInputLayout2 = binding.clOnetimePurchaseLimit;
            customLabelInputLayout2.setValid(customLabelInputLayout2.validateOneTimeLimit(true, (Integer) range.getFirst(), (Integer) range.getSecond()));
            validateFormWithDefaults(this, false, 1, null);
        }

        // Runs after the one-time check, so the monthly field's validity is the last one written
        // in this pass.
        if (binding.clOnetimePurchaseLimit.getTrimmedText().length() > 0) {
            Integer integer = kotlin.text.StringsKt.toIntOrNull(binding.clOnetimePurchaseLimit.getTrimmedText());
            CustomLabelInputLayout customLabelInputLayout3 = binding.clUpMonthlyLimit;
            customLabelInputLayout3.setValid(customLabelInputLayout3.validateMonthlyLimit(true, integer));
        }
    }

    @Override
    public VehicleUserBinding inflateBinding() {
        VehicleUserBinding vehicleUserBinding = VehicleUserBinding.inflate(getLayoutInflater());
        return vehicleUserBinding;
    }

    public abstract void onCardsUpdated();

    /**
     * setupViews also calls this directly, so the first card load starts when the views are set
     * up, not only when something closes.
     */
    @Override
    public void onClose() {
        loadMasterPassCards();
    }

    public abstract void onDeleteConfirmed();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the fragment's own request code is handled. An empty grantResults, as when the
        // request is cancelled, is treated as a denial. A grant reloads contacts but does not open
        // the search sheet; that opens on the next button tap.
        if (requestCode == this.permissionRequestCode) {
            if (grantResults.length != 0 && grantResults[0] == 0) {
                loadContacts();
            } else {
                Context context = requireContext();
                String string = getString(R.string.Common_Alert_PermissionContact);
                // The notice alert has a no-op callback, so dismissing it does nothing further.
                AlertDialogsKt.showBottomSheetAlert$default(context, 2, false, Boolean.FALSE, R.string.Common_Alert_Notice, string, null, false, false, R.string.Common_Button_Ok, 0, new Function0() {
                    public Object invoke() {
                        return Unit.INSTANCE;
                    }
                }, null, 2784, null);
            }
        }
    }

    /**
     * Disables continue first, so the button stays off until a validation passes. Each field gets
     * a rule plus a change callback that re-runs the whole-form check, so any single edit can
     * enable or disable continue.
     */
    public void setupFieldValidators() {
        final VehicleUserBinding binding = getBinding();

        MaterialButton materialButton = binding.btnContinue;
        AppExtensionsKt.disableButton(materialButton);

        CustomTextInputLayout customTextInputLayout = binding.tilName;

        final Function2 returnValue = new Function2() {
            public final Boolean validate(ValidatedInputLayout input, boolean z) {
                return input.validateNameLetters(z);
            }

            public Object invoke(Object obj, Object obj2) {
                return validate((ValidatedInputLayout) obj, (Boolean) obj2);
            }
        };

        final Function0 function0 = new Function0() {
            public final void onNameChanged() {
                validateFormWithDefaults(VehicleUserBaseFragment.this, false, 1, null);
            }

            public Object invoke() {
                onNameChanged();
                return Unit.INSTANCE;
            }
        };

        customTextInputLayout.setValidator(returnValue, function0);

        CustomTextInputLayout customTextInputLayout2 = binding.tilSurname;

        final Function2 returnValue2 = new Function2() {
            public final Boolean validate(ValidatedInputLayout input, boolean z) {
                return input.validateSurname(z);
            }

            public Object invoke(Object obj, Object obj2) {
                return validate((ValidatedInputLayout) obj, (Boolean) obj2);
            }
        };

        final Function0 function02 = new Function0() {
            public final void onSurnameChanged() {
                validateFormWithDefaults(VehicleUserBaseFragment.this, false, 1, null);
            }

            public Object invoke() {
                onSurnameChanged();
                return Unit.INSTANCE;
            }
        };

        customTextInputLayout2.setValidator(returnValue2, function02);

        CustomInputPhoneLayout customInputPhoneLayout = binding.tilPhone;

        final Function2 returnValue3 = new Function2() {
            public final Boolean validate(CustomInputPhoneLayout input, boolean z) {
                return input.validatePhone(z);
            }

            public Object invoke(Object obj, Object obj2) {
                return validate((CustomInputPhoneLayout) obj, (Boolean) obj2);
            }
        };

        final Function0 function03 = new Function0() {
            public final void onPhoneChanged() {
                validateFormWithDefaults(VehicleUserBaseFragment.this, false, 1, null);
            }

            public Object invoke() {
                onPhoneChanged();
                return Unit.INSTANCE;
            }
        };

        customInputPhoneLayout.bindValidation(returnValue3, function03);

        CustomLabelInputLayout upMonthlyLimitLayout = binding.clUpMonthlyLimit;

        final Function2 returnValue4 = new Function2() {
            public final Boolean validate(CustomLabelInputLayout input, boolean z) {
                // Reads the one-time value before validateLimits; that call does not change the
                // one-time text, so the value is the same afterwards.
                Integer integer = kotlin.text.StringsKt.toIntOrNull(binding.clOnetimePurchaseLimit.getTrimmedText());
                // Also rechecks the one-time field and rebinds its validator, so a monthly edit
                // immediately updates one-time validity and the hint.
                validateLimits();
                onValidationChanged();
                return input.validateMonthlyLimit(z, integer);
            }

            public Object invoke(Object obj, Object obj2) {
                return validate((CustomLabelInputLayout) obj, (Boolean) obj2);
            }
        };

        final Function0 function04 = new Function0() {
            public final void onMonthlyLimitChanged() {
                validateFormWithDefaults(VehicleUserBaseFragment.this, false, 1, null);
            }

            public Object invoke() {
                onMonthlyLimitChanged();
                return Unit.INSTANCE;
            }
        };

        CustomLabelInputLayout.bindValidation$default(upMonthlyLimitLayout, returnValue4, function04, false, 4, null);
        CustomLabelInputLayout onetimeLayout = binding.clOnetimePurchaseLimit;

        final Function2 returnValue5 = new Function2() {
            public final Boolean validate(CustomLabelInputLayout input, boolean z) {
                // The one-time rule ignores its flag and always validates against the range from
                // computeLimitRange. A later validateLimits call rebinds this field.
                kotlin.Pair range = computeLimitRange();
                CustomLabelInputLayout customLabelInputLayout = binding.clOnetimePurchaseLimit;
                return customLabelInputLayout.validateOneTimeLimit(true, (Integer) range.getFirst(), (Integer) range.getSecond());
            }

            public Object invoke(Object obj, Object obj2) {
                return validate((CustomLabelInputLayout) obj, (Boolean) obj2);
            }
        };

        final Function0 function05 = new Function0() {
            public final void onOnetimeLimitInput() {
                validateFormWithDefaults(VehicleUserBaseFragment.this, false, 1, null);
            }

            public Object invoke() {
                onOnetimeLimitInput();
                return Unit.INSTANCE;
            }
        };

        CustomLabelInputLayout.bindValidation$default(onetimeLayout, returnValue5, function05, false, 4, null);
    }

    @Override
    public void setupListeners() {
    }

    /**
     * Rebuilds the shared list from scratch and returns that same list instance, not a copy. The
     * display name is split on spaces: the first word becomes the first name and the second the
     * last name, so a three-word name drops its third word. A one-word name gets an empty last
     * name.
     */
    public final List loadContacts() {
        contacts.clear();
        Cursor cursor = requireContext().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                this.contactId = id;
                String name = cursor.getString(cursor.getColumnIndex("display_name"));
                String contactNumber = cursor.getString(cursor.getColumnIndex("has_phone_number"));

                // has_phone_number is stored as text, hence the parse. Only contacts with a value
                // above 0 trigger the per-contact phone query.
                int hasNumber = Integer.parseInt(contactNumber);
                String firstName = (String) kotlin.text.StringsKt.split(name, new String[]{" "}, false, 0).get(0);
                List nameParts = kotlin.text.StringsKt.split(name, new String[]{" "}, false, 0);
                String lastName = nameParts.size() > 1 ? (String) nameParts.get(1) : "";

                new StringBuilder().append("id:").append(this.contactId).append(", firstName: ").append(firstName).append(", lastName: ").append(lastName);

                ContactItem item = new ContactItem(this.contactId, firstName, lastName, new ArrayList());

                if (hasNumber > 0) {
                    // Opens a separate cursor per contact, filtered by this contact's id. It is
                    // closed right after the loop, so cursors don't pile up across contacts.
                    Cursor phones = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=?", new String[]{this.contactId}, null);
                    if (phones != null && phones.getCount() > 0) {
                        while (phones.moveToNext()) {
                            // data1 is the phone number column for phone rows. Each number of the
                            // contact is appended in cursor order.
                            String phoneNumber = phones.getString(phones.getColumnIndex("data1"));

                            List<String> numbers = item.getNumbers();
                            numbers.add(phoneNumber);
                        }
                    }
                    if (phones != null) {
                        phones.close();
                    }
                }
                contacts.add(item);
            }
        }
        // The outer cursor is closed after all rows are read, and also when it held no rows.
        if (cursor != null) {
            cursor.close();
        }
        return contacts;
    }

    public void showPrimaryCard() {
        VehicleUserBinding binding = getBinding();

        // Picks the item with the lowest priority value. Because the comparison is strict, the
        // earliest wins a tie: priorities [3, 1, 1] select the second item.
        Iterable iterable = getViewModel().getLimits();
        Object card = null;
        Iterator iterator = iterable.iterator();

        if (iterator.hasNext()) {
            Object next = iterator.next();

            if (iterator.hasNext()) {
                int priority = ((ClientCreditCardViewItem) next).getPriority();

                do {
                    Object e = iterator.next();
                    int nextPriority = ((ClientCreditCardViewItem) e).getPriority();
                    if (priority > nextPriority) {
                        next = e;
                        priority = nextPriority;
                    }
                } while (iterator.hasNext());
            }
            card = next;
        }

        ClientCreditCardViewItem clientCreditCardViewItem = (ClientCreditCardViewItem) card;
        // With no limit items, nothing is shown and the selected cards keep whatever they held
        // before.
        if (clientCreditCardViewItem != null) {
            CardSummaryBinding cardSummary = binding.layoutCardSummary;

            cardSummary.tvCardNumber.setText(clientCreditCardViewItem.getNumber());
            cardSummary.tvCardName.setText(clientCreditCardViewItem.getName());

            TextView textView = cardSummary.tvLimitAmount;
            Object[] array = new Object[1];
            Context context = requireContext();
            String amount = AppExtensionsKt.formatCurrency(context, clientCreditCardViewItem.getCollectionAmount());
            array[0] = amount;
            textView.setText(getString(R.string.Android_OrderAmount_Display, array));

            // Replaces the selected cards with this one card. validateForm needs a non-empty card
            // list, and the driver submitted on continue lists only this card. computeLimitRange
            // then uses this card's limit for the hint.
            getViewModel().setCards(kotlin.collections.CollectionsKt.listOf(new ClientCreditCardViewItem[]{clientCreditCardViewItem}));
            computeLimitRange();

            // The summary appears only once a primary card exists.
            binding.layoutCardSummary.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setupViews() {
        final VehicleUserBinding binding = getBinding();
        final VehicleUserBaseFragment fragment = this;

        binding.addDirectoryCheckBox.setOnCheckedChangeListener((button, isChecked) -> onSaveContactChanged(fragment, binding, button, isChecked));

        CustomTextInputLayout nameLayout = binding.tilName;
        ValidatedInputLayout.applyInputFilterDefaults(nameLayout, 30, null, 2, null);

        CustomTextInputLayout surnameLayout = binding.tilSurname;
        ValidatedInputLayout.applyInputFilterDefaults(surnameLayout, 20, null, 2, null);

        // Calling onClose here starts the card loads as part of view setup.
        onClose();
        binding.clUpMonthlyLimit.setupNumericInput();
        binding.clOnetimePurchaseLimit.setupNumericInput();
        binding.remainingMonthLimitLayout.setupNumericInput();

        final Function0 function0 = new Function0() {
            public final void onContinueClick() {
                // Revalidates at click time, so a stale enabled button cannot submit invalid
                // input.
                if (validateForm(true)) {
                    String name = binding.tilName.getTrimmedText();
                    String lastName = binding.tilSurname.getTrimmedText();
                    final CreateVehicleRequest.VehicleDriver.User driverUser = new CreateVehicleRequest.VehicleDriver.User(name, lastName, binding.tilPhone.getPhoneText());

                    // parseInt throws on non-numeric text. This runs only after validateForm
                    // passed, which required both limit fields to report valid.
                    int onetimeLimit = Integer.parseInt(binding.clOnetimePurchaseLimit.getInputText());
                    int monthlyLimit = Integer.parseInt(binding.clUpMonthlyLimit.getInputText());

                    Iterable cardsIterable = getViewModel().getCards();
                    ArrayList cards = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cardsIterable, 10));

                    for (ClientCreditCardViewItem card : (Iterable<ClientCreditCardViewItem>) cardsIterable) {
                        String cardName = card.getName();

                        cards.add(cardName);
                    }

                    // Remaining amount is monthly minus collected, for example 5000 − 1200 = 3800.
                    // With nothing collected it equals the monthly limit.
                    int remainingAmount = Integer.parseInt(binding.clUpMonthlyLimit.getInputText()) - getCollectedAmount();
                    int collectedAmount2 = getCollectedAmount();

                    // Builds a second card list carrying id, name and process type, alongside the
                    // names-only list above.
                    Iterable cardsIterable2 = getViewModel().getCards();
                    ArrayList cards2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cardsIterable2, 10));
                    for (ClientCreditCardViewItem card : (Iterable<ClientCreditCardViewItem>) cardsIterable2) {
                        ProcessedCard processCard = new ProcessedCard(card.getId(), card.getName(), card.getProcessType());
                        cards2.add(processCard);
                    }

                    boolean corpStatus = isCorporate();

                    final CreateVehicleRequest.VehicleDriver driver = new CreateVehicleRequest.VehicleDriver(corpStatus, onetimeLimit, monthlyLimit, remainingAmount, collectedAmount2, cards, driverUser, cards2, new ArrayList());

                    // Passes a new ArrayList copy of the selected cards, so the receiver does not
                    // share the view model's list object.
                    submitDriver(driver, new ArrayList(getViewModel().getCards()));
                }
            }

            public Object invoke() {
                onContinueClick();
                return Unit.INSTANCE;
            }
        };

        MaterialButton continueButton = binding.btnContinue;
        AppExtensionsKt.setOnClick(continueButton, function0);

        binding.userDeleteText.setOnClickListener(view -> onDeleteUserClick(fragment, view));

        MaterialButton phoneDirectorButton = binding.phoneDirectoryButton;

        final Function0 function03 = new Function0() {
            public final void checkContactPermission() {
                // With permission, contacts are loaded synchronously and the sheet is posted 100
                // ms later on the main looper. Without it, only READ_CONTACTS is requested.
                if (hasContactPermissionsOf(VehicleUserBaseFragment.this)) {
                    loadContacts();

                    final VehicleUserBaseFragment current = VehicleUserBaseFragment.this;
                    Runnable runnable = () -> showContactSearch(current, binding);

                    new Handler(Looper.getMainLooper()).postDelayed(runnable, 100L);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, getPermissionRequestCode(VehicleUserBaseFragment.this));
                }
            }

            private void showContactSearch(final VehicleUserBaseFragment fragment, final VehicleUserBinding binding) {
                List contactList = contactsOf(fragment);
                new StringBuilder().append("contacts: ").append(contactList);

                Iterable contactIterable = (Iterable) contactsOf(fragment);
                Collection contactItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(contactIterable, 10));

                for (ContactItem item : (Iterable<ContactItem>) contactIterable) {
                    int id = Integer.parseInt(item.getId());
                    // Rebuilds names as first + space + last, so every entry holds at least one
                    // space. A one-word contact becomes "Solo ".
                    String name = item.getFirstName() + ' ' + item.getLastName();
                    List<String> numbers = item.getNumbers();
                    GenericSearchItem searchItem = new GenericSearchItem(id, name, numbers, false);

                    contactItems.add(searchItem);
                }

                ArrayList itemList = new ArrayList(contactItems);
                new StringBuilder().append("itemList: ").append(itemList);

                Context context = fragment.requireContext();
                String selectedUserTitle = fragment.getString(R.string.PlateDetail_Label_SelectedUser);

                Boolean showSearch = Boolean.TRUE;
                Boolean enableCorporate = Boolean.FALSE;

                final SearchBottomSheet sheet = new SearchBottomSheet(context, itemList, selectedUserTitle, null, showSearch, false, showSearch, enableCorporate, null, null, null, null, 3872, null);

                final Function1 apply = new Function1() {
                    public final void onItemSelected(GenericSearchItem genericSearchItem) {
                        if (genericSearchItem != null) {
                            setSelectedCustomer(fragment, genericSearchItem);

                            // Since each name holds a space, index 1 always exists: "Solo " splits
                            // into "Solo" and an empty surname.
                            String selectedName = (String) kotlin.text.StringsKt.split(genericSearchItem.getName(), new String[]{" "}, false, 0).get(0);
                            String selectedSurname = (String) kotlin.text.StringsKt.split(genericSearchItem.getName(), new String[]{" "}, false, 0).get(1);

                            binding.tilName.setText(selectedName);
                            binding.tilSurname.setText(selectedSurname);

                            CustomInputPhoneLayout customInputPhoneLayout = binding.tilPhone;
                            String str = "";
                            List<String> pns = genericSearchItem.getPhoneNumber();
                            if (pns != null) {
                                // Only the first phone number is used, formatted. With no numbers,
                                // or if formatting returns null, the phone field is cleared to an
                                // empty string.
                                String pn = (String) kotlin.collections.CollectionsKt.firstOrNull(pns);
                                if (pn != null) {
                                    String formatted = AppExtensionsKt.formatPhoneNumber(pn);
                                    if (formatted != null) {
                                        str = formatted;
                                    }
                                }
                            }

                            customInputPhoneLayout.setText(str);
                        }
                    }

                    public Object invoke(Object obj) {
                        onItemSelected((GenericSearchItem) obj);
                        return Unit.INSTANCE;
                    }
                };

                sheet.setOnItemSelected(apply);
                sheet.show();
            }

            public Object invoke() {
                checkContactPermission();
                return Unit.INSTANCE;
            }
        };

        AppExtensionsKt.setOnClick(phoneDirectorButton, function03);
    }

    public abstract void submitDriver(CreateVehicleRequest.VehicleDriver vehicleDriver, ArrayList<ProcessedCard> arrayList);

    @Override
    public Class getViewModelClass() {
        return PurchaseController.class;
    }

    /**
     * Resetting both lists to null makes refreshCards wait for both loads, whichever finishes
     * first. The reload indicator is shown first, and the card-result handler later triggers the
     * refresh indicator.
     */
    private final void loadMasterPassCards() {
        getViewModel().setOrders(null);
        getViewModel().setMasterPassCards(null);
        BaseActivity activity = getHostActivity();
        if (activity != null) {
            activity.runReloadOnUiThread();
        }

        Function2 onResult = new Function2() {
            private void handleCardsResult(final VehicleUserBaseFragment fragment, GetCardsResult result, String error) {
                BaseActivity activity = fragment.getHostActivity();
                if (activity != null) {
                    activity.runRefreshOnUiThread();
                }

                if (result != null) {
                    fragment.getViewModel().setMasterPassCards(result.getCards());
                    refreshCardsOf(fragment);

                } else if (error != null) {
                    Context context;
                    // "INTERNAL_ERROR" shows a generic message resource. Any other error text is
                    // shown as is. If both result and error are null, only the refresh indicator
                    // runs.
                    if ("INTERNAL_ERROR".equals(error)) {
                        context = fragment.requireContext();
                        AlertDialogsKt.showErrorAlert(context, R.string.Identity_Account_Errors_DefaultError);
                    } else {
                        context = fragment.requireContext();
                        AlertDialogsKt.showErrorAlertText(context, error);
                    }
                }
            }

            public final void onResult(GetCardsResult getCardsResult, String str) {
                // Posts to the main looper, so the view-model writes and view updates in
                // handleCardsResult run on the main thread whichever thread invokes this callback.
                Handler handler = new Handler(Looper.getMainLooper());
                final VehicleUserBaseFragment fragment = VehicleUserBaseFragment.this;
                handler.post(() -> handleCardsResult(fragment, getCardsResult, str));
            }

            public Object invoke(Object obj, Object obj2) {
                onResult((GetCardsResult) obj, (String) obj2);
                return Unit.INSTANCE;
            }
        };

        getMasterPassHandler().getCards(onResult);

        // The stored customer code defaults to an empty string when the key is absent.
        String string = getPrefs().getString("SEL_TURPAK_CUSTOMER_CODE", "");
        GetAllInformationWithCollectionRequest getAllInformationWithCollectionRequest = new GetAllInformationWithCollectionRequest(string);

        final Function0 function0 = new Function0() {
            public final void reload() {
                refreshCardsOf(VehicleUserBaseFragment.this);
            }

            public Object invoke() {
                reload();
                return Unit.INSTANCE;
            }
        };

        // The completion calls refreshCards, which builds items only if orders and wallet cards
        // are both non-null by then.
        getViewModel().loadCards(getAllInformationWithCollectionRequest, function0);
    }
}
