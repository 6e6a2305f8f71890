/*
 * Wraps a click action so that a click less than 1000 ms after the last accepted one is dropped;
 * every click, dropped or not, is first reported through AppConnectInternal.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.valranix.appconnect.sdk.AppConnectInternal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    private final Function0<Unit> clickAction;
    private long lastClickTime;

    public DebouncedClickListener(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.clickAction = block;
    }

    @Override
    public void onClick(View view) {
        AppConnectInternal.collectButtonClickEvent(view);
        Intrinsics.checkNotNullParameter(view, "view");
        
        long rightNow = SystemClock.elapsedRealtime();
        // Example: after a click accepted at 5000 ms, a click at 5800 is dropped and one at 6000
        // runs.
        if (rightNow - lastClickTime < 1000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
        this.clickAction.invoke();
    }
}
