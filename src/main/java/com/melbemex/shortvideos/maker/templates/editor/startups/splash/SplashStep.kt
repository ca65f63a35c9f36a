/*
 * Four singleton markers naming splash stages; because the class is sealed, a when over them can
 * be exhaustive without an else branch.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.splash

sealed class SplashStep {
    object LaunchStep : SplashStep()
    object ConsentStep : SplashStep()
    object AdStep : SplashStep()
    object DoneStep : SplashStep()
}
