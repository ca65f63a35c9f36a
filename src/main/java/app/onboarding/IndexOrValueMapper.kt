/*
 * Maps its argument according to the kind fixed at construction: kind 0 casts the argument to
 * OnBoardingModel and returns its title.
 */
package app.onboarding

import app.inapp.models.OnBoardingModel

class IndexOrValueMapper(
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(
        p0: Any?
    ) : Any? {
        return when (this.kind) {
            0 -> {
                // This cast throws if the argument is null or not an OnBoardingModel.
                val item = p0 as OnBoardingModel
                item.title
            }
            // else -> {
            //     val index = p0 as Int
            //     q1.d_2(index)
            // }
            else -> throw UnsupportedOperationException("waits for q1.d_2: in no file of the build")
        }
    }
}
