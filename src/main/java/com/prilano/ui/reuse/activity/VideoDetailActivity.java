package com.prilano.ui.reuse.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ActivityVideoDetailBinding;
import com.prilano.services.MyServices;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoDetailActivity extends AppCompatActivity implements Constant {

    private String nid;
    private String TAG = VideoDetailActivity.class.getName();
    private ActivityVideoDetailBinding binding;
    private Bundle bundle;
    private View rootView;
    private Retrofit retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoDetailBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);
        bundle = getIntent().getExtras();
        // The Intent must carry extras with KEY_BUNDLE_NID. Without any extras, getExtras() is
        // null and this throws.
        nid = bundle.getString("KEY_BUNDLE_NID");
        binding.appbarBack.backBtn.setOnClickListener(v -> finish());
        // Selected so that a marquee-ellipsized title can scroll.
        binding.appbarBack.titleAppbar.setSelected(true);
        requestVideo();
    }

    private void requestVideo() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        // Built once per activity instance and reused by later requests.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://library.example/silovelibrarydotnet/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        MyServices myService = retrofit.create(MyServices.class);
        // Utils.getUid() is null when nobody has signed in, and the concatenation then sends
        // "uid=null".
        String url = "http://library.example/silovelibrarydotnet//get_video.json?uid=" + Utils.getUid() + "&nid=" + nid;
        myService.getContent(url).enqueue(new Callback<Contents>() {

            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {
                // The reply can arrive after the screen is gone, and Glide refuses to load into a
                // destroyed activity.
                if (isDestroyed()) {
                    return; // the user has left the screen
                }
                // Only the first output item is shown. An empty output or a false result leaves
                // the fields as laid out.
                if (response.isSuccessful() && response.body().isResult() && response.body().getOutput().size() > 0) {
                    Content content = response.body().getOutput().get(0);
                    Glide.with(VideoDetailActivity.this)
                            .load(content.getCoverurl())
                            .error(R.drawable.splash_screen)
                            .placeholder(R.drawable.splash_screen)
                            .into(binding.videoImage);
                    binding.appbarBack.titleAppbar.setText(content.getNode_title());
                    binding.videoCategory.setText("หมวดหลัก : " + content.getCategory_name());
                    binding.videoDescription.setText(content.getDescription());
                }
                // The spinner is hidden whether or not anything was shown.
                binding.progressCircular.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Logger.appendLog(VideoDetailActivity.this, TAG + " Request video data fail : " + t);
                binding.progressCircular.setVisibility(View.GONE);
            }
        });
    }
}
