package app.compress

/** Output resolutions by their short side; [all] runs from the largest down. */
enum class Resolution(val shortSide: Int, val label: String) {
    P1080(1080, "1080p"),
    P720(720, "720p"),
    P480(480, "480p"),
    P360(360, "360p");

    companion object {
        val all: List<Resolution> = entries
    }
}
