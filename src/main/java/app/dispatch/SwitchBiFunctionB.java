/*
 * A two-argument Kotlin function whose kind picks the behaviour. Kind 0 returns h72.a of two lv1
 * values. Any other kind saves a LongWrapper for a RenderContext as a two-element list, or returns
 * false when the unit is null or UNSPECIFIED.
 */
package app.dispatch;

import kotlin.jvm.functions.Function2;

import units.LongWrapper;
import units.ValueHolder;
import state.RenderContext;
import converters.ConverterRegistry;

import yads.h72;
import yads.lv1;

public final class SwitchBiFunctionB implements Function2 {
   public final int kind;

   public SwitchBiFunctionB(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            return h72.a((lv1)first, (lv1)second);
         default:
            RenderContext scope = (RenderContext)first;
            LongWrapper unit = (LongWrapper)second;
            long unspecified = LongWrapper.UNSPECIFIED;
            Object result;
            // A null or UNSPECIFIED unit yields Boolean false instead of a list, so callers must
            // accept either result type.
            if (unit != null && !LongWrapper.same(unit.packed, unspecified)) {
               Object[] values = new Object[2];
               long packedValue = unit.packed;
               // Slot 0 holds LongWrapper.valueOf of the packed value, and slot 1 holds what
               // ConverterRegistry.save returns for a ValueHolder of LongWrapper.typeOf(packed) in
               // the given scope.
               values[0] = LongWrapper.valueOf(packedValue);
               values[1] = ConverterRegistry.save(new ValueHolder(LongWrapper.typeOf(unit.packed)), ConverterRegistry.typeConverter, scope);
               result = kotlin.collections.CollectionsKt.arrayListOf(values);
            } else {
               result = Boolean.valueOf(false);
            }

            return result;
      }
   }
}
