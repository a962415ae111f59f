/*
 * Shows up to ten entries of a list of strings as pairs of text views: a four-character leading
 * part in one row and the rest, split over two lines, in a matching row. The list is handed in
 * through newInstance, stored in the fragment's argument bundle, read back in onCreate and used
 * once in onCreateView, so the view is filled only when it is created. Each entry's position in
 * the list decides which of the ten slot pairs it fills.
 */
package com.talvirio.overseas.ui.paipan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvirio.overseas.R;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DaYunLiuNianFragment01#newInstance} factory method to
 * create an instance of this fragment.
 * 大运流年 fragment
 */
public class DaYunLiuNianFragment01 extends Fragment {

    /**
     * Bundle key shared by newInstance, which writes the list, and onCreate, which reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Separate references to the twenty views; they are used only to fill the two arrays below.
     */
    private TextView dayunliunia01;
    private TextView dayunliunia02;
    private TextView dayunliunia03;
    private TextView dayunliunia04;
    private TextView dayunliunia05;
    private TextView dayunliunia06;
    private TextView dayunliunia07;
    private TextView dayunliunia08;
    private TextView dayunliunia09;
    private TextView dayunliunia10;
    private TextView dayunliunia_text01;
    private TextView dayunliunia_text02;
    private TextView dayunliunia_text03;
    private TextView dayunliunia_text04;
    private TextView dayunliunia_text05;
    private TextView dayunliunia_text06;
    private TextView dayunliunia_text07;
    private TextView dayunliunia_text08;
    private TextView dayunliunia_text09;
    private TextView dayunliunia_text10;

    /**
     * Entries to display; it stays null when the fragment was created without an argument bundle.
     */
    ArrayList<String> list;

    /**
     * Parallel arrays: index i of both arrays is the same slot, so one loop index fills a leading
     * part and its text together. Their fixed length of ten caps how many list entries can be
     * shown.
     */
    TextView[] dayunliunia = new TextView[10];
    TextView[] dayunliunia_text = new TextView[10];

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment DaYunLiuNianFragment01.
     */
    public static final Fragment newInstance(ArrayList<String> list)
    {
        // The list goes into the argument bundle rather than a field so the fragment can be
        // recreated from its arguments.
        Fragment f=new DaYunLiuNianFragment01();
        Bundle bundle=new Bundle();
        bundle.putStringArrayList(ARG_PARAM1, list);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the fragment came from newInstance or had setArguments
        // called.
        if (getArguments() != null) {
            list = getArguments().getStringArrayList(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.da_yun_liu_nian, null);

        dayunliunia01 = (TextView) v.findViewById(R.id.dayunliunia01);
        dayunliunia02 = (TextView) v.findViewById(R.id.dayunliunia02);
        dayunliunia03 = (TextView) v.findViewById(R.id.dayunliunia03);
        dayunliunia04 = (TextView) v.findViewById(R.id.dayunliunia04);
        dayunliunia05 = (TextView) v.findViewById(R.id.dayunliunia05);
        dayunliunia06 = (TextView) v.findViewById(R.id.dayunliunia06);
        dayunliunia07 = (TextView) v.findViewById(R.id.dayunliunia07);
        dayunliunia08 = (TextView) v.findViewById(R.id.dayunliunia08);
        dayunliunia09 = (TextView) v.findViewById(R.id.dayunliunia09);
        dayunliunia10 = (TextView) v.findViewById(R.id.dayunliunia10);

        dayunliunia_text01 = (TextView) v.findViewById(R.id.dayunliunia_text01);
        dayunliunia_text02 = (TextView) v.findViewById(R.id.dayunliunia_text02);
        dayunliunia_text03 = (TextView) v.findViewById(R.id.dayunliunia_text03);
        dayunliunia_text04 = (TextView) v.findViewById(R.id.dayunliunia_text04);
        dayunliunia_text05 = (TextView) v.findViewById(R.id.dayunliunia_text05);
        dayunliunia_text06 = (TextView) v.findViewById(R.id.dayunliunia_text06);
        dayunliunia_text07 = (TextView) v.findViewById(R.id.dayunliunia_text07);
        dayunliunia_text08 = (TextView) v.findViewById(R.id.dayunliunia_text08);
        dayunliunia_text09 = (TextView) v.findViewById(R.id.dayunliunia_text09);
        dayunliunia_text10 = (TextView) v.findViewById(R.id.dayunliunia_text10);

        // Array order follows the view numbering, so list entry 0 lands in slot 01 and entry 9 in
        // slot 10.
        dayunliunia[0] = dayunliunia01;
        dayunliunia[1] = dayunliunia02;
        dayunliunia[2] = dayunliunia03;
        dayunliunia[3] = dayunliunia04;
        dayunliunia[4] = dayunliunia05;
        dayunliunia[5] = dayunliunia06;
        dayunliunia[6] = dayunliunia07;
        dayunliunia[7] = dayunliunia08;
        dayunliunia[8] = dayunliunia09;
        dayunliunia[9] = dayunliunia10;

        dayunliunia_text[0] = dayunliunia_text01;
        dayunliunia_text[1] = dayunliunia_text02;
        dayunliunia_text[2] = dayunliunia_text03;
        dayunliunia_text[3] = dayunliunia_text04;
        dayunliunia_text[4] = dayunliunia_text05;
        dayunliunia_text[5] = dayunliunia_text06;
        dayunliunia_text[6] = dayunliunia_text07;
        dayunliunia_text[7] = dayunliunia_text08;
        dayunliunia_text[8] = dayunliunia_text09;
        dayunliunia_text[9] = dayunliunia_text10;

        // Preconditions for this loop: list is non-null, has at most ten entries, and each entry
        // after trimming has at least five characters. Slots past the list size keep the text from
        // the layout.
        for (int i = 0; i < list.size(); i++) {
            // Trimming first keeps leading spaces from shifting the four-character split.
            String text = list.get(i).trim();
            String datetext = text.substring(0, 4);
            String text2 = text.substring(4);
            dayunliunia[i].setText(datetext);
            // Example: the entry " 2024ABC " trims to "2024ABC"; the first row shows "2024", and
            // the text row shows "A" on one line and "BC" on the next.
            dayunliunia_text[i].setText(text2.substring(0, 1) + "\n" + text2.substring(1));
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class LayoutOnclick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }


}
