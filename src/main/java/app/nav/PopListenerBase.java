package app.nav;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PopListenerBase {
    // Subclasses are created through this constructor; the argument is not used.
    public PopListenerBase(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Only reachable through the public constructor, so subclasses must use that one.
     */
    private PopListenerBase() {}
}
