/*
 * Binds a list of ItemDetails into RecyclerView rows inflated from adapter_item, each showing the
 * title and a favourite icon. Tapping the favourite area flips the item's flag in memory, swaps
 * the icon and writes the new value through DataBaseHelper.updateFavourite, so the list and the
 * database stay in step. Tapping anywhere else on the row starts ItemDetailActivity with the
 * item's id and the constructor's selection mode, under the keys from Extras.
 */
package com.belvetix.fishFryRecipe.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvetix.fishFryRecipe.ItemDetailActivity;
import com.belvetix.fishFryRecipe.R;
import com.belvetix.fishFryRecipe.helper.DataBaseHelper;
import com.belvetix.fishFryRecipe.interfaces.Extras;
import com.belvetix.fishFryRecipe.models.ItemDetails;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /**
     * Rows are read from this list by position on each bind, and the favourite toggle changes its
     * entries in place, so the caller's list sees the new flags.
     */
    private final ArrayList<ItemDetails> items;
    private final OnItemClickListener listener = null;
    private int lastPosition = -1;
    Context context;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Passed unchanged to the detail screen as Extras.SELECTION, e.g. Extras.FAVOURITE_LIST when
     * the list shows favourites.
     */
    private int mSelection;

    public ItemAdapter(Context context, ArrayList<ItemDetails> items, int selection) {
        this.context = context;
        this.items = items;
        this.mSelection = selection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView image;
        /**
         * Each holder creates its own helper on the adapter's context; the helper's connection is
         * a shared static that every write reopens.
         */
        final DataBaseHelper db = new DataBaseHelper(context);
        private LinearLayout ll_favourite;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvTitle);
            image = itemView.findViewById(R.id.ivFavorite);
            ll_favourite = itemView.findViewById(R.id.llFavoriteClcik);
        }


        /**
         * Runs on every bind, so a recycled holder gets both click listeners replaced, and each
         * listener captures the item bound at that moment.
         */
        public void bind(final ItemDetails item, final OnItemClickListener listener) {
            if (item.isFavorite()) {
                image.setImageResource(R.drawable.ic_detail_favourite_icon);
            } else {
                image.setImageResource(R.drawable.ic_action_list_unfavourite);
            }
            ll_favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time, not bind time, so repeated taps alternate
                    // false, true, false, writing "1" then "0" to the row.
                    if (item.isFavorite()) {
                        image.setImageResource(R.drawable.ic_action_list_unfavourite);
                        item.setFavorite(false);
                        db.updateFavourite(item.getId(), false);
                    } else {
                        image.setImageResource(R.drawable.ic_detail_favourite_icon);
                        item.setFavorite(true);
                        db.updateFavourite(item.getId(), true);
                    }
                }
            });
            name.setText(item.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ItemDetailActivity.class);
                    // Starting an activity from a context that is not an Activity requires
                    // NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Extras.DATA, item.getId());
                    intent.putExtra(Extras.SELECTION, mSelection);
                    context.startActivity(intent);
                }
            });
        }



    }

    public interface OnItemClickListener {
        void onItemClick(ItemDetails item);
    }
}
