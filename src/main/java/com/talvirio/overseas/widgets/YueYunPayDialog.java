/*
 * Shows a dialog where the user picks months across year tabs, prices the selection and submits a
 * purchase request. The constructor stores the year list and the starting year and month. onCreate
 * preselects that year's tab and, if that month's status is open, the month itself, then wires a
 * horizontal tab list and a four-column month grid to the same data. Each month tap calls
 * computeCount, which rebuilds the comma-joined month string, the last picked month and the
 * displayed total from selections in every year. The buy button sends these values through
 * buyYueYun, and the result goes to the listener with the last month and the current tab index.
 */
package com.talvirio.overseas.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.YearYunBuyResultBean;
import com.talvirio.overseas.ben.YunShiMonthBean;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class YueYunPayDialog extends Dialog {

    YueYunPayDialogListener listener;
    Context context;
    RecyclerView rv_pay_item;
    PayMonthItemAdapter payMonthItemAdapter;
    List<YunShiMonthBean.YearListDTO> yearList;
    RecyclerView tab_rv;
    PayMonthTabItemAdapter payMonthTabItemAdapter;
    TextView buy_btn;
    ImageView pay_close;
    /**
     * Number of selected months across all years, rebuilt by computeCount; the buy button refuses
     * to submit while it is 0.
     */
    int count = 1;
    /**
     * Total shown in tv_count, rebuilt by computeCount from the running count.
     */
    int num = 99;
    /**
     * Index into the matching year's month list for the month to preselect; it must be within that
     * list's range when a year matches itemIndexYear.
     */
    int realMonth;
    /**
     * Year value compared with each entry's getYear to pick the starting tab; tab clicks overwrite
     * it.
     */
    int itemIndexYear;
    TextView tv_count;
    String userString;
    String monthStr = "";//购买的月份字符串
    /**
     * Overwritten by computeCount with the last selected month in year-then-month order, kept
     * unchanged when nothing is selected, and sent to the listener after each purchase attempt.
     */
    String lastMonthStr = "2022-10";//最后选中的月份
    /**
     * Position of the selected year tab; it stays 0 if no year matches itemIndexYear, and it is
     * passed to the listener as the third argument.
     */
    int itemIndexTab = 0;
    TextView expire_price_tv_1, expire_price_tv_2, expire_price_tv_3;
    ProgressDialog progressDialog = null;

    public YueYunPayDialog(@NonNull Context context, List<YunShiMonthBean.YearListDTO> yearList, int realMonth, int itemIndexYear, String userString, YueYunPayDialogListener listener) {
        super(context, R.style.customDialog);
        this.context = context;
        this.yearList = yearList;
        this.listener = listener;
        this.realMonth = realMonth;
        this.userString = userString;
        this.itemIndexYear = itemIndexYear;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yueyun_pay);
        buy_btn = findViewById(R.id.buy_btn);
        tv_count = findViewById(R.id.tv_count);
        pay_close = findViewById(R.id.pay_close);
        pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        expire_price_tv_1 = findViewById(R.id.expire_price_tv_1);
        expire_price_tv_2 = findViewById(R.id.expire_price_tv_2);
        expire_price_tv_3 = findViewById(R.id.expire_price_tv_3);
        expire_price_tv_1.setPaintFlags(expire_price_tv_1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        expire_price_tv_2.setPaintFlags(expire_price_tv_2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        expire_price_tv_3.setPaintFlags(expire_price_tv_3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Marks the tab whose year equals itemIndexYear as selected and preselects realMonth's
        // entry in it if that entry's status is open; if several entries share the year, the last
        // one sets the tab index.
        for (int i = 0; i < yearList.size(); i++) {
            if (this.yearList.get(i).getYear() == itemIndexYear) {
                itemIndexTab = i;
                yearList.get(i).setSelected(true);
                if (yearList.get(i).getList().get(realMonth).getStatus().equals("open")) {
                    yearList.get(i).getList().get(realMonth).setSelected(true);
                }
            }
        }
        rv_pay_item = findViewById(R.id.rv_pay_item);
        // The grid starts on the months of itemIndexTab, which is the first year when none
        // matched.
        payMonthItemAdapter = new PayMonthItemAdapter(yearList.get(itemIndexTab).getList(), new PayMonthItemAdapter.PayMonthItemOnListener() {
            @Override
            public void onItemClickCallBack(int position, List<YunShiMonthBean.YearListDTO.ListDTO> yearList) {
                // The adapter hands back its month list, which is reinstalled before the total is
                // recomputed, so the price follows every tap.
                payMonthItemAdapter.setYearList(yearList);
                computeCount();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        rv_pay_item.setLayoutManager(manager);
        rv_pay_item.setAdapter(payMonthItemAdapter);
        // Runs once before any tap so that a month preselected above is already counted and
        // priced.
        computeCount();
        tab_rv = findViewById(R.id.tab_rv);
        payMonthTabItemAdapter = new PayMonthTabItemAdapter(yearList, new PayMonthTabItemAdapter.PayMonthTabItemOnListener() {
            @Override
            public void onTabClick(int position, List<YunShiMonthBean.YearListDTO> yearLists) {
                itemIndexTab = position;
                itemIndexYear = yearLists.get(itemIndexTab).getYear();
                for (int i = 0; i < yearLists.size(); i++) {
                    if (i == position) {
                        yearLists.get(i).setSelected(true);
                    } else {
                        yearLists.get(i).setSelected(false);
                    }
                }
                yearList = yearLists;
                payMonthTabItemAdapter.setYearLists(yearList);
                payMonthItemAdapter.setYearList(yearList.get(position).getList());
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        tab_rv.setLayoutManager(manager1);
        tab_rv.setAdapter(payMonthTabItemAdapter);
        buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // count is 0 when nothing is selected in any year, so the toast asks for a choice
                // instead of sending an empty month string.
                if (count == 0) {
                    Toast.makeText(context, "请选泽需要购买的月份", Toast.LENGTH_SHORT).show();
                    return;
                }
                buyYueYun();
            }
        });
    }

    void buyYueYun() {
        // Any earlier progress dialog is closed and dropped before a new one is shown, so a
        // repeated tap does not stack two on screen.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(context, 0);
        progressDialog.show();
        // Device parameters plus member id, the user string passed in, an empty coupon and
        // monthStr as built by computeCount; the whole map then goes through
        // RequestManager.encryParams before sending.
        HashMap<String, String> appParams = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        appParams.put("memberId", WebServiceData.getMemberIdCode2(context));
        appParams.put("userString", userString);
        appParams.put("coupon", "");
        appParams.put("month", monthStr + "");
        HashMap<String, String> encryParams = RequestManager.encryParams(appParams);

        Log.e("AndroidCreditPayMonthByMemberIdDevice201901-p", "" + appParams.toString());
        Log.e("AndroidCreditPayMonthByMemberIdDevice201901-ep", "" + encryParams.toString());
        ApiHelper.getAndroidApi()
                .AndroidCreditPayMonthByMemberIdDevice201901(encryParams)
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<YearYunBuyResultBean>() {
                    // On failure the listener gets false with the last month and tab index. The
                    // toast is wrapped so that an exception while showing it does not escape the
                    // callback.
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("AndroidCreditBuyLifeCaiYun", "" + errorMsg);
                        listener.onBuyCallBack(false, lastMonthStr, itemIndexTab);
                        progressDialog.dismiss();
                        try {
                            Toast.makeText(context, context.getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    protected void onSuccess(YearYunBuyResultBean result) {
                        progressDialog.dismiss();
                        Log.e("onSuccessBuy", "" + result);
                        if (result != null) {
                            if (result.getStatus() == 1) {
                                Log.e("lastMonthStr", "lastMonthStr = " + lastMonthStr);
                                listener.onBuyCallBack(true, lastMonthStr, itemIndexTab);
                                dismiss();
                            } else {
                                if (result.getStatus() == -1) {
                                    WaitingDialog.showErrorDialog(context, "積分不夠");
                                }
                                listener.onBuyCallBack(false, lastMonthStr, itemIndexTab);
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds count, num, monthStr and lastMonthStr by walking every year's months in list order.
     * Each month adds 99, except that the third selection sets the total to 267 and the sixth sets
     * it to 475. So 1 to 7 months give 99, 198, 267, 366, 465, 475, 574. For selected months A
     * then B, monthStr is "A,B" and lastMonthStr is B. With none selected, num is 0, monthStr is
     * empty and lastMonthStr keeps its old value.
     */
    void computeCount() {
        monthStr = "";
        count = 0;
        num = 0;
        for (int i = 0; i < yearList.size(); i++) {
            for (int j = 0; j < yearList.get(i).getList().size(); j++) {
                if (yearList.get(i).getList().get(j).isSelected()) {
                    count++;
                    if (count == 3) {
                        num = 267;
                    } else if (count == 6) {
                        num = 475;
                    } else {
                        num += 99;
                    }
                    if (count == 1) {
                        monthStr = "" + yearList.get(i).getList().get(j).getOrderMonth();
                    } else {
                        monthStr += "," + yearList.get(i).getList().get(j).getOrderMonth();
                    }
                    lastMonthStr = "" + yearList.get(i).getList().get(j).getOrderMonth();
                }
            }
        }
        tv_count.setText(num + "");
    }

    /**
     * Returns the current calendar year from the device clock in the default time zone.
     */
    public int getYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * Receives the purchase result, the last selected month and the tab position, not a year
     * value, after every request that fails or returns a non-null result.
     */
    public interface YueYunPayDialogListener {
        void onBuyCallBack(boolean status, String monthStr, int itemIndexYear);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied in onStart, once the window exists, so the dialog spans the full width at the
        // height from getPeekHeight and sits at the top.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getPeekHeight());//宽度填充父布局，高度自定以
            window.setGravity(Gravity.TOP | Gravity.CENTER);//设置显示在顶部
        }
    }

    /**
     * 返回对话框的高度，默认为自适应高度
     */
    protected int getPeekHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
