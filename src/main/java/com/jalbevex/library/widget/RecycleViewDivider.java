/*
 * Item decoration that draws a bar of the configured thickness under each row. getItemOffsets
 * reserves the space and onDraw paints matching rectangles into it, both using the same position
 * tests: position 0 also gets a bar above when firstLineVisible is set, and the last position gets
 * its bottom bar only when lastLineVisible is set. Options come from the Builder, where thickness
 * defaults to 1 px and colour to 0.
 */
package com.jalbevex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given colour and thickness below each item; the lines above the first item and
 * below the last one are optional.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int thickness;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;

    private RecycleViewDivider(Builder builder) {
        paint.setColor(builder.color);
        thickness = builder.thickness;
        firstLineVisible = builder.firstLineVisible;
        lastLineVisible = builder.lastLineVisible;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example with thickness 2 and firstLineVisible false: the first row gets top 0 and bottom
        // 2.
        outRect.top = position == 0 && firstLineVisible ? thickness : 0;
        // With 5 items, position 4 gets bottom 0 unless lastLineVisible is set; the count comes
        // from state, the count at this layout pass.
        outRect.bottom = position == state.getItemCount() - 1 && !lastLineVisible ? 0 : thickness;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are walked, so rows scrolled out of view are not drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == 0 && firstLineVisible) {
                // Fills the top offset reserved by getItemOffsets, from top minus thickness to
                // top.
                c.drawRect(child.getLeft(), child.getTop() - thickness, child.getRight(), child.getTop(), paint);
            }
            if (position != state.getItemCount() - 1 || lastLineVisible) {
                // Fills the bottom offset, from the child's bottom down by thickness.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + thickness, paint);
            }
        }
    }

    public static class Builder {
        private int color;
        /**
         * Thickness in pixels used when thickness() is not called.
         */
        private int thickness = 1;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            this.firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        public RecycleViewDivider create() {
            return new RecycleViewDivider(this);
        }
    }
}
