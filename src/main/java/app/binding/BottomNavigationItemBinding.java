/*
 * Binds a bottom navigation item whose root is a LinearLayout holding an icon and a title. The
 * single inflate overload inflates the item layout, optionally adds it to parent, and hands it to
 * bind. bind resolves both children by id and either returns a binding or throws, naming the first
 * one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class BottomNavigationItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final AppCompatImageView icon;
    public final TextView title;

    private BottomNavigationItemBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull AppCompatImageView icon,
                                        @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The icon is checked before the title. The result of findChildViewById is cast to the
     * declared type on assignment, so a child with the right id but an incompatible class fails
     * with ClassCastException before any null check.
     */
    public static BottomNavigationItemBinding bind(View view) {
        int id;

        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            return new BottomNavigationItemBinding((LinearLayout) view, icon, title);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BottomNavigationItemBinding inflate(LayoutInflater layoutInflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {

        // The view is inflated unattached and added afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.item_bottom_navigation, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
