/*
 * Binds the profile screen layout, rooted in a ConstraintLayout, and exposes a fragment container
 * and a custom top bar. Both inflate overloads end in bind, which finds the container first and
 * the top bar second. bind throws, naming whichever is absent first, so a binding is created only
 * when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class ProfileBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final FragmentContainerView fragmentContainer;
    /**
     * The field name differs from the constructor parameter topBar; both refer to the view with id
     * layout_topbar.
     */
    public final AppTopBar layoutTopbar;

    private ProfileBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull FragmentContainerView fragmentContainer,
                           @NonNull AppTopBar topBar) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.layoutTopbar = topBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ProfileBinding bind(View view) {
        int id;

        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.layout_topbar;
            AppTopBar topBar = ViewBindings.findChildViewById(view, id);
            if (topBar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed, so a different
            // root type throws ClassCastException here.
            return new ProfileBinding((ConstraintLayout) view, fragmentContainer, topBar);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater layoutInflater,
                                         ViewGroup parent,
                                         boolean attachToParent) {

        // The view is added to parent only through addView below. With attachToParent true and a
        // null parent, that call throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.activity_profile, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
