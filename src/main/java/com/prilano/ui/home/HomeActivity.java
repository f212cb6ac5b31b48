/*
 * Builds a home screen from a view binding, wires its app bar, side drawer and pull-to-refresh,
 * then at once opens MainhomeActivity and finishes itself. A pull-to-refresh gesture fires seven
 * independent Retrofit calls, for banners, news, three ebook lists and two video lists. Each call
 * shows or hides its own section layout. On success it hands the returned list to a matching setup
 * method, which fills a horizontal RecyclerView or the banner pager. The only shared state is the
 * binding, which onCreate must inflate before any setup method or callback touches a view. Item
 * taps open detail activities keyed by the item's nid, or a Custom Tab for news.
 */
package com.prilano.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ActivityHomeBinding;
import com.prilano.adapter.BannerIndicatorAdapter;
import com.prilano.adapter.EbookAdapter;
import com.prilano.adapter.NewsAdapter;
import com.prilano.adapter.PagerBannerAdapter;
import com.prilano.adapter.VideoAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.model.ArrayNews;
import com.prilano.services.model.Banner;
import com.prilano.services.model.Banners;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.services.model.News;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.ui.reuse.activity.BookDetailActivity;
import com.prilano.ui.reuse.activity.ListEbookActivity;
import com.prilano.ui.reuse.activity.ListNewsActivity;
import com.prilano.ui.reuse.activity.ListVideoActivity;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.VideoDetailActivity;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The class implements both navigation listener interfaces. They declare the same
 * onNavigationItemSelected(MenuItem) signature, so the single method below satisfies both.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, Constant {

    /**
     * Set once in onCreate and read by every setup method and network callback, so none of them
     * may run before onCreate has inflated it.
     */
    private ActivityHomeBinding binding;
    /**
     * Root of the inflated binding, kept so it can be handed to setContentView.
     */
    private View rootView;
    private Menu menu;
    /**
     * The fully qualified class name, used as the log tag for every Log.d call in this activity.
     */
    private final String TAG = HomeActivity.class.getName();
    /**
     * Sent verbatim as the orderby query value for both the popular ebook and the popular video
     * requests.
     */
    private String orderbyPopular = "ib.field_bestsellers_value";
    /**
     * Used only by the recommended ebook request. The new ebook and new video requests send no
     * orderby at all, so the server's default order applies to them.
     */
    private String orderbyRecommend = "recommend";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the binding is inflated and set as content first, because setupAppbar
        // and setupOnRefresh look up views through it. setupHome runs last because it finishes
        // this activity.
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);
        setupAppbar();
        setupOnRefresh();
        setupHome();
    }

    /**
     * Starts MainhomeActivity with "mobile/" under KEY_BUNDLE_URL and true under KEY_BUNDLE_LOGIN.
     * It then calls finish so this activity does not stay on the back stack, and a Back press from
     * the new screen will not return here.
     */
    public void setupHome() {
        startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                        .putExtra("KEY_BUNDLE_URL", "mobile/")
                .putExtra("KEY_BUNDLE_LOGIN" , true));
        finish();
        // Passing 0 for both animations after starting the new activity and finishing this one
        // suppresses the transition, so the switch appears instant.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only the display setting item has an action. Any other item falls through and just
        // closes the drawer.
        if (item.getItemId() == R.id.menu_setting_display) {
            startActivity(new Intent(this, SettingActivity.class));
        }
        // The drawer is closed for every item. Returning true marks the tapped item as the
        // selected one.
        binding.drawerLayout.closeDrawer(binding.sideNavView);
        return true;
    }

    private void setupOnRefresh() {
        // Each swipe re-runs all seven requests, so every section is rebuilt from fresh server
        // data.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            requestDataFromApi();
            // enqueue returns at once, so the spinner is cleared right after the requests are
            // queued, not when their responses arrive.
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The seven requests run in parallel with no ordering between them. Each callback touches only
     * its own section, so sections may appear or disappear at different moments and in any order.
     */
    private void requestDataFromApi() {
        requestBanner();
        requestNews();
        requestPopularEbook();
        requestNewEbook();
        requestRecEbook();
        requestPopularVideo();
        requestNewVideo();
    }

    private void requestBanner() {
        // A new Retrofit instance with a Gson converter is built on every call. The response JSON
        // is mapped onto the Banners model.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library-host.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices service = retrofit.create(MyServices.class);
        // The full request URL is passed to the service method, with the current user's id from
        // Utils.getUid() appended as the uid query parameter.
        Call<Banners> bannersCall = service.getBanners("http://library-host.example/silovelibrarydotnet//get_banners.json?uid=" + Utils.getUid());
        // enqueue runs the request off the main thread. On Android, Retrofit delivers the
        // callbacks on the main thread, which is why they can change view visibility directly.
        bannersCall.enqueue(new Callback<Banners>() {
            @Override
            public void onResponse(Call<Banners> call, Response<Banners> response) {
                // A non-2xx HTTP status hides the banner section and returns before the body is
                // read.
                if (!response.isSuccessful()) {
                    binding.layoutBanner.setVisibility(View.GONE);
                    return;
                }
                // A successful status is not enough. The body's result flag decides, so false
                // hides the section, and true shows it and builds the pager from the output list.
                if (!response.body().isResult()) {
                    binding.layoutBanner.setVisibility(View.GONE);
                } else {
                    binding.layoutBanner.setVisibility(View.VISIBLE);
                    setupBanner(response.body().getOutput());
                }
            }

            @Override
            public void onFailure(Call<Banners> call, Throwable t) {
                // onFailure covers transport or conversion errors. The throwable is logged, the
                // section is hidden, and any exception thrown while hiding it is swallowed.
                Log.d(TAG, "Request banner data fail : " + t);
                try {
                    binding.layoutBanner.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Same flow as requestBanner, but for the news section. Its output list goes to setupNews,
     * which fills the horizontal news row.
     */
    private void requestNews() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library-host.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices service = retrofit.create(MyServices.class);
        Call<ArrayNews> arrayNewsCall = service.getArrayNews("http://library-host.example/silovelibrarydotnet//get_news.json?uid=" + Utils.getUid());
        arrayNewsCall.enqueue(new Callback<ArrayNews>() {
            @Override
            public void onResponse(Call<ArrayNews> call, Response<ArrayNews> response) {
                if (!response.isSuccessful()) {
                    binding.layoutNews.setVisibility(View.GONE);
                    return;
                }
                if (!response.body().isResult()) {
                    binding.layoutNews.setVisibility(View.GONE);
                } else {
                    binding.layoutNews.setVisibility(View.VISIBLE);
                    setupNews(response.body().getOutput());
                }
            }

            @Override
            public void onFailure(Call<ArrayNews> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutNews.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The three ebook requests hit the same endpoint and differ only in the orderby parameter:
     * popular here, none for new, recommend for recommended. Each drives its own section layout.
     */
    private void requestPopularEbook() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library-host.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices service = retrofit.create(MyServices.class);
        Call<Contents> contentsCall = service.getContents("http://library-host.example/silovelibrarydotnet//get_ebooks.json?uid=" + Utils.getUid()
                + "&orderby=" + orderbyPopular);
        contentsCall.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                    return;
                }
                if (!response.body().isResult()) {
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                } else {
                    binding.layoutPopularEbook.setVisibility(View.VISIBLE);
                    setupPopularEbook(response.body().getOutput());
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * With no orderby appended, this list comes back in the server's default order and fills the
     * new ebook row.
     */
    private void requestNewEbook() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library-host.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices service = retrofit.create(MyServices.class);
        Call<Contents> contentsCall = service.getContents("http://library-host.example/silovelibrarydotnet//get_ebooks.json?uid=" + Utils.getUid());
        contentsCall.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutNewEbook.setVisibility(View.GONE);
                    return;
                }
                if (!response.body().isResult()) {
                    binding.layoutNewEbook.setVisibility(View.GONE);
                } else {
                    binding.layoutNewEbook.setVisibility(View.VISIBLE);
                    setupNewEbook(response.body().getOutput());
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutNewEbook.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Appends the recommend ordering, and on success fills the recommended ebook row through
     * setupRecEbook.
     */
    private void requestRecEbook() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library-host.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices service = retrofit.create(MyServices.class);
        Call<Contents> contentsCall = service.getContents("http://library-host.example/silovelibrarydotnet//get_ebooks.json?uid=" + Utils.getUid()
                + "&orderby=" + orderbyRecommend);
        contentsCall.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutRecEbook.setVisibility(View.GONE);
                    return;
                }
                if (!response.body().isResult()) {
                    binding.layoutRecEbook.setVisibility(View.GONE);
                } else {
                    binding.layoutRecEbook.setVisibility(View.VISIBLE);
                    setupRecEbook(response.body().getOutput());
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutRecEbook.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Same as the popular ebook request, but against the videos endpoint. The result fills the
     * popular video row through VideoAdapter.
     */
    private void requestPopularVideo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library-host.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices service = retrofit.create(MyServices.class);
        Call<Contents> contentsCall = service.getContents("http://library-host.example/silovelibrarydotnet//get_videos.json?uid=" + Utils.getUid()
                + "&orderby=" + orderbyPopular);
        contentsCall.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                    return;
                }
                if (!response.body().isResult()) {
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                } else {
                    binding.layoutPopularVideo.setVisibility(View.VISIBLE);
                    setupPopularVideo(response.body().getOutput());
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Videos with no orderby, filling the new video row through setupNewVideo.
     */
    private void requestNewVideo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://library-host.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MyServices service = retrofit.create(MyServices.class);
        Call<Contents> contentsCall = service.getContents("http://library-host.example/silovelibrarydotnet//get_videos.json?uid=" + Utils.getUid());
        contentsCall.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (!response.isSuccessful()) {
                    binding.layoutNewVideo.setVisibility(View.GONE);
                    return;
                }
                if (!response.body().isResult()) {
                    binding.layoutNewVideo.setVisibility(View.GONE);
                } else {
                    binding.layoutNewVideo.setVisibility(View.VISIBLE);
                    setupNewVideo(response.body().getOutput());
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutNewVideo.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    private void setupAppbar() {
        // The side drawer is wired first, so the hamburger button and the drawer header are ready
        // before the screen is shown.
        setupSideNav();

        binding.appbar.layoutNotificationMenu.setOnClickListener(view -> {
        });
    }

    private void setupSideNav() {
        // The hamburger button opens the drawer from the start edge, which is left in
        // left-to-right layouts and right in right-to-left ones.
        binding.appbar.layoutHamburgerMenu.setOnClickListener(view -> {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        });
        // This activity handles the drawer's item taps through onNavigationItemSelected.
        binding.sideNavView.setNavigationItemSelectedListener(this);
        // bringToFront raises the drawer above its siblings, so it draws on top and receives
        // touches.
        binding.sideNavView.bringToFront();
        // Index 0 is the first header view of the navigation view. The username and email are read
        // from Utils once here and are not updated later.
        View headerView = binding.sideNavView.getHeaderView(0);
        TextView txtUsername = headerView.findViewById(R.id.txt_username_from_side_nav);
        TextView txtEmail = headerView.findViewById(R.id.txt_email_from_side_nav);
        txtUsername.setText(Utils.getUserName());
        txtEmail.setText(Utils.getUserEmail());
    }

    /**
     * Runs on every successful banner response, so a new adapter and listener replace the previous
     * ones each time.
     */
    private void setupBanner(ArrayList<Banner> banners) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older FragmentStatePagerAdapter behaviour,
        // where page fragments receive setUserVisibleHint calls as they move on and off screen.
        PagerBannerAdapter pagerBannerAdapter = new PagerBannerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, banners);
        binding.viewPagerBanner.setAdapter(pagerBannerAdapter);
        binding.viewPagerBanner.clearOnPageChangeListeners(); // the listener of an earlier refresh
        binding.viewPagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled position : " + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected position : " + position);
                // pageIndicatorView
                RecyclerView.LayoutManager pagerLayoutManager = new LinearLayoutManager(HomeActivity.this, RecyclerView.HORIZONTAL, false);
                binding.recyclerViewIndicatorBanner.setLayoutManager(pagerLayoutManager);
                BannerIndicatorAdapter bannerIndicatorAdapter = new BannerIndicatorAdapter(HomeActivity.this, banners, position);
                binding.recyclerViewIndicatorBanner.setAdapter(bannerIndicatorAdapter);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged state : " + state);
            }
        });
        //pageIndicatorView
        RecyclerView.LayoutManager pagerLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recyclerViewIndicatorBanner.setLayoutManager(pagerLayoutManager);
        BannerIndicatorAdapter bannerIndicatorAdapter = new BannerIndicatorAdapter(this, banners, 0);
        binding.recyclerViewIndicatorBanner.setAdapter(bannerIndicatorAdapter);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the default display's full pixel size. Only the width feeds the banner height
        // below.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightScreenPx = displayMetrics.heightPixels;
        int widthScreenPx = displayMetrics.widthPixels;

        ViewGroup.LayoutParams params = binding.layoutBanner.getLayoutParams();
        final float scale = binding.layoutBanner.getContext().getResources().getDisplayMetrics().density;
        // The height is 1.5/5 of the screen width, a 10:3 strip. For example, a 1080 px wide
        // screen gives 1080 × 1.5 / 5.0 = 324 px, and the cast truncates any fraction.
        params.height = (int)(widthScreenPx * 1.5 / 5.0);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The layout params were changed in place, so requestLayout is needed for the new height
        // to take effect.
        binding.layoutBanner.requestLayout();
    }

    private void setupNews(ArrayList<News> news) {
        // Each content row uses a horizontal, non-reversed LinearLayoutManager.
        binding.recyclerViewNews.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        NewsAdapter newsAdapter = new NewsAdapter(this, news, 0);
        binding.recyclerViewNews.setAdapter(newsAdapter);
        // A tapped news item opens a Custom Tab whose URL ends with the item's nid. The tab's
        // toolbar is tinted with colorMain.
        newsAdapter.setItemClickListener((position, item) -> {
            String URL_NEWS = "http://library-host.example/tm/news/" + item.getNid();
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setToolbarColor(getColor(R.color.colorMain))
                    .build();
            customTabsIntent
                    .launchUrl(this, Uri.parse(URL_NEWS));
        });
    }

    /**
     * Fills the popular ebook row. A tap opens BookDetailActivity with the item's nid under
     * KEY_BUNDLE_NID, which is how the detail screen knows which book to show.
     */
    private void setupPopularEbook(ArrayList<Content> contents) {
        binding.recyclerViewPopularEbook.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        EbookAdapter ebookAdapter = new EbookAdapter(this, contents, 0);
        binding.recyclerViewPopularEbook.setAdapter(ebookAdapter);
        ebookAdapter.setItemClickListener((position, item) -> {
            startActivity(new Intent(this, BookDetailActivity.class)
                            .putExtra("KEY_BUNDLE_NID" , item.getNid()));
        });
    }

    /**
     * The same wiring as the popular ebook row, bound to the new ebook RecyclerView.
     */
    private void setupNewEbook(ArrayList<Content> contents) {
        binding.recyclerViewNewEbook.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        EbookAdapter ebookAdapter = new EbookAdapter(this, contents, 0);
        binding.recyclerViewNewEbook.setAdapter(ebookAdapter);
        ebookAdapter.setItemClickListener((position, item) -> {
            startActivity(new Intent(this, BookDetailActivity.class)
                    .putExtra("KEY_BUNDLE_NID" , item.getNid()));
        });
    }

    /**
     * The same wiring again, bound to the recommended ebook RecyclerView.
     */
    private void setupRecEbook(ArrayList<Content> contents) {
        binding.recyclerViewRecEbook.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        EbookAdapter ebookAdapter = new EbookAdapter(this, contents, 0);
        binding.recyclerViewRecEbook.setAdapter(ebookAdapter);
        ebookAdapter.setItemClickListener((position, item) -> {
            startActivity(new Intent(this, BookDetailActivity.class)
                    .putExtra("KEY_BUNDLE_NID" , item.getNid()));
        });
    }

    /**
     * Video rows use VideoAdapter, and a tap opens VideoDetailActivity with the item's nid under
     * KEY_BUNDLE_NID.
     */
    private void setupPopularVideo(ArrayList<Content> contents) {
        binding.recyclerViewPopularVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        VideoAdapter videoAdapter = new VideoAdapter(this, contents, 0);
        binding.recyclerViewPopularVideo.setAdapter(videoAdapter);
        videoAdapter.setItemClickListener((position, item) -> {
            startActivity(new Intent(this, VideoDetailActivity.class)
                    .putExtra("KEY_BUNDLE_NID" , item.getNid()));
        });
    }

    /**
     * The same as the popular video row, bound to the new video RecyclerView.
     */
    private void setupNewVideo(ArrayList<Content> contents) {
        binding.recyclerViewNewVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        VideoAdapter videoAdapter = new VideoAdapter(this, contents, 0);
        binding.recyclerViewNewVideo.setAdapter(videoAdapter);
        videoAdapter.setItemClickListener((position, item) -> {
            startActivity(new Intent(this, VideoDetailActivity.class)
                    .putExtra("KEY_BUNDLE_NID" , item.getNid()));
        });
    }

    /**
     * Each "view more" layout opens a list screen with a display title under KEY_BUNDLE_TITLE. The
     * ebook and video entries also pass KEY_BUNDLE_TYPE_ACTION, naming which list to load; its
     * value matches the home row the entry sits under. The news entry passes only a title.
     */
    private void setupViewMore() {
        binding.layoutViewMoreNews.setOnClickListener(view -> startActivity(new Intent(this, ListNewsActivity.class)
                .putExtra("KEY_BUNDLE_TITLE" , "\u0e02\u0e48\u0e32\u0e27\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e2a\u0e31\u0e21\u0e1e\u0e31\u0e19\u0e18\u0e4c")));
        // ListEbookActivity is reused for all three ebook lists, told apart only by the type
        // action string, so these strings must stay in step with what that activity expects.
        binding.layoutViewMorePopularEbook.setOnClickListener(view -> startActivity(new Intent(this, ListEbookActivity.class)
                .putExtra("KEY_BUNDLE_TITLE", "\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e22\u0e2d\u0e14\u0e19\u0e34\u0e22\u0e21")
                .putExtra("KEY_BUNDLE_TYPE_ACTION" , "popularEbook")));
        binding.layoutViewMoreNewEbook.setOnClickListener(view -> startActivity(new Intent(this, ListEbookActivity.class)
                .putExtra("KEY_BUNDLE_TITLE", "\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e21\u0e32\u0e43\u0e2b\u0e21\u0e48")
                .putExtra("KEY_BUNDLE_TYPE_ACTION" , "newEbook")));
        binding.layoutViewMoreRecEbook.setOnClickListener(view -> startActivity(new Intent(this, ListEbookActivity.class)
                .putExtra("KEY_BUNDLE_TITLE", "\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e41\u0e19\u0e30\u0e19\u0e33")
                .putExtra("KEY_BUNDLE_TYPE_ACTION" , "recEbook")));
        // ListVideoActivity is shared in the same way, with popularVideo and newVideo selecting
        // the list.
        binding.layoutViewMorePopularVideo.setOnClickListener(view -> startActivity(new Intent(this, ListVideoActivity.class)
                .putExtra("KEY_BUNDLE_TITLE", "\u0e27\u0e35\u0e14\u0e34\u0e42\u0e2d\u0e22\u0e2d\u0e14\u0e19\u0e34\u0e22\u0e21")
                .putExtra("KEY_BUNDLE_TYPE_ACTION" , "popularVideo")));
        binding.layoutViewMoreNewVideo.setOnClickListener(view -> startActivity(new Intent(this, ListVideoActivity.class)
                .putExtra("KEY_BUNDLE_TITLE", "\u0e27\u0e35\u0e14\u0e34\u0e42\u0e2d\u0e21\u0e32\u0e43\u0e2b\u0e21\u0e48")
                .putExtra("KEY_BUNDLE_TYPE_ACTION" , "newVideo")));
    }
}
