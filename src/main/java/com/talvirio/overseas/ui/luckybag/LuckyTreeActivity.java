/*
 * Shows a fortune tree with up to 23 bag slots filled from a random list fetched from the web
 * service, pulsing the bag whose payno matches the PAY_NO extra. onCreate reads that extra and
 * starts WealthTreeListRandomRun on the thread pool. The runnable posts the reply to myHandler as
 * message 1, so parseData runs on the UI thread. parseData fills mList and calls setTreeContent,
 * which sets each slot's icon, swing animation and click listener. Tapping icon i fills the detail
 * panel from mList entry i and stores i in onPostion. The panel's button then opens
 * BagDetailsActivity for that brand.
 */
package com.talvirio.overseas.ui.luckybag;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.BrandBase;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.utils.LuckyBagUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.SwingAnimation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 招财树
 */
public class LuckyTreeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key read in onCreate; its value is both the request argument and the payno
     * matched against each bag to choose the one that pulses.
     */
    public static final String PAY_NO = "payno";
    private Button bag_main, item_but;
    private ImageView my_wish, item_close;
    private TextView item_wish, item_name;
    private LinearLayout item_layout;

    /**
     * Parallel to bagIcons: index i in both arrays names the same slot on the tree and the same
     * entry in mList. There are 23 slots, which is the cap in setTreeContent.
     */
    private int bagItems[] = new int[]{R.id.bag_item1, R.id.bag_item2, R.id.bag_item3,
            R.id.bag_item4, R.id.bag_item5, R.id.bag_item6, R.id.bag_item7, R.id.bag_item8,
            R.id.bag_item9, R.id.bag_item10, R.id.bag_item11, R.id.bag_item12,
            R.id.bag_item13, R.id.bag_item14, R.id.bag_item15, R.id.bag_item16,
            R.id.bag_item17, R.id.bag_item18, R.id.bag_item19, R.id.bag_item20,
            R.id.bag_item21, R.id.bag_item22, R.id.bag_item23};

    private int bagIcons[] = new int[]{R.id.bag_item_icon1, R.id.bag_item_icon2,
            R.id.bag_item_icon3, R.id.bag_item_icon4, R.id.bag_item_icon5,
            R.id.bag_item_icon6, R.id.bag_item_icon7, R.id.bag_item_icon8,
            R.id.bag_item_icon9, R.id.bag_item_icon10, R.id.bag_item_icon11,
            R.id.bag_item_icon12, R.id.bag_item_icon13, R.id.bag_item_icon14,
            R.id.bag_item_icon15, R.id.bag_item_icon16, R.id.bag_item_icon17,
            R.id.bag_item_icon18, R.id.bag_item_icon19, R.id.bag_item_icon20,
            R.id.bag_item_icon21, R.id.bag_item_icon22, R.id.bag_item_icon23};
    private List<BrandBase> mList = new ArrayList<>();
    private String payno;
    /**
     * Slot index of the last tapped icon; item_but reads it to choose which brand to open, and it
     * is 0 before any tap.
     */
    private int onPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_tree);
        MobclickAgent.onEvent(this, "Open_LuckyTreeActivity");
        int titleBgColor = ContextCompat.getColor(this, R.color.bg18);
        setTitleContent(getString(R.string.lucky_tree), View.GONE, View.GONE, titleBgColor);
        payno = getIntent().getStringExtra(PAY_NO);
        viewInfo();
        // The payno extra is passed as the request argument; when it is absent,
        // WealthTreeListRandom replaces null with an empty string.
        WealthTreeListRandom(payno);

    }

    /**
     * 初始化组件
     */
    private void viewInfo() {
        ImageView activity_return01 = ViewUtls.find(this, R.id.activity_return01);
        my_wish = ViewUtls.find(this, R.id.my_wish);
        item_layout = ViewUtls.find(this, R.id.item_layout);
        item_wish = ViewUtls.find(this, R.id.item_wish);
        item_name = ViewUtls.find(this, R.id.item_name);
        item_but = ViewUtls.find(this, R.id.item_but);
        bag_main = ViewUtls.find(this, R.id.bag_main);
        item_close = ViewUtls.find(this, R.id.item_close);

        my_wish.setOnClickListener(this);
        item_but.setOnClickListener(this);
        item_close.setOnClickListener(this);
        bag_main.setOnClickListener(this);
        activity_return01.setOnClickListener(this);

    }

    /**
     * 树上物品摇摆动画效果
     */
    private void swingAnimate(LinearLayout view, float angle) {
        // The animation repeats forever with a 5-second cycle. Because fillAfter is false, the
        // view returns to its layout pose whenever the animation stops.
        Animation mRotateAnim = new SwingAnimation(0,
                angle, -angle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f);
        mRotateAnim.setDuration(5000);
        mRotateAnim.setRepeatCount(Animation.INFINITE);
        mRotateAnim.setFillAfter(false);

        view.invalidate();
        // 只有invalidate后才能进行animate
        view.startAnimation(mRotateAnim);

    }

    @Override
    public void onClick(View v) {
        // The fixed buttons are handled here. For those buttons the loop below finds no matching
        // icon id and does nothing, while icon taps skip the switch and are matched in the loop.
        switch (v.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.my_wish:
                MobclickAgent.onEvent(this, "fudai_tree_click");
                EventBus.getDefault().post(new FirebaseEventData("fudai_tree_click", "福袋-招财树-福袋点击"));
                if (UserUtils.isLanded(this)) {
                    startActivity(new Intent(this, MyBagActivity.class));
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.day_push_left_out);
                } else {
                    UserUtils.startLongin(this);
                }
                break;
            case R.id.item_but:
                MobclickAgent.onEvent(this, "fudai_tree_click");
                EventBus.getDefault().post(new FirebaseEventData("fudai_tree_click", "福袋-招财树-福袋点击"));
                Intent intent = new Intent(this, BagDetailsActivity.class);
                // Uses the slot chosen in the last icon tap to pick the brand whose id
                // BagDetailsActivity receives.
                intent.putExtra("brandId", mList.get(onPostion).getBrandId());
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.day_push_left_out);
                break;

            case R.id.item_close:
                item_layout.setVisibility(View.GONE);
                break;

            case R.id.bag_main:
                MobclickAgent.onEvent(this, "fudai_tree_click");
                EventBus.getDefault().post(new FirebaseEventData("fudai_tree_click", "福袋-招财树-福袋点击"));
                Intent intent1 = new Intent(this, LuckyBagActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing LuckyBagActivity in the task back
                // to the front and drops the activities above it, instead of stacking a new copy.
                // This screen then finishes itself.
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                overridePendingTransition(R.anim.day_push_right_in01,
                        R.anim.day_push_right_out);
                finish();
                break;
            default:
                break;

        }
        // Maps the tapped icon id to its slot, for example bag_item_icon3 gives i = 2 and shows
        // mList entry 2. Icons get listeners only for i below mList.size(), so i always has a
        // matching entry.
        for (int i = 0; i < bagIcons.length; i++) {
            if (v.getId() == bagIcons[i]) {
                onPostion = i;
                setItemContent(mList.get(i));
                return;
            }
        }
    }

    private void setItemContent(BrandBase brandBase) {
        item_layout.setVisibility(View.VISIBLE);
        item_wish.setText(brandBase.getWish());
        String userStr = brandBase.getUserString();
        // The name shown is the text before the first "|", or the whole string when there is no
        // "|". For example, "abc|xyz" shows "abc".
        int i = userStr.indexOf("|");
        // Shows the text before the first "|" as the name, or the whole string when there is no
        // "|". For example, "abc|xyz" shows "abc".
        item_name.setText(i >= 0 ? userStr.substring(0, i) : userStr);
    }

    /**
     * 招财树福袋列表接口
     */
    private WealthTreeListRandomRun run;

    private Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Bundle data;
            String val;
            switch (msg.what) {
                case 1:
                    // 取得从分线程中发送过来的数据
                    data = msg.getData();
                    val = data.getString("result");
                    parseData(val);
                    break;
            }
        }
    };

    /**
     * Only the first call creates the runnable, so later calls reuse the first brandId. Without a
     * network the user is prompted and the progress indicator is hidden.
     */
    public void WealthTreeListRandom(String brandId) {
        if (CheckNet.isNetworkConnected(this)) {
            if (brandId == null) {
                brandId = "";
            }
            if (run == null) {
                run = new WealthTreeListRandomRun(brandId);
            }
            ThreadPoolManager.getsInstance().execute(run);
        } else {
            CheckNet.showOpenNetwork(this);
            setProgressVisibility(View.GONE);
        }
    }

    class WealthTreeListRandomRun implements Runnable {

        private String brandId;

        WealthTreeListRandomRun(String _brandId) {
            this.brandId = _brandId;
        }

        @Override
        public void run() {
            // Blocking request on a pool thread; a null or blank reply is handled by parseData as
            // no data.
            String str = WebServiceData.WealthTreeListRandom(LuckyTreeActivity.this, brandId);
            Message msg = myHandler.obtainMessage();
            Bundle b = new Bundle();// 存放数据
            b.putString("result", str);
            msg.setData(b);
            msg.what = 1; // 标志是哪个线程传数据
            myHandler.sendMessage(msg); // 发送消息
        }
    }

    /**
     * Expects a JSON object whose "List" array Gson maps onto BrandBase items. Blank input returns
     * early, parse errors are printed, and the progress indicator is hidden on every path.
     */
    private void parseData(String str) {
        if (str == null || str.trim().equals("")) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            JSONObject object = new JSONObject(str);
            JSONArray useArray = object.optJSONArray("List");
            mList.clear();
            if (useArray != null && useArray.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<BrandBase>>() {
                }.getType();
                List<BrandBase> list = gson.fromJson(useArray.toString(), type);
                if (list.size() > 0) {
                    mList.addAll(list);
                }
            }
            // The tree is drawn only when at least one bag arrived; otherwise the slots keep their
            // layout defaults.
            if (mList.size() > 0) {
                setTreeContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    private void setTreeContent() {
        // Fills at most as many slots as the view-id arrays hold. With 30 bags only the first 23
        // appear; with 5 bags slots 6 to 23 stay unchanged and get no click listener.
        for (int i = 0; (i < mList.size() && i < 23); i++) {
            BrandBase brandBase = mList.get(i);
            LinearLayout linearLayout = ViewUtls.find(this, bagItems[i]);
            ImageView imageView = ViewUtls.find(this, bagIcons[i]);
            imageView.setBackgroundResource(LuckyBagUtils.getBagIcon(brandBase.getBrandId()));
            swingAnimate(linearLayout, 10);
            // Pulses the bag whose payno equals the one passed in; with no extra, payno is null
            // and no bag pulses.
            if (payno != null && payno.equals(brandBase.getPayno())) {
                setImageAnimate(imageView);
            }
            imageView.setOnClickListener(this);
        }
    }

    /**
     * 招财树上新福袋缩放动画效果
     */
    private void setImageAnimate(ImageView img) {
        // Scales from 0.6 to 1 in 300 ms. The repeat count of 4 gives 5 passes in REVERSE mode
        // (up, down, up, down, up), so the pulse lasts 1.5 s and ends at full size.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(img, "scaleX", 0.6f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(img, "scaleY", 0.6f, 1f);
        animatorX.setDuration(300);
        animatorY.setDuration(300);
        animatorX.setRepeatCount(4);
        animatorX.setRepeatMode(ValueAnimator.REVERSE);
        animatorY.setRepeatCount(4);
        animatorY.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animatorX).with(animatorY);
        animSet.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("福袋-招财树");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending tree request when the screen goes away.
        if (run != null) {
            ThreadPoolManager.getsInstance().cancel(run);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("福袋-招财树");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Plays the slide-right transition instead of the default one before the activity closes.
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01,
                R.anim.day_push_right_out);
        finish();
    }

}
