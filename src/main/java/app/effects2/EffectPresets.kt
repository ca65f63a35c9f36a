/*
 * Holds two read-only tables keyed by effect-name strings, built once when the object is first
 * accessed. uniformsByEffect gives each effect an ordered list of UniformE entries. Each entry
 * pairs a label and a setter with a Float extractor. The extractor reads one field from the
 * EffectLayer's per-effect shader object and falls back to a fixed constant when that object is
 * null. paramRangesByEffect maps each effect to a map from field name to ParamRangeModel, and also
 * has lowercase keys such as "wobble" that have no uniform list. Keys are case-sensitive, so "TV"
 * and "tv", or "Pixelize" and "pixelize", are distinct entries.
 */
package app.effects2

import editor.models.ParamRangeModel
import editor.models.EffectLayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.UniformE

/**
 * Centralized data definitions for all effect maps.
 *
 * Contains: uniformsByEffect, paramRangesByEffect, and helper functions
 */
object EffectPresets {
    
    /**
     * Passes the same extractor lambda twice: once into FloatUniformSetter along with the uniform
     * name and a leading 0, and once as the UniformE's own third argument, so both run identical
     * code on a layer. The uniform name is passed as given and is not checked here. Nothing stops
     * two entries in one list from naming the same u_paramN. Only that string is passed, never the
     * entry's index in its list. Every lambda given to it below uses ?. with ?:, so a layer
     * without that effect's shader object still yields its fallback, for example 0.1f for TV
     * Intensity.
     */
    fun createUniform(
        displayName: String,
        uniformName: String,
        extractor: (EffectLayer) -> Float
    ): UniformE {
        // The arguments are positional: label, setter, extractor. Changing the setter's arguments
        // here changes every entry built through createUniform. That covers all of
        // uniformsByEffect except four hand-built entries: the CIRCLE_REVEAL and RIPEL_REVEAL
        // Center slots and the DIAGONAL_WIPE and TILES Direction slots. Several keys read one
        // shared shader object. The four SLIDE keys, ZIGZAG_OFFSET and DIGITAL_TEAR all read
        // layer_AnimationSlide_shader, and the three MASK_OVERLAY_WINDOWS keys share one object
        // too. With mapOf, a repeated key keeps only its last value.
        return UniformE(
            displayName,
            FloatUniformSetter(0, uniformName, extractor),
            extractor
        )
    }

