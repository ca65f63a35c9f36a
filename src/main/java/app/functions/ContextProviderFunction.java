/*
 * Single-argument function whose behaviour is fixed by the type given at construction. Type 0
 * reads a context, a scale and a panel configuration from a composition-local accessor and builds
 * editor panel composables from them. Any other type casts its argument to Integer, so a
 * non-Integer argument throws, and then returns -1.
 */
package app.functions;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import paging.PagingMeasureResult;
import paging.ScrollStateFactory;

import units.ScaleInfo;

public final class ContextProviderFunction implements Function1 {

  public final int type;

  public ContextProviderFunction(int type) {
    this.type = type;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.type) {
      case 0:
        androidx.compose.runtime.A_2 accessor = (androidx.compose.runtime.A_2) obj;
        int defaultValue = FloatEvaluator.defaultValue;
        Context context = (Context) accessor.a(androidx.compose.ui.platform.N_2.b_4);
        ScaleInfo scale = (ScaleInfo) accessor.a(androidx.compose.ui.platform.B0_2.h_3);
        PanelConfig panelConfig = (PanelConfig) accessor.a(PanelConfigLocals.current);
        // Without a panel configuration no composables are built, and null is returned.
        if (panelConfig == null) {
          return null;
        }
        return new EditorPanelComposables(context, scale, panelConfig.primary, panelConfig.secondary);
      default:
        ((Integer) obj).getClass();
        PagingMeasureResult emptyLayout = ScrollStateFactory.emptyLayout;
        return -1;
    }
  }
}
