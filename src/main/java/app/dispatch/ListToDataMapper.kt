/*
 * Rebuilds a paragraph style from a nine-slot saved list for kind 1 and above. Each slot is turned
 * back into its value through a registered converter, and the results go to the style constructor
 * in slot order. The align, direction, line height, line break and hyphens slots are required: a
 * null there fails with a null-pointer error, and so does false for line break. The indent,
 * platform style, line height style and motion slots yield null when saved as null or false.
 */
package app.dispatch

import text.Hyphens
import text.LineBreak
import text.LineHeightStyle
import text.TextAlign
import text.TextDirection
import text.TextIndent
import text.TextMotion
import textsavers.ConverterRegistry
import textsavers.ParagraphStyle
import textsavers.PlatformConverters
import textsavers.PlatformParagraphStyle
import units.LongWrapper
import yads.yg1

class ListToDataMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> yg1.a(p1 as String)
        else -> {
            // Restores a paragraph style from its saved list; for optional entries a saved false stands for null
            val list = p1 as List<Any?>
            // Slots are read by fixed position, so a list shorter than nine entries throws an
            // index error.
            val alignValue = list[0]
            // The !! runs before .value unwraps the restored holder, so an align that restores to
            // null also fails here.
            val textAlign = (if (alignValue != null) ConverterRegistry.textAlignConverter.restore.invoke(alignValue) as TextAlign? else null)!!.value
            val directionValue = list[1]
            val textDirection = (if (directionValue != null) ConverterRegistry.textDirectionConverter.restore.invoke(directionValue) as TextDirection? else null)!!.value
            val lineHeightValue = list[2]
            val lineHeight = (if (lineHeightValue != null) ConverterRegistry.lineHeightConverter.restore.invoke(lineHeightValue) as LongWrapper? else null)!!.value
            val indentValue = list[3]
            val textIndent = if (indentValue == false || indentValue == null) null
            else (ConverterRegistry.textIndentConverter.c as Function1<Any, Any?>).invoke(indentValue) as TextIndent?
            val platformValue = list[4]
            val platformStyle = if (platformValue == false || platformValue == null) null
            else (PlatformConverters.platformStyleConverter.c as Function1<Any, Any?>).invoke(platformValue) as PlatformParagraphStyle?
            val lineHeightStyleValue = list[5]
            val lineHeightStyle = if (lineHeightStyleValue == false || lineHeightStyleValue == null) null
            else (ConverterRegistry.lineHeightStyleConverter.c as Function1<Any, Any?>).invoke(lineHeightStyleValue) as LineHeightStyle?
            val lineBreakValue = list[6]
            // Unlike the optional slots, line break is unwrapped with !!, so a saved false throws
            // instead of giving null.
            val lineBreak = (if (lineBreakValue == false || lineBreakValue == null) null
            else (PlatformConverters.lineBreakConverter.c as Function1<Any, Any?>).invoke(lineBreakValue) as LineBreak?)!!.value
            val hyphensValue = list[7]
            val hyphens = (if (hyphensValue != null) ConverterRegistry.hyphensConverter.restore.invoke(hyphensValue) as Hyphens? else null)!!.value
            val motionValue = list[8]
            val textMotion = if (motionValue != false && motionValue != null)
                (PlatformConverters.textMotionConverter.c as Function1<Any, Any?>).invoke(motionValue) as TextMotion?
            else null
            // Arguments follow the slot order from 0 through 8.
            ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion)
        }
    }
}
