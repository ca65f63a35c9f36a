/*
 * Handles the boolean result of a request for one permission string. When the result is a denial,
 * the request flag is set and the system says no rationale should be shown, it sets the state to
 * true and runs neither callback. Otherwise a grant runs onGranted and a denial runs onDenied.
 */
package app.permission.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionCheckHandler implements Function1 {
   public final MutableState grantedState;
   public final Context context;
   public final Function0 onDenied;
   public final Function0 onGranted;
   public final String permission;
   public final boolean requested;

   public PermissionCheckHandler(Context context, String permission, boolean requested, Function0 onGranted, Function0 onDenied, MutableState grantedState) {
      this.context = context;
      this.permission = permission;
      this.requested = requested;
      this.onGranted = onGranted;
      this.onDenied = onDenied;
      this.grantedState = grantedState;
   }

   @Override
   public final Object invoke(Object result) {
      boolean granted = ((Boolean)result).booleanValue();
      result = Boolean.TRUE;
      // Examples: a grant always reaches onGranted, and a denial with requested false, or with a
      // rationale due, reaches onDenied. The rationale check runs first on every call, even when
      // the result is a grant.
      if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(ActivityUtils.findActivity(this.context), this.permission) && !granted && this.requested) {
         this.grantedState.setValue(result);
      } else if (granted) {
         this.onGranted.invoke();
      } else {
         this.onDenied.invoke();
      }

      return Unit.INSTANCE;
   }
}
