package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource of the given id, read in composition. */
@Composable
fun stringOf(id: Int): String = stringResource(id)
