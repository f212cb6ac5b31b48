package com.example.zoompage2.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.example.zoompage2.pageitem.PageItem;
import com.prilano.globalvars.MyApp;

/**
 * class for displaying two pages side by side
 */
public class DoublePageDisplay extends PageDisplay {
    // page to be drawn on the left
    // null if current page is cover page or first page
    PageObject leftPage;

    // page to be drawn at the right
    // null if current page is cover page or last page
    PageObject rightPage;

    /**
     * constructor
     * @param leftPage page to be drawn at the left
     * @param rightPage page to be drawn at the right
     */
    public DoublePageDisplay(
            PageObject leftPage,
            PageObject rightPage
    ) {
        // either page may be null, but not both; every size and draw method reads the other page
        // when one is missing, so two nulls end in a NullPointerException.
        this.leftPage = leftPage;
        this.rightPage = rightPage;
    }

    /**
     * restore scale and position of page to default value
     * @param screenWidth view width
     * @param screenHeight view height
     */
    @Override
    public void restoreDefaultPosition(float screenWidth, float screenHeight) {
        // scale is reset first because getScaledHeight below multiplies by it. left puts the spine
        // between the two halves at the screen centre: screen width 1080 and left page width 500
        // give left 40 and the spine at 540. With no left page, the gray block takes the right
        // page's width.
        this.scale = 1;

        // restore left
        if (this.leftPage == null) {
            // if no left page
            // use the right page as base page
            this.left = screenWidth / 2 - this.rightPage.getWidth();
        } else {
            // if left page exist
            this.left = screenWidth / 2 - this.leftPage.getWidth();
        }

        // restore top
        this.top = (screenHeight - getScaledHeight()) / 2;
    }

    /**
     * get scaled width of page
     * @return scaled width of page
     */
    @Override
    public float getScaledWidth() {
        // a missing page is replaced by a gray block as wide as the page that exists, so the width
        // doubles; a right page 400 wide at scale 1.5 gives 1200.
        if (this.leftPage == null) {
            // if no left page exists
            // means current page is the first page
            return this.scale * 2 * this.rightPage.getWidth();
        } else if (this.rightPage == null) {
            // if no right page exists
            // means current page is the last page
            return this.scale * 2 * this.leftPage.getWidth();
        } else {
            // current page is normal
            return this.scale * (
                    this.leftPage.getWidth() +
                    this.rightPage.getWidth()
            );
        }
    }

    /**
     * get scaled height of page
     * @return scaled height of page
     */
    @Override
    public float getScaledHeight() {
        // the taller page sets the height; the shorter one is centred vertically in the draw and
        // tap methods.
        if (this.leftPage == null) {
            // if no left page exists
            // means current page is the first page
            return this.scale * this.rightPage.getHeight();
        } else if (this.rightPage == null) {
            // if no right page exists
            // means current page is the last page
            return this.scale * this.leftPage.getHeight();
        } else {
            // current page is normal
            // return the height of the higher height
            return this.scale * Math.max(
                    this.leftPage.getHeight(),
                    this.rightPage.getHeight()
            );
        }
    }

    /**
     * draw current double page to canvas
     * @param canvas canvas
     */
    @Override
    public void draw(Canvas canvas) {
        // setPosition waits while this flag is set, so position and scale stay the same for both
        // halves; the flag is cleared only after both halves have returned.
        this.drawing = true;

        // draw left
        this.drawLeftPage(canvas);

        // draw right
        this.drawRightPage(canvas);

        this.drawing = false;
    }

    /**
     * draw left page of current display
     * @param canvas canvas
     */
    protected void drawLeftPage(Canvas canvas) {
        float targetWidth;
        float targetHeight;
        float targetLeft;
        float targetTop;
        // the gray block spans the full display height, from top to getBottom, and is as wide as
        // the right page.
        if (this.leftPage == null) {
            // if current page is cover page or first page
            // draw a gray block at the left page
            this.drawCoverPage(
                    canvas,
                    this.left,
                    this.top,
                    this.left + this.scale * this.rightPage.getWidth(),
                    this.getBottom()
            );
        } else {
            // draw left page
            Bitmap leftPageBitmap = this.leftPage.getBitmap();
            targetWidth = this.scale * this.leftPage.getWidth();
            targetHeight = this.scale * this.leftPage.getHeight();
            targetLeft = this.left;
            // centres a shorter page inside the display height; display height 800 and page height
            // 760 give an offset of 20.
            targetTop = this.top + (this.getScaledHeight() - targetHeight) / 2;
            // with a null source rect, Canvas draws the whole bitmap stretched into the target
            // rect, so the on-screen size comes from getWidth and getHeight times scale. The items
            // below are drawn with drawSpace 1, the full page width.
            canvas.drawBitmap(
                    leftPageBitmap, // bitmap to be drawn on canvas
                    null, // not resize the bitmap, draw directly
                    new RectF( // target block for drawing
                            targetLeft,
                            targetTop,
                            targetLeft + targetWidth,
                            targetTop + targetHeight
                    ),
                    null // not scaling, draw directly
            );

            // draw links and notes
            this.leftPage.drawItems(
                    canvas, // canvas
                    targetLeft, // left position of draw starting point
                    targetTop, // top position of draw starting point
                    this.scale, // scale of original page object
                    1 // displayed part for draw link and note, 0 <= drawSpace <= 1
            );
        }
    }

