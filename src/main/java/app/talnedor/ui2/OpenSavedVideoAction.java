/*
 * Opens the preview screen for the exported video if the state holds one, then runs onDone in
 * every case. The exported URI is read from the state when invoked, not when the action is built.
 */
package app.talnedor.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.State;

import app.talnedor.VideoEditorUiState;

import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSavedVideoAction implements Function0 {
    public final Function0 onDone;
    public final State state;
    public final Context context;

    public OpenSavedVideoAction(Context context, State state, Function0 onDone) {
        this.onDone = onDone;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Uri exportedUri = ((VideoEditorUiState) state.getValue()).getExportedUri();
        // With no exported URI no activity starts, but onDone below still runs.
        if (exportedUri != null) {
            Context context = this.context;
            // The URI travels as a string extra under savedFileUri, alongside projectType set to
            // Saved.
            context.startActivity(new Intent(context, PreviewSavedVideoActivity.class).putExtra("savedFileUri", exportedUri.toString()).putExtra("projectType", "Saved"));
        }
        // onDone runs after startActivity returns, in both branches.
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
