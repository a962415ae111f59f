/*
 * Binds a list of LampBean rows into RecyclerView cards, choosing a lit or an unlit look for each
 * row from the bean's Status. onCreateViewHolder inflates item_lamp and hands the holder whatever
 * click listeners are set at that moment. onBindViewHolder styles the name with a gradient shader
 * and a custom typeface, mirrors margins by row parity, and loads images through the Universal
 * Image Loader singleton using the three options fields. One AnimatorSet field is shared by all
 * rows: a lit row creates it if absent and starts it on its light view, and binding an unlit row
 * ends, cancels and clears it.
 */
package com.talvirio.overseas.adapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.ui.smoke.MyFrameAnimationView;
import com.talvirio.overseas.utils.AnimateUtil;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.ViewUtls;

import java.text.ParseException;
import java.util.List;

public class LampListAdapter extends RecyclerView.Adapter<LampListAdapter.MyViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<LampBean> list;
    private Context mContext;

    /**
     * Suffix appended to the day count in tvTime, read once from resources in the constructor.
     */
    private String lamp_list_text1 ;

    public LampListAdapter(Context context, List<LampBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.mContext = context;
        lamp_list_text1 =context.getString( R.string.lamp_list_text1);
    }

    @Override
    public LampListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lamp, parent, false);
        // The holder copies the listener fields now, so a listener set after a holder exists never
        // reaches that holder; call setOnItemClickListener and setOnItemLongClickListener before
        // the list first lays out rows.
        MyViewHolder holder = new MyViewHolder(view, mItemClickListener, mItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(LampListAdapter.MyViewHolder holder, int position) {
        LampBean bean = list.get(position);
        LinearGradient mLinearGradient;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.viewBg.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.ivBg.getLayoutParams();
         // Vertical gradient from one third of the text size down to the full text size, clamped
         // beyond both ends; for a 48 px text size it runs from y = 16 to y = 48. A new shader is
         // built on every bind.
         mLinearGradient = new LinearGradient(0, holder.tvName.getPaint().getTextSize() * 1 / 3,
                0, holder.tvName.getPaint().getTextSize(), 0xFFFFFF00,
                mContext.getResources().getColor(R.color.yellow),
                Shader.TileMode.CLAMP);
        holder.tvName.getPaint().setShader(mLinearGradient);
        mContext.getAssets();
        Typeface typeFace = DeviceUtils.getTypeFaceLisHu(mContext);//字体
        holder.tvName.setTypeface(typeFace);
        // Odd positions set left margins of 3 dp and 4 dp, and even positions set right margins,
        // so neighbouring cards are offset in opposite directions; each branch writes only one
        // side of the reused layout params.
        if(position%2==1){
            ImageLoader.getInstance().displayImage("drawable://353239067",holder.ivSlideBg,options3);
            layoutParams.leftMargin = UnitConverterUtils.dip2px(mContext,3);
            holder.viewBg.setLayoutParams(layoutParams);
            params.leftMargin = UnitConverterUtils.dip2px(mContext,4);
            holder.ivBg.setLayoutParams(params);
        }else{
            ImageLoader.getInstance().displayImage("drawable://353239064",holder.ivSlideBg,options3);
            layoutParams.rightMargin = UnitConverterUtils.dip2px(mContext,3);
            holder.viewBg.setLayoutParams(layoutParams);
            params.rightMargin = UnitConverterUtils.dip2px(mContext,4);
            holder.ivBg.setLayoutParams(params);
        }
        holder.tvName.setText(bean.LampName);
        // Clears any image left from a recycled row before the asynchronous load replaces it.
        holder.ivLamp.setImageDrawable(null);
        // Status 0 or 1 takes the lit branch; every other value, negatives included, takes the
        // unlit branch.
        if (bean.Status == 0 || bean.Status == 1) {
            // Id is 1-based: Id 1 reads index 0 of Constants.bright_lamp, so Id must lie between 1
            // and that array's length.
            ImageLoader.getInstance().displayImage("drawable://" + Constants.bright_lamp[bean.Id - 1], holder.ivLamp, options3);
            holder.ivGongdeng.setVisibility(View.INVISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.ivFire.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("drawable://353239458", holder.lampLight, options3);
            // The stop flag is cleared before the running flag is set on the frame animation view;
            // the unlit branch sets the same two flags the other way round.
            holder.ivFire.setStopRunning(false);
            holder.ivFire.setRunning(true);
            ImageLoader.getInstance().displayImage("drawable://353239065", holder.ivBg, options);
            holder.lampLight.setVisibility(View.VISIBLE);

            // The set lives on the adapter rather than the holder, so it is created lazily once
            // and reused by every lit row bound after it.
            if (mAnimatorSet == null)
                mAnimatorSet = new AnimatorSet();
            AnimateUtil.startAnimator(mAnimatorSet, holder.lampLight);
            try {
                Log.e("mLampBean.EndTime", bean.EndTime + "");
                // Shows the value from MyDate.DateDaysWithToday minus one, followed by the suffix;
                // the subtraction runs before the string join because + is evaluated left to
                // right. The red check adds one instead, so a value of 6 shows "5" plus the suffix
                // in red (6 + 1 ≤ 7), while a value of 7 shows "6" in white.
                holder.tvTime.setText(MyDate.DateDaysWithToday(bean.EndTime) - 1 + lamp_list_text1);
                if (MyDate.DateDaysWithToday(bean.EndTime) + 1 <= 7) {
                    holder.tvTime.setTextColor(0xffff0000);
                } else {
                    holder.tvTime.setTextColor(0xffffffff);
                }
            } catch (ParseException e) {
                // On a ParseException the text is left as it was and only the colour is reset to
                // white.
                holder.tvTime.setTextColor(0xffffffff);
                e.printStackTrace();
            }
            holder.viewBg.setVisibility(View.INVISIBLE);
        } else {
            // Unlit rows take their image from Constants.default_lamp under the same 1-based Id
            // rule, and use options2 for the background.
            ImageLoader.getInstance().displayImage("drawable://" + Constants.default_lamp[bean.Id - 1], holder.ivLamp, options3);
            ImageLoader.getInstance().displayImage("drawable://353239066", holder.ivBg, options2);
            holder.ivGongdeng.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.GONE);
            holder.ivFire.setVisibility(View.GONE);
            holder.ivFire.setStopRunning(true);
            holder.ivFire.setRunning(false);
            // Both calls clear the light image so a recycled row does not keep the glow from a
            // previous lit row.
            holder.lampLight.setImageDrawable(null);
            holder.lampLight.setImageResource(0);
            holder.lampLight.setVisibility(View.GONE);
            holder.viewBg.setVisibility(View.VISIBLE);
            // Binding any unlit row stops and drops the shared set, which also stops the animation
            // started for lit rows; the next lit row bound creates a fresh set.
            if (mAnimatorSet != null) {
                mAnimatorSet.end();
                mAnimatorSet.cancel();
                mAnimatorSet = null;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once and forwards clicks and long clicks to the listeners it was
     * given at construction.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView ivBg;
        private ImageView ivLamp;
        private ImageView ivGongdeng;
        private RelativeLayout rlBg;
        private TextView tvName;
        public  MyFrameAnimationView ivFire;
        private TextView tvTime;
        private ImageView viewBg;
        private ImageView ivSlideBg;
        private ImageView lampLight;
        private MyItemClickListener mListener;
        private MyItemLongClickListener mLongClickListener;


        public MyViewHolder(View itemView, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(itemView);
            ivBg = (ImageView) ViewUtls.find(itemView, R.id.iv_bg);
            ivLamp = (ImageView) ViewUtls.find(itemView, R.id.iv_lamp);
            ivGongdeng = (ImageView) ViewUtls.find(itemView, R.id.iv_gongdeng);
            rlBg = (RelativeLayout) ViewUtls.find(itemView, R.id.rl_bg);
            ivFire = (MyFrameAnimationView) ViewUtls.find(itemView, R.id.iv_fire);
            tvName = (TextView) ViewUtls.find(itemView, R.id.tv_name);
            tvTime = (TextView) ViewUtls.find(itemView, R.id.tv_time);
            viewBg = (ImageView) ViewUtls.find(itemView, R.id.view_bg);
            lampLight = (ImageView) ViewUtls.find(itemView, R.id.lamp_light);
            ivSlideBg = (ImageView) ViewUtls.find(itemView, R.id.iv_slide_bg);
            mListener = listener;
            mLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Passes the holder's position and a fixed third argument of 0.
                mListener.onItemClick(view, getPosition(), 0);
            }

        }

        @Override
        public boolean onLongClick(View view) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returns true whether or not a listener is set, so the long press is always consumed
            // and no click follows it.
            return true;
        }
    }

    /**
     * Loading, empty-URI and failure placeholders all use bg_chuang1, with memory and disc caching
     * off; used for the lit background.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.bg_chuang1)
            .showImageForEmptyUri(R.mipmap.bg_chuang1)
            .showImageOnFail(R.mipmap.bg_chuang1) // 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(false)// 设置下载的图片是否缓存在内存中
            .cacheOnDisc(false)// 设置下载的图片是否缓存在SD卡中
            .build();
    /**
     * Like options but with bg_chuang2, set through showStubImage for loading; used for the unlit
     * background.
     */
    DisplayImageOptions options2 = new DisplayImageOptions.Builder()
            .showStubImage(R.mipmap.bg_chuang2)
            .showImageForEmptyUri(R.mipmap.bg_chuang2)
            .showImageOnFail(R.mipmap.bg_chuang2) // 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(false)// 设置下载的图片是否缓存在内存中
            .cacheOnDisc(false)// 设置下载的图片是否缓存在SD卡中
            .build();
    /**
     * No placeholders and no caching; used for the lamp, slide and light images.
     */
    DisplayImageOptions options3 = new DisplayImageOptions.Builder()
            .cacheInMemory(false)// 设置下载的图片是否缓存在内存中
            .cacheOnDisc(false)// 设置下载的图片是否缓存在SD卡中
            .build();


    private MyItemClickListener mItemClickListener;
    private MyItemLongClickListener mItemLongClickListener;
    /**
     * Shared across all rows; onBindViewHolder creates it for lit rows and clears it for unlit
     * ones.
     */
    private AnimatorSet mAnimatorSet;

    public void setOnItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener longinClickListener) {
        mItemLongClickListener = longinClickListener;
    }
}
