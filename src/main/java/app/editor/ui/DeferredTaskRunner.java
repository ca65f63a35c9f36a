package app.editor.ui;

import app.dispatch.StarterRunnable;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one deferred call chosen by kind; kind 1 resumes the splash flow of a StarterActivity.
 * (Kinds 0 and 2 and up were an animation owner's duration, a Compose lazy-layout internal and two
 * ad SDKs' bodies that the shrinker had merged here; they are not kept.)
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
         case 1:
            StarterActivity activity = (StarterActivity)target;
            // The flag is cleared on the calling thread, before the posted runnable runs on the UI
            // thread.
            activity.pendingResumeRedirect = false;
            activity.runOnUiThread(new StarterRunnable(activity, 1));
            return Unit.INSTANCE;
         default:
            throw new IllegalArgumentException("DeferredTaskRunner kind " + this.kind);
      }
   }
}
