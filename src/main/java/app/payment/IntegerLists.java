package app.payment;

import util.CollectionUtils;

import java.util.List;

public abstract class IntegerLists {
   private static final List allValues;
   private static final List preferredValues;

   public static final List getAllValues() {
      return preferredValues;
   }

   public static final List getPreferredValues() {
      return allValues;
   }

   static {
      allValues = CollectionUtils.listOf(new Integer[]{10, 11, 12, 13});
      preferredValues = CollectionUtils.listOf(new Integer[]{10, 12, 13});
   }
}
