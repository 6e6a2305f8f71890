/*
 * Binds the splash screen layout and exposes a logo image and a disclaimer text. The root
 * ConstraintLayout is exposed twice, both through getRoot and as contentLayout. The inflate
 * overloads inflate the layout, optionally attach it, and pass it to bind. bind resolves the two
 * children by id and throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class SplashBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView logoIcon;
    /**
     * Same object as rootLayout; bind passes the root view for both constructor arguments.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView disclaimerText;

    private SplashBinding(@NonNull ConstraintLayout rootLayout,
                          @NonNull AppCompatImageView logoIcon,
                          @NonNull ConstraintLayout contentLayout,
                          @NonNull AppCompatTextView disclaimerText) {
        this.rootLayout = rootLayout;
        this.logoIcon = logoIcon;
        this.contentLayout = contentLayout;
        this.disclaimerText = disclaimerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static SplashBinding bind(View view) {
        int id;

        // A missing child view breaks out to the exception below.
        missingId: {
            // findChildViewById searches only the root's descendants, so the root is taken
            // directly below rather than looked up by id.
            id = R.id.iv_opet;
            AppCompatImageView logoIcon = ViewBindings.findChildViewById(view, id);
            if (logoIcon == null) {
                break missingId;
            }

            // The root view itself serves as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = R.id.tv_disclaimer;
            AppCompatTextView disclaimerText = ViewBindings.findChildViewById(view, id);
            if (disclaimerText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout has already failed with ClassCastException at
            // the cast above. That cast runs only after the logo is found, so a missing logo is
            // reported in preference to a wrong root type.
            return new SplashBinding(contentLayout, logoIcon, contentLayout, disclaimerText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SplashBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the splash view is returned detached.
        return inflate(layoutInflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater layoutInflater,
                                        ViewGroup parent,
                                        boolean attachToParent) {

        View view = layoutInflater.inflate(R.layout.activity_splash, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
