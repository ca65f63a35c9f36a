package app.compress

/** Where the rewarded ad that unlocks a compressed result stands. */
enum class AdGate { NONE, LOADING, UNAVAILABLE }
