/*
 * Wraps one banner load request as a no-argument function. The constructor captures the size,
 * completion callback, host views, controller, container, ad unit id and screen name. Each invoke
 * hands all of them, in the same order, to BannerAdController.loadBanner and returns Unit. Nothing
 * is cleared after a call, so the same object can be invoked again to reload, as
 * BannerRefreshRunnable does.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.MultiCallFunction0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerLoadAction implements Function0 {

    public final ConstraintLayout constraintLayout;
    public final int adWidth;
    public final int adHeight;
    public final MultiCallFunction0 callback;
    public final FrameLayout frame;
    public final BannerAdController controller;
    public final BannerContainer container;
    public final String adUnitId;
    public final String screenName;

    public BannerLoadAction(
        int adWidth,
        int adHeight,
        MultiCallFunction0 callback,
        FrameLayout frame,
        ConstraintLayout constraintLayout,
        BannerAdController controller,
        BannerContainer container,
        String adUnitId,
        String screenName
    ) {
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.controller = controller;
        this.adUnitId = adUnitId;
        this.container = container;
        this.constraintLayout = constraintLayout;
        this.screenName = screenName;
        this.frame = frame;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        FrameLayout frame = this.frame;
        // The arguments keep the constructor's order; swapping adWidth and adHeight here would
        // still compile, because both are int.
        BannerAdController.loadBanner(adWidth, adHeight, callback, frame, constraintLayout, controller, container, adUnitId, screenName);
        return Unit.INSTANCE;
    }
}
