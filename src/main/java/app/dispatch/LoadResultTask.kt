/*
 * Calls one of two static handlers chosen by kind, after casting receiver and argument to the
 * types each handler takes. Kind 0 goes to ul2, and every other kind forwards a load failure to
 * LegacyLoadUseCase.
 */
package app.dispatch

import com.unity3d.ads.core.data.model.LoadResult
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import yads.ul2

/**
 * Per-kind [invoke] bodies for synthetic lambdas (unified-dispatcher).
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER",
)
class LoadResultTask(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> @JvmSuppressWildcards Any? {
    override operator fun invoke(): @JvmSuppressWildcards Any? = when (kind) {
        0 -> ul2.e(receiver as ul2, argument as kotlin.jvm.internal.K_2)
        else -> LegacyLoadUseCase.a(receiver as LegacyLoadUseCase, argument as LoadResult.Failure)
    }
}
