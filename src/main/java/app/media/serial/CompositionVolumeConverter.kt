package app.media.serial

/**
 * Type-converter holder that ProjectsDaoImpl keeps for the composition volume; those columns are written and read
 * through JsonHolder.json.
 */
class CompositionVolumeConverter
