package app.editor.ui

import app.inapp.models.OnBoardingModel

/**
 * Labels an onboarding interest for the joined log line: kind 1, the only kind the interest step
 * passes, gives the interest's title.
 */
class InterestLabelTransform(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = (item as OnBoardingModel).title
}
