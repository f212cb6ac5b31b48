/*
 * A SurfaceView that draws the shared book display on a background thread and turns touch input
 * into page slides, pinch zoom, drags and animated position corrections. Touch handlers and
 * gesture callbacks only update the mode field and the motion fields (dx, vx, destPage, the dest*
 * targets). ViewThread calls doDraw once per frame; doDraw reads the mode, advances any running
 * animation by one step, and sets the mode back to NOTHING when the animation ends. The book is
 * fetched from the application object in surfaceCreated, so methods that use it need the surface
 * to have been created first. The mode field is written from both the UI thread and the drawing
 * thread.
 */
package com.example.zoompage2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.zoompage2.page.BookDisplay;
import com.example.zoompage2.page.PageDisplay;
import com.example.zoompage2.pageitem.BookmarkItem;
import com.example.zoompage2.pageitem.LinkItem;
import com.example.zoompage2.pageitem.NoteItem;
import com.example.zoompage2.pageitem.PageItem;
import com.prilano.globalvars.MyApp;

public class Panel extends SurfaceView implements SurfaceHolder.Callback {
    private String TAG = Panel.class.getName();
    private Context mContext;
    private ViewThread mViewThread;
    private boolean verbose = false;

    private BookDisplay book;
    private GestureDetector mGesDetect;

    private MyApp gv;
    // modes
    public enum MODE {
        /**
         * DOWN is a pressed finger that has not yet moved past MOVE_THRESHOLD. The MANUAL slides
         * follow the finger, the AUTO slides finish a page turn, and the CANCEL slides run back to
         * the current page. ZOOM_AUTO_ADJUST animates the page toward destLeft, destTop and
         * destScale.
         */
        NOTHING, DOWN, SLIDE_MANUAL_PREVIOUS, SLIDE_AUTO_PREVIOUS, SLIDE_CANCEL_PREVIOUS, SLIDE_MANUAL_NEXT, SLIDE_AUTO_NEXT, SLIDE_CANCEL_NEXT, DRAG, PINCH_ZOOM, ZOOM_AUTO_ADJUST
    }

    /**
     * Current interaction state. Touch handlers write it and doDraw reads it on the drawing
     * thread, so a change made here shows from the next frame on.
     */
    MODE mode;

    // slide
    int vx, vy, dx, dy, destPage;
    /**
     * Finger position at ACTION_DOWN. dx and dy are offsets from this point, vx and vy are how
     * much those offsets changed since the previous move event, and destPage is the page a slide
     * is heading toward.
     */
    PointF _dragStart = new PointF();

    // zoom
    float oldDist;

    // auto adjustment
    float destLeft;
    float destTop;
    float destScale;
    /**
     * Frames left in an auto-adjust. Each frame closes 1/countdown of the remaining gap, so the
     * last frame lands exactly on the target.
     */
    int adjust_countdown;
    final float SMALL_VALUE = 10f;
    /**
     * Pinch anchor: the midpoint between the two fingers. oldScale holds the scale at pinch start,
     * and fromLeft/fromTop hold the midpoint's offset from the page's top-left corner at that
     * moment.
     */
    PointF centerPoint = new PointF();
    float oldScale;
    float fromLeft;
    float fromTop;

    public Panel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Panel(Context context) {
        super(context);
        init(context);
    }

