/*
 * Kind 0 unpacks a packed size into an AnimationVector2D of two floats. Any other kind returns an
 * EffectLayer's "lines" parameter if present, else its "speed" parameter, else 0.5F.
 */
package app.editor.ui;

import androidx.compose.animation.core.AnimationVector2D;

import app.compose.PackedValues;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

public final class SpeedLookupMapper implements Function1 {
   public final int kind;

   public SpeedLookupMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            // two floats packed into the high and low 32 bits
            long packed = PackedValues.packedSize(arg);
            // The arithmetic shift copies sign bits above the high word, but the int cast keeps
            // only the low 32 bits of the shifted value, so the first float's bits come out
            // exactly.
            long high = packed >> 32;
            AnimationVector2D point = new AnimationVector2D(Float.intBitsToFloat((int)high), Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL)));
            return point;
         default:
            EffectLayer layer = (EffectLayer)arg;
            Float lines = layer.getParameters().get("lines");
            Float result = lines;
            // Example: with lines absent and speed 1.5 the result is 1.5; with both absent it is
            // 0.5F; if lines is present it wins even when speed is set.
            if (lines == null) {
               Float speed = layer.getParameters().get("speed");
               if (speed == null) {
                  return 0.5F;
               }

               result = speed;
            }

            return result;
      }
   }
}
