package app.nav;

import rh.g_2;

public abstract class PopListenerBase {
    // Subclasses are created through this constructor; the argument is not used.
    public PopListenerBase(g_2 marker) {
        this();
    }

    /**
     * Only reachable through the public constructor, so subclasses must use that one.
     */
    private PopListenerBase() {}
}
