package app.permission.ui;

import androidx.compose.runtime.MutableState;

import com.google.accompanist.permissions.PermissionState;


import editor.models.StickerLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * first and second are cast according to kind when invoke runs. A pair of the wrong types fails
 * with ClassCastException only then, not at construction. The default kind is the ad SDK's, which
 * is not in the build.
 */
public final class ServiceBridgeThunk implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public ServiceBridgeThunk(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         PermissionState permissionState = (PermissionState)this.first;
         ((MutableState)this.second).setValue(false);
         permissionState.launchPermissionRequest();
         result = Unit.INSTANCE;
         break;
      case 1:
         StickerLayer layer = (StickerLayer)this.first;
         Function0 onSelected = (Function0)this.second;
         // An unselected layer makes this case do nothing.
         if (layer.isSelected()) {
            onSelected.invoke();
         }

         result = Unit.INSTANCE;
         break;
      default:
         throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
      }

      return result;
   }
}
