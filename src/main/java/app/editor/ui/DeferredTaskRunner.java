package app.editor.ui;

import app.dispatch.StarterRunnable;

import com.inmobi.media.Ej;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one deferred call chosen by kind. The target's expected type depends on kind, and any other
 * type throws ClassCastException.
 */
public final class DeferredTaskRunner implements Function0 {
   public final int kind;
   public final Object target;

   public DeferredTaskRunner(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object target = this.target;
      switch(this.kind) {
         case 0:
            return ((AnimationOwner)target).computeTotalDuration();
         case 1:
            StarterActivity activity = (StarterActivity)target;
            // The flag is cleared on the calling thread, before the posted runnable runs on the UI
            // thread.
            activity.pendingResumeRedirect = false;
            activity.runOnUiThread(new StarterRunnable(activity, 1));
            return Unit.INSTANCE;
         case 2:
            return ((androidx.compose.foundation.lazy.layout.r0_2)target).c.b();
         case 3:
            return Ej.c((Ej)target);
         // Every kind outside 0–3 lands here.
         default:
            return ServiceProvider.N0((ServicesRegistry)target);
      }
   }
}
