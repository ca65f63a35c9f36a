/*
 * Sets a text node's substitution text in the default case. On first use it creates the
 * substitution with its own ParagraphCache; later it reconfigures that cache only when the text
 * changes. Either way it then invalidates the node's semantics, measurement and draw and returns
 * true.
 */
package app.dispatch

import nodes.DrawInvalidation
import nodes.NodeOwners
import richtext.StyledText
import text.ParagraphCache
import text.TextNode
import yads.g62
import yads.jl2

class TextUpdater(val target: Any?, val caseId: Int) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    return when (caseId) {
      0 -> jl2.a(target as jl2, arg as g62)
      else -> {
        val node = target as TextNode
        val substitutionText = (arg as StyledText).text
        val substitution = node.substitution
        if (substitution != null) {
          // When the text is unchanged, the cache is left as is, though the invalidation below
          // still runs.
          if (substitutionText != substitution.substitution) {
            substitution.substitution = substitutionText
            val cache = substitution.layoutCache
            if (cache != null) {
              // Reconfigure the existing layout cache for the substituted text.
              cache.text = substitutionText
              cache.style = node.style
              cache.fontResolver = node.fontResolver
              cache.overflow = node.overflow
              cache.softWrap = node.softWrap
              cache.maxLines = node.maxLines
              cache.minLines = node.minLines
              // Shifts the old bits left by two and sets bit 1, so 0b01 becomes 0b110.
              cache.stateBits = (cache.stateBits shl 2) or 2L
              cache.markDirty()
            }
          }
        } else {
          val newSubstitution = TextNode.Substitution(node.text, substitutionText)
          val cache = ParagraphCache(
            substitutionText,
            node.style,
            node.fontResolver,
            node.overflow,
            node.softWrap,
            node.maxLines,
            node.minLines
          )
          // The new cache takes the density of the node's main layout cache so both lay out at the
          // same scale.
          cache.updateDensity(node.layoutCache().density)
          newSubstitution.layoutCache = cache
          node.substitution = newSubstitution
        }
        NodeOwners.requireLayoutNode(node).invalidateSemantics()
        NodeOwners.requireLayoutNode(node).invalidateMeasurements()
        DrawInvalidation.invalidateDraw(node)
        true
      }
    }
  }
}
