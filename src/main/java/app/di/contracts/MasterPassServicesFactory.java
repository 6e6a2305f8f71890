/*
 * Offers only a static helper that asks ServicesModule for MasterPassServices from a Context and
 * session preferences, throwing NullPointerException on a null result.
 */
package app.di.contracts;

import android.content.Context;
import android.content.SharedPreferences;

import cardtek.masterpass.MasterPassServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MasterPassServicesFactory implements Factory {
   public static MasterPassServices provideMasterPassServices(ServicesModule instance, Context context, SharedPreferences sessionPrefs) {
      return (MasterPassServices)Preconditions.checkNotNullFromProvides(instance.provideMasterPassServices(context, sessionPrefs));
   }
}
