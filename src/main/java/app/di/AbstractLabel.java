/*
 * Declares an empty abstract class; it has no members and cannot be instantiated.
 */
package app.di;

public abstract class AbstractLabel {
}
