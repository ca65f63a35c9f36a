/*
 * Zero-argument callback whose meaning depends on kind, with value cast to the matching type only
 * inside invoke. Kind 0 runs an optional action. Kinds 1 to 3 and the default pass value to a
 * static function of its own type and return that result. Kind 4 returns a boolean from a float,
 * and kind 5 returns a new object built from the a field of a state's current value.
 */
package app.permission.ui;

import R.A1_2;

import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.v1_2;

import app.ui2.i0_2;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.mb1;
import yads.rd0;

public final class ServiceDispatchThunk implements Function0 {
   public final int kind;
   public final Object value;

   public ServiceDispatchThunk(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         Function0 action = (Function0)this.value;
         if (action != null) {
            action.invoke();
         }

         result = Unit.INSTANCE;
         break;
      case 1:
         result = bx2.y0((bx2)this.value);
         break;
      case 2:
         result = mb1.c((mb1)this.value);
         break;
      case 3:
         result = rd0.j((rd0)this.value);
         break;
      case 4:
         A1_2 holder = (A1_2)this.value;
         float current = ((v1_2)holder.a).e();
         boolean positive = true;
         // The result is true only for a strictly positive value: 0.0, -0.0, negatives and NaN all
         // give false.
         if (!(current > 0.0F)) {
            positive = false;
         }

         result = positive;
         break;
      case 5:
         L1_2 offsetState = (L1_2)this.value;
         C.r_2 staticValue = i0_2.a;
         result = new C0.d_2(((C0.d_2)offsetState.getValue()).a);
         break;
      default:
         result = ServiceProvider.a1((UnityAdsModule)this.value);
      }

      return result;
   }
}
