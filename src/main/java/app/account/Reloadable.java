/*
 * Declares one no-argument reload() operation that implementers must supply.
 */
package app.account;

public interface Reloadable {
   void reload();
}
