/*
 * Marks rotary scroll listeners as Animation, adding no members.
 */
package app.input

import node.Animation

interface RotaryScrollListener : Animation
