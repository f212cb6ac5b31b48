package com.prilano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ItemThumbnailBinding;
import com.prilano.services.model.News;

import java.util.ArrayList;

/**
 * Shows news as thumbnails with their titles. A click reports the position and the news to the
 * listener.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private Context context;
    private ArrayList<News> arrayNews;
    /**
     * Must be set through setItemClickListener before any item is clicked.
     */
    ItemClickListener mListener;
    private String TAG = NewsAdapter.class.getName();

    // typeShow: 0 in a row of the home screen, 1 in a list screen; both show the thumbnail item
    public NewsAdapter(Context context, ArrayList<News> arrayNews, int typeShow) {
        this.context = context;
        // The caller's list is held, not copied; changes to it show after the adapter is notified.
        this.arrayNews = arrayNews;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemThumbnailBinding binding = ItemThumbnailBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.getRoot().setOnClickListener(view -> {
            // position is the one this row was bound with.
            mListener.onItemClick(position, arrayNews.get(position));
        });

        // The splash image shows while the cover loads and when loading fails.
        Glide.with(context)
                .load(arrayNews.get(position).getCoverurl())
                .error(R.drawable.splash_screen)
                .placeholder(R.drawable.splash_screen)
                .into(holder.binding.thumbnailImage);
        holder.binding.thumbnailTitle.setText(arrayNews.get(position).getNode_title());
    }

    @Override
    public int getItemCount() {
        return arrayNews.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemThumbnailBinding binding;

        public ViewHolder(ItemThumbnailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // allows clicks events to be caught
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, News news);
    }
}
