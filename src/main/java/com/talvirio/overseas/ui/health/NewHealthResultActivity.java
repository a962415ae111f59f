/*
 * Shows a health reading for one person's pipe-separated birth-info string, read from the
 * launching intent or from shared preferences. After a 50 ms delay the handler calls
 * initionizeIds, which binds the views and then looks for a cached result for that string. If none
 * is cached, a background thread fetches one through WebServiceData and posts it back to the
 * handler. parseData turns the JSON into images, percentages and text, builds the good and bad
 * summaries, and writes network results to the cache. Clicks open detail, help, input or summary
 * screens that read the text fields parseData stored.
 */
package com.talvirio.overseas.ui.health;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Combine_Split_userInfo;
import com.talvirio.overseas.common.DescriptionActivity;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.NewDetailedContents;
import com.talvirio.overseas.common.ResolveString;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.db.PersonDBManage;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.CustomCircleProgressBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The deprecation warnings silenced here come from Display.getWidth/getHeight and
 * Resources.getDrawable(int) in initionizeIds, and from the Handler constructor that takes no
 * Looper.
 */
@SuppressWarnings("deprecation")
public class NewHealthResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Percentage labels beside the five progress bars; parseData gives each the same integer as
     * its bar, followed by "%".
     */
    private TextView tvHuo, tvJin, tvMu, tvShui, tvTu;

    private ImageView health_help, health_result_left, health_result_right, health_result_body, health_result_head,
            health_result_head_host, health_result_dantian_host;
    /**
     * Body-part overlays that setHongShangVisibility hides and then shows one by one from the
     * HongShang flags; all of them open the HongShangText detail when clicked.
     */
    private ImageView health_result_tou, health_result_eye, health_result_face, health_result_jian,
            health_result_jian2, health_result_shou, health_result_shou2, health_result_bozi, health_result_fubu,
            health_result_foot_left, health_result_foot_left2, health_result_foot_right, health_result_foot_right2;
    /**
     * text2 and line2 appear only when setHongShangVisibility counted at least one flagged part;
     * the other texts are set by parseData from Body, ZaoQi, ShiQi and DanTian.
     */
    private View line1, line2, line3, line4, line5;
    private TextView text1, text2, text3, text4, text5;
    /**
     * Summary lines built in parseData; each holds a prefix string followed by comma-joined
     * entries that match the keys of goods or bads.
     */
    private TextView tvYouli, tvBuli;
    private TextView health_result_info;

    /**
     * Circular bars receiving the raw Jin/Mu/Shui/Huo/Tu values; they are also click targets,
     * wired a second time in initionizeIds through locals of the same name.
     */
    private CustomCircleProgressBar am_progressbar_huo;
    private CustomCircleProgressBar am_progressbar_jin;
    private CustomCircleProgressBar am_progressbar_mu;
    private CustomCircleProgressBar am_progressbar_shui;
    private CustomCircleProgressBar am_progressbar_tu;

    /**
     * Indexed with Head - 1, so parseData needs Head between 1 and 6; a 0 or a value above 6
     * throws there and the rest of the parse is skipped in the catch.
     */
    private static int[] head = new int[]{R.mipmap.rty_lrnv, R.mipmap.rty_nlr, R.mipmap.rty_nzr, R.mipmap.rty_znnv,
            R.mipmap.rty_nxh, R.mipmap.rty_xhnv};

    /**
     * Indexed with Head - 1 like head, but only for Head 1 or 2 (good list) and 5 or 6 (bad list);
     * the resource id doubles as the map key and the dialog icon.
     */
    private static int[] head_bzfx = new int[]{R.mipmap.ic_rty_lnrr, R.mipmap.ic_rty_lnr,
            R.mipmap.health_result_sliding03, R.mipmap.health_result_sliding04, R.mipmap.ic_rty_xh,
            R.mipmap.ic_rty_xvh};
    /**
     * Icons that serve as goods/bads keys; parseData uses index 0 or 1 for the DanTian good entry,
     * 2 or 3 for the DanTian bad entry, 4 for balance, 6 for ZaoQi and 5 for ShiQi.
     */
    private static int[] wuxings = new int[]{R.mipmap.ic_rty_hs1s, R.mipmap.ic_rty_hs, R.mipmap.ic_rty_hhs,
            R.mipmap.ic_rty_ls, R.mipmap.ic_rty_wx, R.mipmap.ic_rty_sq, R.mipmap.ic_rty_zq};

    /**
     * Indexed directly with ZaoQi, so the server value must be 0 to 9; a value of 10 or more
     * throws in parseData.
     */
    private static int[] zaoqis = new int[]{R.mipmap.rty_ff1, R.mipmap.rty_ff2, R.mipmap.rty_ff3, R.mipmap.rty_ff4,
            R.mipmap.rty_ff5, R.mipmap.rty_ff6, R.mipmap.rty_ff7, R.mipmap.rty_ff8, R.mipmap.rty_ff9, R.mipmap.rty_ff10};
    /**
     * Indexed directly with ShiQi, same 0 to 9 range as zaoqis.
     */
    private static int[] shiqis = new int[]{R.mipmap.rty_l1, R.mipmap.rty_l2, R.mipmap.rty_l3, R.mipmap.rty_l4,
            R.mipmap.rty_l5, R.mipmap.rty_l6, R.mipmap.rty_l7, R.mipmap.rty_l8, R.mipmap.rty_l9, R.mipmap.rty_l10};

    /**
     * Server-chosen portrait number in 1..6; its parity also picks one of the two body images.
     */
    private int Head;
    /**
     * Colour key from the JSON, defaulting to "red"; it must be one of the five keys put into
     * danTian02.
     */
    private String DanTian;
    private int Jin, Mu, Shui, Huo, Tu;
    /**
     * Detail texts stay null until a parse succeeds; onClick opens a detail screen only when the
     * matching text is non-null, so clicks before then do nothing beyond the analytics events.
     */
    private String BodyText = null;
    private String DanTianText = null;
    private String JinText = null;
    private String MuText = null;
    private String ShuiText = null;
    private String HuoText = null;
    private String TuText = null;

    /**
     * Tenths values: the label shows the digit followed by "0%", e.g. ZaoQi 4 reads as 40%.
     */
    private int ZaoQi;
    private int ShiQi;
    private String ZaoQiText = null;
    private String ShiQiText = null;

    private String HongShangText = null;
    /**
     * Count of flagged body parts from the last setHongShangVisibility call; parseData's bad list
     * and setViewVisibility both read it.
     */
    private int hongShanIndex = 0;

    /**
     * Filled by parseData and not read anywhere else in this class.
     */
    private String ShareTitle, ShareDescn, ShareUrl;
    /**
     * Maps the DanTian colour string to its background drawable. It is filled in initionizeIds, so
     * parseData must not run before that; an unknown colour returns null, and unboxing it throws
     * into parseData's catch.
     */
    HashMap<String, Integer> danTian02 = new HashMap<>();
    /**
     * True when the pending result came from the cache, so parseData skips writing it back;
     * initionizeIds sets false only before a network fetch.
     */
    private boolean isSaveCache = false;
    /**
     * False after a failed or empty fetch, and onResume retries while it stays false. onCreate
     * sets it true so the first onResume, which runs before the delayed view setup, does not start
     * a fetch against unbound views.
     */
    private boolean isGetData = false;
    /**
     * Set by getDataInfo just before starting the worker thread; the worker clears it after
     * posting, and back/destroy clear it too.
     */
    private boolean isRun = false;
    /**
     * Good entries keyed by drawable resource id, or by -1 when there is none. Being HashMaps,
     * their dialog order follows hash order rather than insertion order.
     */
    private HashMap<Integer, String> goods = new HashMap<>();
    private HashMap<Integer, String> bads = new HashMap<>();
    /**
     * Body of the worker thread started by getDataInfo. It does its database and network work off
     * the main thread and only hands the raw string to the handler, which touches the views.
     */
    Runnable run = new Runnable() {
        public void run() {
            // With isRun true the body runs once and then clears it, so the next check breaks; a
            // thread started with isRun already false exits at once.
            while (true) {
                if (isRun) {
                    // A stored manual value for this person selects GetManByShouDong; a null or
                    // empty one falls back to GetTreeData with the "GetManForTraditional" method
                    // name.
                    XiYongManage dbm = new XiYongManage(NewHealthResultActivity.this);
                    String wuxiongxiyong = dbm.queryWuXiong(userInfoInputed);
                    dbm.closeDb();
                    String result = null;
                    if (wuxiongxiyong == null || wuxiongxiyong.equals("")) {
                        result = WebServiceData.GetTreeData(NewHealthResultActivity.this, userInfoInputed, "GetManForTraditional");
                    } else {
                        result = WebServiceData.GetManByShouDong(NewHealthResultActivity.this, userInfoInputed, wuxiongxiyong);
                    }
                    // Message 0 carries the result, null included, to parseData on the handler's
                    // thread; parseData treats null or blank as a failed fetch.
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    data.putString("result", result);
                    msg.setData(data);
                    msg.what = 0;
                    handler.sendMessage(msg);
                    isRun = false;
                } else {
                    break;
                }
            }
        }
    };

    /**
     * Built as a field on the main thread, so it runs on the main looper; what 0 parses, 1 opens
     * Input, 2 binds views, and 3 or 5 finish the activity.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                }

                // Opens Input with "activity" 0 as request 0; its result comes back through
                // onActivityResult.
                case 1: {
                    Intent intent = new Intent(NewHealthResultActivity.this, Input.class);
                    intent.putExtra("activity", 0);
                    startActivityForResult(intent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    break;
                }

                // Delayed 50 ms from onCreate, so view binding and the first load run after the
                // content view is set and after the first onResume.
                case 2: {
                    initionizeIds();
                    break;
                }

                case 3:
                case 5: {
                    finish();
                    break;
                }
            }
            // Returning false lets the Handler fall through to its own handleMessage, which this
            // anonymous Handler does not override.
            return false;
        }
    });

    /**
     * Applies one result string to every part of the screen in a fixed order. Because a single try
     * wraps it, the first exception (bad index, unknown colour, malformed HongShang) leaves the
     * later steps undone, including the cache write and showing linearLayout.
     */
    protected void parseData(String result) {
        setProgressVisibility(View.GONE);
        // A null or blank result marks the load as failed so onResume fetches again; nothing on
        // screen changes.
        if (result == null || result.trim().equals("")) {
            isGetData = false;
            return;
        } else {
            isGetData = true;
        }

        try {
            JSONObject json = new JSONObject(result);
            int UserPractice = json.optInt("UserPractice");
            String PracticeLevel = json.optString("PracticeLevel");
            String practiceLevel2 = json.optString("PracticeLevel2");
            boolean IsUpgrade = json.optBoolean("IsUpgrade");
            System.out.println("修改行值2: 14");
            // Practice fields go to UserUtils before any view work, so they are stored even if a
            // later step throws.
            UserUtils.setPractice(this, UserPractice, PracticeLevel, practiceLevel2, IsUpgrade, "HealthResult");

            // 水晶头像
            Head = json.optInt("Head", 0);
            // Even Head values get rty_nrrrr and odd ones rty_nrrrrn2; e.g. Head 3 is odd and also
            // picks head[2] just below.
            if (Head % 2 == 0) {
                Bitmap bitmap = BitmapUtil.CreateBitamp(getResources(), R.mipmap.rty_nrrrr, 1);
                health_result_body.setImageBitmap(bitmap);
            } else {
                Bitmap bitmap = BitmapUtil.CreateBitamp(getResources(), R.mipmap.rty_nrrrrn2, 1);
                health_result_body.setImageBitmap(bitmap);
            }
            Bitmap bm = BitmapUtil.CreateBitamp(getResources(), head[Head - 1], 1);
            health_result_head.setImageBitmap(bm);

            // 身体强弱
            int Body = json.optInt("Body", 0);
            // Only Body 1, 2 or 3 set text1; any other value leaves whatever text1 held before.
            if (Body == 1) {
                text1.setText(getString(R.string.health_text1));
            } else if (Body == 2) {
                text1.setText(getString(R.string.health_result_text1));
            } else if (Body == 3) {
                text1.setText(getString(R.string.health_result_text2));
            }
            BodyText = json.optString("BodyText", null);

            // 丹田
            DanTian = json.optString("DanTian", "red");
            DanTianText = json.optString("DanTianText", null);
            // Must run after initionizeIds has filled danTian02, or get returns null and unboxing
            // throws.
            health_result_dantian_host.setBackgroundResource(danTian02.get(DanTian));
            if ("red".equals(DanTian)) {
                text5.setText(getString(R.string.health_result_text3));
            } else if ("yellow".equals(DanTian)) {
                text5.setText(getString(R.string.health_text3));
            } else if ("white".equals(DanTian)) {
                text5.setText(getString(R.string.health_result_text4));
            } else if ("blue".equals(DanTian)) {
                text5.setText(getString(R.string.health_result_text5));
            } else if ("black".equals(DanTian)) {
                text5.setText(getString(R.string.health_result_text6));
            }

            // 五脏旺衰
            Jin = json.optInt("Jin", 0);
            JinText = json.optString("JinText", null);
            am_progressbar_jin.setProgress(Jin);
            tvJin.setText(Jin + "%");

            Mu = json.optInt("Mu", 0);
            MuText = json.optString("MuText", null);
            am_progressbar_mu.setProgress(Mu);
            tvMu.setText(Mu + "%");

            Shui = json.optInt("Shui", 0);
            ShuiText = json.optString("ShuiText", null);
            am_progressbar_shui.setProgress(Shui);
            tvShui.setText(Shui + "%");

            Huo = json.optInt("Huo", 0);
            HuoText = json.optString("HuoText", null);
            am_progressbar_huo.setProgress(Huo);
            tvHuo.setText(Huo + "%");

            Tu = json.optInt("Tu", 0);
            TuText = json.optString("TuText", null);
            am_progressbar_tu.setProgress(Tu);
            tvTu.setText(Tu + "%");

            ZaoQi = json.optInt("ZaoQi", 0);
            ZaoQiText = json.optString("ZaoQiText", null);
            // Appending "0%" to the digit turns tenths into a percentage, e.g. ZaoQi 7 shows 70%.
            text3.setText(getString(R.string.health_result_text7) + ZaoQi + "0%");
            // ZaoQi indexes zaoqis directly, so it must lie in 0..9.
            Bitmap bt3 = BitmapUtil.CreateBitamp(getResources(), zaoqis[ZaoQi], 1);
            health_result_left.setImageBitmap(bt3);

            ShiQi = json.optInt("ShiQi", 0);
            ShiQiText = json.optString("ShiQiText", null);
            text4.setText(getString(R.string.health_result_text8) + ShiQi + "0%");
            Bitmap bt4 = BitmapUtil.CreateBitamp(getResources(), shiqis[ShiQi], 1);
            health_result_right.setImageBitmap(bt4);

            // optString without a fallback returns an empty string when the key is missing, and
            // setHongShangVisibility then throws on the substring; the catch ends the parse there.
            String hongshang = json.optString("HongShang");
            HongShangText = json.optString("HongShangText", null);
            // Must come before the bad list below, which reads the hongShanIndex this call
            // recomputes.
            setHongShangVisibility(hongshang);

            ShareTitle = json.optString("ShareTitle");
            ShareDescn = json.optString("ShareDescn");
            ShareUrl = json.optString("ShareUrl");

            // Cleared so that a reload, such as after changing the person, does not keep entries
            // from the previous result.
            goods.clear();
            bads.clear();
            tvYouli.setText(getString(R.string.health_result_text9));
            // Each good entry appends its text to tvYouli and puts the same text into goods. The
            // comma is added only when goods already has an entry, e.g. Head 1, DanTian "yellow"
            // and all five values at 5 or more give text10 + "," + text11 + "," + text12.
            if (Head == 1 || Head == 2) {
                tvYouli.append(getString(R.string.health_result_text10));
                goods.put(head_bzfx[Head - 1], getString(R.string.health_result_text10));
            }
            // Red and yellow share the text but use different icons, wuxings[0] and wuxings[1], so
            // only one entry is added.
            if ("red".equals(DanTian) || "yellow".equals(DanTian)) {
                if (goods != null && goods.size() != 0) {
                    tvYouli.append("," + getString(R.string.health_result_text11));
                } else {
                    tvYouli.append(getString(R.string.health_result_text11));
                }
                if ("red".equals(DanTian)) {
                    goods.put(wuxings[0], getString(R.string.health_result_text11));
                } else {
                    goods.put(wuxings[1], getString(R.string.health_result_text11));
                }

            }
            // The balance entry needs every one of the five values to be at least 5; a single 4
            // leaves it out.
            if (Huo >= 5 && Jin >= 5 && Mu >= 5 && Shui >= 5 && Tu >= 5) {
                if (goods != null && goods.size() != 0) {
                    tvYouli.append("," + getString(R.string.health_result_text12));
                } else {
                    tvYouli.append(getString(R.string.health_result_text12));
                }
                goods.put(wuxings[4], getString(R.string.health_result_text12));
            }
            // When nothing matched, paipan_text44 fills both the label and the map under the -1
            // key, which showTipsDialog renders without an icon.
            if (goods == null || goods.size() == 0) {
                tvYouli.append(getString(R.string.paipan_text44));
                goods.put(-1, getString(R.string.paipan_text44));
            }

            // The bad list follows the same pattern as the good list, with its own prefix and
            // comma joining.
            tvBuli.setText(getString(R.string.health_result_text13));
            if (Head == 5 || Head == 6) {
                tvBuli.append(getString(R.string.health_result_text14));
                bads.put(head_bzfx[Head - 1], getString(R.string.health_result_text14));
            }
            if ("blue".equals(DanTian) || "black".equals(DanTian)) {
                if (bads != null && bads.size() != 0) {
                    tvBuli.append("," + getString(R.string.health_result_text15));
                } else {
                    tvBuli.append(getString(R.string.health_result_text15));
                }
                if ("blue".equals(DanTian)) {
                    bads.put(wuxings[3], getString(R.string.health_result_text15));
                } else {
                    bads.put(wuxings[2], getString(R.string.health_result_text15));
                }
            }
            // Needs more than six flagged parts as counted by setHongShangVisibility above, i.e.
            // at least seven.
            if (hongShanIndex > 6) {
                if (bads != null && bads.size() != 0) {
                    tvBuli.append("," + getString(R.string.health_result_text16));
                } else {
                    tvBuli.append(getString(R.string.health_result_text16));
                }
                bads.put(R.mipmap.ic_rty_shang, getString(R.string.health_result_text16));
            }

            // Any non-zero ZaoQi or ShiQi adds an entry, even though zero is the only value that
            // leaves them out.
            if (ZaoQi > 0) {
                if (bads != null && bads.size() != 0) {
                    tvBuli.append("," + getString(R.string.health_result_text17));
                } else {
                    tvBuli.append(getString(R.string.health_result_text17));
                }
                bads.put(wuxings[6], getString(R.string.health_result_text17));
            }
            if (ShiQi > 0) {
                if (bads != null && bads.size() != 0) {
                    tvBuli.append("," + getString(R.string.health_result_text18));
                } else {
                    tvBuli.append(getString(R.string.health_result_text18));
                }
                bads.put(wuxings[5], getString(R.string.health_result_text18));
            }
            if (bads == null || bads.size() == 0) {
                tvBuli.append(getString(R.string.paipan_text44));
                bads.put(-1, getString(R.string.paipan_text44));
            }

            // Only a hint to the VM after several bitmaps were created; it has no bearing on the
            // parse.
            System.gc();
            // isSaveCache is false only when the result came from the network through
            // initionizeIds. A result read back from the cache is therefore not written again,
            // and a result is written only after every step above has succeeded.
            if (!isSaveCache) {
                CacheDBManage manage = new CacheDBManage(this);
                manage.addHealthData(userInfoInputed, result, System.currentTimeMillis());
                manage.closeDb();
            }
            // The result layout is made visible only when every earlier step succeeded.
            View linearLayout = ViewUtls.find(this, R.id.linearLayout);
            linearLayout.setVisibility(View.VISIBLE);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Repeats the call from the top so the progress indicator is hidden on the exception path
        // as well.
        setProgressVisibility(View.GONE);
    }

    /**
     * Turns the HongShang string into overlay visibility. It strips the first and last character,
     * splits on commas and reads nine integer flags, where 1 means shown. Fewer than nine entries,
     * a non-integer or a string shorter than two characters throws to parseData's catch.
     */
    private void setHongShangVisibility(String hongshang) {
        hongShanIndex = 0;
        // E.g. "[1,0,0,1,0,0,1,0,0]" becomes "1,0,0,1,0,0,1,0,0", which shows the tou, bozi and
        // fubu views and leaves hongShanIndex at 3.
        hongshang = hongshang.substring(1, hongshang.length() - 1);
        String[] hongShang = hongshang.split("\\,");

        // Every overlay is hidden first so parts flagged by a previous result do not stay visible.
        health_result_tou.setVisibility(View.GONE);
        health_result_eye.setVisibility(View.GONE);
        health_result_face.setVisibility(View.GONE);
        health_result_bozi.setVisibility(View.GONE);
        health_result_jian.setVisibility(View.GONE);
        health_result_shou.setVisibility(View.GONE);
        health_result_jian2.setVisibility(View.GONE);
        health_result_shou2.setVisibility(View.GONE);
        health_result_fubu.setVisibility(View.GONE);
        health_result_foot_left.setVisibility(View.GONE);
        health_result_foot_left2.setVisibility(View.GONE);
        health_result_foot_right.setVisibility(View.GONE);
        health_result_foot_right2.setVisibility(View.GONE);
        // Some flags control a pair of views, such as the two shoulder-area views or the two views
        // for each foot.
        if (Integer.parseInt(hongShang[0].toString()) == 1) {
            health_result_tou.setVisibility(View.VISIBLE);
            hongShanIndex++;
        }
        if (Integer.parseInt(hongShang[1].toString()) == 1) {
            health_result_eye.setVisibility(View.VISIBLE);
            hongShanIndex++;
        }
        if (Integer.parseInt(hongShang[2].toString()) == 1) {
            health_result_face.setVisibility(View.VISIBLE);
            hongShanIndex++;
        }
        if (Integer.parseInt(hongShang[3].toString()) == 1) {
            health_result_bozi.setVisibility(View.VISIBLE);
            hongShanIndex++;
        }
        if (Integer.parseInt(hongShang[4].toString()) == 1) {
            health_result_jian.setVisibility(View.VISIBLE);
            health_result_shou.setVisibility(View.VISIBLE);
        }
        if (Integer.parseInt(hongShang[5].toString()) == 1) {
            health_result_jian2.setVisibility(View.VISIBLE);
            health_result_shou2.setVisibility(View.VISIBLE);
            hongShanIndex++;
        }
        if (Integer.parseInt(hongShang[6].toString()) == 1) {
            health_result_fubu.setVisibility(View.VISIBLE);
            hongShanIndex++;
        }
        if (Integer.parseInt(hongShang[7].toString()) == 1) {
            health_result_foot_left.setVisibility(View.VISIBLE);
            health_result_foot_left2.setVisibility(View.VISIBLE);
            hongShanIndex++;
        }
        if (Integer.parseInt(hongShang[8].toString()) == 1) {
            health_result_foot_right.setVisibility(View.VISIBLE);
            health_result_foot_right2.setVisibility(View.VISIBLE);
            hongShanIndex++;
        }

        // With no part counted, the text2 label and line2 are hidden because nothing is left for
        // them to point to.
        if (hongShanIndex == 0) {
            text2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            text2.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pipe-separated person string used as the cache key, the display text and the argument to the
     * web and database calls.
     */
    String userInfoInputed = null;
    SharedPreferences UserInformation;
    PersonDBManage erdbM;
    /**
     * Taken from the "save" extra; when false, initionizeIds does not add this person to
     * PersonDBManage.
     */
    private boolean saveUser = true;

    /**
     * Only reads the person string and sets flags; the views are bound later, through message 2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_health_result);
        MobclickAgent.onEvent(this, "OpenRty");

        Intent intent = getIntent();
        // An intent-supplied string wins; otherwise the stored login string is used, with a
        // built-in default when none is stored.
        String reciveBazi = intent.getStringExtra("nameInfo");
        if (reciveBazi != null) {
            userInfoInputed = reciveBazi;
            saveUser = intent.getBooleanExtra("save", true);
        } else {
            UserInformation = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
            userInfoInputed = UserInformation.getString("Userstring",
                    "小易|男|公曆|1990|10|21|12|0|否");
        }
        setTitleText(getString(R.string.Health));
        // Both flags start true so the onResume that follows right away neither fetches nor
        // touches views that are not bound yet.
        isSaveCache = true;
        isGetData = true;
        upStatusBarBg(Color.parseColor("#F4702F"));
        // The 50 ms delay puts view binding after onCreate and onResume have returned.
        handler.sendEmptyMessageDelayed(2, 50);
    }

    private int width;
    private int height;

    /**
     * Binds every view, wires the click listeners and fills danTian02, then starts the first load.
     * A cached result is posted to the handler as message 0; otherwise the data is fetched.
     * Because parseData needs danTian02 and the bound views, this must finish before any result is
     * parsed.
     */
    private void initionizeIds() {
        // width and height are stored but not read elsewhere in this class.
        Display display = this.getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        health_help = (ImageView) findViewById(R.id.health_help);
        health_result_info = (TextView) findViewById(R.id.health_result_info);
        health_result_head = (ImageView) findViewById(R.id.health_result_head);
        health_result_body = (ImageView) findViewById(R.id.health_result_body);
        health_result_head_host = (ImageView) findViewById(R.id.health_result_head_host);
        health_result_dantian_host = (ImageView) findViewById(R.id.health_result_dantian_host);

        health_result_jian = (ImageView) findViewById(R.id.health_result_jian);
        health_result_jian2 = (ImageView) findViewById(R.id.health_result_jian2);
        health_result_tou = (ImageView) findViewById(R.id.health_result_tou);
        health_result_eye = (ImageView) findViewById(R.id.health_result_eye);
        health_result_face = (ImageView) findViewById(R.id.health_result_face);
        health_result_bozi = (ImageView) findViewById(R.id.health_result_bozi);
        health_result_shou = (ImageView) findViewById(R.id.health_result_shou);
        health_result_shou2 = (ImageView) findViewById(R.id.health_result_shou2);
        health_result_fubu = (ImageView) findViewById(R.id.health_result_fubu);
        health_result_foot_left = (ImageView) findViewById(R.id.health_result_foot_left);
        health_result_foot_left2 = (ImageView) findViewById(R.id.health_result_foot_left2);
        health_result_foot_right = (ImageView) findViewById(R.id.health_result_foot_right);
        health_result_foot_right2 = (ImageView) findViewById(R.id.health_result_foot_right2);

        line1 = ViewUtls.find(this, R.id.line1);
        line2 = ViewUtls.find(this, R.id.line2);
        line3 = ViewUtls.find(this, R.id.line3);
        line4 = ViewUtls.find(this, R.id.line4);
        line5 = ViewUtls.find(this, R.id.line5);
        text1 = (TextView) ViewUtls.find(this, R.id.text1);
        text2 = (TextView) ViewUtls.find(this, R.id.text2);
        text3 = (TextView) ViewUtls.find(this, R.id.text3);
        text4 = (TextView) ViewUtls.find(this, R.id.text4);
        text5 = (TextView) ViewUtls.find(this, R.id.text5);

        am_progressbar_huo = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_huo);
        am_progressbar_jin = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_jin);
        am_progressbar_mu = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_mu);
        am_progressbar_shui = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_shui);
        am_progressbar_tu = (CustomCircleProgressBar) ViewUtls.find(this, R.id.am_progressbar_tu);

        tvHuo = (TextView) ViewUtls.find(this, R.id.tv_huo);
        tvJin = (TextView) ViewUtls.find(this, R.id.tv_jin);
        tvMu = (TextView) ViewUtls.find(this, R.id.tv_mu);
        tvShui = (TextView) ViewUtls.find(this, R.id.tv_shui);
        tvTu = (TextView) ViewUtls.find(this, R.id.tv_tu);
        health_result_left = (ImageView) findViewById(R.id.health_result_left);
        health_result_right = (ImageView) findViewById(R.id.health_result_right);

        tvYouli = (TextView) findViewById(R.id.tv_youli);
        tvBuli = (TextView) findViewById(R.id.tv_buli);

        View viewYeZi = ViewUtls.find(this, R.id.health_result_layout);
        viewYeZi.setOnClickListener(this);
        View imageViewReturn = ViewUtls.find(this, R.id.activity_return01);
        imageViewReturn.setOnClickListener(this);
        ImageView imageViewbj = (ImageView) ViewUtls.find(this, R.id.activity_edit01);
        imageViewbj.setBackground(getResources().getDrawable(R.mipmap.topbj2));
        imageViewbj.setOnClickListener(this);
        ImageView imageViewfx = (ImageView) ViewUtls.find(this, R.id.activity_share);
        imageViewfx.setBackground(getResources().getDrawable(R.mipmap.topfx2));
        imageViewfx.setOnClickListener(this);

        View iv_fdc = ViewUtls.find(this, R.id.iv_fdc);
        iv_fdc.setOnClickListener(this);
        // These locals look up the same ids as the progress-bar fields, so the listener lands on
        // the same views.
        View am_progressbar_jin = ViewUtls.find(this, R.id.am_progressbar_jin);
        am_progressbar_jin.setOnClickListener(this);

        View iv_gd = ViewUtls.find(this, R.id.iv_gd);
        iv_gd.setOnClickListener(this);
        View am_progressbar_mu = ViewUtls.find(this, R.id.am_progressbar_mu);
        am_progressbar_mu.setOnClickListener(this);

        View iv_spg = ViewUtls.find(this, R.id.iv_spg);
        iv_spg.setOnClickListener(this);
        View am_progressbar_shui = ViewUtls.find(this, R.id.am_progressbar_shui);
        am_progressbar_shui.setOnClickListener(this);

        View iv_xxc = ViewUtls.find(this, R.id.iv_xxc);
        iv_xxc.setOnClickListener(this);
        View am_progressbar_huo = ViewUtls.find(this, R.id.am_progressbar_huo);
        am_progressbar_huo.setOnClickListener(this);

        View iv_wp = ViewUtls.find(this, R.id.iv_wp);
        iv_wp.setOnClickListener(this);
        View am_progressbar_tu = ViewUtls.find(this, R.id.am_progressbar_tu);
        am_progressbar_tu.setOnClickListener(this);

        View rl_info = ViewUtls.find(this, R.id.rl_info);
        rl_info.setOnClickListener(this);
        health_result_info.setOnClickListener(this);
        health_help.setOnClickListener(this);

        text2.setOnClickListener(this);
        health_result_jian.setOnClickListener(this);
        health_result_jian2.setOnClickListener(this);
        health_result_tou.setOnClickListener(this);
        health_result_eye.setOnClickListener(this);
        health_result_face.setOnClickListener(this);
        health_result_bozi.setOnClickListener(this);
        health_result_shou.setOnClickListener(this);
        health_result_shou2.setOnClickListener(this);
        health_result_fubu.setOnClickListener(this);
        health_result_foot_left.setOnClickListener(this);
        health_result_foot_left2.setOnClickListener(this);
        health_result_foot_right.setOnClickListener(this);
        health_result_foot_right2.setOnClickListener(this);
        health_result_head_host.setOnClickListener(this);
        View text1 = ViewUtls.find(this, R.id.text1);
        text1.setOnClickListener(this);

        health_result_right.setOnClickListener(this);
        View text4 = ViewUtls.find(this, R.id.text4);
        text4.setOnClickListener(this);
        health_result_left.setOnClickListener(this);
        View text3 = ViewUtls.find(this, R.id.text3);
        text3.setOnClickListener(this);
        health_result_dantian_host.setOnClickListener(this);
        View text5 = ViewUtls.find(this, R.id.text5);
        text5.setOnClickListener(this);
        // Keys must match the DanTian strings the server sends; parseData's text5 branches use the
        // same five.
        danTian02.put("red", R.mipmap.rty_red);
        danTian02.put("blue", R.mipmap.rty_lan);
        danTian02.put("black", R.mipmap.black);
        danTian02.put("yellow", R.mipmap.rty_yellow);
        danTian02.put("white", R.mipmap.rty_white);

        erdbM = new PersonDBManage(this);
        // A null person string opens Input after 300 ms, and onActivityResult finishes the
        // activity if the user comes back without choosing one.
        if (userInfoInputed == null) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessageDelayed(msg, 300);
        } else {

            // 将测算的八字保存数据库
            if (saveUser) {
                erdbM.addPerson(ResolveString.baZiResolve(userInfoInputed, 10));
            }
            health_result_info.setText(Combine_Split_userInfo.combineToShowInText(this,
                    userInfoInputed));
            // The cache is keyed by the exact person string, so any change in its fields misses
            // the cache and triggers a fetch.
            CacheDBManage cacheDBM = new CacheDBManage(this);
            String resultString = cacheDBM.queryHealthUserinfo(userInfoInputed);
            cacheDBM.closeDb();
            // A cached result goes through the same handler path as a network one, with
            // isSaveCache true so it is not written again.
            if (resultString != null) {
                isSaveCache = true;
                isGetData = true;
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", resultString);
                msg.setData(data);
                msg.what = 0;
                handler.sendMessage(msg);
            } else {
                // Cleared so that parseData stores the fetched result.
                isSaveCache = false;
                getDataInfo();
            }
        }
        System.gc();
    }

    /**
     * Starts the worker only when a network is connected; otherwise it marks the load failed, so
     * the next onResume tries again, and asks the user to turn on networking.
     */
    private void getDataInfo() {
        if (CheckNet.isNetworkConnected(this)) {
            isRun = true;
            new Thread(run).start();
        } else {
            setProgressVisibility(View.GONE);
            isGetData = false;
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * Most cases log the analytics event and post a FirebaseEventData event, then open a detail
     * screen only if parseData has stored the matching text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01: {
                onBackPressed();
                break;
            }

            // Both the edit icon and the person label open Input as request 0 with "activity" 10;
            // onActivityResult handles the answer.
            case R.id.activity_edit01:
            case R.id.health_result_info: {
                MobclickAgent.onEvent(this, "man_edit_bazi");
                EventBus.getDefault().post(
                        new FirebaseEventData("man_edit_bazi", "测健康-切换八字"));
                Intent intent = new Intent(NewHealthResultActivity.this, Input.class);
                intent.putExtra("activity", 10);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.activity_return_down_anim, 0);
                break;
            }

            // Shows the progress indicator and posts message 3, which the handler handles by
            // finishing the activity.
            case R.id.activity_share: {
                setProgressVisibility(View.VISIBLE);
                handler.sendEmptyMessage(3);
                break;
            }

            // The summary dialog lists whatever goods and bads held after the last parse; before
            // any parse both maps are empty.
            case R.id.rl_info:
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                showTipsDialog();
                break;

            // The element cases share the pattern of title string, stored text, title colour and
            // icon resource passed to showPopupWindowDetail.
            case R.id.iv_xxc:
            case R.id.am_progressbar_huo: {
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (HuoText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text23),
                            HuoText, Color.parseColor("#EC4E38"),
                            R.mipmap.rty_ss);
                }
                break;
            }

            case R.id.iv_fdc:
            case R.id.am_progressbar_jin: {
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (JinText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text20),
                            JinText, Color.parseColor("#E5BF14"),
                            R.mipmap.rty_c);
                }
                break;
            }

            case R.id.iv_gd:
            case R.id.am_progressbar_mu: {
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (MuText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text21),
                            MuText, Color.parseColor("#95D2B2"),
                            R.mipmap.rty_92);
                }
                break;
            }

            case R.id.iv_spg:
            case R.id.am_progressbar_shui: {
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (ShuiText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text22),
                            ShuiText, Color.parseColor("#5C89D7"),
                            R.mipmap.rty_s);
                }
                break;
            }

            case R.id.iv_wp:
            case R.id.am_progressbar_tu: {
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (TuText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text24),
                            TuText, Color.parseColor("#998469"),
                            R.mipmap.rty_ww);
                }
                break;
            }

            // Opens DescriptionActivity with type 3 through showHealthHelpDialog.
            case R.id.health_help:
                MobclickAgent.onEvent(this, "man_help");
                EventBus.getDefault().post(
                        new FirebaseEventData("man_help", "测健康-帮助图标点击"));
                showHealthHelpDialog();
                break;

            // Cases from here on pass -1 as the drawable, meaning no icon resource is supplied.
            case R.id.text1:
            case R.id.health_result_head_host: {
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (BodyText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text19),
                            BodyText, Color.parseColor("#7FD2A6"), -1);
                }
                break;
            }

            // text2 and every body-part overlay open the same HongShangText detail.
            case R.id.text2:
            case R.id.health_result_jian:
            case R.id.health_result_jian2:
            case R.id.health_result_tou:
            case R.id.health_result_eye:
            case R.id.health_result_face:
            case R.id.health_result_bozi:
            case R.id.health_result_shou:
            case R.id.health_result_shou2:
            case R.id.health_result_fubu:
            case R.id.health_result_foot_left2:
            case R.id.health_result_foot_left:
            case R.id.health_result_foot_right:
            case R.id.health_result_foot_right2: {
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (HongShangText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text28),
                            HongShangText, Color.parseColor("#EF3232"),
                            -1);
                }
                break;
            }

            case R.id.text4:
            case R.id.health_result_right:
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (ShiQiText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text27),
                            ShiQiText, Color.parseColor("#49AFD5"),
                            -1);
                }
                break;

            case R.id.text3:
            case R.id.health_result_left:
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (ZaoQiText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text26),
                            ZaoQiText, Color.parseColor("#E95287"),
                            -1);
                }
                break;

            case R.id.health_result_dantian_host:
            case R.id.text5:
                MobclickAgent.onEvent(this, "man_element");
                EventBus.getDefault().post(new FirebaseEventData("man_element", "测健康-元素点击"));
                if (DanTianText != null) {
                    showPopupWindowDetail(
                            getString(R.string.health_result_text25),
                            DanTianText, Color.parseColor("#EF3232"),
                            -1);
                }
                break;
        }
    }

    /**
     * Opens NewDetailedContents for one section, passing the person string with the "man" question
     * type, the title, the text and the colour. titleDrawable is a resource id, or -1 from callers
     * that have no icon.
     */
    protected void showPopupWindowDetail(String TipTitle, String tipText, int titleColor,
                                         int titleDrawable) {
        Intent intent = new Intent(NewHealthResultActivity.this, NewDetailedContents.class);
        intent.putExtra("questionType", "man");
        intent.putExtra("userString", userInfoInputed);
        intent.putExtra("title", TipTitle);
        intent.putExtra("resid", 0);
        intent.putExtra("text", tipText);
        // The url and video_url extras are always empty strings from this screen.
        intent.putExtra("url", "");
        intent.putExtra("video_url", "");
        intent.putExtra("srchStr", getString(R.string.health_result_text29));
        intent.putExtra("titleColor", titleColor);
        intent.putExtra("titleDrawable", titleDrawable);
        startActivity(intent);
        overridePendingTransition(R.anim.day_scale_01, 0);
    }

    /**
     * Opens the help screen; the slide transition is applied right after startActivity.
     */
    private void showHealthHelpDialog() {

        Intent intent = new Intent(this, DescriptionActivity.class);
        intent.putExtra("type", 3);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Reacts only to result code 1; any other code, including a cancel, leaves the screen as it
     * is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            MobclickAgent.onEvent(this, "health_setBazi");
            // A change reloads with the person string stored under "userInformation"; no change,
            // with no person chosen yet, finishes the activity after 200 ms through message 5.
            boolean change = data.getBooleanExtra("change", false);
            if (change) {
                updata(null);
            } else {
                if (userInfoInputed == null) {
                    Message msg = handler.obtainMessage();
                    msg.what = 5;
                    handler.sendMessageDelayed(msg, 200);
                }
            }
        }
    }

    /**
     * Switches the screen to another person and reloads. A non-null argument is used as is; null
     * reads the string from the "userInformation" preferences and saves it to PersonDBManage.
     * Cached results are parsed at once, and otherwise a fetch starts.
     */
    public void updata(String data) {
        if (data != null) {
            userInfoInputed = data;
        } else {
            // The preference lookup returns null when the key is missing, and that null is then
            // passed on to the person and cache calls.
            UserInformation = getSharedPreferences("userInformation", MODE_PRIVATE);
            userInfoInputed = UserInformation.getString("userInfo", null);
            erdbM.addPerson(ResolveString.baZiResolve(userInfoInputed, 1));
        }
        health_result_info.setText(Combine_Split_userInfo.combineToShowInText(this,
                userInfoInputed));

        CacheDBManage cacheDBM = new CacheDBManage(this);
        String resultString = cacheDBM.queryHealthUserinfo(userInfoInputed);
        cacheDBM.closeDb();
        if (resultString != null) {
            isSaveCache = true;
            isGetData = true;
            Message msg = handler.obtainMessage();
            Bundle data1 = new Bundle();
            data1.putString("result", resultString);
            msg.setData(data1);
            msg.what = 0;
            handler.sendMessage(msg);
        } else {
            // The progress indicator is shown here, before getDataInfo, and parseData hides it
            // when the result arrives.
            setProgressVisibility(View.VISIBLE);
            getDataInfo();
        }
    }

    /**
     * Besides the page analytics, this retries the load whenever the last attempt failed, e.g.
     * after the user returns from the network settings.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("测健康");
        MobclickAgent.onResume(this);
        // While isGetData is true (during setup, after a cached load or after any non-empty reply)
        // no fetch is started here.
        if (!isGetData) {
            setProgressVisibility(View.VISIBLE);
            getDataInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("测健康");
        MobclickAgent.onPause(this);
    }

    /**
     * Holds the summary dialog from showTipsDialog, so back and onDestroy can dismiss it.
     */
    Dialog dialog = null;

    /**
     * A showing dialog consumes the first back press; the second one leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
            // Clearing isRun stops a worker that has not yet reached its loop check; one already
            // fetching still posts its result.
            if (isRun) {
                isRun = false;
            }
            overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
            finish();
            System.gc();
        }
    }

    /**
     * Drops every pending message, such as a delayed 2, 1 or 5 or a queued result, so none of them
     * runs after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        isRun = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    /**
     * Current state of the toggle below; each call flips it, so calls alternate between hiding and
     * showing.
     */
    private boolean viewVisibility = false;

    /**
     * Hides or shows the overlay labels and markers as a group. When showing, text2 and line2 come
     * back only if hongShanIndex is above 0, which keeps setHongShangVisibility's rule that they
     * stay hidden when no part is flagged.
     */
    private void setViewVisibility() {
        if (viewVisibility) {
            health_result_head.setVisibility(View.GONE);
            health_result_dantian_host.setVisibility(View.GONE);
            ViewUtls.find(this, R.id.iv_ye).setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            text1.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);
            text4.setVisibility(View.GONE);
            text5.setVisibility(View.GONE);
            health_result_jian.setVisibility(View.GONE);
        } else {
            health_result_head.setVisibility(View.VISIBLE);
            health_result_dantian_host.setVisibility(View.VISIBLE);
            ViewUtls.find(this, R.id.iv_ye).setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
            text1.setVisibility(View.VISIBLE);
            if (hongShanIndex > 0) {
                text2.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
            }
            text3.setVisibility(View.VISIBLE);
            text4.setVisibility(View.VISIBLE);
            text5.setVisibility(View.VISIBLE);
            health_result_jian.setVisibility(View.VISIBLE);
        }
        viewVisibility = !viewVisibility;
    }

    /**
     * Returns the top value tenths of the decoded resource: e.g. value 4 on a 300-pixel-high image
     * keeps the top 120 rows. A value above 10 asks for more rows than the bitmap has, and
     * createBitmap throws.
     */
    private Bitmap getBitmap(int id, int value) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        Bitmap scaleBitmap = Bitmap
                .createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (value / 10f * bitmap.getHeight()));
        return scaleBitmap;
    }

    /**
     * 显示提示对话框
     */
    private void showTipsDialog() {

        // Builds a fresh two-tab dialog on each call from the current goods and bads; the first
        // tab lists good entries and the second lists bad ones.
        View view = View.inflate(this, R.layout.dialog_ren_ti_yuan, null);
        TextView text = (TextView) ViewUtls.find(view, R.id.text);
        TextView text2 = (TextView) ViewUtls.find(view, R.id.text2);
        LinearLayout llContent = (LinearLayout) ViewUtls.find(view, R.id.ll_content);
        LinearLayout llContent2 = (LinearLayout) ViewUtls.find(view, R.id.ll_content2);

        View view1 = ViewUtls.find(view, R.id.view1);
        View view2 = ViewUtls.find(view, R.id.view2);

        // Each entry inflates one row; the key is the icon resource and the value the text, with
        // -1 meaning the row has no icon.
        for (int type : goods.keySet()) {
            View view3 = View.inflate(NewHealthResultActivity.this, R.layout.layout_ren_ti_yuan_youli,
                    null);
            ImageView imageview = (ImageView) ViewUtls.find(view3, R.id.imageview);
            TextView tv_content = (TextView) ViewUtls.find(view3, R.id.tv_content);
            tv_content.setText(goods.get(type));
            // -1 is the placeholder key parseData uses for the "none" text, so it cannot be passed
            // as a resource id.
            if (type == -1) {
                imageview.setVisibility(View.GONE);
            } else {
                imageview.setBackgroundResource(type);
            }
            llContent.addView(view3);
        }

        for (int type : bads.keySet()) {
            View view3 = View.inflate(NewHealthResultActivity.this, R.layout.layout_ren_ti_yuan_youli,
                    null);
            ImageView imageview = (ImageView) ViewUtls.find(view3, R.id.imageview);
            TextView tv_content = (TextView) ViewUtls.find(view3, R.id.tv_content);
            tv_content.setText(bads.get(type));
            if (type == -1) {
                imageview.setVisibility(View.GONE);
            } else {
                imageview.setBackgroundResource(type);
            }
            llContent2.addView(view3);
        }

        // Goes through the dialog field, which is assigned below before the dialog is shown, so a
        // tap always finds it set.
        View imageview = ViewUtls.find(view, R.id.iv_close);
        imageview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // The tabs swap the darker text colour, the underline view and which list is visible. The
        // hidden list is INVISIBLE rather than GONE, so it still takes up space in the layout.
        text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                text.setTextColor(Color.parseColor("#222222"));
                text2.setTextColor(Color.parseColor("#444444"));
                view1.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.VISIBLE);
                llContent2.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.GONE);
            }
        });

        // Mirrors the first tab's handler, with view1 hidden and the second list brought to the
        // front.
        text2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                text2.setTextColor(Color.parseColor("#222222"));
                text.setTextColor(Color.parseColor("#444444"));
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                llContent2.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.INVISIBLE);
            }
        });

        // Storing the dialog in the field lets onBackPressed and onDestroy dismiss it; a second
        // call replaces the reference to the earlier dialog.
        dialog = DialogUtils.showDialog(NewHealthResultActivity.this, view,
                R.style.alert_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
