/*
 * Callback with two behaviours chosen by kind. Kind 0 adds a child animation owner to its parent's
 * children and returns a ChildDisposer for the pair. Any other kind treats first as a Context and
 * second as the controls view model, and reacts to a Boolean result.
 */
package app.editor.ui;

import android.content.Context;

import ads2.FloatPacker;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets.AutoCutsExportKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControlsStateCallback implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   public ControlsStateCallback(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            AnimationOwner owner = (AnimationOwner)this.first;
            AnimationOwner child = (AnimationOwner)this.second;
            // The child is added before the disposer is created, so the returned handle refers to
            // a child already in the list.
            owner.children.add(child);
            return new ChildDisposer(owner, child);
         default:
            Context context = (Context)this.first;
            UIStateControlsViewModel viewModel = (UIStateControlsViewModel)this.second;
            // arg must be a non-null Boolean. True clears FloatPacker.flagB and sets the view
            // model's accepted state to TRUE; false passes the context and view model to
            // showInterstitialFallback instead.
            if ((Boolean)arg) {
               FloatPacker.flagB = false;
               ((androidx.compose.runtime.y1_2)viewModel.acceptedState).setValue(Boolean.TRUE);
            } else {
               AutoCutsExportKt.showInterstitialFallback(context, viewModel);
            }

            return Unit.INSTANCE;
      }
   }
}
