package app.dispatch;

import com.google.firebase.ai.type.GRpcErrorResponse;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.T_2;

import material.Locals;

import yads.dd3;

/**
 * Holds no target. Any kind above 1 always yields 1.0F.
 */
public final class SwitchSupplierB implements Function0 {
   public final int kind;

   public SwitchSupplierB(int kind) {
      this.kind = kind;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Kind 0 returns dd3.a() as is.
            return dd3.a();
         case 1:
            return GRpcErrorResponse.GRpcError.GRpcErrorDetails.a();
         default:
            // Reads the local so its holder class gets initialized.
            T_2 local = Locals.contentAlpha;
            return Float.valueOf(1.0F);
      }
   }
}