    /**
     * draw right page of current display
     * @param canvas canvas
     */
    protected void drawRightPage(Canvas canvas) {
        float targetHeight;
        float targetLeft;
        float targetTop;
        // with no right page the left page must exist, since the gray block starts at the spine
        // found from its width.
        if (this.rightPage == null) {
            // if current page is last page
            // draw a gray block at the right page
            this.drawCoverPage(
                    canvas,
                    this.left + this.scale * this.leftPage.getWidth(),
                    this.top,
                    this.getRight(),
                    this.getBottom()
            );
        } else {
            // draw right page
            Bitmap rightPageBitmap = this.rightPage.getBitmap();
            targetHeight = this.scale * this.rightPage.getHeight();
            // the right page starts at the spine; its right edge is taken from getRight, which in
            // the two-page case equals targetLeft plus the scaled right page width.
            targetLeft = this.left + this.getLeftWidth();
            targetTop = this.top + (this.getScaledHeight() - targetHeight) / 2;
            canvas.drawBitmap(
                    rightPageBitmap, // bitmap to be drawn on canvas
                    null, // not resize the bitmap, draw directly
                    new RectF( // target block for drawing
                            targetLeft,
                            targetTop,
                            this.getRight(),
                            targetTop + targetHeight
                    ),
                    null // not scaling, draw directly
            );

            // draw links and notes
            this.rightPage.drawItems(
                    canvas, // canvas
                    targetLeft, // left position of draw starting point
                    targetTop, // top position of draw starting point
                    this.scale, // scale of original page object
                    1 // displayed part for draw link and note, 0 <= drawSpace <= 1
            );
        }
    }

    /**
     * draw a gray block as cover page
     * @param canvas canvas
     * @param left left position of gray block
     * @param top top position of gray block
     * @param right right position of gray block
     * @param bottom bottom position of gray block
     */
    private void drawCoverPage(Canvas canvas,
                               float left,
                               float top,
                               float right,
                               float bottom) {
        // a new Paint is made on every call.
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);

        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * draw left page on canvas when drawing flip previous animation
     * @param canvas canvas
     * @param left offset of the left edge of the left page
     */
    private void drawFlipLeftPage(Canvas canvas, float left) {
        // the page is squeezed into the span from this.left + left to the spine, so it narrows as
        // left grows. drawSpace squeezes item x positions by the same ratio; width 500 and left
        // 200 give a 300 wide page and drawSpace 0.6.
        float leftPageWidth = this.getLeftWidth();
        if (this.leftPage == null) {
            // if current page is cover page or first page
            // draw a gray block at the left page
            this.drawCoverPage(
                    canvas,
                    this.left + left,
                    this.top,
                    this.left + leftPageWidth,
                    this.getBottom()
            );
        } else {
            // draw left page
            float targetWidth;
            float targetHeight;
            float targetLeft;
            float targetTop;

            targetWidth = leftPageWidth - left;
            targetHeight = this.scale * this.leftPage.getHeight();
            targetLeft = this.left + left;
            targetTop = this.top + (this.getScaledHeight() - targetHeight) / 2;
            canvas.drawBitmap(
                    this.leftPage.getBitmap(), // bitmap to be drawn on canvas
                    null, // not resize the bitmap, draw directly
                    new RectF( // target block for drawing
                            targetLeft,
                            targetTop,
                            this.left + leftPageWidth,
                            targetTop + targetHeight
                    ),
                    null // not scaling, draw directly
            );

            // draw links and notes
            this.leftPage.drawItems(
                    canvas, // canvas
                    targetLeft, // left position of draw starting point
                    targetTop, // top position of draw starting point
                    this.scale, // scale of original page object
                    targetWidth / leftPageWidth // displayed part for draw link and note, 0 <= drawSpace <= 1
            );
        }
    }

