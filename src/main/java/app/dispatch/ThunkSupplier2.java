/*
 * Returns zl2.h of its target for selector 0. For any other selector, it returns the sticker data
 * of a StickerDataEntry target, fetched anew on each call.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import app.ui.lazy.StickerDataEntry;

import yads.zl2;

public final class ThunkSupplier2 implements Function0 {
    public final int selector;
    public final Object target;

    public ThunkSupplier2(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return zl2.h((zl2) target);
            default:
                return ((StickerDataEntry) target).getStickerData();
        }
    }
}
