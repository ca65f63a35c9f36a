package app.media.serial

/**
 * Type-converter holder that ProjectsDaoImpl keeps for the project's general info; those columns are written and read
 * through JsonHolder.json.
 */
class InfoConverter
