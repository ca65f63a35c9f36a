package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import ads.interstitial.InterstitialAdManager

/**
 * Maps an ad error to doAfterOneAdClosed and a closed ad to onDismissOneAd.
 */
class AiCreateCallback(
    private val onDismissOneAd: () -> Unit,
    private val doAfterOneAdClosed: () -> Unit
) : InterstitialAdManager.InterstitialListener {
    override fun onError(reason: String) {

        doAfterOneAdClosed()
    }


    override fun onDismissed() {
        onDismissOneAd()
    }
}
