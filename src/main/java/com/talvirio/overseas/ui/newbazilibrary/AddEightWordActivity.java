/*
 * Builds and saves a new birth-chart record from user input on a single screen. The user enters or
 * edits birth data through a calendar dialog, which feeds a string into the PaiPanVM chart
 * request; the returned chart fills the remaining display fields and the favourable-element labels
 * through LiveData observers. Attribute pickers, a location picker and an image grid write into
 * the view model and the image adapter. Saving first uploads any images one at a time, then sends
 * the assembled EightWord record. A newly typed group is sent as a group-list update before the
 * record, and the save click is replayed when the list comes back. Process-wide Pub flags carry
 * the unknown-hour and unknown-minute choices from the dialog into the saved record.
 */
package com.talvirio.overseas.ui.newbazilibrary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lcw.library.imagepicker.ImagePicker;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.ImgAddAdapter;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.databinding.ActivityNoteBinding;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.utils.GlideLoader;
import com.talvirio.overseas.utils.ListUtils;
import com.talvirio.overseas.utils.PickerUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.widgets.dialog.NewCalendarSelectorDialog;
import com.talvirio.overseas.widgets.dialog.NoteInfoSelectDialog;
import com.talvirio.overseas.widgets.dialog.XiYongDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.http.api.ApiHelper;
import me.goldze.mvvmhabit.http.config.AppUrlConfig;
import me.goldze.mvvmhabit.http.observer.DataObserver;
import me.goldze.mvvmhabit.pojo.FourColDateVo;
import me.goldze.mvvmhabit.pojo.GroupVo;

import selnovio.com.mylibrary.urils.UserUtils;
import me.goldze.mvvmhabit.db.EightWord;

/**
 * Nearly all state lives either in the PaiPanVM LiveData fields bound to the layout or in the
 * plain fields below. The plain fields are shared by the click handlers, the observers and the
 * upload chain, all of which run on the main thread.
 */
