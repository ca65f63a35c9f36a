@file:JvmName("ComposeFromJava")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import app.talnedor.ui.OptionComponents
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Gives the Java content lambdas names for the Compose calls whose JVM names Kotlin mangles (Updater
// is a value class, so its members end in -impl; functions taking Dp, Color, Offset or TextUnit end
// in a hash). Each function forwards the raw values the Java lines pass to the Compose call it is
// named after.

/** Updater.set: runs [block] on the node when it is created or when [value] changed. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** Updater.set for the node's composite key hash (Updater's Int overload). */
fun <T> setCompositeKeyHash(composer: Composer, hash: Int, block: T.(Int) -> Unit) =
    Updater<T>(composer).set(hash, block)

/** Updater.init: runs [block] once, after the node is created. */
fun <T> init(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)

/**
 * The node block the Java lines pass to [init] after the key hash. ComposeUiNode of Compose 1.7.5
 * has no such setter: the hash, locals, measure policy and modifier are all the node takes.
 */
@JvmField
val InitNode: Any.() -> Unit = {}

/** Modifier.background with a packed Color value. */
fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)

/** Modifier.height in dp. */
fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

/** Modifier.width in dp. */
fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)

/** Modifier.size in dp. */
fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)

/** Color.copy(alpha = alpha) of a packed Color value. */
fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Color.White, packed. */
@JvmField
val White: Long = Color.White.value.toLong()

/** Color.Transparent, packed. */
@JvmField
val Transparent: Long = Color.Transparent.value.toLong()

/** RoundedCornerShape with one corner size in dp. */
fun roundedCornerShape(size: Float) = RoundedCornerShape(size.dp)

/** Modifier.padding(all) in dp. */
fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)

/** Modifier.padding(horizontal, vertical) in dp. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

/**
 * Modifier.padding(horizontal, vertical) in dp, with the default mask of the Java lines: bit 0 leaves
 * horizontal at 0, bit 1 leaves vertical at 0.
 */
fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) = modifier.padding(
    horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
    vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
)

/**
 * Modifier.padding(start, top, end, bottom) in dp, with the default mask of the Java lines: bits 0 to
 * 3 leave start, top, end and bottom at 0.
 */
fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = modifier.padding(
    start = if (defaults and 1 != 0) 0.dp else start.dp,
    top = if (defaults and 2 != 0) 0.dp else top.dp,
    end = if (defaults and 4 != 0) 0.dp else end.dp,
    bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
)

/**
 * material3 Text with the raw values the Java lines pass. [defaults] is the lines' default mask, one bit
 * a parameter in the order text, modifier, color, (auto size, which the lines never pass), font size,
 * font style, font weight, font family, letter spacing, decoration, align, line height, overflow, soft
 * wrap, max lines, min lines, on text layout, (style); a set bit leaves that parameter at Text's default.
 */
