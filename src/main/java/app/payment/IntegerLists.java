/*
 * Holds two integer lists, built once in the static initializer: all values 10 to 13, and a
 * preferred subset that drops 11.
 */
package app.payment;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class IntegerLists {
   private static final List allValues;
   private static final List preferredValues;

   /**
    * Both getters hand back the same stored list instances, not copies.
    */
   public static final List getAllValues() {
      return allValues;
   }

   public static final List getPreferredValues() {
      return preferredValues;
   }

   static {
      allValues = CollectionsKt.listOf(new Integer[]{10, 11, 12, 13});
      preferredValues = CollectionsKt.listOf(new Integer[]{10, 12, 13});
   }
}
