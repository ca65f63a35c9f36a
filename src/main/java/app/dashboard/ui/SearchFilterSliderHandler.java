/*
 * Turns slider positions into scroll work on the search filter grid. Each call launches one
 * coroutine that runs FilterViewScrollEffect with the captured SearchFilterViewModel, the
 * LazyGridState and the position. The returned Job is discarded, so earlier launches keep running
 * when a new position arrives.
 */
package app.dashboard.ui;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dashboard.ui.FilterViewScrollEffectKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives a slider position, which must be a non-null Float. Every value hands a new
 * FilterViewScrollEffect call to a coroutine launched in the captured $scope.
 */
public final class SearchFilterSliderHandler implements Function1 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final SearchFilterViewModel $searchFilterViewModel;
    public final androidx.compose.foundation.lazy.grid.LazyGridState $owner;

    public SearchFilterSliderHandler(kotlinx.coroutines.CoroutineScope coroutineScope, SearchFilterViewModel searchFilterViewModel, androidx.compose.foundation.lazy.grid.LazyGridState gridSlotProvider) {
        this.$scope = coroutineScope;
        this.$searchFilterViewModel = searchFilterViewModel;
        this.$owner = gridSlotProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Unboxed before launch, so each coroutine captures its own position and a later call
        // cannot alter an earlier one.
        float floatValue = (Float) value;
        SearchFilterViewModel searchFilterViewModel = this.$searchFilterViewModel;
        androidx.compose.foundation.lazy.grid.LazyGridState gridSlotProvider = this.$owner;
        // With EmptyCoroutineContext the coroutine takes everything from $scope, and
        // CoroutineStart.DEFAULT schedules it at once. If $scope is already cancelled, the effect
        // never runs.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FilterViewScrollEffectKt.FilterViewScrollEffect(searchFilterViewModel, gridSlotProvider, floatValue, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
