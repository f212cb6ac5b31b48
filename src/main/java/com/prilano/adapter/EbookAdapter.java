/*
 * Shows Content items in one of two layouts, fixed at construction by typeShow. A value of 0 gives
 * a thumbnail with a cover and a title. Any other value gives a detail row with the cover, title,
 * author, publisher, print year and category, each after a Thai label. onCreateViewHolder picks
 * the binding to inflate and onBindViewHolder repeats the same typeShow test. That way, each
 * holder is filled through the one binding it actually holds. Taps call the registered
 * ItemClickListener with the position and the Content, so the listener must be set first.
 */
package com.prilano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ItemEbookBinding;
import com.quaranix.v3.patch1.visut.databinding.ItemThumbnailBinding;
import com.prilano.services.model.Content;

import java.util.ArrayList;

public class EbookAdapter extends RecyclerView.Adapter<EbookAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Content> contents;
    /**
     * Read by both onCreateViewHolder and onBindViewHolder. It is assigned only in the
     * constructor, so the two tests always agree for every holder.
     */
    private int typeShow;
    ItemClickListener mListener;
    private String TAG = EbookAdapter.class.getName();

    public EbookAdapter(Context context, ArrayList<Content> contents, int typeShow) {
        this.context = context;
        this.contents = contents;
        this.typeShow = typeShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // No getItemViewType override exists, so every row in this adapter uses the one layout
        // chosen here.
        if (typeShow == 0) { // show thumbnail
            ItemThumbnailBinding binding = ItemThumbnailBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        } else { // show detail
            ItemEbookBinding binding = ItemEbookBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Must match the branch in onCreateViewHolder. Otherwise the binding used here would be
        // the null one.
        if (typeShow == 0) {
            holder.thumbnailBinding.getRoot().setOnClickListener(view -> {
                mListener.onItemClick(position, contents.get(position));
            });

            // splash_screen covers both the loading period and a failed cover URL.
            Glide.with(context)
                    .load(contents.get(position).getCoverurl())
                    .error(R.drawable.splash_screen)
                    .placeholder(R.drawable.splash_screen)
                    .into(holder.thumbnailBinding.thumbnailImage);
            holder.thumbnailBinding.thumbnailTitle.setText(contents.get(position).getNode_title());
        } else {
            // Same click wiring as the thumbnail branch: the lambda captures this bind's position.
            holder.ebookBinding.getRoot().setOnClickListener(view -> {
                mListener.onItemClick(position, contents.get(position));
            });

            Glide.with(context)
                    .load(contents.get(position).getCoverurl())
                    .error(R.drawable.splash_screen)
                    .placeholder(R.drawable.splash_screen)
                    .into(holder.ebookBinding.ebookImage);
            holder.ebookBinding.ebookName.setText(contents.get(position).getNode_title());
            // Each detail field is the getter's value appended to a fixed label. A null value is
            // concatenated as the text "null".
            holder.ebookBinding.ebookAuthor.setText("ผู้แต่ง : " + contents.get(position).getAuthor());
            holder.ebookBinding.ebookPublisher.setText("สำนักพิมพ์ : " + contents.get(position).getPublisher_name());
            holder.ebookBinding.ebookYear.setText("ปีที่พิมพ์ : " + contents.get(position).getPrint_year());
            holder.ebookBinding.ebookCategory.setText("หมวดหลัก : " + contents.get(position).getCategory_name());
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the live contents list.
        return contents.size();
    }

    /**
     * Exactly one of the two bindings is set, chosen by the constructor used. The other stays
     * null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemThumbnailBinding thumbnailBinding;
        ItemEbookBinding ebookBinding;

        public ViewHolder(ItemThumbnailBinding thumbnailBinding) {
            super(thumbnailBinding.getRoot());
            this.thumbnailBinding = thumbnailBinding;
        }

        public ViewHolder(ItemEbookBinding ebookBinding) {
            super(ebookBinding.getRoot());
            this.ebookBinding = ebookBinding;
        }
    }

    // allows clicks events to be caught
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, Content content);
    }
}
