/*
 * Abstract PopListener that keeps the b_2 passed to its constructor and returns that same
 * reference from getPopController.
 */
package app.nav;

import ub.b_2;

public abstract class PopControllerHolder implements PopListener {
    private final b_2 fragNavPopController;

    public PopControllerHolder(b_2 fragNavPopController) {
        this.fragNavPopController = fragNavPopController;
    }

    public final b_2 getPopController() {
        return this.fragNavPopController;
    }
}
