/*
 * Closed set of splash screen states. All are singletons except ad loading, which carries a
 * progress value that starts at 0f.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.splash

sealed class SplashState {
    data object Loading : SplashState()
    data object LanguageSelectionState : SplashState()
    data object RemotesConfigState : SplashState()
    data class AdLoadingState(val progress: Float = 0f) : SplashState()
    data object AppUpdatingState: SplashState()
    data object AllCompleted: SplashState()
}
