package app.norrilin.ui

internal object LambdaConstants {
    /**
     * Created once, on first access to LambdaConstants, and shared after that.
     */
    val lambdaInstance: r0.v_2 = r0.v_2(-1511876178, AiProjectTileAction(), false)
}
