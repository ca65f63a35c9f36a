package app.permission.ui;

import androidx.compose.runtime.SnapshotStateKt;

// import app.holders.ValueHolder; (in no file of the build)

import kotlin.jvm.functions.Function0;

/**
 * Index 0 yields mutableStateOf(false). Every other index yields a new ValueHolder on each call.
 */
public final class DefaultValueFactory implements Function0 {
   public final int index;

   public DefaultValueFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.index) {
      case 0:
         result = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
         break;
      default:
         // result = new ValueHolder();
         throw new UnsupportedOperationException("waits for app.holders.ValueHolder: in no file of the build");
      }

      return result;
   }
}
