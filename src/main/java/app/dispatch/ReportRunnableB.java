/*
 * A Runnable that dispatches on kind: 0 calls first.a(second, third, fourth) on an a83 with an x73
 * third argument, and any other value calls Lj.a with the four objects cast to InMobi types.
 */
package app.dispatch;

import com.inmobi.media.Ej;
import com.inmobi.media.Lj;
import com.inmobi.media.yq;

import yads.a83;
import yads.b83;
import yads.h73;
import yads.x73;

public final class ReportRunnableB implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * kind comes last in the constructor but decides the casts applied to all four objects, so a
    * mismatch throws ClassCastException only inside run().
    */
   public ReportRunnableB(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   public final void run() {
      int kind = this.kind;
      Object first = this.first;
      Object second = this.second;
      Object third = this.third;
      Object fourth = this.fourth;
      switch (kind) {
         case 0:
            ((a83)first).a((b83)second, (x73)third, (h73)fourth);
            return;
         default:
            // Every nonzero kind, negative ones included, takes this branch.
            Lj.a((yq)first, (com.inmobi.media.fk)second, (com.inmobi.media.Mj)third, (Ej)fourth);
      }
   }
}
