/*
 * Pairs a predicate that delegates to je2.a with appendLong, which appends a number and then a
 * suffix to the caller's builder and returns the builder's whole text.
 */
package app.dispatch;

import yads.je2;
import yads.ke2;

public final class StringBuilderHelper implements ke2 {
   public static String appendLong(long number, String suffix, StringBuilder builder) {
      // The builder is changed in place and keeps what it already held, so 5 and "ms" on a builder
      // holding "t=" return "t=5ms".
      builder.append(number);
      builder.append(suffix);
      return builder.toString();
   }

   @Override
   public boolean a(String value) {
      return je2.a(value);
   }
}
