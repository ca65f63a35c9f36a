/*
 * Kind 0 turns an AnimationVector2D into a packed integer size, rounding each component and
 * clamping negatives to 0. Any other kind reads an EffectLayer's "size" parameter and falls back
 * to 0.05F when it is absent.
 */
package app.editor.ui;

import androidx.compose.animation.core.AnimationVector2D;

import app.compose.PackedValues;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

public final class SizeLookupMapper implements Function1 {
   public final int kind;

   public SizeLookupMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            int rounded = Math.round(((AnimationVector2D)arg).getV1());
            int width = rounded;
            // Example: v1 = -0.4 rounds to 0 and stays 0, v1 = -2.6 rounds to -3 and is clamped to
            // 0, and v1 = 12.5 rounds to 13.
            if (rounded < 0) {
               width = 0;
            }

            rounded = Math.round(((AnimationVector2D)arg).getV2());
            int height = rounded;
            if (rounded < 0) {
               height = 0;
            }

            // width in the high 32 bits, height in the low 32 bits
            Object dimensions = PackedValues.intSize((long)width << 32 | (long)height & 4294967295L);
            return dimensions;
         default:
            Float size = ((EffectLayer)arg).getParameters().get("size");
            // A present value, even 0, is returned unchanged; only a missing key gets 0.05F.
            if (size != null) {
               return size;
            }

            return 0.05F;
      }
   }
}
