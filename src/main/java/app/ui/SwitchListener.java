/*
 * Callback contract that passes the new on or off state of a toggle to onToggled.
 */
package app.ui;

public interface SwitchListener {
    void onToggled(boolean enabled);
}
