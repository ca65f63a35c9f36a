/*
 * Function object that forwards each call to its OnBoardingNode's onNext.
 */
package app.onboarding

class ReceiverCallL(
    private val receiver: OnBoardingNode
) : () -> Unit {

    override fun invoke() {
        return this.receiver.onNext()
    }
}
