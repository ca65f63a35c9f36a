/*
 * Lets a ComposableLambda be called as a Composer-and-Integer function. When the low two bits of
 * the incoming mask equal 2 and the composer reports skipping, nothing is composed.
 */
package app.permission.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class IntegerArgComposableAlt implements Function2 {
   public final ComposableLambda content;

   public IntegerArgComposableAlt(ComposableLambda content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      Composer composer = (Composer)firstArg;
      int changed = (Integer)secondArg;
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         // The incoming mask is replaced by the fixed value 6 before the content is called. For
         // example, a mask of 0 still passes 6.
         secondArg = 6;
         this.content.invoke(composer, (Integer)secondArg);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
