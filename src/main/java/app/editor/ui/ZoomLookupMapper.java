/*
 * Kind 0 unpacks a packed integer offset into an AnimationVector2D; any kind other than 0 and 1
 * reads an EffectLayer's "zoom" parameter with no default.
 */
package app.editor.ui;

import android.view.View;

import androidx.compose.animation.core.AnimationVector2D;

import app.compose.PackedValues;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

public final class ZoomLookupMapper implements Function1 {
   public final int kind;

   public ZoomLookupMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            // two ints packed into the high and low 32 bits
            long packed = PackedValues.packedIntOffset(arg);
            // Casting the shifted long to int keeps x's signed value, and the masked low word cast
            // to int restores a negative y's sign; both ints are then widened to float.
            long high = packed >> 32;
            AnimationVector2D point = new AnimationVector2D((int)high, (int)(packed & 4294967295L));
            return point;
         case 1:
            View view = (View)arg;
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            return ((EffectLayer)arg).getParameters().get("zoom");
      }
   }
}
