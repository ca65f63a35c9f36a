/*
 * Holds two fixed prompt configurations and resolves one from a free-form model type string. Each
 * config pairs string and image resource ids with a comma-separated key string, a validator prompt
 * and a list of highlight title ids. findByModelType trims and lowercases the input and each key,
 * and returns the first config on any miss. The two highlight lists are declared above configs
 * because object properties initialize in textual order, so they are not null when configs reads
 * them.
 */
package app.inapp.models

object AiPromptCatalog {

    val singlePersonTitleIds = listOf(
        R.string.rejected, R.string.credits_per_image, R.string.other
    )

    val categoryTitleIds = listOf(
        R.string.buy_contributor_credits, R.string.manage_credits, R.string.sold
    )

    /**
     * Order matters: the first entry is the fallback for unmatched lookups. Validator strings are
     * trimmed only at their ends, so the indentation of inner lines stays in the prompt text.
     */
    val configs = listOf(
        AiPromptModel(
            modelType = R.string.cant_unlink_success,
            image = R.drawable.flower_30,
            modelTypeKey = "single person",
            validator = """
    CONDITION: Check for a human with a face clearly visible in the image.
    If FALSE, output exactly "No".
    If TRUE, output exactly "single person":
    """.trim(),
            highlights = singlePersonTitleIds
        ),
        AiPromptModel(
            modelType = R.string.cant_wait_to_see_your_creations,
            image = R.drawable.flower_31,
            modelTypeKey = "fashion, footwear, small_product",
            validator = """
       1.    Analyze the attached image.
       2.    Identify the primary commercial product.
       3.    The image must feature only one product.
       4.    The image must contain no humans (no person, no hand, no model).
       5.    The product must be clear, in focus, and the main subject of the image.
       6.    Classify the product into one of the following categories:
          •    fashion → wearable items (shirts, pants, jackets, bags, caps, etc.)
          •    footwear → shoes, boots, sandals, sneakers
          •    small_product → electronics, skincare, bottles, laptops, perfumes, gadgets, shampoos, etc.
       7.    Any product not fitting these categories must be rejected.
    
      Response Format (strict):
       •    If NOT valid:
      NO
       •    If valid, return ONLY one of the following category names (no extra words):
          fashion
          footwear
          small_product
       (Return only the category name. No product name, no extra words.)
    """.trim(),
            highlights = categoryTitleIds
        )
    )

    // Matches against any of the comma-separated keys; falls back to the first config.
    fun findByModelType(modelType: String): AiPromptModel {
        // For example, " Footwear " becomes "footwear". That matches the second config, because
        // its key string split on commas gives " footwear", which is trimmed before comparing.
        val key = modelType.trim().lowercase()
        // An input such as "no" matches no key and yields the single person config; an empty
        // configs list would make first() throw.
        return configs.firstOrNull { config ->
            config.modelTypeKey.split(",").any { k ->
                k.trim().lowercase() == key
            }
        } ?: configs.first()
    }
}
