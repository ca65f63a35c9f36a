/*
 * Binds a y30 handler to a fixed payload, so each y73.a(event, extras) call reaches handler.a with
 * the payload added as the first argument.
 */
package app.dispatch;

import yads.g15;
import yads.kr;
import yads.y30;
import yads.y73;

public final class ForwardingDispatcher implements y73 {
   public final y30 handler;
   public final Object payload;

   public ForwardingDispatcher(y30 handler, Object payload) {
      this.handler = handler;
      this.payload = payload;
   }

   public final void a(kr event, g15 extras) {
      this.handler.a(this.payload, event, extras);
   }
}
