/*
 * A Runnable that dispatches on kind: 0 calls first.b(second, third, fourth) on an a83, and any
 * other value calls Lj.b with the four objects cast to InMobi types.
 */
package app.dispatch;

import com.inmobi.media.Ej;
import com.inmobi.media.Lj;
import com.inmobi.media.yq;

import yads.a83;
import yads.b83;
import yads.h73;
import yads.m03;

public final class ReportRunnableA implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * kind comes last in the constructor but decides the casts applied to all four objects, so a
    * mismatch throws ClassCastException when run() executes, not here.
    */
   public ReportRunnableA(Object first, Object second, Object third, Object fourth, int kind) {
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
            ((a83)first).b((b83)second, (m03)third, (h73)fourth);
            return;
         default:
            // Every nonzero kind lands here, including negative values, so kind 1 and kind 7
            // behave the same.
            Lj.b((yq)first, (com.inmobi.media.fk)second, (com.inmobi.media.Mj)third, (Ej)fourth);
      }
   }
}
