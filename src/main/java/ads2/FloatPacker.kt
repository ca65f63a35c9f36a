package ads2

object FloatPacker {

    var firstFlag = false
    var secondFlag = false
    var storedValue = 0L
    var thirdFlag = false
    var fourthFlag = false
    var fifthFlag = false

    // The files read and write these flags under other names; each name below is the same field.
    // A: a rewarded ad is on screen. B: a rewarded ad is loaded. C: the time the last
    // interstitial was shown. D: an interstitial is on screen. E: an app-open ad is on screen.
    var flagA by ::firstFlag
    var isShowingAd by ::firstFlag
    var isAdShowing by ::firstFlag
    var isResumeBlocked by ::firstFlag
    var flagB by ::secondFlag
    var isAdLoaded by ::secondFlag
    var packedBits by ::storedValue
    var lastShownTime by ::storedValue
    var flagD by ::thirdFlag
    var isLoading by ::thirdFlag
    var isPlaybackHeld by ::thirdFlag
    var flagE by ::fourthFlag
    var flagF by ::fifthFlag
    var isAdRequested = false
    var isRewardFlowActive = false

    fun packFloats(high: Float, low: Float): Long {
        // The mask keeps a negative low from overwriting high's 32 bits.
        return (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
