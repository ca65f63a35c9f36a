/*
 * Kind 0 unwraps an AnimationVector1D into its float value; any other kind reads an EffectLayer's
 * "elementCount" parameter with no default.
 */
package app.editor.ui;


import androidx.compose.animation.core.AnimationVector1D;
import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

public final class ElementCountMapper implements Function1 {
   public final int kind;

   public ElementCountMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            float value = ((AnimationVector1D)arg).getValue();
            // The float is autoboxed to fit Function1's Object return.
            return value;
         default:
            return ((EffectLayer)arg).getParameters().get("elementCount");
      }
   }
}
