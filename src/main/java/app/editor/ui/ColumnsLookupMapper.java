package app.editor.ui;

import app.effects.Interpolator;
import app.geometry.DurationValue;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import yads.sm1;

public final class ColumnsLookupMapper implements Function1 {
   public final int kind;

   public ColumnsLookupMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            // x goes into the high 32 bits, y into the low 32 bits
            DurationValue packed = new DurationValue((long)Float.floatToRawIntBits(((PointValue)arg).x) << 32 | (long)Float.floatToRawIntBits(((PointValue)arg).y) & 4294967295L);
            return packed;
         case 1:
            String text = (String)arg;
            // Kind 1 converts text.
            return sm1.a(text);
         default:
            // A null from readParameter is returned as is.
            return (Float)Interpolator.readParameter((EffectLayer)arg, "it", "columns");
      }
   }
}
