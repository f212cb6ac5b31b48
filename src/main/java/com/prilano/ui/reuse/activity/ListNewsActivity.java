/*
 * Shows a paged two-column grid of news items fetched over HTTP, and opens a tapped item in a
 * Custom Tab. onCreate wires the app bar and pull-to-refresh, builds the grid, then asks for page
 * 1. requestData appends each non-empty page to arrayNews, the list the adapter holds, and moves
 * currentPage on. The scroll listener asks for the next page once the last item is fully visible,
 * and isLoading keeps it from asking again until a callback runs. A refresh swaps in a fresh list
 * and adapter and starts over at page 1.
 */
package com.prilano.ui.reuse.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ActivityListNewsBinding;
import com.prilano.adapter.NewsAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.model.ArrayNews;
import com.prilano.services.model.News;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ListNewsActivity extends AppCompatActivity implements Constant {

    private final String     TAG = ListNewsActivity.class.getName();
    private ActivityListNewsBinding binding;
    private View rootView;
    private Retrofit retrofit;
    private Bundle bundle;
    private GridLayoutManager gridLayoutManager;
    private NewsAdapter newsAdapter;

    private ArrayList<News> arrayNews = new ArrayList<>();
    /**
     * Next page to ask for. It grows by one only after a page that brings at least one item, so an
     * empty or failed page is asked for again on the next bottom-of-list scroll.
     */
    private int currentPage = 1;
    /**
     * True from the moment a bottom-of-list scroll sends a request until that request's callback
     * runs; while it is true, scrolling sends nothing.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListNewsBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);

        bundle = getIntent().getExtras();

        setupComponent();
        setUpRecyclerView();
        requestData();
    }

    // -------------- SetUp Component ---------
    private void setupComponent() {
        binding.appbarBack.backBtn.setOnClickListener(v -> finish());
        binding.appbarBack.titleAppbar.setText(bundle.getString("KEY_BUNDLE_TITLE"));
        // Selecting the title lets a TextView set to marquee in the layout scroll long text.
        binding.appbarBack.titleAppbar.setSelected(true);

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The old list stays with the old adapter. setUpRecyclerView must run after this so it
            // binds the new list, and the counters are reset before requestData reads currentPage.
            arrayNews = new ArrayList<>();
            setUpRecyclerView();

            isLoading = false;
            currentPage = 1;
            requestData();
        });
    }
    // -------------- SetUp Component ---------

    // ----------- Request Data ------------------
    private void requestData() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        // Built lazily on the first request and reused for every later page and refresh.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://library.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        MyServices myServices = retrofit.create(MyServices.class);

        String url = "http://library.example/silovelibrarydotnet//get_news.json?uid="+ Utils.getUid()+"&page="+currentPage;
        myServices.getArrayNews(url).enqueue(new Callback<ArrayNews>() {
            @Override
            public void onResponse(Call<ArrayNews> call, Response<ArrayNews> response) {
                // A body whose result flag is false, or whose output is empty, is treated as the
                // end of the data: loading is cleared and the page number stays put.
                if(response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0){
                    for (News news: response.body().getOutput()) {
                        arrayNews.add(news);
                    }
                    newsAdapter.notifyDataSetChanged();

                    isLoading = false;
                    currentPage++;

                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.progressCircular.setVisibility(View.GONE);
                }else{
                    isLoading = false;
                    binding.progressCircular.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<ArrayNews> call, Throwable t) {
                Log.d(TAG, "Request news data fail : "+ t);
                isLoading = false;
                try{
                    // The grid is hidden only when nothing has loaded yet, so a failed later page
                    // keeps the items already shown.
                    if(arrayNews.isEmpty()){
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                    binding.progressCircular.setVisibility(View.GONE);
                }catch (Exception e){

                }

            }
        });

        // This runs right after the call is queued, not when it returns, so the pull-to-refresh
        // spinner stops at once and progressCircular alone shows the wait.
        if(binding.swipeRefreshLayout.isRefreshing()){
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }
    // ----------- Request Data ------------------

    private void setUpRecyclerView() {
        gridLayoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        newsAdapter = new NewsAdapter(this,arrayNews,1);
        binding.recyclerView.setAdapter(newsAdapter);
        // A tapped item opens its news page, built from the item's nid, in a Custom Tab tinted
        // with colorMain.
        newsAdapter.setItemClickListener((position, item) -> {
            String url = "http://library.example/tm/news/"+item.getNid();
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            int colorInt = getColor(R.color.colorMain);
            builder.setToolbarColor(colorInt);

            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(ListNewsActivity.this, Uri.parse(url));
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG,"onScrolled : "+ isLoading);
                if(!isLoading){
                    Log.d(TAG ,"will load more");
                    Log.d(TAG ,""+ (arrayNews.size() - 1));

                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                    // Fires when the last loaded item is fully visible; with 10 items that is
                    // position 9. An empty list gives -1, which is also what the manager reports
                    // when no item is fully visible.
                    if(layoutManager!= null &&  layoutManager.findLastCompletelyVisibleItemPosition() == arrayNews.size() - 1 ){
                        Log.d(TAG, "bottom of list!");

                        requestData();

                        // The flag is set after the call rather than before. Retrofit delivers
                        // callbacks later on the main thread, so the flag is up before any
                        // callback can clear it.
                        isLoading = true;

                    }
                }
            }
        });
    }
}
