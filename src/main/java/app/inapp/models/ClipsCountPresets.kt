/*
 * Defines a fixed, ordered list of thirteen clip-count ranges, each with a display label and the
 * explicit comma-separated counts it covers, all starting unchecked.
 */
package app.inapp.models

object ClipsCountPresets {
    /**
     * The ranges are contiguous and non-overlapping from 1 to 81, and each value lists every
     * integer within the bounds in its name; for example, "11-13 Clips" holds "11,12,13". Labels
     * and values are separate strings and must be edited together. The same instances are shared
     * by every reader, and isChecked is a var, so checking a preset changes it everywhere.
     */
    val presets = listOf(
        ClipsCount(
            name = "1-5 Clips",
            value = "1,2,3,4,5",
            isChecked = false
        ),
        ClipsCount(
            name = "6-10 Clips",
            value = "6,7,8,9,10",
            isChecked = false
        ),
        ClipsCount(
            name = "11-13 Clips",
            value = "11,12,13",
            isChecked = false
        ),
        ClipsCount(
            name = "14-17 Clips",
            value = "14,15,16,17",
            isChecked = false
        ),
        ClipsCount(
            name = "18-23 Clips",
            value = "18,19,20,21,22,23",
            isChecked = false
        ),
        ClipsCount(
            name = "24-32 Clips",
            value = "24,25,26,27,28,29,30,31,32",
            isChecked = false
        ),
        ClipsCount(
            name = "33-37 Clips",
            value = "33,34,35,36,37",
            isChecked = false
        ),
        ClipsCount(
            name = "38-43 Clips",
            value = "38,39,40,41,42,43",
            isChecked = false
        ),
        ClipsCount(
            name = "44-51 Clips",
            value = "44,45,46,47,48,49,50,51",
            isChecked = false
        ),
        ClipsCount(
            name = "52-60 Clips",
            value = "52,53,54,55,56,57,58,59,60",
            isChecked = false
        ),
        ClipsCount(
            name = "61-67 Clips",
            value = "61,62,63,64,65,66,67",
            isChecked = false
        ),
        ClipsCount(
            name = "68-73 Clips",
            value = "68,69,70,71,72,73",
            isChecked = false
        ),
        ClipsCount(
            name = "74-81 Clips",
            value = "74,75,76,77,78,79,80,81",
            isChecked = false
        )
    )
}
