package app.permission.ui;

import androidx.compose.runtime.s0_2;

import app.compose.state.PermissionState;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import editor.models.StickerLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * first and second are cast according to kind when invoke runs. A pair of the wrong types fails
 * with ClassCastException only then, not at construction.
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
         ((s0_2)this.second).setValue(false);
         permissionState.reset();
         result = Unit.a;
         break;
      case 1:
         StickerLayer layer = (StickerLayer)this.first;
         Function0 onSelected = (Function0)this.second;
         // An unselected layer makes this case do nothing.
         if (layer.isSelected) {
            onSelected.invoke();
         }

         result = Unit.a;
         break;
      default:
         result = ServiceProvider.m2((UnityAdsModule)this.first, (ServicesRegistry)this.second);
      }

      return result;
   }
}
