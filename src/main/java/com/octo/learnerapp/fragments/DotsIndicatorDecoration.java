/*
 * Draws a centred row of page dots over a horizontally paged RecyclerView. onDrawOver paints one
 * unselected dot per adapter item, then a selected dot that slides toward the next slot as the
 * first visible item scrolls left. All sizes are dp scaled by the system density, and the layout
 * manager must be a LinearLayoutManager because it is cast to one.
 */
package com.octo.learnerapp.fragments;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DotsIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once at class load; for example 4 dp at density 2.0 becomes 8 px.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private final float strokeWidth;
    private final float dotSize;
    private final int bottomSpacing;
    private final float dotSpacing;

    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0xFF5E2FB1;

    private final Interpolator interpolator;
    private final Paint paint;

    public DotsIndicatorDecoration() {
        this.bottomSpacing = (int) (16 * density);
        this.strokeWidth = 4f * density;
        this.dotSize = 4f * density;
        this.dotSpacing = 8f * density;
        this.interpolator = new AccelerateDecelerateInterpolator();

        this.paint = new Paint();
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
    }

    private void drawActiveDot(Canvas canvas, float leftDotX, float bottomDotY, int activePosition, float activeDotFraction) {
        paint.setColor(selectedColor);
        float left = leftDotX + ((dotSize + dotSpacing) * activePosition);
        // With 8 px dots and 16 px spacing, position 1 and fraction 0.5 give leftDotX + 24 + 12 =
        // leftDotX + 36.
        if (activeDotFraction != 0) {
            left = left + ((dotSize * activeDotFraction) + (dotSpacing * activeDotFraction));
        }
        canvas.drawCircle(left, bottomDotY, dotSize / 2, paint);
    }

    private void drawInactiveDots(Canvas canvas, float leftDotX, float bottomDotY, int count) {
        paint.setColor(unselectedColor);
        int n = count;
        float dotWidth = dotSize + dotSpacing;
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(leftDotX, bottomDotY, dotSize / 2, paint);
            leftDotX += dotWidth;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves the inset that the dot row is drawn into.
        outRect.bottom = this.bottomSpacing;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalSpacingWidth = (Math.max(0, itemCount - 1)) * dotSpacing;
        float totalDotsWidth = dotSize * itemCount;

        float totalWidth = totalSpacingWidth + totalDotsWidth;
        // Example: 3 items give 2·16 + 3·8 = 56 px, so a 1080 px wide parent gets leftDotX = 512.
        float leftDotX = (parent.getWidth() - totalWidth) / 2f;
        // Vertically centred in the bottom inset.
        float bottomDotY = parent.getHeight() - bottomSpacing/2f;

        drawInactiveDots(canvas, leftDotX, bottomDotY, itemCount);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // No visible item means no active dot; the inactive dots are already drawn.
        if (activePosition == RecyclerView.NO_POSITION) return;


        final View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();
        int right = activeChild.getRight();

        // left goes negative as the item scrolls off, so left = -300 and width = 1000 give
        // progress 0.3, eased to about 0.21.
        final int update = left * -1;
        float progress = (float) update / width;
        drawActiveDot(canvas, leftDotX, bottomDotY, activePosition, interpolator.getInterpolation(progress));
    }
}
