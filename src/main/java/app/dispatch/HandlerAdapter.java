/*
 * Wraps one untyped object behind two interfaces: the Function0 overload treats it as an Android
 * Handler and passes it with the action to lg_2.b, and the nn3 overload treats it as kk3 and
 * returns kk3.a.
 */
package app.dispatch;

import android.os.Handler;

import com.ironsource.kg_2;
import com.ironsource.lg_2;

import kotlin.jvm.functions.Function0;

import yads.kk3;
import yads.mo3;
import yads.nn3;

public final class HandlerAdapter implements mo3, kg_2 {
   public final Object handler;

   public HandlerAdapter(Object handler) {
      this.handler = handler;
   }

   /**
    * Calling the overload whose cast does not match the stored object throws ClassCastException.
    */
   @Override
   public void a(Function0 action) {
      lg_2.b((Handler)this.handler, action);
   }

   @Override
   public boolean a(nn3 value) {
      return kk3.a((kk3)this.handler, value);
   }
}
