/*
 * Function0 with no stored state. Kind 0 returns rd0.a(), kind 1 a list serializer for stickers,
 * kind 2 a Boolean from NativeOB3AdManager, and any other kind Unit.
 */
package app.dispatch;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y1_2;

import app.ads.nativead.NativeOB3AdManager;

import app.models.StickerCategory;

import kotlin.jvm.functions.Function0;

import serializers.ListSerializer;

import yads.rd0;

public final class DispatchSupplier22 implements Function0 {
    public final int kind;

    public DispatchSupplier22(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return rd0.a();
            case 1:
                return new ListSerializer<>(StickerCategory.Sticker.StickerSerializer.INSTANCE);
            case 2: {
                s0_2 adAllowedState = NativeOB3AdManager.adAllowed;
                // True only when the adAllowed state holds true and getNativeAd returns non-null.
                // The && short-circuits, so getNativeAd is not called while the state is false.
                return Boolean.valueOf(((Boolean) ((y1_2) NativeOB3AdManager.adAllowed).getValue()).booleanValue()) && NativeOB3AdManager.getNativeAd() != null;
            }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
