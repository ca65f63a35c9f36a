package state

/** In-memory app state: whether onboarding was finished in this process (set by SwitchAction). */
object AppState {
    @JvmField
    var onBoardingDone: Boolean = false
}
