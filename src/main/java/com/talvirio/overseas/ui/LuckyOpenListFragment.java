/*
 * Shows one of three server-fetched item lists, picked by type, or else an empty-state panel whose
 * button opens a related screen. onCreateView binds the views, runs initView to set up the empty
 * state, then runs initData. initData reads the cached init result from the "Score" preferences,
 * adds the device and member ids to the base request parameters, encodes them and requests
 * GetLuckTab off the main thread. A successful reply is stored in mData, and initView runs again
 * on the main thread to swap the empty panel for a RecyclerView. After the first view creation,
 * each onResume sends the request again, so coming back from another screen fetches the list anew.
 */
package com.talvirio.overseas.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.adapter.OpenLuckyListAdapter;
import com.talvirio.overseas.ben.LuckyListBean;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.webserver.WebServiceData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class LuckyOpenListFragment extends Fragment {

    RecyclerView lucky_open_rv;
    LinearLayout empty_layout;
    TextView tv_infos;
    ImageView empty_img;
    TextView goto_item;
    /**
     * Selects the list shown; onCreate restores it from the arguments, and it stays 0 when none
     * were set.
     */
    int type;
    /**
     * Last successful GetLuckTab reply; null until the first success, and a failed or empty
     * request keeps the previous value.
     */
    LuckyListBean mData = null;
    boolean loagTag = false; //视图创建后，onResume时重新加载数据

    public LuckyOpenListFragment() {
    }

    /**
     * type picks the list and the empty-state content. Only 0, 1 and 2 do anything in initView;
     * any other value leaves the views as inflated. It is also kept in the arguments, which onCreate
     * reads back when the system recreates the fragment through the empty constructor.
     */
    public LuckyOpenListFragment(int type){
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the empty constructor, and then
        // type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_open_list, null);
        lucky_open_rv = view.findViewById(R.id.lucky_open_rv);
        empty_layout = view.findViewById(R.id.empty_layout);
        tv_infos = view.findViewById(R.id.tv_infos);
        empty_img = view.findViewById(R.id.empty_img);
        goto_item = view.findViewById(R.id.goto_item);
        // initView runs before the request so the empty panel is ready before any reply; if this
        // instance already holds mData from an earlier view, the list shows at once.
        initView();
        initData();
        // From here on onResume also fetches; since onResume follows view creation, the first
        // showing runs initData a second time.
        loagTag = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(loagTag){
            initData();
        }
    }

    private void initData(){
        // getActivity() is used unchecked, so this must run while the fragment is attached; with
        // no cached init result no request is sent and the empty panel stays.
        SharedPreferences sp = getActivity().getSharedPreferences("Score", Context.MODE_PRIVATE);
        String json = sp.getString("InitDataResult", null);
        if (json != null) {
            InitResultDataBean initResultDataBean = new Gson().fromJson(json, InitResultDataBean.class);
            if (initResultDataBean != null) {
                String deviceId = initResultDataBean.getDeviceId();
                // Base Android parameters come from RequestManager, with the device id from the
                // cached init result and the member id from WebServiceData; encryParams then
                // encodes the whole map before sending.
                HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
                params.put("deviceId", deviceId);
                params.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));
                Log.e("GetLuckTab-d", "" + params);
                HashMap<String, String> map = RequestManager.encryParams(params);
                Log.e("GetLuckTab-p", "" + map.toString());
                // The request runs on the io scheduler and the callbacks on the main thread, which
                // initView needs because it changes views.
                ApiHelper.getAndroidApi().GetLuckTab(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DataObserver<LuckyListBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("GetLuckTab", "" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(LuckyListBean fdata) {
                        Log.e("GetLuckTab", "" + fdata);
                        // A null body is ignored the same way as an error.
                        if(fdata!=null){
                            mData = fdata;
                            initView();
                        }
                    }
                });
            }
        }

    }

    public void initView() {
        // goto_item is still null until onCreateView binds the views; a reply arriving before then
        // is kept in mData and shown when onCreateView calls initView.
        if(goto_item == null){
            return;
        }
        // Each case sets the empty-state image, text and button target, then shows the list only
        // when mData holds a non-empty list for this type. Example: type 1 with an empty lamp list
        // keeps the panel, detaches any adapter and hides the RecyclerView; with two lamps it
        // hides the panel and binds a new adapter holding those two.
        switch (type) {
            case 0:
                //祝福种类加载
                empty_img.setImageResource(R.mipmap.empty_xuyuan);
                tv_infos.setText("你尚未進行祈福，趕緊許個願吧");
                goto_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constant.openByActivity(getActivity(), "QiFuFo", "");
                    }
                });

                // The panel is shown first; with no reply yet (mData null), the RecyclerView is
                // left as inflated.
                empty_layout.setVisibility(View.VISIBLE);
                if(mData!=null){
                    List<LuckyListBean.QifuListDTO> qifuList = mData.getQifuList();
                    if(qifuList!=null && qifuList.size()>0){
                        // A new adapter and layout manager are set on every reply, built with the
                        // same type, rather than updating the old ones.
                        OpenLuckyListAdapter openLuckyListAdapter = new OpenLuckyListAdapter(getActivity(),type);
                        empty_layout.setVisibility(View.GONE);
                        lucky_open_rv.setVisibility(View.VISIBLE);
                        lucky_open_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        lucky_open_rv.setAdapter(openLuckyListAdapter);
                        openLuckyListAdapter.setQifuList(qifuList);
                        openLuckyListAdapter.notifyDataSetChanged();
                    }else{
                        empty_layout.setVisibility(View.VISIBLE);
                        // Detaching the adapter drops the rows left from an earlier non-empty
                        // reply.
                        lucky_open_rv.setAdapter(null);
                        lucky_open_rv.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                empty_img.setImageResource(R.mipmap.empty_qifu);
                tv_infos.setText("你尚未點燈，點亮明燈心想事成");
                goto_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constant.openByActivity(getActivity(), "Lamp", "");
                    }
                });

                //点灯动态加载
                empty_layout.setVisibility(View.VISIBLE);
                if(mData!=null){
                    List<LuckyListBean.LampListDTO> lampList = mData.getLampList();
                    if(lampList!=null && lampList.size()>0){
                        OpenLuckyListAdapter openLuckyListAdapter = new OpenLuckyListAdapter(getActivity(),type);
                        empty_layout.setVisibility(View.GONE);
                        lucky_open_rv.setVisibility(View.VISIBLE);
                        lucky_open_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        lucky_open_rv.setAdapter(openLuckyListAdapter);
                        openLuckyListAdapter.setLampList(lampList);
                        openLuckyListAdapter.notifyDataSetChanged();
                    }else{
                        empty_layout.setVisibility(View.VISIBLE);
                        lucky_open_rv.setAdapter(null);
                        lucky_open_rv.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                empty_img.setImageResource(R.mipmap.empty_fudai);
                tv_infos.setText("你尚未恭請福袋，請個福袋開運轉運");
                goto_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constant.openByActivity(getActivity(), "FortuneBag", "");
                    }
                });
                //福袋动态加载
                empty_layout.setVisibility(View.VISIBLE);
                if(mData!=null){
                    List<LuckyListBean.FudaiListDTO> fudaiList = mData.getFudaiList();
                    if(fudaiList!=null && fudaiList.size()>0){
                        OpenLuckyListAdapter openLuckyListAdapter = new OpenLuckyListAdapter(getActivity(),type);
                        empty_layout.setVisibility(View.GONE);
                        lucky_open_rv.setVisibility(View.VISIBLE);
                        lucky_open_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        lucky_open_rv.setAdapter(openLuckyListAdapter);
                        openLuckyListAdapter.setFudaiList(fudaiList);
                        openLuckyListAdapter.notifyDataSetChanged();
                    }else{
                        empty_layout.setVisibility(View.VISIBLE);
                        lucky_open_rv.setAdapter(null);
                        lucky_open_rv.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

}
