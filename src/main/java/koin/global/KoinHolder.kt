/*
 * Holds the scope of the started application; it stays null until KoinStarter sets it.
 */
package koin.global

import runtime.KoinScope

object KoinHolder {

    var application: KoinScope? = null
}
