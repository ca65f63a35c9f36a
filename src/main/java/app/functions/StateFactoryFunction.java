/*
 * Zero-argument factory: type 0 throws UnsupportedOperationException, and other types create a
 * Compose mutable state that holds an empty string and uses structural equality.
 */
package app.functions;

import androidx.compose.runtime.SnapshotStateKt;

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
        // return new PanelConfig();
        throw new UnsupportedOperationException("waits for PanelConfig: in no file of the build");
      default:
        // Structural equality means that setting an equal string again does not count as a change.
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
  }
}
