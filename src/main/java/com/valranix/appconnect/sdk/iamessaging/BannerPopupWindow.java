/*
 * Shows an in-app banner as a full-width popup at the top or bottom of a view, with a web view
 * inside a draggable layout. A dismissal from dragging and a dismissal from the timed task both
 * reach onDismiss. onDismiss first reports the reason to the supplied listener and then closes the
 * popup if it is still showing. A pending timed dismissal is cancelled whenever the popup is
 * dismissed.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.valranix.appconnect.sdk.R;

final class BannerPopupWindow extends PopupWindow implements BannerDraggingLayout.OnDismissListener {

    private final WebView webView;
    private final int gravity;

    private final BannerDraggingLayout.OnDismissListener dismissListener;
    private AutoDismissTask dismissTask;

    static BannerPopupWindow create(Context context, int gravity, BannerDraggingLayout.OnDismissListener dismissListener) {

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.appconnect_activity_banner_inapp_message, null, false);
        // The root of the inflated layout must be a BannerDraggingLayout, or this cast throws.
        return new BannerPopupWindow((BannerDraggingLayout) contentView, gravity, dismissListener);
    }

    private BannerPopupWindow(BannerDraggingLayout contentView, int gravity, BannerDraggingLayout.OnDismissListener dismissListener) {

        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.gravity = gravity;

        this.webView = contentView.findViewById(R.id.appconnect_layout_inapp_webview);
        this.dismissListener = dismissListener;

        // Drag-dismissals of the layout are routed through onDismiss below, so the outer listener
        // hears about them before the popup closes.
        contentView.setDismissListener(this);

        int animationStyle = gravity == Gravity.TOP
                ? R.style.AppConnect_InAppMessage_Custom_BannerTopAnimation
                : R.style.AppConnect_InAppMessage_Custom_BannerBottomAnimation;

        setAnimationStyle(animationStyle);
        // Only the edge the banner sits on can be dragged away. A gravity that is neither TOP nor
        // BOTTOM gets the bottom animation and no drag dismissal at all.
        contentView.setTopDismissEnabled(gravity == Gravity.TOP);
        contentView.setBottomDismissEnabled(gravity == Gravity.BOTTOM);
    }

    final void scheduleAutoDismiss(int autoDismissDelay) {

        dismissTask = new AutoDismissTask();
        getContentView().postDelayed(dismissTask, autoDismissDelay);
    }

    final boolean showAt(View attachTarget) {

        try {

            showAtLocation(attachTarget, gravity | Gravity.CENTER_VERTICAL, 0, 0);
            return true;

        } catch (Exception e) {

            return false;
        }
    }

    @Override
    public final void dismiss() {

        // Cancels a pending AutoDismissTask so that it cannot fire after a manual dismissal.
        getContentView().removeCallbacks(dismissTask);
        super.dismiss();
    }

    final WebView getWebView() {

        return webView;
    }

    @Override
    public final void onDismiss(int reason) {

        if (dismissListener != null) {

            dismissListener.onDismiss(reason);
        }

        if (isShowing()) {

            dismiss();
        }
    }

    private final class AutoDismissTask implements Runnable {

        private AutoDismissTask() {

        }

        @Override
        public final void run() {

            // dismiss reason of an automatic dismissal, depending on the banner position
            int reason = -1;
            if (gravity == Gravity.TOP) {

                // For a TOP banner the reason is 4 and for BOTTOM it is 5; neither is among the
                // reasons InAppDismissListener counts as a close.
                reason = 4;

            } else if (gravity == Gravity.BOTTOM) {

                reason = 5;
            }

            onDismiss(reason);
        }
    }
}