@JvmName("text")
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    val content: @Composable () -> Unit = {
        Text(
            text = text,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
            fontStyle = if (given(5)) fontStyle else null,
            fontWeight = if (given(6)) fontWeight else null,
            fontFamily = if (given(7)) fontFamily else null,
            letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (given(9)) textDecoration else null,
            textAlign = if (given(10)) textAlign else null,
            lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(12)) textOverflow(overflow) else TextOverflow.Clip,
            softWrap = if (given(13)) softWrap else true,
            maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
            minLines = if (given(15)) minLines else 1,
            onTextLayout = if (given(16)) onTextLayout else null,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** A TextUnit from its packed value: the unit type in bits 32 to 39 (1 sp, 2 em), the float below. */
private fun textUnit(raw: Long): TextUnit {
    val value = Float.fromBits(raw.toInt())
    return when (raw and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A TextOverflow from its value: 1 Clip, 2 Ellipsis, 3 Visible. */
private fun textOverflow(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** Color.Gray, packed. */
@JvmField
val Gray: Long = Color.Gray.value.toLong()

/** The TextAlign of a value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun textAlign(value: Int): TextAlign? = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** Arrangement.spacedBy in dp. */
fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)

/** ColorFilter.tint of a packed Color with a BlendMode value (5 is SrcIn). */
fun tint(color: Long, blendMode: Int) = ColorFilter.tint(Color(color.toULong()), blendModeOf(blendMode))

/** The BlendMode of its value, in BlendMode's order: 0 Clear, 1 Src, 2 Dst, 3 SrcOver ... */
private fun blendModeOf(value: Int) = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
).getOrElse(value) { BlendMode.SrcIn }

/** A Color boxed from its packed value, for the Java lines that put colours in a list. */
fun color(packed: Long): Any = Color(packed.toULong())

/** Brush.linearGradient over a list of boxed colours, from the top-left corner to the bottom-right. */
fun linearGradient(colors: List<*>): Brush = Brush.linearGradient(colors.map { it as Color })

/** Modifier.background with a brush, with the default mask of the Java lines: bit 1 leaves the shape RectangleShape. */
fun background(modifier: Modifier, brush: Brush, shape: Shape?, defaults: Int) =
    modifier.background(brush, if (defaults and 2 != 0 || shape == null) RectangleShape else shape)

/**
 * material3 Icon of an ImageVector with a packed tint. [defaults] is the Java lines' mask: bit 2 leaves
 * the modifier at Modifier, bit 3 the tint at LocalContentColor.
 */
fun icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
    changed: Int, defaults: Int,
) {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector, contentDescription,
            if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
            if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * OptionComponents.OptionIndicator with the raw values the Java lines pass, in their order. [defaults]
 * bit 1 leaves the cell size at 20, bits 2 and 3 the two colours at light grey and white.
 */
fun optionIndicator(
    size: Float, changed: Int, defaults: Int, selectedColor: Long, unselectedColor: Long, composer: Composer,
    modifier: Modifier,
) {
    val content: @Composable () -> Unit = {
        OptionComponents.OptionIndicator(
            modifier,
            if (defaults and 2 == 0) size else 20f,
            if (defaults and 4 == 0) Color(selectedColor.toULong()) else Color.LightGray,
            if (defaults and 8 == 0) Color(unselectedColor.toULong()) else Color.White,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** A boxed TextRange's packed value (start in the high 32 bits, end in the low 32), which Compose keeps internal. */
fun packedTextRange(range: Any): Long = (range as TextRange).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xFFFFFFFFL) }

/** SemanticsPropertyReceiver.role = the Role of value [role] (Role is a value class: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
fun setRole(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, role: Int) {
    val roles = androidx.compose.ui.semantics.Role.Companion
    receiver[androidx.compose.ui.semantics.SemanticsProperties.Role] =
        listOf(roles.Button, roles.Checkbox, roles.Switch, roles.RadioButton, roles.Tab, roles.Image, roles.DropdownList)[role]
}

/**
 * Modifier.clickable with the default mask of the Java lines: bit 0 leaves it enabled, bits 1 and 2
 * leave the click label and the role unset.
 */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, defaults: Int) =
    modifier.clickable(
        enabled = defaults and 1 != 0 || enabled,
        onClickLabel = if (defaults and 2 == 0) onClickLabel else null,
        role = if (defaults and 4 == 0) role as androidx.compose.ui.semantics.Role? else null,
        onClick = onClick,
    )

/** ThemeStyle.primary, packed (ThemeStyle's Color vals have no Java getter unless named). */
fun primary(style: app.ui.theme.ThemeStyle): Long = style.primary.value.toLong()

/** ThemeStyle.black, packed. */
fun black(style: app.ui.theme.ThemeStyle): Long = style.black.value.toLong()

/** ThemeStyle.hintColor, packed. */
fun hint(style: app.ui.theme.ThemeStyle): Long = style.hintColor.value.toLong()

/** Color.Unspecified, packed (16). */
@JvmField
val Unspecified: Long = Color.Unspecified.value.toLong()

/** RadioButtonColors from four packed colours: selected, unselected, disabled selected, disabled unselected. */
fun radioButtonColors(selected: Long, unselected: Long, disabledSelected: Long, disabledUnselected: Long) =
    androidx.compose.material3.RadioButtonColors(
        Color(selected.toULong()), Color(unselected.toULong()), Color(disabledSelected.toULong()), Color(disabledUnselected.toULong()),
    )

/** RadioButtonColors.selectedColor, packed. */
fun selectedColor(colors: androidx.compose.material3.RadioButtonColors): Long = colors.selectedColor.value.toLong()

/** RadioButtonColors.unselectedColor, packed. */
fun unselectedColor(colors: androidx.compose.material3.RadioButtonColors): Long = colors.unselectedColor.value.toLong()

/** RadioButtonColors.disabledSelectedColor, packed. */
fun disabledSelectedColor(colors: androidx.compose.material3.RadioButtonColors): Long = colors.disabledSelectedColor.value.toLong()

/** RadioButtonColors.disabledUnselectedColor, packed. */
fun disabledUnselectedColor(colors: androidx.compose.material3.RadioButtonColors): Long =
    colors.disabledUnselectedColor.value.toLong()

/** [text] for the Java lines that also pass Text's style (in the slot after min lines, no on-text-layout). */
@JvmName("styledText")
fun styledText(
    value: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: androidx.compose.ui.text.TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    val content: @Composable () -> Unit = {
        androidx.compose.material3.ProvideTextStyle(style) {
            text(value, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, null, androidx.compose.runtime.currentComposer, 0, 0, defaults or (1 shl 16))
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** Color.toArgb() for a colour Java holds as its packed Long. */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/** Density.toPx of a dp value (Dp is a value class, so Java passes the raw float). */
fun toPx(density: androidx.compose.ui.unit.Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** DrawScope.drawLine with a packed Color and packed start and end Offsets; cap, path effect, alpha, filter and blend mode keep their defaults. */
fun drawLine(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
    scope.drawLine(Color(color.toULong()), offset(start) as androidx.compose.ui.geometry.Offset, offset(end) as androidx.compose.ui.geometry.Offset, strokeWidth)

/** DrawScope.size, packed as Size packs it (width in the high 32 bits, height in the low). */
fun getSize(scope: androidx.compose.ui.graphics.drawscope.DrawScope): Long = packedSize(scope.size)

/** The auto cuts seek slider, PlayerSlider, with its Dp height as a Float. */
fun PlayerSlider(
    viewModel: com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel,
    rangeEnd: Float, steps: Int, height: Float, onValueChange: (Float) -> Unit, composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets.PlayerSlider(
            viewModel, rangeEnd, steps, androidx.compose.ui.unit.Dp(height), onValueChange)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** Material 3's Tab with a text slot and packed content colours (the Java tab rows call it). */
fun tab(
    selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, text: (@Composable () -> Unit)?,
    selectedContentColor: Long, unselectedContentColor: Long, composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        androidx.compose.material3.Tab(
            selected, onClick, modifier ?: Modifier, enabled, text, null,
            Color(selectedContentColor.toULong()), Color(unselectedContentColor.toULong()))
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** OfferItem's DrawOfferItem, with its Dp spacing as a Float (PickerContentLambda calls it). */
fun DrawOfferItem(
    isInternetAvailable: androidx.compose.runtime.MutableState<Boolean>, config: app.inapp.models.PaywallMainConfig?,
    spacing: Float, onClick: () -> Unit, composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        app.norrilin.ui.DrawOfferItem(isInternetAvailable, config, androidx.compose.ui.unit.Dp(spacing), onClick)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** Modifier.border with a brush and its width in dp (the dismiss buttons of ScreenContentLambda and ComposingPanelContent2). */
fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape) =
    modifier.border(width.dp, brush, shape)

/** Modifier.basicMarquee with all its defaults (the one-line labels of ScreenContentLambda and ComposingPanelContent2). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun basicMarquee(modifier: Modifier) = modifier.basicMarquee()
