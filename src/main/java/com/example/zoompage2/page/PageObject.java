package com.example.zoompage2.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.example.zoompage2.cache.Loader;
import com.example.zoompage2.pageitem.BookmarkItem;
import com.example.zoompage2.pageitem.LinkItem;
import com.example.zoompage2.pageitem.NoteItem;
import com.example.zoompage2.pageitem.PageItem;
import com.quaranix.v3.patch1.visut.R;
import com.prilano.globalvars.MyApp;

/**
 * class for storing information and bitmap of a page in the whole book
 */
public class PageObject {
    /**
     * the icons are static, shared by all pages and decoded once from the resources of the first
     * context passed to the constructor.
     */
    static Bitmap bookmarkIcon;
    static Bitmap noteIcon;
    static Bitmap voiceNoteIcon;
    static Bitmap videoIcon;

    // id of the book
    String bookCode;

    // url to get bitmap
    String urlFdata;
    String urlFmini;

    // bitmap to be drawn on screen
    ImageView iv;
    float vScale = 0;

    // number of this page
    public int pageNum;

    // screen information
    Context context;
    float screenScale;
    float screenWidth;
    float screenHeight;
    float bookmarkWidth;
    float bookmarkHeight;
    float noteWidth;
    float noteHeight;
    cache_status cache_mode;

