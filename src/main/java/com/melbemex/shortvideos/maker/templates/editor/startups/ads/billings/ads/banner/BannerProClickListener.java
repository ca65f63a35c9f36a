/*
 * Opens the paywall when the banner's pro control is clicked.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner;

import android.content.Context;
import android.view.View;

import app.paywall2.HelpersKt;
import app.remotes.Remotes;

public final class BannerProClickListener implements View.OnClickListener {

    public final Context context;

    public BannerProClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The placement is read from Remotes on each click, so a change there applies to the next
        // click without a new listener.
        String placement = Remotes.bannerPaywallPlacement;
        HelpersKt.launchPaywall(this.context, "bottom_banner_pro_paywall", placement, null);
    }
}
