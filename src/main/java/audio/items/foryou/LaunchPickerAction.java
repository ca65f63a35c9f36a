/*
 * Click action that opens file selection through Animation.launchFileSelection. Each invoke builds
 * a new SwitchStateSetter of kind 0 over loadingState and passes it along with the captured
 * selection model, context, coroutine scope and both view models. Whatever Boolean that call
 * reports back is written straight into loadingState.
 */
package audio.items.foryou;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.media.serial.FileSelectionModel;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchPickerAction implements Function0 {
    public final FileSelectionModel scope;
    public final Context context;
    /**
     * Holds the constructor's CoroutineScope, forwarded as launchFileSelection's third argument.
     */
    public final CoroutineScope navigator;
    public final PelroLioSelectionViewModel filesViewModel;
    public final UIStateControlsViewModel controlsViewModel;
    public final MutableState loadingState;

    public LaunchPickerAction(FileSelectionModel fileSelectionModel, Context context, CoroutineScope coroutineScope, PelroLioSelectionViewModel pelroLioSelectionViewModel, UIStateControlsViewModel uIStateControlsViewModel, MutableState mutableState) {
        this.scope = fileSelectionModel;
        this.context = context;
        this.navigator = coroutineScope;
        this.filesViewModel = pelroLioSelectionViewModel;
        this.controlsViewModel = uIStateControlsViewModel;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 is required: any other kind would cast loadingState to Placeable and fail when
        // the callback runs.
        SwitchStateSetter setter = new SwitchStateSetter(this.loadingState, 0);
        Animation.launchFileSelection(this.scope, this.context, this.navigator, this.filesViewModel, this.controlsViewModel, setter);
        return Unit.INSTANCE;
    }
}