    /**
     * draw right page on canvas when drawing flip next animation
     * @param canvas canvas
     * @param right right position relative to left page
     */
    private void drawFlipRightPage(Canvas canvas, float right) {
        // right is the visible width from the spine outward, and the page is squeezed into that
        // span. Items are squeezed by right over the left half's width; right 250 and a left half
        // of 500 give drawSpace 0.5.
        float leftPageWidth = this.getLeftWidth();
        if (this.rightPage == null) {
            // if current page is last page
            // draw a gray block at the right page
            this.drawCoverPage(
                    canvas,
                    this.left + leftPageWidth,
                    this.top,
                    this.left + leftPageWidth + right,
                    this.getBottom()
            );
        } else {
            // draw right page
            float targetHeight;
            float targetLeft;
            float targetTop;

            targetHeight = this.scale * this.rightPage.getHeight();
            targetLeft = this.left + leftPageWidth;
            targetTop = this.top + (this.getScaledHeight() - targetHeight) / 2;
            canvas.drawBitmap(
                    this.rightPage.getBitmap(), // bitmap to be drawn on canvas
                    null, // not resize the bitmap, draw directly
                    new RectF( // target block for drawing
                            targetLeft,
                            targetTop,
                            targetLeft + right,
                            targetTop + targetHeight
                    ),
                    null // not scaling, draw directly
            );

            // draw links and notes
            this.rightPage.drawItems(
                    canvas, // canvas
                    targetLeft, // left position of draw starting point
                    targetTop, // top position of draw starting point
                    this.scale, // scale of original page object
                    right / leftPageWidth // displayed part for draw link and note, 0 <= drawSpace <= 1
            );
        }
    }

    /**
     * get left width of current double page display
     */
    private float getLeftWidth() {
        // width of the left half; with no left page, the gray block takes the right page's width.
        return this.scale *
                (this.leftPage == null ? this.rightPage.getWidth() : this.leftPage.getWidth());
    }

    /**
     * draw PageDisplay with flip animation into canvas
     * assign the position of left page to canvas, and draw flip animation
     * @param canvas canvas
     * @param left new left position of left page
     * @param displayPrevious page to be flipped to the next
     */
    @Override
    public void drawFlipPrevious(Canvas canvas, PageDisplay displayPrevious, float left) {
        // a left offset of zero or less means no drag yet, so the display is drawn as it stands.
        if (left <= 0) { // if current display does not move
            this.draw(canvas);
        } else {
            // width of the left page
            float width = this.getLeftWidth();
            // first phase, 0 < left <= width: the previous display is drawn in full underneath,
            // this right page over it, and this left page last, squeezed towards the spine. At
            // left == width the left page has folded away and is skipped.
            if (left <= width) { // draw full flip first page animation
                displayPrevious.draw(canvas);
                this.drawRightPage(canvas);
                if (left < width) { // if flip does not finish
                    this.drawFlipLeftPage(canvas, left);
                }
            } else { // draw flip current page animation
                // second phase, left > width: valid only when the previous display is a
                // DoublePageDisplay; otherwise the cast throws ClassCastException.
                DoublePageDisplay displayPreviousDouble = (DoublePageDisplay) displayPrevious;

                // first draw right page of current and left page of previous display
                this.drawRightPage(canvas);
                // the previous display's right page is drawn last so it covers what lies under it,
                // unfolding from the spine with width left - width; width 500 and left 650 show
                // 150.
                displayPreviousDouble.drawLeftPage(canvas);

                // then draw flip right page animation
                displayPreviousDouble.drawFlipRightPage(canvas, left - width);
            }
        }
    }

    /**
     * draw PageDisplay with flip animation into canvas
     * assign the position of left page to canvas, and draw flip animation
     * @param canvas canvas
     * @param right new right position of left page
     *               note that for double page mode, this parameter takes negative value
     * @param displayNext page to be flipped to the next
     */
    @Override
    public void drawFlipNext(Canvas canvas, PageDisplay displayNext, float right) {
        // right is zero or negative, and its magnitude is how far the page has been dragged left;
        // zero or more means no drag.
        if (right >= 0) { // if current display does not move
            this.draw(canvas);
        } else {
            // width of the right page, or of the left page if there is no right page
            float width = this.rightPage == null ?
                    this.scale * this.leftPage.getWidth() :
                    this.scale * this.rightPage.getWidth();
            // width is the right half's width, which is the left page's width when the gray block
            // replaces a missing right page. First phase: the next display underneath, this left
            // page over it, and this right page squeezed to width + right; width 500 and right
            // -200 leave 300.
            if (-right <= width) { // draw full flip next page animation
                displayNext.draw(canvas);
                this.drawLeftPage(canvas);
                if (-right < width) { // if flip does not finish
                    this.drawFlipRightPage(canvas, width + right);
                }
            } else { // draw flip current page animation
                // the second phase needs the next display to be a DoublePageDisplay; otherwise the
                // cast throws ClassCastException.
                DoublePageDisplay displayNextDouble = (DoublePageDisplay) displayNext;

                // first draw left page of current and right page of next display
                this.drawLeftPage(canvas);
                // the offset passed on counts from the next display's left edge. Width 500, right
                // -650 and a next left width of 500 give 350, so 150 of the next left page shows
                // beside the spine.
                displayNextDouble.drawRightPage(canvas);

                // then draw flip left page animation
                displayNextDouble.drawFlipLeftPage(canvas, width + right + displayNextDouble.getLeftWidth());
            }
        }
    }

