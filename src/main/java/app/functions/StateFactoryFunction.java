package app.functions;

import kotlin.jvm.functions.Function0;

public final class StateFactoryFunction implements Function0 {

  public final int type;

  public StateFactoryFunction(int type) {
    this.type = type;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.type) {
      case 0:
        return new PanelConfig();
      default:
        // Any non-zero type yields a new state that starts from an empty string.
        return androidx.compose.runtime.A1_2.h("");
    }
  }
}
