/*
 * Untyped AndroidInjector contract with a nested untyped AndroidInjector.Factory named
 * BindingExtra.
 */
package app.di.contracts;

import dagger.android.AndroidInjector;

public interface ScopeAlpha extends AndroidInjector {
   public interface BindingExtra extends AndroidInjector.Factory {
   }
}
