/*
 * Lists the names from the string array resource estieate_array as RecyclerView rows and passes a
 * clicked row's position to the listener. The array is read once in the constructor, so the row
 * count and order stay fixed for the adapter's life. Position n therefore always names
 * nameArray[n], which is what lets the screen map a clicked position to a calculator.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.MyItemClickListener;

/**
 * Rows of the calculator list: one row per name of R.array.estieate_array, in that order (the
 * screen opens the calculator of the clicked position).
 */
public class EstieateAdapter extends RecyclerView.Adapter<EstieateAdapter.MyViewHolder> {

    private final Context mContext;
    private final String[] nameArray;
    /**
     * Optional; until it is set, clicks are dropped.
     */
    private MyItemClickListener mItemClickListener;

    public EstieateAdapter(Context context) {
        this.mContext = context;
        this.nameArray = context.getResources().getStringArray(R.array.estieate_array);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and attachToRoot false, so RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.estieate_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.estieate_name.setText(nameArray[position]);
    }

    @Override
    public int getItemCount() {
        return nameArray.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView estieate_name;

        MyViewHolder(View itemView) {
            super(itemView);
            estieate_name = itemView.findViewById(R.id.estieate_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while a row is being removed or before layout
            // settles; such clicks are dropped instead of being passed on as -1.
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // The third argument is always 0.
                mItemClickListener.onItemClick(v, position, 0);
            }
        }
    }
}
