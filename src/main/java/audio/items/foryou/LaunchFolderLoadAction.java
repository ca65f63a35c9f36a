/*
 * Click action that starts loading a folder's audio. invoke first sets loadingState to true on the
 * calling thread, then launches a coroutine in the captured scope with an empty extra context and
 * default start. The coroutine body is saveAudioCoroutine, given the captured item, both view
 * models, context, folder path, onDone, doneFlag and the same loadingState instance. The Job that
 * launch returns is discarded, so the work can only be cancelled through the scope.
 */
package audio.items.foryou;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.models.AudioItem;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Click action that marks loading and then launches saveAudioCoroutine. Each invocation builds and
 * launches a new task; nothing here checks loadingState before starting another.
 */
public final class LaunchFolderLoadAction implements Function0 {
    /**
     * Owner of the launched coroutine; cancelling this scope cancels the load.
     */
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final AudioItem callbacks;
    public final PelroLioSelectionViewModel filesViewModel;
    public final Context context;
    public final UIStateControlsViewModel controlsViewModel;
    public final String folderPath;
    public final Function0 onDone;
    /**
     * Not touched here; only forwarded to saveAudioCoroutine.
     */
    public final MutableState doneFlag;

    public LaunchFolderLoadAction(CoroutineScope coroutineScope, MutableState mutableState, AudioItem audioItem, PelroLioSelectionViewModel pelroLioSelectionViewModel, Context context, UIStateControlsViewModel uIStateControlsViewModel, String folderPath, Function0 onDone, MutableState doneFlag) {
        this.scope = coroutineScope;
        this.loadingState = mutableState;
        this.callbacks = audioItem;
        this.filesViewModel = pelroLioSelectionViewModel;
        this.context = context;
        this.controlsViewModel = uIStateControlsViewModel;
        this.folderPath = folderPath;
        this.onDone = onDone;
        this.doneFlag = doneFlag;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.loadingState;
        // Set before launch, so the state is already true when launch returns, even if the
        // coroutine has not started yet.
        mutableState.setValue(Boolean.TRUE);
        // Starts the folder loading coroutine (saveAudioCoroutine) in the given scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveAudioCoroutineKt.saveAudioCoroutine(this.callbacks, this.filesViewModel, this.context, this.controlsViewModel, this.folderPath, this.onDone, this.doneFlag, mutableState, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