    /**
     * Registers for surface callbacks, then creates a first drawing thread and the gesture
     * detector. Any exception here is only logged.
     */
    private void init(Context context) {
        try {
            mContext = context;
            getHolder().addCallback(this);
            mViewThread = new ViewThread(this);
            mGesDetect = new GestureDetector(mContext, new BookGestureDetector());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    /**
     * Gets the book and tells it the view size before the drawing thread starts, so the first
     * doDraw already has a book. A finished Thread cannot be restarted, so a new ViewThread is
     * created whenever the old one is not alive.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        gv = (MyApp) mContext.getApplicationContext();
        book = gv.getBookDisplay();
        book.dimensionChanged(mContext, getWidth(), getHeight());
        mode = MODE.NOTHING;

        if (!mViewThread.isAlive()) {
            mViewThread = new ViewThread(this);
            mViewThread.setRunning(true);
            mViewThread.start();
        }
    }

    /**
     * Stops the loop so that no frame is drawn onto a surface that is being torn down.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mViewThread.isAlive()) mViewThread.setRunning(false);
        try {
            mViewThread.join(); // gone before the next surface asks for a new one
        } catch (InterruptedException e) {
            Log.e(TAG, e.toString());
        }
    }

    public int getCurrentDisplayIndex() {
        return book.getCurrentDisplayIndex();
    }

    /**
     * Called once per frame by ViewThread. It clears the canvas, paints the background, then
     * either draws the book in place or advances the current animation. Auto and cancel slides
     * shift dx by AUTO_SLIDE_SPEED times the view width each frame, truncated into the int. For
     * example, with a width of 1000 and a speed of 0.1, dx moves 100 px per frame.
     */
    public void doDraw(Canvas canvas) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor("#7DCCEC")); // Set the background
        Paint p = new Paint();
        p.setFlags(Paint.FILTER_BITMAP_FLAG);
        // In these states the page is drawn where it stands; the drag and pinch handlers have
        // already moved it.
        if (mode == MODE.NOTHING || mode == MODE.DOWN || mode == MODE.PINCH_ZOOM || mode == MODE.DRAG) {
            book.draw(canvas);
            return;
        } else if (mode == MODE.SLIDE_MANUAL_PREVIOUS) {
            processSlidePrevious(canvas);
        } else if (mode == MODE.SLIDE_MANUAL_NEXT) {
            processSlideNext(canvas);
        } else if (mode == MODE.SLIDE_AUTO_PREVIOUS) {
            dx += getWidth() * MainActivity.AUTO_SLIDE_SPEED;
            processSlidePrevious(canvas);
        } else if (mode == MODE.SLIDE_AUTO_NEXT) {
            dx -= getWidth() * MainActivity.AUTO_SLIDE_SPEED;
            processSlideNext(canvas);
        } else if (mode == MODE.SLIDE_CANCEL_PREVIOUS) {
            dx -= getWidth() * MainActivity.AUTO_SLIDE_SPEED;
            if (dx <= 0) {
                book.draw(canvas);
                mode = MODE.NOTHING;
            } else {
                book.drawPrevious(canvas, dx, destPage);
            }
        } else if (mode == MODE.SLIDE_CANCEL_NEXT) {
            dx += getWidth() * MainActivity.AUTO_SLIDE_SPEED;
            if (dx >= 0) {
                book.draw(canvas);
                mode = MODE.NOTHING;
            } else {
                book.drawNext(canvas, dx, destPage);
            }
        } else if (mode == MODE.ZOOM_AUTO_ADJUST) {
            processAutoAdjust(canvas);
        }
    }

    /**
     * The book decides from dx whether the previous page has fully come in. If it has, that page
     * becomes current and the slide ends; otherwise a partial frame is drawn.
     */
    private void processSlidePrevious(Canvas canvas) {
        if (book.readyForPreviousDisplay(dx, destPage)) {
            book.changeToPage(destPage);
            book.draw(canvas);
            mode = MODE.NOTHING;
        } else {
            book.drawPrevious(canvas, dx, destPage);
        }
    }

    private void processSlideNext(Canvas canvas) {
        if (book.readyForNextDisplay(dx, destPage)) {
            book.changeToPage(destPage);
            book.draw(canvas);
            mode = MODE.NOTHING;
        } else {
            book.drawNext(canvas, dx, destPage);
        }
    }

    /**
     * Moves the page 1/countdown of the way toward the target on each frame. For example, with a
     * current left of -300, a destLeft of 0 and a countdown of 3, left goes to -200, then -100,
     * then 0, and the mode returns to NOTHING. checkForAutoAdjust sets the countdown before this
     * mode is entered.
     */
    private void processAutoAdjust(Canvas canvas) {
        PageDisplay pg = book.getCurrentDisplay();
        float diff_left = destLeft - pg.getLeft();
        float diff_top = destTop - pg.getTop();
        float diff_scale = destScale - pg.getScale();
        pg.setPosition(pg.getLeft() + diff_left / adjust_countdown, pg.getTop() + diff_top / adjust_countdown,
                pg.getScale() + diff_scale / adjust_countdown);
        book.draw(canvas);
        adjust_countdown--;
        if (adjust_countdown == 0) {
            mode = MODE.NOTHING;
        }
    }

