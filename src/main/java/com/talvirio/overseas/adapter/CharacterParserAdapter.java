/*
 * Lists phone contacts as character_parser rows grouped by the first character of each entry's
 * sort letters. A letter header is shown on the first row of each group. Each row shows the
 * contact photo when the model has a photo id, otherwise a default portrait, plus the name.
 * addType chooses between a status mark driven by the model's status and an add button. The row
 * and the add button share one click handler, so the listener gets the tapped view to tell them
 * apart; listeners are captured when a holder is created.
 */
package com.talvirio.overseas.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PhoneSortModel;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CharacterParserAdapter extends RecyclerView.Adapter<CharacterParserAdapter.MyViewHolder> {
    private Context mContext;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    /**
     * This empty list is replaced by the constructor argument, and updateListView later swaps it
     * again.
     */
    private List<PhoneSortModel> list = new ArrayList<PhoneSortModel>();
    private int addType = 0;

    public CharacterParserAdapter(Context context, List<PhoneSortModel> list, int addType) {
        mContext = context;
        this.list = list;
        this.addType = addType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.character_parser, viewGroup, false);
        return new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final PhoneSortModel model = list.get(i);
        // A header appears only when this row is the first whose upper-cased initial equals this
        // row's initial. For sort letters [A, A, B], rows 0 and 2 show A and B, and row 1 hides
        // its header. The list should be sorted by sort letters so that each group starts under
        // its header.
        int section = getSectionForPosition(i);
        if (i == getPositionForSection(section)) {
            myViewHolder.catalog.setVisibility(View.VISIBLE);
            myViewHolder.catalog.setText(model.getSortLetters());
        } else {
            myViewHolder.catalog.setVisibility(View.GONE);
        }
        Bitmap contactPhoto = null;

        // A positive photo id loads the photo by contact id through the contacts provider. The
        // stream is closed after decoding, and close failures are ignored.
        if (model.getPhotoid() > 0) {
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, model.getContactid());
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(mContext.getContentResolver(), uri);
            contactPhoto = BitmapFactory.decodeStream(input);
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        } else {
            contactPhoto = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.head_portrait01);
        }
        myViewHolder.user_icon.setImageBitmap(contactPhoto);
        myViewHolder.user_name.setText(model.getContactName());
        // addType 0 shows the status mark: status 0 picks gyunshi_xuanze2 and any other status
        // picks gyunshi_xuanze1. Any other addType shows only the add button.
        if (addType == 0) {
            myViewHolder.status_img.setVisibility(View.VISIBLE);
            myViewHolder.add_user.setVisibility(View.GONE);

            if (model.getStatus() == 0)
                myViewHolder.status_img.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
            else
                myViewHolder.status_img.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
        } else {
            myViewHolder.status_img.setVisibility(View.GONE);
            myViewHolder.add_user.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateListView(List<PhoneSortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the first character of the sort letters as an int, without upper-casing it. An empty
     * sort string throws.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * A linear scan that compares each entry's upper-cased first character and returns -1 when no
     * entry matches. It runs once for each bound row, so binding cost grows with list size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Takes the first character after trimming and upper-cases it: "bob" gives "B" and "3x" gives
     * "#". A string that is empty after trimming makes substring throw.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    public int getCount() {
        return this.list.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        TextView catalog;
        CircleImageView user_icon;
        TextView user_name;
        ImageView status_img;
        Button add_user;

        public MyViewHolder(View itemView, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(itemView);
            catalog = itemView.findViewById(R.id.catalog);
            user_icon = itemView.findViewById(R.id.user_icon);
            user_name = itemView.findViewById(R.id.user_name);
            status_img = itemView.findViewById(R.id.status_img);
            add_user = itemView.findViewById(R.id.add_user);
            mListener = listener;
            mLongClickListener = longClickListener;
            // The add button reports through the same onClick as the row and passes the button as
            // the view.
            add_user.setOnClickListener(this);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        //点击事件
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition(), 0);
            }
        }

        /**
         * 长点击事件
         */
        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
