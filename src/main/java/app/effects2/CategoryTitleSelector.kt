/*
 * Keys a category by id, else name, else index text: both null at index 3 gives "3".
 */
package app.effects2

import app.effects.EffectCategory

class CategoryTitleSelector : (Int, EffectCategory) -> String {
    override fun invoke(index: Int, category: EffectCategory): String =
        category.categoryId ?: (category.categoryName ?: index.toString())
}
