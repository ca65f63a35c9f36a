/*
 * Computes on each call whether a sticker layer should be shown at the current playback time. The
 * select-all flag is read from the UI view model and the time from a Compose State on every
 * invocation; neither is cached.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;

import kotlin.jvm.functions.Function0;

import editor.models.StickerLayer;

public final class StickerVisibilityCheck implements Function0 {
    public final StickerLayer sticker;
    public final UIStateControlsViewModel uiState;
    public final State timeMillis;
    public final long durationMillis;

    public StickerVisibilityCheck(UIStateControlsViewModel uiState, State timeMillis,
                                  StickerLayer sticker, long durationMillis) {
        this.uiState = uiState;
        this.timeMillis = timeMillis;
        this.sticker = sticker;
        this.durationMillis = durationMillis;
    }

    // Visible when the time check is bypassed, the current time lies in the sticker's range, or it is selected.
    @Override
    public final Object invoke() {
        boolean visible;
        if (((Boolean) ((MutableState) this.uiState.isAllLayersSetSelected()).getValue()).booleanValue()) {
            visible = true;
        } else {
            long longValue = ((Number) this.timeMillis.getValue()).longValue();
            StickerLayer s = this.sticker;
            Float start = s.getStartTime();
            // Start and end are treated as seconds and scaled to milliseconds with truncation
            // toward zero; a null start means 0 ms, and a start of 1.25 gives 1250 ms.
            long startMs = start != null ? (long) (start.floatValue() * 1000) : 0L;
            Float end = s.getEndTime();
            // A null end falls back to durationMillis, so an open-ended sticker stays visible to
            // the end; start 2.0 with no end and duration 10000 shows it from 2000 through 10000
            // ms.
            long endMs = end != null ? (long) (end.floatValue() * 1000) : this.durationMillis;
            // Both bounds are inclusive, so a time exactly equal to startMs or endMs counts as
            // inside the range.
            if (startMs <= longValue && longValue <= endMs || s.isSelected()) {
                visible = true;
            } else {
                visible = false;
            }
        }
        return Boolean.valueOf(visible);
    }
}