public class AddEightWordActivity extends BaseActivity {
    /**
     * The one record object filled in on every save click and handed to the save request. Fields
     * left from an earlier attempt are overwritten by the next click.
     */
    EightWord mEightWord = new EightWord();
    PaiPanVM paiPanVM;
    ActivityNoteBinding binding;
    ImgAddAdapter imgAddAdapter;
    NoteInfoSelectDialog noteInfoSelectDialog;
    /**
     * Set by the group dialog when the chosen name was typed in rather than picked, so the next
     * save must register the group first.
     */
    boolean isGroupCustomTAG;
    /**
     * Marks that a save is waiting on the group-list reply, so the observer knows to replay the
     * save click.
     */
    boolean isSaveAfterGroup;
    /**
     * Group names and logos used by the group dialog and for the logo lookup at save time; comes
     * from the launching intent or from the view model's request.
     */
    List<GroupVo> groupVoList;
    PickerUtil pickerUtil;
    /**
     * Kept in a field so the asynchronous four-pillar date lookup can push its results into
     * whichever calendar dialog is currently open.
     */
    NewCalendarSelectorDialog pickerEightDialog;
    /**
     * Collects the server paths of uploaded images in upload order until the last one succeeds.
     */
    List<String> dataimg = new ArrayList<>();
    /**
     * Upload failures counted across one whole save, not per image, and reset when the save
     * finishes or gives up.
     */
    int upCount = 0;
    /**
     * Asks the server for the Gregorian dates that match a given four-pillar string and hands the
     * list to the open calendar dialog. The request runs on the IO scheduler and the result is
     * delivered on the main thread.
     */
    public void getDateByFourCol(String dateStr){
        HashMap<String, String> queryMap = ApiHelper.getSoftHostParams(getApplicationContext(), AppUrlConfig.content_service_key);
        queryMap.put("bazi", dateStr);
        ApiHelper.getSoftHostApi()
                    .getDateByFourCol(ApiHelper.encryptParams(queryMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DataObserver<FourColDateVo>() {
                        @Override
                        protected void onSuccess(FourColDateVo data) {
                            // Only result code 1 counts as success; a null body or any other code
                            // shows the no-result toast and stops.
                            if(data == null || 1 != data.getResultCode()){
                                Toast.makeText(AddEightWordActivity.this, "暫無結果，請確認四柱無誤", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            List<FourColDateVo.ItemVo> listItem = data.getData();
                            List<String> listDateStr = new ArrayList<>();
                            if(listItem == null || listItem.size() <=0) {
                                Toast.makeText(AddEightWordActivity.this, "暫無結果，請確認四柱無誤", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Only the date of each item is kept. For example, two matching items
                            // give a list of two date strings for the dialog to offer.
                            listDateStr = listItem.stream().map(FourColDateVo.ItemVo::getDate).collect(Collectors.toList());

                            // With no dialog open the dates are dropped.
                            if(pickerEightDialog != null)
                                pickerEightDialog.setSiZhuGregorian(listDateStr);
                        }

                        // Network errors are ignored here, so the dialog just gets no dates.
                        @Override
                        protected void onError(String errorMsg) {

                        }
                    });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding so the view model and lifecycle owner can be
        // set before any LiveData is observed.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_note, null, false);
        setContentView(binding.getRoot());
        paiPanVM = ViewModelProviders.of(this).get(PaiPanVM.class);
        binding.setViewModel(paiPanVM);
        binding.setLifecycleOwner(this);

        // A group list passed by the caller avoids a network request; without one, the list comes
        // later through groupListLiveData.
        groupVoList = (List<GroupVo>) getIntent().getSerializableExtra("groupListData");
        if(groupVoList == null){
            paiPanVM.requestGroupList(this);
        }

        // The element-to-colour map shared through Pub, which refView also reads directly when
        // colouring labels.
        paiPanVM.paiPanColorStr.setValue(Pub.paiPanColorStr);

        // Every attribute starts as the unknown marker, and the group starts as the default group,
        // so a record saved without touching the pickers still has a value in each field.
        paiPanVM.region.setValue("未知");
        paiPanVM.solarTimeStr.setValue("未知");
        paiPanVM.groupStr.setValue("默認");
        paiPanVM.hunyinStr.setValue("未知");
        paiPanVM.xueliStr.setValue("未知");
        paiPanVM.zhiyeStr.setValue("未知");
        paiPanVM.jinjiStr.setValue("未知");
        paiPanVM.wangshuaiStr.setValue("未知");
        paiPanVM.gejuStr.setValue("未知");

        setTitleVisibility(View.GONE);
        setShareButtonVisibility(View.GONE);
        setEditButtonVisibility(View.GONE);
        hideProgress();
        initView();
        initObServer();
    }

    private void initObServer(){
        // A chart result arrives after every getDataInfo call, whether from the calendar, the
        // location picker or the favourable-element dialog, and it ends the progress shown by that
        // caller.
        paiPanVM.paipanLiveData.observe(this, ss -> {
            if (ss != null) {
                hideProgress();
                refView(ss);
            }
        });

        // Replaces the local list with the server's copy. This is how a newly added group gets its
        // real logo before the record is saved.
        paiPanVM.groupListLiveData.observe(this, list -> {
            if(list != null) {
                groupVoList = list.getGroupTypeList();
                // A save that waited for a newly typed group goes on now that its logo is known.
                if(isSaveAfterGroup){
                    isSaveAfterGroup = false;
                    binding.saveWBtn.performClick();
                }
            }
        });

        // Code 1 returns RESULT_OK with the launching intent and closes the screen. Code 2 means a
        // matching record already exists, and any other code is a failure; in both cases the
        // screen stays open so the user can change the input.
        paiPanVM.saveBazikuResult.observe(this, eightResult ->{
            hideProgress();
            if(eightResult.getCode() == 1){
                ToastUtil.showShortToast("添加成功！");
                setResult(RESULT_OK, getIntent());
                finish();
            }else if(eightResult.getCode() == 2){
                ToastUtil.showShortToast("已存在相同的八字！");
            }else{
                ToastUtil.showShortToast("添加失敗！");
            }

        });

    }

    private void initView() {
        binding.backIv.setOnClickListener(v -> finish());

        // Images are shown three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        imgAddAdapter = new ImgAddAdapter(new ImgAddAdapter.ImgItemOnAddClickListener() {
            @Override
            public void onAddClick(int size) {
                // At most six images in total. For example, with four already added the picker
                // allows two more; with six nothing opens.
                if(size < 6){
                    showPicSelectView(6 - size);
                }
            }

            @Override
            public void onDelete(int size) {
                // Refreshes the count label after a deletion, using the size reported by the
                // adapter.
                binding.imgSizeCountTv.setText("拍照上傳（" + size +"/6）");
            }
        });
        binding.imgAddRv.setLayoutManager(gridLayoutManager);
        binding.imgAddRv.setAdapter(imgAddAdapter);

        // popType tells the bound layout which selector is active; the location picker then
        // recomputes the chart.
        binding.nItemArea.setOnClickListener(v -> {
            paiPanVM.popType.setValue(2);
            showDatePicker();

        });

        // Dialog type 6 receives the current group list, so names added during this session appear
        // in it.
        binding.nItemGroup.setOnClickListener(v -> {
            paiPanVM.popType.setValue(1);
            noteInfoSelectDialog = new NoteInfoSelectDialog(6, groupVoList,this, (selectStr, isCustomTag) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.groupStr.setValue(selectStr);
                // A typed group is appended locally with placeholder numbers; its real logo is
                // only known after the server reply. Without a list nothing is appended, and the
                // save falls back to logo 1.
                if(isCustomTag && groupVoList != null){
                    GroupVo groupVo = new GroupVo(0, selectStr, 0);
                    groupVoList.add(groupVo);
                }
                isGroupCustomTAG = isCustomTag;
            });
            noteInfoSelectDialog.show();
        });

        // This and the next five pickers share one pattern: a distinct popType, a dialog type
        // index, storing the chosen text, and an unknown flag.
        binding.hunyinBtn.setOnClickListener(v -> {
            paiPanVM.popType.setValue(3);
            noteInfoSelectDialog = new NoteInfoSelectDialog(0,this, (selectStr, isCustomTag) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.hunyinStr.setValue(selectStr);
                // The flag is true exactly when the unknown marker is chosen, so the layout can
                // style unknown values differently.
                if(selectStr.equals("未知")){
                    paiPanVM.isUnknownHunyin.setValue(true);
                }else {
                    paiPanVM.isUnknownHunyin.setValue(false);
                }
            });
            noteInfoSelectDialog.show();
        });

        binding.xueliBtn.setOnClickListener(v -> {
            paiPanVM.popType.setValue(4);
            noteInfoSelectDialog = new NoteInfoSelectDialog(1,this, (selectStr, isCustomTag) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.xueliStr.setValue(selectStr);
                if(selectStr.equals("未知")){
                    paiPanVM.isUnknownXueli.setValue(true);
                }else {
                    paiPanVM.isUnknownXueli.setValue(false);
                }
            });
            noteInfoSelectDialog.show();
        });

        binding.zhiyeBtn.setOnClickListener(v -> {
            paiPanVM.popType.setValue(5);
            noteInfoSelectDialog = new NoteInfoSelectDialog(2,this, (selectStr, isCustomTag) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.zhiyeStr.setValue(selectStr);
                if(selectStr.equals("未知")){
                    paiPanVM.isUnknownZhiye.setValue(true);
                }else {
                    paiPanVM.isUnknownZhiye.setValue(false);
                }
            });
            noteInfoSelectDialog.show();
        });

