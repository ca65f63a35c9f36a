/*
 * Holds a target and an extra argument, and the selector picks how they are combined. Selector 0
 * passes both to xr5.a. Selector 1 calls a two-argument callback with the offer's id and true. Any
 * other selector passes a UnityAdsModule and a ServicesRegistry to ServiceProvider.M and returns
 * its result.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import offers.OfferItem;

import yads.pq5;
import yads.xr5;

public final class ServiceInitializer implements Function0 {
    public final int selector;
    public final Object target;
    public final Object extra;

    public ServiceInitializer(int selector, Object target, Object extra) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return xr5.a((xr5) target, (pq5) extra);
            // The callback's own return value is discarded, and Unit is returned instead.
            case 1: {
                ((Function2) target).invoke(((OfferItem) extra).id, true);
                return Unit.INSTANCE;
            }
            default:
                return ServiceProvider.M((UnityAdsModule) target, (ServicesRegistry) extra);
        }
    }
}
