/*
 * Composable lambda that installs a back handler and shows the export progress dialog for a URI,
 * reading progress from the shared editor state. The back callback is cached in the composer's
 * remembered slot and rebuilt only when the action changes.
 */
package app.talnedor.ui2;

import app.talnedor.VideoEditorUiState;
import app.dispatch.ActionInvoker;
import app.editor.panel.ExportDialogsKt;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.activity.compose.BackHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoPreviewContent implements Function2 {
    public final ApplyClickAction action;
    public final Uri uri;
    public final MutableState state;

    public VideoPreviewContent(ApplyClickAction action, Uri uri, MutableState state) {
        this.action = action;
        this.uri = uri;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // changed(action) compares against and stores into the slot table, so it has to run
            // before rememberedValue to keep slot order the same across recompositions.
            boolean actionChanged = composer.changed(action);
            Object onBack = composer.rememberedValue();
            // Empty marks the first composition; a new ActionInvoker with kind 4 is made then or
            // when action differs, otherwise the earlier instance is reused.
            if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                onBack = new ActionInvoker(action, 4);
                composer.updateRememberedValue(onBack);
            }
            BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
            // Export progress is read from the state's current value during composition, so each
            // progress update recomposes the dialog.
            ExportDialogsKt.TalneDorExportProgressDialog(uri, ((VideoEditorUiState) state.getValue()).getExportProgress(), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
