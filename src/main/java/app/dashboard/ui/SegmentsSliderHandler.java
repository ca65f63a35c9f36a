/*
 * Turns slider positions into scroll work on the segments grid. Each call launches a coroutine
 * that runs SegmentScrollEffect with the captured SegmentsSearchViewModel, the LazyGridState and
 * the position. Nothing here debounces or cancels, so several effects can be running at once
 * within $scope.
 */
package app.dashboard.ui;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dashboard.ui.SegmentScrollEffectKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives a slider position, which must be a non-null Float or unboxing throws. Every value hands
 * a new SegmentScrollEffect call to a coroutine launched in the captured $scope.
 */
public final class SegmentsSliderHandler implements Function1 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final SegmentsSearchViewModel $searchViewModel;
    public final androidx.compose.foundation.lazy.grid.LazyGridState $owner;

    public SegmentsSliderHandler(kotlinx.coroutines.CoroutineScope coroutineScope, SegmentsSearchViewModel segmentsSearchViewModel, androidx.compose.foundation.lazy.grid.LazyGridState gridSlotProvider) {
        this.$scope = coroutineScope;
        this.$searchViewModel = segmentsSearchViewModel;
        this.$owner = gridSlotProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Reading the position outside the lambda fixes it per call; for example, a drag through
        // 0.2 and 0.5 launches two coroutines, one with each value.
        float floatValue = (Float) value;
        SegmentsSearchViewModel segmentsSearchViewModel = this.$searchViewModel;
        androidx.compose.foundation.lazy.grid.LazyGridState gridSlotProvider = this.$owner;
        // launch returns immediately, so invoke returns Unit before SegmentScrollEffect has done
        // any work, and its Job is not kept.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SegmentScrollEffectKt.SegmentScrollEffect(segmentsSearchViewModel, gridSlotProvider, floatValue, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
