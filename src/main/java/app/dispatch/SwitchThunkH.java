/*
 * A zero-argument supplier that runs one of five bodies by kind inside a try block whose catch
 * rethrows any Throwable unchanged. Kinds 0, 1 and 3 return static accessors on target. Kind 2
 * checks by reflection whether the embedding component class has a public
 * isActivityEmbedded(Activity) returning boolean. Other kinds run target as a Function0.
 */
package app.dispatch;

import android.app.Activity;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.providers.EmbeddingClassProvider;
import app.providers.ReflectionChecks;

import yads.bx2;
import yads.xo0;

public final class SwitchThunkH implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkH(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      // The catch lets checked exceptions from getMethod, such as NoSuchMethodException, leave
      // invoke(), which declares none.
      try {
         int kind = this.kind;
         Object target = this.target;
         switch (kind) {
            case 0:
               return bx2.e2((bx2)target);
            case 1:
               return xo0.c((xo0)target);
            case 2:
               // getMethod finds public methods only, inherited ones included, and a missing
               // method throws NoSuchMethodException instead of giving false.
               Method method = ((EmbeddingClassProvider)target).getComponentClass().getMethod("isActivityEmbedded", Activity.class);
               // && short-circuits, so the return-type check runs only once the accessibility
               // check passes, and the boolean result is autoboxed to Boolean.
               return ReflectionChecks.isAccessible(method, method, "<this>") && MethodChecks.returnsType(method, "<this>", Boolean.TYPE, "clazz", Boolean.TYPE);
            case 3:
               return ServiceProvider.v1((ServicesRegistry)target);
            default:
               ((Function0)target).invoke();
               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw is never reached; it lets the compiler see
         // that the catch block ends here.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked reflection exceptions unchanged, without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is, checked
      // or not.
      throw (T)thrown;
   }
}
