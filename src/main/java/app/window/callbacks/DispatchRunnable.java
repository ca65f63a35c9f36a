/*
 * Runs one of two deferred calls with a stored target and argument, picked by kind. Kind 0 passes
 * a WebView to x_2.b, and any other kind passes an exception to DefaultGlFrameProcessor.l. Both
 * objects are cast only when run executes, so their types must fit the kind.
 */
package app.window.callbacks;

import android.webkit.WebView;

import androidx.media3.effect.DefaultGlFrameProcessor;

import com.vungle.ads.internal.ui.x_2;

public final class DispatchRunnable implements Runnable {
     public final int kind;
     public final Object target;
     public final Object argument;

     public DispatchRunnable(int i, Object obj, Object obj2) {
         this.kind = i;
         this.target = obj;
         this.argument = obj2;
     }

     @Override // java.lang.Runnable
     public final void run() {
         switch (this.kind) {
             case 0:
                 x_2.b((x_2) this.target, (WebView) this.argument);
                 break;
             default:
                 DefaultGlFrameProcessor.l((DefaultGlFrameProcessor) this.target, (Exception) this.argument);
                 break;
         }
     }
 }
