/*
 * Shows ArticleCollection entries in a RecyclerView, followed by one footer row that reports the
 * load-more state. getItemCount adds one to the data size and getItemViewType marks the last
 * position as the footer, so every data position maps straight to an index in mList. Callers
 * prepend data with addItem, append with addMoreItem and switch the footer with changeMoreStatus.
 * showType decides whether each row shows the collection icon or a selection mark. Clicks on a row
 * or on the footer go to listeners that each holder captures when it is created.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.ArticleCollection;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * 上拉加载更多
     */
    public static final int PULLUP_LOAD_MORE = 0;
    /**
     * 正在加载中
     */
    public static final int LOADING_MORE = 1;
    /**
     * 没有数据
     */
    public static final int NO_DATA = -1;
    /**
     * 加载更多的状态，默认为0
     */
    private int load_more_status = 0;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<ArticleCollection> mList;
    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;

    /**
     * The texts for the footer's two visible states, read from resources once in the constructor.
     */
    private String pull_to_refresh_footer_pull_label;//上拉加载更多
    private String xlistview_header_hint_loading;//正在加载中...
    /**
     * Only 0 shows the collection icon. setShowType does not refresh the list, so the caller must
     * notify before rows already bound will change.
     */
    private int showType = 0;//0 代表收藏，其他代表选择,默认显示收藏





    public CollectionAdapter(Context context, List<ArticleCollection> list) {
        super();
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
        //初始化加载更多文本
        pull_to_refresh_footer_pull_label = context.getString(R.string.pull_to_refresh_footer_pull_label);
        xlistview_header_hint_loading = context.getString(R.string.xlistview_header_hint_loading);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType are inflated: a collection row or the
        // shared footer layout.
        if (viewType == TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.collection_item, parent, false);
            MyViewHolder vh = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
            return vh;
        } else if (viewType == TYPE_FOOTER) {
            View view = mInflater.inflate(R.layout.xlistview_footer, parent, false);
            // The footer gets the same listeners, so a click on it reaches onItemClick with the
            // footer position, which equals mList.size().
            FootViewHolder vh = new FootViewHolder(view, mItemClickListener, mItemLongClickListener);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            ArticleCollection lst = mList.get(position);
            holder1.item_title.setText(lst.getTitle());
            holder1.item_content.setText(lst.getFrom());
            holder.itemView.setTag(position);
            if(showType == 0x00){//代表收藏
                holder1.item_state.setBackgroundResource(R.mipmap.zixuna_lishitu);
            }else{//不代表收藏
                // In selection mode, a getSeletStatus of 0 shows the unselected mark and any other
                // value shows the selected one.
                if (lst.getSeletStatus() == 0) {
                    holder1.item_state.setBackgroundResource(R.mipmap.xuanzhetubiao1);
                } else {
                    holder1.item_state.setBackgroundResource(R.mipmap.xuanzhetubiao);
                }
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // NO_DATA hides the whole footer content. Otherwise the switch handles the two visible
            // states and shows the spinner only while loading.
            if (load_more_status == -1) {//没有内容了
                footViewHolder.mContentView.setVisibility(View.GONE);
            } else {
                switch (load_more_status) {
                    case PULLUP_LOAD_MORE:
                        footViewHolder.mHintView.setText(pull_to_refresh_footer_pull_label);
                        footViewHolder.mProgressBar.setVisibility(View.INVISIBLE);
                        footViewHolder.mContentView.setVisibility(View.VISIBLE);
                        break;
                    case LOADING_MORE:
                        footViewHolder.mHintView.setText(xlistview_header_hint_loading);
                        footViewHolder.mProgressBar.setVisibility(View.VISIBLE);
                        footViewHolder.mContentView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer: 3 entries give 4. An empty list still shows the footer, at
        // position 0.
        return mList.size() + 1;

    }


    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FootView
        if ((position + 1) == getItemCount()) {
            // Example: with 3 entries the count is 4, so position 3 meets position + 1 == 4 and
            // becomes the footer.
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    class FootViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        private RelativeLayout mContentView;
        private ProgressBar mProgressBar;
        private TextView mHintView;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;

        public FootViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            mContentView = (RelativeLayout) view.findViewById(R.id.xlistview_footer_content);
            mProgressBar = (ProgressBar) view.findViewById(R.id.xlistview_footer_progressbar);
            mHintView = (TextView) view.findViewById(R.id.xlistview_footer_hint_textview);

            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            // The whole footer view takes clicks, unlike data rows, where only item_layout
            // listens.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getLayoutPosition(), 0);
            }

        }

        @Override
        public boolean onLongClick(View view) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(view, getPosition());
            }
            return true;
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;
        LinearLayout item_layout;
        TextView item_title, item_content;
        ImageView item_state;

        public MyViewHolder(View view, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(view);
            //定义控件
            item_layout = (LinearLayout) view.findViewById(R.id.item_layout);
            item_state = (ImageView) view.findViewById(R.id.item_state);
            item_title = (TextView) view.findViewById(R.id.item_title);
            item_content = (TextView) view.findViewById(R.id.item_content);
            this.mListener = listener;
            this.mLongClickListener = longClickListener;
            // The listeners go on item_layout, not on the root view, so taps on the row outside
            // that layout report nothing.
            item_layout.setOnClickListener(this);
            item_layout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getLayoutPosition(), 0);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getPosition());
            }
            return true;
        }
    }

    /**
     * 将新数据添加到列表前面，并刷新数据
     */
    public void addItem(List<ArticleCollection> mDatas) {
        // Prepends by building the merged order in the incoming list. With mList [a, b] and mDatas
        // [c], mDatas becomes [c, a, b], then mList is emptied and refilled to [c, a, b]. mList is
        // the list passed to the constructor, so both it and mDatas change in place.
        mDatas.addAll(mList);
        mList.removeAll(mList);
        mList.addAll(mDatas);
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据，并刷新数据
     */
    public void addMoreItem(List<ArticleCollection> mDatas) {
        // Appends after the current entries; the footer stays last because its position is derived
        // from the size.
        mList.addAll(mDatas);
        notifyDataSetChanged();
    }

    /**
     * 修改加载状态并刷新
     *
     * @param status PULLUP_LOAD_MORE 上拉加载更多<br />
     *               LOADING_MORE     正在加载中
     */
    public void changeMoreStatus(int status) {
        // A full refresh so the footer rebinds with the new state; pass one of the three public
        // constants.
        this.load_more_status = status;
        notifyDataSetChanged();
    }

    public void setShowType(int showType){
        this.showType = showType;
    }
}
