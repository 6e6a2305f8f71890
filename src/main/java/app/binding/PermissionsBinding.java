/*
 * Wraps the activity_app_permissions layout: a ConstraintLayout root with a MaterialButton, an
 * AppTopBar and a RecyclerView. inflate builds the tree, optionally attaches it, and hands it to
 * bind, which requires all three children by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavio.mobilx.utils.AppTopBar;

import tr.com.opet.otobilim.R;

public final class PermissionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnUpdate;

    @NonNull
    public final AppTopBar layoutTopbar;

    /**
     * View with ID rv_permissions_list, stored under a name that differs from both the ID and the
     * constructor parameter.
     */
    @NonNull
    public final RecyclerView permissionsList;

    private PermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnUpdate,
            @NonNull AppTopBar layoutTopbar, @NonNull RecyclerView rvPermissionsList) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.layoutTopbar = layoutTopbar;
        this.permissionsList = rvPermissionsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment.
     */
    @NonNull
    public static PermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; otherwise parent is used by the inflater only
     * for layout parameters.
     */
    @NonNull
    public static PermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_app_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * On the first missing child, the code leaves the missingId block with id set to that child's
     * ID and throws a NullPointerException carrying its resource name. A root of any type other
     * than ConstraintLayout fails in the cast.
     */
    @NonNull
    public static PermissionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_update;
            MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.layout_topbar;
            AppTopBar layoutTopbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopbar == null) {
                break missingId;
            }

            id = R.id.rv_permissions_list;
            RecyclerView rvPermissionsList = ViewBindings.findChildViewById(rootView, id);
            if (rvPermissionsList == null) {
                break missingId;
            }

            return new PermissionsBinding((ConstraintLayout) rootView, btnUpdate, layoutTopbar,
                    rvPermissionsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
