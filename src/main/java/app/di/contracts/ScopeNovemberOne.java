/*
 * Untyped AndroidInjector contract with a nested untyped AndroidInjector.Factory named Binding.
 */
package app.di.contracts;

import dagger.android.AndroidInjector;

public interface ScopeNovemberOne extends AndroidInjector {
   public interface Binding extends AndroidInjector.Factory {
   }
}
