package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import app.remote.templates.MiniTemplate
import kotlin.jvm.functions.Function2
import kotlin.math.min
import kotlin.math.pow

class TitleOrBackoffFunction private constructor(
  private val kind: Int,
) : Function2<Any?, Any?, Any?> {

  constructor() : this(0)

  // constructor(settings: RetrySettings) : this(1)

  override fun invoke(first: Any?, second: Any?): Any? =
      when (kind) {
        // A null templateId falls back to the title as text.
        0 -> (second as MiniTemplate).let { it.templateId ?: "${it.title}" }
        // else -> (first as NewProjectTileAction).let {
        //   // Attempt 1 gives 1000 ms, attempt 4 gives 8000 ms, attempt 7 would be 64000 ms and is
        //   // capped to 60000.
        //   val attempt = second as Int
        //   // Doubles with each attempt, capped at 60 seconds
        //   val backoffMs =
        //       min((2.0.pow((attempt - 1).toDouble()) * 1000L).toLong(), 60_000L)
        //   RandomSource.defaultSource.nextLong() + backoffMs
        // }
        else -> throw UnsupportedOperationException("waits for app.disposable.NewProjectTileAction: in no file of the build")
      }
}
