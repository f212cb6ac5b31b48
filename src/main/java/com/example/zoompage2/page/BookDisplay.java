package com.example.zoompage2.page;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.example.zoompage2.MainActivity;
import com.example.zoompage2.cache.Loader;
import com.example.zoompage2.pageitem.LinkItem;
import com.example.zoompage2.pageitem.NoteItem;
import com.example.zoompage2.pageitem.PageItem;
import com.prilano.globalvars.MyApp;

import java.util.ArrayList;

/**
 * class for displaying the whole book: its pages, one by one in portrait, two by two in landscape
 * page numbers start at 1; in landscape, display d shows pages 2d (left) and 2d + 1 (right)
 */
public class BookDisplay {
    // links and notes of each page, by page number (the lists MyApp holds too)
    public static final ArrayList<ArrayList<LinkItem>> links = new ArrayList<ArrayList<LinkItem>>();
    public static final ArrayList<ArrayList<NoteItem>> notes = new ArrayList<ArrayList<NoteItem>>();

    private final ArrayList<PageObject> pages = new ArrayList<PageObject>();
    private final ArrayList<PageDisplay> displays = new ArrayList<PageDisplay>();
    private final Loader loader;
    private boolean flipPage;
    private boolean doublePage;
    private int currentPage;
    private float screenWidth;
    private float screenHeight;

    /**
     * constructor
     * @param context context
     * @param pageList pages of the book
     * @param startPage page shown first
     * @param flipPage true to turn pages with a flip, false with a slide
     */
    public BookDisplay(Context context, ArrayList<PageInfo> pageList, int startPage, boolean flipPage) {
        // A page's place in pages is its page number minus 1; getPage relies on this.
        for (PageInfo info : pageList) {
            pages.add(new PageObject(context, info.bookId, info.urlFdata, info.urlFmini, info.pageNum));
        }
        this.loader = new Loader(context);
        this.currentPage = startPage;
        this.flipPage = flipPage;
    }

    /**
     * build the displays for the view's size and orientation, and load the pages around the current one
     */
    public void dimensionChanged(Context context, float width, float height) {
        screenWidth = width;
        screenHeight = height;
        // Single or double pages follow the device orientation, not the width and height given.
        doublePage = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        displays.clear();
        int count = pages.size();
        if (doublePage) {
            // Display 0 holds only page 1, on the right, since page 0 is null. With 4 pages, d
            // runs 0..2: (-,1), (2,3), (4,-). With 5 pages it gives (-,1), (2,3), (4,5).
            for (int d = 0; d <= count / 2; d++) {
                displays.add(new DoublePageDisplay(getPage(2 * d), getPage(2 * d + 1)));
            }
        } else {
            for (PageObject page : pages) {
                displays.add(new SinglePageDisplay(page));
            }
        }
        for (PageObject page : pages) {
            // In landscape each page gets half the width, to sit beside its neighbour.
            page.setScreenDimension(doublePage ? width / 2 : width, height);
        }
        loadCache(currentPage);
    }

    private PageObject getPage(int pageNum) {
        // Null outside 1..size, so a double display can have an empty side.
        return pageNum >= 1 && pageNum <= pages.size() ? pages.get(pageNum - 1) : null;
    }

    private PageObject[] getPages(PageDisplay display) {
        if (display instanceof DoublePageDisplay) {
            return new PageObject[]{((DoublePageDisplay) display).leftPage, ((DoublePageDisplay) display).rightPage};
        }
        // Any display that is not double is taken as single.
        return new PageObject[]{((SinglePageDisplay) display).page};
    }

    // a display can be drawn once each of its pages has its bitmap; it takes its default place then
    private boolean isReady(PageDisplay display) {
        for (PageObject page : getPages(display)) {
            if (page != null && page.getBitmap() == null) {
                return false;
            }
        }
        // A scale of 0 marks a display with no place yet. It gets its default place on its first
        // ready draw.
        if (display.getScale() == 0) {
            display.restoreDefaultPosition(screenWidth, screenHeight);
        }
        return true;
    }

    public int getSize() {
        return displays.size();
    }

    public int getDisplayIndex(int pageNum) {
        // Landscape: page 5 is in display 2 (pages 4 and 5), and page 1 is in display 0. Portrait:
        // page 5 is in display 4.
        return doublePage ? pageNum / 2 : pageNum - 1;
    }

    public int getCurrentDisplayIndex() {
        return getDisplayIndex(currentPage);
    }

    public PageDisplay getCurrentDisplay() {
        // Needs dimensionChanged to have built the displays first.
        return displays.get(getCurrentDisplayIndex());
    }

    // first page shown by a display
    private int getFirstPage(int displayIndex) {
        // The index is clamped to the displays. In landscape, display 0 gives page 1 and display 2
        // gives page 4.
        displayIndex = Math.max(0, Math.min(displayIndex, displays.size() - 1));
        return doublePage ? Math.max(1, 2 * displayIndex) : displayIndex + 1;
    }

    public int getNextPageIndex() {
        // At the last display this gives the current display's own first page.
        return getFirstPage(getCurrentDisplayIndex() + 1);
    }

    public int getPreviousPageIndex() {
        // At the first display this gives page 1.
        return getFirstPage(getCurrentDisplayIndex() - 1);
    }

    /**
     * show the display of a page, at its default place
     */
    public void changeToPage(int pageNum) {
        // Clamped to 1..number of pages.
        currentPage = Math.max(1, Math.min(pageNum, pages.size()));
        loadCache(currentPage);
        // Resetting the display lets isReady put it back at its default place.
        getCurrentDisplay().setPosition(0, 0, 0);
    }

