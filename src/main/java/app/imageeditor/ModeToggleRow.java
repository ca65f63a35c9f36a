package app.imageeditor;

import android.content.Context;

import androidx.compose.runtime.s0_2;

import app.dispatch.ContactLauncher;
import app.material.TabItem;
import app.measurement.Color2;
import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Row of three tabs; the tab at index 0, 1 or 2 is drawn selected when selectedTab in the shared
 * state equals that index.
 */
public final class ModeToggleRow implements Function2 {
    public final ImageEditorViewModel viewModel;
    public final s0_2 state;
    public final Context context;

    public ModeToggleRow(Context context, s0_2 mutableState, ImageEditorViewModel imageEditorViewModel) {
        this.viewModel = imageEditorViewModel;
        this.state = mutableState;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p1;
        int changed = (Integer) p2;
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            s0_2 mutableState = this.state;
            // selectedTab is read again before each tab, so every tab compares against the current
            // state value.
            boolean firstSelected = ((ImageEditorState) mutableState.getValue()).selectedTab == 0;
            ImageEditorViewModel imageEditorViewModel = this.viewModel;
            // The first tab's action depends only on the view model, so only a different view
            // model or the m_2.a_2.a marker makes it rebuild.
            boolean viewModelChanged = composer.I(imageEditorViewModel);
            Object firstAction = composer.G();
            if (viewModelChanged || firstAction == androidx.compose.runtime.m_2.a_2.a) {
                firstAction = new ContactLauncher(imageEditorViewModel, 1);
                composer.B(firstAction);
            }
            Function0 firstClick = (Function0) firstAction;
            long selectedColor = AppTheme.getThemeStyle().accentColor;
            // Unselected tabs use the text color at alpha factor 0.6; selected tabs use the accent
            // color.
            long unselectedColor = Color2.withAlpha(0.6f, AppTheme.getThemeStyle().textColor);
            TabItem.tab(firstSelected, firstClick, null, false, ComposableSingletons.stickerTabContent, selectedColor, unselectedColor, composer, 24576);
            boolean secondSelected = ((ImageEditorState) mutableState.getValue()).selectedTab == 1;
            boolean stateChanged = composer.o(mutableState);
            Context context = this.context;
            // Uses | instead of ||, so all three checks run on every pass even when an earlier one
            // already reports a change.
            boolean secondInputsChanged = composer.I(context) | stateChanged | composer.I(imageEditorViewModel);
            Object secondAction = composer.G();
            if (secondInputsChanged || secondAction == androidx.compose.runtime.m_2.a_2.a) {
                // Tabs 1 and 2 also capture context and state, because their actions may show a
                // toast instead of switching.
                secondAction = new SelectModeAction(context, mutableState, imageEditorViewModel);
                composer.B(secondAction);
            }
            TabItem.tab(secondSelected, (Function0) secondAction, null, false, ComposableSingletons.filterTabContent, AppTheme.getThemeStyle().accentColor, Color2.withAlpha(0.6f, AppTheme.getThemeStyle().textColor), composer, 24576);
            boolean thirdSelected = ((ImageEditorState) mutableState.getValue()).selectedTab == 2;
            // Same inputs as tab 1, checked in a different order; every check still runs because |
            // does not short-circuit.
            boolean thirdInputsChanged = composer.o(mutableState) | composer.I(context) | composer.I(imageEditorViewModel);
            Object thirdAction = composer.G();
            if (thirdInputsChanged || thirdAction == androidx.compose.runtime.m_2.a_2.a) {
                thirdAction = new SelectOtherModeAction(context, mutableState, imageEditorViewModel);
                composer.B(thirdAction);
            }
            TabItem.tab(thirdSelected, (Function0) thirdAction, null, false, ComposableSingletons.effectsTabContent, AppTheme.getThemeStyle().accentColor, Color2.withAlpha(0.6f, AppTheme.getThemeStyle().textColor), composer, 24576);
        } else {
            composer.k();
        }
        return Unit.a;
    }
}
