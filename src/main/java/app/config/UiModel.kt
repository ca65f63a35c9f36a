package app.config

import app.remotes.Remotes

/** The first of the home screen's two UI models, chosen by the remote home variant ("A"). */
val isFirstUiModel: Boolean
    get() = Remotes.homeVariant == "A"
