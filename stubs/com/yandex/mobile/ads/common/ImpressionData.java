// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: the data of an ad
// impression, which app/ads/mediation/AdEventForwarder receives and does not read.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
