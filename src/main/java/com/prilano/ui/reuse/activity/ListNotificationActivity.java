/*
 * Shows a screen with a back-arrow app bar, titled from the KEY_BUNDLE_TITLE intent extra, and a
 * pull-to-refresh layout; it loads no data.
 */
package com.prilano.ui.reuse.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.databinding.ActivityListNotificationBinding;
import com.prilano.utils.Constant;

public class ListNotificationActivity extends AppCompatActivity implements Constant {

    private final String TAG = ListNotificationActivity.class.getName();
    private ActivityListNotificationBinding binding;
    private View rootView;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListNotificationBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);
        bundle = getIntent().getExtras();
        setUpAppBar();

    }

    /**
     * Needs the extras read in onCreate. The back arrow finishes the activity, and the title is
     * selected so that a marquee-styled TextView can scroll.
     */
    private void setUpAppBar(){
        binding.appbarBack.backBtn.setOnClickListener(v -> finish());
        binding.appbarBack.titleAppbar.setText(bundle.getString("KEY_BUNDLE_TITLE"));
        binding.appbarBack.titleAppbar.setSelected(true);

        // Refreshing does nothing here yet
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {

        });
    }


}
