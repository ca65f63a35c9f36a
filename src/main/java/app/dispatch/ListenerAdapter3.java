/*
 * Bridges three callback interfaces to one stored target. u53.a casts the target to b52 and the
 * value to h53 for v53.a. onError forwards the media3 processing error to the target as a
 * VideoFrameProcessor.Listener. The Bundle callback goes to f_2.c.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.effect.GlShaderProgram;

import yads.b52;
import yads.h53;
import yads.u53;
import yads.v53;

public final class ListenerAdapter3 implements u53, GlShaderProgram.ErrorListener, androidx.fragment.app.K_2 {
   public final Object target;

   /**
    * Which callback can run without a ClassCastException depends on the runtime type of target.
    */
   public ListenerAdapter3(Object target) {
      this.target = target;
   }

   @Override
   public int a(Object value) {
      return v53.a((b52)this.target, (h53)value);
   }

   @Override
   public void onError(VideoFrameProcessingException error) {
      ((VideoFrameProcessor.Listener)this.target).onError(error);
   }

   @Override
   public void a(Bundle bundle) {
      im.crisp.client.internal.v.f_2.c((im.crisp.client.internal.v.f_2)this.target, bundle);
   }
}
