/*
 * Shows one e-book's details and lets the user act on it. onCreate reads the e-book id from the
 * launching intent, sets up the app bar, then calls requestEbook, which fetches the record through
 * Retrofit and fills the views; pull-to-refresh repeats that fetch. requestEbook stores the
 * record's status code in a field. onBorrow reads that code to choose the endpoint and action
 * type, then calls requestEbook again after a successful reply so the button label and other
 * fields show the new state. onExample opens a sample page for the same id in WebViewActivity.
 */
package com.prilano.ui.reuse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ActivityBookDetailBinding;
import com.prilano.services.MyServices;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.services.model.ResponseApi;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps the e-book id and the last fetched status between the detail fetch and the action button;
 * onBorrow only sees a status once a fetch has succeeded.
 */
public class BookDetailActivity extends AppCompatActivity implements Constant {

    /**
     * E-book id from the KEY_BUNDLE_NID extra; it goes out as nid when fetching, as ebookid when
     * borrowing, and at the end of the sample page path.
     */
    private String nid;
    private String TAG = BookDetailActivity.class.getName();
    private ActivityBookDetailBinding binding;
    private Bundle bundle;
    private View rootView;
    /**
     * Built by whichever of requestEbook or onBorrow runs first and reused after that, so both use
     * one client with the same base URL and Gson converter.
     */
    private Retrofit retrofit;
    /**
     * Status code of the last successfully fetched record; it stays 0 until then, and onBorrow
     * falls back to its borrow defaults because 0 matches none of its cases.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookDetailBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);
        bundle = getIntent().getExtras();
        // ListEbookActivity starts this screen with the id under KEY_BUNDLE_NID; it must be read
        // before the first request builds its URL.
        nid = bundle.getString("KEY_BUNDLE_NID");
        setUpAppBar();
        // The first fetch is queued before the refresh and button listeners are attached; its
        // callback runs later on the main thread.
        requestEbook();
        setupOnRefresh();
        binding.borrowBtn.setOnClickListener(v -> onBorrow());
        binding.exampleBtn.setOnClickListener(v -> onExample());
    }

    private void setUpAppBar() {
        binding.appbarBack.backBtn.setOnClickListener(v -> finish());
        binding.appbarBack.titleAppbar.setText("");
        binding.appbarBack.getRoot().setBackgroundColor(getColor(R.color.colorSystemGray5));
        binding.appbarBack.backBtn.setColorFilter(getColor(R.color.colorMain));
    }

    private void setupOnRefresh() {
        // The refresh indicator is cleared as soon as the request is queued, not when it finishes;
        // the progress spinner shown by requestEbook covers the wait.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            requestEbook();
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void requestEbook() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://ebook.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        MyServices myService = retrofit.create(MyServices.class);
        String url = "http://ebook.example/silovelibrarydotnet//get_ebook.json?uid=" + Utils.getUid() + "&nid=" + nid;
        myService.getContent(url).enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                if (isDestroyed()) {
                    return; // the user has left the screen
                }
                // The body is read only when the HTTP call succeeded, the body's result flag is
                // set and the output list has items, and only the first item is shown. In any
                // other case the views keep what they had and only the spinner is hidden below.
                if (response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0) {
                    binding.rootContentScrollview.setVisibility(View.VISIBLE);
                    Content content = response.body().getOutput().get(0);
                    Glide.with(BookDetailActivity.this)
                            .load(content.getCoverurl())
                            .error(R.drawable.splash_screen)
                            .placeholder(R.drawable.splash_screen)
                            .into(binding.ebookImage);
                    Log.d(TAG, content.getCoverurl());
                    // Codes 1 to 4 each set a button label, and any other code leaves the previous
                    // label. The stored code later decides which request onBorrow sends.
                    switch (content.getStatus()) {
                        case 1: binding.borrowBtn.setText("ยืม"); break;
                        case 2: binding.borrowBtn.setText("คืน"); break;
                        case 3: binding.borrowBtn.setText("จอง"); break;
                        case 4: binding.borrowBtn.setText("กำลังจอง"); break;
                    }
                    status = content.getStatus();
                    binding.ebookName.setText(content.getNode_title());
                    binding.ebookAuthor.setText(content.getAuthor());
                    binding.ebookPublisher.setText(content.getPublisher_name());
                    binding.ebookYear.setText(content.getPrint_year());
                    binding.ebookCategory.setText(content.getCategory_name());
                    binding.ebookSubCategory.setText(content.getSub_category_name());
                    // A sub-category of "-" hides the whole row, and any other value shows it
                    // again, so a refresh that brings a sub-category restores the row.
                    if (content.getSub_category_name().equals("-")) {
                        binding.layoutSubCategory.setVisibility(View.GONE);
                    } else {
                        binding.layoutSubCategory.setVisibility(View.VISIBLE);
                    }
                    binding.ebookQty.setText(content.getQty());
                    binding.ebookDescription.setText(content.getDescription());
                }
                // Runs on both branches, so the spinner is hidden even when the reply has no
                // usable content.
                binding.progressCircular.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    // On a network failure the detail area is hidden. Any exception from touching
                    // the views is caught and ignored.
                    binding.rootContentScrollview.setVisibility(View.GONE);
                    binding.progressCircular.setVisibility(View.GONE);
                } catch (Exception ignored) {}
            }
        });
    }

    /**
     * Sends the request that matches the stored status. For example, status 2 builds
     * add_borrow_return.json with buttontype=return. Status 3 keeps the add_borrow_book endpoint
     * but sends type reserve, and status 4 or an unmatched value keeps both defaults,
     * add_borrow_book with borrow.
     */
    private void onBorrow() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        String type = "borrow";
        String url = "add_borrow_book";
        switch (status) {
            case 1 : url = "add_borrow_book"; type = "borrow"; break;
            case 2 : url = "add_borrow_return"; type = "return"; break;
            case 3 : type = "reserve"; break;
            case 4 : break;
        }
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://ebook.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        MyServices myService = retrofit.create(MyServices.class);
        String requestUrl = "http://ebook.example/silovelibrarydotnet/" + url + ".json?uid=" + Utils.getUid() + "&ebookid=" + nid + "&buttontype=" + type;
        Log.d(TAG, "onBorrow" + requestUrl);
        myService.borrow(requestUrl).enqueue(new Callback<ResponseApi>() {

            @Override
            public void onResponse(Call<ResponseApi> call, Response<ResponseApi> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(BookDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // On success the details are fetched again, which updates status and the
                    // button label. The spinner stays up until that fetch ends.
                    requestEbook();
                } else {
                    // error responses carry no parsed body
                    String message = response.body() != null ? response.body().getMessage() : response.message();
                    Toast.makeText(BookDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    binding.progressCircular.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseApi> call, Throwable t) {
                try {
                    binding.progressCircular.setVisibility(View.GONE);
                    // Shows the text of the exception from the failed call as a toast.
                    Toast.makeText(BookDetailActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
            }
        });
    }

    /**
     * Opens the sample page for this id in WebViewActivity, passing the URL and a fixed title as
     * extras.
     */
    private void onExample() {
        String url = "http://ebook.example/tm/example-ebook/" + nid;
        Log.d(TAG, "URL : " + url);
        startActivity(new Intent(this, WebViewActivity.class).putExtra("KEY_BUNDLE_URL", url).putExtra("KEY_BUNDLE_TITLE", "ตัวอย่างหนังสือ"));
    }
}
