/*
 * Lists GuiRen worship records in a ListView-style BaseAdapter, one row per record in the list
 * passed to the constructor. Each row shows a picture and a localized log line with the date and
 * name. getView inflates a row, picks the picture from guirenPics by the record's id, and formats
 * the date into the guiren_record_formater string.
 */
package com.talvirio.overseas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.db.GuiRenDBManage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WorshipRecordAdapter extends BaseAdapter {

    private Context context;
    private List<GuiRen> guiRenList;

    /**
     * Sixteen pictures indexed by guiRenId minus one, so ids 1 to 16 map to btn_gr_01 through
     * btn_gr_16.
     */
    private int[] guirenPics = new int[]{
            R.mipmap.btn_gr_01, R.mipmap.btn_gr_02, R.mipmap.btn_gr_03,
            R.mipmap.btn_gr_04, R.mipmap.btn_gr_05, R.mipmap.btn_gr_06, R.mipmap.btn_gr_07,
            R.mipmap.btn_gr_08, R.mipmap.btn_gr_09, R.mipmap.btn_gr_10, R.mipmap.btn_gr_11,
            R.mipmap.btn_gr_12, R.mipmap.btn_gr_13, R.mipmap.btn_gr_14, R.mipmap.btn_gr_15,
            R.mipmap.btn_gr_16
    };


    public WorshipRecordAdapter(Context context, List<GuiRen> recordList) {
        this.context = context;
        this.guiRenList = recordList;


        GuiRenDBManage guiRenDBManage = new GuiRenDBManage(context);
        guiRenDBManage.queryGuiRen();
        guiRenDBManage.closeDb();

    }

    @Override
    public int getCount() {
        return guiRenList.size();
    }

    @Override
    public Object getItem(int position) {
        return guiRenList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.record_adapter_list_item, null);
        ImageView imageView = (ImageView) (mView.findViewById(R.id.img_record_gr));
        TextView textView = (TextView) (mView.findViewById(R.id.text_info));

        String logFormter = context.getString(R.string.guiren_record_formater);

        GuiRen guiRen = guiRenList.get(position);

        int guiRenId = guiRen.getGuiRenId();

        // addTime is read as epoch milliseconds and formatted in the device's default time zone as
        // a four-digit year, two-digit month and two-digit day separated by " - ".
        Date date = new Date(guiRen.getAddTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy - MM - dd");
        String time = simpleDateFormat.format(date);

        // The format string receives the date first and the name second.
        String log = String.format(logFormter, time, guiRen.getName());

        // An id of 3 selects btn_gr_03; ids must lie between 1 and 16 to index the array.
        imageView.setBackgroundResource(guirenPics[guiRenId - 1]);
        textView.setText(log);

        return mView;
    }
}
