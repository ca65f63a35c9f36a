/*
 * Holds one untyped source behind two interfaces: a() casts it to ty2 and returns ty2.a, while
 * LazyValue.get() casts it to a rendering constraint Anchor and returns
 * AdaptiveRenderingParamsKt.i of it.
 */
package app.dispatch;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import yads.pi4;
import yads.ty2;

public final class LazyValueAdapter implements pi4, LazyValue {
   public final Object source;

   public LazyValueAdapter(Object source) {
      this.source = source;
   }

   @Override
   public String a() {
      return ty2.a((ty2)this.source);
   }

   @Override
   public Object get() {
      // The value is recomputed on every get() call, because this class stores no result.
      return AdaptiveRenderingParamsKt.i((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor)this.source);
   }
}
