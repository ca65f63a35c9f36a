/*
 * Adapts a stored value into a composable body that is invoked with a Composer and an Integer
 * changed mask. Kind 0 treats the value as a ComposableLambda and calls it with the fixed mask 6.
 * Any other kind treats it as the editing activity and decides whether to show a message text from
 * its UI-state view model. Both paths skip all work when the mask's low two bits equal 2 and the
 * composer reports it can skip.
 */
package app.permission.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.compose.lambdas.GifComposablesKt;
import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Lazy;

public final class ComposableContentWrapper implements Function2 {
   public final int kind;
   public final Object value;

   public ComposableContentWrapper(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      Unit result;
      switch(this.kind) {
      case 0:
         ComposableLambda content = (ComposableLambda)this.value;
         Composer contentComposer = (Composer)firstArg;
         int contentChanged = (Integer)secondArg;
         // Example: a mask of 2 with a skipping composer jumps to the group end, while a mask of 3
         // or 0 always runs the body.
         if ((contentChanged & 3) != 2 || !contentComposer.getSkipping()) {
            content.invoke(contentComposer, 6);
         } else {
            contentComposer.skipToGroupEnd();
         }

         result = Unit.INSTANCE;
         break;
      default:
         VideoEditingActivity activity = (VideoEditingActivity)this.value;
         Composer composer = (Composer)firstArg;
         int changed = (Integer)secondArg;
         CutoutBitmapCache cache = VideoEditingActivity.cutoutCache;
         if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The message is shown only while the purchase dialog is hidden
            if (!(Boolean)((MutableState)((OthersUIStateControlsViewModel)((Lazy)activity.getOthersUiStateViewModel()).getValue()).isPurchaseDialogVisible).getValue()) {
               // Each branch opens a replace group with its own key, so the shown and hidden
               // message states stay distinct in the composition. The single endReplaceGroup below
               // closes whichever group was opened.
               composer.startReplaceGroup(2070079582);
               GifComposablesKt.showMessageText(composer, 0);
            } else {
               composer.startReplaceGroup(2053642669);
            }

            composer.endReplaceGroup();
         } else {
            composer.skipToGroupEnd();
         }

         result = Unit.INSTANCE;
         break;
      }

      return result;
   }
}
