/*
 * Declares an empty class with no members or behavior.
 */
package app.animation

class TextGestureConstants
