/*
 * Turns a dashboard category into a label through a two-argument function whose behaviour depends
 * on kind, and only kind 0 returns a value.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import editor.models.DashboardCategory
import kotlin.jvm.functions.Function2

class CategoryLabelFunction(private val kind: Int) : Function2<Any?, Any?, Any?> {

  override fun invoke(first: Any?, second: Any?): Any? =
      when (kind) {
        // The first argument is ignored, and a null categoryId falls back to the name as a string,
        // so a null name gives "null".
        0 -> (second as DashboardCategory).let { it.categoryId ?: "${it.categoryName}" }
        // else -> (second as AnnotatedText).let {
        //   arrayListOf(
        //       it.key,
        //       ConverterRegistry.convert(it.text, ConverterRegistry.defaultConverter, first as RenderContext))
        // }
        else -> throw UnsupportedOperationException("waits for annotated.AnnotatedText and render.RenderContext: in no file of the build")
      }
}
