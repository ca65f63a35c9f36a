/*
 * Models an upload reply decoded by kotlinx.serialization, with every field nullable and mutable.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import editor.models.Template

@Serializable
data class UploadingResponse(
    var message:String?,
    var status:String?,
    @SerialName("status_url")
    var statusUrl:String?,
    var template: Template?
)
