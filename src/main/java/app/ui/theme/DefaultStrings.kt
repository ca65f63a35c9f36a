/*
 * Declares named string constants for text, labels and hints.
 */
package app.ui.theme

val EmptyText = ""


val EmptyLabel = ""

val EmptyHint = ""
