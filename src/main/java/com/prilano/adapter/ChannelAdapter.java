/*
 * Lists Channel titles in a RecyclerView and passes taps to a registered ItemClickListener with
 * the position and the Channel. The first row shows the channel01 drawable and every later row
 * shows channel02. The listener must be set before the first tap, since the click handler calls it
 * directly.
 */
package com.prilano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ItemChannelBinding;
import com.prilano.services.model.Channel;

import java.util.ArrayList;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Channel> channels;
    ItemClickListener mListener;
    private String TAG = ChannelAdapter.class.getName();

    public ChannelAdapter(Context context, ArrayList<Channel> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemChannelBinding binding = ItemChannelBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener is replaced on each bind, so the captured position always matches the
        // channel the holder currently shows.
        holder.channelBinding.getRoot().setOnClickListener(view -> {
            mListener.onItemClick(position, channels.get(position));
        });
        // The image is chosen by position only, not by channel data. For example, three channels
        // show channel01, channel02, channel02. The image is set on both branches so a recycled
        // holder never keeps the first row's image.
        if (position == 0) {
            holder.channelBinding.channelImage.setImageResource(R.drawable.channel01);
        } else {
            holder.channelBinding.channelImage.setImageResource(R.drawable.channel02);
        }
        holder.channelBinding.channelTitle.setText(channels.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // One row per channel in the live list.
        return channels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemChannelBinding channelBinding;

        public ViewHolder(ItemChannelBinding channelBinding) {
            super(channelBinding.getRoot());
            this.channelBinding = channelBinding;
        }
    }

    // allows clicks events to be caught
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, Channel channel);
    }
}
