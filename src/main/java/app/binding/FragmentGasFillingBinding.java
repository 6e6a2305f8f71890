/*
 * Binds the fragment_gas_filling layout, exposing a Lottie animation view, an image and two text
 * views under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the four children in a fixed order and throws NullPointerException naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tr.com.opet.otobilim.R;

/** Gas filling screen */
public final class FragmentGasFillingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by animation_view; this class only holds the reference and does not start or configure
     * the animation.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView ivGasFilling;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    private FragmentGasFillingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView ivGasFilling,
            @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.ivGasFilling = ivGasFilling;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGasFillingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent or attachment; the caller adds the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGasFillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so the tree always comes back
        // detached before the optional addView below.
        View root = inflater.inflate(R.layout.fragment_gas_filling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGasFillingBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // The lookup order is animation_view, iv_gas_filling, tv_description, tv_title; if two ids
        // are missing, only the earlier one in this order appears in the exception.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.iv_gas_filling;
            AppCompatImageView ivGasFilling = ViewBindings.findChildViewById(rootView, id);
            if (ivGasFilling == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting here means a root that is not a ConstraintLayout fails with
            // ClassCastException even when every child was found.
            return new FragmentGasFillingBinding((ConstraintLayout) rootView, animationView,
                    ivGasFilling, tvDescription, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
