/*
 * Turns banner dismiss reasons into close tracking for one in-app message.
 */
package com.valranix.appconnect.sdk.iamessaging;

final class InAppDismissListener implements BannerDraggingLayout.OnDismissListener{

    private final String inAppMessageId;
    private final InAppMessageSubscribable sink;

    InAppDismissListener(String inAppMessageId, InAppMessageSubscribable sink) {

        this.inAppMessageId = inAppMessageId;
        this.sink = sink;
    }

    @Override
    public final void onDismiss(int source) {

        // Only reasons 0 to 3 are tracked as a close. The timed dismissal in BannerPopupWindow
        // sends 4 or 5, so it is not counted.
        switch (source) {

            case 0:
            case 1:
            case 2:
            case 3: {

                ((InAppMessageTracker) sink).trackMessageClose(inAppMessageId);
            }
        }
    }
}
