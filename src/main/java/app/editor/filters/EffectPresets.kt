/*
 * Maps each named filter preset to three things: the float controls it exposes, the slider bounds
 * for its layer fields, and the GLSL fragment shader that renders it. uniformsByPreset and
 * rangesByPreset are read-only maps keyed by preset name, built once when the object is first
 * accessed. buildShader matches the same names to pick a shader source and pairs it with the
 * layer's StateFlow in a FilterGlEffect. A preset's controls, ranges and shader only line up when
 * its name is spelled identically in all three places. Each control made by createUniform reads
 * its value through one extractor lambda over FilterLayer.
 */
package app.editor.filters

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.UniformF
import kotlinx.coroutines.flow.StateFlow
import editor.models.FilterLayer
import editor.models.ParamRangeModel

/**
 * Holds only the two maps, which nothing here changes after construction, plus two functions that
 * read no mutable state. buildShader does not consult either map, so a shader edit that renames or
 * adds a uniform float needs a matching createUniform entry. Otherwise the new uniform has no
 * control attached to it. The Blur branch, for example, declares uBlurRadius, and its control
 * names the same string. Kotlin initializes the properties in declaration order on first access,
 * and both maps are complete before any caller can reach buildShader.
 */
object EffectPresets {
    /**
     * Builds one control. name becomes the label, and uniformName should match a uniform float
     * declared in the preset's shader source. The same extractor is handed both to
     * UniformFloatSetter and to getValue, so the value a control reports and the one given to the
     * setter come from the same FilterLayer field. The extractor may return null, and this
     * function passes that possibility through unchanged. Because the lambda is the only link to
     * the layer, two controls with different labels can read one field, as Shadow's Strength and
     * Bloom's Intensity both read intensity.
     */
    fun createUniform(name:String, uniformName:String, extractor: (FilterLayer) -> Float?): UniformF {
        return UniformF(label = name, apply = UniformFloatSetter(extractor, uniformName) , getValue = extractor)
    }

    /**
     * mapOf keeps insertion order. When a key is repeated, the later value wins, but the key keeps
     * the position of its first occurrence. Each UniformF pairs a display label with the exact
     * GLSL uniform name and the FilterLayer field that feeds it. Presets that share the HSL shader
     * (Linear, Hue, Fade, Mono, Tone, Field, Tonal) can only use uHue, uSaturation and uLightness,
     * since that shader declares no other floats. One layer field can feed several presets. For
     * example, hue drives Linear, Field, Hue, Fade, Tone, Mono and Tonal, as the filter sheet sets
     * one hue, saturation and lightness per filter.
     */
    val uniformsByPreset: Map<String, List<UniformF>> = mapOf(

        "Blur" to listOf(
            createUniform("Blur", "uBlurRadius"){it.blur},
        ),

        "Controls" to listOf(
            createUniform("Contrast", "uContrast") { it.contrast },
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Brightness", "uBrightness") { it.brightness }
        ),

        "Vibrance" to listOf(
            createUniform("Amount", "uAmount") { it.amount}
        ),

        "Chrome" to listOf(
            createUniform("Cool Tone", "uCoolToneStrength") { it.coolToneStrength },
            createUniform("Contrast", "uContrast") { it.contrast },
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Brightness", "uBrightness") { it.brightness }
        ),

        "Instant" to listOf(
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Warmth", "uWarmthAmount") { it.warmthAmount },
            createUniform("Fade", "uFadeAmount") { it.fadeAmount }
        ),

        // Overwritten by the later "Mono" entry; only fixes the key's position in the map
        "Mono" to listOf(
            createUniform("Opacity", "uOpacity"){it.opacity},
        ),

        "Process" to listOf(
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Contrast", "uContrast") { it.contrast },
            createUniform("Red", "uRedShift") { it.redShift },
            createUniform("Green", "uGreenShift") { it.greenShift },
            createUniform("Blue", "uBlueShift") { it.blueShift }
        ),

        "Halloween" to listOf(
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Contrast", "uContrast") { it.contrast },
            createUniform("Red", "uRedShift") { it.redShift },
            createUniform("Blue", "uBlueShift") { it.blueShift }
        ),

        "Fade" to listOf(
            createUniform("Hue", "uHue") { it.hue },
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Lightness", "uLightness") { it.lightness }
        ),

        "Tone" to listOf(
            createUniform("Hue", "uHue") { it.hue },
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Lightness", "uLightness") { it.lightness }
        ),

        "Linear" to listOf(
            createUniform("Hue", "uHue") { it.hue },
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Lightness", "uLightness") { it.lightness }
        ),

        "Mono" to listOf(
            createUniform("Hue", "uHue") { it.hue },
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Lightness", "uLightness") { it.lightness }
        ),

        "Tonal" to listOf(
            createUniform("Hue", "uHue") { it.hue },
            createUniform("Saturation", "uSaturation") { it.saturation },
            createUniform("Lightness", "uLightness") { it.lightness }
        ),

        "Field"  to listOf(
            createUniform("Hue", "uHue"){it.hue},
        ),

        "Hue" to listOf(
            createUniform("Hue", "uHue") { it.hue },
        ),

        "Mask" to listOf(
            createUniform("Opacity", "uOpacity"){it.opacity},
        ),

        "Bloom" to listOf(
            createUniform("Threshold", "uThreshold"){it.threshold},
            createUniform("Intensity", "uIntensity"){it.intensity},
            createUniform("Soft", "uSoft"){it.softness}
        ),

        "Shadow" to listOf(
            createUniform("Softness", "uSoftness"){it.softness},
            createUniform("Strength", "uStrength"){it.intensity}
        ),

        "Depth" to listOf(
            createUniform("Depth", "uDepth"){it.amount},
        ),
        )

