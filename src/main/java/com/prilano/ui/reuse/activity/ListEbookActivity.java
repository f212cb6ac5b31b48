/*
 * Shows a paged, endlessly scrolling list of e-books for one of five listing kinds. The
 * KEY_BUNDLE_TYPE_ACTION extra decides which request method runs at start, on pull-to-refresh, and
 * when the list is scrolled to its last item. Each request method asks for page currentPage and
 * appends the items it gets to the shared contents list that the adapter shows. It moves
 * currentPage forward only when a non-empty page arrives. The isLoading flag is set by the scroll
 * listener and cleared by every callback, so scrolling cannot queue a second page while one is
 * still loading. Tapping an item opens BookDetailActivity with that item's id.
 */
package com.prilano.ui.reuse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.v3.patch1.visut.databinding.ActivityListEbookBinding;
import com.prilano.adapter.EbookAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ListEbookActivity extends AppCompatActivity implements Constant {

    private final String TAG = ListEbookActivity.class.getName();
    private ActivityListEbookBinding binding;
    private Bundle bundle;
    private View rootView;
    private Retrofit retrofit;
    private LinearLayoutManager layoutManager;
    private EbookAdapter ebookAdapter;
    /**
     * Backing list handed to the adapter. Callbacks append to it in place, so when this field is
     * replaced the adapter must be rebuilt over the new list, as the refresh listener does.
     */
    private ArrayList<Content> contents = new ArrayList<>();
    /**
     * typeAction is read once in onCreate and matched against the same five cases in three
     * switches. The two orderby values are sent by the popular and recommended requests.
     */
    private String typeAction, orderbyPopular = "ib.field_bestsellers_value", orderbyRecommend = "recommend";
    /**
     * Next page to request, starting at 1. It grows only after a non-empty page loads, so a failed
     * or empty page is asked for again on the next trigger.
     */
    private int currentPage = 1;
    /**
     * True while a page request started from scrolling is pending. Every response and failure
     * callback sets it back to false.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListEbookBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);
        bundle = getIntent().getExtras();
        typeAction = bundle.getString("KEY_BUNDLE_TYPE_ACTION");

        setupComponent();

        setUpRecyclerView();

        // A value outside these five starts no request, and the list stays empty.
        switch (typeAction) {
            case "categoryEbook" : requestCategoryEbook(); break;
            case "categorySubEbook" : requestSubCategoryEbook(); break;
            case "popularEbook" : requestPopularEbook(); break;
            case "recEbook" : requestRecEbook(); break;
            case "newEbook" : requestNewEbook(); break;
        }
    }

    private void setupComponent() {
        binding.appbarBack.backBtn.setOnClickListener(v -> finish());
        binding.appbarBack.titleAppbar.setText(bundle.getString("KEY_BUNDLE_TITLE"));
        binding.appbarBack.titleAppbar.setSelected(true);

        // A refresh starts over. It makes a new list and a new adapter bound to it, resets the
        // page to 1 and clears the loading flag, then asks for the first page again.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            contents = new ArrayList<>();
            setUpRecyclerView();
            isLoading = false;
            currentPage = 1;

            switch (typeAction) {
                case "categoryEbook" : requestCategoryEbook(); break;
                case "categorySubEbook" : requestSubCategoryEbook(); break;
                case "popularEbook" : requestPopularEbook(); break;
                case "recEbook" : requestRecEbook(); break;
                case "newEbook" : requestNewEbook(); break;
            }
        });
    }

    /**
     * Requests the plain listing for currentPage with no sort or filter. For example, it asks for
     * page 3 after two pages have loaded.
     */
    private void requestNewEbook() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://ebook.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        MyServices myService = retrofit.create(MyServices.class);
        String url = "http://ebook.example/silovelibrarydotnet//get_ebooks.json?uid=" + Utils.getUid() + "&page=" + currentPage;
        myService.getContents(url).enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                // A page counts as loaded only if the HTTP call succeeded, the body's result flag
                // is set and the output list has items. The new items are then appended after the
                // existing rows, the adapter redraws the whole list, and currentPage moves on.
                if (response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0) {
                    for (Content content : response.body().getOutput()) {
                        contents.add(content);
                    }
                    ebookAdapter.notifyDataSetChanged();
                    isLoading = false;
                    currentPage++;
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.progressCircular.setVisibility(View.GONE);
                } else {
                    // A rejected or empty page clears the flag but keeps the page number, so
                    // reaching the bottom again asks for the same page.
                    isLoading = false;
                    binding.progressCircular.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                // The flag is cleared on failure as well, so the next scroll to the bottom can
                // retry.
                isLoading = false;
                try {
                    binding.progressCircular.setVisibility(View.GONE);
                } catch (Exception ignored) {}
            }
        });
        // Runs right after enqueue, before any reply, so the refresh indicator goes away at once
        // and the spinner marks the pending load.
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same flow as requestNewEbook, with orderby set to orderbyRecommend.
     */
    private void requestRecEbook() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://ebook.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        MyServices myService = retrofit.create(MyServices.class);
        String url = "http://ebook.example/silovelibrarydotnet//get_ebooks.json?uid=" + Utils.getUid() + "&orderby=" + orderbyRecommend + "&page=" + currentPage;
        myService.getContents(url).enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0) {
                    for (Content content : response.body().getOutput()) {
                        contents.add(content);
                    }
                    ebookAdapter.notifyDataSetChanged();
                    isLoading = false;
                    currentPage++;
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.progressCircular.setVisibility(View.GONE);
                } else {
                    isLoading = false;
                    binding.progressCircular.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                isLoading = false;
                try {
                    binding.progressCircular.setVisibility(View.GONE);
                } catch (Exception ignored) {}
            }
        });
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same flow as requestNewEbook, with orderby set to orderbyPopular.
     */
    private void requestPopularEbook() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://ebook.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        MyServices myService = retrofit.create(MyServices.class);
        String url = "http://ebook.example/silovelibrarydotnet//get_ebooks.json?uid=" + Utils.getUid() + "&orderby=" + orderbyPopular + "&page=" + currentPage;
        myService.getContents(url).enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0) {
                    for (Content content : response.body().getOutput()) {
                        contents.add(content);
                    }
                    ebookAdapter.notifyDataSetChanged();
                    isLoading = false;
                    currentPage++;
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.progressCircular.setVisibility(View.GONE);
                } else {
                    isLoading = false;
                    binding.progressCircular.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                isLoading = false;
                try {
                    binding.progressCircular.setVisibility(View.GONE);
                } catch (Exception ignored) {}
            }
        });
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Filters by the KEY_BUNDLE_CATEGORY_ID extra and also sends the KEY_BUNDLE_SUBCATEGORY_ID
     * extra as wheresub. Both extras are read again on every page.
     */
    private void requestCategoryEbook() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://ebook.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        MyServices myService = retrofit.create(MyServices.class);
        String url = "http://ebook.example/silovelibrarydotnet//get_ebooks.json?uid=" + Utils.getUid() + "&where=and+rc.field_category_tid=" + bundle.getString("KEY_BUNDLE_CATEGORY_ID") + "&wheresub=" + bundle.getString("KEY_BUNDLE_SUBCATEGORY_ID") + "&page=" + currentPage;
        myService.getContents(url).enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0) {
                    for (Content content : response.body().getOutput()) {
                        contents.add(content);
                    }
                    ebookAdapter.notifyDataSetChanged();
                    isLoading = false;
                    currentPage++;
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.progressCircular.setVisibility(View.GONE);
                } else {
                    isLoading = false;
                    binding.progressCircular.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                isLoading = false;
                try {
                    binding.progressCircular.setVisibility(View.GONE);
                } catch (Exception ignored) {}
            }
        });
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Filters by the KEY_BUNDLE_CATEGORY_ID extra only, with no wheresub parameter. Otherwise it
     * follows the same paging flow as the other requests.
     */
    private void requestSubCategoryEbook() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://ebook.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        MyServices myService = retrofit.create(MyServices.class);
        String url = "http://ebook.example/silovelibrarydotnet//get_ebooks.json?uid=" + Utils.getUid() + "&where=and+rc.field_category_tid=" + bundle.getString("KEY_BUNDLE_CATEGORY_ID") + "&page=" + currentPage;
        myService.getContents(url).enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0) {
                    for (Content content : response.body().getOutput()) {
                        contents.add(content);
                    }
                    ebookAdapter.notifyDataSetChanged();
                    isLoading = false;
                    currentPage++;
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.progressCircular.setVisibility(View.GONE);
                } else {
                    isLoading = false;
                    binding.progressCircular.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                isLoading = false;
                try {
                    binding.progressCircular.setVisibility(View.GONE);
                } catch (Exception ignored) {}
            }
        });
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets a vertical layout and a new adapter over the current contents list, then attaches the
     * item click and scroll listeners.
     */
    private void setUpRecyclerView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        ebookAdapter = new EbookAdapter(this, contents, 1);
        binding.recyclerView.setAdapter(ebookAdapter);
        // Opens the details for the tapped item, passing its nid under KEY_BUNDLE_NID, which
        // BookDetailActivity reads.
        ebookAdapter.setItemClickListener((position, content) -> {
            startActivity(new Intent(this, BookDetailActivity.class).putExtra("KEY_BUNDLE_NID", content.getNid()));
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.d(TAG, "onScrolled : " + isLoading);
                if (!isLoading) {
                    Log.d(TAG, "will load more");
                    Log.d(TAG, contents.size() - 1 + "");
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Fires when the last item is fully visible. For example, with 20 items loaded
                    // it fires at position 19. With an empty list the target is -1, which is also
                    // the value returned when no item is fully visible.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == contents.size() - 1) {
                        //bottom of list!
                        Log.d(TAG, "bottom of list!");
                        switch (typeAction) {
                            case "categoryEbook" : requestCategoryEbook(); break;
                            case "categorySubEbook" : requestSubCategoryEbook(); break;
                            case "popularEbook" : requestPopularEbook(); break;
                            case "recEbook" : requestRecEbook(); break;
                            case "newEbook" : requestNewEbook(); break;
                        }
                        // The flag is set just after the request is queued. Because the callback
                        // runs later on the main thread, the flag is already set before any reply
                        // can clear it, and further scroll events are ignored until then.
                        isLoading = true;
                    }
                }
            }
        });
    }
}
