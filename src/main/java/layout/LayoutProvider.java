/*
 * Declares a single method that returns an int layout id.
 */
package layout;

public interface LayoutProvider {

    int layoutId();

}
