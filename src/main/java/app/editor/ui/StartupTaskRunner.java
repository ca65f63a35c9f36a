package app.editor.ui;

import androidx.compose.runtime.MutableState;

import analytics.events.UserActionAnalyticsKt;

import com.inmobi.media.De_2;
import com.inmobi.media.vf_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.cb_2;
import yads.yo0;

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
            return CoroutineContexts.resolve(((Re.I_2)target).getCoroutineContext());
         case 1:
            return cb_2.a((cb_2)target);
         case 2:
            return yo0.h((yo0)target);
         case 3:
            return De_2.b((De_2)target);
         case 4:
            return vf_2.h((vf_2)target);
         // Every kind outside 0–4 lands here.
         default:
            MutableState state = (MutableState)target;
            // The event is logged before the state flips to true.
            UserActionAnalyticsKt.logEvent("language_selection");
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }
}
