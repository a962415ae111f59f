/*
 * Shows one membership level's reward and lets the user claim it or open it. The level arrives
 * either as a bare name or as a Privilege object. With a bare name, the reward text is fetched
 * from the server and the gift is treated as unclaimed. A Privilege object already carries the
 * name, text, status and result. The numeric level (1 to 6) and GiftStatus together choose the
 * button label in setContext and the click action in logic. Claims and description fetches run on
 * background threads that post raw responses to handler, which parses them on the UI thread; a
 * successful claim sets GiftStatus to 1 and navigates through resultlogic.
 */
package com.talvirio.overseas.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Privilege;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.HeHunBaziDialog;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.hehun.NewBaziHehunExample;
import com.talvirio.overseas.ui.hehun.NewHehunResultActivity;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the back and action buttons, and as the callback of the
 * two-name dialog used by level 4.
 */
public class GradeActivity extends BaseActivity implements View.OnClickListener, HeHunBaziDialog.MyDialogInterface {

    /*********************** 基础的静态数据 ***********************/
    public static final String    PRACTICE           = "practiceLevel";
    /**
     * Intent extra key for a serialized Privilege, read only when the PRACTICE extra is missing or
     * empty.
     */
    public static final String    PRIVILEGE_OBJ      = "Privilege";
    /**
     * Intent extra key for an int that changes level 1's button label and its step after a claim;
     * when the extra is absent the value is 0.
     */
    public static final String    TYPE               = "activity_type";

    /*********************** 基础的成员变量 ***********************/

    private ImageView             activity_return01;

    /**
     * Level name from the PRACTICE extra; null or empty switches the screen to Privilege mode
     * (type 1).
     */
    private String                practiceLevel;
    private int                   activity_type;
    private ImageView             grade_icon;
    private TextView              grade_name;
    private TextView              grade_content;
    private TextView              grade_prompt;
    private Button                grade_but;
    /**
     * type 0 is name-only mode and 1 is Privilege mode. level is the number UserUtils maps the
     * level name to; its start value 0 matches no case in setContext, logic or resultlogic, so the
     * button then does nothing. GiftStatus is -1 for not reached, 0 for claimable and 1 for
     * claimed.
     */
    private int type=0, level=0,GiftStatus = 0;
    /**
     * GiftResult holds the server payload of a claimed gift: a URL for levels 2 and 5, a pay
     * number for level 4, and for level 6 a pay number optionally followed by ### and a name.
     * manString and womanString keep the last names confirmed in the dialog.
     */
    private String GiftResult,manString,womanString;
    /**
     * Run flag shared by both request threads: set before a thread starts, cleared once that
     * thread posts its result or when the user goes back.
     */
    private boolean isRun;
    /**
     * Assigned only in Privilege mode; stays null in name-only mode.
     */
    private Privilege mPrivilege;
    

