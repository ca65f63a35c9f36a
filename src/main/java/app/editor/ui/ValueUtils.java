/*
 * Static helpers for hash mixing and warning logs, plus a predicate on a boxed Double.
 */
package app.editor.ui;

import androidx.media3.common.util.Log;

import yads.cb1;
import yads.z95;

public final class ValueUtils implements z95 {
   public static int hashCombine(int value, int offset, int multiplier) {
      // Integer.hashCode returns the int itself, so value 3, offset 7 and multiplier 31 give (3 +
      // 7) * 31 = 310.
      return (Integer.hashCode(value) + offset) * multiplier;
   }

   public static void logWarning(int value, String message, String tag) {
      Log.w(tag, message + value);
   }

   @Override
   public boolean a(Object value) {
      return cb1.c((Double)value);
   }
}
