package onboarding

import app.inapp.models.ScreenContent
import com.melbemex.shortvideos.maker.templates.editor.R

/** The intro pages that IntroScreen pages through: title, description and picture of each. */
val onboardingScreens: List<ScreenContent.Content2> = listOf(
    ScreenContent.Content2(R.string.onboarding_title_1, R.string.onboarding_desc_1, R.drawable.onboarding_page_1),
    ScreenContent.Content2(R.string.onboarding_title_2, R.string.onboarding_desc_2, R.drawable.onboarding_page_2),
    ScreenContent.Content2(R.string.onboarding_title_3, R.string.onboarding_desc_3, R.drawable.onboarding_page_3),
)
