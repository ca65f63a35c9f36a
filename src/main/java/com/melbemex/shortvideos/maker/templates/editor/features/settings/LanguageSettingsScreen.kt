/*
 * Draws the language row of the settings screen and opens a language picker over it. Content
 * collects the LanguageViewModel's language code and derives the name shown on the row. The local
 * isLoading flag switches the picker on and off: tapping the row sets it, and either a pick or a
 * back action clears it. A pick goes to viewModel.updateLanguage, and any later change on
 * languageCodeFlow makes the row recompute its name.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.language.drawLanguageScreen
import components.SettingsItem
import dimens.scaledDp
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.appColors
import app.util.ActivityUtils

object LanguageSettingsScreen {
   @JvmStatic
   @Composable
   fun Content() {
      val context = LocalContext.current
      val viewModel: LanguageViewModel = koinViewModel()
      val languageCode by viewModel.languageCodeFlow.collectAsState()
      // isLoading does not track any loading work here. It only decides whether the picker is
      // shown.
      var isLoading by remember { mutableStateOf(false) }
      // languageCode is a key only, so this reruns when the code changes. The name comes from the
      // saved code, falling back to the default language's code and then "en". It becomes
      // "English" when no language matches the code.
      val currentLanguageName = remember(languageCode) {
         val langCode = LanguageUtils.getSavedLanguageCode(context)
            ?: LanguageUtils.getDefaultLanguage()?.code
            ?: "en"
         LanguageUtils.findLanguageByCode(langCode)?.nativeName ?: "English"
      }
      Box(
         modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 8.scaledDp, vertical = 8.scaledDp)
      ) {
         Column(
            modifier = Modifier
               .fillMaxWidth()
               .padding(horizontal = 2.scaledDp)
               .background(appColors.cardBackground, RoundedCornerShape(10.scaledDp))
         ) {
            SettingsItem(
               iconRes = 2131231619,
               title = stringResource(2131952528),
               value = currentLanguageName,
               onClick = { isLoading = true }
            )
         }
      }
      if (isLoading) {
         // The settings column scrolls, so the picker gets the screen's height for its list.
         Box(modifier = Modifier.fillMaxWidth().height(LocalConfiguration.current.screenHeightDp.dp)) {
         // findActivity resolves the Activity behind the composition's context for the picker.
         // onCreate applies the chosen code and hides the picker, while onBack only hides it.
         drawLanguageScreen(ActivityUtils.findActivity(context), canBack = true, onCreate = { languageCode: String ->
            viewModel.updateLanguage(languageCode)
            isLoading = false
         }, onBack =  { isLoading = false })
         }
      }

   }
}
