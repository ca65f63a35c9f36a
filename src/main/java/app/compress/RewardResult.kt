package app.compress

/**
 * How the rewarded ad that unlocks a compressed result ended. RewardResultHandler branches on the
 * ordinal: the reward was earned, the ad was shown without the reward, or the ad never appeared.
 */
enum class RewardResult { GRANTED, NOT_GRANTED, NOT_SHOWN }
