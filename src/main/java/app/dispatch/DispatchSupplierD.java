/*
 * Zero-argument callback that uses its selector to choose among five results for its stored
 * target. Selectors 0 and 1 return static helper results, 2 runs a wrapped callback, 3 returns a
 * sticker data object's sticker list, and any other value returns a header-bidding-token helper's
 * result. A target of the wrong type for the selector fails at the cast.
 */
package app.dispatch;

import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.lazy.StickerData;

import yads.al4;
import yads.im2;
import yads.po0;

public final class DispatchSupplierD implements Function0 {
    public final int selector;
    public final Object target;

    public DispatchSupplierD(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return al4.a((im2) target);
            case 1:
                return po0.a0((po0) target);
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 3:
                return ((StickerData) target).getStickers();
            default:
                return CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) target);
        }
    }
}
