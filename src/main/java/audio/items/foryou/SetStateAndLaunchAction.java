/*
 * Click action that starts file selection through Animation.launchFileSelection. invoke wraps
 * stateHolder in a new StateValueSetter and passes it with the captured selection model, context,
 * coroutine scope and both view models, so every Boolean that call passes back is written into
 * stateHolder.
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

public final class SetStateAndLaunchAction implements Function0 {
    public final FileSelectionModel scope;
    public final Context context;
    /**
     * Holds the constructor's CoroutineScope, forwarded unchanged.
     */
    public final CoroutineScope navigator;
    public final PelroLioSelectionViewModel filesViewModel;
    public final UIStateControlsViewModel controlsViewModel;
    public final MutableState stateHolder;

    public SetStateAndLaunchAction(FileSelectionModel fileSelectionModel, Context context, CoroutineScope coroutineScope, PelroLioSelectionViewModel pelroLioSelectionViewModel, UIStateControlsViewModel uIStateControlsViewModel, MutableState mutableState) {
        this.scope = fileSelectionModel;
        this.context = context;
        this.navigator = coroutineScope;
        this.filesViewModel = pelroLioSelectionViewModel;
        this.controlsViewModel = uIStateControlsViewModel;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        // A new setter is built per click, but each wraps the same stateHolder, so results from
        // overlapping launches all land in one state.
        StateValueSetter stateSetter = new StateValueSetter(this.stateHolder);
        Animation.launchFileSelection(this.scope, this.context, this.navigator, this.filesViewModel, this.controlsViewModel, stateSetter);
        return Unit.INSTANCE;
    }
}
