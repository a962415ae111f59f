/*
 * Holds the chart screen's state as LiveData and runs its network calls. getDataInfo sends a user
 * string with the region, solar-time and shouDong settings and posts either the chart or null to
 * paipanLiveData. Chart taps go through the paiPaiOnClick overloads to requestPopContent, which
 * posts only replies that carry popInfo. The decade, year and month click handlers keep
 * liunian80SelectIndex equal to decade × 10 + year. Group requests replace groupListLiveData with
 * the server's list. uploadImgs reports one image address at a time, and
 * requestUserStringSave202306 takes addresses as one comma-joined string. Every request observes
 * on the main thread, where LiveData.setValue must run.
 */
package com.talvirio.overseas;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.talvirio.overseas.ben.LiuRiAndLiuShiBean;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.ben.SaveBazikuResultBean;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.http.config.AppUrlConfig;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.WebServiceData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.db.EightWord;
import me.goldze.mvvmhabit.http.bean.PaiPanDialogDataBean;
import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.GroupListVo;
import me.goldze.mvvmhabit.pojo.GroupVo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * State of the chart screen (NewBaZiPaiPanActivity with its chart and notes pages) and of the
 * add-record screen: the chart of the current user string, the selected decade / year / month /
 * day / hour, the plate shown, the notes form, and the requests that load the chart, the popup
 * text of a tapped chart item, the group list, and that save a record with its images.
 */
public class PaiPanVM extends ViewModel {

    /** The chart of intentUserString, as the server computed it. */
    public MutableLiveData<PaiPanDataBean> paipanLiveData = new MutableLiveData<>();
    /** Explanation of a tapped chart item (title and content). */
    public MutableLiveData<PaiPanDialogDataBean> paiPanDialogLiveData = new MutableLiveData<>();
    /** Reply of the last record save. */
    public MutableLiveData<SaveBazikuResultBean> saveBazikuResult = new MutableLiveData<>();
    /** The member's record groups. */
    public MutableLiveData<GroupListVo> groupListLiveData = new MutableLiveData<>();
    /** Hours of the selected day. */
    public MutableLiveData<List<LiuRiAndLiuShiBean>> liushiLiveDataList = new MutableLiveData<>();

    /** The saved record shown, or null for a chart that is not saved. */
    public MutableLiveData<EightWord> intentEightWord = new MutableLiveData<>();
    /** name|sex|calendar|year|month|day|hour|minute|leap */
    public MutableLiveData<String> intentUserString = new MutableLiveData<>();

    /** Plate shown: 0 xipan, 1 hengpan, 2 shupan, 3 tuwen. */
    public MutableLiveData<Integer> paipanStateIndex = new MutableLiveData<>(1);
    /**
     * The click handlers below keep liunian80SelectIndex at daYunSelectIndex × 10 +
     * liuNianSelectIndex, so decade 2 with year 7 gives 27.
     */
    public MutableLiveData<Integer> daYunSelectIndex = new MutableLiveData<>(0);
    public MutableLiveData<Integer> liuNianSelectIndex = new MutableLiveData<>(0);
    public MutableLiveData<Integer> liunian80SelectIndex = new MutableLiveData<>(0);
    public MutableLiveData<Integer> liuyueSelectIndex = new MutableLiveData<>(0);
    public MutableLiveData<Integer> liuriSelectIndex = new MutableLiveData<>(0);
    public MutableLiveData<Integer> liushiSelectIndex = new MutableLiveData<>(0);
    public MutableLiveData<Boolean> isOpenLiuRiLiuShi = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> swithState = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isTaimingshenTag = new MutableLiveData<>(false);
    public MutableLiveData<String> selectGongliStr = new MutableLiveData<>();
    public MutableLiveData<String> selectNongliStr = new MutableLiveData<>();

    /** Text colour of each stem, branch and element. */
    public MutableLiveData<HashMap<String, String>> paiPanColorStr = new MutableLiveData<>(Pub.paiPanColorStr);
    public MutableLiveData<HashMap<String, Integer>> paiPanImgRes = new MutableLiveData<>(Pub.paiPanImgRes);
    /** Selected / unselected text colours of the lists. */
    public MutableLiveData<List<String>> lsColors = new MutableLiveData<>();

    /** Place of birth sent for true solar time; null charts without one. */
    public MutableLiveData<String> region = new MutableLiveData<>();
    public MutableLiveData<String> solarTimeStr = new MutableLiveData<>();
    /**
     * Sent as "1" when true and "0" otherwise; a null value counts as false.
     */
    public MutableLiveData<Boolean> isUseSolarTime = new MutableLiveData<>(false);

