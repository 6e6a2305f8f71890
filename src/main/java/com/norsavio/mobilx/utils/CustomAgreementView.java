/*
 * Builds the agreement block: a title, an HTML description in a web view inside a nested scroll
 * container, a scroll-down hint, and an agree button that starts disabled. The constructor
 * inflates the layout and wires scrolling. bindContent must then be called to supply the text and
 * the click handler; it installs AgreementWebViewClient before the description load is posted. All
 * three paths that enable the button share one binding: reaching the exact bottom while scrolling,
 * tapping the hint, or a finished page that cannot scroll further.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import app.binding.AgreementItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomAgreementView extends ConstraintLayout {
    /**
     * Replaced by setBinding, but the listeners set up in the constructor keep the binding
     * inflated there.
     */
    private AgreementItemBinding binding;

    public CustomAgreementView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Attaching to this layout makes the inflated views its children.
        AgreementItemBinding agreementItemBinding = AgreementItemBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(agreementItemBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = agreementItemBinding;
        MaterialButton btnAgree = agreementItemBinding.btnAgree;
        Intrinsics.checkNotNullExpressionValue(btnAgree, "btnAgree");
        // The button stays disabled until one of the bottom-reached paths enables it.
        AppExtensionsKt.disableButton(btnAgree);

        NestedScrollView nestedScroll = agreementItemBinding.nestedScroll;
        if (nestedScroll != null) {
            nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(agreementItemBinding, v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

        // Posted so it runs after the scroll container is laid out; scrolling to y=1 moves it off
        // the top, and any resulting scroll change goes through onScrollChanged.
        agreementItemBinding.nestedScroll.post(() -> nudgeScroll(agreementItemBinding));

        ImageButton ibScrollDown = agreementItemBinding.ibScrollDown;
        Intrinsics.checkNotNullExpressionValue(ibScrollDown, "ibScrollDown");
        AppExtensionsKt.setOnClick(ibScrollDown, new ScrollDownClickListener(agreementItemBinding));
    }

    /**
     * The caller's HTML is inserted as-is inside body. The style loads the font from the app's
     * font resources through the android_res file URL and justifies the text.
     */
    private final String wrapInHtml(final String html) {
        return "<html><head><style type=\"text/css\">@font-face {"
                + "font-family: source_sans_pro_regular;"
                + "src: url(\"file:///android_res/font/source_sans_pro_regular.ttf\")"
                + "}body {"
                + "font-family: source_sans_pro_regular;"
                + "font-size: medium;"
                + "text-align: justify;"
                + "}</style></head>"
                + "<body>" + html + "</body></html>";
    }

    // Shows the scroll-down hint while scrolling up; hides it and enables the button once the bottom is reached.
    private static final void onScrollChanged(final AgreementItemBinding this_apply, final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(v, "v");
        // Only an upward move, where scrollY is smaller than before, brings back the overlay and
        // the hint.
        if (scrollY < oldScrollY) {
            this_apply.viewTransparency.setVisibility(View.VISIBLE);
            this_apply.ibScrollDown.setVisibility(View.VISIBLE);
        }
        // The bottom means scrollY equals the content height minus the viewport height, for
        // example 2000 - 800 = 1200; at 1199 nothing is enabled yet.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            this_apply.viewTransparency.setVisibility(View.GONE);
            this_apply.ibScrollDown.setVisibility(View.GONE);
            MaterialButton btnAgree = this_apply.btnAgree;
            Intrinsics.checkNotNullExpressionValue(btnAgree, "btnAgree");
            AppExtensionsKt.enableButton(btnAgree);
        }
    }

    private static final void nudgeScroll(final AgreementItemBinding this_apply) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        this_apply.nestedScroll.scrollTo(0, 1);
    }

    private static final void loadDescription(final AgreementItemBinding this_apply, final CustomAgreementView this$0, final String description) {
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(description, "$description");
        // No base URL and no history URL are given; the text is decoded as UTF-8.
        this_apply.tvDescription.loadDataWithBaseURL(null, this$0.wrapInHtml(description), "text/html", "utf-8", null);
    }

    /**
     * Hides the horizontal scroll bar and installs a fresh TouchTracker, which pins the touch X so
     * the content does not pan sideways.
     */
    public final void configureWebView(final WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "<this>");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOnTouchListener(new TouchTracker());
    }

    public final void bindContent(final SpannableStringBuilder title,
                                  final String description,
                                  final String buttonText,
                                  final Function0 onButtonClickHandler) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(onButtonClickHandler, "onButtonClickHandler");

        AgreementItemBinding local = this.binding;
        // A null or empty title hides the title view; a non-empty one only sets the text and does
        // not make a hidden title visible again.
        if (title == null || title.length() == 0) {
            local.tvTitle.setVisibility(View.GONE);
        } else {
            local.tvTitle.setText(title);
        }

        // Set before the load below is posted, so onPageFinished for this description reaches the
        // new client.
        local.tvDescription.setWebViewClient(new AgreementWebViewClient(local, description));

        WebView tvDescription = local.tvDescription;
        Intrinsics.checkNotNullExpressionValue(tvDescription, "tvDescription");
        configureWebView(tvDescription);

        CustomAgreementView owner = this;
        // The load is deferred to a later main-thread message rather than run during binding.
        new Handler(Looper.getMainLooper()).post(() -> loadDescription(local, owner, description));

        local.btnAgree.setText(buttonText);

        MaterialButton btnAgree = local.btnAgree;
        Intrinsics.checkNotNullExpressionValue(btnAgree, "btnAgree");
        // Wrapping the handler in ButtonClickAction gives the click helper a Function0 that calls
        // it on each click.
        AppExtensionsKt.setOnClick(btnAgree, new ButtonClickAction(onButtonClickHandler));
    }

    public final AgreementItemBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(final AgreementItemBinding binding) {
        // Rejects null; only later bindContent calls use the new binding.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    // Keeps touches at the initial X position so the web view only scrolls vertically; multi-touch is consumed.
    private static final class TouchTracker implements OnTouchListener {
        /**
         * X of the last ACTION_DOWN, reused for every following move, up and cancel event.
         */
        private float lastX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Returning true consumes multi-touch events, so the web view never receives pinch
            // gestures.
            if (event.getPointerCount() > 1) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    // Only X is overwritten and Y is kept, so vertical scrolling still works; for
                    // example, a down at x=120 followed by a move at x=180 is delivered at x=120.
                    event.setLocation(lastX, event.getY());
                    break;
            }
            // False lets the web view handle the adjusted event normally.
            return false;
        }
    }
}
