package app.dispatch;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;

// import yads.du0; (SDK internal, not in the build)
// import yads.pp0; (SDK internal, not in the build)

public final class SwitchMapperA implements Function1 {
   public final int kind;

   public SwitchMapperA(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // return du0.a((String)value);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 1:
            // return pp0.a(value);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            // A missing speed falls back to 1.0F, so this branch never returns null.
            Float speed = ((EffectLayer) value).getParameters().get("speed");
            return speed != null ? speed.floatValue() : 1.0F;
      }
   }
}
