package app.api

/**
 * Process-wide mutable strings that start empty; any code may reassign them.
 */
object Constants {
    var text1 = ""
    var text2 =""
    var text3 =""
    var text4 =""
}
