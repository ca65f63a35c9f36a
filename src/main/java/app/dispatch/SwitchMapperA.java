package app.dispatch;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;
import helpers.PropertyReader;

import yads.du0;
import yads.pp0;

public final class SwitchMapperA implements Function1 {
   public final int kind;

   public SwitchMapperA(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            return du0.a((String)value);
         case 1:
            return pp0.a(value);
         default:
            // A missing speed falls back to 1.0F, so this branch never returns null.
            Float speed = (Float)PropertyReader.read((EffectLayer)value, "it", "speed");
            return speed != null ? speed.floatValue() : 1.0F;
      }
   }
}
