package app.dispatch

import kotlinx.serialization.json.JsonBuilder
// import yads.ResultInput (SDK internal, not in the build)
// import yads.ResultMapper (SDK internal, not in the build)
// import yads.StringParser (SDK internal, not in the build)
// import yads.ValueConverter (SDK internal, not in the build)

/**
 * Routes one argument by kind; every kind outside 0 to 3 falls into the Json builder branch.
 */
class SwitchedFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // 0 -> ResultMapper.map(p1 as ResultInput)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // 1 -> ValueConverter.convert(p1)
            1 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // 2 -> StringParser.parse(p1 as String)
            2 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // Returns the cause as is, which can be null.
            3 -> (p1 as Throwable).cause
            else -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
        }
}
