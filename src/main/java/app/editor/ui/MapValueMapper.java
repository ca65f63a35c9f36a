package app.editor.ui;

import app.effects.Interpolator;
import app.units.LengthValue;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

import yads.cr0;

public final class MapValueMapper implements Function1 {
   public final int kind;

   public MapValueMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            float size = ((SizeValue)arg).value;
            // Kind 0 rewraps the float size as a LengthValue.
            return new LengthValue(size);
         case 1:
            String text = (String)arg;
            return cr0.a(text);
         default:
            // No default applies here, so a null from readParameter is returned as is.
            return (Float)Interpolator.readParameter((EffectLayer)arg, "it", "speed");
      }
   }
}
