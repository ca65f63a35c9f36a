/*
 * Holds every argument of a BannerAd call so the call can be replayed: invoke receives a Composer
 * and an Integer, runs BannerAd again with the stored modifier, size, ad unit id, placement,
 * activity and both callbacks, and returns Unit. The stored changed value has its lowest bit set
 * before it goes through updateChangedFlags, while changed1 is passed on as is.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class BannerAdRecomposeUpdater implements Function2 {
    public BannerAdRecomposeUpdater(
        Modifier modifier,
        int adWidth,
        int adHeight,
        String adUnitId,
        String placement,
        Activity activity,
        Function0 onLoaded,
        Function0 onFailure,
        int changed,
        int changed1
    ) {
        this.modifier = modifier;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.onFailure = onFailure;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument only has to be an Integer; a null or any other type throws on the
        // next line before BannerAd runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed in before the conversion, so a stored changed of 6 goes in as 7, and 7
        // stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BannerAdComposableKt.BannerAd(modifier, this.adWidth, this.adHeight, this.adUnitId, this.placement, this.activity, this.onLoaded, this.onFailure, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final int adWidth;
    public final int adHeight;
    public final String adUnitId;
    public final String placement;
    public final Activity activity;
    public final Function0 onLoaded;
    public final Function0 onFailure;
    public final int changed;
    public final int changed1;
}
