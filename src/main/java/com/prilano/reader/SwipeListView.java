package com.prilano.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

// A list whose rows slide to the left by a swipe to show their right part (the bookmark list's edit and delete)
public class SwipeListView extends ListView {

    private final int rightViewWidth;
    private float downX;
    private float downY;
    private View swipedRow;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 120 dp, which is 240 px at density 2.0. BookMark passes it to its adapter as the width
        // of the rows' right part.
        rightViewWidth = (int) (120 * context.getResources().getDisplayMetrics().density);
    }

    // Width of the part of a row that a swipe shows
    public int getRightViewWidth() {
        return rightViewWidth;
    }

    // A sideways move from where the touch went down
    private boolean isSwipe(MotionEvent event) {
        float dx = event.getX() - downX;
        // Sideways by more than a third of the right part and by more than the vertical move. At
        // 240 px that means over 80 px.
        return Math.abs(dx) > rightViewWidth / 3f && Math.abs(dx) > Math.abs(event.getY() - downY);
    }

    // The list takes a swipe from the touched row, whose parts are clickable
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && isSwipe(event)) {
            // Taking the gesture here cancels the touch in the row, so its click does not fire.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: // where it went down is kept by onInterceptTouchEvent, which sees every ACTION_DOWN
                float dx = event.getX() - downX;
                if (isSwipe(event)) {
                    // The row is the one under the down point, not the up point.
                    int position = pointToPosition((int) downX, (int) downY);
                    View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                    // Only one row is open at a time, and any other open row slides back.
                    if (swipedRow != null && swipedRow != row) {
                        swipedRow.scrollTo(0, 0);
                    }
                    if (row != null) {
                        // A leftward swipe opens the row by rightViewWidth; a rightward one closes
                        // it.
                        row.scrollTo(dx < 0 ? rightViewWidth : 0, 0);
                        swipedRow = dx < 0 ? row : null;
                    }
                    // The swipe is consumed, so ListView does not also handle it.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
