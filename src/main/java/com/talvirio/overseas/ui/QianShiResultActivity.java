/*
 * Shows the result screen for one entry chosen in the order list. It reads the "userString" extra,
 * requests the matching result through GetReincarnationForTraditional, and fills fourteen
 * TextViews from the reply. Without the extra it shows a toast and makes no request.
 */
package com.talvirio.overseas.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.QianShiJinShengBean;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.HashMap;

public class QianShiResultActivity extends BaseActivity {
    /**
     * Comes from the "userString" extra and is required; without it onCreate stops before the
     * request.
     */
    String userString;
    /**
     * Sent as "" + orderId, so while it is null the request carries the text "null".
     */
    String orderId;

    /**
     * Four rows are each shown through a type line, a description and an influence view, plus two
     * single summary views.
     */
    TextView tv_guobao, tv_yeli, tv_dao_type_1, tv_dao_type_2, tv_dao_type_3, tv_dao_type_4,
            tv_content_t4_1, tv_content_t3_1, tv_content_t2_1, tv_content_t1_1,
            tv_content_t4_2, tv_content_t3_2, tv_content_t2_2, tv_content_t1_2;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look inside this layout.
        setContentView(R.layout.activity_qianshi_result);

        tv_guobao = findViewById(R.id.tv_guobao);
        tv_yeli = findViewById(R.id.tv_yeli);
        tv_dao_type_1 = findViewById(R.id.tv_dao_type_1);
        tv_dao_type_2 = findViewById(R.id.tv_dao_type_2);
        tv_dao_type_3 = findViewById(R.id.tv_dao_type_3);
        tv_dao_type_4 = findViewById(R.id.tv_dao_type_4);
        tv_content_t4_1 = findViewById(R.id.tv_content_t4_1);
        tv_content_t3_1 = findViewById(R.id.tv_content_t3_1);
        tv_content_t2_1 = findViewById(R.id.tv_content_t2_1);
        tv_content_t1_1 = findViewById(R.id.tv_content_t1_1);
        tv_content_t4_2 = findViewById(R.id.tv_content_t4_2);
        tv_content_t3_2 = findViewById(R.id.tv_content_t3_2);
        tv_content_t2_2 = findViewById(R.id.tv_content_t2_2);
        tv_content_t1_2 = findViewById(R.id.tv_content_t1_2);

        setEditButtonVisibility(View.GONE);
        setTitleText("前世今生");

        userString = getIntent().getStringExtra("userString");
        // Stops here without a request, so the views keep their layout defaults.
        if (userString == null) {
            Toast.makeText(SelnoVioApplication.getInstance().getApplicationContext(), "八字为空值！", Toast.LENGTH_LONG).show();
            return;
        }
        GetReincarnationForTraditional(userString);
    }

    //    获取前世今生
    void GetReincarnationForTraditional(String userString) {
        HashMap<String, String> p = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        p.put("memberId", WebServiceData.getMemberIdCode2(this));
        // String concatenation turns a null orderId into "null" instead of failing.
        p.put("orderId", "" + orderId);
        p.put("userString", userString);
        HashMap<String, String> params = RequestManager.encryParams(p);
        Log.e("GetLuckTab-p", "" + params.toString());
        ApiHelper.getServiceApi().GetReincarnationForTraditional(params).compose(Transformer.schedulersTransformer(this))
                .subscribe(new DataObserver<QianShiJinShengBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("GetReincarnationForTraditional", "" + errorMsg);
                        // On failure only the progress indicator is hidden, and the views keep
                        // their layout defaults.
                        setProgressVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(QianShiJinShengBean fdata) {
                        Log.e("GetReincarnationForTraditional", "" + fdata);
                        // Fills the views before hiding the progress indicator, so content is
                        // shown at the moment the indicator goes away.
                        paseData(fdata);
                        setProgressVisibility(View.GONE);
                    }
                });
    }

    /**
     * Maps each earlier life N (first to fourth) to tv_dao_type_N for its dao and type,
     * tv_content_tN_1 for its description and tv_content_tN_2 for its influence. The "" + prefix
     * turns a null getter result into the text "null".
     */
    private void paseData(QianShiJinShengBean fdata) {
        tv_dao_type_1.setText("前一世的你落入"+fdata.getFirstDao()+"——— "+fdata.getFirstType2());
        tv_dao_type_2.setText("前二世的你落入"+fdata.getSecondDao()+"——— "+fdata.getSecondType2());
        tv_dao_type_3.setText("前三世的你落入"+fdata.getThirdDao()+"——— "+fdata.getThirdType2());
        tv_dao_type_4.setText("前四世的你落入"+fdata.getFourthDao()+"——— "+fdata.getFourthType2());

        tv_content_t4_1.setText("" + fdata.getFourthDescn());
        tv_content_t3_1.setText("" + fdata.getThirdDescn());
        tv_content_t2_1.setText("" + fdata.getSecondDescn());
        tv_content_t1_1.setText("" + fdata.getFirstDescn());

        tv_content_t4_2.setText("" + fdata.getFourthInfluence());
        tv_content_t3_2.setText("" + fdata.getThirdInfluence());
        tv_content_t2_2.setText("" + fdata.getSecondInfluence());
        tv_content_t1_2.setText("" + fdata.getFirstInfluence());

        tv_guobao.setText("" + fdata.getKarma());
        tv_yeli.setText("" + fdata.getRetribution());

    }

}
