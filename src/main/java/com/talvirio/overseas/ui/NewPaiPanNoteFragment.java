/*
 * Builds the note tab of a chart page, which collects a group, six labelled attributes (marriage,
 * education, profession, economy, strength and pattern), a region, a note of up to 200 characters
 * and up to six images, then saves them as an EightWord record through PaiPanVM. The form state
 * lives in LiveData on view models owned by the host activity, so the fragment and the activity
 * see the same values. The save path is saveAll, then an optional group-list request whose
 * observer resumes the save, then sequential image uploads, then requestUserStringSave202306,
 * whose result the saveBazikuResult observer reports. A separate local-database path,
 * UserStringSave, can start a background growth request whose reply comes back through myHandler.
 */
package com.talvirio.overseas.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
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
import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.ImgAddAdapter;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.ben.SortModel;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.databinding.FragmentBaziNoteBinding;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.service.UPBaziService;
import me.goldze.mvvmhabit.db.EightWord;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziKuVM;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.GlideLoader;
import com.talvirio.overseas.utils.ListUtils;
import com.talvirio.overseas.utils.PickerUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.widgets.dialog.NoteInfoSelectDialog;
import com.talvirio.overseas.widgets.dialog.XiYongDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.pojo.GroupVo;

import org.json.JSONObject;

/**
 * Holds no form values itself: every selection is written to paiPanVM LiveData, and only the image
 * list, the group list and the save flags live in fields here.
 */
public class NewPaiPanNoteFragment extends Fragment {

    FragmentBaziNoteBinding binding;
    NewBaZiPaiPanActivity mActivity;
    PaiPanVM paiPanVM;
    NewBaziKuVM newBaziKuVM;
    BaziDBManage baziDB;

    NoteInfoSelectDialog noteInfoSelectDialog;
    /**
     * Replaced by the group-list observer whenever newBaziKuVM publishes a list. The group dialog
     * appends custom names to it, and combinationEightWord searches it for the selected group's
     * logo.
     */
    List<GroupVo> groupVoList = new ArrayList<>();
    ImgAddAdapter imgAddAdapter;
    PickerUtil pickerUtil;
    /**
     * Collects the final image URLs in list order across the recursive upload calls. It is
     * replaced with a new list after the last save request or when uploading gives up.
     */
    List<String> dataimg = new ArrayList<>();
    /**
     * Counts failed uploads for the whole batch rather than for each image, so earlier failures
     * reduce the retries left for later images.
     */
    int upCount = 0;

    RecyclerView img_add_rv;

    public NewPaiPanNoteFragment() {
    }

