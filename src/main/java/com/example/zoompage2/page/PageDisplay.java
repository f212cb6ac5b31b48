package com.example.zoompage2.page;

import android.graphics.Canvas;
import android.util.Log;

import com.example.zoompage2.pageitem.PageItem;

/**
 * abstract class for displaying a page in BookDisplay
 */
public abstract class PageDisplay {
    // position and scale on screen
    float left;
    /**
     * left and top are the screen position of the display's top left corner. scale multiplies the
     * size each page already fits to the screen with, 1 being the default fit.
     */
    float top;
    float scale;

    // if the page is being drawn
    // when this variable set to true, the page's position cannot be modified
    boolean drawing;

    /**
     * constructor
     */
    public PageDisplay() {
        // while drawing is true, setPosition waits; draw implementations set and clear it.
        this.drawing = false;
    }

    /**
     * get left position of page on screen
     */
    public float getLeft() {
        return this.left;
    }

    /**
     * get top position of page on screen
     */
    public float getTop() {
        return this.top;
    }

    /**
     * get scale of page on screen
     */
    public float getScale() {
        return this.scale;
    }

    /**
     * get right position of page on screen
     */
    public float getRight() {
        return this.left + this.getScaledWidth();
    }

    /**
     * get bottom position of page on screen
     */
    public float getBottom() {
        return this.top + this.getScaledHeight();
    }

    /**
     * assign new value of left and top position of the page
     * also assign the scale calculated
     * @param left new left position of the page
     * @param top new top position of the page
     * @param scale new scale of the page
     */
    public void setPosition(float left, float top, float scale) {
        // wait until the current drawing finishes before modifying the position
        while (this.drawing) {
            // polls every millisecond until the running draw returns. Called on the same object
            // from inside its own draw, it would never return, because the flag is cleared only
            // when draw finishes. An interrupted sleep is only logged and the wait goes on.
            try { Thread.sleep(1); } catch (Exception e) { Log.e("PageDisplay", e.getMessage()); }
        }

        this.left = left;
        this.top = top;
        this.scale = scale;
    }

    /**
     * draw the previous PageDisplay with slide animation into canvas
     * note that I draw the current display first, then draw the previous display
     * assign the position of previous page to canvas, and draw slide animation
     * @param canvas canvas
     * @param offset new offset on screen
     * @param displayPrevious PageDisplay to be drawn
     */
    public void drawSlidePrevious(Canvas canvas, PageDisplay displayPrevious, float offset) {
        // draw current page display
        this.draw(canvas);

        // the previous display is placed so its right edge sits at offset; width 1000 and offset
        // 300 give left -700 with 300 visible. It is drawn after this one so it covers it.
        if (offset > 0) { // if the previous display slides in
            // assign the position of previous page
            // and then draw the previous page display
            float previousLeft = displayPrevious.left;
            displayPrevious.setPosition(
                    offset - displayPrevious.getScaledWidth(),
                    displayPrevious.top,
                    displayPrevious.scale
            );
            // its stored left is put back so the slide does not change where it sits afterwards;
            // top and scale are passed back unchanged.
            displayPrevious.draw(canvas);

            // finally restore the previous display's position
            displayPrevious.setPosition(
                    previousLeft,
                    displayPrevious.top,
                    displayPrevious.scale
            );
        }
    }

    /**
     * draw current PageDisplay with slide animation into canvas
     * note that I draw the next display first, then draw the current display
     * assign the position of current page to canvas, and draw slide animation
     * @param canvas canvas
     * @param displayNext PageDisplay to be drawn
     * @param offset new offset on screen
     */
    public void drawSlideNext(Canvas canvas, PageDisplay displayNext, float offset) {
        // draw next page display
        displayNext.draw(canvas);

        // this display is shifted by the negative offset and drawn over the next one. left is
        // changed directly, without the wait in setPosition, and restored after the draw.
        if (offset < 0) { // if current display moves
            // assign the position of current page,
            // and then draw the current page display
            float targetLeft = this.left;
            this.left += offset;
            this.draw(canvas);

            // finally restore the current display's position
            this.left = targetLeft;
        } else { // if current display does not move
            this.draw(canvas);
        }
    }

    /**
     * get horizontal length of the page in current scale
     */
    public abstract float getScaledWidth();

    /**
     * get vertical length of the page in current scale
     */
    public abstract float getScaledHeight();

    /**
     * restore scale and position of page to default value
     * @param screenWidth view width
     * @param screenHeight view height
     */
    public abstract void restoreDefaultPosition(float screenWidth, float screenHeight);

    /**
     * draw current PageDisplay into canvas
     * ONLY draw this page into canvas
     * does NOT draw border and background on canvas
     * @param canvas canvas
     */
    public abstract void draw(Canvas canvas);

    /**
     * draw PageDisplay with flip animation into canvas
     * assign the position of left page to canvas, and draw flip animation
     * @param canvas canvas
     * @param left new left position of left page
     * @param displayPrevious page to be flipped to the next
     */
    public abstract void drawFlipPrevious(Canvas canvas, PageDisplay displayPrevious, float left);

    /**
     * draw PageDisplay with flip animation into canvas
     * assign the position of left page to canvas, and draw flip animation
     * @param canvas canvas
     * @param right new right position of left page
     *              note that for double page mode, this parameter takes negative value
     * @param displayNext page to be flipped to the next
     */
    public abstract void drawFlipNext(Canvas canvas, PageDisplay displayNext, float right);

    /**
     * get the PageItem tapped by a user
     * @param x x of the user's tap on screen
     * @param y y of the user's tap on screen
     * @return if PageItem tapped, return the PageItem
     *          if no PageItem tapped, return null
     */
    public abstract PageItem getTappedItem(float x, float y);

    /**
     * add a note on the current page bitmap
     * @param x x position to add the note
     * @param y y position to add the note
     */
    public abstract void addNote(float x, float y);
}
