/*
 * Shows a switch for the clip's original audio and a loudness slider. Each change is written back
 * into localClip as a new Clip copy that carries an updated file. When localClip or its file is
 * null, nothing is drawn. Both callbacks capture the file read at composition time and are
 * remembered per file. Each write produces a new file object, which recomposes the controls and
 * rebuilds both lambdas.
 */
@file:JvmName("LoudnessControls")

package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp
import editor.models.Clip
import app.ui.theme.appColors
import app.editor.SettingSlider

@Composable
internal fun LoudnessControls(localClip: MutableState<Clip?>) {
    // The early return leaves the composable empty. No space is reserved when there is no clip or
    // no file.
    val file = localClip.value?.file ?: return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.scaledDp, vertical = 6.scaledDp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.loudness_original_audio),
                color = appColors().textColor,
                fontSize = 12.scaledSp,
                fontWeight = FontWeight.Medium
            )

            Switch(
                checked = file.enableOriginalAudio,
                onCheckedChange = remember(file) {
                    { checked: Boolean ->
                        localClip.value = localClip.value?.copy(file = file.copy(enableOriginalAudio = checked))
                    }
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = appColors().accent,
                    checkedTrackColor = appColors().accent.copy(alpha = 0.5f)
                )
            )
        }

        Spacer(modifier = Modifier.height(6.scaledDp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No range check happens here. Whatever value SettingSlider passes to onValueChange is
            // stored in file.volume as is, with every other file field kept from the captured
            // file.
            SettingSlider(
                stringResource(R.string.loudness),
                "Loudness",
                file.volume,
                0.3f,
                2.5f,
                100,
                showLabel = true,
                onValueChange = remember(file) {
                    { volume: Float ->
                        localClip.value = localClip.value?.copy(file = file.copy(volume = volume))
                    }
                },
            )
        }
    }
}
