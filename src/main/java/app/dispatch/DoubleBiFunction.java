/*
 * Adapts a two-argument Kotlin function: it casts the receiver to k10, unboxes the Double amount,
 * and returns m10.a of both.
 */
package app.dispatch;

import kotlin.jvm.functions.Function2;

import yads.k10;
import yads.m10;

public final class DoubleBiFunction implements Function2 {
   public final Object invoke(Object receiver, Object amount) {
      // A null amount throws NullPointerException on unboxing before m10.a runs.
      return m10.a((k10)receiver, ((Double)amount).doubleValue());
   }
}
