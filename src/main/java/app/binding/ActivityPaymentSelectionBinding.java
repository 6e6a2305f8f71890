/*
 * Binds the activity_payment_selection layout: a fragment container, an image, an included
 * information block and a top bar. The inflate overloads build the tree and call bind. bind looks
 * up the four required children in order, stops at the first one that is missing and reports its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

/** Payment selection screen */
public final class ActivityPaymentSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final AppCompatImageView masterpassIcon;

    /**
     * Sub-binding for the included layout found under layout_mp_info, built by
     * InformationTextBinding.bind with that view as its root.
     */
    @NonNull
    public final InformationTextBinding masterpassInfo;

    @NonNull
    public final AppTopBar topBar;

    private ActivityPaymentSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull AppCompatImageView masterpassIcon,
            @NonNull InformationTextBinding masterpassInfo, @NonNull AppTopBar topBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.masterpassIcon = masterpassIcon;
        this.masterpassInfo = masterpassInfo;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the addView that
        // follows, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_payment_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentSelectionBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // id is reassigned before every lookup, so the message after the block names the view that
        // was absent.
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_masterpass;
            AppCompatImageView masterpassIcon = ViewBindings.findChildViewById(rootView, id);
            if (masterpassIcon == null) {
                break missingId;
            }

            id = R.id.layout_mp_info;
            // Looked up as a plain View because the id belongs to an included layout, whose
            // contents are bound by InformationTextBinding rather than here.
            View layoutMpInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutMpInfo == null) {
                break missingId;
            }
            // Runs only after the include root has been found; when that root is absent, the
            // failure is reported as layout_mp_info.
            InformationTextBinding masterpassInfo = InformationTextBinding.bind(layoutMpInfo);

            id = R.id.layout_topbar;
            AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityPaymentSelectionBinding((ConstraintLayout) rootView,
                    fragmentContainer, masterpassIcon, masterpassInfo, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
