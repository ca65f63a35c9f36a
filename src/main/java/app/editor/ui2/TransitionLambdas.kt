package app.editor.ui2

object TransitionLambdas
{
    // Created once with the object, so every use shares one TransitionUploadIcon instance.
    val uploadIconContent: r0.v_2 = r0.v_2(
        -1760323136,
        TransitionUploadIcon(),
        false
    )
}
