package com.obtator.shoppingguide.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.obtator.shoppingguide.util.display.DensityUtil;

/**
 * Even spacing around the items of a goods list. The list type code names the list that uses it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Context context, int listType, int spaceDp) {
        this.space = DensityUtil.dpToPx(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
