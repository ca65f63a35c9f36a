@file:JvmName("ComposeFromJava")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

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
