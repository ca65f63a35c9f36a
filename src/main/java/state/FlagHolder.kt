package state

/** An on/off flag that app.language.selection.ListItemLambda (mode 1) sets from the Boolean it is given. */
class FlagHolder(var enabled: Boolean)
