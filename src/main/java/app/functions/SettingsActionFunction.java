/*
 * Zero-argument function dispatching on type across eight cases. Type 0 wraps in an Offset the
 * value of t(0) on the stored coordinates, or keeps the default packed value. Type 2 sets a state
 * to true, type 5 toggles auto-save on a settings view model, and type 6 runs an optional
 * callback. The other types return a static helper's result for the target.
 */
package app.functions;

import com.inmobi.media.Ee_2;
import com.inmobi.media.vf_2;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.yo0;

public final class SettingsActionFunction implements Function0 {

  public final int type;
  public final Object target;

  public SettingsActionFunction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Packed "unspecified" offset, used when no coordinates are available.
    long position = 9205357640488583168L;
    int type = this.type;
    Object obj = this.target;
    switch (type) {
      case 0:
        androidx.compose.ui.layout.y_2 coordinates = (androidx.compose.ui.layout.y_2) ((androidx.compose.runtime.y1_2) ((ResetStateCallback) obj).coordinatesState).getValue();
        // When no coordinates are stored, the default packed value is wrapped unchanged.
        if (coordinates != null) {
          position = coordinates.t(0L);
        }
        return new Offset(position);
      case 1:
        return yo0.g((yo0) obj);
      case 2:
        ((androidx.compose.runtime.s0_2) obj).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 3:
        return Ee_2.a((Ee_2) obj);
      case 4:
        return vf_2.d((vf_2) obj);
      case 5:
        ((SettingsViewModel) obj).toggleAutoSave();
        return Unit.INSTANCE;
      case 6:
        // A null callback is skipped, and Unit is still returned.
        Function0 function0 = (Function0) obj;
        if (function0 != null) {
          function0.invoke();
        }
        return Unit.INSTANCE;
      default:
        return ServiceProvider.b3((ServicesRegistry) obj);
    }
  }
}