    // notes form
    public MutableLiveData<String> mRemark = new MutableLiveData<>();
    public MutableLiveData<String> groupStr = new MutableLiveData<>();
    public MutableLiveData<String> hunyinStr = new MutableLiveData<>();
    public MutableLiveData<String> xueliStr = new MutableLiveData<>();
    public MutableLiveData<String> zhiyeStr = new MutableLiveData<>();
    public MutableLiveData<String> jinjiStr = new MutableLiveData<>();
    public MutableLiveData<String> wangshuaiStr = new MutableLiveData<>();
    public MutableLiveData<String> gejuStr = new MutableLiveData<>();
    public MutableLiveData<Boolean> isUnknownHunyin = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isUnknownXueli = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isUnknownZhiye = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isUnknownJinji = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isUnknownWangshuai = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isUnknownGeju = new MutableLiveData<>(true);
    /** Which notes item the open selection popup is for. */
    public MutableLiveData<Integer> popType = new MutableLiveData<>(0);
    /** 0 saves to the server, 1 to the local record store. */
    public MutableLiveData<Integer> saveType = new MutableLiveData<>(0);
    public MutableLiveData<String> appId = new MutableLiveData<>("");
    public MutableLiveData<Integer> bazi_id = new MutableLiveData<>(0);

    /** Result of one image upload: success, and the image's address on the server. */
    public interface UploadCallBack {
        /**
         * If the path is not a regular file, this is called at once on the caller's thread.
         * Otherwise it is called on the main thread when the upload replies or fails.
         */
        void onResult(boolean success, String url);
    }

