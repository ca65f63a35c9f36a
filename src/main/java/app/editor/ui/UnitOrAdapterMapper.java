/*
 * Kind 0 accepts a StateScope and returns Unit without using it; any other kind casts the argument
 * to Mj and returns Ej.c of it.
 */
package app.editor.ui;

import com.inmobi.media.Ej;
import com.inmobi.media.Mj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitOrAdapterMapper implements Function1 {
   public final int kind;

   public UnitOrAdapterMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            // The cast still runs, so an argument that is not a StateScope throws
            // ClassCastException.
            StateScope scope = (StateScope)arg;
            return Unit.INSTANCE;
         default:
            return Ej.c((Mj)arg);
      }
   }
}
