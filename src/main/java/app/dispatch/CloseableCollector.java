/*
 * Captures a source list, a result list, a pa5 queue and a Function1 callback when it is built,
 * and close() passes all four to the static pa5.a in one call.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.pa5;
import yads.xn0;

public final class CloseableCollector implements xn0 {
   public final ArrayList results;
   public final List sources;
   public final pa5 queue;
   public final Function1 callback;

   /**
    * Arguments arrive as sources then results, the reverse of the field order, and both are
    * ArrayList, so swapping them at a call site still compiles.
    */
   public CloseableCollector(ArrayList sources, ArrayList results, pa5 queue, Function1 callback) {
      this.sources = sources;
      this.results = results;
      this.queue = queue;
      this.callback = callback;
   }

   public final void close() {
      pa5 localQueue = this.queue;
      Function1 localCallback = this.callback;
      pa5.a(this.sources, this.results, localQueue, localCallback);
   }
}
