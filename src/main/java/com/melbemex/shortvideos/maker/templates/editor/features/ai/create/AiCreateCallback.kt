package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import ads.interstitial.InterstitialAdManager

/**
 * Maps an ad error to doAfterOneAdClosed and a closed ad to onDismissOneAd; as a rewarded ad's
 * result, a granted reward to onDismissOneAd and none to doAfterOneAdClosed.
 */
class AiCreateCallback(
    private val onDismissOneAd: () -> Unit,
    private val doAfterOneAdClosed: () -> Unit
) : InterstitialAdManager.InterstitialListener, (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) = if (rewarded) onDismissOneAd() else doAfterOneAdClosed()

    override fun onError(reason: String) {

        doAfterOneAdClosed()
    }


    override fun onDismissed() {
        onDismissOneAd()
    }
}
