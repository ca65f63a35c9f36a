/*
 * Function object that returns the title of an OnBoardingModel.
 */
package app.onboarding

import app.inapp.models.OnBoardingModel

class ItemValueSelector : (OnBoardingModel) -> String {

    override fun invoke(
        p0: OnBoardingModel
    ) : String {
        return p0.title
    }
}
