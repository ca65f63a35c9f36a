/*
 * Declares an unchecked exception that carries only a message.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers

class ApplicationNotResponding(message: String) : RuntimeException(message)
