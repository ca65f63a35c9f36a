/*
 * Maps an Integer index to rf1.a(config, items, state, listener, index); the other four arguments
 * are fixed when the object is built.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.dt;
import yads.pf1;
import yads.rf1;
import yads.vf1;

public final class IndexedMapper6 implements Function1 {
   public final dt listener;
   public final vf1 config;
   public final List items;
   public final pf1 state;

   /**
    * The constructor takes config, items, state and listener in that order, which differs from the
    * field declaration order.
    */
   public IndexedMapper6(vf1 config, ArrayList items, pf1 state, dt listener) {
      this.config = config;
      this.items = items;
      this.state = state;
      this.listener = listener;
   }

   public final Object invoke(Object index) {
      // Unboxing the index means a null index throws NullPointerException before rf1.a runs.
      int idxVal = ((Integer)index).intValue();
      return rf1.a(this.config, this.items, this.state, this.listener, idxVal);
   }
}
