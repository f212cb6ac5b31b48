/*
 * Shows a paged vertical list of videos for one of three queries, picked by the
 * KEY_BUNDLE_TYPE_ACTION extra: "categoryVideo", "popularVideo" or "newVideo". onCreate,
 * pull-to-refresh and the bottom-of-list scroll listener each switch on that value to the matching
 * request method, and a value that matches none of them sends no request. Each request method
 * shows the spinner and builds its query from the user id and currentPage. On a non-empty answer
 * it appends to contents, the list the adapter holds, and moves the page on. isLoading, raised
 * when a scroll sends a request and cleared by its callback, stops scrolling from sending another
 * request while one is out.
 */
package com.prilano.ui.reuse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.v3.patch1.visut.databinding.ActivityListVideoBinding;
import com.prilano.adapter.VideoAdapter;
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

public class ListVideoActivity extends AppCompatActivity implements Constant {

    private final String TAG = ListVideoActivity.class.getName();
    private ActivityListVideoBinding binding;
    private View rootView;
    private Bundle bundle;

    /**
     * Created by whichever request method runs first and shared by all three afterwards.
     */
    private Retrofit retrofit;
    private LinearLayoutManager layoutManager;
    private VideoAdapter videoAdapter;
    private String typeAction;

    /**
     * Backing list handed to the adapter. A refresh replaces it, so it must also rebuild the
     * adapter.
     */
    private ArrayList<Content> contents = new ArrayList<>();
    /**
     * Sent as the orderby value, and only by requestPopularVideo.
     */
    private String orderbyPopular = "ib.field_bestsellers_value";
    /**
     * Next page to request for whichever query typeAction picks. It moves up by one only after a
     * page with at least one item.
     */
    private int currentPage = 1;
    /**
     * While this is true, scroll events send nothing. It is set right after a scroll-triggered
     * request and cleared in every callback.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListVideoBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);

        bundle = getIntent().getExtras();
        // Read once; the same value then steers the first load, each refresh and each next-page
        // request.
        typeAction = bundle.getString("KEY_BUNDLE_TYPE_ACTION");
        setUpAppBar();
        setUpRecyclerView();

        // The first page is requested after setUpRecyclerView, so the adapter exists when the
        // response calls notifyDataSetChanged on it.
        switch (typeAction){
            case "categoryVideo":
                requestCategoryVideo();
                break;
            case "popularVideo":
                requestPopularVideo();
                break;
            case "newVideo":
                requestNewVideo();
                break;
        }
    }


    // -------------- SetUp Component ---------
    private void setUpAppBar(){
        binding.appbarBack.backBtn.setOnClickListener(v -> finish());
        binding.appbarBack.titleAppbar.setText(bundle.getString("KEY_BUNDLE_TITLE"));
        binding.appbarBack.titleAppbar.setSelected(true);

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // A new list needs a new adapter, so setUpRecyclerView runs before the counters reset.
            // Page 1 is then asked for again with the same typeAction.
            contents = new ArrayList<>();
            setUpRecyclerView();

            isLoading = false;
            currentPage = 1;
            switch (typeAction){
                case "categoryVideo":
                    requestCategoryVideo();
                    break;
                case "popularVideo":
                    requestPopularVideo();
                    break;
                case "newVideo":
                    requestNewVideo();
                    break;
            }

        });
    }
    // -------------- SetUp Component ---------

    // -------------- Request Data
    private void requestNewVideo(){
        binding.progressCircular.setVisibility(View.VISIBLE);
        if(retrofit == null){
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://library.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        MyServices myServices = retrofit.create(MyServices.class);

        String url = "http://library.example/silovelibrarydotnet//get_videos.json?uid="+ Utils.getUid()+"&page="+currentPage;
        myServices.getContents(url).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                // A false result flag or empty output is treated as no more data. The page number
                // stays, so the next bottom scroll repeats the same page.
                if(response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0){
                    for (Content content: response.body().getOutput()) {
                        contents.add(content);
                    }
                    // Items go into the list the adapter already holds, so a full change notice
                    // redraws them.
                    videoAdapter.notifyDataSetChanged();

                    isLoading = false;
                    currentPage++;

                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.progressCircular.setVisibility(View.GONE);
                }else {
                    isLoading = false;
                    binding.progressCircular.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG,"Request news data fail : "+ t);
                // Unlike the news list, a failure here leaves the list's visibility as it is and
                // only clears the flag and the spinner.
                isLoading = false;
                try{
                    binding.progressCircular.setVisibility(View.GONE);
                }catch (Exception e){

                }

            }
        });

        // Runs as soon as the call is queued, so the pull-to-refresh spinner stops before the
        // answer comes and progressCircular shows the wait.
        if(binding.swipeRefreshLayout.isRefreshing()){
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same flow as requestNewVideo, except that the query adds orderby with orderbyPopular ahead
     * of the page.
     */
    private void requestPopularVideo(){
        binding.progressCircular.setVisibility(View.VISIBLE);
        if(retrofit == null){
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://library.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        MyServices myServices = retrofit.create(MyServices.class);

        String url = "http://library.example/silovelibrarydotnet//get_videos.json?uid="+ Utils.getUid()+"&orderby="+orderbyPopular+"&page="+currentPage;
        myServices.getContents(url).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if(response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0){
                    for (Content content: response.body().getOutput()) {
                        contents.add(content);
                    }
                    videoAdapter.notifyDataSetChanged();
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
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG,"Request news data fail : "+ t);
                isLoading = false;
                try{
                    binding.progressCircular.setVisibility(View.GONE);
                }catch (Exception e){

                }

            }
        });

        if(binding.swipeRefreshLayout.isRefreshing()){
            binding.swipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Same flow as requestNewVideo, except that the query adds a where clause holding the
     * KEY_BUNDLE_CATEGORY_ID extra. That extra is read on every page request, not stored.
     */
    private void requestCategoryVideo(){
        binding.progressCircular.setVisibility(View.VISIBLE);
        if(retrofit == null){
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://library.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        MyServices myServices = retrofit.create(MyServices.class);

        String url = "http://library.example/silovelibrarydotnet//get_videos.json?uid="+ Utils.getUid()+"&where=and+rc.field_category_tid="+bundle.getString("KEY_BUNDLE_CATEGORY_ID")+"&page="+currentPage;
        myServices.getContents(url).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if(response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0){
                    for (Content content: response.body().getOutput()) {
                        contents.add(content);
                    }
                    videoAdapter.notifyDataSetChanged();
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
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG,"Request news data fail : "+ t);
                isLoading = false;
                try{
                    binding.progressCircular.setVisibility(View.GONE);
                }catch (Exception e){

                }

            }
        });

        if(binding.swipeRefreshLayout.isRefreshing()){
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }
    // -------------- Request Data

    private void setUpRecyclerView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the current contents reference, so later appends to that same list
        // show up after notifyDataSetChanged.
        videoAdapter = new VideoAdapter(this,contents,1);
        binding.recyclerView.setAdapter(videoAdapter);
        videoAdapter.setItemClickListener((position, item) -> {
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra("KEY_BUNDLE_NID" , item.getNid()));
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG,"onScrolled : "+ isLoading);
                if(!isLoading){
                    Log.d(TAG ,"will load more");
                    Log.d(TAG ,""+ (contents.size() - 1));

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // Fires when the last loaded item is fully visible; with 20 items that is
                    // position 19. An empty list gives -1, which is also what the manager reports
                    // when no item is fully visible.
                    if(layoutManager!= null &&  layoutManager.findLastCompletelyVisibleItemPosition() == contents.size() - 1 ){
                        Log.d(TAG, "bottom of list!");

                        // Same switch as in onCreate and refresh, so the next page continues the
                        // query the screen was opened with.
                        switch (typeAction){
                            case "categoryVideo":
                                requestCategoryVideo();
                                break;
                            case "popularVideo":
                                requestPopularVideo();
                                break;
                            case "newVideo":
                                requestNewVideo();
                                break;
                        }

                        // The flag is raised after the call is queued. Retrofit's callbacks arrive
                        // later on the main thread, so it is set before either can clear it.
                        isLoading = true;

                    }
                }
            }
        });
    }
}
