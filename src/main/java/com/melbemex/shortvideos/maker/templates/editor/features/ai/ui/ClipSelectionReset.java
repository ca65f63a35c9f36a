package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ai.models.AiPromptSlot;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Runs with an Offset when a drag starts on the slot at $index. It reads $items at call time, so
 * the count reflects the slots as they are at that moment.
 */
public final class ClipSelectionReset implements Function1 {
    public final SnapshotStateList $items;
    public final int $index;
    public final scroll.ScrollController $listState;
    public final snapshots.ConfigMap $layoutInfos;
    public final MutableIntState $selectedIndex;
    public final MutableState $dragOffset;
    public final MutableState $targetOffset;

    public ClipSelectionReset(SnapshotStateList items, int index, scroll.ScrollController listState, snapshots.ConfigMap layoutInfos, MutableIntState selectedIndex, MutableState dragOffset, MutableState targetOffset) {
        this.$items = items;
        this.$index = index;
        this.$listState = listState;
        this.$layoutInfos = layoutInfos;
        this.$selectedIndex = selectedIndex;
        this.$dragOffset = dragOffset;
        this.$targetOffset = targetOffset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        geometry.Offset offset = (geometry.Offset) obj;
        SnapshotStateList items = this.$items;
        int count;
        if (!items.isEmpty()) {
            ListIterator it = items.listIterator();
            count = 0;
            while (true) {
                snapshots.ListIteratorWrapper listIteratorWrapper = (snapshots.ListIteratorWrapper) it;
                if (!listIteratorWrapper.hasNext()) {
                    break;
                }
                Object element = listIteratorWrapper.next();
                AiPromptSlot slot = (AiPromptSlot) element;
                // A slot counts as filled when its file's uriString is non-empty. The overflow
                // check fires only if the count wraps past Integer.MAX_VALUE.
                if (slot.file.uriString.length() > 0 && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        } else {
            // An empty list gives a count of 0, so nothing below runs.
            count = 0;
        }

        // Dragging only starts when more than one slot already holds a file.
        if (count > 1) {
            this.$selectedIndex.a(this.$index);
            // Offset(0L) clears any drag offset left from an earlier drag before the list scrolls
            // back to the start.
            geometry.Offset resetOffset = new geometry.Offset(0L);
            $dragOffset.setValue(resetOffset);
            this.$listState.scrollTo(0);
            Integer boxedIndex = Integer.valueOf(this.$index);
            // Layout info is looked up by the boxed index. When the slot has no entry,
            // $targetOffset keeps its previous value.
            geometry.LayoutInfo info = (geometry.LayoutInfo) this.$layoutInfos.get(boxedIndex);
            if (info != null) {
                long position = info.offset();
                geometry.Offset targetOffset = new geometry.Offset(position);
                $targetOffset.setValue(targetOffset);
            }
        }
        return Unit.INSTANCE;
    }
}
