package app.dispatch

import serialization.JsonSettings
import yads.ResultInput
import yads.ResultMapper
import yads.StringParser
import yads.ValueConverter

/**
 * Routes one argument by kind; every kind outside 0 to 3 falls into the JsonSettings branch.
 */
class SwitchedFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> ResultMapper.map(p1 as ResultInput)
            1 -> ValueConverter.convert(p1)
            2 -> StringParser.parse(p1 as String)
            // Returns the cause as is, which can be null.
            3 -> (p1 as Throwable).cause
            else -> {
                (p1 as JsonSettings).enabled = true
                Unit
            }
        }
}