    /**
     * Slider bounds per preset, keyed by FilterLayer property name such as "brightness" or
     * "redShift", not by GLSL uniform or label. A lookup therefore starts from the field a control
     * reads. In every entry the first Float is below the second, and Blur passes only three
     * arguments. A preset with no entry, such as Instant, Process or Transfer, yields null from
     * the outer map. In the HSL shader, hue is wrapped with mod, so Tone hue 0.8 on a pixel hue of
     * 0.5 gives 0.3. Saturation is clamped to 0..1, so Mono's saturation at -1 turns every pixel
     * gray. Blur's upper bound of 10 equals its shader's loop limit.
     */
    val rangesByPreset: Map<String, Map<String, ParamRangeModel>> = mapOf(

        "Controls" to mapOf(
            "brightness" to ParamRangeModel(-0.5f, 2f, 100, 10),
            "contrast" to ParamRangeModel(0f, 2f, 100, 10),
            "saturation" to ParamRangeModel(0f, 2f, 100, 10)
        ),

        "Chrome" to mapOf(
            "brightness" to ParamRangeModel(-0.2f, 0.5f, 100, 100),
            "contrast" to ParamRangeModel(0.5f, 2f, 100, 10),
            "saturation" to ParamRangeModel(0f, 1.5f, 100, 10)
        ),

        "Vibrance" to mapOf(
            "amount" to ParamRangeModel(0f, 1f, 100, 100),
        ),

        "Blur" to mapOf(
            "blur" to ParamRangeModel(0f, 10f, 50)
        ),

        "Tone" to mapOf(
            "hue" to ParamRangeModel(-1f, 1f, 100, 100),
            "saturation" to ParamRangeModel(-0.2f, 0.2f, 100, 100),
            "lightness" to ParamRangeModel(-0.5f, 0.5f, 100, 100)
        ),

        "Linear" to mapOf(
            "saturation" to ParamRangeModel(-0.2f, 0.2f, 100, 100),
            "lightness" to ParamRangeModel(-0.3f, 0.3f, 100, 100)
        ),

        "Mono" to mapOf(
            "hue" to ParamRangeModel(-0.2f, 0.2f, 100, 100),
            "saturation" to ParamRangeModel(-1f, 0f, 100, 100),
            "lightness" to ParamRangeModel(-0.2f, 0.2f, 100, 100)
        ),

        "Tonal" to mapOf(
            "hue" to ParamRangeModel(-1f, 1f, 100, 100),
            "saturation" to ParamRangeModel(-1f, 0f, 100, 100),
            "lightness" to ParamRangeModel(-0.3f, 0.3f, 100, 100)
        ),

        "Fade" to mapOf(
            "hue" to ParamRangeModel(-0.2f, 0.2f, 100, 100),
            "saturation" to ParamRangeModel(-0.5f, 0.5f, 100, 100),
            "lightness" to ParamRangeModel(-0.5f, 0.5f, 100, 100)
        ),

        "Field" to mapOf(
            "hue" to ParamRangeModel(-1f, 1f, 100, 100),
        ),

        "Hue" to mapOf(
            "hue" to ParamRangeModel(-1f, 1f, 100, 100),
            ),

        "Halloween" to mapOf(
            "saturation" to ParamRangeModel(-2f, 2f, 100, 10),
            "contrast" to ParamRangeModel(-2f, 2f, 100, 10),
            "redShift" to ParamRangeModel(-0.5f, 0.5f, 100, 100),
            "blueShift" to ParamRangeModel(-0.5f, 0.5f, 100, 100)
        ),

        "Mask" to mapOf(
            "opacity" to ParamRangeModel(0f, 1f, 100, 100),
        ),
        "Depth" to mapOf(
            "amount" to ParamRangeModel(0f, 1f, 100, 100),
        ),
        "Shadow" to mapOf(
            "softness" to ParamRangeModel(0f, 1f, 100, 100),
            "intensity" to ParamRangeModel(0f, 1f, 100, 100),
        ),
        "Bloom" to mapOf(
            "threshold" to ParamRangeModel(0.3f, 0.9f, 100, 100),
            "intensity" to ParamRangeModel(0.0f, 0.8f, 100, 100),
            "softness" to ParamRangeModel(0.0f, 0.4f, 100, 100),
        ),
    )

