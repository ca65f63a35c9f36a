/*
 * Holds optional date and time parts, each null until a caller sets it.
 */
package app.date

import io.ktor.util.date.Month

internal class GmtDateBuilder(
    var seconds: Int? = null,
    var minutes: Int? = null,
    var hours: Int? = null,
    var dayOfMonth: Int? = null,
    var month: Month? = null,
    var year: Int? = null,
)
