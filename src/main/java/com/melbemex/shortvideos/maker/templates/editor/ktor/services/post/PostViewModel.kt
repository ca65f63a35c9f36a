/*
 * Holds a lazily resolved PostService and a post result state that is null until something writes
 * a result; postState exposes it read-only while writers set mutablePostState.
 */
package com.melbemex.shortvideos.maker.templates.editor.ktor.services.post

import app.api.Result
import app.post.PostService
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostViewModel : BaseViewModel(), KoinComponent {

    val repository: Lazy<PostService> = inject()

    val mutablePostState: MutableStateFlow<Result<Any>?> =
        MutableStateFlow(null)

    val postState = mutablePostState.asStateFlow()
}
