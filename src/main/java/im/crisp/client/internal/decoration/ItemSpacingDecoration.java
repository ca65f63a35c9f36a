/*
 * Adds a gap only before the first item and after the last item of a RecyclerView list. The gap is
 * converted from dp to pixels once, in the constructor. Inner items get zero offsets on every
 * side.
 */
package im.crisp.client.internal.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.util.DimensionUtils;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing, orientation;

    public ItemSpacingDecoration(Context context, int orientation, int spaceDp) {
        this.orientation = orientation;
        this.spacing = DimensionUtils.dpToPx(context, spaceDp);
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {
        // A single-item list has position 0 as both first and last, so that item gets both gaps.
        int position = parent.getChildLayoutPosition(view);
        int count = parent.getAdapter().getItemCount();
        boolean isFirst = (position == 0);
        boolean isLast = (position == count - 1);
        boolean isRtl = DimensionUtils.isRtl(view.getContext());

        // Any orientation value other than VERTICAL is handled as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = isFirst ? spacing : 0;
            outRect.bottom = isLast ? spacing : 0;
        } else {
            outRect.top = 0;
            outRect.bottom = 0;
            // In right-to-left layout the first item sits at the right. With spacing 24, the first
            // item gets right 24 and the last item gets left 24.
            if (isRtl) {
                outRect.right = isFirst ? spacing : 0;
                outRect.left = isLast ? spacing : 0;
            } else {
                outRect.left = isFirst ? spacing : 0;
                outRect.right = isLast ? spacing : 0;
            }
        }
    }
}