    /**
     * load the bitmaps of the displays near a page, drop the others
     */
    public void loadCache(int pageNum) {
        // Both pages of every display within CACHE_DISTANCE displays of the page's display are
        // loaded; all other pages drop their bitmaps.
        int center = getDisplayIndex(pageNum);
        for (int d = 0; d < displays.size(); d++) {
            boolean near = Math.abs(d - center) <= MainActivity.CACHE_DISTANCE;
            for (PageObject page : getPages(displays.get(d))) {
                if (page != null && near) {
                    page.loadBitmap(loader);
                } else if (page != null) {
                    page.clearBitmap();
                    // A display that drops its bitmaps is reset, so it comes back at its default
                    // place.
                    displays.get(d).setPosition(0, 0, 0);
                }
            }
        }
    }

    public void draw(Canvas canvas) {
        PageDisplay display = getCurrentDisplay();
        // Nothing is drawn until every page of the display has its bitmap.
        if (isReady(display)) {
            display.draw(canvas);
        }
    }

    public void drawNext(Canvas canvas, float dx, int destPage) {
        PageDisplay current = getCurrentDisplay();
        PageDisplay next = displays.get(getDisplayIndex(destPage));
        // Until both displays are ready, only the current one is drawn, with no turn.
        if (!isReady(current) || !isReady(next)) {
            draw(canvas);
        } else if (flipPage) {
            current.drawFlipNext(canvas, next, dx);
        } else {
            current.drawSlideNext(canvas, next, dx);
        }
    }

    public void drawPrevious(Canvas canvas, float dx, int destPage) {
        PageDisplay current = getCurrentDisplay();
        PageDisplay previous = displays.get(getDisplayIndex(destPage));
        if (!isReady(current) || !isReady(previous)) {
            draw(canvas);
        } else if (flipPage) {
            current.drawFlipPrevious(canvas, previous, dx);
        } else {
            current.drawSlidePrevious(canvas, previous, dx);
        }
    }

    // the current display has left the screen
    public boolean readyForNextDisplay(float dx, int destPage) {
        // dx grows negative while turning forward. The turn ends once the current display has
        // moved past its right edge.
        return -dx >= getCurrentDisplay().getRight();
    }

    // the previous display has reached its place
    public boolean readyForPreviousDisplay(float dx, int destPage) {
        // The turn back ends once dx reaches the previous display's right edge.
        return dx >= displays.get(getDisplayIndex(destPage)).getRight();
    }

    public void setFlipPage(boolean flipPage) {
        this.flipPage = flipPage;
    }

    public boolean isFlipPage() {
        return flipPage;
    }

    public void stopLoader() {
        // No page is loaded after this.
        loader.stop();
    }

    /**
     * class for displaying one page alone
     */
    static class SinglePageDisplay extends PageDisplay {
        PageObject page;

        SinglePageDisplay(PageObject page) {
            this.page = page;
        }

        @Override
        public float getScaledWidth() {
            return scale * page.getWidth();
        }

        @Override
        public float getScaledHeight() {
            return scale * page.getHeight();
        }

        @Override
        public void restoreDefaultPosition(float screenWidth, float screenHeight) {
            // At scale 1 the page is drawn at its own size and centred. A page 1000 wide on a
            // screen 1080 wide gets left = 40.
            scale = 1;
            left = (screenWidth - getScaledWidth()) / 2;
            top = (screenHeight - getScaledHeight()) / 2;
        }

        @Override
        public void draw(Canvas canvas) {
            drawing = true;
            Bitmap bitmap = page.getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, new RectF(left, top, getRight(), getBottom()), null);
                page.drawItems(canvas, left, top, scale, 1);
            }
            drawing = false;
        }

        // the page turns away from the right edge, showing the next one below
        @Override
        public void drawFlipNext(Canvas canvas, PageDisplay displayNext, float right) {
            // right is how far the turning edge has moved in, as a negative number; 0 or more
            // means no turn yet. At -300, the next display shows in the last 300 px.
            if (right >= 0) {
                draw(canvas);
                return;
            }
            displayNext.draw(canvas);
            canvas.save();
            canvas.clipRect(left, top, getRight() + right, getBottom());
            draw(canvas);
            canvas.restore();
        }

        // the previous page comes back over this one from the left edge
        @Override
        public void drawFlipPrevious(Canvas canvas, PageDisplay displayPrevious, float left) {
            draw(canvas);
            // left is how far the previous display has come in from its left edge.
            if (left > 0) {
                canvas.save();
                canvas.clipRect(displayPrevious.getLeft(), displayPrevious.getTop(), displayPrevious.getLeft() + left, displayPrevious.getBottom());
                displayPrevious.draw(canvas);
                canvas.restore();
            }
        }

        @Override
        public PageItem getTappedItem(float x, float y) {
            if (x < left || x > getRight() || y < top || y > getBottom()) {
                return null;
            }
            // The tap is passed relative to the page's top-left corner, with the zoom scale.
            return page.getTappedItem(x - left, y - top, scale);
        }

        @Override
        public void addNote(float x, float y) {
            // Taps outside the page are ignored. The note is placed as a fraction of the shown
            // page, so zoom doesn't matter: a tap 250 px in on a page shown 500 wide gives 0.5.
            if (x < left || x > getRight() || y < top || y > getBottom()) {
                return;
            }
            ((MyApp) page.context.getApplicationContext()).addNote(page.pageNum, (x - left) / getScaledWidth(), (y - top) / getScaledHeight());
        }
    }
}
