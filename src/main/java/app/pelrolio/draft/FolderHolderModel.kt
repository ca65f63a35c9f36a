package app.pelrolio.draft

// Data class to hold generic folder information
data class FolderHolderModel(
    val name: String,
    val bucketId: Long,
    val previewUri: String,
    val imageCount: Int,
    val videoCount: Int,
    val gifCount: Int,
    val portraitCount: Int,
    val isSelected: Boolean
)
