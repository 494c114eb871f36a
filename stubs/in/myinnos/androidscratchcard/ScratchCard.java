package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the scratch card library: a view that covers what lies beneath it with its scratch
 * drawable. The cover is a grid of cells; touching clears the cells under the finger, and after
 * each touch the listener is told the share of the cover cleared so far (0..1).
 */
public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard card, float visiblePercent);
    }

    private static final int GRID = 20;

    private final boolean[][] cleared = new boolean[GRID][GRID];
    private int clearedCount;
    private Drawable cover;
    private OnScratchListener listener;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScratchDrawable(Drawable drawable) {
        cover = drawable;
        invalidate();
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        // The finger clears a square one tenth of the card wide around the touched point.
        float brushX = getWidth() / 10f;
        float brushY = getHeight() / 10f;
        for (int h = 0; h < event.getHistorySize(); h++) {
            scratch(event.getHistoricalX(h), event.getHistoricalY(h), brushX, brushY);
        }
        scratch(event.getX(), event.getY(), brushX, brushY);
        invalidate();
        if (listener != null) {
            listener.onScratch(this, clearedCount / (float) (GRID * GRID));
        }
        return true;
    }

    private void scratch(float x, float y, float brushX, float brushY) {
        float cellW = getWidth() / (float) GRID;
        float cellH = getHeight() / (float) GRID;
        int left = Math.max(0, (int) ((x - brushX) / cellW));
        int right = Math.min(GRID - 1, (int) ((x + brushX) / cellW));
        int top = Math.max(0, (int) ((y - brushY) / cellH));
        int bottom = Math.min(GRID - 1, (int) ((y + brushY) / cellH));
        for (int col = left; col <= right; col++) {
            for (int row = top; row <= bottom; row++) {
                if (!cleared[col][row]) {
                    cleared[col][row] = true;
                    clearedCount++;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover == null) {
            return;
        }
        cover.setBounds(0, 0, getWidth(), getHeight());
        float cellW = getWidth() / (float) GRID;
        float cellH = getHeight() / (float) GRID;
        for (int col = 0; col < GRID; col++) {
            for (int row = 0; row < GRID; row++) {
                if (!cleared[col][row]) {
                    canvas.save();
                    canvas.clipRect(col * cellW, row * cellH, (col + 1) * cellW, (row + 1) * cellH);
                    cover.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }
}
