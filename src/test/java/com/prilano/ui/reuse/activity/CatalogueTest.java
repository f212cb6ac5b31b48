package com.prilano.ui.reuse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilano.database.Database;
import com.quaranix.v3.patch1.visut.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import stubserver.LibraryServer;

// The native catalogue screens against the server replacement (stubs/data/catalogue.json, 3 items a page)
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Before
    public void signIn() throws Exception {
        // The server must be running before any screen sends its first call.
        LibraryServer.start();
        // Retrofit posts enqueue() callbacks to the main looper only on Android, which it knows by java.vm.name "Dalvik";
        // it picks its platform once, when the sandbox first builds a Retrofit
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        // The real name is restored for the rest of the sandbox; Retrofit has already fixed its
        // platform.
        System.setProperty("java.vm.name", vm);
        Database database = new Database(RuntimeEnvironment.getApplication()).open();
        // This user row is there for screens that need a signed-in user.
        database.onInsertUser("7", "s", "t", "x", "n", "a@b.c", "1", "", "", "", "", "", "", "", "somchai", "", "th");
        database.close();
    }

    // Popular e-books: page 1 and page 2 in popularity order, then the empty page 3 adds nothing; a tap opens the book
    @Test
    public void ebookListPagesToTheEnd() throws Exception {
        Activity activity = start(ListEbookActivity.class, new Intent().putExtra("KEY_BUNDLE_TITLE", "หนังสือยอดนิยม")
                .putExtra("KEY_BUNDLE_TYPE_ACTION", "popularEbook"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Pages hold 3 items. Scrolling to the last row asks for page 2, which brings the total to
        // 5.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        list.scrollToPosition(4);
        // Page 3 is empty. Wait for its answer, shown by the hidden progress, so the check below
        // sees whether it added anything.
        idle();
        waitFor(() -> activity.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        assertEquals(List.of("ประวัติศาสตร์ไทย", "ดาราศาสตร์สำหรับเด็ก", "ภาษาไทยเพื่อการสื่อสาร", "ภาษาอังกฤษเบื้องต้น",
                "คณิตศาสตร์น่ารู้"), shown(list, R.id.ebookName));
        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row is the most popular book, nid 102.
        assertEquals("102", next.getStringExtra("KEY_BUNDLE_NID"));
    }

    // New videos (4: two pages) -> the video's detail screen; news (4: two pages) -> the news page
    @Test
    public void videoAndNewsItemsOpenTheirDetail() throws Exception {
        Activity videos = start(ListVideoActivity.class, new Intent().putExtra("KEY_BUNDLE_TITLE", "วีดีโอใหม่")
                .putExtra("KEY_BUNDLE_TYPE_ACTION", "newVideo"));
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("สารคดีทะเลอันดามัน", "ดนตรีไทยเดิม", "สอนทำอาหารไทย", "สารคดีป่าไทย"), shown(list, R.id.thumbnailTitle));
        row(list, 0).performClick();
        Intent open = shadowOf(videos).getNextStartedActivity();
        // This screen is destroyed before its answer comes, so a late answer must not touch views
        // that are gone.
        leftBeforeItLoads(VideoDetailActivity.class, open);
        Activity detail = start(VideoDetailActivity.class, open);
        waitFor(() -> ((TextView) detail.findViewById(R.id.titleAppbar)).getText().toString().equals("สารคดีทะเลอันดามัน"));
        assertEquals("ปะการังและปลาทะเล", ((TextView) detail.findViewById(R.id.videoDescription)).getText().toString());

        Activity news = start(ListNewsActivity.class, new Intent().putExtra("KEY_BUNDLE_TITLE", "ข่าวประชาสัมพันธ์"));
        RecyclerView newsList = news.findViewById(R.id.recyclerView);
        waitFor(() -> newsList.getAdapter().getItemCount() == 4);
        row(newsList, 3).performClick();
        // A news item opens its address as intent data, not an in-app screen.
        assertEquals("http://library.example/tm/news/301", shadowOf(news).getNextStartedActivity().getDataString());
    }

    // A word of the title finds the e-books that hold it (and those only, when it was typed while the answer for the
    // word before was on its way); a word that matches none shows nothing
    @Test
    public void searchFindsByAWordOfTheTitle() throws Exception {
        Activity activity = start(SearchEbookActivity.class, new Intent().putExtra("KEY_BUNDLE_TYPE_ACTION", "ebook"));
        RecyclerView list = activity.findViewById(R.id.recycler_view_search);
        ((EditText) activity.findViewById(R.id.search_edt)).setText("ภาษาอังกฤษ");
        ((EditText) activity.findViewById(R.id.search_edt)).setText("ภาษา");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("ภาษาอังกฤษเบื้องต้น", "ภาษาไทยเพื่อการสื่อสาร"), shown(list, R.id.ebookName));
        ((EditText) activity.findViewById(R.id.search_edt)).setText("พจนานุกรม");
        // The progress hides once the empty answer has come, so the count below is final.
        waitFor(() -> activity.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // The book's fields; borrow the only copy (its button turns to return), give it back; reserve a book with no copy left
    @Test
    public void bookDetailBorrowsReturnsAndReserves() throws Exception {
        leftBeforeItLoads(BookDetailActivity.class, new Intent().putExtra("KEY_BUNDLE_NID", "102"));
        Activity activity = start(BookDetailActivity.class, new Intent().putExtra("KEY_BUNDLE_NID", "102"));
        Button button = activity.findViewById(R.id.borrowBtn);
        waitFor(() -> text(activity, R.id.ebookName).equals("ประวัติศาสตร์ไทย"));
        // The fields are joined so that one failure shows them all. The last field is the borrow
        // button's text.
        assertEquals("ประสิทธิ์ รักชาติ 2558 1 ยืม", text(activity, R.id.ebookAuthor) + " " + text(activity, R.id.ebookYear) + " "
                + text(activity, R.id.ebookQty) + " " + button.getText());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_sub_category).getVisibility());
        button.performClick();
        waitFor(() -> button.getText().toString().equals("คืน"));
        assertEquals("ยืมหนังสือเรียบร้อยแล้ว 0", ShadowToast.getTextOfLatestToast() + " " + text(activity, R.id.ebookQty));
        button.performClick();
        waitFor(() -> button.getText().toString().equals("ยืม"));
        assertEquals("คืนหนังสือเรียบร้อยแล้ว 1", ShadowToast.getTextOfLatestToast() + " " + text(activity, R.id.ebookQty));

        // Book 105 has no copy left, so its button offers a reservation.
        Activity noCopy = start(BookDetailActivity.class, new Intent().putExtra("KEY_BUNDLE_NID", "105"));
        Button reserve = noCopy.findViewById(R.id.borrowBtn);
        waitFor(() -> reserve.getText().toString().equals("จอง") && text(noCopy, R.id.ebookQty).equals("0"));
        reserve.performClick();
        waitFor(() -> reserve.getText().toString().equals("กำลังจอง"));
        assertEquals("จองหนังสือเรียบร้อยแล้ว", ShadowToast.getTextOfLatestToast());
    }

    // A short screen, where each list's first page needs a scroll: while the server is down the next page fails and the
    // list keeps its rows; with the server back, scrolling to the end again loads that page. A book's detail that fails
    // hides its progress
    @Test
    @Config(qualifiers = "h325dp")
    public void aPageThatFailedLoadsOnTheNextScroll() throws Exception {
        // Four lists are exercised, each with its own page size, so pages are reached by
        // scrolling; the last number is the full item count.
        nextPageAfterAFailure(start(ListEbookActivity.class, new Intent().putExtra("KEY_BUNDLE_TITLE", "หนังสือใหม่")
                .putExtra("KEY_BUNDLE_TYPE_ACTION", "newEbook")), R.id.recyclerView, 5);
        nextPageAfterAFailure(start(ListVideoActivity.class, new Intent().putExtra("KEY_BUNDLE_TITLE", "วีดีโอใหม่")
                .putExtra("KEY_BUNDLE_TYPE_ACTION", "newVideo")), R.id.recyclerView, 4);
        nextPageAfterAFailure(start(ListNewsActivity.class, new Intent().putExtra("KEY_BUNDLE_TITLE", "ข่าว")), R.id.recyclerView, 4);
        Activity search = start(SearchEbookActivity.class, new Intent().putExtra("KEY_BUNDLE_TYPE_ACTION", "ebook"));
        ((EditText) search.findViewById(R.id.search_edt)).setText("า"); // in all five titles
        // All five titles match, so the search fills a second page as well.
        nextPageAfterAFailure(search, R.id.recycler_view_search, 5);

        LibraryServer.stop();
        try {
            Activity detail = start(BookDetailActivity.class, new Intent().putExtra("KEY_BUNDLE_NID", "102"));
            waitFor(() -> detail.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        } finally {
            LibraryServer.start();
        }
    }

    // The list's first page of 3 rows; the next page fails (server down) and its rows stay; then the whole list, `all`
    private static void nextPageAfterAFailure(Activity activity, int id, int all) throws Exception {
        RecyclerView list = activity.findViewById(id);
        View progress = activity.findViewById(R.id.progress_circular);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && progress.getVisibility() == View.GONE);
        LibraryServer.stop();
        try {
            // Scrolling past the end asks for the next page while the server is down.
            list.scrollBy(0, 1000); // to the end
            // The progress shows at once, before the failing answer has run on the looper.
            assertEquals(View.VISIBLE, progress.getVisibility());
            waitFor(() -> progress.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, list.getVisibility());
            // The failed page leaves the first 3 rows in place and the list shown.
            assertEquals(3, list.getAdapter().getItemCount());
        } finally {
            LibraryServer.start();
        }
        // The scroll goes back up and down again because the next page is asked for only on a new
        // scroll to the end. idle() lets the first scroll settle in between.
        list.scrollBy(0, -1000);
        idle();
        list.scrollBy(0, 1000);
        waitFor(() -> list.getAdapter().getItemCount() == all);
    }

    // The screen opened and left with back before its item has come (the looper does not run in between)
    private static void leftBeforeItLoads(Class<? extends Activity> screen, Intent intent) {
        // setClass changes the given intent itself, which is why the same intent can then be
        // passed to start().
        Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).create().start().resume()
                .pause().stop().destroy();
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        // setClass points bare intents, and intents from getNextStartedActivity, at the screen
        // under test.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The texts the list shows in the view `id` of its rows, read by scrolling down the list
    private static List<String> shown(RecyclerView list, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // A holder exists only for a row that is laid out, hence the scroll and the idle before
        // this.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // This advances the clock 20 ms, so posts delayed by up to that much also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    // Runs the main looper (Retrofit answers, layout) until the condition holds, for at most 10 seconds
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 25 ms come to about 10 seconds. The real sleep gives Retrofit's network
        // threads time to answer.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // On a timeout, this final check fails with the condition still false.
        assertTrue(condition.getAsBoolean());
    }
}