    /**
     * Puts an active drag back to DOWN, so the next move event classifies the gesture again. It
     * also ends an auto-adjust where it stands.
     */
    public void bitmapUpdated() {
        if (mode == MODE.DRAG) {
            mode = MODE.DOWN;
        } else if (mode == MODE.ZOOM_AUTO_ADJUST) {
            mode = MODE.NOTHING;
        }
    }

    /**
     * Acts only when idle. If the target page maps to the same display index as the current one,
     * it switches at once without animation. If the index is higher, it caches the target and
     * slides forward; if lower, it slides backward. dx starts at 0 so the slide begins from the
     * current position.
     */
    public void changeToPage(int index) {
        if (mode != MODE.NOTHING) {
            return;
        }
        int curr_bitmap = book.getCurrentDisplayIndex();
        int sp_bitmap = book.getDisplayIndex(index);
        if (curr_bitmap == sp_bitmap) {
            book.changeToPage(index);
        } else if (curr_bitmap < sp_bitmap) {
            dx = 0;
            destPage = index;
            book.loadCache(index);
            mode = MODE.SLIDE_AUTO_NEXT;
        } else {
            dx = 0;
            destPage = index;
            book.loadCache(index);
            mode = MODE.SLIDE_AUTO_PREVIOUS;
        }
    }

    /**
     * Called from SlideShowThread's thread. It starts a forward auto slide to the book's next page
     * from whatever mode is current.
     */
    public void autoNext() {
        dx = 0;
        destPage = book.getNextPageIndex();
        mode = MODE.SLIDE_AUTO_NEXT;
    }

