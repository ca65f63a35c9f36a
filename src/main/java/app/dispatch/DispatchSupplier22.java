package app.dispatch;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import app.ads.nativead.NativeOB3AdManager;

import app.models.StickerCategory;

import kotlin.jvm.functions.Function0;

import serializers.ListSerializer;

// import yads.rd0; (SDK internal, not in the build)

public final class DispatchSupplier22 implements Function0 {
    public final int kind;

    public DispatchSupplier22(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return rd0.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                return new ListSerializer<>(StickerCategory.Sticker.StickerSerializer.INSTANCE);
            case 2: {
                // The result is true only when the allowed flag is true and getNativeAd returns
                // non-null.
                MutableState adAllowedState = NativeOB3AdManager.adAllowed;
                // The flag is checked first, so getNativeAd is not called when ads are not
                // allowed. A null flag throws on unboxing.
                return Boolean.valueOf(((Boolean) ((MutableState) NativeOB3AdManager.adAllowed).getValue()).booleanValue()) && NativeOB3AdManager.getNativeAd() != null;
            }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
