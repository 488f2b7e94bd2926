// Stand-in for hongyangAndroid's TagFlowLayout (not served as a jar): a FlowLayout of one view per TagAdapter item; a click on a tag calls the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {
    /** A click on the tag view at position. */
    public interface OnTagClickListener { boolean onTagClick(View view, int position, FlowLayout parent); }

    private TagAdapter adapter;
    private OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context) { this(context, null); }

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(TagAdapter newAdapter) {
        adapter = newAdapter;
        addTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) { tagClickListener = listener; }

    /** Replaces the children with one view per adapter item. */
    @SuppressWarnings("unchecked")
    private void addTags() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag.getParent() instanceof ViewGroup) ((ViewGroup) tag.getParent()).removeView(tag);
            addView(tag);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagClickListener != null) tagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }
}
