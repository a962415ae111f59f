/*
 * Lists plain strings in a RecyclerView and reports the tapped string to the selection listener
 * given at construction. setItems replaces the whole list and redraws it. Each row's text view
 * gets a click handler at bind time that passes that row's string together with false.
 */
package com.talvirio.overseas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.widgets.dialog.NoteInfoSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class NoewInfoSelectAdapter  extends RecyclerView.Adapter<NoewInfoSelectAdapter.NoteInfoViewHolder>{
    List<String>items = new ArrayList<String>();
    NoteInfoSelectDialog.SelectItemListener selectItemListener;
    public NoewInfoSelectAdapter(NoteInfoSelectDialog.SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list need another notify before
     * they show.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class NoteInfoViewHolder extends RecyclerView.ViewHolder {
        TextView info_tv;
        public NoteInfoViewHolder(View itemView) {
            super(itemView);
            info_tv = (TextView) itemView.findViewById(R.id.info_tv);
        }
    }

    @NonNull
    @Override
    public NoteInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_info, parent, false);
        return new NoteInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteInfoViewHolder holder, int position) {
        holder.info_tv.setText(items.get(position));
        // The position is captured when the row is bound, and the listener is called without a
        // null check, so it must be non-null before any row is tapped.
        holder.info_tv.setOnClickListener(view -> {
            selectItemListener.onSelectInfo(items.get(position), false);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
