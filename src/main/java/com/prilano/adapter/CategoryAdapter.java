/*
 * Binds a list of Category objects into RecyclerView cards. Each card shows an image loaded with
 * Glide, the category name and the sub-category name. Tapping a card calls the registered
 * ItemClickListener with the position and the Category. The click handler calls mListener without
 * a null check, so setItemClickListener must be called before the first tap.
 */
package com.prilano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ItemCategoryBinding;
import com.prilano.services.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Category> categories;
    ItemClickListener mListener;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCategoryBinding binding = ItemCategoryBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new listener is attached on every bind. Because the lambda captures this bind's
        // position, a recycled card reports the category it currently shows.
        holder.binding.getRoot().setOnClickListener(view -> {
            mListener.onItemClick(position, categories.get(position));
        });

        // The request is tied to the adapter's context. splash_screen is shown while the image
        // loads and stays there if the URL fails.
        Glide.with(context)
                .load(categories.get(position).getUrl_img())
                .error(R.drawable.splash_screen)
                .placeholder(R.drawable.splash_screen)
                .into(holder.binding.categoryImage);

        holder.binding.categoryName.setText(categories.get(position).getCategory_name());
        holder.binding.subcategoryName.setText(categories.get(position).getSub_category_name());
    }

    @Override
    public int getItemCount() {
        // The count follows the live categories list, so changes need a notify call.
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCategoryBinding binding;

        public ViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // allows clicks events to be caught
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, Category category);
    }
}
