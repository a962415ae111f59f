/*
 * Shows a detail popup built from intent extras (title, optional title image, indented body text)
 * with a form for submitting a paid question. onCreate reads the extras, and then setView binds
 * the views, restores the saved question draft and posts a delayed message that reveals the
 * background. Submitting checks for text, network, login and a points balance of at least 10,
 * confirms in a dialog, and sends the question on a worker thread. The result comes back to the
 * handler, which parses it and deducts 10 points on success. The draft is written back to the
 * "question" preferences whenever the screen is left through onBackPressed.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.WebServiceData;

import org.json.JSONException;
import org.json.JSONObject;

public class NewDetailedContents extends Activity implements OnClickListener {

    /**
     * Intent extra keys that callers use to pass the title image resource id and the title text
     * color.
     */
    public static final String TITLE_DRAWABLE = "titleDrawable";
    public static final String TITLE_COLOR = "titleColor";
    private TextView ship_text_title;
    private TextView bodyView;
    private String text, title;
    private int resid;
    private View detailed_bg;
    private ImageView btn_deail_body, image, close;
    private Button question_but;
    private LinearLayout layout;
    private String url;
    private EditText question_content;
    private String userString, video_url, srchStr, questionType, onEventStr;
    /**
     * The title color defaults to black when its extra is absent; a drawable id of -1 means no
     * title image is shown.
     */
    private int titleColor, titleDrawable;
    /**
     * The handler is created together with the activity on the main thread, so both message kinds
     * are handled on the UI thread. Message what 0 carries the web result from AddQuestionRun, and
     * what 1 is the delayed reveal posted by setView.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The request can finish after the activity is gone, and parsing would then
                    // touch its views and dialogs, so the result is dropped.
                    if (isDestroyed()) {
                        break;
                    }
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 1:

                    detailed_bg.setVisibility(View.VISIBLE);

                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Set on the UI thread before the worker starts and read by the worker's loop. Clearing it
     * before the worker reaches its check skips the request, but a call already in progress is not
     * interrupted.
     */
    private boolean isRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.detailed_contents_new);
        MobclickAgent.onEvent(NewDetailedContents.this, "OpenDetailedContents");

        // Extras must be read before setView, which uses titleColor, titleDrawable, text, title
        // and url.
        getIntentData();
        setView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        userString = intent.getStringExtra("userString");
        titleColor = intent.getIntExtra(TITLE_COLOR, Color.BLACK);
        titleDrawable = intent.getIntExtra(TITLE_DRAWABLE, -1);
        title = intent.getStringExtra("title");
        resid = intent.getIntExtra("resid", 0);
        text = intent.getStringExtra("text");
        url = intent.getStringExtra("url");
        video_url = intent.getStringExtra("video_url");
        srchStr = intent.getStringExtra("srchStr");
        questionType = intent.getStringExtra("questionType");
        onEventStr = intent.getStringExtra("onEventStr");
    }

    private void setView() {
        detailed_bg = findViewById(R.id.detailed_bg);
        ship_text_title = (TextView) findViewById(R.id.ship_text_title);
        ship_text_title.setTextColor(titleColor);
        btn_deail_body = (ImageView) findViewById(R.id.btn_deail_body);
        image = (ImageView) findViewById(R.id.ship_text_image);
        if (titleDrawable != -1) {
            ImageLoader.getInstance().displayImage("drawable://" + titleDrawable, image);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        close = (ImageView) findViewById(R.id.ibtn_close_popup);
        bodyView = (TextView) findViewById(R.id.tv_deail_body);
        layout = (LinearLayout) findViewById(R.id.tv_deail_layout);
        question_but = (Button) findViewById(R.id.question_but);
        question_content = (EditText) findViewById(R.id.question_content);
        LinearLayout detailed_contents_layout01 = (LinearLayout) findViewById(R.id.detailed_contents_layout01);
        // The question form stays hidden unless the question_show flag has been stored as true.
        if (SharedPreferencesUtil.getBoolean(this, "question_show", false)) {
            detailed_contents_layout01.setVisibility(View.VISIBLE);
        } else {
            detailed_contents_layout01.setVisibility(View.GONE);
        }

        // Eight leading spaces indent the first line of the body text.
        bodyView.setText("        " + text);
        ship_text_title.setText(title);
        // The tv_deail_layout block is hidden when no url extra was given or when it is empty.
        if (url == null || url.equals("")) {
            layout.setVisibility(View.GONE);
        }
        // Restores a draft saved by onBackPressed; an empty or absent draft leaves the field as it
        // was laid out.
        SharedPreferences preferences = getSharedPreferences("question", Context.MODE_PRIVATE);

        String quest = preferences.getString("content", null);
        if (quest != null && !quest.equals("")) {
            question_content.setText(quest);
        }

        btn_deail_body.setOnClickListener(this);
        close.setOnClickListener(this);
        question_but.setOnClickListener(this);
        detailed_bg.setOnClickListener(this);
        // The background is revealed 500 ms after setup through handler message 1; onDestroy
        // removes this message if the screen closes first.
        Message message = handler.obtainMessage();
        message.what = 1;
        handler.sendMessageDelayed(message, 500);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.question_but:
                MobclickAgent.onEvent(NewDetailedContents.this, "question_but");
                final String question = question_content.getText().toString();
                // Empty input stops here with a prompt. Text reaches the points check only when
                // the network is up and the user is logged in; otherwise a toast or the login
                // chooser appears.
                if (question == null || question.equals("")) {
                    Toast.makeText(NewDetailedContents.this, R.string.input_Question_content, Toast.LENGTH_SHORT).show();
                } else {
                    if (CheckNet.isNetworkConnected(NewDetailedContents.this)) {
                        if (UserUtils.isLanded(this)) {
                            SharedPreferences preferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
                            long MyIntegration = preferences.getLong("Integration", 0);
                            // 10 is the amount parseData deducts per successful question. A
                            // balance below it (for example 9) gets the earn-points dialog, while
                            // 10 or more (for example 25) gets the confirmation dialog.
                            if (MyIntegration < 10) {
                                showbuyDialog2();
                            } else {
                                showbuyDialog(question);
                            }
                        } else {
                            UserUtils.startChooseLanding(this);
                        }
                    } else {
                        Toast.makeText(NewDetailedContents.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_deail_body:
                Constant.opeKefu(NewDetailedContents.this);
                break;
            case R.id.ibtn_close_popup:
            // Tapping the close icon or the background leaves through onBackPressed so that the
            // draft is saved.
            case R.id.detailed_bg:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Points-shortage dialog: the middle button is hidden, the first opens IntegrationActivity
     * with a slide transition, and only the third dismisses the dialog.
     */
    private void showbuyDialog2() {
        SharedPreferences preferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
        long MyIntegration = preferences.getLong("Integration", 0);
        final View mDialog = getLayoutInflater().inflate(R.layout.buy_dialog, null);
        TextView maxTestText = (TextView) mDialog.findViewById(R.id.buy_dialog_text);
        maxTestText.setText(R.string.Points_not_always);
        Button determine_but = (Button) mDialog.findViewById(R.id.buy_dialog_but01);
        Button navigation_but = (Button) mDialog.findViewById(R.id.buy_dialog_but02);
        Button cancel_but = (Button) mDialog.findViewById(R.id.buy_dialog_but03);
        navigation_but.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(NewDetailedContents.this, R.style.car_order_dialog);
        dialog.setContentView(mDialog);

        dialog.show();
        determine_but.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(NewDetailedContents.this, IntegrationActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        });
        cancel_but.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation dialog using the same layout as showbuyDialog2. The relabeled first button
     * dismisses and submits the question, the second dismisses and opens IntegrationActivity, and
     * the third only dismisses.
     */
    private void showbuyDialog(final String question) {
        SharedPreferences preferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
        long MyIntegration = preferences.getLong("Integration", 0);
        final View mDialog = getLayoutInflater().inflate(R.layout.buy_dialog, null);
        TextView maxTestText = (TextView) mDialog.findViewById(R.id.buy_dialog_text);
        maxTestText.setText(R.string.detailed_content_text1);
        Button determine_but = (Button) mDialog.findViewById(R.id.buy_dialog_but01);
        Button navigation_but = (Button) mDialog.findViewById(R.id.buy_dialog_but02);
        Button cancel_but = (Button) mDialog.findViewById(R.id.buy_dialog_but03);
        determine_but.setText(R.string.question_text1);

        final Dialog dialog = new Dialog(NewDetailedContents.this, R.style.car_order_dialog);
        dialog.setContentView(mDialog);

        dialog.show();
        determine_but.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                addQuestion(question);
            }
        });
        navigation_but.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(NewDetailedContents.this, IntegrationActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        });
        cancel_but.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * The network is checked again because it may have dropped while the confirmation dialog was
     * open. The request runs on a worker thread, and the waiting dialog stays up until parseData
     * dismisses it. A missing MemberId is sent as an empty string, and the last argument is always
     * empty here.
     */
    private void addQuestion(String question) {
        if (CheckNet.isNetworkConnected(this)) {
            SharedPreferences preferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            String MemberId = preferences.getString("MemberId", "");
            isRun = true;
            AddQuestionRun run = new AddQuestionRun(MemberId, userString,
                    questionType, question, "");
            new Thread(run).start();
            WaitingDialog.show(NewDetailedContents.this);
        } else {
            CheckNet.showOpenNetwork(NewDetailedContents.this);
        }
    }

    /**
     * Copies its arguments at construction, so the request uses the values current when the user
     * confirmed; its userString is the intent extra passed in from the outer field.
     */
    class AddQuestionRun implements Runnable {
        private String memberId, userString, type, content, id;

        AddQuestionRun(String memberId, String userString, String type,
                       String content, String id) {
            this.memberId = memberId;
            this.userString = userString;
            this.type = type;
            this.content = content;
            this.id = id;
        }

        @Override
        public void run() {
            // The loop body runs at most once because isRun is cleared after the first pass; the
            // blocking web call runs on the worker thread, not the UI thread.
            while (isRun) {
                String result = WebServiceData.YiWen_AddQuestion(
                        NewDetailedContents.this, memberId, userString, type,
                        content, id);
                Message message = Message.obtain();
                Bundle pBundle = new Bundle();
                pBundle.putString("result", result);
                message.setData(pBundle);
                message.what = 0;
                // The result is handed back through the handler so that parseData runs on the UI
                // thread.
                handler.sendMessage(message);
                isRun = false;
            }
        }

    }

    /**
     * Called from the handler with the raw web response. A null or blank response, non-JSON text,
     * or any Status other than 1 (optInt gives 0 when Status is missing) only closes the waiting
     * dialog. Status 1 shows the success dialog and lowers the stored Integration balance by 10,
     * so 25 becomes 15. commit writes the new balance synchronously, so the next points check sees
     * it.
     */
    protected void parseData(String result) {

        try {

            if (result == null || result.trim().equals("")) {
                WaitingDialog.dismiss();
                return;
            }
            JSONObject jsonObject = new JSONObject(result);

            int status = jsonObject.optInt("Status");
            switch (status) {
                case 1:
                    showQuestionDialog();
                    SharedPreferences preferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
                    long MyIntegration = preferences.getLong("Integration", 0);
                    preferences.edit().putLong("Integration", MyIntegration - 10).commit();
                    break;
            }

            WaitingDialog.dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
            WaitingDialog.dismiss();
        }

    }

    /**
     * Success dialog that does not close on an outside touch. Clearing question_content here also
     * means the draft saved on leaving is empty.
     */
    private void showQuestionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.ming_ge_diaolg,
                null);
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView content = (TextView) view.findViewById(R.id.diaolg_content);
        content.setText(R.string.detailed_content_text2);
        Button determine = (Button) view.findViewById(R.id.diaolg_determine);
        question_content.setText("");
        determine.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Clearing isRun stops a worker that has not yet reached its loop check from sending the
        // question.
        if (isRun){
            isRun=false;
        }
        String content = question_content.getText().toString();
        if (content == null) {
            content = "";
        }
        // The draft is committed before finish so that setView restores it the next time this
        // screen opens.
        getSharedPreferences("question", MODE_PRIVATE).edit().putString("content", content).commit();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending reveal and any queued web result so the handler does not act on a
        // finished activity.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        isRun=false;
        super.onDestroy();
    }
}
