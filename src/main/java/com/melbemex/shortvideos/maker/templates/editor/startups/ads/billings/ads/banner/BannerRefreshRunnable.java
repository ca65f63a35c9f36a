/*
 * Logs a refresh event for the screen and then reruns the held banner load action.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner;

import analytics.events.EventLogger;

public final class BannerRefreshRunnable implements Runnable {

    public final String screenName;
    public final BannerLoadAction loadAction;

    public BannerRefreshRunnable(String str, BannerLoadAction bannerLoadAction) {
        this.screenName = str;
        this.loadAction = bannerLoadAction;
    }

    @Override
    public final void run() {
        // A screen name of home gives the event home_refreshing_banner_after_30s; a null name
        // throws here before any reload.
        EventLogger.logEvent(this.screenName.concat("_refreshing_banner_after_30s"));
        this.loadAction.invoke();
    }
}
