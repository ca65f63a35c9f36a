package app.inapp.models

import app.inapp.R

/**
 * Contains lists of image resources used throughout the onboarding process.
 * Each list contains images specific to different onboarding screens.
 */
object OnboardingImageLists {

    /**
     * Images for the interest selection screens
     */
    val interestImages = listOf(
        NewBoardingModel(R.string.interest_1, "/new_onboarding/obn_interest_1.webp"),
        NewBoardingModel(R.string.interest_2, "new_onboarding/obn_interest_2.webp"),
        NewBoardingModel(R.string.interest_3, "new_onboarding/obn_interest_3.webp"),
        NewBoardingModel(R.string.interest_4, "new_onboarding/obn_interest_4.webp"),
        NewBoardingModel(R.string.interest_5, "new_onboarding/obn_interest_5.webp")
    )

    /**
     * Images for the goal selection screens
     */
    val goalImages = listOf(
        NewBoardingModel(R.string.goal_1, "new_onboarding/obn_goal_1.webp"),
        NewBoardingModel(R.string.goal_2, "new_onboarding/obn_goal_2.webp"),
        NewBoardingModel(R.string.goal_3, "new_onboarding/obn_goal_3.webp"),
        NewBoardingModel(R.string.goal_4, "new_onboarding/obn_goal_4.webp"),
        NewBoardingModel(R.string.goal_5, "new_onboarding/obn_goal_5.webp")
    )

    /**
     * Images for the AB content screen
     */
    val abContentImages = listOf(
        NewBoardingModel(R.string.ab_content_1, "new_onboarding/obn_ab_content_1.webp"),
        NewBoardingModel(R.string.ab_content_2, "new_onboarding/obn_ab_content_2.webp"),
        NewBoardingModel(R.string.ab_content_3, "new_onboarding/obn_ab_content_3.webp"),
        NewBoardingModel(R.string.ab_content_4, "new_onboarding/obn_ab_content_4.webp"),
        NewBoardingModel(R.string.ab_content_5, "new_onboarding/obn_ab_content_5.webp"),
        NewBoardingModel(R.string.ab_content_6, "new_onboarding/obn_ab_content_6.webp"),
        NewBoardingModel(R.string.ab_content_7, "new_onboarding/obn_ab_content_7.webp"),
        NewBoardingModel(R.string.ab_content_8, "new_onboarding/obn_ab_content_8.webp"),
        NewBoardingModel(R.string.ab_content_9, "new_onboarding/obn_ab_content_9.webp"),
        NewBoardingModel(R.string.ab_content_10, "new_onboarding/obn_ab_content_10.webp"),
        NewBoardingModel(R.string.ab_content_11, "new_onboarding/obn_ab_content_11.webp"),
        NewBoardingModel(R.string.ab_content_12, "new_onboarding/obn_ab_content_12.webp"),
        NewBoardingModel(R.string.ab_content_13, "new_onboarding/obn_ab_content_13.webp")
    )

    /**
     * Images for the CR content screen
     */
    val crContentImages = listOf(
        NewBoardingModel(R.string.cr_content_1, "new_onboarding/obn_cr_content_1.webp"),
        NewBoardingModel(R.string.cr_content_2, "new_onboarding/obn_cr_content_2.webp"),
        NewBoardingModel(R.string.cr_content_3, "new_onboarding/obn_cr_content_3.webp"),
        NewBoardingModel(R.string.cr_content_4, "new_onboarding/obn_cr_content_4.webp"),
        NewBoardingModel(R.string.cr_content_5, "new_onboarding/obn_cr_content_5.webp"),
        NewBoardingModel(R.string.cr_content_6, "new_onboarding/obn_cr_content_6.webp")
    )

    /**
     * Images for the Struggle content screen
     */
    val struggleImages = listOf(
        NewBoardingModel(R.string.struggle_1, "new_onboarding/obn_struggle_1.webp"),
        NewBoardingModel(R.string.struggle_2, "new_onboarding/obn_struggle_2.webp"),
        NewBoardingModel(R.string.struggle_3, "new_onboarding/obn_struggle_3.webp"),
        NewBoardingModel(R.string.struggle_4, "new_onboarding/obn_struggle_4.webp")
    )

    /**
     * Images for the Vibe screen
     */
    val vibeImages = listOf(
        NewBoardingModel(R.string.vibe_1, "new_onboarding/obn_vibe_4.webp"),
        NewBoardingModel(R.string.vibe_2, "new_onboarding/obn_vibe_3.webp"),
        NewBoardingModel(R.string.vibe_3, "new_onboarding/obn_vibe_2.webp"),
        NewBoardingModel(R.string.vibe_4, "new_onboarding/obn_vibe_1.webp")
    )

}
