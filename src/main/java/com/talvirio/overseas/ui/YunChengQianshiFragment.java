/*
 * Shows a four-past-lives reading fetched from the server for the person in userString and the
 * order in orderId, and keeps it locked until a purchase exists. onCreateView, and each later
 * onResume, show a progress dialog and call GetReincarnationForTraditional. Its success callback
 * passes the response to paseData and then hides the dialog. paseData uses the order id in the
 * response to pick a layout: zero keeps the lock icons and unlock button, and any other value
 * reveals the four text sections. Tapping a lock, a mosaic or the unlock button opens the purchase
 * dialog, whose confirm path starts the Payment activity for a result.
 */
package com.talvirio.overseas.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.QianShiJinShengBean;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.ProgressDialog;
import com.talvirio.overseas.widgets.QianshiPayDialog;
import com.talvirio.overseas.widgets.dialog.QianshiJinShengPayDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class YunChengQianshiFragment extends Fragment {
    /**
     * Lock icons shown while no order exists. onResume also reads lock_1 as the sign that the view
     * has been inflated.
     */
    ImageView lock_1;
    ImageView lock_2;
    ImageView lock_3;
    ImageView lock_4;
    ImageView lock_5;

    /**
     * iv_s_n shows the realm image for life n. iv_dao_n is the mosaic shown in its place when
     * renderIvDaoView does not recognise the realm string.
     */
    ImageView iv_s_1;
    ImageView iv_s_2;
    ImageView iv_s_3;
    ImageView iv_s_4;

    ImageView iv_dao_1;
    ImageView iv_dao_2;
    ImageView iv_dao_3;
    ImageView iv_dao_4;

    ImageView unLock_qianshi_btn;
    /**
     * ll_n wraps the text section for life n and stays hidden until a response carries a non-zero
     * order id.
     */
    LinearLayout ll_4;
    LinearLayout ll_3;
    LinearLayout ll_2;
    LinearLayout ll_1;

    TextView tv_dao_type_4;
    TextView tv_dao_type_3;
    TextView tv_dao_type_2;
    TextView tv_dao_type_1;

    TextView tv_content_t4_1;
    TextView tv_content_t4_2;
    TextView tv_content_t3_1;
    TextView tv_content_t3_2;
    TextView tv_content_t2_1;
    TextView tv_content_t2_2;
    TextView tv_content_t1_1;
    TextView tv_content_t1_2;
    TextView tv_guobao;
    TextView tv_yeli;

    /**
     * showProgessDialog replaces this dialog rather than reusing it, and dismissProgressDialog
     * only hides the current instance.
     */
    ProgressDialog progressDialog = null;
    /**
     * Set by the two-argument constructor and set again from the arguments in onCreate.
     * UpfamilyUserString can later replace userString.
     */
    private String userString;
    private int orderId;

    @Override
    public void onResume() {
        super.onResume();
        // Page timing that pairs with onPageEnd in onPause.
        MobclickAgent.onPageStart("运势-前世今生");
        // Skips the refresh until onCreateView has assigned lock_1. After that, every resume
        // refetches with the current userString.
        if(lock_1 != null){
            UpfamilyUserString(userString);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("运势-前世今生");
    }

    /**
     * Switches the reading to another person. It drops any open purchase dialog and shows
     * progress. userString must be set before GetReincarnationForTraditional runs, because that
     * method reads the field when it builds the request.
     */
    public void UpfamilyUserString(String UserString){
        if(qianshiJinShengPayDialog != null) {
            if(qianshiJinShengPayDialog.isShowing()){
                qianshiJinShengPayDialog.dismiss();
            }
            qianshiJinShengPayDialog = null;
        }
        showProgessDialog();
        userString = UserString;
        GetReincarnationForTraditional();
    }

    /**
     * The old dialog is dismissed before the reference is dropped so it is not left on screen.
     * With no activity attached, no dialog is created and progressDialog stays null.
     */
    void showProgessDialog(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        progressDialog = null;
        if(getActivity() != null){
            progressDialog = new ProgressDialog(getActivity(), 1);
            progressDialog.show();
        }
    }

    void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * The framework recreates fragments through the no-argument constructor. onCreate then reads
     * userString and orderId back from the arguments bundle, where the other constructor puts
     * them.
     */
    public YunChengQianshiFragment(){}
    /**
     * The arguments bundle mirrors the fields, so a copy recreated through the empty constructor
     * gets the same values back in onCreate.
     */
    public YunChengQianshiFragment(String UserString, int OrderId){
        userString = UserString;
        orderId = OrderId;
        Bundle args = new Bundle();
        args.putString("userString", UserString);
        args.putInt("orderId", OrderId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle values overwrite the fields. A fragment made with the empty constructor and
        // no arguments keeps userString null and orderId 0.
        if(getArguments() != null){
            userString = getArguments().getString("userString");
            orderId = getArguments().getInt("orderId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_yuncheng_qianshi, null);
        lock_1=(ImageView)view.findViewById(R.id.lock_1);
        lock_2=(ImageView)view.findViewById(R.id.lock_2);
        lock_3=(ImageView)view.findViewById(R.id.lock_3);
        lock_4=(ImageView)view.findViewById(R.id.lock_4);
        lock_5=(ImageView)view.findViewById(R.id.lock_5);

        iv_s_1=(ImageView)view.findViewById(R.id.iv_s_1);
        iv_s_2=(ImageView)view.findViewById(R.id.iv_s_2);
        iv_s_3=(ImageView)view.findViewById(R.id.iv_s_3);
        iv_s_4=(ImageView)view.findViewById(R.id.iv_s_4);

        iv_dao_1=(ImageView)view.findViewById(R.id.iv_dao_1);
        iv_dao_2=(ImageView)view.findViewById(R.id.iv_dao_2);
        iv_dao_3=(ImageView)view.findViewById(R.id.iv_dao_3);
        iv_dao_4=(ImageView)view.findViewById(R.id.iv_dao_4);

        unLock_qianshi_btn=(ImageView)view.findViewById(R.id.unLock_qianshi_btn);

        ll_4=(LinearLayout) view.findViewById(R.id.ll_4);
        ll_3=(LinearLayout) view.findViewById(R.id.ll_3);
        ll_2=(LinearLayout) view.findViewById(R.id.ll_2);
        ll_1=(LinearLayout) view.findViewById(R.id.ll_1);

        tv_dao_type_4=(TextView)view.findViewById(R.id.tv_dao_type_4);
        tv_dao_type_3=(TextView)view.findViewById(R.id.tv_dao_type_3);
        tv_dao_type_2=(TextView)view.findViewById(R.id.tv_dao_type_2);
        tv_dao_type_1=(TextView)view.findViewById(R.id.tv_dao_type_1);

        tv_content_t4_1=(TextView)view.findViewById(R.id.tv_content_t4_1);
        tv_content_t4_2=(TextView)view.findViewById(R.id.tv_content_t4_2);
        tv_content_t3_1=(TextView)view.findViewById(R.id.tv_content_t3_1);
        tv_content_t3_2=(TextView)view.findViewById(R.id.tv_content_t3_2);
        tv_content_t2_1=(TextView)view.findViewById(R.id.tv_content_t2_1);
        tv_content_t2_2=(TextView)view.findViewById(R.id.tv_content_t2_2);
        tv_content_t1_1=(TextView)view.findViewById(R.id.tv_content_t1_1);
        tv_content_t1_2=(TextView)view.findViewById(R.id.tv_content_t1_2);

        tv_guobao=(TextView)view.findViewById(R.id.tv_guobao);
        tv_yeli=(TextView)view.findViewById(R.id.tv_yeli);

        // All five locks and the bottom button open the same purchase dialog. Only the bottom
        // button sends its own analytics event first.
        lock_1.setOnClickListener(v -> showBuyQianshiJinShengDialog());
        lock_2.setOnClickListener(v -> showBuyQianshiJinShengDialog());
        lock_3.setOnClickListener(v -> showBuyQianshiJinShengDialog());
        lock_4.setOnClickListener(v -> showBuyQianshiJinShengDialog());
        lock_5.setOnClickListener(v -> showBuyQianshiJinShengDialog());
        unLock_qianshi_btn.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "luck_reincarnation_bottom_unlock");
            EventBus.getDefault().post(new FirebaseEventData("luck_reincarnation_bottom_unlock", "运程-前世今生-底部解锁按钮"));
            showBuyQianshiJinShengDialog();
        });

        // First load for this view. onResume can trigger further loads later.
        showProgessDialog();
        GetReincarnationForTraditional();

        return view;
    }

    void GetReincarnationForTraditional(){
        // Returns without a request when the fragment is detached. In that state showProgessDialog
        // has also created no dialog.
        if (getActivity() == null) {
            return;
        }
        // Starts from the base parameter map, then adds the member id, the order id as a decimal
        // string (0 becomes "0") and userString. Only the encrypted map from encryParams is sent.
        HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));
        params.put("orderId",  orderId+"");
        params.put("userString", userString);
        HashMap fdata = RequestManager.encryParams(params);
        Log.e("GetLuckTab-p", "" + fdata.toString());
        // Both callbacks hide the progress dialog. On success the data is rendered first and the
        // dialog is hidden after.
        ApiHelper.getServiceApi().GetReincarnationForTraditional(fdata)
                .compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<QianShiJinShengBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("GetReincarnationForTraditional", "" + errorMsg);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(QianShiJinShengBean fData) {
                        Log.e("GetReincarnationForTraditional", "" + fData);
                        paseData(fData);
                        dismissProgressDialog();
                    }
                });
    }
    private void paseData(QianShiJinShengBean fData){
        // A null ll_1 means the views have not been bound yet, so there is nothing to render into.
        if(ll_1==null )return;
        // Realm images are set in both branches below, so an unrecognised realm shows its mosaic
        // even when the rest is unlocked.
        renderIvDaoView(fData.getFirstDao(), iv_s_1, iv_dao_1);
        renderIvDaoView(fData.getSecondDao(), iv_s_2, iv_dao_2);
        renderIvDaoView(fData.getThirdDao(), iv_s_3, iv_dao_3);
        renderIvDaoView(fData.getFourthDao(), iv_s_4, iv_dao_4);

        // The locked or unlocked choice uses the response's order id, not the orderId field. The
        // locked branch clears the two summary texts so that text from an earlier person does not
        // stay visible.
        if(fData.getOrderId()==0){
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
            ll_4.setVisibility(View.GONE);

            lock_1.setVisibility(View.VISIBLE);
            lock_2.setVisibility(View.VISIBLE);
            lock_3.setVisibility(View.VISIBLE);
            lock_4.setVisibility(View.VISIBLE);
            lock_5.setVisibility(View.VISIBLE);
            unLock_qianshi_btn.setVisibility(View.VISIBLE);
            tv_guobao.setText("");
            tv_yeli.setText("");

        }else{

            unLock_qianshi_btn.setVisibility(View.GONE);
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.VISIBLE);
            ll_3.setVisibility(View.VISIBLE);
            ll_4.setVisibility(View.VISIBLE);

            lock_1.setVisibility(View.GONE);
            lock_2.setVisibility(View.GONE);
            lock_3.setVisibility(View.GONE);
            lock_4.setVisibility(View.GONE);
            lock_5.setVisibility(View.GONE);


            // Each title joins the realm string and the type text. Java string concatenation
            // prints a null getter value as "null" instead of throwing.
            tv_dao_type_1.setText("前一世的你落入"+fData.getFirstDao()+"——— "+fData.getFirstType2());
            tv_dao_type_2.setText("前二世的你落入"+fData.getSecondDao()+"——— "+fData.getSecondType2());
            tv_dao_type_3.setText("前三世的你落入"+fData.getThirdDao()+"——— "+fData.getThirdType2());
            tv_dao_type_4.setText("前四世的你落入"+fData.getFourthDao()+"——— "+fData.getFourthType2());

            // The "" prefix turns each value into text, so a null getter shows as "null". Sections
            // are filled from life four down to life one, in the same order as the views.
            tv_content_t4_1.setText(""+fData.getFourthDescn());
            tv_content_t3_1.setText(""+fData.getThirdDescn());
            tv_content_t2_1.setText(""+fData.getSecondDescn());
            tv_content_t1_1.setText(""+fData.getFirstDescn());

            tv_content_t4_2.setText(""+fData.getFourthInfluence());
            tv_content_t3_2.setText(""+fData.getThirdInfluence());
            tv_content_t2_2.setText(""+fData.getSecondInfluence());
            tv_content_t1_2.setText(""+fData.getFirstInfluence());

            // The two summary fields are filled only when unlocked, matching the clearing in the
            // locked branch.
            tv_guobao.setText(""+fData.getKarma());
            tv_yeli.setText(""+fData.getRetribution());




        }


    }

    /**
     * With hasMosaic true, a tap on rl opens the purchase dialog. Otherwise an empty listener
     * replaces any earlier one, and rl stays clickable but does nothing.
     */
    void setmosaicClick(RelativeLayout rl, boolean hasMosaic){
        if(hasMosaic){
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBuyQianshiJinShengDialog();
                }
            });
        }else{
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
    /**
     * lv values 1 to 4 choose a prefix and any other value gives an empty prefix. An empty
     * daoString shows only the prefix, so lv 3 with "" shows just the third-life prefix.
     */
    void setDaoTitle(String daoString, TextView tv, int lv){
        if(tv==null){
            return;
        }
        // daoString must not be null here, since equals is called on it.
        if(!daoString.equals("")){

            String lv_text="";
            switch (lv){
                case 4:lv_text="前四世——";break;
                case 3:lv_text="前三世——";break;
                case 2:lv_text="前二世——";break;
                case 1:lv_text="前一世——";break;
                default:
                    lv_text="";break;
            }
            lv_text+=daoString;
            tv.setText(lv_text);
        }else{
            String lv_text="";
            switch (lv){
                case 4:lv_text="前四世——";break;
                case 3:lv_text="前三世——";break;
                case 2:lv_text="前二世——";break;
                case 1:lv_text="前一世——";break;
                default:
                    lv_text="";break;
            }
            tv.setText(""+lv_text);
        }
    }
    /**
     * First resets the mosaic to hidden with a no-op listener, so a new render clears any locked
     * state left by an earlier one. Only iv is checked for null, so mosaic must be non-null
     * whenever iv is.
     */
    void renderIvDaoView(String dao, ImageView iv , ImageView mosaic){

        if(iv!=null){

            mosaic.setOnClickListener(v -> {});
            mosaic.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            // Six exact strings each select an image, and the comparison is case- and
            // whitespace-sensitive. dao must not be null.
            if(dao.equals("人道"))
            {
                iv.setImageResource(R.mipmap.rendao_text);
            }
            else if(dao.equals("畜道"))
            {
                iv.setImageResource(R.mipmap.chudao_text);
            }
            else if(dao.equals("仙道"))
            {
                iv.setImageResource(R.mipmap.xiandao_text);
            }
            else if(dao.equals("佛道"))
            {
                iv.setImageResource(R.mipmap.fodao_text);
            }
            else if(dao.equals("鬼道"))
            {
                iv.setImageResource(R.mipmap.guidao_text);
            }
            else if(dao.equals("修道"))
            {
                iv.setImageResource(R.mipmap.ic_xiuluo_2);
            }
            else
            {
                // Any other value, the empty string included, hides the image and shows a mosaic
                // whose tap opens the purchase dialog.
                iv.setVisibility(View.GONE);
                mosaic.setVisibility(View.VISIBLE);
                mosaic.setOnClickListener(v -> showBuyQianshiJinShengDialog());
            }

        }
    }

    QianshiPayDialog qianshiPayDialog = null;
    /**
     * Kept in a field so UpfamilyUserString and the next call here can close the previous dialog
     * before a new one is built.
     */
    QianshiJinShengPayDialog qianshiJinShengPayDialog = null;
    void showBuyQianshiJinShengDialog(){
        // Sent on every open. A tap on the bottom button therefore records this event as well as
        // its own.
        MobclickAgent.onEvent(getActivity(), "luck_reincarnation_unlock");
        EventBus.getDefault().post(new FirebaseEventData("luck_reincarnation_unlock", "运程-前世今生-点击已锁内容"));

        if(qianshiJinShengPayDialog != null) {
            if(qianshiJinShengPayDialog.isShowing()){
                qianshiJinShengPayDialog.dismiss();
            }
            qianshiJinShengPayDialog = null;
        }
        // When the callback's boolean is true, it starts Payment with userString and fixed pay
        // type, price and credit extras, using request code 0. When it is false, nothing happens
        // and the dialog stays open. userString is read when the button is tapped, not when the
        // dialog is built.
        qianshiJinShengPayDialog = new QianshiJinShengPayDialog(getActivity(), v -> {
            if (v) {
                Intent intent = new Intent(getActivity(), Payment.class);
                intent.putExtra("userString", userString);
                intent.putExtra("payType", 11);
                intent.putExtra("payPrice",68.00);
                intent.putExtra("payCredit",680);
                startActivityForResult(intent, 0);
                // The slide transition must be set right after startActivityForResult so it
                // applies to that launch. The dialog is closed only after the payment screen has
                // been started.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                qianshiJinShengPayDialog.dismiss();

            }
        });
        qianshiJinShengPayDialog.show();
    }
}
