package app.permission.ui;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.y1_2;

import app.compose.lambdas.GifComposablesKt;
import app.media.effects.CutoutBitmapCache;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.v_2;

import we.j_2;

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
      // kind 0 forwards to the stored content with a fixed 6, whatever changed value comes in.
      case 0:
         v_2 content = (v_2)this.value;
         m_2 contentComposer = (m_2)firstArg;
         int contentChanged = (Integer)secondArg;
         // Example: changed 2 makes (changed & 3) != 2 false and changed & 1 equal to 0.
         if (contentComposer.A(contentChanged & 1, (contentChanged & 3) != 2)) {
            content.invoke(contentComposer, 6);
         } else {
            contentComposer.k();
         }

         result = Unit.a;
         break;
      default:
         VideoEditingActivity activity = (VideoEditingActivity)this.value;
         m_2 composer = (m_2)firstArg;
         int changed = (Integer)secondArg;
         CutoutBitmapCache cache = VideoEditingActivity.cutoutCache;
         // Every path inside this branch makes exactly one p call, with a different key on each
         // path, before the shared m call.
         if (composer.A(changed & 1, (changed & 3) != 2)) {
            // The message is shown only while the purchase dialog is hidden
            if (!(Boolean)((y1_2)((OthersUIStateControlsViewModel)((j_2)activity.viewModelLazy).getValue()).isPurchaseDialogVisible).getValue()) {
               composer.p(2070079582);
               GifComposablesKt.showMessageText(composer, 0);
            } else {
               composer.p(2053642669);
            }

            composer.m();
         } else {
            composer.k();
         }

         result = Unit.a;
         break;
      }

      return result;
   }
}