    /**
     * get the PageItem tapped by a user
     * @param x x of the user's tap on screen
     * @param y y of the user's tap on screen
     */
    @Override
    public PageItem getTappedItem(float x, float y) {
        // taps outside the display's horizontal span hit nothing; a tap right on the spine counts
        // as the left page.
        if (x < this.left || x > this.getRight()) {
            return null;
        }

        // rightmost position the left page can be drawn
        float leftPageMaxDisplayX = this.left + this.getLeftWidth();

        // select the page tapped by the user
        // if page does not exist, nothing is tapped
        PageObject targetPage;
        if (x <= leftPageMaxDisplayX) { // user tap on left page
            targetPage = this.leftPage;
        } else { // user tap on right page
            targetPage = this.rightPage;
        }
        // a tap on the gray block stands for no page and returns null.
        if (targetPage == null) {
            return null;
        }

        // a target page does exist
        // calculate draw position of the target page
        // continue to find tapped page item
        float targetHeight;
        float targetLeft;
        float targetTop;

        // top : offset between top of target page to the top of current display
        targetHeight = this.scale * targetPage.getHeight();
        // compared by reference; for the right page targetLeft becomes the spine.
        targetLeft = targetPage == this.leftPage ? this.left : leftPageMaxDisplayX;
        targetTop = this.top + (this.getScaledHeight() - targetHeight) / 2;

        // taps in the vertical margin above or below a shorter page hit nothing.
        if (y < targetTop || y > targetTop + targetHeight) {
            return null;
        } else { // tapped position in height is valid, continue
            // coordinates are passed relative to the page's top left at the current scale, which
            // is how PageObject.getTappedItem places its items.
            return targetPage.getTappedItem(
                    x - targetLeft, // map tap x in current page display to target page
                    y - targetTop, // map tap y in current page display to target page
                    this.scale // scaled scale
            );
        }
    }

    /**
     * add a note on the current page bitmap
     * @param x x position to add the note
     * @param y y position to add the note
     */
    @Override
    public void addNote(float x, float y) {
        // same page selection as getTappedItem: outside the display or on a gray block, nothing is
        // added.
        if (x < this.left || x > this.getRight()) {
            return;
        }

        // rightmost position the left page can be drawn
        float leftPageMaxDisplayX = this.left + this.getLeftWidth();

        // select the page note is added to
        // if page does not exist, does not add note
        PageObject targetPage;
        if (x <= leftPageMaxDisplayX) { // note added to left page
            targetPage = this.leftPage;
        } else { // note added to right page
            targetPage = this.rightPage;
        }
        if (targetPage == null) {
            return;
        }

        // a target page does exist
        // calculate draw position of the target page
        float targetWidth;
        float targetHeight;
        float targetTop;

        // left position of the target page
        leftPageMaxDisplayX = targetPage == this.leftPage ? this.left : leftPageMaxDisplayX;

        // width and height of the target page
        targetWidth = this.scale * targetPage.getWidth();
        // from here leftPageMaxDisplayX holds the target page's own left edge, not the spine.
        targetHeight = this.scale * targetPage.getHeight();

        // top : offset between top of target page to the top of current display
        targetTop = this.top + (this.getScaledHeight() - targetHeight) / 2;

        // the note is stored as fractions of the scaled page size, so it stays in place at any
        // scale; a tap 100 from the left edge of a 400 wide page gives 0.25.
        if (y < targetTop || y > targetTop + targetHeight) {
            // added position is in the margin, does not create note
            return;
        }
        ((MyApp) targetPage.context.getApplicationContext())
                .addNote(
                        targetPage.pageNum, // page the note is added to
                        (x - leftPageMaxDisplayX) / targetWidth, // relative position compared with width of page, 0 <= posX <= 1
                        (y - targetTop) / targetHeight // relative position compared with height of page, 0 <= posY <= 1
                );
    }
}
