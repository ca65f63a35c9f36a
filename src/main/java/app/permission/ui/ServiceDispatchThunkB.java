package app.permission.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * value is cast according to kind: 0 takes a nullable action, 1 a bx2, 2 a wl2, and anything else
 * a ServicesRegistry. A wrong type fails only when invoke runs. Kinds 1 and up are the ad SDK's,
 * which is not in the build.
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

         result = Unit.INSTANCE;
         break;
      case 1:
         throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
      case 2:
         throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
      default:
         throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
      }

      return result;
   }
}
