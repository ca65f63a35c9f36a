/*
 * Adds an entry to an AnimationFactory, sets the factory's hasEntries state to TRUE, and returns a
 * ToolbarComposable tied to that factory and entry.
 */
package app.editor.ui;

import kotlin.jvm.functions.Function1;

public final class SelectionStateAction implements Function1 {
   public final AnimationFactory factory;
   public final AnimationFactory.Entry item;

   public SelectionStateAction(AnimationFactory factory, AnimationFactory.Entry item) {
      this.factory = factory;
      this.item = item;
   }

   @Override
   public final Object invoke(Object scope) {
      AnimationFactory factory = this.factory;
      factory.entries.add(this.item);
      ((androidx.compose.runtime.y1_2)factory.hasEntries).setValue(Boolean.TRUE);
      return new ToolbarComposable(factory, this.item);
   }
}