    /**
     * Charts userString (GetBaZiBaseByShouDongDeviceForAndroid202305) with the locally stored
     * manual xi-yong setting, the region and the solar-time switch; the reply goes to
     * paipanLiveData. A failed request posts null so that the screen stops waiting.
     */
    public void getDataInfo(String userString, Activity activity) {
        // A null string sends nothing and posts nothing, so paipanLiveData keeps its earlier
        // value.
        if (userString == null) {
            return;
        }
        Map<String, String> map = WebServiceData.getWapParams(activity);
        map.put("userString", userString);
        // The shouDong value is looked up by userString in the local store. The store is closed
        // before the request goes out, so it is not held open while waiting.
        XiYongManage xiYongManage = new XiYongManage(activity);
        String shouDong = xiYongManage.querShouDong(userString);
        xiYongManage.closeDb();
        // Null settings go out as empty strings, so every key is present in every request.
        map.put("shouDong", shouDong == null ? "" : shouDong);
        map.put("region", region.getValue() == null ? "" : region.getValue());
        // Boolean.TRUE.equals treats a null switch as off instead of throwing on unboxing.
        map.put("isUseSolarTime", Boolean.TRUE.equals(isUseSolarTime.getValue()) ? "1" : "0");
        map.put("unknownTime", String.valueOf(Pub.unknownTime));
        map.put("unknownMinute", String.valueOf(Pub.unknownMinute));
        // Work runs on the io scheduler and the observer runs on the main thread, which the
        // setValue calls below require.
        ApiHelper.getAndroidApi().GetBaZiBaseByShouDongDeviceForAndroid202305(ApiHelper.encryptParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new me.goldze.mvvmhabit.http.observer.DataObserver<PaiPanDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("PaiPanVM", "getDataInfo: " + errorMsg);
                        // Posting null, instead of leaving the old chart, lets observers tell that
                        // the request ended without a chart.
                        paipanLiveData.setValue(null);
                    }

                    @Override
                    protected void onSuccess(PaiPanDataBean data) {
                        // A reply without its data part is treated like a failure and also posts
                        // null.
                        if (data != null && data.getData() != null) {
                            paipanLiveData.setValue(data);
                        } else {
                            paipanLiveData.setValue(null);
                        }
                    }
                });
    }

    /** Colours each stem, branch or element character of str with its colour. */
    public SpannableStringBuilder getSpan(String str) {
        // A null input gives an empty builder with no spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(str == null ? "" : str);
        if (str == null) {
            return builder;
        }
        // Falls back to the Pub map whenever the LiveData holds null.
        HashMap<String, String> colors = paiPanColorStr.getValue() != null ? paiPanColorStr.getValue() : Pub.paiPanColorStr;
        // Works one char at a time, so "甲子" gets a span on each character the map knows.
        // Characters with no entry, such as spaces, keep the default colour. Color.parseColor
        // throws on a colour string it cannot parse.
        for (int i = 0; i < str.length(); i++) {
            String color = colors.get(str.substring(i, i + 1));
            if (color != null) {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** A tapped chart item: asks for the explanation of its text. */
    public void paiPaiOnClick(View view, String title) {
        // The View is ignored; only the title is used.
        requestPopContent(title);
    }

    /**
     * A tapped part of a multi-part cell (the hidden stems of a branch and their ten gods): index
     * picks the part, the items being separated by spaces, commas or '|', or else, for a run of
     * stems such as "戊辛丁", one stem each (a single ten god such as "偏財" stays whole).
     */
    public void paiPaiOnClick(int index, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String trimmed = str.trim();
        // After trimming, a run of whitespace, ',', '，', '|' or '、' counts as one separator, so
        // "正官 偏財" gives two parts.
        String[] parts = trimmed.split("[\\s,，|、]+");
        // Only a single part made wholly of the ten stems is split per character: "戊辛丁" becomes 戊,
        // 辛 and 丁, so index 1 asks for 辛. "偏財" fails the pattern and stays whole.
        if (parts.length <= 1 && trimmed.matches("[甲乙丙丁戊己庚辛壬癸]+")) {
            parts = new String[trimmed.length()];
            for (int i = 0; i < trimmed.length(); i++) {
                parts[i] = trimmed.substring(i, i + 1);
            }
        }
        // An index past the parts, such as 1 for "偏財", sends nothing. A leading separator, as in
        // ",甲", leaves an empty first part, which requestPopContent ignores.
        if (index >= 0 && index < parts.length) {
            requestPopContent(parts[index]);
        }
    }

    /**
     * Asks the content service for the explanation of title. The request keys come from the
     * application instance rather than an Activity, so both click paths can use it.
     */
    private void requestPopContent(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        HashMap<String, String> params = me.goldze.mvvmhabit.http.api.ApiHelper.getSoftHostParams(
                SelnoVioApplication.getInstance(), me.goldze.mvvmhabit.http.config.AppUrlConfig.content_service_key);
        params.put("title", title.trim());
        me.goldze.mvvmhabit.http.api.ApiHelper.getSoftHostApi()
                .getPaiPanPopContent(me.goldze.mvvmhabit.http.api.ApiHelper.encryptParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new me.goldze.mvvmhabit.http.observer.DataObserver<PaiPanDialogDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failure only logs: paiPanDialogLiveData keeps its last value and no
                        // new popup is triggered.
                        Log.e("PaiPanVM", "paiPaiOnClick: " + errorMsg);
                    }

                    @Override
                    protected void onSuccess(PaiPanDialogDataBean data) {
                        // Replies without popInfo are dropped the same way, so observers only ever
                        // receive values that have popInfo set.
                        if (data != null && data.getData() != null && data.getData().getPopInfo() != null) {
                            paiPanDialogLiveData.setValue(data);
                        }
                    }
                });
    }

    /** Selects decade index: its first year, and that year in the 80-year list. */
    public void dayunOnClick(int index) {
        // Changing the decade resets the year to the first of that decade: index 3 gives year 0
        // and flattened index 30.
        daYunSelectIndex.setValue(index);
        liuNianSelectIndex.setValue(0);
        liunian80SelectIndex.setValue(index * 10);
    }

    /** Selects year index of the selected decade. */
    public void liuNianOnClick(int index) {
        liuNianSelectIndex.setValue(index);
        // A null decade counts as 0, so year 4 then gives 4; with decade 3 the same year gives 34.
        Integer daYun = daYunSelectIndex.getValue();
        liunian80SelectIndex.setValue((daYun == null ? 0 : daYun) * 10 + index);
    }

    /** Selects month index (0 is the first month of the year, 11 the last). */
    public void liuYueOnClick(int index) {
        // Day and hour selections are not reset here.
        liuyueSelectIndex.setValue(index);
    }

    /** The member's record groups (when logged in). */
    public void requestGroupList(Activity activity) {
        // When the user is not logged in, nothing is sent and groupListLiveData keeps its value.
        if (!UserUtils.isLanded(activity)) {
            return;
        }
        Map<String, String> map = WebServiceData.getWapParams(activity);
        ApiHelper.getAndroidApi().MemberUserStringGroupList202306(ApiHelper.encryptParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new me.goldze.mvvmhabit.http.observer.DataObserver<BaseVo<GroupListVo>>() {
                    // Errors are ignored, so the previous list stays.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(BaseVo<GroupListVo> groupList) {
                        // The list is replaced as a whole by the reply's data, with no merging.
                        groupListLiveData.setValue(groupList.getData());
                    }
                });
    }

    /** Sends the whole group list (adds, edits, deletes in one batch); the reply replaces it. */
    public void requestEditOrAddOrDeleteGroup(List<GroupVo> groupList) {
        // Uses the application instance for the request keys, since no Activity is passed in.
        Map<String, String> map = WebServiceData.getWapParams(SelnoVioApplication.getInstance());
        // Each call sends the complete list given as one JSON array, so the caller must pass the
        // full edited list, not just the changed groups.
        map.put("contentStr", new Gson().toJson(groupList));
        ApiHelper.getAndroidApi().MemberUserStringGroupAddEditDeleteBacth202306(ApiHelper.encryptParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new me.goldze.mvvmhabit.http.observer.DataObserver<BaseVo<GroupListVo>>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(BaseVo<GroupListVo> groupListVo) {
                        groupListLiveData.setValue(groupListVo.getData());
                    }
                });
    }

    /**
     * Saves a record (UserStringSave202306): the record as JSON with its image addresses joined
     * by commas. The reply goes to saveBazikuResult; a failure is reported as code 0.
     */
    public void requestUserStringSave202306(EightWord eightWord, String imgs, Activity activity) {
        Map<String, String> map = WebServiceData.getWapParams(activity);
        // The record goes out as Gson JSON of the EightWord in its current state; null imgs
        // becomes an empty string.
        map.put("contentStr", new Gson().toJson(eightWord));
        map.put("imgs", imgs == null ? "" : imgs);
        ApiHelper.getAndroidApi().UserStringSave202306(ApiHelper.encryptParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new me.goldze.mvvmhabit.http.observer.DataObserver<SaveBazikuResultBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // An error becomes a result with code 0 and the error text as its message.
                        // Observers of saveBazikuResult can then handle success and failure in one
                        // place by checking the code.
                        SaveBazikuResultBean failed = new SaveBazikuResultBean();
                        failed.setCode(0);
                        failed.setMessage(errorMsg);
                        saveBazikuResult.setValue(failed);
                    }

                    @Override
                    protected void onSuccess(SaveBazikuResultBean result) {
                        saveBazikuResult.setValue(result);
                    }
                });
    }

    /**
     * Uploads one local image (multipart part "file") and reports the address the server gives
     * back: the reply text itself, or its Data / Url field when it is JSON.
     */
    public void uploadImgs(String path, Activity activity, UploadCallBack callBack) {
        File file = new File(path);
        // A missing path or a directory fails at once, without any request.
        if (!file.isFile()) {
            callBack.onResult(false, null);
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("memberId", UserUtils.getMemberId(activity)));
        parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file)));
        // The reply is read as raw text and turned into an address by imageUrlOf. Success means a
        // non-empty address, so a reply the parser rejects counts as a failure.
        ApiHelper.getSoftApi().uploadFiles(AppUrlConfig.SOFT_URL + "UploadUserImage202203", parts)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    String url = imageUrlOf(body);
                    callBack.onResult(!TextUtils.isEmpty(url), url);
                }, error -> callBack.onResult(false, null));
    }

    /**
     * Turns the upload reply into an image address, or null. A JSON object gives its Data field,
     * or Url when Data is absent; an empty value or a parse error gives null. Any other reply is
     * trimmed and loses one pair of surrounding double quotes, so a quoted a.jpg gives a.jpg.
     */
    private static String imageUrlOf(String body) {
        if (body == null) {
            return null;
        }
        String text = body.trim();
        if (text.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text);
                String url = json.optString("Data", json.optString("Url", ""));
                return url.isEmpty() ? null : url;
            } catch (Exception e) {
                return null;
            }
        }
        // The length check keeps a lone double quote from reaching substring(1, 0), which would
        // throw; that text is returned unchanged.
        if (text.startsWith("\"") && text.endsWith("\"") && text.length() > 1) {
            text = text.substring(1, text.length() - 1);
        }
        // A blank result is reported as null so that uploadImgs treats it as a failure.
        return text.isEmpty() ? null : text;
    }
}
