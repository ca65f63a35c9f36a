/*
 * Sends editor data to the backend as multipart form posts through Ktor. postTransition checks
 * that a transition's parameters and ranges agree, encodes it to JSON, attaches GIF bytes from the
 * assets when it can find them, and posts it under a category. updateTemplateById encodes a
 * ProjectsEntity and posts it with the template id. Both return true only for a success status and
 * turn any thrown Exception into false after logging, so callers see nothing but a Boolean.
 */
package app.post

import app.api.Constants
import app.dispatch.AmplitudaErrorHandler
import app.export.text.DebugLog as TextDebugLog
import app.media.serial.ProjectsEntity
import app.util.AppSettings
import app.util.AssetLoader
import app.util.DebugLog
import editor.models.TransitionLayer
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.utils.io.InternalAPI
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent

class PostService(
    private val httpClient: HttpClient,
) : KoinComponent {
    /**
     * These options relax decoding; in this class the instance is used only to encode request
     * bodies.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    @OptIn(InternalAPI::class)
    suspend fun postTransition(
        categoryName: String,
        transitionLayer: TransitionLayer,
        assetLoader: AssetLoader
    ): Boolean {
        return try {

            // No separator is added between appId and the path, so appId has to supply any
            // trailing slash.
            val url = AppSettings.appId +
                    "post-transition?device_id=${Constants.deviceId}&platform=android"

            // Null counts as empty, and the check fails when exactly one side is empty: two
            // parameters with null paramRanges gives false != true, so nothing is sent; both empty
            // or both filled passes.
            if ((transitionLayer.parameters?.isEmpty() ?: true) !=
                (transitionLayer.paramRanges?.isEmpty() ?: true)
            ) {
                DebugLog.logKmp("postTransition: Validation failed - parameters empty: ${(transitionLayer.parameters ?: emptyMap()).isEmpty()} - ${(transitionLayer.parameters ?: emptyMap()).toString()}" +
                        ", paramRanges empty: ${transitionLayer.paramRanges.isNullOrEmpty()} - ${transitionLayer.paramRanges.toString()}")
                // This returns from the function before any network call, leaving the catch block
                // unused.
                return false
            }

            val transitionJson = json.encodeToString(transitionLayer)

            // Handle null asset paths
            val assetPath = transitionLayer.assetPath?.removePrefix("file:///android_asset/")
            val optionGif: ByteArray? = assetPath?.let {
                assetLoader.loadAssetAsByteArray(it)
            } ?: run {
                transitionLayer.name?.let {
                    assetLoader.loadAssetAsByteArray("transition_gifs/$it.gif")
                }
            }


            DebugLog.logKmp("postTransition: Initiating upload to $url for cat:${categoryName}transition: $transitionLayer")

            val response = httpClient.post(url) {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("category", categoryName)
                            // The offline field is sent as true on every upload.
                            append("offline", true)
                            append("transition_data", transitionJson)
                            // With no GIF bytes found, the form simply has no option_gif part.
                            optionGif?.let { append("option_gif", it) }
                        }
                    )
                )
            }

            // isSuccess accepts any 2xx status.
            if (response.status.isSuccess()) {
                DebugLog.logKmp("postTransition: Successfully uploaded ${transitionLayer.name}")
                true
            } else {
                DebugLog.logKmp("postTransition: Failed with status ${response.status}")
                false
            }


        } catch (e: Exception) {
            // Any Exception, such as a network or serialization error, ends as false with the
            // message logged.
            TextDebugLog.log("postTransition: Error uploading transition -> ", e.message)
            false
        }
    }

    suspend fun updateTemplateById(
        templateId: String,
        data: ProjectsEntity,
    ): Boolean {
        return try {
            // The endpoint is fixed; the template id travels in the form body, not the URL.
            val itemUrl = AppSettings.appId + "v3/templates/update/"

            val jsonText = json.encodeToString(data)

            val response = httpClient.post(itemUrl) {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("templateId", templateId)
                            // This value is sent unchanged on every update.
                            append("version_code", 43)
                            // The encoded JSON goes in a part named data with an explicit UTF-8
                            // plain text type, instead of the default headers formData would give
                            // a string.
                            append(
                                key = "data",
                                value = jsonText,
                                headers = Headers.build {
                                    append(HttpHeaders.ContentType, "text/plain; charset=UTF-8")
                                    append(
                                        HttpHeaders.ContentDisposition,
                                        "form-data; name=\"data\""
                                    )
                                }
                            )
                        }
                    )
                )
            }

            if (response.status.isSuccess()) {
                DebugLog.write("UpdateTemplate_LOG", "Successfully updated template $templateId")
                true
            } else {
                DebugLog.write("UpdateTemplate_LOG", "Failed with status ${response.status}")
                false
            }

        } catch (e: Exception) {
            // Failures are reported through AmplitudaErrorHandler under the same tag as the status
            // logs, and the caller gets false.
            AmplitudaErrorHandler.reportError("Error updating template -> ", e.message, "UpdateTemplate_LOG")
            false
        }
    }

}
