package app.media.effects

/**
 * The music equalizer's presets. The loudness panel's chips store one's name in the project's
 * music; the export hands it to [AudioEqualizerProcessor]. NORMAL leaves the music as it is.
 */
enum class EqualizerMode { NORMAL, LOW, BASS_BOOST, TREBLE_BOOST, BEAT, POP, ROCK, SMOOTH, HIGH }
