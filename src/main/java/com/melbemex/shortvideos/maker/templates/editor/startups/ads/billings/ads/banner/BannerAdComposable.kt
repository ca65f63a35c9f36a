/*
 * Embeds a banner ad in Compose. One BannerAdController is remembered for the composable's
 * lifetime. A DisposableEffect keyed on the lifecycle owner attaches a lifecycle observer through
 * BannerDisposableEffect and releases the ad on disposal. Inside key(sourceKey), AndroidView
 * builds the layout through BannerViewFactory, which creates the AdView and sets up the load.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun BannerAd(
    modifier: Modifier,
    sourceKey: Int,
    layoutRes: Int,
    adCalledFrom: String,
    bannerId: String,
    activity: Activity,
    onClick: (() -> Unit)? = null,
    onFailure: () -> Unit
) {
    val controller = remember { BannerAdController(activity) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // shouldPause is false here, so the effect clears a set paused flag rather than setting one.
    val disposableEffect = remember(controller, lifecycleOwner) { BannerDisposableEffect(false, controller, lifecycleOwner) }
    DisposableEffect(lifecycleOwner, false) { disposableEffect.invoke(this) }
    // A new sourceKey discards this subtree, so AndroidView runs the factory again and a fresh
    // AdView replaces the old one.
    key(sourceKey) {
        val factory = remember(layoutRes, controller, adCalledFrom, bannerId, onFailure, onClick) {
            BannerViewFactory(layoutRes, controller, adCalledFrom, bannerId, onFailure, onClick)
        }
        // No-op update: recomposition never touches the built view or reloads the ad.
        val update: (View) -> Unit = remember { {} }
        AndroidView(factory = factory, modifier = modifier, update = update)
    }
}
