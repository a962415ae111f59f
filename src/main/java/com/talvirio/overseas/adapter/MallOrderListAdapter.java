/*
 * Shows mall orders in a ListView, one row per order with order number, date, product image, name,
 * unit price, quantity, a computed total and a status label. The constructor reads the localized
 * labels once, and getView compares each order's status name against two of them to pick the
 * label's background. Rows are recycled: a new row is inflated only when no old view is offered,
 * and its ViewHolder rides along as the view's tag.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.MallMascot;

import java.util.ArrayList;

import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

public class MallOrderListAdapter extends BaseAdapter {

    //原始数据
    private ArrayList<MallMascot> mascots;
    private LayoutInflater mInflater;
    private Handler handler;

    /**
     * Localized text read once: the order-number prefix, the total label, and the two status names
     * that getView matches to choose a background.
     */
    private String Order_text1,total,complete,invalid;

    public MallOrderListAdapter(Context context, ArrayList<MallMascot> mascots, Handler handler) {
        this.mascots = mascots;
        this.handler = handler;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Resolving the strings here keeps getView from looking them up again for every row it
        // binds.
        Order_text1 = context.getString(R.string.Order_text1);
        total = context.getString(R.string.total);
        complete = context.getString(R.string.complete1);
        invalid = context.getString(R.string.invalid);

    }

    @Override
    public int getCount() {
        return mascots.size();
    }

    @Override
    public Object getItem(int position) {
        return mascots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only freshly inflated rows get a new holder; recycled rows rely on the tag set below, so
        // every inflated row must be tagged.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shopping_myorder_list,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ordernumber.setText(Order_text1 + mascots.get(position).getPayNo());
        holder.orderTime.setText(mascots.get(position).getDate());
        // The image URL is the base from UrlIntrface followed by the order's head path;
        // ImageLoader fills the view once the image arrives.
        ImageLoader.getInstance().displayImage(UrlIntrface.GetImgeUrl() + mascots.get(position).getHead(),
                holder.image);
        holder.name.setText(mascots.get(position).getName());
        holder.price.setText("￥" + "" + mascots.get(position).getPrice());
        holder.Number.setText("x "+ mascots.get(position).getNumber());

        // The product is worked out before being joined to the text, because multiplication binds
        // tighter than +; for example price 30 and number 2 shows the total label followed by ":
        // ￥60".
        holder.text_TotalPrice.setText(total + ": ￥" + mascots.get(position).getPrice() * mascots.get(position).getNumber());
        // The status must not be null, since it is compared with equals below.
        String status = mascots.get(position).getStructureName();
        holder.statusBut.setText(status);
        // The match is exact against the localized strings; any status that is neither complete
        // nor invalid falls through to the bg01 background.
        if (status.equals(complete)) {
            holder.statusBut.setBackgroundResource(R.mipmap.order_status_bg03);
        } else if (status.equals(invalid)) {
            holder.statusBut.setBackgroundResource(R.mipmap.order_status_bg02);
        } else {
            holder.statusBut.setBackgroundResource(R.mipmap.order_status_bg01);
        }

        return convertView;
    }

    // 优化:使用ViewHolder减少了findViewById调用次数
    static class ViewHolder {
        TextView ordernumber;
        TextView orderTime;
        ImageView image;// 图像
        TextView name;// 名字

        TextView price;// 价钱

        TextView Number;

        TextView text_TotalPrice;// 总人民币

        TextView statusBut;// 状态

        public ViewHolder(View v) {
            ordernumber = (TextView) v
                    .findViewById(R.id.shopping_myorder_list_ordernumber);
            orderTime = (TextView) v
                    .findViewById(R.id.shopping_myorder_order_time);
            image = (ImageView) v
                    .findViewById(R.id.shopping_myorder_list_content_image);
            name = (TextView) v
                    .findViewById(R.id.shopping_myorder_list_content_name);
            price = (TextView) v
                    .findViewById(R.id.shopping_myorder_list_content_pric);
            Number = (TextView) v
                    .findViewById(R.id.shopping_myorder_list_content_number);
            text_TotalPrice = (TextView) v
                    .findViewById(R.id.shopping_myorder_list_price);
            statusBut = (TextView) v
                    .findViewById(R.id.shopping_myorder_list_status);
        }

    }
}
