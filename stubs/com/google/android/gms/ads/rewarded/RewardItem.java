// Stand-in for the Google Mobile Ads SDK (see ../Placeholders.kt): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
