/*
 * Searches ebooks or videos, as the KEY_BUNDLE_TYPE_ACTION extra says, and lists the hits page by
 * page. Every edit of the search box resets to page 1, binds a new result list and adapter, and
 * requests the current word. Scrolling to the last item requests the next page. Each request
 * remembers the list that was current when it was sent, and its callbacks do nothing once an edit
 * has replaced that list. Tapping a hit opens the book or video detail screen by nid.
 */
package com.prilano.ui.reuse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.v3.patch1.visut.databinding.ActivitySearchContentBinding;
import com.prilano.adapter.EbookAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchEbookActivity extends AppCompatActivity implements Constant {

    private String TAG = SearchEbookActivity.class.getName();
    private ActivitySearchContentBinding binding;
    private View rootView;
    private Bundle bundle;
    private Retrofit retrofit;
    /**
     * Sent as the type query value and checked again on tap: "ebook" opens book details, and any
     * other value opens video details.
     */
    private String typeAction;

    /**
     * Next page for currentWord. It goes back to 1 on every edit and up by one after each page
     * with at least one hit.
     */
    private int currentPage = 1;
    private ArrayList<Content> contents = new ArrayList<>();
    private EbookAdapter ebookAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Blocks scroll-triggered requests from the moment one is queued until its callback clears it.
     */
    private boolean isLoading = false;

    private String currentWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchContentBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);
        bundle = getIntent().getExtras();
        typeAction = bundle.getString("KEY_BUNDLE_TYPE_ACTION");

        setupComponent();
        setupSearchResult();
    }


    //-------------- SetUp Component ---------------
    private void setupComponent(){
        binding.backBtn.setOnClickListener(v -> finish());

        binding.searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included, so each keystroke starts a fresh
                // search. requestSearch reads currentPage and currentWord, and the new adapter
                // must hold the new list before results arrive.
                currentPage = 1;
                currentWord = binding.searchEdt.getText().toString();
                contents = new ArrayList<>();
                setupSearchResult();
                requestSearch();
            }
        });
    }

    //-------------- SetUp Component ---------------


    //--------- Request Data -------------
    private void requestSearch(){
        binding.progressCircular.setVisibility(View.VISIBLE);
        Log.d(TAG,"word : "+ currentWord);

        if(retrofit == null){
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://library.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        MyServices myServices = retrofit.create(MyServices.class);

        // The search word is user input, so it is encoded before going into the query
        String word = currentWord;
        try {
            // Example: "a b&c" becomes "a+b%26c", so spaces and ampersands cannot split the query.
            // If encoding throws, word keeps the raw text assigned above.
            word = URLEncoder.encode(currentWord, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.d(TAG, "encode fail : " + e);
        }
        String url = "http://library.example/silovelibrarydotnet//get_search.json?uid="+ Utils.getUid()+"&type="+typeAction+"&search="+word+"&page="+currentPage;
        Log.d(TAG,"url : "+ url);
        // a new word gets a new list: the answers for an earlier word are dropped
        final ArrayList<Content> results = contents;
        myServices.getContent(url).enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if(results != contents){
                    return;
                }
                // A false result or empty output stops paging for now. isLoading is cleared but
                // currentPage stays, so the next bottom scroll asks for the same page again.
                if(response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0){
                    for (Content content: response.body().getOutput()) {
                        contents.add(content);
                    }
                    ebookAdapter.notifyDataSetChanged();

                    isLoading = false;
                    currentPage++;

                    binding.recyclerViewSearch.setVisibility(View.VISIBLE);
                    binding.progressCircular.setVisibility(View.GONE);

                }else{
                    isLoading = false;
                    binding.progressCircular.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG,"Request news data fail : "+ t);
                // The failure is logged before this check, so even a dropped request leaves a log
                // line. A stale failure returns before touching isLoading or the spinner.
                if(results != contents){
                    return;
                }
                isLoading = false;
                try{
                    binding.progressCircular.setVisibility(View.GONE);
                }catch (Exception e){

                }

            }
        });
    }
    //--------- Request Data -------------

    private void setupSearchResult() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewSearch.setLayoutManager(linearLayoutManager);

        ebookAdapter = new EbookAdapter(this,contents,1);
        binding.recyclerViewSearch.setAdapter(ebookAdapter);

        ebookAdapter.setItemClickListener((position, item) -> {
            if(typeAction.equals("ebook")){
                startActivity(new Intent(this, BookDetailActivity.class).putExtra("KEY_BUNDLE_NID" , item.getNid()));
            }else{
                startActivity(new Intent(this, VideoDetailActivity.class).putExtra("KEY_BUNDLE_NID" , item.getNid()));
            }
        });

        binding.recyclerViewSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG,"onScrolled : "+ isLoading);
                if(!isLoading){
                    Log.d(TAG , "will load more");
                    Log.d(TAG , "contents.size : "+ (contents.size() - 1));
                    Log.d(TAG , "currentWord : "+ currentWord);
                    Log.d(TAG , "currentPage : "+ currentPage);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // The last fully visible position matching the last index means the bottom was
                    // reached, e.g. 9 with 10 hits; before any hits, both sides can be -1.
                    if(layoutManager!= null &&  layoutManager.findLastCompletelyVisibleItemPosition() == contents.size() - 1 ){
                        Log.d(TAG, "bottom of list!");

                        requestSearch();

                        // Set after the call is queued. Retrofit delivers the callbacks later on
                        // the main thread, so the flag is up before either can clear it.
                        isLoading = true;

                    }
                }
            }
        });
    }
}