        binding.jinjiBtn.setOnClickListener(v -> {
            paiPanVM.popType.setValue(6);
            noteInfoSelectDialog = new NoteInfoSelectDialog(3,this, (selectStr, isCustomTag) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.jinjiStr.setValue(selectStr);
                if(selectStr.equals("未知")){
                    paiPanVM.isUnknownJinji.setValue(true);
                }else {
                    paiPanVM.isUnknownJinji.setValue(false);
                }
            });
            noteInfoSelectDialog.show();
        });

        binding.wangshuaiBtn.setOnClickListener(v -> {
            paiPanVM.popType.setValue(7);
            noteInfoSelectDialog = new NoteInfoSelectDialog(4,this, (selectStr, isCustomTag) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.wangshuaiStr.setValue(selectStr);
                if(selectStr.equals("未知")){
                    paiPanVM.isUnknownWangshuai.setValue(true);
                }else {
                    paiPanVM.isUnknownWangshuai.setValue(false);
                }
            });
            noteInfoSelectDialog.show();
        });

        binding.gejuBtn.setOnClickListener(v -> {
            paiPanVM.popType.setValue(8);
            noteInfoSelectDialog = new NoteInfoSelectDialog(5,this, (selectStr, isCustomTag) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.gejuStr.setValue(selectStr);
                if(selectStr.equals("未知")){
                    paiPanVM.isUnknownGeju.setValue(true);
                }else {
                    paiPanVM.isUnknownGeju.setValue(false);
                }
            });
            noteInfoSelectDialog.show();
        });

        // The favourable-element dialog needs both the birth string and a computed chart, because
        // it reads chart fields directly.
        binding.nItemXiyong.setOnClickListener(v -> {
            if(paiPanVM.intentUserString.getValue() != null && paiPanVM.paipanLiveData.getValue() != null){
                showXiYongDialog();
            }else{
                Toast.makeText(this, "請先填寫生辰資訊!", Toast.LENGTH_SHORT).show();
            }
        });


        // 輸入八字
        binding.inputBtn.setOnClickListener(v -> {
            // A fixed pipe-separated seed string, parsed by UsingBean.dismantle only so the dialog
            // opens with prefilled values.
            String userString = "小易|男|公歷|1990|10|21|12|0|否";
            UsingBean vo1 = UsingBean.dismantle(AddEightWordActivity.this, userString);
            pickerEightDialog = new NewCalendarSelectorDialog(true, this, null, vo1, new NewCalendarSelectorDialog.NewCalendarCallBack() {
                @Override
                public void onPicker(UsingBean bean) {

                }

                @Override
                public void toEightWordLib() {

                }

                @Override
                public void calendarSelectcallBack(UsingBean bean) {
                    // The dialog reports an unknown minute or hour as -1. It is replaced with 0 so
                    // the chart can still be computed, and the unknown state is kept in the Pub
                    // flags that the save copies into the record.
                    if (bean.getMinute() == -1) {
                        bean.setMinute(0);
                        Pub.unknownMinute = 1;
                    }else{
                        Pub.unknownMinute = 0;
                    }
                    if (bean.getHour() == -1) {
                        bean.setHour(0);
                        Pub.unknownTime = 1;
                    }else{
                        Pub.unknownTime = 0;
                    }

                    // The birth string is stored before the request, so the save and other pickers
                    // see it even while the chart is still loading.
                    paiPanVM.intentUserString.setValue(UsingBean.combination(AddEightWordActivity.this, bean));
                    showProgress();
                    paiPanVM.getDataInfo(UsingBean.combination(AddEightWordActivity.this, bean), AddEightWordActivity.this);
                }

                @Override
                public void getGregorian(String ganZhi) {
                    // Fired when the user enters pillars directly; the matching dates come back
                    // asynchronously through getDateByFourCol.
                    Log.e("NewCalendarSelectorDialog", "ganZhi = " + ganZhi);
                    getDateByFourCol(ganZhi);
                }
            });
            pickerEightDialog.show();
            pickerEightDialog.setGotoBaizkuGone();
        });

        // 編輯八字
        binding.editInputBtn.setOnClickListener(v1 -> {
            // Reopens the calendar prefilled from the current birth string; the callbacks below
            // match those of the input button.
            UsingBean vo = UsingBean.dismantle(AddEightWordActivity.this, paiPanVM.intentUserString.getValue());
            pickerEightDialog = new NewCalendarSelectorDialog(true, this, null, vo, new NewCalendarSelectorDialog.NewCalendarCallBack() {
                @Override
                public void onPicker(UsingBean bean) {

                }

                @Override
                public void toEightWordLib() {

                }

                @Override
                public void calendarSelectcallBack(UsingBean bean) {
                    if (bean.getMinute() == -1) {
                        bean.setMinute(0);
                        Pub.unknownMinute = 1;
                    }else{
                        Pub.unknownMinute = 0;
                    }
                    if (bean.getHour() == -1) {
                        bean.setHour(0);
                        Pub.unknownTime = 1;
                    }else{
                        Pub.unknownTime = 0;
                    }

                    paiPanVM.intentUserString.setValue(UsingBean.combination(AddEightWordActivity.this, bean));
                    showProgress();
                    paiPanVM.getDataInfo(UsingBean.combination(AddEightWordActivity.this, bean), AddEightWordActivity.this);
                }

                @Override
                public void getGregorian(String ganZhi) {
                    Log.e("NewCalendarSelectorDialog", "ganZhi = " + ganZhi);
                    getDateByFourCol(ganZhi);
                }
            });
            pickerEightDialog.show();
            pickerEightDialog.setGotoBaizkuGone();

        });

        // 保存按鈕
        binding.saveWBtn.setOnClickListener(v -> {
            // Both the birth string and a chart must exist, because the record's stem-branch and
            // calendar strings are read from the chart.
            if(paiPanVM.intentUserString.getValue() == null || paiPanVM.paipanLiveData.getValue() == null){
                Toast.makeText(this, "請先填寫生辰資訊!", Toast.LENGTH_SHORT).show();
                return;
            }
            // A newly typed group is first sent as a group-list update here. The record itself is
            // saved when the new group list comes back.
            if(isGroupCustomTAG){
              paiPanVM.requestEditOrAddOrDeleteGroup(groupVoList);
              // Clearing the flag first means the replayed click from the group observer takes the
              // normal save path instead of sending the group list again.
              isGroupCustomTAG = false;
              isSaveAfterGroup = true;
            }else{
                mEightWord.setUserString("" + paiPanVM.intentUserString.getValue());
                // Logo 1 is used when no group name matches; with duplicate names the last match
                // wins.
                int groupLogo = 1;
                for (int i = 0; groupVoList != null && i < groupVoList.size(); i++) {
                    if (groupVoList.get(i).getGroupName().equals(paiPanVM.groupStr.getValue())) {
                        groupLogo = groupVoList.get(i).getGroupLogo();
                    }
                }
                mEightWord.setGroupLogo(groupLogo);
                mEightWord.setGroupName(paiPanVM.groupStr.getValue());
                // Integer.parseInt throws if the stored member id is not a decimal number.
                mEightWord.setMemberId(Integer.parseInt(UserUtils.getMemberId(getApplication())));
                mEightWord.setNote(paiPanVM.mRemark.getValue());
                mEightWord.setAppId(UserUtils.getAppId(getApplication()));
                mEightWord.setSource(1);
                // Stems and branches are joined with double bars, with every stem followed by a
                // separator and the final branch without one. Four stems A to D and four branches
                // E to H give "A||B||C||D||E||F||G||H".
                StringBuffer ganZhiS = new StringBuffer();
                // This reads paipanLiveData, which is filled only after getDataInfo returns. The
                // check above covers both intentUserString and paipanLiveData.
                for (int i = 0; i < paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan().size(); i++) {
                    ganZhiS.append(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan().get(i) + "||");
                }
                for (int i = 0; i < paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi().size(); i++) {
                    if(i == paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi().size() - 1){
                        ganZhiS.append(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi().get(i));
                    }else{
                        ganZhiS.append(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi().get(i) + "||");
                    }

                }
                mEightWord.setGanZhi(ganZhiS.toString());
                mEightWord.setAddTime(TimeUtils.getNowString());
                mEightWord.setPlaceOfResidence(paiPanVM.region.getValue());
                mEightWord.setMarriageStatus(paiPanVM.hunyinStr.getValue());
                mEightWord.setEducation(paiPanVM.xueliStr.getValue());
                mEightWord.setRizhu(paiPanVM.wangshuaiStr.getValue());
                mEightWord.setProfession(paiPanVM.zhiyeStr.getValue());
                mEightWord.setEconomy(paiPanVM.jinjiStr.getValue());
                mEightWord.setGeJu(paiPanVM.gejuStr.getValue());
                mEightWord.setGongLiBirRemindStatus(0);
                mEightWord.setNongLiBirRemindStatus(0);
                // Values set by the most recent calendar confirmation; they are process-wide, so
                // another screen writing Pub can change them before this save.
                mEightWord.setUnknownTime(Pub.unknownTime);
                mEightWord.setUnknownMinute(Pub.unknownMinute);
                // Unboxes the Boolean, so this needs isUseSolarTime to hold a value.
                mEightWord.setTrueSolarTimeStatus(paiPanVM.isUseSolarTime.getValue() ? 1 : 0);
                mEightWord.setGongLiUserString(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getGongLiString());
                mEightWord.setNongLiUserString(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getNongLiString());
                mEightWord.setXiYong("");
                mEightWord.setTrueSolarTimeXiYong("");
                Log.e("mEightWord", "" + new Gson().toJson(mEightWord));
                showProgress();
                // With no images the record is saved at once with an empty image string; otherwise
                // the upload chain sends the record after its last image.
                if(getmImagePaths().size() == 0){
                    paiPanVM.requestUserStringSave202306(mEightWord, "", this);
                }else{
                    save(getmImagePaths(), 0);
                }
            }
        });
    }

    /**
     * Uploads the images one after another, starting at index, by calling itself from each upload
     * callback. A success stores the server path and moves to the next index, and after the last
     * success the joined paths go out with the record. A failure retries the same index.
     */
    void save(List<String> temp, int index){
        paiPanVM.uploadImgs(temp.get(index), this, (success, netImgSrc)->{
            if(success){
                // 成功
                dataimg.add(netImgSrc);
                if(index < temp.size() - 1){
                    save(temp, index + 1);
                }else{
                    String imgString = ListUtils.listToString1(dataimg);
                    paiPanVM.requestUserStringSave202306(mEightWord, imgString, this);
                    // Cleared after the request is sent, so a later save starts with an empty path
                    // list.
                    dataimg = new ArrayList<>();
                    upCount = 0;
                }
            }else{
                //失敗
                upCount ++;
                // The failure budget is twice the image count across the whole chain. For example,
                // with three images the sixth failure, at any index, stops the chain, hides
                // progress and shows the failure toast.
                if(upCount > temp.size() * 2 - 1){
                    upCount = 0;
                    dataimg = new ArrayList<>();
                    hideProgress();
                    ToastUtil.showShortToast("添加失敗！");
                    return;
                }
                save(temp, index);
            }
        });
    }




    /**
     * The request code that links the picker started in showPicSelectView to the result handled
     * below.
     */
    int REQUEST_TAKE_PHOTOES = 10089;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("MyImagePlugin", "onActivityResult  requestCode = " + requestCode + "  resultCode = " + resultCode + "   data = " + data);
        //返回的时候判断是否返回码和请求码一致
        if(requestCode == REQUEST_TAKE_PHOTOES && resultCode == RESULT_OK)
        {
            // The picker returns the chosen file paths under "selectItems"; other results are
            // ignored.
            if(data != null){
                Log.e("MyImagePlugin", "" + data.getData());
                ArrayList<String> imgpaths = data.getStringArrayListExtra("selectItems");
                ArrayList<String> temp = new ArrayList<>();
                ArrayList<String> listImgs = getmImagePaths();
                if(imgpaths != null){
                    for (String imgpath : imgpaths) {
                        // New paths are added only while there are fewer than six, so the grid
                        // never holds more than six even if the picker returned more.
                        if(listImgs.size() < 6){
                            listImgs.add(imgpath);
                        }
                        Log.e("MyImagePlugin", "imgpath = " + imgpath);
                    }
                    refPicImgData(listImgs);
                }
            }
        }
    }

    /**
     * Returns an empty list before the adapter exists, so callers can check the size without a
     * null check.
     */
    public ArrayList<String> getmImagePaths() {
        return imgAddAdapter != null ? imgAddAdapter.getmImagePaths() : new ArrayList<>();
    }

    /**
     * Hands the list to the adapter and updates the count label to match it.
     */
    public void refPicImgData(ArrayList<String> imgs) {
        if(imgAddAdapter != null && imgs != null){
            imgAddAdapter.setmImagePaths(imgs);
            binding.imgSizeCountTv.setText("拍照上傳（" + imgs.size() + "/6）");
        }
    }

    /**
     * Opens the location and solar-time picker and recomputes the chart with the current birth
     * string after each choice.
     */
    public void showDatePicker() {
        if (pickerUtil == null) {
            // Built once and reused on later clicks, so its listener stays the one set here.
            pickerUtil = new PickerUtil(this).setmSelectedListener((date, sloarCal) -> {
                if (!StringUtils.isEmpty(date)) {
                    // The unknown choice clears the region to null but shows the marker as the
                    // solar-time text; an empty date leaves both unchanged, though the solar-time
                    // switch is still applied.
                    if (date.contains("未知")) {
                        paiPanVM.region.setValue(null);
                        paiPanVM.solarTimeStr.setValue("未知");
                    } else {
                        paiPanVM.region.setValue(date);
                        paiPanVM.solarTimeStr.setValue(date);

                    }
                }

                paiPanVM.isUseSolarTime.setValue(sloarCal);
                showProgress();
                paiPanVM.getDataInfo(paiPanVM.intentUserString.getValue(), this);
            }).build();
        }
        pickerUtil.showPickerView();
    }


    /**
     * Requests storage access and then opens the image picker, limited to the slots still free in
     * the grid.
     */
    void showPicSelectView(int size){
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is treated as a refusal and the picker is not opened.
                        if (!all) {
                            Toast.makeText(AddEightWordActivity.this, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ImagePicker.getInstance()
                                .showCamera(true)
                                .showImage(true)
                                .showVideo(false)
                                .setSingleType(true)
                                .setMaxCount(size)
                                .setImageLoader(new GlideLoader())
                                .start(AddEightWordActivity.this, REQUEST_TAKE_PHOTOES);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        // After a permanent refusal the system settings page for this app is
                        // opened, since asking again would not show a prompt.
                        if (never) {
                            Toast.makeText(AddEightWordActivity.this, "被永久拒絕授權，請手動授予檔案許可權", Toast.LENGTH_SHORT).show();
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(AddEightWordActivity.this, permissions);
                        } else {
                            Toast.makeText(AddEightWordActivity.this, "獲取訪問檔案許可權失敗", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Manual-setting and favourable-element strings shown in the favourable-element dialog and
     * updated by its callback; xyTag marks that the dialog has applied a change.
     */
    String mshouDong;
    String mxiYong;
    boolean xyTag;
    private void showXiYongDialog() {

        // A value stored locally for this birth string takes priority over the chart's own string;
        // the database is closed right after the lookup.
        XiYongManage xiYongManage = new XiYongManage(this);
        mxiYong = xiYongManage.queryWuXiong(paiPanVM.intentUserString.getValue());
        xiYongManage.closeDb();
        mshouDong = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getShouDongData();
        Log.e("showXiYongDialog", "a xiYong = " + mxiYong);
        if (StringUtils.isEmpty(mxiYong)) {
            mxiYong = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getXiYongString();
            Log.e("showXiYongDialog", "b xiYong = " + mxiYong);
        }
        // The default shown in the dialog falls back to the chart's favourable-element string when
        // the chart supplies no default.
        String defaultXiYongString = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDefaultXiYongString();
        Log.e("mydefaultXiYongString", " a " + defaultXiYongString);
        if (StringUtils.isEmpty(defaultXiYongString)) {
            defaultXiYongString = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getXiYongString();
            Log.e("mydefaultXiYongString", " b " + defaultXiYongString);
        }
        new XiYongDialog(this)
                .setData(mshouDong, mxiYong, paiPanVM.intentUserString.getValue(), defaultXiYongString)
                .setDialogCallback(new XiYongDialog.DialogCallBack() {
                    @Override
                    public void callBack(String sd1, String gn1) {
                        showProgress();
                        xyTag = true;
                        mshouDong = sd1;
                        mxiYong = gn1;
                        paiPanVM.getDataInfo(paiPanVM.intentUserString.getValue(), AddEightWordActivity.this);
                    }

                    @Override
                    public void onSure(String content) {
                    }
                })
                .build()
                .show();
    }
    /**
     * Splits the chart's favourable-element string on spaces and routes each token by the first
     * marker it contains: 喜, 用, 閒, 仇 or 忌. The marker is removed, and the remaining text is shown
     * in the matching label, coloured from Pub.paiPanColorStr.
     */
    private void refView(PaiPanDataBean it) {
        String[] xsys = it.getData().getPaiPanResult().getXiYongString().split(" ");
        for (int i = 0; i < xsys.length; i++) {
            // Markers are checked in this order, so a token holding two markers only fills the
            // first label matched; tokens without any marker are skipped.
            if (xsys[i].contains("喜")) {
                String xishen = xsys[i].replace("喜", "");
                binding.nXishenTv.setText("" + xishen);
                binding.nXishenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get("" + xishen)));
            } else if (xsys[i].contains("用")) {
                String yongshen = xsys[i].replace("用", "");
                binding.nYongshenTv.setText("" + yongshen);
                binding.nYongshenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get("" + yongshen)));
            } else if (xsys[i].contains("閒")) {
                String xianShen = xsys[i].replace("閒", "");
                binding.nXianshenTv.setText("" + xianShen);
                binding.nXianshenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get("" + xianShen)));
            } else if (xsys[i].contains("仇")) {
                String chouShen = xsys[i].replace("仇", "");
                binding.nChoushenTv.setText("" + chouShen);
                binding.nChoushenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get("" + chouShen)));
            } else if (xsys[i].contains("忌")) {
                String jiShen = xsys[i].replace("忌", "");
                binding.nJishenTv.setText("" + jiShen);
                binding.nJishenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get("" + jiShen)));
            }
        }
    }

}