    /**
     * While an animation runs, all input is consumed and ignored. Otherwise the gesture detector
     * gets the event first, and the raw actions then drive the mode. The method returns true on
     * every path, so the view keeps receiving the rest of each gesture.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        // while in auto mode, no interruption allowed
        if (mode == MODE.SLIDE_AUTO_PREVIOUS || mode == MODE.SLIDE_AUTO_NEXT || mode == MODE.SLIDE_CANCEL_PREVIOUS || mode == MODE.SLIDE_CANCEL_NEXT || mode == MODE.ZOOM_AUTO_ADJUST) {
            return true;
        }
        // handles taps, double taps and long presses
        if (mGesDetect.onTouchEvent(ev)) {
            return true;
        }
        PageDisplay pg;
        try {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Only an idle panel starts a new gesture. _dragStart anchors the dx and dy
                    // offsets for the moves that follow.
                    if (mode == MODE.NOTHING) {
                        mode = MODE.DOWN;
                        _dragStart.set(ev.getX(), ev.getY());
                        vy = vx = dy = dx = 0; // reset all vectors
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (verbose) {
                        Log.i(this.getClass().getName(), "ACTION_POINTER_DOWN mode=" + mode + ", id=" + ev.getAction());
                    }
                    // A second finger starts a pinch from idle, a pressed finger or a drag, but
                    // not during a slide. If the fingers are 10 px apart or less, no pinch begins.
                    if (mode == MODE.NOTHING || mode == MODE.DOWN || mode == MODE.DRAG) {
                        oldDist = spacing(ev);
                        if (oldDist > 10f) {
                            pg = book.getCurrentDisplay();
                            oldScale = pg.getScale();
                            setMidPoint(centerPoint, ev);
                            fromLeft = centerPoint.x - pg.getLeft();
                            fromTop = centerPoint.y - pg.getTop();
                            mode = MODE.PINCH_ZOOM;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    // A manual slide completes only if the last move did not go backward and the
                    // offset reached SLIDE_THRESHOLD of the page's scaled width; otherwise it runs
                    // back. For example, with a width of 1000 and a threshold of 0.3, a rightward
                    // 350 px completes the slide and 250 px cancels it.
                    if (mode == MODE.SLIDE_MANUAL_PREVIOUS) {
                        if (vx >= 0 && dx >= book.getCurrentDisplay().getScaledWidth() * MainActivity.SLIDE_THRESHOLD) {
                            mode = MODE.SLIDE_AUTO_PREVIOUS;
                        } else {
                            mode = MODE.SLIDE_CANCEL_PREVIOUS;
                        }
                    } else if (mode == MODE.SLIDE_MANUAL_NEXT) {
                        if (vx <= 0 && (-dx) >= book.getCurrentDisplay().getScaledWidth() * MainActivity.SLIDE_THRESHOLD) {
                            mode = MODE.SLIDE_AUTO_NEXT;
                        } else {
                            mode = MODE.SLIDE_CANCEL_NEXT;
                        }
                    } else if (mode == MODE.PINCH_ZOOM) {
                        // checkForAutoAdjust also sets the targets and the countdown; the
                        // animation starts only if the page is out of place.
                        mode = MODE.NOTHING;
                        if (checkForAutoAdjust(book.getCurrentDisplay())) {
                            mode = MODE.ZOOM_AUTO_ADJUST;
                        }
                    } else {
                        mode = MODE.NOTHING;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (verbose) {
                        Log.i(this.getClass().getName(), "ACTION_MOVE mode=" + mode);
                    }
                    pg = book.getCurrentDisplay();
                    // The scale is measured against the pinch start and capped so that oldScale
                    // times scale stays at or below MAX_ZOOM. The page is placed so the point
                    // under the old midpoint stays under the new one. For example, with oldScale
                    // 1, fromLeft 200, the distance doubled and the midpoint at x 500, left = 500
                    // - 400 = 100. Returning here keeps dx and dy unchanged during a pinch.
                    if (mode == MODE.PINCH_ZOOM) {
                        float newDist = spacing(ev);
                        if (newDist > 10f) {
                            setMidPoint(centerPoint, ev);
                            float scale = newDist / oldDist;

                            // set a limit
                            if ((oldScale * scale) > MainActivity.MAX_ZOOM) {
                                scale = MainActivity.MAX_ZOOM / oldScale;
                            }

                            pg.setPosition(centerPoint.x - fromLeft * scale, centerPoint.y - fromTop * scale, scale * oldScale);
                        }
                        return true;
                    }
                    int pdx = dx;
                    int pdy = dy;
                    dx = (int) (ev.getX() - _dragStart.x);
                    dy = (int) (ev.getY() - _dragStart.y);
                    // The sign of vx decides whether a slide completes on release and which clamp
                    // applies while dragging.
                    vx = dx - pdx;
                    vy = dy - pdy;
                    // Once either offset passes MOVE_THRESHOLD, a rightward move turns to the
                    // previous page only when the page's left edge would come past the view's left
                    // edge. A leftward move turns to the next page only when the right edge would
                    // come past the view's right edge. Both need more than one page. Otherwise the
                    // gesture becomes a drag only if the page is larger than the view on some
                    // axis; if not, it stays DOWN.
                    if (mode == MODE.DOWN) {
                        if (Math.abs(dx) > MainActivity.MOVE_THRESHOLD || Math.abs(dy) > MainActivity.MOVE_THRESHOLD) {
                            if (dx > 0 && pg.getLeft() + dx > 0 && book.getSize() > 1) {
                                destPage = book.getPreviousPageIndex();
                                mode = MODE.SLIDE_MANUAL_PREVIOUS;
                            } else if (dx < 0 && pg.getRight() + dx < getWidth() && book.getSize() > 1) {
                                destPage = book.getNextPageIndex();
                                mode = MODE.SLIDE_MANUAL_NEXT;
                            } else if (this.getWidth() < pg.getScaledWidth() || this.getHeight() < pg.getScaledHeight()) {
                                mode = MODE.DRAG;
                            }
                        }
                    }
                    // Moves the page by this event's change only, then clamps each axis. A page
                    // already flush with an edge does not move in that direction, and a move that
                    // would overshoot stops flush, so a page larger than the view never shows
                    // background beyond its edges.
                    if (mode == MODE.DRAG) {
                        float new_x = pg.getLeft() + vx;
                        float new_y = pg.getTop() + vy;

                        // set limit when vx is +ve
                        if (vx > 0) {
                            if (pg.getLeft() >= 0) {
                                new_x = pg.getLeft();
                            } else if (new_x >= 0) {
                                new_x = 0;
                            }
                        }

                        // set limit when vx is -ve
                        else if (vx < 0) {
                            if (pg.getRight() <= this.getWidth()) {
                                new_x = pg.getLeft();
                            } else if (pg.getScaledWidth() + new_x <= this.getWidth()) {
                                new_x = this.getWidth() - pg.getScaledWidth();
                            }
                        }
                        // set limit when vy is +ve
                        if (vy > 0) {
                            if (pg.getTop() >= 0) {
                                new_y = pg.getTop();
                            } else if (new_y >= 0) {
                                new_y = 0;
                            }
                        }

                        // set limit when vy is -ve
                        else if (vy < 0) {
                            if (pg.getBottom() <= this.getHeight()) {
                                new_y = pg.getTop();
                            } else if (pg.getScaledHeight() + new_y <= this.getHeight()) {
                                new_y = this.getHeight() - pg.getScaledHeight();
                            }
                        }

                        // set the new position
                        pg.setPosition(new_x, new_y, pg.getScale());
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return true;
    }

    // WARNING: getX(1) and getY(1) are invalid
    // if ev uses only 1 pointer
    private float spacing(MotionEvent ev) {
        // The ratio of two of these distances gives the pinch scale factor.
        float x = ev.getX(0) - ev.getX(1);
        float y = ev.getY(0) - ev.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes into the given point instead of returning a new one; the callers pass centerPoint.
     */
    private void setMidPoint(PointF pointF, MotionEvent ev) {
        float x = ev.getX(0) + ev.getX(1);
        float y = ev.getY(0) + ev.getY(1);
        pointF.set(x / 2, y / 2);
    }

