/*
 * Receives a Float, wraps it in a new ViewState with the captured view model and list state, and
 * hands that to h_2.c on the captured scope on each call.
 */
package app.clips.category;

import M.c0_2;

import Re.I_2;
import Re.h_2;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderChangeHandler implements Function1 {

    public final /* synthetic */ I_2 scope;
    public final /* synthetic */ SearchViewModel viewModel;
    public final /* synthetic */ c0_2 listState;

    public SliderChangeHandler(I_2 coroutineScope, SearchViewModel searchViewModel, c0_2 gridState) {
        this.scope = coroutineScope;
        this.viewModel = searchViewModel;
        this.listState = gridState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Float argument throws ClassCastException before h_2.c is called. The two nulls and
        // the 3 are passed through unchanged.
        h_2.c(this.scope, null, null, new ViewState(this.viewModel, this.listState, ((Float) obj).floatValue(), null), 3);
        return Unit.INSTANCE;
    }
}
