/*
 * Wraps an already inflated ConstraintLayout and exposes three text views found under it. There is
 * no inflate method, so callers pass an existing view to bind. bind resolves tv_change_phone,
 * tv_mp_title and tv_phone in that order and throws NullPointerException naming the first one
 * absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class PhoneInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView changePhone;

    @NonNull
    public final AppCompatTextView mpTitle;

    @NonNull
    public final AppCompatTextView phone;

    private PhoneInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView changePhone, @NonNull AppCompatTextView mpTitle,
            @NonNull AppCompatTextView phone) {
        this.rootView = rootView;
        this.changePhone = changePhone;
        this.mpTitle = mpTitle;
        this.phone = phone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInfoBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // Each lookup overwrites id first, so when only tv_phone is missing the message ends in
        // id/tv_phone.
        missingId: {
            id = R.id.tv_change_phone;
            AppCompatTextView changePhone = ViewBindings.findChildViewById(rootView, id);
            if (changePhone == null) {
                break missingId;
            }

            id = R.id.tv_mp_title;
            AppCompatTextView mpTitle = ViewBindings.findChildViewById(rootView, id);
            if (mpTitle == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // three lookups have succeeded.
            return new PhoneInfoBinding((ConstraintLayout) rootView, changePhone, mpTitle, phone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
