/*
 * Closed set of splash events, each carrying either an on/off flag or, for the paywall, a type
 * string.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.splash

sealed class SplashEvent {
    data class Language(val enabled: Boolean) : SplashEvent()
    data class Paywall(val type: String) : SplashEvent()
    data class Onboarding(val enabled: Boolean) : SplashEvent()
    data class Ad(val enabled: Boolean) : SplashEvent()
}
