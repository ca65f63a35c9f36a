/*
 * Maps an argument by kind. Kind 0 packs an AnimationVector2D into a single long through
 * PackedValues.size, and any kind other than 0 and 1 reads an EffectLayer's "columns" parameter.
 */
package app.editor.ui;

import androidx.compose.animation.core.AnimationVector2D;

import app.compose.PackedValues;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

public final class ColumnsLookupMapper implements Function1 {
   public final int kind;

   public ColumnsLookupMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         // Raw float bits let each component round-trip exactly, and masking with the low 32 bits
         // keeps a negative y's sign bits from spilling into x's high word.
         case 0:
            // x goes into the high 32 bits, y into the low 32 bits
            Object packed = PackedValues.size((long)Float.floatToRawIntBits(((AnimationVector2D)arg).getV1()) << 32 | (long)Float.floatToRawIntBits(((AnimationVector2D)arg).getV2()) & 4294967295L);
            return packed;
         case 1:
            String text = (String)arg;
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            // No default is substituted here, unlike SizeLookupMapper's fallback of 0.05F.
            return ((EffectLayer)arg).getParameters().get("columns");
      }
   }
}
