package audio.items.foryou;

import Re.I_2;

import android.content.Context;

import androidx.compose.runtime.s0_2;

import app.models.AudioItem;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that marks loading and then launches a LoadFolderTask. Each invocation builds and
 * launches a new task; nothing here checks loadingState before starting another.
 */
public final class LaunchFolderLoadAction implements Function0 {
    public final I_2 scope;
    public final s0_2 loadingState;
    public final AudioItem callbacks;
    public final PelroLioSelectionViewModel filesViewModel;
    public final Context context;
    public final UIStateControlsViewModel controlsViewModel;
    public final String folderPath;
    public final Function0 onDone;
    public final s0_2 doneFlag;

    public LaunchFolderLoadAction(I_2 coroutineScope, s0_2 mutableState, AudioItem audioItem, PelroLioSelectionViewModel pelroLioSelectionViewModel, Context context, UIStateControlsViewModel uIStateControlsViewModel, String folderPath, Function0 onDone, s0_2 doneFlag) {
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
        s0_2 mutableState = this.loadingState;
        // loadingState is set true before the task is built and launched, so it already reads true
        // when the task starts. The same state object is passed into the task as well.
        mutableState.setValue(Boolean.TRUE);
        LoadFolderTask task = new LoadFolderTask(this.callbacks, this.filesViewModel, this.context, this.controlsViewModel, this.folderPath, this.onDone, this.doneFlag, mutableState, null);
        // Starts the folder loading coroutine in the given scope.
        Re.h_2.c(this.scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