    /**
     * Returns a FilterGlEffect for preset, or null when the name matches no branch. The match is
     * exact and case-sensitive, so "mono" gives null. Every source samples uTexture at vTexCoords
     * and writes gl_FragColor. Transfer has a shader but no entry in either map, so it uses only
     * fixed constants. Transfer, Depth and Blur all write alpha 1.0. Step order inside a shader
     * changes the result. In Controls, brightness is added before contrast, so a mid-gray 0.5 with
     * brightness 0.2 and contrast 2 becomes (0.7 − 0.5) × 2 + 0.5 = 0.9. With the steps swapped,
     * it would end at 0.7.
     */
    fun buildShader(layer: StateFlow<FilterLayer>?, preset: String): FilterGlEffect? {
        // Branches passed through trimIndent lose their common indentation and their blank first
        // and last lines, so "#version 100" becomes the first line. The HSL, Mask, Shadow, Bloom
        // and Depth sources keep their raw whitespace and declare no version. Blur loops over the
        // fixed span −10..10 and skips offsets beyond int(uBlurRadius), which truncates. A radius
        // of 2.7 therefore averages a 5 by 5 box of 25 texels with equal weight, and a radius of 0
        // samples only the centre. Bloom adds its glow without clamping. In Vibrance, uAmount goes
        // through clamp and abs, so −0.5 and 0.5 both blend halfway toward their adjusted colours.
        val shader = when (preset) {
            // These presets share one HSL adjustment shader
            "Linear", "Hue", "Fade", "Mono", "Tone", "Field", "Tonal" -> """
    precision highp float;
    uniform sampler2D uTexture;   // 🔄 renamed for consistency
    uniform float uHue;
    uniform float uSaturation;
    uniform float uLightness;
    varying vec2 vTexCoords;      // ✅ match vertex shader

    const float epsilon = 1e-10;

    vec3 rgbToHcv(vec3 rgb) {
      vec4 p = (rgb.g < rgb.b) ? vec4(rgb.bg, -1.0, 2.0 / 3.0)
                               : vec4(rgb.gb, 0.0, -1.0 / 3.0);
      vec4 q = (rgb.r < p.x) ? vec4(p.xyw, rgb.r) : vec4(rgb.r, p.yzx);
      float c = q.x - min(q.w, q.y);
      float h = abs((q.w - q.y) / (6.0 * c + epsilon) + q.z);
      return vec3(h, c, q.x);
    }

    vec3 rgbToHsl(vec3 rgb) {
      vec3 hcv = rgbToHcv(rgb);
      float l = hcv.z - hcv.y * 0.5;
      float s = hcv.y / (1.0 - abs(l * 2.0 - 1.0) + epsilon);
      return vec3(hcv.x, s, l);
    }

    vec3 hueToRgb(float hue) {
      float r = abs(hue * 6.0 - 3.0) - 1.0;
      float g = 2.0 - abs(hue * 6.0 - 2.0);
      float b = 2.0 - abs(hue * 6.0 - 4.0);
      return clamp(vec3(r, g, b), 0.0, 1.0);
    }

    vec3 hslToRgb(vec3 hsl) {
      vec3 rgb = hueToRgb(hsl.x);
      float c = (1.0 - abs(2.0 * hsl.z - 1.0)) * hsl.y;
      return (rgb - 0.5) * c + hsl.z;
    }

    void main() {
      vec4 inputColor = texture2D(uTexture, vTexCoords); // ✅ match name
      vec3 hslColor = rgbToHsl(inputColor.rgb);

      hslColor.x = mod(hslColor.x + uHue, 1.0);
      hslColor.y = clamp(hslColor.y + uSaturation, 0.0, 1.0);
      hslColor.z = clamp(hslColor.z + uLightness, 0.0, 1.0);

      gl_FragColor = vec4(hslToRgb(hslColor), inputColor.a);
    }
"""

            "Instant" ->
                """
                #version 100
                precision mediump float;

                uniform sampler2D uTexture;
                uniform float uSaturation;
                uniform float uWarmthAmount;
                uniform float uFadeAmount;

                varying vec2 vTexCoords;

                void main() {
                    vec4 texColor = texture2D(uTexture, vTexCoords);

                    // Desaturate slightly
                    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));
                    texColor.rgb = mix(vec3(gray), texColor.rgb, uSaturation);

                    // Apply warmth (sepia shift)
                    texColor.r += uWarmthAmount;
                    texColor.b -= uWarmthAmount * 0.8;

                    // Apply contrast fade
                    texColor.rgb = mix(vec3(0.5), texColor.rgb, 1.0 - uFadeAmount);

                    gl_FragColor = vec4(clamp(texColor.rgb, 0.0, 1.0), texColor.a);
                }
            """.trimIndent()

            "Process" ->
                """
                #version 100
                precision mediump float;

                uniform sampler2D uTexture;
                uniform float uSaturation;
                uniform float uContrast;
                uniform float uRedShift;
                uniform float uGreenShift;
                uniform float uBlueShift;

                varying vec2 vTexCoords;

                void main() {
                    vec4 texColor = texture2D(uTexture, vTexCoords);

                    // Desaturate using luminance weights
                    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));
                    texColor.rgb = mix(vec3(gray), texColor.rgb, uSaturation);

                    // Apply tint shifts
                    texColor.r += uRedShift;
                    texColor.g += uGreenShift;
                    texColor.b += uBlueShift;

                    // Apply contrast
                    texColor.rgb = (texColor.rgb - 0.5) * uContrast + 0.5;

                    gl_FragColor = vec4(clamp(texColor.rgb, 0.0, 1.0), texColor.a);
                }
            """.trimIndent()

            "Halloween" ->
                """
                #version 100
                precision mediump float;

                uniform sampler2D uTexture;
                uniform float uSaturation;
                uniform float uContrast;
                uniform float uBlueShift;
                uniform float uRedShift;

                varying vec2 vTexCoords;

                void main() {
                    vec4 texColor = texture2D(uTexture, vTexCoords);

                    // Desaturate
                    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));
                    texColor.rgb = mix(vec3(gray), texColor.rgb, uSaturation);

                    // Add blue and red tint
                    texColor.r += uRedShift;
                    texColor.b += uBlueShift;

                    // Apply contrast
                    texColor.rgb = (texColor.rgb - 0.5) * uContrast + 0.5;

                    gl_FragColor = vec4(clamp(texColor.rgb, 0.0, 1.0), texColor.a);
                }
            """.trimIndent()

            "Controls" ->
                """
                #version 100
                precision mediump float;

                uniform sampler2D uTexture;
                uniform float uBrightness;
                uniform float uContrast;
                uniform float uSaturation;

                varying vec2 vTexCoords;

                void main() {
                    vec4 texColor = texture2D(uTexture, vTexCoords);

                    // Apply brightness
                    texColor.rgb += uBrightness;

                    // Convert to grayscale (for saturation adjustment)
                    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));
                    texColor.rgb = mix(vec3(gray), texColor.rgb, uSaturation);

                    // Apply contrast
                    texColor.rgb = ((texColor.rgb - 0.5) * uContrast + 0.5);

                    gl_FragColor = vec4(clamp(texColor.rgb, 0.0, 1.0), texColor.a);
                }
                """.trimIndent()

            "Chrome" ->
                """
                #version 100
                precision mediump float;

                uniform sampler2D uTexture;
                uniform float uCoolToneStrength;
                uniform float uContrast;
                uniform float uSaturation;
                uniform float uBrightness;

                varying vec2 vTexCoords;

                void main() {
                    vec4 color = texture2D(uTexture, vTexCoords);
                    vec3 c = color.rgb;

                    // Contrast adjustment
                    c = (c - 0.5) * uContrast + 0.5;

                    // Desaturation to grayscale
                    float gray = dot(c, vec3(0.3, 0.59, 0.11));
                    c = mix(vec3(gray), c, uSaturation);

                    // Cool tone: add blue, reduce red
                    c.b += uCoolToneStrength;
                    c.r *= 1.0 - uCoolToneStrength;

                    // Slight tone curve
                    c = pow(max(c, 0.0), vec3(0.95));

                    // Brightness adjustment
                    c += vec3(uBrightness);

                    // Clamp to valid color range
                    c = clamp(c, 0.0, 1.0);

                    gl_FragColor = vec4(c, color.a);
                }
            """.trimIndent()

            "Transfer" ->
                """
                #version 100
                precision mediump float;

                uniform sampler2D uTexture;
                varying vec2      vTexCoords;

                void main() {
                    vec3 color = texture2D(uTexture, vTexCoords).rgb;

                    /* warm, vintage channel curves */
                    color.r = pow(color.r + 0.02, 0.95);
                    color.g = pow(color.g + 0.02, 0.97);
                    color.b = pow(color.b * 0.90, 1.05);

                    /* creamy fade */
                    color = mix(color, vec3(1.0, 0.96, 0.90), 0.12);

                    /* subtle green‑yellow push */
                    color.g += 0.06;
                    color.r += 0.017;

                    gl_FragColor = vec4(clamp(color, 0.0, 1.0), 1.0);
                }
            """.trimIndent()

            "Vibrance" ->
                """
                #version 100
                precision mediump float;

                uniform sampler2D uTexture;
                uniform float uAmount;
                varying vec2 vTexCoords;

                void main() {
                    vec4 color = texture2D(uTexture, vTexCoords);
                    vec3 rgb = color.rgb;

                    /* Convert RGB to HSL (simplified) */
                    float maxC = max(max(rgb.r, rgb.g), rgb.b);
                    float minC = min(min(rgb.r, rgb.g), rgb.b);
                    float lightness = (maxC + minC) * 0.5;
                    float saturation = (maxC == minC) ? 0.0 : (maxC - minC) / (1.0 - abs(2.0 * lightness - 1.0));

                    /* Calculate vibrance adjustment */
                    float vibrance = clamp(uAmount, -1.0, 1.0);
                    float adjustedSaturation = saturation + vibrance * (1.0 - saturation);

                    /* Protect skin tones (simplified: reduce effect on reddish hues) */
                    float hue = atan(sqrt(3.0) * (rgb.g - rgb.b) / (2.0 * rgb.r - rgb.g - rgb.b + 0.0001));
                    float skinToneFactor = 1.0 - smoothstep(0.0, 0.5, abs(hue));
                    adjustedSaturation = mix(saturation, adjustedSaturation, 1.0 - skinToneFactor * 0.5);

                    /* Convert back to RGB (simplified, preserves lightness) */
                    float delta = maxC - minC;
                    float newMax = lightness + (adjustedSaturation * (1.0 - abs(2.0 * lightness - 1.0))) * 0.5;
                    float newMin = lightness - (adjustedSaturation * (1.0 - abs(2.0 * lightness - 1.0))) * 0.5;
                    vec3 adjustedColor = rgb;
                    if (delta > 0.0) {
                        adjustedColor = (rgb - minC) / delta * (newMax - newMin) + newMin;
                    }

                    /* Blend with original color based on amount */
                    gl_FragColor = vec4(mix(rgb, adjustedColor, abs(vibrance)), color.a);
                }
            """.trimIndent()

            "Mask" ->
                  "\n\t\t\tprecision mediump float;\n\t\t\tuniform sampler2D uTexture;\n\t\t\tuniform float uMask;     // mask intensity (0.0\u20131.0)\n\t\t\tuniform float uOpacity;  // opacity (0.0\u20131.0)\n\t\t\tvarying vec2 vTexCoords;\n\t\t\t\n\t\t\tvoid main() {\n\t\t\tvec4 color = texture2D(uTexture, vTexCoords);\n\t\t\tfloat mask = clamp(uMask, 0.0, 1.0);\n\t\t\tgl_FragColor = vec4(color.rgb * mask, color.a * mask * uOpacity);\n\t\t\t}\n\t\t\t"

            "Shadow" ->
 """
precision mediump float;

uniform sampler2D uTexture;
uniform float uSoftness;   // shadow blur softness (0–1)
uniform float uStrength;   // how dark (0–1)
uniform vec2 uOffset;      // shadow offset

varying vec2 vTexCoords;

void main() {
    vec4 color = texture2D(uTexture, vTexCoords);
    vec4 shadow = texture2D(uTexture, vTexCoords + uOffset * uSoftness);
    vec3 shadowColor = shadow.rgb * (1.0 - uStrength);
    vec3 mixed = mix(color.rgb, shadowColor, uSoftness);

    gl_FragColor = vec4(mixed, color.a);
}
"""
 "Bloom" ->
"""
precision mediump float;

uniform sampler2D uTexture;
uniform float uThreshold; // where bloom starts (0–1)
uniform float uIntensity; // strength of bloom
uniform float uSoft;      // soft knee 0–1

varying vec2 vTexCoords;

void main() {
    vec4 tex = texture2D(uTexture, vTexCoords);
    float brightness = max(max(tex.r, tex.g), tex.b);
    float knee = clamp((brightness - uThreshold) / max(uSoft, 0.0001), 0.0, 1.0);
    float bloomFactor = max(knee, step(uThreshold, brightness));
    vec3 bloom = tex.rgb * bloomFactor * uIntensity;
    gl_FragColor = vec4(tex.rgb + bloom, tex.a);
}
"""

"Depth" -> """
precision highp float;

uniform sampler2D uTexture;
uniform float uDepth; // depth multiplier (e.g. 0–1 range)
varying vec2 vTexCoords;

void main() {
    vec4 color = texture2D(uTexture, vTexCoords);
    // visualize perceived depth as grayscale
    float depth = (color.r + color.g + color.b) / 3.0;
    depth = pow(depth, uDepth); // control falloff
    gl_FragColor = vec4(vec3(depth), 1.0);
}
"""

            "Blur" -> """
                #version 100
                precision mediump float;

                uniform sampler2D uTexture;
                uniform float uBlurRadius;
                uniform vec2 uTexelSize;
                varying vec2 vTexCoords;

                void main() {
                    vec3 color = vec3(0.0);
                    float totalWeight = 0.0;
                    int radius = int(uBlurRadius);
                    
                    // Box blur: sample pixels in a square kernel
                    for (int x = -10; x <= 10; x++) {
                        if (x < -radius || x > radius) continue;
                        for (int y = -10; y <= 10; y++) {
                            if (y < -radius || y > radius) continue;
                            vec2 offset = vec2(float(x), float(y)) * uTexelSize;
                            color += texture2D(uTexture, vTexCoords + offset).rgb;
                            totalWeight += 1.0;
                        }
                    }
                    
                    color /= totalWeight;
                    gl_FragColor = vec4(color, 1.0);
                }
            """.trimIndent()
            else -> null
        }
        // An unmatched preset returns null before layer is touched. A matched preset with a null
        // layer throws a NullPointerException from !!, so passing null is only survivable for
        // names that resolve to no shader. What FilterGlEffect receives is the flow itself, not a
        // snapshot of its current value.
        return shader?.let { FilterGlEffect(layer!!, it) }
    }
}
