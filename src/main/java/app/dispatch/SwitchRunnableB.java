/*
 * A Runnable over two stored objects. Kind 0 passes an f84 and an xv2 to f84.a. Any other kind
 * passes the audio renderer's EventDispatcher as the first argument and second as an Exception to
 * EventDispatcher.j.
 */
package app.dispatch;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

import yads.f84;
import yads.xv2;

public final class SwitchRunnableB implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Here kind is the first constructor argument, unlike SwitchRunnableA where it comes last.
    */
   public SwitchRunnableB(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public final void run() {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            f84.a((f84)first, (xv2)second);
            return;
         default:
            // In this branch second must be an Exception, or run() throws ClassCastException.
            AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher)first,
                    (Exception)second);
      }
   }
}
