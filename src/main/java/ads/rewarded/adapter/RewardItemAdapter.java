/*
 * Presents a Yandex `Reward` as a Google Mobile Ads `RewardItem`. Amount and type are read from
 * the wrapped reward on every call, not stored here.
 */
package ads.rewarded.adapter;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.yandex.mobile.ads.rewarded.Reward;

public final class RewardItemAdapter implements RewardItem {

    public final Reward reward;

    public RewardItemAdapter(Reward reward) {
        this.reward = reward;
    }

    @Override
    public final int getAmount() {
        return reward.getAmount();
    }

    @Override
    public final String getType() {
        return reward.getType();
    }
}
