/*
 * Supplies the tagcloudlib tag cloud with one small view per Planet, showing the planet's icon and
 * name. The cloud asks for the count, calls getView for each position and uses getPopularity to
 * weight each tag. Taps on a tag are forwarded, together with the tag's position, to the
 * TagsAdapterInterface given at construction.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.moxun.tagcloudlib.view.TagsAdapter;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Planet;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.List;

public class TextTagsAdapter extends TagsAdapter {
    private List<Planet> dataSet;
    private int width;
    private int height;
    private TagsAdapterInterface myTagsAdapterInterface;

    /**
     * Callback that receives the tapped tag view and its index in the data list.
     */
    public interface TagsAdapterInterface {
        void onClick(View planet, int position);
    }
    public TextTagsAdapter(Context context, List<Planet> data, TagsAdapterInterface myTagsAdapterInterface){
        dataSet = data;
        this.myTagsAdapterInterface = myTagsAdapterInterface;
        // The tag size is fixed at 15 by 20 dp, converted to pixels once using the given context's
        // density.
        width = UnitConverterUtils.dip2px(context,15);
        height = UnitConverterUtils.dip2px(context, 20);
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public View getView(Context context, final int position, ViewGroup parent) {
        final Planet planet = dataSet.get(position);
        // Inflated with no parent, so the layout root's own params are not applied; explicit
        // margin params are set below instead.
        final View view = LayoutInflater.from(context).inflate(R.layout.tag_item, null);
        ImageView planet_icon = (ImageView) ViewUtls.find(view,R.id.planet_icon);
        TextView planet_name  = (TextView) ViewUtls.find(view,R.id.planet_name);
        planet_icon.setBackgroundResource(planet.getImage());
        planet_name.setText(planet.getName());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width,height);
        view.setLayoutParams(lp);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is called without a null check, so a non-null callback must be
                // passed to the constructor.
                myTagsAdapterInterface.onClick(view,position);
            }
        });
        return view;
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles from 0 to 6 by position (position 9 gets 2), so the weights repeat
        // every seven tags.
        return position % 7;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {

    }
}
