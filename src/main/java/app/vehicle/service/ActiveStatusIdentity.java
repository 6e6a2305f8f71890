/*
 * Stateless function that returns its Single argument unchanged as a SingleSource; the one shared
 * INSTANCE serves every call.
 */
package app.vehicle.service;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Flattens the response single produced for the active status request.
final class ActiveStatusIdentity extends Lambda<SingleSource> implements Function1<Single, SingleSource> {
   public static final ActiveStatusIdentity INSTANCE = new ActiveStatusIdentity();

   ActiveStatusIdentity() {
      super(1);
   }

   /**
    * Because it returns the inner Single as it is, flatMap subscribes to that Single and emits its
    * result. A null argument throws.
    */
   public final SingleSource invoke(Single res) {
      Intrinsics.checkNotNullParameter(res, "res");
      return res;
   }
}
