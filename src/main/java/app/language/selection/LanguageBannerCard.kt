/*
 * Column content that emits one full-size Box layout node, made clickable through a remembered
 * ClickAction. Only while isBannerVisible is true, it calls BannerAd inside that Box with the
 * current language index, a title resource name chosen by isSettingsFlow, the app title and the
 * activity. The two callbacks handed to BannerAd are remembered. The IntStateAction is built once
 * for this slot. The LanguageStatesAction is rebuilt whenever either language state instance
 * changes. Each branch opens its own replace group, and the shared endReplaceGroup and endNode
 * calls close both paths.
 */
package app.language.selection

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner.BannerAd

class LanguageBannerCard(
    val isSettingsFlow: Boolean,
    val appTitle: String,
    val activity: Activity,
    val selectedLanguage: MutableState<String>,
    val confirmedLanguage: MutableState<String>,
    val isBannerVisible: MutableState<Boolean>,
    val languageIndex: IntState
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // The body runs unless the changed flags, masked with 17, equal 16. In that case
        // skipToGroupEnd below keeps the earlier output. Bit 0 of changed is passed on as the
        // second argument.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val fillMaxSize = Modifier.fillMaxSize()
            var cardClick = composer.rememberedValue()
            // rememberedValue returns Composer.Empty the first time this slot is composed, so the
            // click action is created once and reused on every later recomposition.
            if (cardClick === Composer.Empty) {
                cardClick = ClickAction(0)
                composer.updateRememberedValue(cardClick)
            }
            val modifier = fillMaxSize.clickable(onClick = cardClick as () -> Unit)

            // Box node that hosts the banner
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(Modifier)
            val factory = ComposeUiNode.Constructor
            // invalidApplier is called when no applier is attached, before any node is created or
            // reused.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created from the constructor only while inserting. On recomposition
            // the existing node is reused, and the calls below then pass it the measure policy,
            // locals, key hash and modifier gathered above.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Q1_2.c(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Q1_2.c(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Q1_2.a(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Q1_2.b(composer, ComposeUiNode.k)
            Q1_2.c(composer, boxModifier, ComposeUiNode.SetModifier)

            // When the banner is hidden, no BannerAd is composed and the Box stays empty, but it
            // is still clickable.
            if (isBannerVisible.value) {
                composer.startReplaceGroup(1471642720)
                val currentLanguageIndex = languageIndex.intValue
                val titleResourceName =
                    if (isSettingsFlow) "setting_language" else "splash_language"
                var indexAction = composer.rememberedValue()
                if (indexAction === Composer.Empty) {
                    indexAction = IntStateAction(languageIndex, 0)
                    composer.updateRememberedValue(indexAction)
                }
                // The non-short-circuit or makes both changed calls run every time. Each call
                // records its argument in its own slot, so skipping one would misalign the slots
                // that follow.
                val statesChanged = composer.changed(selectedLanguage) or composer.changed(confirmedLanguage)
                var statesAction = composer.rememberedValue()
                if (statesChanged || statesAction === Composer.Empty) {
                    statesAction = LanguageStatesAction(selectedLanguage, confirmedLanguage)
                    composer.updateRememberedValue(statesAction)
                }
                BannerAd(
                    modifier,
                    currentLanguageIndex,
                    R.layout.layout_banner_simplified_designs,
                    titleResourceName,
                    appTitle,
                    activity,
                    indexAction as () -> Unit,
                    statesAction as () -> Unit,
                    composer,
                    12582912,
                    64
                )
            } else {
                // The hidden branch opens an empty group with a different key, so switching
                // visibility replaces the content instead of reusing it.
                composer.startReplaceGroup(1460271455)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
