/*
 * Maps an argument by kind. Kind 0 turns an AnimationVector1D value into a dp value through
 * PackedValues.dp, and any kind other than 0 and 1 reads an EffectLayer's "speed" parameter.
 */
package app.editor.ui;

import androidx.compose.animation.core.AnimationVector1D;
import app.compose.PackedValues;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.cr0; (SDK internal, not in the build)

public final class MapValueMapper implements Function1 {
   public final int kind;

   public MapValueMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            float size = ((AnimationVector1D)arg).getValue();
            return PackedValues.dp(size);
         case 1:
            String text = (String)arg;
            // return cr0.a(text);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            // No default is substituted here, unlike SpeedLookupMapper, which falls back to 0.5F
            // when both "lines" and "speed" are absent.
            return ((EffectLayer)arg).getParameters().get("speed");
      }
   }
}
