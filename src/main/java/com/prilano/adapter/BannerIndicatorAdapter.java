/*
 * Draws one indicator dot per Banner in a RecyclerView and marks a single dot as selected. The dot
 * whose position equals currentItem is shown selected and every other dot is cleared. currentItem
 * is private and is assigned only in the constructor, so a different highlight needs a new
 * adapter. An ItemClickListener can be stored through setItemClickListener, and binding a dot sets
 * only its selected state.
 */
package com.prilano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.v3.patch1.visut.databinding.ItemIndicatorCircleBinding;
import com.prilano.services.model.Banner;

import java.util.ArrayList;

public class BannerIndicatorAdapter extends RecyclerView.Adapter<BannerIndicatorAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Banner> banners;
    ItemClickListener mListener;
    /**
     * Index of the dot to highlight. Any value outside 0..size-1 leaves every dot unselected.
     */
    private int currentItem;
    private String TAG = BannerIndicatorAdapter.class.getName();

    public BannerIndicatorAdapter(Context context, ArrayList<Banner> banners, int currentItem) {
        this.context = context;
        this.banners = banners;
        this.currentItem = currentItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemIndicatorCircleBinding binding = ItemIndicatorCircleBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set the state, because RecyclerView reuses holders and a recycled dot
        // would otherwise keep an old highlight. For example, with currentItem 2 and four banners,
        // positions 0, 1 and 3 get false and position 2 gets true.
        if (currentItem == position) {
            holder.binding.itemIndicatorBanner.setSelected(true);
        } else {
            holder.binding.itemIndicatorBanner.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // The dot count follows the live banners list, so the adapter must be notified after the
        // list changes.
        return banners.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemIndicatorCircleBinding binding;

        public ViewHolder(ItemIndicatorCircleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // allows clicks events to be caught
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, Banner banner);
    }
}
