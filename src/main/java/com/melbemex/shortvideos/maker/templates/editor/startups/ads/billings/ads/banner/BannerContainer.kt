/*
 * Carries the optional call-to-action view and failure callback to the banner listener.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import androidx.constraintlayout.widget.ConstraintLayout

class BannerContainer(
    val ctaContainer: ConstraintLayout?,
    val onFailure: (() -> Unit)?
) {
}
