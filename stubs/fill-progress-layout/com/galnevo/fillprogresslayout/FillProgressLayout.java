// Stand-in for FillProgressLayout (com.galnevo.fillprogresslayout, not served here; its animation
// listener is in src/main/java): a layout whose background fills from the left up to progress
// percent over the duration, behind its children, with the members the app calls.
package com.galnevo.fillprogresslayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FillProgressLayout extends FrameLayout {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private float filled;
    private long duration = 1000;
    private boolean animationPaused;
    private Function1<FillProgressLayout, Unit> animEndCallback;
    private ValueAnimator animator;

    public FillProgressLayout(Context context) {
        this(context, null);
    }

    public FillProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        fillPaint.setColor(0x6643A047);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Fills from where the fill stands up to the given percent over the duration; a fill under way
     * goes on to it when it ends. 0 empties the layout at once.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progress == 0) {
            if (animator != null) {
                animator.removeAllListeners();
                animator.cancel();
            }
            filled = 0;
            invalidate();
        } else if (animator == null || !animator.isRunning()) {
            resumeAnimation((int) filled);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The short (renamed) name, kept as called: sets isAnimationPaused. */
    public void l(boolean paused) {
        animationPaused = paused;
    }

    /** While paused, a fill that ends does not go on to a progress set since it began. */
    public boolean isAnimationPaused() {
        return animationPaused;
    }

    public Function1<FillProgressLayout, Unit> getAnimEndCallback() {
        return animEndCallback;
    }

    public void setAnimEndCallback(Function1<FillProgressLayout, Unit> animEndCallback) {
        this.animEndCallback = animEndCallback;
    }

    /** Fills from the given percent up to the progress over the duration. */
    public void resumeAnimation(int position) {
        if (position == progress) return;
        animator = ValueAnimator.ofFloat(position, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            filled = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new FillProgressAnimationListener(this, progress));
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * filled / 100f, getHeight(), fillPaint);
        super.dispatchDraw(canvas);
    }
}
