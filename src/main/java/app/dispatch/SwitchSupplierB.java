package app.dispatch;

// import com.google.firebase.ai.type.GRpcErrorResponse; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.material.ContentAlphaKt;

// import yads.dd3; (SDK internal, not in the build)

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
            // return dd3.a();
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 1:
            // return GRpcErrorResponse.GRpcError.GRpcErrorDetails.a();
            throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
         default:
            // Reads the local so its holder class gets initialized.
            ProvidableCompositionLocal local = ContentAlphaKt.getLocalContentAlpha();
            return Float.valueOf(1.0F);
      }
   }
}
