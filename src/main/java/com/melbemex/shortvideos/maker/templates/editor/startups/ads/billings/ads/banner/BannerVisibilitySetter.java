/*
 * Shows or hides whatever view it is applied to, as chosen once by the hidden flag given to the
 * constructor.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerVisibilitySetter implements Function1 {

    public final boolean hidden;

    public BannerVisibilitySetter(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * The argument must be a View, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        // 8 is View.GONE, 0 is View.VISIBLE
        ((View) obj).setVisibility(this.hidden ? 8 : 0);
        return Unit.INSTANCE;
    }
}
