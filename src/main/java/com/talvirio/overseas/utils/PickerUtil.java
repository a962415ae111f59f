/*
 * Shows a three-level province, city and area picker loaded from the bundled province.json asset
 * and reports the chosen address to a listener. build() must run first: it parses the asset into
 * JsonBean entries and fills two parallel lists, so options2Items[i] holds the city names of
 * province i and options3Items[i][c] holds the areas of city c in that province. showPickerView()
 * builds one OptionsPickerView with a custom layout, gives it those lists and shows it. Confirming
 * joins the selected names and passes them, with the layout's checkbox state, to SelectedListener.
 * The chosen indices are kept so the next showing opens on them.
 */
package com.talvirio.overseas.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.JsonBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.JsonUtil;

import org.json.JSONArray;

public class PickerUtil {

    /**
     * Needed for reading the asset and building the picker; the no-argument constructor leaves it
     * null, so build() and showPickerView() need the Context constructor.
     */
    Context context;
    /**
     * First picker level; options2Items and options3Items are indexed by the same province
     * position, and options3Items again by city position.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created on the first showPickerView() call and reused after that.
     */
    OptionsPickerView pvOptions;

    public PickerUtil(Context context) {
        this.context = context;
    }

    /**
     * Last confirmed province, city and area indices, starting at 0 and reapplied every time the
     * picker is shown.
     */
    int seleted1 = 0;
    int seleted2 = 0;
    int seleted3 = 0;

    private SelectedListener mSelectedListener;

    public PickerUtil() {
    }

    /**
     * Returns this so the call can be chained with build().
     */
    public PickerUtil setmSelectedListener(SelectedListener lister) {
        this.mSelectedListener = lister;

        return this;
    }

    /**
     * Must run before showPickerView(), or the picker gets empty lists.
     */
    public PickerUtil build() {

        initData();

        return this;
    }


    private void initData() {
        // parseData gives an empty list when the asset text is not a JSON array, which leaves all
        // three lists empty.
        ArrayList<JsonBean> options1Items1 = parseData(new JsonUtil().getJson(context, "province.json"));
        options1Items = options1Items1;

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */

        for (int i = 0; i < options1Items1.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Each city's name and its area list are added in the same pass, so CityList and
            // Province_AreaList stay index-aligned.
            for (int c = 0; c < options1Items1.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                CityList.add(options1Items1.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(options1Items1.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }


    /**
     * Each array element is converted to a JsonBean through Gson using its string form. Any
     * exception, such as invalid JSON or a non-object element for which optJSONObject gives null,
     * stops parsing, and the entries read so far are returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Checkbox from the custom layout, assigned when the picker inflates its layout and read when
     * a selection is confirmed.
     */
    CheckBox cb;

    public void showPickerView() {// 弹出选择器

        if (pvOptions == null) {
            // Invoked when the confirm button calls returnData().
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    seleted1 = options1;
                    seleted2 = options2;
                    seleted3 = options3;

                    // A level whose list is empty contributes an empty part: a province "A" with
                    // no cities gives "A,,", while full data gives "A,B,C".
                    String province = options1Items.size() > 0 ?
                            options1Items.get(options1).getPickerViewText() : "";

                    String city = (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0) ?
                            options2Items.get(options1).get(options2) : "";

                    String tx = city + "," + ((options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0) ?
                            options3Items.get(options1).get(options2).get(options3) : "");

                    String msg = province + "," + tx;


                    if (mSelectedListener != null) {
                        // The address is sent together with whether the layout's checkbox is
                        // ticked.
                        mSelectedListener.callBack(msg, cb.isChecked());
                    }

                }
            })

                    .setTitleText("城市選擇")
                    .setDividerColor(Color.BLACK)
                    .isRestoreItem(false)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setOutSideCancelable(true)
                    .setSelectOptions(seleted1, seleted2, seleted3)
                    .setLayoutRes(R.layout.pickerview_custom_adderss, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            // The custom layout must provide the tv_confirm, tv_cancel and cb
                            // views.
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                            TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                            cb = (CheckBox) v.findViewById(R.id.cb);

                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData() delivers the current wheel positions to
                                    // onOptionsSelect before the dialog closes. Cancel only
                                    // dismisses, so it triggers no callback.
                                    pvOptions.returnData();
                                    pvOptions.dismiss();
                                }
                            });

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvOptions.dismiss();
                                }
                            });

                        }
                    })
                    .build();

        }

        // The builder's setSelectOptions takes effect only on the first build; this call restores
        // the last confirmed position on every showing.
        pvOptions.setSelectOptions(seleted1, seleted2, seleted3);

        pvOptions.setPicker(options1Items, options2Items, options3Items);

        pvOptions.show();
    }

    /**
     * Receives the "province,city,area" text and the checkbox state.
     */
    public interface SelectedListener {
        void callBack(String address, boolean is);
    }

}
