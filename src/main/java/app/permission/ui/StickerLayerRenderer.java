/*
 * Composable adapter with two modes, picked by which constructor ran. The DialogParams constructor
 * sets kind 0, whose invoke calls showPermissionDialog with the params, the action and a second
 * callback. The view-model constructor sets kind 1, whose invoke calls StickerMenu with the view
 * model, a state and the action. Both modes take the Composer from the first argument and return
 * Unit.
 */
package app.permission.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerPanelKt;
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StickerLayerRenderer implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   /**
    * Shared by both modes: in kind 0 it is passed before onSecond, and in kind 1 after the state.
    */
   public final Function0 action;

   public StickerLayerRenderer(StickerViewModel viewModel, MutableState state, Function0 action, int flags) {
      this.kind = 1;
      this.first = viewModel;
      this.second = state;
      this.action = action;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      switch(this.kind) {
      case 0:
         DialogParams params = (DialogParams)this.first;
         Function0 onSecond = (Function0)this.second;
         Composer dialogComposer = (Composer)firstArg;
         ((Number)secondArg).intValue();
         // Kind 0 passes updateChangedFlags(1), while kind 1 below passes 49, which is 48 plus the
         // same lowest bit 1.
         int dialogChanged = RecomposeScopeImplKt.updateChangedFlags(1);
         PermissionRequestKt.showPermissionDialog(params, this.action, onSecond, dialogComposer, dialogChanged);
         break;
      default:
         StickerViewModel viewModel = (StickerViewModel)this.first;
         MutableState state = (MutableState)this.second;
         Composer menuComposer = (Composer)firstArg;
         ((Number)secondArg).intValue();
         int menuChanged = RecomposeScopeImplKt.updateChangedFlags(49);
         StickerPanelKt.StickerMenu(viewModel, state, this.action, menuComposer, menuChanged);
      }

      return Unit.INSTANCE;
   }

   public StickerLayerRenderer(DialogParams params, Function0 action, Function0 onSecond, int flags) {
      this.kind = 0;
      this.first = params;
      this.action = action;
      this.second = onSecond;
   }
}