    /**
     * Five candidate values for the level 3 link; getQQUrl picks one at random.
     */
    private String[] qqStr = { "100000001", "100000002", "100000003", "100000004", "100000005" };
    /**
     * Name passed to FortuCarResult for level 6, taken from the input screen's userInfo or from
     * the part after ### in GiftResult.
     */
    private String nameInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /***
         * 统计 进入等级入口
         */
        MobclickAgent.onEvent(this, "GradeActivity_Open");
        // The extras are read before viewInfo because viewInfo branches on type and needs either
        // practiceLevel or mPrivilege.
        setContentView(R.layout.grade_activity);
        setTitleContent(getString(R.string.grade_text4), View.GONE, View.GONE);
        practiceLevel = getIntent().getStringExtra(PRACTICE);
        activity_type = getIntent().getIntExtra(TYPE, 0);
        if(practiceLevel == null || practiceLevel.equals("")){
            type = 1;
            mPrivilege = (Privilege)getIntent().getSerializableExtra(PRIVILEGE_OBJ);
        }
        viewInfo();
        // Runs after viewInfo, so it also hides the progress indicator that getPrivilegeDescn
        // shows when it starts a request.
        setProgressVisibility(View.GONE);
    }

    private void viewInfo() {
        activity_return01 = (ImageView) findViewById(R.id.activity_return01);
        grade_icon = (ImageView) findViewById(R.id.grade_icon);
        grade_name = (TextView) findViewById(R.id.grade_name);
        grade_content = (TextView) findViewById(R.id.grade_content);
        grade_prompt = (TextView) findViewById(R.id.grade_prompt);
        grade_but = (Button) findViewById(R.id.grade_but);
        // Name-only mode: icon and level come from the name alone, and the gift is treated as
        // claimable. The description is fetched from the server because no Privilege object
        // carries it.
        if (type == 0) {
            grade_icon.setBackgroundResource(UserUtils.getPracticeLevelByIcon(GradeActivity.this, practiceLevel, practiceLevel));
            grade_name.setText("【" + practiceLevel + "】 "+getString(R.string.grade_text4));
            level = UserUtils.getPracticeLevelByNumber(GradeActivity.this, practiceLevel, practiceLevel);
            GiftStatus = 0;
            getPrivilegeDescn();
        } else if(mPrivilege != null){
            grade_icon.setBackgroundResource(UserUtils.getPracticeLevelByIcon(GradeActivity.this, mPrivilege.getName2(), mPrivilege.getName2()));
            grade_name.setText("【" + mPrivilege.getName2() + "】 "+getString(R.string.grade_text4));
            if (mPrivilege.getGiftTips2() != null) {
                grade_prompt.setText(mPrivilege.getGiftTips2());
            }
            level = UserUtils.getPracticeLevelByNumber(GradeActivity.this, mPrivilege.getName2(), mPrivilege.getName2());
            GiftStatus = mPrivilege.getGiftStatus();
            GiftResult = mPrivilege.getGiftResult();
            String GiftDescn = mPrivilege.getGiftDescn2();
            // Escaped angle brackets are unescaped so Html.fromHtml renders the tags; for example
            // &lt;b&gt;Gift&lt;/b&gt; becomes <b>Gift</b> and is shown in bold.
            if(GiftDescn.contains("&lt;")){
                GiftDescn = GiftDescn.replaceAll("&lt;", "<");
            }
            if(GiftDescn.contains("&gt;")){
                GiftDescn = GiftDescn.replaceAll("&gt;", ">");
            }
            grade_content.setText(Html.fromHtml(GiftDescn));
        }
        // For a level not yet reached, the button is disabled and relabelled. setContext has no
        // branch for -1 at any level, so this label survives that call.
        if(GiftStatus == -1){
            grade_but.setEnabled(false);
            grade_but.setText("未达成");
            grade_but.setBackgroundResource(R.drawable.background21_selector);
        }
        // Must run after level and GiftStatus are set, since it reads both.
        setContext();
        activity_return01.setOnClickListener(this);
        grade_but.setOnClickListener(this);
    }

    /**
     * Sets the action button's label from level and GiftStatus. Levels 2, 4, 5 and 6 share one
     * pair of labels, for claimable and claimed. Level 1 also depends on activity_type, and level
     * 3 uses a single label for both 0 and 1. parseData calls this again after a claim sets
     * GiftStatus to 1.
     */
    private void setContext() {
        switch (level) {
        case 1:
            if(GiftStatus == 0){
                grade_but.setText(getString(R.string.grade_text5));
            }else if(GiftStatus == 1){
                if(activity_type==0){
                    grade_but.setText(getString(R.string.dream_text9));
                }else{
                    grade_but.setText(getString(R.string.grade_text6));
                }
            }
            break;
        case 2:
            if(GiftStatus == 0){
                grade_but.setText(getString(R.string.grade_text1));
            }else if(GiftStatus == 1){
                grade_but.setText(getString(R.string.View_now));
            }
            break;
        case 3:
            if(GiftStatus != -1){
                grade_but.setText(getString(R.string.pay_result_text9));
            }
            break;
        case 4:
            if(GiftStatus == 0){
                grade_but.setText(getString(R.string.grade_text1));
            }else if(GiftStatus == 1){
                grade_but.setText(getString(R.string.View_now));
            }
            break;
        case 5:
            if(GiftStatus == 0){
                grade_but.setText(getString(R.string.grade_text1));
            }else if(GiftStatus == 1){
                grade_but.setText(getString(R.string.View_now));
            }
            break;
        case 6:
            if(GiftStatus == 0){
                grade_but.setText(getString(R.string.grade_text1));
            }else if(GiftStatus == 1){
                grade_but.setText(getString(R.string.View_now));
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.activity_return01:
            onBackPressed();
            break;
        case R.id.grade_but:
              // What happens depends on level and GiftStatus; logic decides.
              logic();
            break;
        }
    }

    /** 获取PrivilegeDescn消息*/
   private  void getPrivilegeDescn(){
        // Requests the level's description and tips; only name-only mode calls this. When offline,
        // it prompts the user to enable the network and no description is set.
        if(CheckNet.isNetworkConnected(GradeActivity.this)) {
            setProgressVisibility(View.VISIBLE);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("level",String.valueOf(level)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(GradeActivity.this)));
            params.add(new BasicNameValuePair("version",SharedWebServerData.getVersion(GradeActivity.this)));
            params.add(new BasicNameValuePair("source", "1"));
            // Set before the thread starts so that its loop body runs.
            isRun = true;
            PrivilegeDescnRun run = new PrivilegeDescnRun(params);
            new Thread(run).start();
        }else{
            CheckNet.showOpenNetwork(GradeActivity.this);
        }
    }
   
   /**
    * Sends one PrivilegeDescn request and posts the raw response as message 2. The loop body
    * clears isRun at its end, so it runs at most once; if isRun is already false when the thread
    * checks it, nothing is sent.
    */
   class PrivilegeDescnRun implements Runnable{
        private List<NameValuePair> params;
        PrivilegeDescnRun(List<NameValuePair> params){
            this.params = params;
        }
            
        @Override
        public void run() {
            while(isRun){
                // Blocking network call, which is why it runs on a worker thread. The result may
                // be null, which descnParseData treats as no data.
                String result = SharedWebServerData.GetIosWebData("PrivilegeDescn", params);
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                msg.setData(data);
                msg.what = 2;
                handler.sendMessage(msg);                
                isRun = false;
            }
        }
    }
   
    /**
     * heandler 封装返回的数据
     */
    Handler handler = new Handler() {
        // The handler is created with the activity on the main thread, so this runs there and may
        // update views. Message 1 carries a claim response and message 2 a description response.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String  result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 2:
                    result = msg.getData().getString("result");
                    descnParseData(result);
                    break;
            }
        }
    };
    /**
     * PrivilegeDescn  解析请求返回的数据
     */
    protected void descnParseData(String result) {
        // A null response only hides the progress indicator.
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            // The response is converted by splitXMLToJSon before JSON parsing. Any parse failure
            // is logged, and the finally block still hides the progress indicator.
            result  = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonObject = new JSONObject(result);
            String GiftDescn =  jsonObject.optString("GiftDescn");
            // optString returns an empty string for a missing key, so a missing GiftTips replaces
            // the prompt with empty text.
            String GiftTips = jsonObject.optString("GiftTips");
            if(GiftDescn.contains("&lt;")){
                GiftDescn = GiftDescn.replaceAll("&lt;", "<");
            }
            if(GiftDescn.contains("&gt;")){
                GiftDescn = GiftDescn.replaceAll("&gt;", ">");
            }
            grade_content.setText(Html.fromHtml(GiftDescn));
            if(GiftTips != null){
                grade_prompt.setText(GiftTips);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }
    }
    
    
  
    /**
     * Opens the input screen with request code 1. Its reply arrives in onActivityResult, which
     * claims the gift with the entered userInfo; levels 2, 5 and 6 use this.
     */
    private void showBaziInput() {
        Intent intent = new Intent(GradeActivity.this, Input.class);
        intent.putExtra("activityType", 1);
        intent.putExtra("index", 1);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.activity_return_down_anim, 0);
    }
    
    /**
     * Level 4 asks for two names in a dialog; determineButton receives them.
     */
    private void showHeHunInput() {
        HeHunBaziDialog mHeHunBaziDialog = new HeHunBaziDialog(this, this);
        mHeHunBaziDialog.show();
    }
    
   /*********************** 判断 ***********************/
    private void logic() {
        // For each level, status 0 starts the claim and status 1 opens what was claimed. A status
        // of -1 never reaches this point because viewInfo disabled the button.
        switch (level) {
        case 1:
            if(GiftStatus == 0){
                // Level 1 needs no user input, so the claim is sent with empty user strings. Any
                // status other than 0 opens GongFengFo.
                PrivilegeGiftReceive("","");
            }else{
                Intent intent = new Intent(GradeActivity.this, GongFengFo.class);
                intent.putExtra("open_qifu_type", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
            break;
        case 2:
            if(GiftStatus == 0){
                showBaziInput();
            }else if(GiftStatus == 1){
                Intent intent = new Intent(GradeActivity.this, WebViewActivity.class);
                intent.putExtra("url_str", GiftResult);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
            break;
        case 3:
            // Level 3 never calls the claim service: it opens a randomly chosen link in the web
            // view, and in the claimed state it only shows a toast.
            if(GiftStatus == 0){
                String shareurl = getQQUrl();
                Intent intent = new Intent(GradeActivity.this,WebViewActivity.class);
                intent.putExtra("url_str", shareurl);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }else if(GiftStatus == 1){
                Toast.makeText(GradeActivity.this, getString(R.string.grade_text7), Toast.LENGTH_LONG).show();
            }
            break;
        case 4:
            if(GiftStatus == 0){
                showHeHunInput();
            }else if(GiftStatus == 1){
                Intent intent = new Intent(GradeActivity.this, NewHehunResultActivity.class);
                intent.putExtra("payNo", GiftResult);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
            break;
        case 5:
            if(GiftStatus == 0){
                showBaziInput();
            }else if(GiftStatus == 1){
                Intent intent = new Intent(GradeActivity.this, WebViewActivity.class);
                intent.putExtra("url_str", GiftResult);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
            break;
        case 6:
            if(GiftStatus == 0){
                showBaziInput();
            }else if(GiftStatus == 1){
                // GiftResult may pack a pay number and a name as payNo###name; for example, P1###X
                // gives payNo P1 and nameInfo X. Without ###, the whole string is the pay number
                // and nameInfo keeps its earlier value, which may be null.
                String payNo = GiftResult;
              if(GiftResult.contains("###")){
                  String[] resultArray = GiftResult.split("###");
                  nameInfo = resultArray[1];
                  payNo = resultArray[0];
              }
              Intent intent = new Intent(GradeActivity.this, FortuCarResult.class);
              intent.putExtra("nameInfo", nameInfo);
              intent.putExtra("payNo", payNo);
              intent.putExtra("packages", "ten");
              startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
            break;
        }
    }
    
  /**
   * Claims the current level's gift, with the reply handled by parseData. Info and Info2 are sent
   * as userString and userString2. For level 1 both are empty; for levels 2, 5 and 6 they are the
   * input screen's userInfo and an empty string; for level 4 they are the two dialog names.
   */
  public void  PrivilegeGiftReceive(String Info,String Info2){
      if(CheckNet.isNetworkConnected(GradeActivity.this)) {
          setProgressVisibility(View.VISIBLE);
          List<NameValuePair> params = new ArrayList<NameValuePair>();
          params.add(new BasicNameValuePair("source", "1"));
          params.add(new BasicNameValuePair("level",String.valueOf(level)));
          params.add(new BasicNameValuePair("memberId",SharedWebServerData.getMemberId(GradeActivity.this)));
          params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(GradeActivity.this)));
          params.add(new BasicNameValuePair("version",SharedWebServerData.getVersion(GradeActivity.this)));
          params.add(new BasicNameValuePair("userString",Info));
          params.add(new BasicNameValuePair("userString2",Info2));
          isRun = true;
          PrivilegeGiftReceiveRun run = new PrivilegeGiftReceiveRun(params);
          new Thread(run).start();
      }else{
          CheckNet.showOpenNetwork(GradeActivity.this);
      }
  }
  
  /**
   * Follows the same one-shot pattern as PrivilegeDescnRun, but calls PrivilegeGiftReceive and
   * posts message 1. Both runnables read and write the same isRun flag.
   */
  class PrivilegeGiftReceiveRun implements Runnable{
      private List<NameValuePair> params;
      PrivilegeGiftReceiveRun(List<NameValuePair> params){
          this.params = params;
      }
          
      @Override
      public void run() {
          while(isRun){
              String result = SharedWebServerData.GetIosWebData("PrivilegeGiftReceive", params);
              Message msg = handler.obtainMessage();
              Bundle data = new Bundle();
              data.putString("result", result);
              msg.setData(data);
              msg.what = 1;
              handler.sendMessage(msg);                
              isRun = false;
          }
      }
  }
  
  protected void parseData(String result) {
      if (result == null) {
          setProgressVisibility(View.GONE);
          return;
      }
      try {
          result  = SharedWebServerData.splitXMLToJSon(result);
          JSONObject jsonObject = new JSONObject(result);
          // A Status of 1 in the JSON means the claim succeeded; any other value, including a
          // missing key (optInt gives 0), shows the failure toast.
          int status = jsonObject.optInt("Status");
          if(status == 1){
              Toast.makeText(GradeActivity.this, getString(R.string.receive_integral_text1), Toast.LENGTH_SHORT).show();
              // The payload is stored and the gift marked claimed before setContext and
              // resultlogic run, since they read GiftStatus and GiftResult.
              GiftResult = jsonObject.optString("Result");
              GiftStatus = 1;
              setContext();
              resultlogic();
          }else{
              Toast.makeText(GradeActivity.this, getString(R.string.grade_text8), Toast.LENGTH_SHORT).show();
          }
      } catch (Exception e) {
          e.printStackTrace();
      } finally {
          setProgressVisibility(View.GONE);
      }
  }
  
  /**
   * Navigation after a successful claim. It matches logic's status 1 branches, except that level 4
   * opens NewBaziHehunExample instead of NewHehunResultActivity, level 1 depends on activity_type,
   * and there is no case for level 3.
   */
  private void resultlogic(){
      switch (level) {
      case 1:
          if(activity_type==0){
              Intent intent = new Intent(GradeActivity.this, GongFengFo.class);
              intent.putExtra("open_qifu_type", 1);
              startActivity(intent);
              overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
          }else{
              // With a non-zero activity_type, this sets the shared FoUtis flag and closes the
              // screen instead of opening GongFengFo.
              FoUtis.isUpTribute = true;
              onBackPressed();
          }
          break;
      case 2:
          Intent intent1 = new Intent(GradeActivity.this, WebViewActivity.class);
          intent1.putExtra("url_str", GiftResult);
          startActivity(intent1);
          overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
          break;
      case 4:
          Intent intent4 = new Intent(GradeActivity.this, NewBaziHehunExample.class);
          intent4.putExtra("payNo", GiftResult);
          startActivity(intent4);
          overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
          break;
      case 5:
          Intent intent5 = new Intent(GradeActivity.this, WebViewActivity.class);
          intent5.putExtra("url_str", GiftResult);
          startActivity(intent5);
          overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
          break;
      case 6:
          String payNo = GiftResult;
          // Same payNo###name split as in logic, now applied to the freshly received GiftResult.
          if(GiftResult.contains("###")){
              String[] resultArray = GiftResult.split("###");
              nameInfo = resultArray[1];
              payNo = resultArray[0];
          }
          Intent fortuCarResult = new Intent(GradeActivity.this, FortuCarResult.class);
          fortuCarResult.putExtra("nameInfo", nameInfo);
          fortuCarResult.putExtra("payNo", payNo);
          fortuCarResult.putExtra("packages", "ten");
          startActivity(fortuCarResult);
          overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
          break;
      }
  }


     public String getQQUrl() {
        // nextInt(5) yields 0 to 4, each a valid index into the five entries of qqStr.
        int position = new Random().nextInt(5);
        if (position > qqStr.length - 1)
            position = 0;
        String qqurl = "http://www.company.example/Interface/qq?qq=" + qqStr[position];

        return qqurl;
    }

    @Override
    public void determineButton(Dialog mDialog, String man, String woman) {
        manString = man;
        womanString = woman;
        mDialog.dismiss();
        PrivilegeGiftReceive(man,woman);
    }

    @Override
    public void closeButton(Dialog mDialog) {
        // Cancelling only closes the dialog; no claim is sent.
        mDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and session tracking for the analytics library, paired with the calls in onPause.
        MobclickAgent.onPageStart("GradeActivity_Open");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GradeActivity_Open");
        MobclickAgent.onPause(this);
    }
    
    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Only resultCode 1 is handled and requestCode is not checked; any other result sends no
         // claim.
         if(resultCode == 1){
             String  userInfo = data.getStringExtra("userInfo");
             // Kept for level 6, where it becomes the name passed to FortuCarResult when
             // GiftResult carries no ###.
             nameInfo = userInfo;
             PrivilegeGiftReceive(userInfo,"");
         }
    }
    
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Clearing the flag means a thread that has not yet entered its loop sends no request; a
        // request already in progress still posts its message.
        isRun = false;
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }

}
