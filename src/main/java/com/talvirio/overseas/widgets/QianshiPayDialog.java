/*
 * Shows a purchase dialog at the top of the screen for the user string given at construction. The
 * close button dismisses it, and the buy button sends a paid request to the server. A
 * ProgressDialog is shown while the request runs. The outcome is reported through
 * QianshiPayDialogListener, which is called without a null check.
 */
package com.talvirio.overseas.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.BuyCaiYunResultBean;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.HashMap;

public class QianshiPayDialog extends Dialog {
    Context context;
    QianshiPayDialogListener listener;
    ImageView pay_close;
    TextView buy_btn;
    ProgressDialog progressDialog = null;
String userString;
    public QianshiPayDialog(Context context, String userString,QianshiPayDialogListener listener) {
        super(context, R.style.customDialog);
        this.listener = listener;
        this.context = context;
        this.userString=userString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_qianshi);
        pay_close = findViewById(R.id.pay_close);
        buy_btn = findViewById(R.id.buy_btn);


        pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyQianshiData();
            }
        });

    }



    /**
     * Each tap starts a new request; a progress dialog still open from an earlier tap is closed
     * and replaced first.
     */
    void buyQianshiData() {

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(context,0);
        progressDialog.show();
        // Common device parameters are extended with the member id and user string, and then the
        // whole map is encrypted; the encrypted map is what gets sent.
        HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("memberId", WebServiceData.getMemberIdCode2(context));
        params.put("userString", userString);
        HashMap p = RequestManager.encryParams(params);
        Log.e("GetLuckTab-p", "" + p.toString());
        ApiHelper.getAndroidApi().AndroidCreditBuyReincarnation(p)
                .compose(Transformer.schedulersTransformer(QianshiPayDialog.this))
                .subscribe(new DataObserver<BuyCaiYunResultBean>() {

                    @Override
                    protected void onError(String errorMsg) {

                        Log.e("AndroidCreditBuyLifeCaiYun", "" + errorMsg);
                        // Failure reports false, closes the progress dialog and shows a toast; any
                        // exception thrown by the toast is ignored.
                        listener.onBuyCallBack(false);
                        progressDialog.dismiss();
                        try {
                            Toast.makeText(context, context.getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    protected void onSuccess(BuyCaiYunResultBean fdata) {
                        progressDialog.dismiss();
                        Log.e("AndroidCreditBuyLifeCaiYun", "" + fdata);

                        // A null result closes only the progress dialog and sends no callback.
                        // Status 1 reports success and closes this dialog, while any other status
                        // reports false and leaves the dialog open.
                        if (null != fdata) {
                            if (fdata.getStatus() == 1) {
                                listener.onBuyCallBack(true);
                                dismiss();
                            }else{
                                listener.onBuyCallBack(false);
                            }


                        }

                    }
                });
    }


    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Fills the screen width, uses the height from getPeekHeight (WRAP_CONTENT here) and
            // pins the window to the top centre.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getPeekHeight());
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Subclasses can override this to give the window a different height.
     */
    protected int getPeekHeight() {

        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public interface QianshiPayDialogListener {
        void onBuyCallBack(boolean isSuc);
    }

}
