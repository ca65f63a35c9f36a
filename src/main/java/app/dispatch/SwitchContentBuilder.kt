package app.dispatch

import app.remote.templates.TemplateRemoteRepository
import com.google.firebase.ai.type.Content
import app.disposable.c0_2
import yads.h72
import yads.j13

class SwitchContentBuilder(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> j13.d(first as List<*>, p1 as h72)
            1 -> {
                // The text goes into the builder passed in; no new Content is made here.
                val text = first as String
                (p1 as Content.Builder).addText(text)
                Unit
            }
            else -> {
                val repository = first as TemplateRemoteRepository
                p1 as c0_2
                // The getter runs but its value is discarded; p1 is only type-checked.
                repository.timeoutConfig
                Unit
            }
        }
    }
}
