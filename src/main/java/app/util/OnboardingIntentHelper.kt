/*
 * Maps an intent source to an onboarding stage. Sources outside onboardingElements give -1. The
 * rest give Remotes.selectedCount when it is 0 to 3, and 2 otherwise. isFromOnboarding is true
 * only for stage 0.
 */
package app.util

import app.remotes.Remotes

object OnboardingIntentHelper {
    val onboardingElements: Set<String> = setOf(
        "onboarding",
        "onboarding_short",
        "onboarding_indicator",
        "onboarding_new",
        "intro_onboarding",
        "splash_flow"
    )

    fun isFromOnboarding(intentFrom: String): Boolean =
        getOnboardingStage(intentFrom) == 0

    fun getOnboardingStage(intentFrom: String): Int {
        if (intentFrom !in onboardingElements) return -1

        val selectedCount = Remotes.selectedCount
        if (selectedCount !in listOf(0, 1, 2, 3)) {
            return 2
        }

        return selectedCount
    }

    fun getDelayMillis(mode: Int): Long {
        // Mode 1 has no delay; every other value, including -1, waits 3000 ms.
        return if (mode == 1) 0L else 3000L
    }

    fun getSideSuffix(mode: Int): String {
        // Only mode 3 gives "l"; every other mode gives "r".
        return if (mode == 3) "l" else "r"
    }
}
