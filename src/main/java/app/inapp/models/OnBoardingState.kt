/*
 * Singleton holding use-case and interest option lists, both starting out empty.
 */
package app.inapp.models

object OnBoardingState {
    var useCaseItems = listOf<OnBoardingModel>()
    var interestItems = listOf<OnBoardingModel>()
}
