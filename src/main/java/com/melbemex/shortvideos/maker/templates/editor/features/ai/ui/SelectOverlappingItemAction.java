package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ai.models.AiPromptSlot;
import app.media.serial.FileSelectionModel;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Finds the item the dragged item is dropped on. It writes that item's key to targetIndex, or -1
 * when none qualifies.
 */
public final class SelectOverlappingItemAction implements Function0 {
    public final v0.u_2 boundsMap;
    public final MutableIntState selectedIndex;
    public final MutableState dragOffset;
    public final SnapshotStateList groupItems;
    public final MutableIntState targetIndex;

    public SelectOverlappingItemAction(v0.u_2 boundsMap, MutableIntState selectedIndex, MutableState mutableState, SnapshotStateList snapshotStateList, MutableIntState targetIndex) {
        this.boundsMap = boundsMap;
        this.selectedIndex = selectedIndex;
        this.dragOffset = mutableState;
        this.groupItems = snapshotStateList;
        this.targetIndex = targetIndex;
    }

    @Override
    public final Object invoke() {
        MutableIntState selectedIndex = this.selectedIndex;
        int selected = selectedIndex.getIntValue();
        int noTarget = -1;
        // Nothing happens while no item is selected (-1).
        if (selected != -1) {
            Integer selectedKey = selectedIndex.getIntValue();
            v0.u_2 boundsMap = this.boundsMap;
            C0.f_2 selectedBounds = (C0.f_2) boundsMap.get(selectedKey);
            State dragOffset = this.dragOffset;
            long center;
            // A drag offset equal to 0L, or no bounds for the selected key, gives a center of 0L.
            // In that case targetIndex keeps its previous value.
            if (!C0.d_2.c(((C0.d_2) dragOffset.getValue()).a, 0L) && selectedBounds != null) {
                long offset = ((C0.d_2) dragOffset.getValue()).a;
                float halfWidth = (selectedBounds.c - selectedBounds.a) / 2.0F;
                float halfHeight = (selectedBounds.d - selectedBounds.b) / 2.0F;
                // For example, bounds of 200 by 100 give halfWidth 100 and halfHeight 50. These
                // are added to the offset with x in the high 32 bits and y in the low 32 bits.
                long xBits = Float.floatToRawIntBits(halfWidth);
                // Drag offset shifted by half the item size, packed as (x, y)
                center = C0.d_2.i(offset, Float.floatToRawIntBits(halfHeight) & 0xffffffffL | xBits << 32);
            } else {
                center = 0L;
            }
            if (!C0.d_2.c(center, 0L)) {
                // Entries are checked in boundsMap iteration order, so when several items contain
                // the point, the first one in that order wins.
                Iterator iterator = boundsMap.c.iterator();
                Integer targetKey;
                Object match;
                // First other item under the point that already holds a file
                while (true) {
                    boolean hasNext = ((v0.D_2) iterator).hasNext();
                    targetKey = null;
                    if (!hasNext) {
                        match = null;
                        break;
                    }
                    match = ((v0.C_2) iterator).next();
                    Map.Entry entry = (Map.Entry) match;
                    int index = ((Number) entry.getKey()).intValue();
                    C0.f_2 bounds = (C0.f_2) entry.getValue();
                    if (index == selectedIndex.getIntValue() || !bounds.a(center)) {
                        continue;
                    }
                    // getOrNull skips keys beyond the end of groupItems. Slots with no file or an
                    // empty uriString are skipped too.
                    AiPromptSlot aiPromptSlot = (AiPromptSlot) CollectionsKt.getOrNull(this.groupItems, index);
                    if (aiPromptSlot == null) {
                        continue;
                    }
                    FileSelectionModel fileSelectionModel = aiPromptSlot.file;
                    if (fileSelectionModel == null) {
                        continue;
                    }
                    String str = fileSelectionModel.uriString;
                    if (str != null && str.length() > 0) {
                        break;
                    }
                }
                Map.Entry entry = (Map.Entry) match;
                if (entry != null) {
                    targetKey = (Integer) entry.getKey();
                }
                // When nothing matches, -1 is written, which clears any earlier target.
                int target = targetKey != null ? targetKey.intValue() : noTarget;
                this.targetIndex.a(target);
            }
        }
        return Unit.INSTANCE;
    }
}