    /**
     * The activity and both view models are shared with the host and must be supplied here;
     * onCreateView reads them without checks. When the system recreates the page through the
     * empty constructor, onCreate takes them from the activity it is attached to.
     */
    public NewPaiPanNoteFragment(NewBaZiPaiPanActivity mActivity, PaiPanVM paiPanVM, NewBaziKuVM newBaziKuVM) {
        this.mActivity = mActivity;
        this.paiPanVM = paiPanVM;
        this.newBaziKuVM = newBaziKuVM;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is null only when the empty constructor was used. The cast requires the host
        // to be a NewBaZiPaiPanActivity, and the view models come from the activity scope, so they
        // are the same instances the activity uses.
        if (mActivity == null) {
            mActivity = (NewBaZiPaiPanActivity) getActivity();
            paiPanVM = ViewModelProviders.of(mActivity).get(PaiPanVM.class);
            newBaziKuVM = ViewModelProviders.of(mActivity).get(NewBaziKuVM.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bazi_note, container, false);
        View view = binding.getRoot();
        binding.setViewModel(paiPanVM);
        // Data-bound views follow the activity's lifecycle rather than this fragment's view
        // lifecycle.
        binding.setLifecycleOwner(mActivity);
        img_add_rv = binding.imgAddRv;
        initView();
        // Runs after initView because the observers read imgAddAdapter and binding, which initView
        // and the inflation above set up.
        initObServer();
        return view;
    }

    public void initView() {
        // No record is being edited, so each attribute starts as 未知 with its unknown flag set, and
        // the group starts as 默認.
        if (paiPanVM.intentEightWord.getValue() == null) {
            paiPanVM.groupStr.setValue("默認");
            paiPanVM.hunyinStr.setValue("未知");
            paiPanVM.isUnknownHunyin.setValue(true);
            paiPanVM.xueliStr.setValue("未知");
            paiPanVM.isUnknownXueli.setValue(true);
            paiPanVM.zhiyeStr.setValue("未知");
            paiPanVM.isUnknownZhiye.setValue(true);
            paiPanVM.jinjiStr.setValue("未知");
            paiPanVM.isUnknownJinji.setValue(true);
            paiPanVM.wangshuaiStr.setValue("未知");
            paiPanVM.isUnknownWangshuai.setValue(true);
            paiPanVM.gejuStr.setValue("未知");
            paiPanVM.isUnknownGeju.setValue(true);
            binding.saveBtn.setText("保存八字");
        } else {
            // Copies the stored values into the form. Each unknown flag is then derived by
            // comparing the copied text with 未知, so a stored 未知 keeps the flag true.
            paiPanVM.groupStr.setValue(paiPanVM.intentEightWord.getValue().equals("") ? "默認" : paiPanVM.intentEightWord.getValue().getGroupName());
            paiPanVM.hunyinStr.setValue(paiPanVM.intentEightWord.getValue().equals("") ? "未知" : paiPanVM.intentEightWord.getValue().getMarriageStatus());
            paiPanVM.isUnknownHunyin.setValue("未知".equals(paiPanVM.hunyinStr.getValue()));
            paiPanVM.xueliStr.setValue(paiPanVM.intentEightWord.getValue().equals("") ? "未知" : paiPanVM.intentEightWord.getValue().getEducation());
            paiPanVM.isUnknownXueli.setValue("未知".equals(paiPanVM.xueliStr.getValue()));
            paiPanVM.zhiyeStr.setValue(paiPanVM.intentEightWord.getValue().equals("") ? "未知" : paiPanVM.intentEightWord.getValue().getProfession());
            paiPanVM.isUnknownZhiye.setValue("未知".equals(paiPanVM.zhiyeStr.getValue()));
            paiPanVM.jinjiStr.setValue(paiPanVM.intentEightWord.getValue().equals("") ? "未知" : paiPanVM.intentEightWord.getValue().getEconomy());
            paiPanVM.isUnknownJinji.setValue("未知".equals(paiPanVM.jinjiStr.getValue()));
            paiPanVM.wangshuaiStr.setValue(paiPanVM.intentEightWord.getValue().equals("") ? "未知" : paiPanVM.intentEightWord.getValue().getRizhu());
            paiPanVM.isUnknownWangshuai.setValue("未知".equals(paiPanVM.wangshuaiStr.getValue()));
            paiPanVM.gejuStr.setValue(paiPanVM.intentEightWord.getValue().equals("") ? "未知" : paiPanVM.intentEightWord.getValue().getGeJu());
            paiPanVM.isUnknownGeju.setValue("未知".equals(paiPanVM.gejuStr.getValue()));
            binding.saveBtn.setText("确認修改");
            binding.etNote.setText("" + paiPanVM.intentEightWord.getValue().getNote());
            Log.e("etNote", "" + paiPanVM.intentEightWord.getValue().getNote());

        }

        // Three columns, so six images fill two rows.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        imgAddAdapter = new ImgAddAdapter(new ImgAddAdapter.ImgItemOnAddClickListener() {
            @Override
            public void onAddClick(int imgsize) {
                // The adapter reports how many images it holds, and the picker may add only the
                // remainder. For example, 4 images allow a picker with a maximum of 2, and at 6
                // the add click does nothing.
                if (imgsize < 6) {
                    showPicSelectView(6 - imgsize);
                }
            }

            @Override
            public void onDelete(int imgsize) {
                // Only the counter is refreshed here; the adapter has already removed the image.
                binding.imgSizeCountTv.setText("拍照上傳（" + imgsize + "/6）");
            }
        });

        img_add_rv.setLayoutManager(manager);
        img_add_rv.setAdapter(imgAddAdapter);

        // Stored images are one comma-separated string. For example, "a,b" becomes a two-entry
        // list that is loaded into the adapter and shown as 2/6.
        if (paiPanVM.intentEightWord.getValue() != null && !TextUtils.isEmpty(paiPanVM.intentEightWord.getValue().getImgPath())) {

            ArrayList<String> list = new ArrayList(Arrays.asList(paiPanVM.intentEightWord.getValue().getImgPath().split(",")));

            Log.e("refPicImgData", "" + paiPanVM.intentEightWord.getValue().getImgPath());

            refPicImgData(list);
        } else {
            binding.imgSizeCountTv.setText("拍照上傳（0/6）");
        }