    /**
     * Receives taps, long presses and double taps from mGesDetect. A callback that returns true
     * makes onTouchEvent skip its own handling of that event.
     */
    private class BookGestureDetector extends GestureDetector.SimpleOnGestureListener {

        /**
         * Hit-tests the current page at the tap. A bookmark is deleted, a note is shown, and a
         * link is handled by its type: "index" goes through the animated changeToPage, "url" opens
         * an address, and "sound" or "video" plays media. The bookmark case casts mContext to
         * MainActivity.
         */
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // taps are only processed in the idle states
            if (mode != MODE.NOTHING && mode != MODE.DOWN) {
                return false;
            }

            // get action item, return false if not found
            PageItem pgItem = book.getCurrentDisplay().getTappedItem(e.getX(), e.getY());
            if (pgItem == null) {
                return false;
            }

            if (pgItem instanceof BookmarkItem) {
                BookmarkItem bkItem = (BookmarkItem) pgItem;
                gv.deleteBookmark(bkItem, ((MainActivity) mContext).vBookCode);
                return true;
            }

            if (pgItem instanceof NoteItem) {
                NoteItem noteItem = (NoteItem) pgItem;
                gv.showNote(noteItem);
                return true;
            }

            if (pgItem instanceof LinkItem) {
                LinkItem lnkItem = (LinkItem) pgItem;
                if (lnkItem.type.equals("index")) {
                    changeToPage(lnkItem.gotopage);
                } else if (lnkItem.type.equals("url")) {
                    gv.goToURL(lnkItem.url);
                } else if (lnkItem.type.equals("sound") || lnkItem.type.equals("video")) {
                    gv.playVideo(lnkItem);
                }
                return true;
            }

            return false;
        }

        public void onLongPress(MotionEvent e) {
            // a long press adds a note, only in the idle states
            if (mode != MODE.NOTHING && mode != MODE.DOWN) {
                return;
            }
            book.getCurrentDisplay().addNote(e.getX(), e.getY());
        }

