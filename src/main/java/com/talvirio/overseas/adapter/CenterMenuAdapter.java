/*
 * Backs a CenterMenu popup list of ChooseLampSetItem rows. Each row has an optional icon, a name,
 * and a check mark whose image and row background follow the item's flag. Data arrives through
 * setData; until then the list is null and getItemCount reports zero. Tapping a row toggles that
 * item's flag in place, rebinds all rows so the check marks redraw, and then reports the position
 * to the menu's OnMenuItemClickListener. While no listener is set, taps change nothing.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.ChooseLampSetItem;
import com.talvirio.overseas.widgets.menu.CenterMenu;

import java.util.List;

public class CenterMenuAdapter extends RecyclerView.Adapter<CenterMenuAdapter.TRMViewHolder>  {

    private Context mContext;
    private CenterMenu mTopRightMenu;
    private List<ChooseLampSetItem> menuItemList;
    private CenterMenu.OnMenuItemClickListener onMenuItemClickListener;
    private boolean showIcon;

    public CenterMenuAdapter(Context context, CenterMenu topRightMenu, boolean showIcon) {
        mContext = context;
        mTopRightMenu = topRightMenu;
        this.showIcon = showIcon;
    }

    /**
     * Keeps the list by reference; the click handler writes toggled items back into this same
     * list.
     */
    public void setData(List<ChooseLampSetItem> menuItemList) {
        this.menuItemList = menuItemList;
        notifyDataSetChanged();
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        notifyDataSetChanged();
    }


    @Override
    public TRMViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.trm_item_popup_menu_list2, parent, false);

        return new TRMViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TRMViewHolder holder, final int position) {
        final ChooseLampSetItem menuItem = menuItemList.get(position);
        if (showIcon) {
            holder.icon.setVisibility(View.VISIBLE);
            int iconId = menuItem.icon;
            // Negative icon ids are replaced by 0, so setImageResource is never given a negative
            // id.
            holder.icon.setImageResource(iconId >= 0 ? iconId : 0);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // A true flag shows the checked image and the selected background, and false shows the
        // unchecked image and the selector background. Both are set on every bind, so recycled
        // rows never keep an earlier state.
        if (menuItem.flag) {
            holder.ivChoose.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.gd_goumagx));
            holder.rlItem.setBackground(mContext.getResources().getDrawable(R.drawable.background02_selected));
        } else {
            holder.ivChoose.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.gd_goumagx1));
            holder.rlItem.setBackground(mContext.getResources().getDrawable(R.drawable.background02_selector));
        }


        holder.text.setText(menuItem.name);
        // The position is captured at bind time. If items are inserted or removed without a
        // rebind, a click acts on this captured index.
        final int pos = holder.getAdapterPosition();
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled only when a listener exists, so a state change always comes
                // with a notification.
                if (onMenuItemClickListener != null) {
                    menuItem.flag = !menuItem.flag;
                    menuItemList.set(pos, menuItem);
                    // setData refreshes every row, which redraws this row's check mark with the
                    // new flag before the listener runs.
                    setData(menuItemList);
                    onMenuItemClickListener.onMenuItemClick(pos);
                }
            }
        });
    }

    //添加不同状态（pressed，默认）的drawable资源
    private StateListDrawable addStateDrawable(Context context, int idNormal, int idPressed) {
        StateListDrawable sd = new StateListDrawable();
        Drawable normal = idNormal == -1 ? null : context.getResources().getDrawable(idNormal);
        Drawable pressed = idPressed == -1 ? null : context.getResources().getDrawable(idPressed);
        sd.addState(new int[]{android.R.attr.state_pressed}, pressed);
        sd.addState(new int[]{}, normal);
        return sd;
    }

    @Override
    public int getItemCount() {
        return menuItemList == null ? 0 : menuItemList.size();
    }

    class TRMViewHolder extends RecyclerView.ViewHolder {
        ImageView icon,ivChoose;
        TextView text;
        RelativeLayout rlItem;
        ViewGroup container;

        TRMViewHolder(View itemView) {
            super(itemView);
            container = (ViewGroup) itemView;
            icon = itemView.findViewById(R.id.trm_menu_item_icon);
            ivChoose = itemView.findViewById(R.id.iv_choose);
            text = itemView.findViewById(R.id.trm_menu_item_text);
            rlItem = itemView.findViewById(R.id.rl_item_popup);

        }
    }

    public void setOnMenuItemClickListener(CenterMenu.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }
}
