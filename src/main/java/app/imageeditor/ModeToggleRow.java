/*
 * Draws a row of three tabs for the image editor, each marked selected when the shared state's
 * selected tab index is 0, 1 or 2, using the sticker, filter and effects content from
 * ComposableSingletons. Each tab's click action is kept in the composer's remembered slots and
 * rebuilt only when its inputs change. The second and third actions check the state before asking
 * the view model to switch. A selected tab uses the theme accent; an unselected one uses the theme
 * text colour passed through ComposeFromJava.copy with 0.6f.
 */
package app.imageeditor;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.dispatch.ContactLauncher;
import app.compose.ComposeFromJava;
import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeToggleRow implements Function2 {
    public final ImageEditorViewModel viewModel;
    public final MutableState state;
    public final Context context;

    public ModeToggleRow(Context context, MutableState mutableState, ImageEditorViewModel imageEditorViewModel) {
        this.viewModel = imageEditorViewModel;
        this.state = mutableState;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            MutableState mutableState = this.state;
            // The state is read while composing, so a change to the selected tab recomposes the
            // row and moves the highlight.
            boolean firstSelected = ((ImageEditorState) mutableState.getValue()).getSelectedTab() == 0;
            ImageEditorViewModel imageEditorViewModel = this.viewModel;
            // The first tab's action depends only on the view model, so only a different view
            // model or the Composer.Empty marker makes it rebuild.
            boolean viewModelChanged = composer.changedInstance(imageEditorViewModel);
            Object firstAction = composer.rememberedValue();
            if (viewModelChanged || firstAction == Composer.Companion.getEmpty()) {
                firstAction = new ContactLauncher(imageEditorViewModel, 1);
                composer.updateRememberedValue(firstAction);
            }
            Function0 firstClick = (Function0) firstAction;
            long selectedColor = AppTheme.getThemeStyle().getAccent();
            long unselectedColor = ComposeFromJava.copy(0.6f, AppTheme.getThemeStyle().getTextColor());
            ComposeFromJava.tab(firstSelected, firstClick, null, false, ComposableSingletons.INSTANCE.getStickerTabContent(), selectedColor, unselectedColor, composer, 24576);
            boolean secondSelected = ((ImageEditorState) mutableState.getValue()).getSelectedTab() == 1;
            // The second and third actions read the state when clicked, so the state object is a
            // key alongside the context and the view model.
            boolean stateChanged = composer.changed(mutableState);
            Context context = this.context;
            // These are joined with | rather than || so every changed check runs on each pass.
            // Each check reads and records its own slot, and skipping one would misalign the slots
            // read after it.
            boolean secondInputsChanged = composer.changedInstance(context) | stateChanged | composer.changedInstance(imageEditorViewModel);
            Object secondAction = composer.rememberedValue();
            if (secondInputsChanged || secondAction == Composer.Companion.getEmpty()) {
                secondAction = new SelectModeAction(context, mutableState, imageEditorViewModel);
                composer.updateRememberedValue(secondAction);
            }
            ComposeFromJava.tab(secondSelected, (Function0) secondAction, null, false, ComposableSingletons.INSTANCE.getFilterTabContent(), AppTheme.getThemeStyle().getAccent(), ComposeFromJava.copy(0.6f, AppTheme.getThemeStyle().getTextColor()), composer, 24576);
            boolean thirdSelected = ((ImageEditorState) mutableState.getValue()).getSelectedTab() == 2;
            // These are the second tab's keys in a different order; what matters is that all three
            // checks run every time.
            boolean thirdInputsChanged = composer.changed(mutableState) | composer.changedInstance(context) | composer.changedInstance(imageEditorViewModel);
            Object thirdAction = composer.rememberedValue();
            if (thirdInputsChanged || thirdAction == Composer.Companion.getEmpty()) {
                thirdAction = new SelectOtherModeAction(context, mutableState, imageEditorViewModel);
                composer.updateRememberedValue(thirdAction);
            }
            ComposeFromJava.tab(thirdSelected, (Function0) thirdAction, null, false, ComposableSingletons.INSTANCE.getEffectsTabContent(), AppTheme.getThemeStyle().getAccent(), ComposeFromJava.copy(0.6f, AppTheme.getThemeStyle().getTextColor()), composer, 24576);
        } else {
            // No input changed and skipping is allowed, so the three tabs keep their last output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
