/*
 * Binds a top bar layout rooted in a ConstraintLayout and exposes eight child views as public
 * final fields. The single inflate overload inflates the bar, optionally adds it to parent, and
 * calls bind. bind checks every child in declaration order and builds the binding only when all
 * eight exist; otherwise it throws a NullPointerException naming the first one absent. The
 * constructor is private, so every instance comes from bind and no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.opet.otobilim.R;

public final class TopBarBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppCompatImageButton buttonLeft;
    public final AppCompatImageButton buttonRight;
    public final AppCompatImageView centerIcon;
    public final AppCompatImageView leftTitleIcon;
    public final FrameLayout mainContainer;
    public final AppCompatTextView headerText;
    public final MaterialTextView mainHeaderText;
    /**
     * Filled from the view with id tv_notification_badge. The constructor parameter is named
     * notificationBadge, while the field keeps the tv prefix.
     */
    public final TextView tvNotificationCount;

    private TopBarBinding(@NonNull ConstraintLayout rootLayout,
                          @NonNull AppCompatImageButton buttonLeft,
                          @NonNull AppCompatImageButton buttonRight,
                          @NonNull AppCompatImageView centerIcon,
                          @NonNull AppCompatImageView leftTitleIcon,
                          @NonNull FrameLayout mainContainer,
                          @NonNull AppCompatTextView headerText,
                          @NonNull MaterialTextView mainHeaderText,
                          @NonNull TextView notificationBadge) {
        this.rootLayout = rootLayout;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.centerIcon = centerIcon;
        this.leftTitleIcon = leftTitleIcon;
        this.mainContainer = mainContainer;
        this.headerText = headerText;
        this.mainHeaderText = mainHeaderText;
        this.tvNotificationCount = notificationBadge;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static TopBarBinding bind(View view) {
        int id;

        // A missing child view breaks out to the exception below.
        missingId: {
            // Order matters only for which id gets reported. With buttonRight and mainContainer
            // both absent, the search stops at button_right, and mainContainer is never looked up.
            id = R.id.button_left;
            AppCompatImageButton buttonLeft = ViewBindings.findChildViewById(view, id);
            if (buttonLeft == null) {
                break missingId;
            }

            id = R.id.button_right;
            AppCompatImageButton buttonRight = ViewBindings.findChildViewById(view, id);
            if (buttonRight == null) {
                break missingId;
            }

            id = R.id.iv_center_icon;
            AppCompatImageView centerIcon = ViewBindings.findChildViewById(view, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.iv_left_title;
            AppCompatImageView leftTitleIcon = ViewBindings.findChildViewById(view, id);
            if (leftTitleIcon == null) {
                break missingId;
            }

            id = R.id.main_container;
            // The result of findChildViewById is cast to FrameLayout on assignment, so a view with
            // this id but of another class throws ClassCastException instead of reaching the null
            // check.
            FrameLayout mainContainer = ViewBindings.findChildViewById(view, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.tv_header;
            AppCompatTextView headerText = ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.tv_main_header;
            MaterialTextView mainHeaderText = ViewBindings.findChildViewById(view, id);
            if (mainHeaderText == null) {
                break missingId;
            }

            id = R.id.tv_notification_badge;
            TextView notificationBadge = ViewBindings.findChildViewById(view, id);
            if (notificationBadge == null) {
                break missingId;
            }

            return new TopBarBinding((ConstraintLayout) view, buttonLeft, buttonRight,
                    centerIcon, leftTitleIcon, mainContainer,
                    headerText, mainHeaderText, notificationBadge);
        }
        // id is the last value assigned in the block above, meaning the id whose lookup returned
        // null. getResourceName turns it into a name of the form package:id/entry for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TopBarBinding inflate(LayoutInflater layoutInflater,
                                        ViewGroup parent,
                                        boolean attachToParent) {

        // Attachment is left to addView below, so parent must be non-null when attachToParent is
        // true. Either way, the returned binding wraps this same view.
        View view = layoutInflater.inflate(R.layout.layout_topbar, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
