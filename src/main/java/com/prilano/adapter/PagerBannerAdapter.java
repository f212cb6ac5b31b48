package com.prilano.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.quaranix.v3.patch1.visut.R;
import com.prilano.services.model.Banner;

import java.util.ArrayList;

/**
 * One page per banner. The pager keeps the saved state of pages out of view, not their fragments.
 */
public class PagerBannerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Banner> banners;

    public PagerBannerAdapter(FragmentManager fragmentManager, int behavior, ArrayList<Banner> banners) {
        super(fragmentManager, behavior);
        this.banners = banners;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        // The url travels in the arguments, so the system can rebuild the fragment without this
        // adapter.
        args.putString("KEY_BUNDLE_URL_IMG", banners.get(position).getUrl_img());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    // One page of the banner: its image
    public static class BannerFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            // CENTER_CROP fills the page, cutting off what overflows.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this)
                    .load(getArguments().getString("KEY_BUNDLE_URL_IMG"))
                    .error(R.drawable.splash_screen)
                    .placeholder(R.drawable.splash_screen)
                    .into(imageView);
            return imageView;
        }
    }
}
