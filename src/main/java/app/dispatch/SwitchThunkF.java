/*
 * A zero-argument supplier that calls one static accessor on target chosen by kind: 0 calls bx2.G,
 * 1 calls kr5.a, 2 calls Xn.e, and any other kind calls ServiceProvider.v3 with target as a
 * ServicesRegistry. It returns the accessor's result unchanged.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.kr5;

public final class SwitchThunkF implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkF(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return bx2.G((bx2)target);
         case 1:
            return kr5.a((kr5)target);
         case 2:
            return com.inmobi.media.Xn.e((com.inmobi.media.Xn)target);
         // Kinds outside 0 to 2, negatives included, fall through to this branch.
         default:
            return ServiceProvider.v3((ServicesRegistry)target);
      }
   }
}
