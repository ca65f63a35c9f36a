package transitions

/**
 * The built-in fragment shaders of the transitions the picker offers, by transition name. Each
 * draws the one frame it is given ("from") over the window around a cut: progress runs 0 to 1
 * across the window, and the motion peaks at the cut (progress 0.5) and is gone at both ends.
 * Parameters arrive as "u" + the capitalised parameter name (TransitionShaderProgram).
 */
object TransitionShaders {

    private const val HEAD = """
precision mediump float;
uniform sampler2D from;
uniform float progress;
varying vec2 uv;
const float PI = 3.14159265;
"""

    // The frame slides by up to (0.5 + speed) of its size and wraps round, so the old clip leaves
    // on one side while the new one comes in on the other.
    private fun slide(direction: String) = HEAD + """
uniform float uSpeed;
void main() {
    float d = sin(progress * PI) * (0.5 + uSpeed);
    vec2 p = fract(uv + $direction * d);
    gl_FragColor = texture2D(from, p);
}
"""

    private val shaders = mapOf(
        "SLIDE_LEFT" to slide("vec2(1.0, 0.0)"),
        "SLIDE_RIGHT" to slide("vec2(-1.0, 0.0)"),
        "SLIDE_UP" to slide("vec2(0.0, -1.0)"),
        // Rows sway sideways in a wave.
        "wobble" to HEAD + """
uniform float uIntensity;
void main() {
    float a = sin(progress * PI) * 0.05 * uIntensity;
    vec2 p = vec2(uv.x + sin(uv.y * 20.0 + progress * 2.0 * PI) * a, uv.y);
    gl_FragColor = texture2D(from, clamp(p, 0.0, 1.0));
}
""",
        // The whole frame jitters; frequency sets how fast, intensity how far.
        "shake" to HEAD + """
uniform float uFrequency;
uniform float uIntensity;
void main() {
    float f = 20.0 + 60.0 * uFrequency;
    float a = sin(progress * PI) * 0.04 * uIntensity;
    vec2 p = uv + vec2(sin(progress * f), cos(progress * f * 1.3)) * a;
    gl_FragColor = texture2D(from, clamp(p, 0.0, 1.0));
}
""",
    )

    /** The shader for a transition name, or null when there is no built-in one. */
    fun shaderFor(name: String): String? = shaders[name]
}