    /**
     * constructor
     * @param bookCode id of the book
     * @param urlFdata url of fdat
     * @param urlFmini url of fmini
     * @param pageNum number of page
     */
    public PageObject(Context context,
                      String bookCode,
                      String urlFdata,
                      String urlFmini,
                      int pageNum) {
        // each icon is decoded only while still null, so later pages reuse it.
        if (bookmarkIcon == null) {
            bookmarkIcon = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_bookmark
            );
        }
        if (noteIcon == null) {
            noteIcon = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_note
            );
        }
        if (voiceNoteIcon == null) {
            voiceNoteIcon = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_mic
            );
        }
        if (videoIcon == null) {
            videoIcon = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_video
            );
        }

        this.bookCode = bookCode;
        this.urlFdata = urlFdata;
        this.urlFmini = urlFmini;
        this.context = context;
        this.pageNum = pageNum;
        // sets cache_mode to UNLOADED so the first loadBitmap call goes ahead; iv is still null
        // here.
        this.clearBitmap();
    }

    /**
     * get the bitmap shown by the image view
     */
    public Bitmap getBitmap() {
        // null until loadBitmap has made the ImageView and it holds a BitmapDrawable; until then
        // every size getter reports 0.
        if (this.iv == null) {
            return null;
        }
        Drawable drawable = this.iv.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Log.e("--> ", "Width : "+ bitmap.getWidth());
            vScale = 0.78125f;
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * assign screen information to this page bitmap
     * also scale the page to comply with screen dimension
     * @param screenWidth view width
     * @param screenHeight view height
     */
    public void setScreenDimension(float screenWidth, float screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        // the bookmark ribbon takes 20% of the screen width
        this.bookmarkWidth = screenWidth * 0.2f;
        // the bookmark is 20% of the screen width and keeps the icon's aspect ratio; screen width
        // 1000 and a 100 x 150 icon give 200 x 300. bookmarkIcon must already be decoded, which
        // the constructor ensures.
        this.bookmarkHeight =
                (float) bookmarkIcon.getHeight() / (float) bookmarkIcon.getWidth() * this.bookmarkWidth;

        // noteWidth and noteHeight are half sizes: icons and hit boxes reach this far on each side
        // of the note point, so a note spans 10% of the screen width.
        this.noteWidth = screenWidth * 0.05f;
        this.noteHeight = this.noteWidth;

        // does nothing until a bitmap is present; bitmapLoaded scales again once it is.
        this.scaleBitmap();
    }

    /**
     * scale the page to comply with screen dimension
     * same aspect ratio to the original bitmap
     * 1. if width of screen is shorter, use width to calculate
     * 2. if height of screen is shorter, use height to calculate
     */
    public void scaleBitmap() {
        Bitmap bitmap = this.getBitmap();
        if (bitmap != null) {
            // the smaller ratio fits the whole page. A view of 1080 x 1920 and a bitmap of 1024 x
            // 1448 give min(1.055, 1.326) = 1.055, so the width fills the view.
            this.screenScale = Math.min(
                    this.screenWidth / bitmap.getWidth(),
                    this.screenHeight / bitmap.getHeight()
            );
        }
    }

    /**
     * get width of this PageObject on screen
     * if bitmap is null, return 0
     */
    public float getWidth() {
        // screenScale stays 0 until scaleBitmap has seen a bitmap, so the size is 0 before then as
        // well.
        Bitmap bitmap = this.getBitmap();
        return bitmap == null ? 0 : this.screenScale * bitmap.getWidth();
    }

    /**
     * get height of this PageObject on screen
     * if bitmap is null, return 0
     */
    public float getHeight() {
        Bitmap bitmap = this.getBitmap();
        return bitmap == null ? 0 : this.screenScale * bitmap.getHeight();
    }

    /**
     * use the image loader to load bitmap
     * change this.cache_mode to LOADING, to avoid repeated loading
     * @param imageLoader image loader
     */
    public void loadBitmap(Loader imageLoader) {
        // only an UNLOADED page starts a load; LOADING is set before DisplayImage so repeated
        // calls during loading return here.
        if (this.cache_mode != cache_status.UNLOADED) {
            // if bitmap loading / loaded, does not re-load
            return;
        }

        this.cache_mode = cache_status.LOADING;
        this.iv = new ImageView(this.context);
        imageLoader.DisplayImage(this.bookCode, this.urlFdata, this.iv, this);
    }

    /**
     * drop the image view holding the bitmap
     * also set this.cache_mode to UNLOADED
     */
    public void clearBitmap() {
        // reset to UNLOADED first, so a later loadBitmap loads again and a late bitmapLoaded call
        // is ignored.
        this.cache_mode = cache_status.UNLOADED;
        Bitmap bitmap = this.getBitmap();
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap.recycle();
        }
        this.iv = null;
    }

    /**
     * when bitmap is loaded, rescale the page
     * and change this.cache_mode to LOADED
     */
    public void bitmapLoaded() {
        // acts only while LOADING, so a load finishing after clearBitmap does not mark the page
        // LOADED.
        if (this.cache_mode == cache_status.LOADING) {
            this.cache_mode = cache_status.LOADED;
            this.scaleBitmap();
        }
    }

    /**
     * check if user tap on a bookmark
     * @param x x of user's tap on screen
     * @param y y of user's tap on screen
     * @param scale scale of this page relative to default size
     * @return if user tapped on the bookmark, return true
     *         if bookmark not exists, or user does not tap on the bookmark, return false
     */
    private boolean tapBookmark(float x, float y, float scale) {
        if (!((MyApp) this.context.getApplicationContext()).checkBookmark(this.pageNum)) {
            return false;
        }

        // x and y are relative to the page's top left at the current scale. The ribbon is centred
        // at 70% of the page width and hangs from the top edge, matching drawItems with drawSpace
        // 1; width 600, scale 1 and bookmarkWidth 200 give 320 to 520.
        float bookmarkLeftPos = this.getWidth() * 0.7f * scale - this.bookmarkWidth * scale / 2;
        float bookmarkRightPos = bookmarkLeftPos + this.bookmarkWidth * scale;
        float bookmarkTopPos = 0;
        float bookmarkBottomPos = this.bookmarkHeight * scale;
        return x >= bookmarkLeftPos && x <= bookmarkRightPos &&
               y >= bookmarkTopPos && y <= bookmarkBottomPos;
    }

    /**
     * calculate distance between (x1, y1) and (x2, y2)
     */
    private double distance(float x1, float y1, float x2, float y2) {
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * get the PageItem tapped by a user
     * @param x x of the user's tap
     *          relative position, ranging from 0 to this.getWidth()
     * @param y y of the user's tap
     *          relative position, ranging from 0 to this.getHeight()
     * @param scale scale of this page relative to default size
     * @return if PageItem tapped, return the PageItem
     *          if no PageItem tapped, return null
     */
    public PageItem getTappedItem(float x, float y, float scale) {
        // priority is the bookmark, then the nearest note, then the first matching link.
        if (this.tapBookmark(x, y, scale)) { // if bookmark tapped
            return new BookmarkItem(this.pageNum);
        }

        // if bookmark not tapped, check notes
        float scaledNoteWidth, scaledNoteHeight;
        // note hit boxes shrink when zoomed out but keep their default size when zoomed in, the
        // same rule drawItems uses for the icons.
        if (scale < 1) { // shrink the note size if scale is less than 1
            scaledNoteWidth = this.noteWidth * scale;
            scaledNoteHeight = this.noteHeight * scale;
        } else { // otherwise keep the default note size
            scaledNoteWidth = this.noteWidth;
            scaledNoteHeight = this.noteHeight;
        }
        // starts above any on-screen distance; because the test is strictly less than, the earlier
        // of two equally near notes wins.
        double shortestDistance = 1e6; // record the item's distance to tap position
        NoteItem res = null;
        // the list for this page must not be null, or the loop throws NullPointerException. Note
        // types other than the four below are never hit.
        for (NoteItem noteItem : BookDisplay.notes.get(this.pageNum)) {
            // position of note
            float notePosX = noteItem.x * this.getWidth();
            float notePosY = noteItem.y * this.getHeight();
            // text and voice_custom notes store x and y as fractions of the page size, as addNote
            // writes them.
            if(noteItem.type.equals("text")){
                notePosX = noteItem.x * this.getWidth() * scale;
                notePosY = noteItem.y * this.getHeight() * scale;
                if (
                        x >= notePosX - scaledNoteWidth &&
                        x <= notePosX + scaledNoteWidth &&
                        y >= notePosY - scaledNoteHeight &&
                        y <= notePosY + scaledNoteHeight
                ) {
                    // if the user tapped on the noteItem
                    double distance = distance(x, y, notePosX, notePosY);
                    if (distance < shortestDistance) {
                        res = noteItem;
                        shortestDistance = distance;
                    }
                }
            }else if(noteItem.type.equals("voice_custom")){
                notePosX = noteItem.x * this.getWidth() * scale;
                notePosY = noteItem.y * this.getHeight() * scale;
                if (
                        x >= notePosX - scaledNoteWidth &&
                        x <= notePosX + scaledNoteWidth &&
                        y >= notePosY - scaledNoteHeight &&
                        y <= notePosY + scaledNoteHeight
                ) {
                    // if the user tapped on the noteItem
                    double distance = distance(x, y, notePosX, notePosY);
                    if (distance < shortestDistance) {
                        res = noteItem;
                        shortestDistance = distance;
                    }
                }
            }else if(noteItem.type.equals("voice_auto")){
                float realViewWidth = this.getWidth()/this.screenScale;
                float realViewHeight = this.getHeight()/this.screenScale;

                // the note position is given on an image 1024 wide
                float imageHeight = (realViewHeight/realViewWidth) * 1024.0f;

                // auto notes are in pixels of the page image scaled to 1024 wide, and y is divided
                // by that image's height, 1024 times the bitmap's height over its width. A 1000 x
                // 1500 bitmap gives 1536, so a note at 512, 768 lands at 0.5, 0.5.
                float xtmpfactor = noteItem.x / 1024.0f;
                float ytmpfactor = noteItem.y * realViewHeight / imageHeight / realViewHeight;

                notePosX = xtmpfactor * this.getWidth() * scale;
                notePosY = ytmpfactor * this.getHeight() * scale;

                Log.e("", "");

                if (
                        x >= notePosX - scaledNoteWidth &&
                        x <= notePosX + scaledNoteWidth &&
                        y >= notePosY - scaledNoteHeight &&
                        y <= notePosY + scaledNoteHeight
                ) {
                    // if the user tapped on the noteItem
                    double distance = distance(x, y, notePosX, notePosY);
                    if (distance < shortestDistance) {
                        res = noteItem;
                        shortestDistance = distance;
                    }
                }

            }else if(noteItem.type.equals("video_auto")){
                // same mapping as voice_auto.
                float realViewWidth = this.getWidth()/this.screenScale;
                float realViewHeight = this.getHeight()/this.screenScale;

                // the note position is given on an image 1024 wide
                float imageHeight = (realViewHeight/realViewWidth) * 1024.0f;

                float xtmpfactor = noteItem.x / 1024.0f;
                float ytmpfactor = noteItem.y * realViewHeight / imageHeight / realViewHeight;

                notePosX = xtmpfactor * this.getWidth() * scale;
                notePosY = ytmpfactor * this.getHeight() * scale;

                Log.e("", "");

                if (
                        x >= notePosX - scaledNoteWidth &&
                        x <= notePosX + scaledNoteWidth &&
                        y >= notePosY - scaledNoteHeight &&
                        y <= notePosY + scaledNoteHeight
                ) {
                    // if the user tapped on the noteItem
                    double distance = distance(x, y, notePosX, notePosY);
                    if (distance < shortestDistance) {
                        res = noteItem;
                        shortestDistance = distance;
                    }
                }

            }

        }
        // a note that is hit wins over any link.
        if (res != null) { return res; }

        // links use the same 1024 wide pixel units; the first match in list order is returned, not
        // the nearest. This list must not be null either.
        for (LinkItem linkItem : BookDisplay.links.get(this.pageNum)) {
            float realViewWidth = this.getWidth()/this.screenScale;
            float realViewHeight = this.getHeight()/this.screenScale;

            // the link position is given on an image 1024 wide
            float imageHeight = (realViewHeight/realViewWidth) * 1024.0f;

            float leftBound   = linkItem.left / 1024.0f * this.getWidth() * scale;
            float rightBound  = linkItem.right / 1024.0f * this.getWidth() * scale;
            float topBound    = linkItem.top * realViewHeight / imageHeight / realViewHeight * this.getHeight() * scale;
            float bottomBound = linkItem.bottom * realViewHeight / imageHeight / realViewHeight * this.getHeight() * scale;

            if (
                    x >= leftBound &&
                    x <= rightBound &&
                    y >= topBound &&
                    y <= bottomBound
            ) {
                // if the user tapped on the linkItem
                return linkItem;
            }
        }

        return null;
    }

    /**
     * draw links and notes on this page
     * @param canvas canvas
     * @param left left position of draw starting point
     * @param top top position of draw starting point
     * @param scale this page's scale relative to default
     * @param drawSpace displayed part for draw link and note, 0 <= drawSpace <= 1
     */
    public void drawItems(Canvas canvas, float left, float top, float scale, float drawSpace) {
        // drawSpace squeezes only horizontal positions and widths during a flip; heights and
        // vertical positions are unchanged. With drawSpace 0.5 and scale 1, a text note at x 0.4
        // of a 600 wide page lands 120 from the left.
        MyApp app = (MyApp) this.context.getApplicationContext();

        // draw index links as red frames
        Paint linkPaint;
        for (LinkItem linkItem : BookDisplay.links.get(this.pageNum)) {
            // only index links are outlined; other links can still be tapped but are not drawn.
            if (linkItem.type.equals("index")) {
                float realViewWidth = this.getWidth()/this.screenScale;
                float realViewHeight = this.getHeight()/this.screenScale;

                // the link position is given on an image 1024 wide
                float imageHeight = (realViewHeight/realViewWidth) * 1024.0f;

                linkPaint = new Paint();
                linkPaint.setColor(Color.RED);
                linkPaint.setStyle(Paint.Style.STROKE);
                // a stroke width of 0 draws a hairline one pixel wide at any scale.
                linkPaint.setStrokeWidth(0);

                float leftBound   = linkItem.left / 1024.0f * this.getWidth() * scale * drawSpace;
                float topBound    = linkItem.top * realViewHeight / imageHeight / realViewHeight * this.getHeight() * scale;
                float rightBound  = linkItem.right / 1024.0f * this.getWidth() * scale * drawSpace;
                float bottomBound = linkItem.bottom * realViewHeight / imageHeight / realViewHeight * this.getHeight() * scale;

                canvas.drawRect(
                        new RectF(
                                left + leftBound,
                                top + topBound,
                                left + rightBound,
                                top + bottomBound
                        ),
                        linkPaint
                );
            }
        }

        // draw notes
        float noteLeftPos, noteTopPos;
        float scaledNoteWidth, scaledNoteHeight;
        // same size rule as the hit test, with the width also squeezed by drawSpace.
        if (scale < 1) {
            scaledNoteWidth = this.noteWidth * scale * drawSpace;
            scaledNoteHeight = this.noteHeight * scale;
        } else {
            scaledNoteWidth = this.noteWidth * drawSpace;
            scaledNoteHeight = this.noteHeight;
        }
        for (NoteItem noteItem : BookDisplay.notes.get(this.pageNum)) {
            // position for the fraction-based types; voice_auto and video_auto compute their own
            // below.
            noteLeftPos =
                    left +
                    noteItem.x * this.getWidth() * scale * drawSpace;
            noteTopPos =
                    top +
                    noteItem.y * this.getHeight() * scale;

            // note types other than these four are not drawn.
            if(noteItem.type.equals("text")){
                canvas.drawBitmap(
                        noteIcon, // bitmap to be drawn
                        null, // not resize the bitmap, draw directly
                        new RectF(
                                noteLeftPos - scaledNoteWidth,
                                noteTopPos - scaledNoteHeight,
                                noteLeftPos + scaledNoteWidth,
                                noteTopPos + scaledNoteHeight
                        ),
                        null // draw directly, no additional paint parameter
                );
            }else if(noteItem.type.equals("voice_custom")){

                canvas.drawBitmap(
                        voiceNoteIcon, // bitmap to be drawn
                        null, // not resize the bitmap, draw directly
                        new RectF(
                                noteLeftPos - scaledNoteWidth,
                                noteTopPos - scaledNoteHeight,
                                noteLeftPos + scaledNoteWidth,
                                noteTopPos + scaledNoteHeight
                        ),
                        null // draw directly, no additional paint parameter
                );

            }else if(noteItem.type.equals("voice_auto")){
                float realViewWidth = this.getWidth()/this.screenScale;
                float realViewHeight = this.getHeight()/this.screenScale;

                // the note position is given on an image 1024 wide
                float imageHeight = (realViewHeight/realViewWidth) * 1024.0f;

                // same 1024 wide mapping as in getTappedItem.
                float xtmpfactor = noteItem.x / 1024.0f;
                float ytmpfactor = noteItem.y * realViewHeight / imageHeight / realViewHeight;

                float voiceItemLeft = left + xtmpfactor * this.getWidth() * scale * drawSpace;
                float voiceItemTop = top + ytmpfactor * this.getHeight() * scale;

                Paint voiceItemPaint = new Paint();
                voiceItemPaint.setColor(Color.RED);
                voiceItemPaint.setStyle(Paint.Style.STROKE);
                voiceItemPaint.setStrokeWidth(0);

                canvas.drawBitmap(
                        this.voiceNoteIcon, // bitmap to be drawn
                        null, // not resize the bitmap, draw directly
                        new RectF(
                                voiceItemLeft - scaledNoteWidth,
                                voiceItemTop - scaledNoteHeight,
                                voiceItemLeft + scaledNoteWidth,
                                voiceItemTop + scaledNoteHeight
                        ),
                        voiceItemPaint
                );

            }else if(noteItem.type.equals("video_auto")){

                float realViewWidth = this.getWidth()/this.screenScale;
                float realViewHeight = this.getHeight()/this.screenScale;

                // the note position is given on an image 1024 wide
                float imageHeight = (realViewHeight/realViewWidth) * 1024.0f;

                float xtmpfactor = noteItem.x / 1024.0f;
                float ytmpfactor = noteItem.y * realViewHeight / imageHeight / realViewHeight;

                float videoItemLeft = left + xtmpfactor * this.getWidth() * scale * drawSpace;
                float videoItemTop = top + ytmpfactor * this.getHeight() * scale;

                Paint videoItemPaint = new Paint();
                videoItemPaint.setColor(Color.RED);
                videoItemPaint.setStyle(Paint.Style.STROKE);
                videoItemPaint.setStrokeWidth(0);

                videoItemPaint = null;

                canvas.drawBitmap(
                        this.videoIcon, // bitmap to be drawn
                        null, // not resize the bitmap, draw directly
                        new RectF(
                                videoItemLeft - scaledNoteWidth,
                                videoItemTop - scaledNoteHeight,
                                videoItemLeft + scaledNoteWidth,
                                videoItemTop + scaledNoteHeight
                        ),
                        videoItemPaint // draw directly, no additional paint parameter
                );

            }

        }

        // draw bookmark
        if (!app.checkBookmark(this.pageNum)) {
            return;
        }

        // draw bookmark ribbon icon centered at 70% of the page width
        float bookmarkCenterPos = left + this.getWidth() * 0.7f * scale * drawSpace;
        // the bookmark follows scale in both directions, unlike the note icons, and is drawn after
        // the links and notes so it covers them.
        float scaledBookmarkWidth = this.bookmarkWidth * scale * drawSpace;
        float bookmarkTopPos = top;
        float bookmarkBottomPos = top + this.bookmarkHeight * scale;
        float halfBookmarkWidth = scaledBookmarkWidth / 2;
        canvas.drawBitmap(
                bookmarkIcon,
                null,
                new RectF(
                        bookmarkCenterPos - halfBookmarkWidth,
                        bookmarkTopPos,
                        bookmarkCenterPos + halfBookmarkWidth,
                        bookmarkBottomPos
                ),
                null
        );
    }

    /**
     * enum of values this bitmap can take
     * UNLOADED : the bitmap is not loaded
     * LOADING : the bitmap is being loaded
     * LOADED : the bitmap is loaded
     */
    public enum cache_status {
        /**
         * loadBitmap moves UNLOADED to LOADING, bitmapLoaded moves LOADING to LOADED, and
         * clearBitmap returns any state to UNLOADED.
         */
        UNLOADED,
        LOADING,
        LOADED
    }
}