    /**
     * Centralized dictionary that maps each effect name to its uniform extractors.
     * Each entry defines how to extract the parameter value from a layer for shader upload.
     */
    val uniformsByEffect: Map<String, List<UniformE>> = mapOf(
        "TV" to listOf(
            createUniform("Intensity", "u_param1") { it.layer_ON_TV_screen_shader?.intensity ?: 0.1f },
            createUniform("Lines", "u_param2") { it.layer_ON_TV_screen_shader?.lines ?: 0.5f }
        ),
        "CYBER_GLITCH" to listOf(
            createUniform("Speed", "u_param1") { it.layer_CYBER_GLITCH_shader?.speed ?: 1.0f }
        ),
        "HORIZONTAL_SHIFT" to listOf(
            createUniform("Frequency", "u_param1") { it.layer_HORIZONTAL_SHIFT_shader?.frequency ?: 0.4f },
            createUniform("Direction", "u_param2") { it.layer_HORIZONTAL_SHIFT_shader?.direction ?: 0f }
        ),
        "POLKA_DOTS" to listOf(
            createUniform("Radius", "u_param1") { it.layer_POLKA_DOTS_shader?.radius ?: 0.45f },
            createUniform("ElementCount", "u_param2") { it.layer_POLKA_DOTS_shader?.elementCount ?: 0.40f }
        ),
        "Pixelize" to listOf(
            createUniform("Radius", "u_param1") { it.layer_Pixelize_shader?.radius ?: 0.45f },
            createUniform("ElementCount", "u_param2") { it.layer_Pixelize_shader?.elementCount ?: 0.40f }
        ),
        "VISION_BLUR" to listOf(
            createUniform("Radius", "u_param1") { it.layer_VISION_BLUR_shader?.radius ?: 0.5f }
        ),
        "RGB_SHAKE" to listOf(
            createUniform("Intensity", "u_param1") { it.layer_RGB_SHAKE_shader?.intensity ?: 0.2f },
            createUniform("Frequency", "u_param2") { it.layer_RGB_SHAKE_shader?.frequency ?: 0.4f },
            createUniform("Speed", "u_param3") { it.layer_RGB_SHAKE_shader?.speed ?: 0.6f }
        ),
        "FLASH_OUT" to listOf(
            createUniform("Speed", "u_param1") { it.layer_FLASH_OUT_shader?.speed ?: 0.5f },
            createUniform("Amplitude", "u_param2") { it.layer_FLASH_OUT_shader?.amplitude ?: 0.3f },
            createUniform("Zoom", "u_param3") { it.layer_FLASH_OUT_shader?.zoom ?: 0.6f }
        ),
        "GHOST_ZOOM" to listOf(
            createUniform("Ghosts", "u_param1") { it.layer_GHOST_ZOOM_shader?.elementCount ?: 0.28f },
            createUniform("Zoom", "u_param2") { it.layer_GHOST_ZOOM_shader?.zoom ?: 0.6f },
            createUniform("Fade", "u_param3") { it.layer_GHOST_ZOOM_shader?.amplitude ?: 0.3f }
        ),
        "GRIDS_FLASH" to listOf(
            createUniform("Speed", "u_param1") { it.layer_GRIDS_FLASH_shader?.speed ?: 0.5f },
            createUniform("Columns", "u_param2") { it.layer_GRIDS_FLASH_shader?.columns ?: 0.2f },
            createUniform("Rows", "u_param3") { it.layer_GRIDS_FLASH_shader?.rows ?: 0.1f },
            createUniform("Size", "u_param4") { it.layer_GRIDS_FLASH_shader?.size ?: 0.66f },
            createUniform("Zoom", "u_param5") { it.layer_GRIDS_FLASH_shader?.zoom ?: 0.2f }
        ),
        "GRIDS_FLASH_2" to listOf(
            createUniform("Speed", "u_param1") { it.layer_GRIDS_FLASH_shader?.speed ?: 0.5f },
            createUniform("Columns", "u_param2") { it.layer_GRIDS_FLASH_shader?.columns ?: 0.2f },
            createUniform("Rows", "u_param3") { it.layer_GRIDS_FLASH_shader?.rows ?: 0.1f },
            createUniform("Size", "u_param4") { it.layer_GRIDS_FLASH_shader?.size ?: 0.66f },
            createUniform("ElementCount", "u_param5") { it.layer_GRIDS_FLASH_shader?.elementCount ?: 0.2f },
            createUniform("Zoom", "u_param6") { it.layer_GRIDS_FLASH_shader?.zoom ?: 0.2f }
        ),
        "STACKED_V_BARS" to listOf(
            createUniform("Speed", "u_param1") { it.layer_STACKED_BARS_shader?.speed ?: 0.5f },
            createUniform("Columns", "u_param2") { it.layer_STACKED_BARS_shader?.columns ?: 0.4f },
            createUniform("Intensity", "u_param3") { it.layer_STACKED_BARS_shader?.intensity ?: 0.5f },
            createUniform("Size", "u_param4") { it.layer_STACKED_BARS_shader?.size ?: 0.25f },
            createUniform("ColorShift", "u_param5") { it.layer_STACKED_BARS_shader?.colorShift ?: 0.5f },
            createUniform("Frequency", "u_param6") { it.layer_STACKED_BARS_shader?.frequency ?: 0f },
            createUniform("Zoom", "u_param7") { it.layer_STACKED_BARS_shader?.zoom ?: 0.5f }
        ),
        "STACKED_H_BARS" to listOf(
            createUniform("Speed", "u_param1") { it.layer_STACKED_BARS_shader?.speed ?: 0.5f },
            createUniform("Rows", "u_param2") { it.layer_STACKED_BARS_shader?.columns ?: 0.4f },
            createUniform("Intensity", "u_param3") { it.layer_STACKED_BARS_shader?.intensity ?: 0.5f },
            createUniform("Size", "u_param4") { it.layer_STACKED_BARS_shader?.size ?: 0.25f },
            createUniform("ColorShift", "u_param5") { it.layer_STACKED_BARS_shader?.colorShift ?: 0.5f },
            createUniform("Frequency", "u_param6") { it.layer_STACKED_BARS_shader?.frequency ?: 0f },
            createUniform("Zoom", "u_param7") { it.layer_STACKED_BARS_shader?.zoom ?: 0.5f }
        ),
        "ADV_CAMERA_CLICK" to listOf(
            createUniform("Zoom", "u_param1") { it.layer_ADV_CAMERA_CLICK_shader?.zoom ?: 0.6f },
            createUniform("Border", "u_param2") { it.layer_ADV_CAMERA_CLICK_shader?.border ?: 0.25f },
            createUniform("Softness", "u_param3") { it.layer_ADV_CAMERA_CLICK_shader?.softness ?: 0.2f }
        ),
        "GRAY_FRAME" to listOf(
            createUniform("Radius", "u_param1") { it.layer_GRAY_FRAME_shader?.radius ?: 0f },
            createUniform("Padx", "u_param2") { it.layer_GRAY_FRAME_shader?.padX ?: 0f },
            createUniform("Pady", "u_param3") { it.layer_GRAY_FRAME_shader?.padY ?: 0f },
            createUniform("Border", "u_param4") { it.layer_GRAY_FRAME_shader?.border ?: 0f },
            createUniform("Intensity", "u_param5") { it.layer_GRAY_FRAME_shader?.intensity ?: 1f }
        ),
        "OVERLAY_FRAME" to listOf(
            createUniform("Radius", "u_param1") { it.layer_OVERLAY_FRAME_shader?.radius ?: 0f },
            createUniform("Padx", "u_param2") { it.layer_OVERLAY_FRAME_shader?.padX ?: 0f },
            createUniform("PosX", "u_param3") { it.layer_OVERLAY_FRAME_shader?.posX ?: 0f },
            createUniform("Pady", "u_param4") { it.layer_OVERLAY_FRAME_shader?.padY ?: 0f },
            createUniform("PosY", "u_param5") { it.layer_OVERLAY_FRAME_shader?.posY ?: 0f },
            createUniform("Border", "u_param6") { it.layer_OVERLAY_FRAME_shader?.border ?: 0f },
            createUniform("Intensity", "u_param7") { it.layer_OVERLAY_FRAME_shader?.intensity ?: 1f },
            createUniform("Hue", "u_param8") { it.layer_OVERLAY_FRAME_shader?.hue ?: 0f },
            createUniform("Saturation", "u_param9") { it.layer_OVERLAY_FRAME_shader?.saturation ?: 0f },
            createUniform("Lightness", "u_param10") { it.layer_OVERLAY_FRAME_shader?.lightness ?: 0f }
        ),
        "HEART_OVERLAY" to listOf(
            createUniform("Size", "u_param1") { it.layer_HEART_OVERLAY_shader?.size ?: 0.3f },
            createUniform("Zoom", "u_param2") { it.layer_HEART_OVERLAY_shader?.zoom ?: 0.45f }
        ),
        "ZOOM_GLITCH" to listOf(
            createUniform("Zoom", "u_param1") { it.layer_ZOOM_GLITCH_shader?.zoom ?: 0.5f },
            createUniform("Blur", "u_param2") { it.layer_ZOOM_GLITCH_shader?.blur ?: 0.4f },
            createUniform("Intensity", "u_param3") { it.layer_ZOOM_GLITCH_shader?.intensity ?: 0.8f },
            createUniform("Bounce", "u_param4") { it.layer_ZOOM_GLITCH_shader?.bounce ?: 0.4f }
        ),
        "ROW_MIRROR" to listOf(
            createUniform("Zoom", "u_param1") { it.layer_ROW_MIRROR_shader?.zoom ?: 0.5f },
            createUniform("Blur", "u_param2") { it.layer_ROW_MIRROR_shader?.blur ?: 0.4f },
            createUniform("Intensity", "u_param3") { it.layer_ROW_MIRROR_shader?.intensity ?: 0.7f },
            createUniform("Bounce", "u_param4") { it.layer_ROW_MIRROR_shader?.bounce ?: 0.4f }
        ),
        "COLUMN_MIRROR" to listOf(
            createUniform("Zoom", "u_param1") { it.layer_COLUMN_MIRROR_shader?.zoom ?: 0.5f },
            createUniform("Blur", "u_param2") { it.layer_COLUMN_MIRROR_shader?.blur ?: 0.4f },
            createUniform("Intensity", "u_param3") { it.layer_COLUMN_MIRROR_shader?.intensity ?: 0.7f },
            createUniform("Bounce", "u_param4") { it.layer_COLUMN_MIRROR_shader?.bounce ?: 0.4f }
        ),
        "CUBE_ROTATION" to listOf(
            createUniform("Speed", "u_param1") { it.layer_CUBE_ROTATION_shader?.speed ?: 0.5f },
            createUniform("Intensity", "u_param2") { it.layer_CUBE_ROTATION_shader?.intensity ?: 0.7f }
        ),
        "CIRCLE_REVEAL" to run {
            // The extractor is held in a val so one lambda instance feeds both ShaderOrComposeAction
            // and the UniformE. The uploaded value and the value the entry reports therefore
            // always come from the same read. It reads the CIRCLE_REVEAL radius field and falls
            // back to 0.5f when the shader object is null. This slot passes no uniform name
            // string; ShaderOrComposeAction gets 0 in that position instead.
            val centerExtractor: (EffectLayer) -> Float = { it.layer_CIRCLE_REVEAL_shader?.radius ?: 0.5f }
            // Center is a UniformE built by hand rather than through createUniform, because it
            // needs ShaderOrComposeAction. The other four entries use createUniform with u_param2 to
            // u_param5, and no entry in this list names u_param1. For a layer whose CIRCLE_REVEAL
            // shader object is null, the values sent are: Center 0.5, Softness 0.15, Color Shift
            // 1, Intensity 0.5 and Speed 0.5.
            listOf(
                UniformE(
                    "Center",
                    ShaderOrComposeAction(centerExtractor, 0),
                    centerExtractor
                ),
                createUniform("Softness", "u_param2") { it.layer_CIRCLE_REVEAL_shader?.softness ?: 0.15f },
                createUniform("Color Shift", "u_param3") { it.layer_CIRCLE_REVEAL_shader?.colorShift ?: 1f },
                createUniform("Intensity", "u_param4") { it.layer_CIRCLE_REVEAL_shader?.intensity ?: 0.5f },
                createUniform("Speed", "u_param5") { it.layer_CIRCLE_REVEAL_shader?.speed ?: 0.5f }
            )
        },
        "NOISE_DISSOLVE" to listOf(
            createUniform("Scale", "u_param1") { it.layer_NOISE_DISSOLVE_shader?.size ?: 0.15f },
            createUniform("Edge", "u_param2") { it.layer_NOISE_DISSOLVE_shader?.border ?: 0.15f },
            createUniform("Color Shift", "u_param3") { it.layer_NOISE_DISSOLVE_shader?.colorShift ?: 1f },
            createUniform("Intensity", "u_param4") { it.layer_NOISE_DISSOLVE_shader?.intensity ?: 0.5f },
            createUniform("Speed", "u_param5") { it.layer_NOISE_DISSOLVE_shader?.speed ?: 0.5f }
        ),
        "DIAGONAL_WIPE" to run {
            // Kept in a val so that IntUniformSetter and the UniformE share one lambda instance.
            // It reads the DIAGONAL_WIPE direction field and returns 0f when the shader object is
            // null. IntUniformSetter takes the extractor first and the uniform name second, the
            // reverse of the order createUniform uses for FloatUniformSetter, and it gets no
            // leading 0. The TILES entry below builds its Direction slot the same way but falls
            // back to 1f instead.
            val directionExtractor: (EffectLayer) -> Float = { it.layer_DIAGONAL_WIPE_shader?.direction ?: 0f }
            // The entries run in order from u_param1 to u_param5, with the hand-built Direction
            // entry in second place. For a layer whose DIAGONAL_WIPE shader object is null, the
            // values sent are Softness 0.15, Direction 0, Color Shift 1, Intensity 0.5 and Speed
            // 0.5. The matching paramRangesByEffect entry has five keys, named by field rather
            // than by label: softness, direction, colorShift, intensity and speed. So the label
            // "Color Shift" used here does not appear as a key there.
            listOf(
                createUniform("Softness", "u_param1") { it.layer_DIAGONAL_WIPE_shader?.softness ?: 0.15f },
                UniformE(
                    "Direction",
                    IntUniformSetter(directionExtractor, "u_param2"),
                    directionExtractor
                ),
                createUniform("Color Shift", "u_param3") { it.layer_DIAGONAL_WIPE_shader?.colorShift ?: 1f },
                createUniform("Intensity", "u_param4") { it.layer_DIAGONAL_WIPE_shader?.intensity ?: 0.5f },
                createUniform("Speed", "u_param5") { it.layer_DIAGONAL_WIPE_shader?.speed ?: 0.5f }
            )
        },
        "RIPEL_REVEAL" to run {
            // This follows the same pattern as CIRCLE_REVEAL. The Center slot reads the
            // RIPEL_REVEAL radius, falls back to 0.5f, and uses ShaderOrComposeAction with 0 in
            // place of a uniform name. Effect keys are matched as exact, case-sensitive strings,
            // and paramRangesByEffect uses this same spelling for its entry.
            val centerExtractor: (EffectLayer) -> Float = { it.layer_RIPEL_REVEAL_shader?.radius ?: 0.5f }
            // This list has seven entries using u_param2 to u_param7. No entry names u_param1, and
            // the Center slot gets 0 in place of a uniform name. For a null RIPEL_REVEAL shader
            // object the values are Center 0.5, Amplitude 0.2, Frequency 0.25, Color Shift 1,
            // Intensity 0.5, Speed 0.5 and Shape 0. The RIPEL_REVEAL range map also has seven
            // keys. It lists radius, the field Center's extractor reads, and has no key named
            // Center.
            listOf(
                UniformE(
                    "Center",
                    ShaderOrComposeAction(centerExtractor, 0),
                    centerExtractor
                ),
                createUniform("Amplitude", "u_param2") { it.layer_RIPEL_REVEAL_shader?.amplitude ?: 0.2f },
                createUniform("Frequency", "u_param3") { it.layer_RIPEL_REVEAL_shader?.frequency ?: 0.25f },
                createUniform("Color Shift", "u_param4") { it.layer_RIPEL_REVEAL_shader?.colorShift ?: 1f },
                createUniform("Intensity", "u_param5") { it.layer_RIPEL_REVEAL_shader?.intensity ?: 0.5f },
                createUniform("Speed", "u_param6") { it.layer_RIPEL_REVEAL_shader?.speed ?: 0.5f },
                createUniform("Shape", "u_param7") { it.layer_RIPEL_REVEAL_shader?.shapes ?: 0.0f }
            )
        },
        // 1 param - Slide
        "SLIDE_RIGHT" to listOf(
            createUniform("Speed", "u_param1") { it.layer_AnimationSlide_shader?.speed ?: 0.6f }
        ),
        "SLIDE_LEFT" to listOf(
            createUniform("Speed", "u_param1") { it.layer_AnimationSlide_shader?.speed ?: 0.6f }
        ),
        "SLIDE_UP" to listOf(
            createUniform("Speed", "u_param1") { it.layer_AnimationSlide_shader?.speed ?: 0.6f }
        ),
        "SLIDE_DOWN" to listOf(
            createUniform("Speed", "u_param1") { it.layer_AnimationSlide_shader?.speed ?: 0.6f }
        ),
        "ZIGZAG_OFFSET" to listOf(
            createUniform("Speed", "u_param1") { it.layer_AnimationSlide_shader?.speed ?: 0.6f }
        ),
        "DIGITAL_TEAR" to listOf(
            createUniform("Speed", "u_param1") { it.layer_AnimationSlide_shader?.speed ?: 0.6f }
        ),
        // 5 param - Rolling Film
        "ROLLING_FILM" to listOf(
            createUniform("Speed", "u_param1") { it.layer_ROLLING_FILM_shader?.speed ?: 1.0f },
            createUniform("Gap Size", "u_param2") { it.layer_ROLLING_FILM_shader?.size ?: 0.05f },
            createUniform("Border Color", "u_param3") { it.layer_ROLLING_FILM_shader?.colorShift ?: 0f },
            createUniform("Direction", "u_param4") { it.layer_ROLLING_FILM_shader?.direction ?: 0f },
            createUniform("Flash", "u_param5") { it.layer_ROLLING_FILM_shader?.intensity ?: 0f }
        ),

        // Mask Overlay
        // u_param1 = speed, u_param2 = size, u_param3 = softness, u_param4 = colorShift, u_param5 = intensity
        "MASK_OVERLAY_WINDOWS" to listOf(
            createUniform("speed", "u_param1") { it.layer_MASK_OVERLAY_WINDOWS_shader?.speed ?: 1.0f },
            createUniform("size", "u_param2") { it.layer_MASK_OVERLAY_WINDOWS_shader?.size ?: 1.0f },
            createUniform("softness", "u_param3") { it.layer_MASK_OVERLAY_WINDOWS_shader?.softness ?: 0.003f },
            createUniform("colorShift", "u_param4") { it.layer_MASK_OVERLAY_WINDOWS_shader?.colorShift ?: 1.0f },
            createUniform("intensity", "u_param5") { it.layer_MASK_OVERLAY_WINDOWS_shader?.intensity ?: 1.0f }
        ),
        // Mask Overlay 2
        // u_param1 = speed, u_param2 = size, u_param3 = softness, u_param4 = colorShift, u_param5 = intensity
        // u_param6 = elementCount, u_param7 = radius, u_param8 = direction
        "MASK_OVERLAY_WINDOWS_1" to listOf(
            createUniform("speed", "u_param1") { it.layer_MASK_OVERLAY_WINDOWS_shader?.speed ?: 1.0f },
            createUniform("size", "u_param2") { it.layer_MASK_OVERLAY_WINDOWS_shader?.size ?: 1.0f },
            createUniform("softness", "u_param3") { it.layer_MASK_OVERLAY_WINDOWS_shader?.softness ?: 0.003f },
            createUniform("colorShift", "u_param4") { it.layer_MASK_OVERLAY_WINDOWS_shader?.colorShift ?: 1.0f },
            createUniform("intensity", "u_param5") { it.layer_MASK_OVERLAY_WINDOWS_shader?.intensity ?: 1.0f },
            createUniform("elementCount", "u_param6") { it.layer_MASK_OVERLAY_WINDOWS_shader?.elementCount ?: 3f },
            createUniform("radius", "u_param7") { it.layer_MASK_OVERLAY_WINDOWS_shader?.radius ?: 0.15f },
            createUniform("direction", "u_param8") { it.layer_MASK_OVERLAY_WINDOWS_shader?.direction ?: 0f }
        ),
        // Mask Overlay 3
        // u_param1 = speed, u_param2 = size, u_param3 = softness, u_param4 = colorShift, u_param5 = intensity
        // u_param6 = elementCount, u_param7 = radius, u_param8 = direction, u_param9 = bounce
        // u_param10 = amplitude, u_param11 = border, u_param12 = padX, u_param13 = padY
        "MASK_OVERLAY_WINDOWS_2" to listOf(
            createUniform("speed", "u_param1") { it.layer_MASK_OVERLAY_WINDOWS_shader?.speed ?: 1.0f },
            createUniform("size", "u_param2") { it.layer_MASK_OVERLAY_WINDOWS_shader?.size ?: 1.0f },
            createUniform("softness", "u_param3") { it.layer_MASK_OVERLAY_WINDOWS_shader?.softness ?: 0.003f },
            createUniform("colorShift", "u_param4") { it.layer_MASK_OVERLAY_WINDOWS_shader?.colorShift ?: 1.0f },
            createUniform("intensity", "u_param5") { it.layer_MASK_OVERLAY_WINDOWS_shader?.intensity ?: 1.0f },
            createUniform("elementCount", "u_param6") { it.layer_MASK_OVERLAY_WINDOWS_shader?.elementCount ?: 3f },
            createUniform("radius", "u_param7") { it.layer_MASK_OVERLAY_WINDOWS_shader?.radius ?: 0.15f },
            createUniform("direction", "u_param8") { it.layer_MASK_OVERLAY_WINDOWS_shader?.direction ?: 0f },
            createUniform("bounce", "u_param9") { it.layer_MASK_OVERLAY_WINDOWS_shader?.bounce ?: 0f },
            createUniform("amplitude", "u_param10") { it.layer_MASK_OVERLAY_WINDOWS_shader?.amplitude ?: 0f },
            createUniform("border", "u_param11") { it.layer_MASK_OVERLAY_WINDOWS_shader?.border ?: 0.15f },
            createUniform("padX", "u_param12") { it.layer_MASK_OVERLAY_WINDOWS_shader?.padX ?: 0f },
            createUniform("padY", "u_param13") { it.layer_MASK_OVERLAY_WINDOWS_shader?.padY ?: 0f }
        ),

        // Shape Overlay
        // u_param1 = speed, u_param2 = size, u_param3 = border, u_param4 = colorShift, u_param5 = softness
        // u_param6 = intensity, u_param7 = posX, u_param8 = posY, u_param9 = rotation
        // u_param10 = shapes, u_param11 = radius, u_param12 = blur
        "SHAPE_OVERLAY" to listOf(
            createUniform("speed", "u_param1") { it.layer_SHAPE_OVERLAY_shader?.speed ?: 1.0f },
            createUniform("size", "u_param2") { it.layer_SHAPE_OVERLAY_shader?.size ?: 1.0f },
            createUniform("border", "u_param3") { it.layer_SHAPE_OVERLAY_shader?.border ?: 0.0f },
            createUniform("colorShift", "u_param4") { it.layer_SHAPE_OVERLAY_shader?.colorShift ?: 1.0f },
            createUniform("softness", "u_param5") { it.layer_SHAPE_OVERLAY_shader?.softness ?: 0.0f },
            createUniform("intensity", "u_param6") { it.layer_SHAPE_OVERLAY_shader?.intensity ?: 1.0f },
            createUniform("posX", "u_param7") { it.layer_SHAPE_OVERLAY_shader?.posX ?: 1.0f },
            createUniform("posY", "u_param8") { it.layer_SHAPE_OVERLAY_shader?.posY ?: 1.0f },
            createUniform("rotation", "u_param9") { it.layer_SHAPE_OVERLAY_shader?.rotation ?: 1.0f },
            createUniform("shapes", "u_param10") { it.layer_SHAPE_OVERLAY_shader?.shapes ?: 1.0f },
            createUniform("radius", "u_param11") { it.layer_SHAPE_OVERLAY_shader?.radius ?: 1.0f },
            createUniform("blur", "u_param12") { it.layer_SHAPE_OVERLAY_shader?.blur ?: 1.0f }
        ),

        // Multi Frame
        // u_param1 = speed, u_param2 = amplitude, u_param3 = elementCount, u_param4 = size
        // u_param5 = colorShift, u_param6 = intensity, u_param7 = softness, u_param8 = radius
        // u_param9 = padX, u_param10 = padY, u_param11 = saturation, u_param12 = hue
        // u_param13 = lightness, u_param14 = blur, u_param15 = direction, u_param16 = zoom
        // u_param17 = rotation, u_param18 = shapes
        "MULTI_FRAME" to listOf(
            createUniform("speed", "u_param1") { it.layer_MULTI_FRAME_shader?.speed ?: 1.0f },
            createUniform("amplitude", "u_param2") { it.layer_MULTI_FRAME_shader?.amplitude ?: 0.0f },
            createUniform("elementCount", "u_param3") { it.layer_MULTI_FRAME_shader?.elementCount ?: 3f },
            createUniform("size", "u_param4") { it.layer_MULTI_FRAME_shader?.size ?: 0.012f },
            createUniform("colorShift", "u_param5") { it.layer_MULTI_FRAME_shader?.colorShift ?: 1.0f },
            createUniform("intensity", "u_param6") { it.layer_MULTI_FRAME_shader?.intensity ?: 0.65f },
            createUniform("softness", "u_param7") { it.layer_MULTI_FRAME_shader?.softness ?: 0.25f },
            createUniform("radius", "u_param8") { it.layer_MULTI_FRAME_shader?.radius ?: 1.0f },
            createUniform("padX", "u_param9") { it.layer_MULTI_FRAME_shader?.padX ?: 1.0f },
            createUniform("padY", "u_param10") { it.layer_MULTI_FRAME_shader?.padY ?: 1.0f },
            createUniform("saturation", "u_param11") { it.layer_MULTI_FRAME_shader?.saturation ?: 0.5f },
            createUniform("hue", "u_param12") { it.layer_MULTI_FRAME_shader?.hue ?: 1.0f },
            createUniform("lightness", "u_param13") { it.layer_MULTI_FRAME_shader?.lightness ?: 0.5f },
            createUniform("blur", "u_param14") { it.layer_MULTI_FRAME_shader?.blur ?: 0.1f },
            createUniform("direction", "u_param15") { it.layer_MULTI_FRAME_shader?.direction ?: 0f },
            createUniform("zoom", "u_param16") { it.layer_MULTI_FRAME_shader?.zoom ?: 1.0f },
            createUniform("rotation", "u_param17") { it.layer_MULTI_FRAME_shader?.rotation ?: 0f },
            createUniform("shapes", "u_param18") { it.layer_MULTI_FRAME_shader?.shapes ?: 1.0f }
        ),
        "TILES" to run {
            // Shared by IntUniformSetter and the Direction UniformE below, so both see the same
            // read of the TILES direction field. Unlike DIAGONAL_WIPE, the fallback here is 1f. A
            // layer with no TILES shader object therefore reports Direction 1, not 0. The TILES
            // range map lists this field under the key direction.
            val directionExtractor: (EffectLayer) -> Float = { it.layer_TILES_shader?.direction ?: 1f }
            // Seven createUniform entries fill u_param1 to u_param7, and the hand-built Direction
            // entry comes last as u_param8. For a null TILES shader object the values are Rows 10,
            // Columns 4, Size 0.15, Intensity 0.6, Bounce 0.5, Speed 1.5, Zoom 1 and Direction 1.
            // The uniform names are literal strings, so moving an entry within the list keeps its
            // u_paramN, and renumbering means editing the string. The TILES range map is keyed by
            // field name, so reordering here leaves it untouched.
            listOf(
                createUniform("Rows", "u_param1") { it.layer_TILES_shader?.rows ?: 10f },
                createUniform("Columns", "u_param2") { it.layer_TILES_shader?.columns ?: 4f },
                createUniform("Size", "u_param3") { it.layer_TILES_shader?.size ?: 0.15f },
                createUniform("Intensity", "u_param4") { it.layer_TILES_shader?.intensity ?: 0.6f },
                createUniform("Bounce", "u_param5") { it.layer_TILES_shader?.bounce ?: 0.5f },
                createUniform("Speed", "u_param6") { it.layer_TILES_shader?.speed ?: 1.5f },
                createUniform("Zoom", "u_param7") { it.layer_TILES_shader?.zoom ?: 1.0f },
                UniformE(
                    "Direction",
                    IntUniformSetter(directionExtractor, "u_param8"),
                    directionExtractor
                )
            )
        },

        // --- Speed-only effects ---
        "BEAT_FRAMES" to listOf(
            createUniform("Speed", "u_param1") { it.layer_BEAT_FRAMES_shader?.speed ?: 1.0f }
        ),
        "CYBER_BEAT_PUNCH" to listOf(
            createUniform("Speed", "u_param1") { it.layer_CYBER_BEAT_PUNCH_shader?.speed ?: 1.0f }
        ),
        "CINEMATIC_HALATION_DRIFT" to listOf(
            createUniform("Speed", "u_param1") { it.layer_CINEMATIC_HALATION_DRIFT_shader?.speed ?: 1.0f }
        ),
        "VELOCITY_RAMP_X" to listOf(
            createUniform("Speed", "u_param1") { it.layer_VELOCITY_RAMP_X_shader?.speed ?: 1.0f }
        ),
        "VHS_GLITCH_NOSTALGIA" to listOf(
            createUniform("Speed", "u_param1") { it.layer_VHS_GLITCH_NOSTALGIA_shader?.speed ?: 1.0f }
        ),
        "AURA_GLOW_REVEAL" to listOf(
            createUniform("Speed", "u_param1") { it.layer_AURA_GLOW_REVEAL_shader?.speed ?: 1.0f }
        ),
        "MULTI_PANEL_BEAT_GRID" to listOf(
            createUniform("Speed", "u_param1") { it.layer_MULTI_PANEL_BEAT_GRID_shader?.speed ?: 1.0f }
        ),
        "SOFT_PASTEL_AESTHETIC" to listOf(
            createUniform("Speed", "u_param1") { it.layer_SOFT_PASTEL_AESTHETIC_shader?.speed ?: 1.0f }
        ),
        "DONUT_WARP_TUNNEL" to listOf(
            createUniform("Speed", "u_param1") { it.layer_DONUT_WARP_TUNNEL_shader?.speed ?: 1.0f }
        ),
        "WARM_FILM_GRADE" to listOf(
            createUniform("Speed", "u_param1") { it.layer_WARM_FILM_GRADE_shader?.speed ?: 1.0f }
        ),
        "BOKEH_DREAMSCAPE" to listOf(
            createUniform("Speed", "u_param1") { it.layer_BOKEH_DREAMSCAPE_shader?.speed ?: 1.0f }
        ),
        "LENS_FLARE_STREAK" to listOf(
            createUniform("Speed", "u_param1") { it.layer_LENS_FLARE_STREAK_shader?.speed ?: 1.0f }
        ),
        "AQUA_REFLECTION" to listOf(
            createUniform("Speed", "u_param1") { it.layer_AQUA_REFLECTION_shader?.speed ?: 1.0f }
        ),
        "GOD_RAYS_DUST" to listOf(
            createUniform("Speed", "u_param1") { it.layer_GOD_RAYS_DUST_shader?.speed ?: 1.0f }
        ),
        "VIBRANT_ENHANCE" to listOf(
            createUniform("Speed", "u_param1") { it.layer_VIBRANT_ENHANCE_shader?.speed ?: 1.0f }
        )
    )

