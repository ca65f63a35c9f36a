/*
 * Holds a fixed catalogue of grid layouts: eight groups covering two to nine items, each with four
 * variants that tie a name, an item count and a drawable resource together. Groups are ordered by
 * item count, and each variant's first argument equals its position in its group's list.
 */
package gridlayout

import app.models2.ItemLayout
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * As an object, the catalogue is built once on first access and shared by every caller; listOf
 * yields a read-only List, and nothing here changes it afterwards.
 */
object GridLayouts {
    /**
     * Outer index i holds the group for i + 2 items, so layouts[3] is "5 Items". Within a group,
     * entry k has first argument k, name "Grid Layout vN" and count N matching the group, and
     * drawable gl_iN_l(k+1); for example layouts[3].gridLayouts[2] uses gl_i5_l3. A new group or
     * variant that follows the same pattern keeps count, name, position and drawable aligned.
     */
    val layouts = listOf(
        GridLayout(
            "2 Items",
            listOf(
                ItemLayout(0, "Grid Layout v2", 2, R.drawable.gl_i2_l1),
                ItemLayout(1, "Grid Layout v2", 2, R.drawable.gl_i2_l2),
                ItemLayout(2, "Grid Layout v2", 2, R.drawable.gl_i2_l3),
                ItemLayout(3, "Grid Layout v2", 2, R.drawable.gl_i2_l4)
            )
        ),
        GridLayout(
            "3 Items", listOf(
                ItemLayout(0, "Grid Layout v3", 3, R.drawable.gl_i3_l1),
                ItemLayout(1, "Grid Layout v3", 3, R.drawable.gl_i3_l2),
                ItemLayout(2, "Grid Layout v3", 3, R.drawable.gl_i3_l3),
                ItemLayout(3, "Grid Layout v3", 3, R.drawable.gl_i3_l4)
            )
        ),
        GridLayout(
            "4 Items", listOf(
                ItemLayout(0, "Grid Layout v4", 4, R.drawable.gl_i4_l1),
                ItemLayout(1, "Grid Layout v4", 4, R.drawable.gl_i4_l2),
                ItemLayout(2, "Grid Layout v4", 4, R.drawable.gl_i4_l3),
                ItemLayout(3, "Grid Layout v4", 4, R.drawable.gl_i4_l4)
            )
        ),
        GridLayout(
            "5 Items", listOf(
                ItemLayout(0, "Grid Layout v5", 5, R.drawable.gl_i5_l1),
                ItemLayout(1, "Grid Layout v5", 5, R.drawable.gl_i5_l2),
                ItemLayout(2, "Grid Layout v5", 5, R.drawable.gl_i5_l3),
                ItemLayout(3, "Grid Layout v5", 5, R.drawable.gl_i5_l4)
            )
        ),
        GridLayout(
            "6 Items", listOf(
                ItemLayout(0, "Grid Layout v6", 6, R.drawable.gl_i6_l1),
                ItemLayout(1, "Grid Layout v6", 6, R.drawable.gl_i6_l2),
                ItemLayout(2, "Grid Layout v6", 6, R.drawable.gl_i6_l3),
                ItemLayout(3, "Grid Layout v6", 6, R.drawable.gl_i6_l4)
            )
        ),
        GridLayout(
            "7 Items", listOf(
                ItemLayout(0, "Grid Layout v7", 7, R.drawable.gl_i7_l1),
                ItemLayout(1, "Grid Layout v7", 7, R.drawable.gl_i7_l2),
                ItemLayout(2, "Grid Layout v7", 7, R.drawable.gl_i7_l3),
                ItemLayout(3, "Grid Layout v7", 7, R.drawable.gl_i7_l4)
            )
        ),
        GridLayout(
            "8 Items", listOf(
                ItemLayout(0, "Grid Layout v8", 8, R.drawable.gl_i8_l1),
                ItemLayout(1, "Grid Layout v8", 8, R.drawable.gl_i8_l2),
                ItemLayout(2, "Grid Layout v8", 8, R.drawable.gl_i8_l3),
                ItemLayout(3, "Grid Layout v8", 8, R.drawable.gl_i8_l4)
            )
        ),
        GridLayout(
            "9 Items", listOf(
                ItemLayout(0, "Grid Layout v9", 9, R.drawable.gl_i9_l1),
                ItemLayout(1, "Grid Layout v9", 9, R.drawable.gl_i9_l2),
                ItemLayout(2, "Grid Layout v9", 9, R.drawable.gl_i9_l3),
                ItemLayout(3, "Grid Layout v9", 9, R.drawable.gl_i9_l4)
            )
        )
    )
}
