package app.editor.ui;

import androidx.compose.runtime.L1_2;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.yo0;

public final class ResetFlagAction implements Function0 {
   public final int kind;
   public final Object target;

   public ResetFlagAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object target = this.target;
      switch(this.kind) {
         case 0:
            ((FlagHolder)target).active = false;
            return Unit.INSTANCE;
         case 1:
            return yo0.d((yo0)target);
         case 2:
            return ServiceProvider.a3((ServicesRegistry)target);
         default:
            // The state must hold a Number. Any numeric type is narrowed or widened to long.
            return ((Number)((L1_2)target).getValue()).longValue();
      }
   }
}
