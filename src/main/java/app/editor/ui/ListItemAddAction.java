/*
 * Registers a child animation with its owner when invoked and returns an AnimationDisposer for the
 * same pair; the scope argument is ignored.
 */
package app.editor.ui;

import kotlin.jvm.functions.Function1;

public final class ListItemAddAction implements Function1 {
   public final AnimationOwner owner;
   public final AnimationOwner.ChildAnimation item;

   public ListItemAddAction(AnimationOwner owner, AnimationOwner.ChildAnimation item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final Object invoke(Object scope) {
      AnimationOwner owner = this.owner;
      // The item is added before the disposer is built, so the handle pairs with an entry already
      // in the list.
      owner.animations.add(this.item);
      return new AnimationDisposer(owner, this.item);
   }
}
