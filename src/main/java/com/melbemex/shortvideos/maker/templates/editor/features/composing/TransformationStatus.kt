package com.melbemex.shortvideos.maker.templates.editor.features.composing

/** Where the editor's export transformation stands. */
enum class TransformationStatus { IN_PROGRESS }
