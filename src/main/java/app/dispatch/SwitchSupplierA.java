/*
 * A zero-argument supplier returning one of four values by kind: po0.d(),
 * Schema.InternalJsonNullable.b(), IronSourceThreadManager.n(), or a new InitialState(0) for any
 * kind above 2 or below 0.
 */
package app.dispatch;

import com.google.firebase.ai.type.Schema;
import com.ironsource.environment.thread.IronSourceThreadManager;

import kotlin.jvm.functions.Function0;

import material.InitialState;

import yads.po0;

public final class SwitchSupplierA implements Function0 {
   public final int kind;

   public SwitchSupplierA(int kind) {
      this.kind = kind;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return po0.d();
         case 1:
            return Schema.InternalJsonNullable.b();
         case 2:
            return IronSourceThreadManager.n();
         default:
            // A new InitialState is created on every call.
            return new InitialState(0);
      }
   }
}
