/*
 * Zero-argument action that passes the value captured at construction to its ValueSink each time
 * it runs, then returns Unit.
 */
package app.editor.ui;

import app.callbacks.ValueSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisposableRunner implements Function0 {
   public final ValueSink owner;
   public final Object value;

   public DisposableRunner(ValueSink owner, Object value) {
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // The same value is delivered on every call; repeated calls repeat the delivery.
      this.owner.accept(this.value);
      return Unit.INSTANCE;
   }
}
