package app.permission.ui;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.wl2;

/**
 * value is cast according to kind: 0 takes a nullable action, 1 a bx2, 2 a wl2, and anything else
 * a ServicesRegistry. A wrong type fails only when invoke runs.
 */
public final class ServiceDispatchThunkB implements Function0 {
   public final int kind;
   public final Object value;

   public ServiceDispatchThunkB(Object value, int kind) {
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

         result = Unit.a;
         break;
      case 1:
         result = bx2.C0((bx2)this.value);
         break;
      case 2:
         result = wl2.d((wl2)this.value);
         break;
      default:
         result = ServiceProvider.O2((ServicesRegistry)this.value);
      }

      return result;
   }
}
