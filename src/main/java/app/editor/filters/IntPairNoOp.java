/*
 * Two-integer callback that only unboxes both arguments and returns Unit, throwing only on null or
 * non-Integer input.
 */
package app.editor.filters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairNoOp implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      ((Integer)first).intValue();
      ((Integer)second).intValue();
      return Unit.INSTANCE;
   }
}
