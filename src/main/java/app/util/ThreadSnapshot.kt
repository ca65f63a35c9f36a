/*
 * One thread from an ANR dump: its trimmed header, quoted name and frame lines.
 */
package app.util

class ThreadSnapshot(val header: String, val name: String, val frames: List<String>)
