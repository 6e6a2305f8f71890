/*
 * Callback contract with a single method, onCancelled, for reporting a cancellation.
 */
package app.ui;

public interface CancelListener {
    void onCancelled();
}
