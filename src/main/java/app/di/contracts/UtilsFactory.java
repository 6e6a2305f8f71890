/*
 * Offers only a static helper that passes a Context, ApiService, MasterPassServices and
 * SharedPreferences to ServicesModule.createUtils. It returns the new MasterPassManager or throws
 * NullPointerException on null.
 */
package app.di.contracts;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiService;
import cardtek.masterpass.MasterPassServices;
import com.norsavio.mobilx.utils.MasterPassManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UtilsFactory implements Factory {
   public static MasterPassManager provideUtils(ServicesModule instance, Context context, ApiService appApi, MasterPassServices masterPassServices, SharedPreferences prefs) {
      return (MasterPassManager)Preconditions.checkNotNullFromProvides(instance.createUtils(context, appApi, masterPassServices, prefs));
   }
}
