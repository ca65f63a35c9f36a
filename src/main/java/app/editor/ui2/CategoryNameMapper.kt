package app.editor.ui2

import app.effects.TransitionCategory

// Maps a category to its name, or an empty string when it has none
class CategoryNameMapper : Function2<Int, TransitionCategory, String>
{
    override fun invoke(index: Int, item: TransitionCategory): String
    {
        // A null categoryName becomes an empty string, so the result is never null.
        return item.categoryName ?: ""

    }

}
