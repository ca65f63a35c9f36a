/*
 * Supplier chosen by kind: kinds 0 and 1 throw UnsupportedOperationException, kinds 2 and 4 or
 * higher return Unit, and kind 3 builds a lookup map from the text animation presets.
 */
package app.dispatch;

// import com.inmobi.media.yk; (SDK internal, not in the build)

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.animation.AnimationNamesKt;
import app.animation.TextAnimationModel;
import app.animation.TextAnimationsKt;

// import yads.oe0; (SDK internal, not in the build)

public final class MapFactory implements Function0 {
    public final int kind;

    public MapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2 -> Unit.INSTANCE;
            case 3 -> MapFactory.presetsByKey();
            default -> Unit.INSTANCE;
        };
    }

    // Maps each preset by its normalized name.
    private static Map presetsByKey() {
        Iterable<TextAnimationModel> presets = (Iterable) TextAnimationsKt.getPresets();
        // Sizes the map from the preset count, or from 10 when the presets are not a Collection,
        // so it need not grow while it fills.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(presets, 10));
        // Never starts below 16; e.g. 12 presets give a capacity of 17, while 3 presets give 5 and
        // are raised to 16.
        Map destination = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
        for (Object element : presets) {
            Object key = AnimationNamesKt.normalizeKey(((TextAnimationModel) element).getName());
            // Presets whose names normalize to the same key overwrite earlier ones, so the last
            // one wins while the key keeps its first insertion position.
            destination.put(key, element);
        }
        return destination;
    }
}
