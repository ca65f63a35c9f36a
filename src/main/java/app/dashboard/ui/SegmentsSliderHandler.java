package app.dashboard.ui;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dashboard.ui.SegmentScrollEffect;

/**
 * Receives a slider position, which must be a non-null Float or unboxing throws. Every value hands
 * a new SegmentScrollEffect to Re.h_2.c with the captured $scope.
 */
public final class SegmentsSliderHandler implements Function1 {
    public final Re.I_2 $scope;
    public final SegmentsSearchViewModel $searchViewModel;
    public final M.c0_2 $owner;

    public SegmentsSliderHandler(Re.I_2 coroutineScope, SegmentsSearchViewModel segmentsSearchViewModel, M.c0_2 gridSlotProvider) {
        this.$scope = coroutineScope;
        this.$searchViewModel = segmentsSearchViewModel;
        this.$owner = gridSlotProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        float floatValue = (Float) value;
        SegmentsSearchViewModel segmentsSearchViewModel = this.$searchViewModel;
        M.c0_2 gridSlotProvider = this.$owner;
        Re.h_2.c(this.$scope, null, null, new SegmentScrollEffect(segmentsSearchViewModel, gridSlotProvider, floatValue, null), 3);
        return Unit.INSTANCE;
    }
}