        binding.nItemGroup.setOnClickListener(view -> {

            // The group dialog opens only after the group list has arrived; before that, the click
            // has no effect.
            if (newBaziKuVM.groupListLiveData.getValue() != null) {

                groupVoList = newBaziKuVM.groupListLiveData.getValue().getGroupTypeList();

                // Type 6 is the one variant given the group list. The callback receives the chosen
                // name and whether it was typed as a new custom group.
                noteInfoSelectDialog = new NoteInfoSelectDialog(6, groupVoList, mActivity, (s, isGroupCustomTAG) -> {

                    noteInfoSelectDialog.dismiss();

                    paiPanVM.groupStr.setValue(s);

                    // A custom group is added with id 0 and logo 0 so that saveAll can send the
                    // whole list. The flag is kept so the save goes through the group request
                    // first.
                    if (isGroupCustomTAG && groupVoList != null) {
                        groupVoList.add(new GroupVo(0, s, 0));
                    }

                    // Stays true after a later pick of an existing group, because every callback
                    // overwrites it with that pick's own flag.
                    this.isGroupCustomTAG = isGroupCustomTAG;
                });

                noteInfoSelectDialog.show();
            }
        });
        // The six attribute buttons share one pattern and differ only in the dialog type, 0 to 5,
        // and the LiveData pair they write. Choosing 未知 sets the unknown flag and a normal
        // typeface; any other value clears the flag and shows the value in bold.
        binding.hunyinBtn.setOnClickListener(view -> {
            noteInfoSelectDialog = new NoteInfoSelectDialog(0, mActivity, (s, isGroupCustomTAG) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.hunyinStr.setValue(s);
                if (s.equals("未知")) {
                    paiPanVM.isUnknownHunyin.setValue(true);
                    binding.nHunyinTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    paiPanVM.isUnknownHunyin.setValue(false);
                    binding.nHunyinTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                }
            });
            noteInfoSelectDialog.show();

        });
        binding.xueliBtn.setOnClickListener(view -> {
            noteInfoSelectDialog = new NoteInfoSelectDialog(1, mActivity, (s, isGroupCustomTAG) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.xueliStr.setValue(s);
                if (s.equals("未知")) {
                    paiPanVM.isUnknownXueli.setValue(true);
                    binding.nXueliTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    paiPanVM.isUnknownXueli.setValue(false);
                    binding.nXueliTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            });
            noteInfoSelectDialog.show();

        });
        binding.zhiyeBtn.setOnClickListener(view -> {
            noteInfoSelectDialog = new NoteInfoSelectDialog(2, mActivity, (s, isGroupCustomTAG) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.zhiyeStr.setValue(s);
                if (s.equals("未知")) {
                    paiPanVM.isUnknownZhiye.setValue(true);
                    binding.nZhiyeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    paiPanVM.isUnknownZhiye.setValue(false);
                    binding.nZhiyeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            });
            noteInfoSelectDialog.show();

        });
        binding.jinjiBtn.setOnClickListener(view -> {
            noteInfoSelectDialog = new NoteInfoSelectDialog(3, mActivity, (s, isGroupCustomTAG) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.jinjiStr.setValue(s);
                if (s.equals("未知")) {
                    paiPanVM.isUnknownJinji.setValue(true);
                    binding.nJinjiTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    paiPanVM.isUnknownJinji.setValue(false);
                    binding.nJinjiTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            });
            noteInfoSelectDialog.show();

        });
        binding.wangshuaiBtn.setOnClickListener(view -> {
            noteInfoSelectDialog = new NoteInfoSelectDialog(4, mActivity, (s, isGroupCustomTAG) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.wangshuaiStr.setValue(s);
                if (s.equals("未知")) {
                    paiPanVM.isUnknownWangshuai.setValue(true);
                    binding.nWangsuaiTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    paiPanVM.isUnknownWangshuai.setValue(false);
                    binding.nWangsuaiTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            });
            noteInfoSelectDialog.show();

        });
        binding.gejuBtn.setOnClickListener(view -> {
            noteInfoSelectDialog = new NoteInfoSelectDialog(5, mActivity, (s, isGroupCustomTAG) -> {
                noteInfoSelectDialog.dismiss();
                paiPanVM.gejuStr.setValue(s);
                if (s.equals("未知")) {
                    paiPanVM.isUnknownGeju.setValue(true);
                    binding.nGejuTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    paiPanVM.isUnknownGeju.setValue(false);
                    binding.nGejuTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            });
            noteInfoSelectDialog.show();

        });
        // The region picker also changes the solar-time setting and re-fetches the chart; see
        // showDatePicker.
        binding.nItemArea.setOnClickListener(view -> {
            showDatePicker();
        });
        binding.nItemXiyong.setOnClickListener(view -> {
            showXiYongDialog();
        });

        // Limits the note to 200 characters and keeps the counter label up to date.
        binding.etNote.addTextChangedListener(new TextWatcher() {
            CharSequence mCharSequence;
            int editStart = 0;
            int editEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the CharSequence passed before the edit; afterTextChanged measures the
                // length from this reference.
                mCharSequence = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = binding.etNote.getSelectionStart();

                editEnd = binding.etNote.getSelectionEnd();

                binding.etTextCount.setText("" + mCharSequence.length() + "/200字");

                // Removes the character just before the cursor. For example, typing a 201st
                // character with the cursor at 201 deletes range [200, 201), and the cursor is put
                // back at its saved position.
                if (mCharSequence.length() > 200) {
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText fires this watcher again, which refreshes the counter for the
                    // trimmed text.
                    binding.etNote.setText(editable);
                    binding.etNote.setSelection(tempSelection);
                }
            }
        });

        // Saving requires a logged-in user; otherwise LoginActivity opens with type 2 and nothing
        // is saved.
        binding.saveBtn.setOnClickListener(view -> {
            //保存

            if (UserUtils.isLanded(mActivity)) {
                saveAll();
            } else {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("type", 2);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }

        });


    }

    /**
     * Sets isSaveClick before any request so that, when a custom group was added, the group-list
     * observer knows to continue the save after the group update returns.
     */
    public void saveAll() {
        Log.e("saveBtn", "isSaveClick");

        isSaveClick = true;
        // With a custom group, only the group list is sent here; the record itself is saved later
        // by the groupListLiveData observer.
        if (isGroupCustomTAG) {

            newBaziKuVM.requestEditOrAddOrDeleteGroup(groupVoList);
            Log.e("saveBtn", "isGroupCustomTAG");

        } else {


            if (paiPanVM.intentEightWord.getValue() != null) {
                Log.e("saveBtn", "update");

                // Editing a record that has images sends them through the sequential upload first,
                // and the record is saved after the last one.
                if (imgAddAdapter.getmImagePaths().size() > 0) {

                    Log.e("saveBtn", "2");

                    mActivity.showProgress();
                    //先上傳圖片
                    uoloadIgmAndUpdate(imgAddAdapter.getmImagePaths(), 0);
                } else {
                    Log.e("saveBtn", "3");

                    mActivity.showProgress();

                    paiPanVM.requestUserStringSave202306(combinationEightWord(), "", mActivity);
                }
            } else {

                // A new record is sent with an empty image string; the upload path runs only for a
                // record that already exists.
                mActivity.showProgress();

                paiPanVM.requestUserStringSave202306(combinationEightWord(), "", mActivity);
            }

        }
    }

    /**
     * When editing, eightWord is the same object held in intentEightWord, so the setters below
     * change that LiveData value in place.
     */
    private EightWord combinationEightWord() {
        EightWord eightWord = new EightWord();

        if (paiPanVM.intentEightWord.getValue() != null) {
            eightWord = paiPanVM.intentEightWord.getValue();
        }

        // intentUserString is split on "|" and must have at least eight fields, because fields 6
        // and 7 are read directly. A value of "-1" or "0" in field 6 or field 7 marks the hour or
        // the minute as unknown.
        String[] birsplit = paiPanVM.intentUserString.getValue().split("[|]");


        int unknownTime = 0; //輸入的時柱時間是否為未知或0：是為1
        int unknownMinute = 0; //輸入的時柱分鐘是否為未知或0：是為1
        int isUseSolarTime = 0; // 1 是   0 否

        if (birsplit[6].equals("-1") || birsplit[6].equals("0")) {
            unknownTime = 1;
        }

        if (birsplit[7].equals("-1") || birsplit[7].equals("0")) {
            unknownMinute = 1;
        }

        // The solar-time setting is stored as a string, and only "1" turns it on.
        if (paiPanVM.isUseSolarTime.getValue() != null && paiPanVM.isUseSolarTime.getValue().equals("1")) {
            isUseSolarTime = 1;
        }

        // Only a new record gets a member id, an app id and an add time; an edited record keeps
        // the ones it was loaded with.
        if (paiPanVM.intentEightWord.getValue() == null) {
            eightWord.setMemberId(Integer.parseInt(UserUtils.getMemberId(mActivity)));
            eightWord.setAppId(selnovio.com.mylibrary.urils.UserUtils.getAppId(mActivity));
            eightWord.setAddTime(TimeUtils.getNowString());
        }

        eightWord.setGongLiUserString(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getGongLiString());
        eightWord.setNongLiUserString(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getNongLiString());
        eightWord.setUserString(paiPanVM.intentUserString.getValue());
        eightWord.setNote(binding.etNote.getText().toString());
        eightWord.setSource(1);

        // Every heavenly stem is followed by "||", and the branches are joined with "||" without a
        // trailing one. For example, stems [A, B] and branches [C, D] give "A||B||C||D".
        StringBuffer gz = new StringBuffer();

        for (int i = 0; i < paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan().size(); i++) {
            gz.append(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan().get(i) + "||");
        }
        for (int i = 0; i < paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi().size(); i++) {
            if (i == paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi().size() - 1) {
                gz.append(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi().get(i));
            } else {
                gz.append(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi().get(i) + "||");
            }
        }
        eightWord.setGanZhi(gz.toString());

        // Defaults to logo 1 when no group matches. If several groups share the name, the last
        // match wins, and a custom group added by the dialog contributes logo 0.
        int mLogo = 1;
        for (int i = 0; i < groupVoList.size(); i++) {
            if (groupVoList.get(i).getGroupName().equals(paiPanVM.groupStr.getValue())) {
                mLogo = groupVoList.get(i).getGroupLogo();
            }
        }

        eightWord.setGroupLogo(mLogo);

        eightWord.setGroupName(paiPanVM.groupStr.getValue());
        eightWord.setPlaceOfResidence(paiPanVM.solarTimeStr.getValue());
        // XiYong is always cleared, and the chart's computed XiYong string is stored as the
        // true-solar-time value.
        eightWord.setXiYong("");
        eightWord.setTrueSolarTimeXiYong(paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getXiYongString());
        eightWord.setMarriageStatus(paiPanVM.hunyinStr.getValue());
        eightWord.setEducation(paiPanVM.xueliStr.getValue());
        eightWord.setProfession(paiPanVM.zhiyeStr.getValue());
        eightWord.setEconomy(paiPanVM.jinjiStr.getValue());
        eightWord.setRizhu(paiPanVM.wangshuaiStr.getValue());
        eightWord.setGeJu(paiPanVM.gejuStr.getValue());

        // Both birthday reminders are switched off on every save, including edits.
        eightWord.setGongLiBirRemindStatus(0);
        eightWord.setNongLiBirRemindStatus(0);
        eightWord.setUnknownTime(unknownTime);
        eightWord.setUnknownMinute(unknownMinute);
        eightWord.setTrueSolarTimeStatus(isUseSolarTime);

        return eightWord;
    }

    //上傳圖片
    void uoloadIgmAndUpdate(List<String> list, int index) {

        // Entries that already hold an https URL were uploaded earlier and are kept as they are,
        // with no request.
        if (list.get(index).contains("https://")) {
            dataimg.add(list.get(index));
            if (index < list.size() - 1) {
                uoloadIgmAndUpdate(list, index + 1);
            } else {
                //最後一張，這時侯再去更新數據

                String imgStr = ListUtils.listToString1(dataimg);
                paiPanVM.requestUserStringSave202306(combinationEightWord(), imgStr, mActivity);
                dataimg = new ArrayList<>();
                upCount = 0;
            }
        } else {

            // Local paths are uploaded through the view model. The next index is started from the
            // callback, so the recursion continues only after each upload has finished.
            paiPanVM.uploadImgs(list.get(index), mActivity, (isSuliss, data) -> {
                if (isSuliss) {
                    dataimg.add(data);
                    if (index < list.size() - 1) {
                        uoloadIgmAndUpdate(list, index + 1);
                    } else {
                        //最後一張，這時侯再去更新數據

                        String imgStr = ListUtils.listToString1(dataimg);
                        paiPanVM.requestUserStringSave202306(combinationEightWord(), imgStr, mActivity);
                        dataimg = new ArrayList<>();
                        upCount = 0;
                    }
                } else {
                    // A failure retries the same index until the batch's total failures exceed
                    // twice the list size minus one. For 3 images the limit is 5, so the sixth
                    // failure in the batch hides the progress and drops the collected URLs without
                    // saving.
                    upCount++;

                    if (upCount > (list.size() * 2 - 1)) {
                        mActivity.hideProgress();
                        dataimg = new ArrayList<>();
                        upCount = 0;
                    } else {
                        uoloadIgmAndUpdate(list, index);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("NoteFragment", "onResume");
    }

    /**
     * Saves the chart to the local database. saveType 0 adds a new row, and any other value
     * updates the row with id bazi_id. Server sync follows only when the device is online and the
     * user is logged in.
     */
    private void UserStringSave() {
        CharacterParser characterParser = CharacterParser.getInstance();
        String outPut = paiPanVM.intentUserString.getValue();
        String outPutTitle = paiPanVM.intentUserString.getValue().split("[|]")[0];
        String notek = binding.etNote.getText().toString();


        if (paiPanVM.saveType.getValue() == 0) {
            String appId = "";
            String memberId = "";
            if (UserUtils.isLanded(mActivity)) {
                // A logged-in user's app id is generated from the stored member id. It is replaced
                // by "0" when that id already exists locally, and the "0" sends the success branch
                // below to the growth request instead of the upload service.
                SharedPreferences share = mActivity.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
                memberId = share.getString("MemberId", "0");
                String id = UserUtils.getAppId(memberId);
                //檢測本地數據是否存在
                BaziDBManage dbManage = new BaziDBManage(mActivity);
                boolean is = dbManage.queryAppIdIsExist(id);
                dbManage.closeDb();
                appId = is ? "0" : id;
            }else {
                memberId = "0";
                appId="0";
            }
            SortModel bean = new SortModel();
            bean.setName(outPutTitle);
            bean.setAppId(appId);
            bean.setStatus(0);
            bean.setType(paiPanVM.groupStr.getValue());
            bean.setRemark(notek);
            bean.setMemberId("" + memberId);


            bean.setUserString(outPut);
            // Only the first letter of the name's romanisation is kept as the sort key. A result
            // of one character or null is kept unchanged.
            String pinyin = characterParser.getSelling(outPutTitle);
            if (pinyin != null && pinyin.length() > 1) {
                pinyin = pinyin.substring(0, 1);
            }
            System.out.println("pinyin: " + pinyin);
            bean.setSortLetters(pinyin);

            BaziDBManage db = new BaziDBManage(mActivity);
            int index = db.addSortModel(bean);
            db.closeDb();
            // addSortModel returns 1 for an added row, 2 for the add_bazi_text3 case and 0 for a
            // failed insert; each result gets its own toast.
            switch (index) {

                case 1:
                    Toast.makeText(mActivity, getString(R.string.gua_result_text1),
                            Toast.LENGTH_SHORT).show();

                    if (!bean.getAppId().equals("0")) {
                        if (CheckNet.isNetworkConnected(mActivity)) {
                            //有網和登錄
                            if (UserUtils.isLanded(mActivity)) {
                                Intent intent = new Intent(mActivity,
                                        UPBaziService.class);
                                // Type 0 asks the upload service to add the record, with the
                                // group, app id, member id, note and user string as extras.
                                intent.putExtra("type", 0);
                                //在這裏要上傳到服務器端
                                intent.putExtra("typeStr", paiPanVM.groupStr.getValue());
                                intent.putExtra("appId", appId);
                                intent.putExtra("MemberId", memberId);
                                intent.putExtra("remark", notek);
                                intent.putExtra("UserString", outPut);
                                mActivity.startService(intent);
                            }
                        }
                    } else {
                        GrowUpAction(outPut, paiPanVM.groupStr.getValue());
                    }

                    break;
                case 2:
                    Toast.makeText(mActivity, getString(R.string.add_bazi_text3),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    //新增失敗
                    Toast.makeText(mActivity, getString(R.string.image_utils_text3),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            String old_tag = characterParser.getSelling(outPutTitle);

            if (old_tag != null && old_tag.length() > 1) {
                old_tag = old_tag.substring(0, 1);
            }
            //更新本地库
            baziDB = new BaziDBManage(mActivity);
            baziDB.upBaziId(paiPanVM.bazi_id.getValue(), outPutTitle,
                    outPut, notek,
                    paiPanVM.groupStr.getValue(),
                    old_tag);
            baziDB.closeDb();
            Toast.makeText(mActivity, getString(R.string.input_fillwish_text7),
                    Toast.LENGTH_SHORT).show();

            //判断如果更新的账号需要去服务器也更新
            if (CheckNet.isNetworkConnected(mActivity)) {
                //有網和登錄
                if (UserUtils.isLanded(mActivity)) {
                    SharedPreferences share = mActivity.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
                    String memberId = share.getString("MemberId", "0");


                    // A missing app id, meaning fewer than two characters, is generated from the
                    // member id and written back to the local row before the service is asked to
                    // update it.
                    if (paiPanVM.appId.getValue().length() < 2) {
                        paiPanVM.appId.setValue(UserUtils.getAppId(memberId));
                        //更新本地的bazi_id
                        BaziDBManage db = new BaziDBManage(mActivity);
                        db.upBaziAppId("" + paiPanVM.bazi_id.getValue(), paiPanVM.appId.getValue());
                        db.closeDb();
                    }


                    Intent intent = new Intent(mActivity, UPBaziService.class);
                    // Type 1 asks for an update. Its extra keys use a different case from the add
                    // branch (memberId, userString, note, baziType), so the service reads each
                    // type by its own keys.
                    intent.putExtra("type", 1);
                    intent.putExtra("appId", paiPanVM.appId.getValue());
                    intent.putExtra("memberId", memberId);
                    intent.putExtra("userString", outPut);
                    intent.putExtra("baziType", paiPanVM.groupStr.getValue());
                    intent.putExtra("note", notek);
                    mActivity.startService(intent);
                }
            }
        }
        // Runs on both the add and the update paths, after any service start.
        mActivity.setProgressVisibility(View.GONE);

    }


    /**
     * Set by saveAll and cleared by the group-list observer once it has resumed the save.
     */
    boolean isSaveClick;
    /**
     * Set by the group dialog callback; when true, saveAll sends the group list before the record.
     */
    boolean isGroupCustomTAG;

    void initObServer() {
        // Each new chart result refreshes the five god labels. A null value leaves them unchanged.
        paiPanVM.paipanLiveData.observe(mActivity, it -> {
            //根據用神顯示

            if (it != null) refView(it);

        });

        // Code 1 means saved, code 2 means an identical chart already exists, and any other code
        // means failure. A new record and an edit get different messages.
        paiPanVM.saveBazikuResult.observe(mActivity, it -> {
            //保存
            mActivity.hideProgress();

            if (paiPanVM.intentEightWord.getValue() == null) {
                if (it.getCode() == 1) {

                    ToastUtil.showShortToast("保存成功！");
                    // The returned model is converted to an EightWord through a Gson round trip
                    // and stored as intentEightWord, so every later save is an edit of this
                    // record.
                    String jsonStr = new Gson().toJson(it.getData().getResultModel());

                    EightWord eightWord = new Gson().fromJson(jsonStr, EightWord.class);

                    paiPanVM.intentEightWord.setValue(eightWord);

                    mActivity.initSaveBtn(true);
                    binding.saveBtn.setText("确認修改");

                    // Marks the activity result OK so the screen that opened it can tell that a
                    // record changed.
                    mActivity.setResult(Activity.RESULT_OK, mActivity.getIntent());

                } else if (it.getCode() == 2) {
                    ToastUtil.showShortToast("已存在相同的八字！");
                } else {
                    ToastUtil.showShortToast("保存失敗！");
                }

            } else {

                if (it.getCode() == 1) {

                    ToastUtil.showShortToast("修改成功！");

                    mActivity.setResult(Activity.RESULT_OK, mActivity.getIntent());

                } else if (it.getCode() == 2) {
                    ToastUtil.showShortToast("已存在相同的八字！");
                } else {
                    ToastUtil.showShortToast("修改失敗！");
                }


            }


        });

        // Every group list published by newBaziKuVM replaces the local one. If a save is pending,
        // the same record-save branches as saveAll run now that the group update has come back.
        newBaziKuVM.groupListLiveData.observe(mActivity, it -> {

            if (it != null) {
                groupVoList = it.getGroupTypeList();

                if (isSaveClick) {
                    if (paiPanVM.intentEightWord.getValue() != null) {
                        if (imgAddAdapter.getmImagePaths().size() > 0) {
                            Log.e("saveBtn", "2");
                            mActivity.showProgress();
                            //先上傳圖片
                            uoloadIgmAndUpdate(imgAddAdapter.getmImagePaths(), 0);
                        } else {
                            Log.e("saveBtn", "3");
                            mActivity.showProgress();

                            paiPanVM.requestUserStringSave202306(combinationEightWord(), "", mActivity);
                        }
                    } else {
                        mActivity.showProgress();

                        paiPanVM.requestUserStringSave202306(combinationEightWord(), "", mActivity);
                    }

                } else {
                    // Rebuilds the form and the image adapter from intentEightWord and the group
                    // list just received, unless a save is in progress.
                    initView();
                }
                // Cleared in both branches, so only the first group list after a save click
                // resumes the save.
                isSaveClick = false;
            }

        });
    }

    /**
     * The locally stored XiYong for this user string takes precedence, and the chart's computed
     * string is used when it is empty. The default value falls back to the same computed string
     * when its own value is empty.
     */
    private void showXiYongDialog() {
        //根据用神取强旺衰
        XiYongManage xiYongManage = new XiYongManage(mActivity);
        String xiYong = xiYongManage.queryWuXiong(paiPanVM.intentUserString.getValue());
        xiYongManage.closeDb();
        String shouDong = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getShouDongData();
        Log.e("showXiYongDialog", "a xiYong = " + xiYong);
        if (StringUtils.isEmpty(xiYong)) {
            xiYong = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getXiYongString();
            Log.e("showXiYongDialog", "b xiYong = " + xiYong);
        }
        String defaultXiYongString = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getDefaultXiYongString();
        Log.e("mydefaultXiYongString", " a " + defaultXiYongString);
        if (StringUtils.isEmpty(defaultXiYongString)) {
            defaultXiYongString = paiPanVM.paipanLiveData.getValue().getData().getPaiPanResult().getXiYongString();
            Log.e("mydefaultXiYongString", " b " + defaultXiYongString);
        }
        new XiYongDialog(mActivity).setData(shouDong, xiYong, paiPanVM.intentUserString.getValue(), defaultXiYongString).setDialogCallback(new XiYongDialog.DialogCallBack() {
            @Override
            public void callBack(String shouDong, String xiYongString) {
                //重新获取八字数据

                mActivity.showProgress();
                // After the dialog changes the gods, the chart is requested again. The
                // paipanLiveData observer then refreshes the labels through refView.
                paiPanVM.getDataInfo(paiPanVM.intentUserString.getValue(), mActivity);
            }

            @Override
            public void onSure(String xiYong) {

            }
        }).build().show();
    }

    /**
     * The picker is built once and reused, so its listener keeps the state it was created with.
     */
    public void showDatePicker() {
        if (pickerUtil == null) {
            pickerUtil = new PickerUtil(mActivity).setmSelectedListener((region, isUseSolarTime) -> {

                // An empty region leaves the stored region unchanged. A region containing 未知
                // clears region and shows 未知, and any other region is stored in both fields.
                if (!StringUtils.isEmpty(region)) {
                    if (region.contains("未知")) {
                        paiPanVM.region.setValue(null);
                        paiPanVM.solarTimeStr.setValue("未知");
                    } else {
                        paiPanVM.region.setValue(region);
                        paiPanVM.solarTimeStr.setValue(region);
                    }
                }


                // The solar-time choice is always applied, and the chart is re-fetched, even when
                // the region did not change.
                paiPanVM.isUseSolarTime.setValue(isUseSolarTime);
                mActivity.showProgress();
                paiPanVM.getDataInfo(paiPanVM.intentUserString.getValue(), mActivity);
            }).build();
        }
        pickerUtil.showPickerView();
    }

    /**
     * xiYongString is split on spaces, and each token is routed by the first marker it contains,
     * checked in the order 喜, 用, 閑, 仇, 忌. The marker is removed, and the rest becomes the label
     * text and the key for its colour in Pub.paiPanColorStr. For example, "X喜" puts X on the
     * xishen label.
     */
    private void refView(PaiPanDataBean it) {
        String xiYongString = it.getData().getPaiPanResult().getXiYongString();
        String[] xiStrings = xiYongString.split(" ");
        for (int ind = 0; ind < xiStrings.length; ind++) {
            if (xiStrings[ind].contains("喜")) {
                String xishen = xiStrings[ind].replace("喜", "");
                binding.nXishenTv.setText(xishen + "");
                binding.nXishenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(xishen + "")));
            } else if (xiStrings[ind].contains("用")) {
                String xishen = xiStrings[ind].replace("用", "");
                binding.nYongshenTv.setText(xishen + "");
                binding.nYongshenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(xishen + "")));
            } else if (xiStrings[ind].contains("閑")) {
                String xishen = xiStrings[ind].replace("閑", "");
                binding.nXianshenTv.setText(xishen + "");
                binding.nXianshenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(xishen + "")));
            } else if (xiStrings[ind].contains("仇")) {
                String xishen = xiStrings[ind].replace("仇", "");
                binding.nChoushenTv.setText(xishen + "");
                binding.nChoushenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(xishen + "")));
            } else if (xiStrings[ind].contains("忌")) {
                String xishen = xiStrings[ind].replace("忌", "");
                binding.nJishenTv.setText(xishen + "");
                binding.nJishenTv.setTextColor(Color.parseColor(Pub.paiPanColorStr.get(xishen + "")));
            }
        }

    }

    /**
     * The picker opens only when every requested storage permission is granted. A partial grant
     * shows a toast and stops.
     */
    void showPicSelectView(int count) {
        //申請存儲權限後打開圖片選擇
        XXPermissions.with(mActivity)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            Toast.makeText(mActivity, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_SHORT).show();
                            return;
                        } else {

                            // The picker is started on the activity with request code
                            // REQUEST_TAKE_PHOTOES, and count caps the selection at the number of
                            // free slots.
                            ImagePicker.getInstance()
                                    .showCamera(true)
                                    .showImage(true)
                                    .showVideo(false)
                                    .setSingleType(true)
                                    .setMaxCount(count)
                                    .setImageLoader(new GlideLoader())
                                    .start(mActivity, REQUEST_TAKE_PHOTOES);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);

                        // A permanent denial opens the system permission screen; an ordinary
                        // denial only shows a toast.
                        if (never) {
                            Toast.makeText(mActivity, "被永久拒絕授權，請手動授予檔案許可權", Toast.LENGTH_SHORT).show();
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        } else {
                            Toast.makeText(mActivity, "獲取訪問檔案許可權失敗", Toast.LENGTH_SHORT).show();
                        }
                    }


                });
    }

    void save() {
    }


    /**
     * Replaces the adapter's images and the counter. The call is ignored before initView has
     * created the adapter or when list is null.
     */
    public void refPicImgData(ArrayList<String> list) {

        if (imgAddAdapter != null) {
            if (list != null) {
                imgAddAdapter.setmImagePaths(list);
                binding.imgSizeCountTv.setText("拍照上傳（" + list.size() + "/6）");
            }
        }
    }

    /**
     * Returns an empty list before initView has created the adapter.
     */
    public ArrayList<String> getmImagePaths() {
        if (imgAddAdapter != null) {
            return imgAddAdapter.getmImagePaths();
        }
        return new ArrayList<>();
    }


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. Messages with what 2 carry the growth response under the key result
     * and are parsed on that thread.
     */
    Handler myHandler = new Handler() {

        // 重写消息处理函数
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 2:
                    String result = msg.getData().getString("result");
                    growUpParse(result);
                    break;


            }
        }

    };

    /**
     * Lets the worker loop run its body. GrowUpAction sets it before starting the thread, and the
     * worker clears it after one pass.
     */
    private Boolean GrowUpIs = false;
    /**
     * Request code passed to the image picker, and the value the receiver of the picker result
     * uses to recognise it.
     */
    int REQUEST_TAKE_PHOTOES = 10089;

    /**
     * The reply is XML that SharedWebServerData turns into JSON. Only Status 1 updates the stored
     * practice values, tagged "addBazi"; other statuses are ignored and parse errors are only
     * printed.
     */
    private void growUpParse(String result) {

        try {
            String JSData = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsonObject = new JSONObject(JSData);


            int codeValue = jsonObject.optInt("Status");
            if (codeValue == 1) {

                int UserPractice = jsonObject.optInt("UserPractice");
                String PracticeLevel = jsonObject.optString("PracticeLevel");
                String PracticeLevel2 = jsonObject.optString("PracticeLevel2");
                boolean IsUpgrade = jsonObject.optBoolean("IsUpgrade");

                UserUtils.setPractice(mActivity, UserPractice, PracticeLevel, PracticeLevel2, IsUpgrade, "addBazi");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the blocking growth request off the main thread and passes the raw reply to myHandler
     * with what set to 2.
     */
    class GrowUpActionRun implements Runnable {
        private String ext;
        private String ext2;

        GrowUpActionRun(String ext, String ext2) {
            this.ext = ext;
            this.ext2 = ext2;
        }

        public void run() {

            // Runs at most one pass, because GrowUpIs is cleared at the end of the loop body.
            while (GrowUpIs) {
                String webServerStr = SharedWebServerData.GrowUpAction(mActivity, "八字库", ext, ext2);

                Message message = myHandler.obtainMessage();
                //通过创建Bundle对象，与Message对象关联
                Bundle bundle = new Bundle();
                bundle.putString("result", webServerStr); //以key(result)-value的方式存入String类型的数据
                message.setData(bundle); //将该Bundle对象与Message对象进行关联
                message.what = 2;
                myHandler.sendMessage(message);//发送消息
                GrowUpIs = false;
            }
        }
    }

    /**
     * Skipped entirely when there is no network connection.
     */
    private void GrowUpAction(String ext, String ext2) {
        if (CheckNet.isNetworkConnected(mActivity)) {
            GrowUpIs = true;
            GrowUpActionRun growUpActionRun = new GrowUpActionRun(ext, ext2);
            new Thread(growUpActionRun).start();//启动线程
        }
    }
}
