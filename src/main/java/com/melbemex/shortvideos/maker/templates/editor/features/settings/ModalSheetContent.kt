/*
 * Holds the body of the add-to-project sheet as a composable lambda with a ColumnScope receiver,
 * so a caller can hand it straight to a slot that expects such content. The lambda builds a column
 * that scrolls vertically and is padded 12 units on each side. The column holds a centred title
 * and then three option rows for text, subtitle and stickers, tagged "1", "2" and "3". Spacers of
 * 8 units separate the options, and gaps of 12 units follow the title and close the list.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.melbemex.shortvideos.maker.templates.editor.R
import components.VerticalSpacer
import dimens.xDp
import dimens.xSp
import com.melbemex.shortvideos.maker.templates.editor.features.settings.ModalOptionClick
import theme.Colors

// Content of the "add to project" bottom sheet
val ModalSheetContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.xDp),
    ) {

        // The top gap keeps the title off the sheet's upper edge.
        VerticalSpacer(8.xDp)

        Text(
            text = stringResource(R.string.add_to_project),
            color = Colors.onSurface,
            fontSize = 20.xSp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )

        VerticalSpacer(12.xDp)



        // Each option receives a distinct tag string alongside its title text and icon resource.
        ModalOptionClick(
            tag = "1",
            title =stringResource(R.string.add_text),
            icon = R.drawable.ic_add_text,
        ) {
        }
        VerticalSpacer(8.xDp)

        ModalOptionClick(
            tag = "2",
            title =stringResource(R.string.sub_title),
            icon = R.drawable.ic_add_subtitle,
        ) {
        }


        VerticalSpacer(8.xDp)




        ModalOptionClick(
            tag = "3",
             title =stringResource(R.string.add_stickers),
            icon = R.drawable.ic_add_stickers,
        ) {
       }


       // The bottom gap matches the 12 units under the title.
       VerticalSpacer(12.xDp)
    }
}
