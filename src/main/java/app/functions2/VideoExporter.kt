package app.functions2

import android.content.Context

/** Writes the background remover's processed frames out as a video file in the app's storage. */
class VideoExporter(val context: Context)
