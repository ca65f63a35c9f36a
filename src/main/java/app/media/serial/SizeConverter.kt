package app.media.serial

/**
 * Type-converter holder that ProjectsDaoImpl keeps for the frame and video sizes; those columns are written and read
 * through JsonHolder.json.
 */
class SizeConverter
