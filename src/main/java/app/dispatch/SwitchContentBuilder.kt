package app.dispatch

import app.remote.templates.TemplateRemoteRepository
import com.google.firebase.ai.type.Content
import io.ktor.client.plugins.HttpTimeoutConfig
// import yads.h72 (SDK internal, not in the build)
// import yads.j13 (SDK internal, not in the build)

class SwitchContentBuilder(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> j13.d(first as List<*>, p1 as h72)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            1 -> {
                // The text goes into the builder passed in; no new Content is made here.
                val text = first as String
                (p1 as Content.Builder).addText(text)
                Unit
            }
            else -> {
                val repository = first as TemplateRemoteRepository
                p1 as HttpTimeoutConfig
                // The getter runs but its value is discarded; p1 is only type-checked.
                repository.timeOutConfig
                Unit
            }
        }
    }
}
