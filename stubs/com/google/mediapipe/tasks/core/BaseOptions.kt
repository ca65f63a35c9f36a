// Stand-in for MediaPipe Tasks' BaseOptions (served by no registry here): names the model asset.
package com.google.mediapipe.tasks.core

class BaseOptions private constructor(val modelAssetPath: String?) {
    class Builder {
        private var path: String? = null
        fun setModelAssetPath(path: String): Builder = apply { this.path = path }
        fun build(): BaseOptions = BaseOptions(path)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
