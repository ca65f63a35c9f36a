/*
 * A Runnable with three targets picked by kind: 0 passes a g60 to cg3.a, 1 passes an af_2 to
 * He_2.k, and any other kind treats target as an Android Context for AdRequest.d.
 */
package app.dispatch;

import android.content.Context;

import com.ironsource.He_2;
import com.ironsource.af_2;

import io.bidmachine.AdRequest;

import yads.cg3;
import yads.g60;

public final class SwitchRunnableA implements Runnable {
   public final int kind;
   public final Object target;

   public SwitchRunnableA(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            cg3.a((g60)target);
            return;
         case 1:
            He_2.k((af_2)target);
            return;
         // Kinds above 1 and negative kinds both take this branch.
         default:
            AdRequest.d((Context)target);
      }
   }
}
