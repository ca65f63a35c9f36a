package app.talnedor.ui2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s0_2;

import app.talnedor.VideoEditorUiState;
import app.dispatch.VideoEditorRunner;
import app.ui.theme.AppTheme;

import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel;

import app.material.M4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Three mode tabs. A tab is selected when state's selectedTab equals its index, 0 to 2.
 */
public final class ModeSelectorContent implements Function2 {
    public final VideoEditorViewModel viewModel;
    public final boolean enabled;
    public final Context context;
    public final s0_2 state;

    public ModeSelectorContent(final Context context, s0_2 state, final VideoEditorViewModel viewModel, final boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            boolean z = ((VideoEditorUiState) state.getValue()).selectedTab == 0;
            VideoEditorViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            // rememberedValue slots are matched by call order, so the three remember blocks must
            // keep this order and must not be made conditional.
            Object firstClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The first tab's handler depends only on viewModel, so only a change of viewModel
            // instance rebuilds it.
            if (viewModelChanged || firstClick == empty) {
                firstClick = new VideoEditorRunner(viewModel, 2);
                composer.updateRememberedValue(firstClick);
            }
            Function0 onFirstClick = (Function0) firstClick;
            long accent = AppTheme.getThemeStyle().accentColor;
            long dimmed = D0.A_2.c(0.6f, AppTheme.getThemeStyle().contentColor);
            // Each tab gets accentColor and a color derived from contentColor with 0.6f. Only the
            // selected flag, click handler and content differ between tabs.
            M4_2.b(z, onFirstClick, null, false, PreviewContents.thirdContent, accent, dimmed, composer, 24576);
            boolean z2 = ((VideoEditorUiState) state.getValue()).selectedTab == 1;
            boolean editable = enabled;
            boolean changed3 = composer.changed(editable);
            Context context = this.context;
            // The second handler captures enabled and context as well. Keying on all three stops a
            // stale enabled value from surviving recomposition.
            boolean changed2 = changed3 | composer.changedInstance(context) | composer.changedInstance(viewModel);
            Object secondClick = composer.rememberedValue();
            if (changed2 || secondClick == empty) {
                // Tab 1 sets quality 1 when enabled and otherwise only shows a toast.
                secondClick = new ModeOneClick(editable, context, viewModel);
                composer.updateRememberedValue(secondClick);
            }
            Function0 onSecondClick = (Function0) secondClick;
            long accent2 = AppTheme.getThemeStyle().accentColor;
            long dimmed2 = D0.A_2.c(0.6f, AppTheme.getThemeStyle().contentColor);
            M4_2.b(z2, onSecondClick, null, false, PreviewContents.fourthContent, accent2, dimmed2, composer, 24576);
            boolean z3 = ((VideoEditorUiState) state.getValue()).selectedTab == 2;
            // Same keys as the second tab, for the same reason.
            boolean changed5 = composer.changed(editable) | composer.changedInstance(context) | composer.changedInstance(viewModel);
            Object thirdClick = composer.rememberedValue();
            if (changed5 || thirdClick == empty) {
                // Tab 2 sets quality 2 when enabled and otherwise only shows a toast.
                thirdClick = new ModeTwoClick(editable, context, viewModel);
                composer.updateRememberedValue(thirdClick);
            }
            Function0 onThirdClick = (Function0) thirdClick;
            long accent3 = AppTheme.getThemeStyle().accentColor;
            long dimmed3 = D0.A_2.c(0.6f, AppTheme.getThemeStyle().contentColor);
            M4_2.b(z3, onThirdClick, null, false, PreviewContents.fifthContent, accent3, dimmed3, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