    /**
     * Per-effect param range metadata for UI sliders.
     */
    val paramRangesByEffect: Map<String, Map<String, ParamRangeModel>> = mapOf(
        "TV" to mapOf(
            "intensity" to ParamRangeModel(0f, 1f, 100, 10),
            "lines" to ParamRangeModel(0f, 1f, 100, 50)
        ),
        "CYBER_GLITCH" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "CYBER_GLITCH"),
        "FLASH_OUT" to mapOf(
            "speed" to ParamRangeModel(0f, 4f, 100, 50),
            "amplitude" to ParamRangeModel(0f, 1f, 100, 30),
            "zoom" to ParamRangeModel(0.5f, 2f, 100, 60)
        ),
        "GHOST_ZOOM" to mapOf(
            "elementCount" to ParamRangeModel(1f, 10f, 1, 3),
            "zoom" to ParamRangeModel(0.5f, 4f, 100, 50),
            "amplitude" to ParamRangeModel(0.1f, 5f, 100, 30)
        ),
        "GRIDS_FLASH" to mapOf(
            "speed" to ParamRangeModel(0f, 4f, 100, 50),
            "columns" to ParamRangeModel(1f, 10f, 1, 3),
            "rows" to ParamRangeModel(1f, 10f, 1, 2),
            "size" to ParamRangeModel(0f, 3f, 100, 2),
            "zoom" to ParamRangeModel(1f, 2f, 100, 20)
        ),
        "GRIDS_FLASH_2" to mapOf(
            "speed" to ParamRangeModel(0f, 4f, 100, 50),
            "columns" to ParamRangeModel(1f, 10f, 1, 3),
            "rows" to ParamRangeModel(1f, 10f, 1, 2),
            "size" to ParamRangeModel(0f, 3f, 100, 2),
            "elementCount" to ParamRangeModel(0f, 5f, 5, 1),
            "zoom" to ParamRangeModel(1f, 2f, 100, 20)
        ),
        "STACKED_V_BARS" to mapOf(
            "speed" to ParamRangeModel(0f, 5f, 100, 50),
            "columns" to ParamRangeModel(1f, 20f, 19, 9),
            "intensity" to ParamRangeModel(0f, 1f, 100, 50),
            "size" to ParamRangeModel(0f, 0.4f, 100, 10),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 50),
            "frequency" to ParamRangeModel(0f, 50f, 100, 50),
            "zoom" to ParamRangeModel(0.1f, 2f, 100, 50)
        ),
        "STACKED_H_BARS" to mapOf(
            "speed" to ParamRangeModel(0f, 5f, 100, 50),
            "rows" to ParamRangeModel(1f, 20f, 19, 9),
            "intensity" to ParamRangeModel(0f, 1f, 100, 50),
            "size" to ParamRangeModel(0f, 0.4f, 100, 10),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 50),
            "frequency" to ParamRangeModel(0f, 50f, 100, 50),
            "zoom" to ParamRangeModel(0.1f, 2f, 100, 50)
        ),
        "ADV_CAMERA_CLICK" to mapOf(
            "zoom" to ParamRangeModel(0.5f, 3f, 100, 70),
            "border" to ParamRangeModel(0f, 0.02f, 100, 25),
            "softness" to ParamRangeModel(0f, 0.01f, 100, 20)
        ),
        "GRAY_FRAME" to mapOf(
            "padX" to ParamRangeModel(0f, 0.49f, 100, 100),
            "padY" to ParamRangeModel(0f, 0.49f, 100, 100),
            "border" to ParamRangeModel(0.001f, 0.02f, 100, 100),
            "intensity" to ParamRangeModel(0f, 2f, 100, 50),
            "radius" to ParamRangeModel(0f, 0.12f, 100, 100)
        ),
        "OVERLAY_FRAME" to mapOf(
            "padX" to ParamRangeModel(0f, 0.49f, 100, 100),
            "padY" to ParamRangeModel(0f, 0.49f, 100, 100),
            "posX" to ParamRangeModel(0f, 0.99f, 100, 100),
            "posY" to ParamRangeModel(0f, 0.99f, 100, 100),
            "radius" to ParamRangeModel(0f, 0.4f, 100, 100),
            "border" to ParamRangeModel(0f, 0.02f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "hue" to ParamRangeModel(-1f, 1f, 200, 100),
            "saturation" to ParamRangeModel(-1f, 1f, 200, 100),
            "lightness" to ParamRangeModel(-1f, 1f, 200, 100)
        ),
        "POLKA_DOTS" to mapOf(
            "radius" to ParamRangeModel(0f, 1.5f, 100, 45),
            "elementCount" to ParamRangeModel(1f, 50f, 100, 40)
        ),
        "Pixelize" to mapOf(
            "radius" to ParamRangeModel(0f, 1.5f, 100, 45),
            "elementCount" to ParamRangeModel(1f, 50f, 100, 40)
        ),
        "VISION_BLUR" to singleParam("radius", ParamRangeModel(2f, 20f, 100, 100), "VISION_BLUR"),
        "HEART_OVERLAY" to mapOf(
            "size" to ParamRangeModel(0.01f, 0.5f, 100, 100),
            "zoom" to ParamRangeModel(0.5f, 2f, 100, 10)
        ),
        "DIGITAL_TEAR" to singleParam("speed", ParamRangeModel(0f, 10f, 100, 50), "DIGITAL_TEAR"),
        "ZIGZAG_OFFSET" to singleParam("speed", ParamRangeModel(0f, 10f, 100, 50), "ZIGZAG_OFFSET"),
        "ZOOM_GLITCH" to mapOf(
            "zoom" to ParamRangeModel(-1f, 1f, 100, 100),
            "blur" to ParamRangeModel(0f, 1.5f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "bounce" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "ROW_MIRROR" to mapOf(
            "zoom" to ParamRangeModel(-0.7f, 0.5f, 100, 100),
            "blur" to ParamRangeModel(0f, 0.5f, 100, 100),
            "intensity" to ParamRangeModel(0f, 0.7f, 100, 100),
            "bounce" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "COLUMN_MIRROR" to mapOf(
            "zoom" to ParamRangeModel(-0.7f, 0.5f, 100, 100),
            "blur" to ParamRangeModel(0f, 0.5f, 100, 100),
            "intensity" to ParamRangeModel(0f, 0.7f, 100, 100),
            "bounce" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "CUBE_ROTATION" to mapOf(
            "speed" to ParamRangeModel(0f, 3f, 100, 33),
            "intensity" to ParamRangeModel(0f, 0.7f, 100, 100)
        ),
        "SLIDE_RIGHT" to singleParam("speed", ParamRangeModel(0.2f, 1f, 100, 10), "SLIDE_RIGHT"),
        "SLIDE_LEFT" to singleParam("speed", ParamRangeModel(0.2f, 1f, 100, 10), "SLIDE_LEFT"),
        "SLIDE_UP" to singleParam("speed", ParamRangeModel(0.2f, 1f, 100, 10), "SLIDE_UP"),
        "SLIDE_DOWN" to singleParam("speed", ParamRangeModel(0.2f, 1f, 100, 10), "SLIDE_DOWN"),
        "RGB_SHAKE" to mapOf(
            "intensity" to ParamRangeModel(0f, 0.1f, 100, 20),
            "frequency" to ParamRangeModel(0f, 100f, 100, 40),
            "speed" to ParamRangeModel(0f, 120f, 100, 50)
        ),
        "HORIZONTAL_SHIFT" to mapOf(
            "direction" to ParamRangeModel(-1f, 1f, 100, 0),
            "frequency" to ParamRangeModel(0f, 100f, 100, 40)
        ),
        "TILES" to mapOf(
            "rows" to ParamRangeModel(1f, 20f, 1, 12),
            "columns" to ParamRangeModel(1f, 20f, 1, 2),
            "size" to ParamRangeModel(0f, 0.5f, 1000, 150),
            "intensity" to ParamRangeModel(0f, 2f, 100, 45),
            "bounce" to ParamRangeModel(0f, 10f, 100, 50),
            "speed" to ParamRangeModel(1f, 4f, 100, 33),
            "zoom" to ParamRangeModel(1f, 2f, 100, 20),
            "direction" to ParamRangeModel(0f, 8f, 8, 1)
        ),
        "CIRCLE_REVEAL" to mapOf(
            "radius" to ParamRangeModel(0f, 1f, 100, 50),
            "softness" to ParamRangeModel(0f, 1.5f, 100, 15),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 50),
            "speed" to ParamRangeModel(1f, 4f, 100, 33)
        ),
        "NOISE_DISSOLVE" to mapOf(
            "size" to ParamRangeModel(1f, 50f, 100, 16),
            "border" to ParamRangeModel(0f, 1f, 100, 15),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 50),
            "speed" to ParamRangeModel(1f, 4f, 100, 33)
        ),
        "DIAGONAL_WIPE" to mapOf(
            "softness" to ParamRangeModel(0f, 1.5f, 100, 15),
            "direction" to ParamRangeModel(0f, 3f, 3, 1),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 50),
            "speed" to ParamRangeModel(1f, 4f, 100, 33)
        ),
        "RIPEL_REVEAL" to mapOf(
            "radius" to ParamRangeModel(0f, 1f, 100, 50),
            "amplitude" to ParamRangeModel(0f, 0.1f, 1000, 200),
            "frequency" to ParamRangeModel(1f, 100f, 100, 25),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 50),
            "speed" to ParamRangeModel(1f, 4f, 100, 33),
            "shapes" to ParamRangeModel(0f, 5f, 5, 1)
        ),
        "ROLLING_FILM" to mapOf(
            "speed" to ParamRangeModel(0.3f, 2f, 100, 33, 1f),
            "size" to ParamRangeModel(0f, 0.5f, 100, 10, 0.05f),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100, 0f),
            "direction" to ParamRangeModel(0f, 7f, 7, 1, 0f, dataType = "int"),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100, 0f)
        ),
        // Shape Overlay
        "SHAPE_OVERLAY" to mapOf(
            "speed" to ParamRangeModel(0f, 2f, 100, 100),
            "size" to ParamRangeModel(0.1f, 1.5f, 100, 100),
            "border" to ParamRangeModel(0f, 0.05f, 1000, 1000),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100),
            "softness" to ParamRangeModel(0f, 0.15f, 1000, 1000),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "posX" to ParamRangeModel(0f, 1f, 100, 100),
            "posY" to ParamRangeModel(0f, 1f, 100, 100),
            "rotation" to ParamRangeModel(-180f, 180f, 360, 1),
            "shapes" to ParamRangeModel(0f, 15f, 15, 1),
            "radius" to ParamRangeModel(0f, 1f, 100, 100),
            "blur" to ParamRangeModel(0f, 1f, 100, 100)
        ),

        // Mask Overlay
        "MASK_OVERLAY_WINDOWS" to mapOf(
            "speed" to ParamRangeModel(0.2f, 2f, 100, 10, 1f),
            "size" to ParamRangeModel(0.05f, 2f, 100, 50, 1f),
            "softness" to ParamRangeModel(0.001f, 0.05f, 1000, 1000, 0.003f),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100, 1f),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100, 1f)
        ),
        // Mask Overlay 2
        "MASK_OVERLAY_WINDOWS_1" to mapOf(
            "speed" to ParamRangeModel(0.5f, 5f, 100, 10, 1f),
            "size" to ParamRangeModel(0.05f, 2f, 100, 50, 1f),
            "softness" to ParamRangeModel(0.001f, 0.05f, 1000, 1000, 0.003f),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100, 1f),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100, 1f),
            "elementCount" to ParamRangeModel(1f, 5f, 4, 1, 3f, dataType = "int"),
            "radius" to ParamRangeModel(0f, 1f, 100, 100, 0.15f),
            "direction" to ParamRangeModel(0f, 3f, 3, 1, 0f, dataType = "int")
        ),
        // Mask Overlay 3
        "MASK_OVERLAY_WINDOWS_2" to mapOf(
            "speed" to ParamRangeModel(0.5f, 5f, 100, 10, 1f),
            "size" to ParamRangeModel(0.05f, 2f, 100, 50, 1f),
            "softness" to ParamRangeModel(0.001f, 0.05f, 1000, 1000, 0.003f),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100, 1f),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100, 1f),
            "elementCount" to ParamRangeModel(1f, 5f, 4, 1, 3f, dataType = "int"),
            "radius" to ParamRangeModel(0f, 1f, 100, 100, 0.15f),
            "direction" to ParamRangeModel(0f, 3f, 3, 1, 0f, dataType = "int"),
            "bounce" to ParamRangeModel(0f, 3f, 30, 10, 0f),
            "amplitude" to ParamRangeModel(0f, 1f, 100, 100, 0f),
            "border" to ParamRangeModel(0f, 0.4f, 100, 37, 0.15f),
            "padX" to ParamRangeModel(0f, 0.15f, 100, 100, 0f),
            "padY" to ParamRangeModel(0f, 0.15f, 100, 100, 0f)
        ),

        // Multi Frame
        "MULTI_FRAME" to mapOf(
            "speed" to ParamRangeModel(0.3f, 2f, 100, 33),
            "amplitude" to ParamRangeModel(0f, 0.5f, 500, 1000),
            "elementCount" to ParamRangeModel(1f, 16f, 15, 3),
            "size" to ParamRangeModel(0.001f, 0.05f, 1000, 120),
            "colorShift" to ParamRangeModel(0f, 1f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 65),
            "softness" to ParamRangeModel(0f, 1f, 100, 25),
            "radius" to ParamRangeModel(0f, 1f, 1000, 1000),
            "padX" to ParamRangeModel(0f, 0.3f, 1000, 1000),
            "padY" to ParamRangeModel(0f, 0.3f, 1000, 1000),
            "saturation" to ParamRangeModel(0f, 2f, 100, 50),
            "hue" to ParamRangeModel(0f, 360f, 360, 1),
            "lightness" to ParamRangeModel(0f, 2f, 100, 50),
            "blur" to ParamRangeModel(0f, 15f, 100, 10),
            "direction" to ParamRangeModel(0f, 3f, 3, 1),
            "zoom" to ParamRangeModel(0.3f, 2f, 170, 100),
            "rotation" to ParamRangeModel(-45f, 45f, 90, 45),
            "shapes" to ParamRangeModel(0f, 15f, 15, 1)
        ),

        // --- Speed-only effects ---
        "BEAT_FRAMES" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "BEAT_FRAMES"),
        "CYBER_BEAT_PUNCH" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "CYBER_BEAT_PUNCH"),
        "CINEMATIC_HALATION_DRIFT" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "CINEMATIC_HALATION_DRIFT"),
        "VELOCITY_RAMP_X" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "VELOCITY_RAMP_X"),
        "VHS_GLITCH_NOSTALGIA" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "VHS_GLITCH_NOSTALGIA"),
        "AURA_GLOW_REVEAL" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "AURA_GLOW_REVEAL"),
        "MULTI_PANEL_BEAT_GRID" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "MULTI_PANEL_BEAT_GRID"),
        "SOFT_PASTEL_AESTHETIC" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "SOFT_PASTEL_AESTHETIC"),
        "DONUT_WARP_TUNNEL" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "DONUT_WARP_TUNNEL"),
        "WARM_FILM_GRADE" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "WARM_FILM_GRADE"),
        "BOKEH_DREAMSCAPE" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "BOKEH_DREAMSCAPE"),
        "LENS_FLARE_STREAK" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "LENS_FLARE_STREAK"),
        "AQUA_REFLECTION" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "AQUA_REFLECTION"),
        "GOD_RAYS_DUST" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "GOD_RAYS_DUST"),
        "VIBRANT_ENHANCE" to singleParam("speed", ParamRangeModel(0.2f, 2f, 100, 33), "VIBRANT_ENHANCE"),

        // --- Transitions and layer animations ---
        "wobble" to singleParam("intensity", ParamRangeModel(0f, 1f, 100, 100), "wobble"),
        "shake" to mapOf(
            "frequency" to ParamRangeModel(0f, 1f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "flash" to singleParam("intensity", ParamRangeModel(0f, 1f, 100, 100), "flash"),
        "jelly" to mapOf(
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "frequency" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "glitchDisplace" to mapOf(
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "slices" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "glitchRGB" to mapOf(
            "rgbShift" to ParamRangeModel(0f, 1f, 100, 100),
            "displacement" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "swirl" to mapOf(
            "angle" to ParamRangeModel(0f, 1f, 100, 100),
            "radius" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "directionalR" to singleParam("speed", ParamRangeModel(0.2f, 1f, 100, 10), "directionalR"),
        "directionalL" to singleParam("speed", ParamRangeModel(0.2f, 1f, 100, 10), "directionalL"),
        "directionalU" to singleParam("speed", ParamRangeModel(0.2f, 1f, 100, 10), "directionalU"),
        "directionalD" to singleParam("speed", ParamRangeModel(0.2f, 1f, 100, 10), "directionalD"),
        "zoomIn" to singleParam("zoom", ParamRangeModel(0f, 1f, 100, 100), "zoomIn"),
        "zoomOut" to mapOf(
            "startScale" to ParamRangeModel(0f, 1f, 100, 100),
            "endScale" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "simpleZoom" to singleParam("zoom", ParamRangeModel(0f, 1f, 100, 100), "simpleZoom"),
        "linearBlur" to singleParam("intensity", ParamRangeModel(0f, 1f, 100, 100), "linearBlur"),
        "glitchMemories" to singleParam("intensity", ParamRangeModel(0f, 1f, 100, 100), "glitchMemories"),
        "bounce" to mapOf(
            "bounces" to ParamRangeModel(0f, 1f, 100, 100),
            "shadowHeight" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "morph" to singleParam("intensity", ParamRangeModel(0f, 1f, 100, 100), "morph"),
        "circleCrop" to emptyMap<String, ParamRangeModel>(),
        "gridFlip" to mapOf(
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "slices" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "mosaic" to mapOf(
            "blocks" to ParamRangeModel(0f, 1f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "fadeColor" to singleParam("holdDuration", ParamRangeModel(0f, 1f, 100, 100), "fadeColor"),
        "fadeGrayscale" to singleParam("intensity", ParamRangeModel(0f, 1f, 100, 100), "fadeGrayscale"),
        "pixelize" to mapOf(
            "steps" to ParamRangeModel(0f, 1f, 100, 100),
            "squares" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "rotateScaleFade" to mapOf(
            "rounds" to ParamRangeModel(0f, 1f, 100, 100),
            "zoom" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "swap" to mapOf(
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "slices" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "zoom" to singleParam("zoom", ParamRangeModel(0f, 1f, 100, 100), "zoom"),
        "glitch1" to mapOf(
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "blockiness" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "noise" to mapOf(
            "scanlines" to ParamRangeModel(0f, 1f, 100, 100),
            "waves" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "tv" to mapOf(
            "weakSignal" to ParamRangeModel(0f, 1f, 100, 100),
            "lines" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "flicker1" to singleParam("intensity", ParamRangeModel(0f, 1f, 100, 100), "flicker1"),
        "flicker2" to singleParam("intensity", ParamRangeModel(0f, 1f, 100, 100), "flicker2"),
        "grain" to singleParam("scale", ParamRangeModel(0f, 1f, 100, 100), "grain"),
        "lightLeak" to mapOf(
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "warmth" to ParamRangeModel(0f, 1f, 100, 100)
        ),
        "leak1" to mapOf(
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
            "warmth" to ParamRangeModel(0f, 1f, 100, 100)
        ),
    )

    // ========== Helpers / Builders ==========
    private fun singleParam(name: String, meta: ParamRangeModel, effectName: String) =
        mapOf(name to meta)
}
