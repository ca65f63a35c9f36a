/*
 * Composes the search results body. It builds a scroll handler and an item-content callback,
 * caches each in the composer's remembered slots, and passes both to h_2.a together with the
 * captured list state. The handler wraps scope, view model and list state in a
 * SliderChangeHandler. The item content wraps view model, focus state, context, query state and
 * modifier in a BorderProperties. The two rememberedValue reads happen in a fixed order on every
 * composed pass, which the composer needs in order to match each read with its stored slot.
 */
package app.clips.category;

import G.O_2;
import G.u0_2;

import M.b_2;
import M.c0_2;
import M.h_2;

import Re.I_2;

import android.content.Context;

import androidx.compose.foundation.layout.G_2;
import androidx.compose.foundation.layout.c1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.q0_2;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchScreenContent implements Function2 {

    public final /* synthetic */ I_2 scope;
    public final /* synthetic */ SearchViewModel viewModel;
    public final /* synthetic */ c0_2 listState;
    public final /* synthetic */ Context context;
    public final /* synthetic */ androidx.compose.ui.Modifier sheetState;
    public final /* synthetic */ q0_2 focusState;
    public final /* synthetic */ MutableState queryState;
    public final /* synthetic */ MutableState visibleState;

    public SearchScreenContent(I_2 coroutineScope, SearchViewModel searchViewModel, c0_2 gridState, Context context, androidx.compose.ui.Modifier modifier, q0_2 intState, MutableState mutableState, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.viewModel = searchViewModel;
        this.listState = gridState;
        this.context = context;
        this.sheetState = modifier;
        this.focusState = intState;
        this.queryState = mutableState;
        this.visibleState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        // Skip test: when the low two bits equal 2 and the composer is skipping, the inputs are
        // unchanged and the pass is skipped. For example, 6 & 3 = 2 may skip, while 1 always
        // composes.
        int intValue = ((Integer) obj2).intValue();
        // Composes only when the group can't be skipped
        if (((intValue & 3) != 2 || !composable.getSkipping())) {
            b_2.a_2 columns = new b_2.a_2(2);
            G_2 fillMaxSize = c1_2.c;
            u0_2 orientation = u0_2.Vertical;
            I_2 coroutineScope = this.scope;
            SearchViewModel searchViewModel = this.viewModel;
            // The scroll handler is rebuilt only when scope, view model or list state has changed,
            // or when the slot read equals Composer.Companion.getEmpty(). Otherwise the stored instance is
            // reused across recompositions.
            boolean scopeChanged = composable.changedInstance(coroutineScope) | composable.changedInstance(searchViewModel);
            c0_2 slotProvider = this.listState;
            // The non-short-circuit | makes every changed check run on each pass. Each check reads
            // and stores a value in the composer's slots, so dropping one would shift the later
            // slot reads.
            boolean slotProvider2 = scopeChanged | composable.changed(slotProvider);
            Object onScroll = composable.rememberedValue();
            Object composerEmptySlot = Composer.Companion.getEmpty();
            // A new handler is stored only here. Otherwise onScroll is the instance kept from an
            // earlier pass.
            if (slotProvider2 || onScroll == composerEmptySlot) {
                onScroll = new SliderChangeHandler(coroutineScope, searchViewModel, slotProvider);
                composable.updateRememberedValue(onScroll);
            }
            // The remembered handler goes through O_2.b and then into O_2.a, together with the
            // Vertical orientation and the mask 252.
            androidx.compose.ui.Modifier modifier2 = O_2.a(fillMaxSize, O_2.b((Function1) onScroll, composable, 0), orientation, false, null, false, null, false, 252);
            boolean contentKeysChanged = composable.changedInstance(searchViewModel) | composable.changedInstance(this.context);
            androidx.compose.ui.Modifier sheetState = this.sheetState;
            boolean contentChanged = contentKeysChanged | composable.changed(sheetState);
            Object itemContent = composable.rememberedValue();
            // Uses the same caching rule as the handler, keyed on view model, context and
            // modifier. focusState and queryState are not compared, so new ones alone leave the
            // old BorderProperties in use.
            if (contentChanged || itemContent == composerEmptySlot) {
                itemContent = new BorderProperties(searchViewModel, this.focusState, this.context, this.queryState, sheetState);
                composable.updateRememberedValue(itemContent);
            }
            // slotProvider is the same list state the scroll handler captured, so both act on one
            // object.
            h_2.a(columns, modifier2, slotProvider, null, null, null, null, false, null, (Function1) itemContent, composable, 0, 1016);
            this.visibleState.setValue(Boolean.FALSE);
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
