/*
 * Gives the banner ad unit id, or null when remote config disables banners or the user has premium
 * billing.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import ads2.AdIdHelper
import android.content.Context
import app.prefs.getBillingCapability
import app.remotes.Remotes

fun Context.getBannerId(): String? {
    return if (!Remotes.bannerAdsEnabled || getBillingCapability(this).isPremium()) {
        null
    } else {
        AdIdHelper.checkAdId(Remotes.interstitialAdUnitId, "banner_id_1")
    }
}
