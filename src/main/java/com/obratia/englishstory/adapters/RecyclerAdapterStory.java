/*
 * Shows each Story in the given list as one item_story row that carries only its name, and reports
 * each tap to the listener with the row's adapter position. The list is kept by reference, so
 * getItemCount and binding read its size and order as they stand at each call.
 */
package com.obratia.englishstory.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.englishstory.R;
import com.obratia.englishstory.datamodels.Story;

import java.util.ArrayList;

public class RecyclerAdapterStory extends RecyclerView.Adapter<RecyclerAdapterStory.Holder> {

    public interface onCategoryListClick {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private final ArrayList<Story> list;
    private final onCategoryListClick listener;

    public RecyclerAdapterStory(Context context, ArrayList<Story> list, onCategoryListClick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.story_name);
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row's item is
            // being removed, so the listener must cope with it; a null listener throws on the
            // first tap.
            itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        }
    }
}