        /**
         * Finds the target by applying the zoom to the page, letting checkForAutoAdjust record a
         * clamped destination, then restoring the old position so the animation starts from where
         * the page was. The zoom is DOUBLE_TAP_ZOOM, capped at MAX_ZOOM. When the cap leaves a
         * factor of 1.1 or less, the page returns to its default position instead, so repeated
         * double taps zoom in and back out. The tapped point moves to the view centre; for
         * example, with a width of 1080, fromLeft 300 and scale 2, left = 540 - 600 = -60.
         */
        public boolean onDoubleTap(MotionEvent ev) {
            if (verbose) {
                Log.d(TAG, "Double Tap Detected ...");
            }
            PageDisplay pg = book.getCurrentDisplay();
            fromLeft = ev.getX() - pg.getLeft();
            fromTop = ev.getY() - pg.getTop();

            // store current scaling
            float old_left = pg.getLeft();
            float old_top = pg.getTop();
            float old_scale = pg.getScale();

            // calculate zoom scale
            float scale = MainActivity.DOUBLE_TAP_ZOOM;
            if (old_scale * scale > MainActivity.MAX_ZOOM) {
                scale = MainActivity.MAX_ZOOM / old_scale;
            }

            // calculation scaling for the zoom scale, and set position
            if (scale <= 1.1f) {
                pg.restoreDefaultPosition(Panel.this.getWidth(), Panel.this.getHeight());
            } else {
                float left_new = Panel.this.getWidth() / 2f - fromLeft * scale;
                float top_new = Panel.this.getHeight() / 2f - fromTop * scale;
                pg.setPosition(left_new, top_new, scale * old_scale);
            }

            // check if new scaling need to be adjust and roll back old scaling
            checkForAutoAdjust(pg);
            pg.setPosition(old_left, old_top, old_scale);

            // activate auto zoom mode
            mode = MODE.ZOOM_AUTO_ADJUST;
            return true;
        }
    }

    // returns true if adjustment is needed
    private boolean checkForAutoAdjust(PageDisplay pg) {
        adjust_countdown = MainActivity.ADJUST_STEPS;

        // Auto Default Scaling
        if (pg.getScale() < 1f) {
            float left = pg.getLeft();
            float top = pg.getTop();
            float scale = pg.getScale();
            pg.restoreDefaultPosition(Panel.this.getWidth(), Panel.this.getHeight());

            // always adjust if scale < 1 so that it always restore back to default
            destLeft = pg.getLeft();
            destTop = pg.getTop();
            destScale = pg.getScale();
            pg.setPosition(left, top, scale);
        }

        // Auto Boundary Scaling
        else {
            // set default values
            destLeft = pg.getLeft();
            destTop = pg.getTop();
            destScale = pg.getScale();

            // check for horizontal
            if (pg.getScaledWidth() >= Panel.this.getWidth()) {
                if (pg.getLeft() > 0) {
                    destLeft = 0;
                } else if (pg.getRight() < Panel.this.getWidth()) {
                    destLeft = Panel.this.getWidth() - pg.getScaledWidth();
                }
            } else // fits horizontally, center it
            {
                if (pg.getLeft() != (Panel.this.getWidth() - pg.getScaledWidth()) / 2) {
                    destLeft = (Panel.this.getWidth() - pg.getScaledWidth()) / 2f;
                }
            }

            // check for vertical
            if (pg.getScaledHeight() >= Panel.this.getHeight()) // zoom and in boundary
            {
                if (pg.getTop() > 0) {
                    destTop = 0;
                } else if (pg.getBottom() < Panel.this.getHeight()) {
                    destTop = Panel.this.getHeight() - pg.getScaledHeight();
                }
            } else // fits vertically, center it
            {
                if (pg.getTop() != (Panel.this.getHeight() - pg.getScaledHeight()) / 2) {
                    destTop = (Panel.this.getHeight() - pg.getScaledHeight()) / 2f;
                }
            }

        }
        return destLeft != pg.getLeft() || destTop != pg.getTop() || destScale != pg.getScale();
    }

    public void setFlipPage(boolean flipPage) {
        book.setFlipPage(flipPage);
    }

    /**
     * Returns false before surfaceCreated has fetched the book.
     */
    public boolean isFlipPage() {
        if (book == null) {
            return false;
        } else {
            return book.isFlipPage();
        }
    }

}
