package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import annotated.ConverterRegistry
import annotated.AnnotatedText
import editor.models.DashboardCategory
import kotlin.jvm.functions.Function2
import render.RenderContext

/**
 * Kind 0 turns a DashboardCategory into a string key; any other kind turns an AnnotatedText into a
 * key and converted-text list.
 */
class CategoryLabelFunction(private val kind: Int) : Function2<Any?, Any?, Any?> {

  override fun invoke(first: Any?, second: Any?): Any? =
      when (kind) {
        // A null categoryId falls back to the name as text.
        0 -> (second as DashboardCategory).let { it.categoryId ?: "${it.categoryName}" }
        else -> (second as AnnotatedText).let {
          arrayListOf(
              it.key,
              ConverterRegistry.convert(it.text, ConverterRegistry.defaultConverter, first as RenderContext))
        }
      }
}
