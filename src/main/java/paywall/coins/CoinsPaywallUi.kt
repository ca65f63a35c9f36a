/*
 * Shared pieces of the coins paywall: a horizontal gradient brush, a header row with a title and a
 * close icon, and a full-screen dialog hosting TopUpPackagesContent. PaywallSheet keeps the
 * selected package index and an animation flag in remembered state. Dismissing the dialog clears
 * the flag, which animates the content offset from 0 to 1000 over two seconds, and then calls the
 * caller's dismiss callback.
 */
package paywall.coins

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dimens.scaledDpInt
import dimens.scaledSp
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.debouncedClickable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.text.font.FontWeight
import app.inapp.models.PaywallMainConfig
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import org.koin.androidx.compose.koinViewModel

internal object CoinsPaywallUi {
	
	/**
	 * The gradient runs from x 0 to 600 pixels, and the default clamp tile mode paints anything
	 * past 600 in the last colour.
	 */
	val gradientBrush: Brush = Brush.horizontalGradient(
		colors = listOf(
			Color(0xFFFF7F44),
			Color(0xFFFF2D4C),
			Color(0xFFC000AF),
		),
		startX = 0f,
		endX = 600f
	)
	
	@Composable
	fun CloseButton(onClose: () -> Unit) {
		Row(
			modifier = Modifier
				.padding(horizontal = scaledDpInt(6))
				.fillMaxWidth()
				.height(scaledDpInt(38)),
			verticalAlignment = Alignment.CenterVertically
		) {
			VerticalSpacer(scaledDpInt(4))
			Text(
				text = stringResource(R.string.ai_coins_benefit),
				modifier = Modifier.weight(1f),
				fontWeight = FontWeight.SemiBold,
				fontSize = scaledSp(16),
				color = AppTheme.colors().textColor,
				textAlign = TextAlign.Start
			)
			// Only this icon calls onClose, not the whole row; its drawable follows
			// AppTheme.isDarkTheme and it has no content description.
			Image(
				painter = painterResource(if (AppTheme.isDarkTheme) R.drawable.ic_close_dark_theme else R.drawable.ic_close_light_theme),
				contentDescription = null,
				modifier = Modifier
					.size(scaledDpInt(36))
					.padding(horizontal = scaledDpInt(6))
					.debouncedClickable { onClose() }
			)
		}
	}
	
	@Composable
	fun PaywallSheet(
		config: PaywallMainConfig?,
		onSelectionOrContinue: (Boolean, Int) -> Unit,
		onDismissedDialog: () -> Unit,
	) {
		val viewModel: OthersUIStateControlsViewModel = koinViewModel()
		// Holds the selected package index, starting at 0, and is passed down as selectedIndex so
		// the content can read and change it.
		val videosCount = remember { mutableIntStateOf(0) }
		var isAnimated by remember { mutableStateOf(true) }
		// Sheet slides out by 1000 once the animation flag is cleared
		val topUpOffsetY by animateIntAsState(
			targetValue = if (!isAnimated) 1000 else 0,
			animationSpec = tween(2000, easing = LinearOutSlowInEasing),
			label = "topUpOffsetY"
		)
		
		// The lambda is remembered without keys, so it keeps the onDismissedDialog captured in the
		// first composition even if the caller later passes a new one.
		val dismissedDialog = remember {
			{
				isAnimated = false
				onDismissedDialog()
			}
		}
		
		// Because dismissOnBackPress is false, a back press never reaches dismissedDialog. The
		// dialog spans the full width and draws behind the system bars.
		Dialog(
			onDismissRequest = dismissedDialog,
			properties = DialogProperties(
				dismissOnBackPress = false,
				usePlatformDefaultWidth = false,
				decorFitsSystemWindows = false
			)
		) {
			// The content gets the plain onDismissedDialog, so closing from inside never clears
			// isAnimated and never starts the slide-out.
			TopUpPackagesContent(
				offsetY = topUpOffsetY,
				onDismissedDialog = onDismissedDialog,
				viewModel = viewModel,
				selectedIndex = videosCount,
				config = config,
				onSelectionOrContinue = onSelectionOrContinue
			)
		}
		
	}
	
}
