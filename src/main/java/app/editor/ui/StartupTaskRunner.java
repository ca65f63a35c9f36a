package app.editor.ui;

import androidx.compose.runtime.MutableState;

import analytics.events.EventLogger;

// import com.inmobi.media.De_2; (SDK internal, not in the build)
// import com.inmobi.media.vf_2; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.cb_2; (SDK internal, not in the build)
// import yads.yo0; (SDK internal, not in the build)

/**
 * Runs one startup call chosen by kind. The target's type depends on kind.
 */
public final class StartupTaskRunner implements Function0 {
   public final int kind;
   public final Object target;

   public StartupTaskRunner(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object target = this.target;
      switch(this.kind) {
         case 0:
            // return CoroutineContexts.resolve(((Re.I_2)target).getCoroutineContext());
            throw new UnsupportedOperationException("waits for CoroutineContexts: in no file of the build");
         case 1:
            // return cb_2.a((cb_2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 2:
            // return yo0.h((yo0)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 3:
            // return De_2.b((De_2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 4:
            // return vf_2.h((vf_2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         // Every kind outside 0–4 lands here.
         default:
            MutableState state = (MutableState)target;
            // The event is logged before the state flips to true.
            EventLogger.logEvent("language_selection");
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }
}
