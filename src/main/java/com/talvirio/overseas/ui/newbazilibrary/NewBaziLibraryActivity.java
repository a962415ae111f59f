/*
 * Hosts a two-page screen: a list of saved eight-word records that can be filtered by group,
 * recent addition, upcoming birthday or a name search, and a page holding FriendsFragment. A
 * NewBaziKuVM loads the group list and the record list; LiveData observers set the filter title
 * and hand filtered lists to NewBaziKuFragment.initBaziKuRv. The groupSelectType and
 * groupSelectIndex fields set which filter the observers apply again after each reload. Popups let
 * the user pick a filter and add or delete custom groups; those edits go back to the view model
 * only after a confirm dialog. A background thread posts a friend-add request, and a main-thread
 * Handler reads its JSON reply.
 */
package com.talvirio.overseas.ui.newbazilibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.NewBaziKuPageAdapter;
import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.databinding.ActivityNewBaziLibraryBinding;
import com.talvirio.overseas.databinding.PopGroupBinding;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.ui.newbazilibrary.popup.EasyPopup;
import com.talvirio.overseas.ui.newbazilibrary.popup.PopAdapter;
import com.talvirio.overseas.ui.newbazilibrary.popup.PopGroupAdapter;
import com.talvirio.overseas.ui.yunshi.FriendsFragment;
import com.talvirio.overseas.ui.yunshi.InviteFriends;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.pojo.GroupVo;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import me.goldze.mvvmhabit.db.EightWord;

/**
 * Activity that implements OnFragmentInteractionListener, so child fragments can turn its progress
 * indicator on and off by sending fixed content URIs.
 */
public class NewBaziLibraryActivity extends BaseActivity implements OnFragmentInteractionListener {
    /**
     * Intent extra key read in onCreate; its int value goes into baziKuVM.intentOpenType, with 0
     * when the extra is absent.
     */
    public static String intentOpenTypeTag = "intentOpenType";

    /**
     * Result code set by addParseData after the server reports a successful friend add.
     */
    public static final int ADD_DATA_MANUAL = 12;//手动添加

    ActivityNewBaziLibraryBinding binding;
    NewBaziKuVM baziKuVM;
    /**
     * Pages for the ViewPager2, in page order: index 0 is newBaziKuFragment and index 1 is
     * friendsFragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    NewBaziKuPageAdapter newBaziKuPageAdapter;
    NewBaziKuFragment newBaziKuFragment;
    FriendsFragment friendsFragment;
    /**
     * Active filter: 0 shows every record, -1 recent additions, -2 upcoming birthdays, and any
     * other value is matched against EightWord.getGroupLogo().
     */
    int groupSelectType = 0;
    /**
     * Position of the chosen filter in the group list; the group-list observer resets it to 0 when
     * a reload leaves fewer entries.
     */
    int groupSelectIndex = 0;
    EasyPopup filterPop;
    PopGroupAdapter mAdapter;
    EasyPopup mAnyBgDimPop;
    /**
     * Editable copy of the custom groups (logo above 1) shown in the group-edit popup; added
     * entries and deletion marks stay here until the user confirms.
     */
    List<GroupVo> groupVosList = new ArrayList<>();
    /**
     * Records whether the last group-edit dialog was confirmed; the confirm callback in
     * showGroupList writes it back.
     */
    boolean isGroupConmit;
    /**
     * Set by any add, delete or confirm in the group-edit popup; on dismiss it decides whether to
     * ask "save changes?" or just to reset the status marks.
     */
    boolean isGroupChange;
    /**
     * Set once the "-100" entry has been appended to the group list, so chooseFilter does not
     * append it twice; a new group list from the server clears it.
     */
    boolean isInitFilterPop;
    /**
     * When true, minggeADD also adds a "change" extra and stores the chosen value through
     * Pub.setApplicationUserString.
     */
    boolean isPaipan;
    /**
     * Gate for the loop in FriendYunShiAddRun; it is set before the thread starts and cleared
     * after one request, so the loop body runs once.
     */
    boolean isRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding with no parent and then set as the content
        // view, so that binding.getRoot() is the whole screen.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_new_bazi_library, null, false);
        setContentView(binding.getRoot());

        // The view model is scoped to this activity, and the same instance is passed to
        // NewBaziKuFragment, so both share one set of LiveData.
        baziKuVM = ViewModelProviders.of(this).get(NewBaziKuVM.class);
        binding.setViewModel(baziKuVM);
        binding.setLifecycleOwner(this);

        // The open type has to be stored before the observers and the check below read
        // intentOpenType.getValue().
        baziKuVM.intentOpenType.setValue(getIntent().getIntExtra(intentOpenTypeTag, 0));
        upStatusBarBgTransparent();
        setTitleVisibility(View.GONE);
        setShareButtonVisibility(View.GONE);
        setEditButtonVisibility(View.GONE);
        initview();
        initObServer();
        // Both lists are requested only after initObServer has attached observers, so their
        // results update the title and the list as they arrive.
        baziKuVM.requestGroupList(this);
        baziKuVM.requestBaziKuList();
        // For open types 1, 3 and 4 the screen stays on the record page and hides the add button
        // and the friend tab.
        if(baziKuVM.intentOpenType.getValue() == 1 || baziKuVM.intentOpenType.getValue() == 4
                || baziKuVM.intentOpenType.getValue() == 3){
            binding.vp.setCurrentItem(0);
            binding.ivAddBtn.setVisibility(View.GONE);
            binding.itemFriend.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches four observers; each reload of the group or record data reapplies the current
     * filter rather than resetting it.
     */
    private void initObServer() {
            baziKuVM.groupListLiveData.observe(this, groupListVo-> {
                if(groupListVo!=null && groupListVo.getGroupTypeList()!=null && groupListVo.getGroupTypeList().size()>0){
                    isInitFilterPop = false;
                    // Guards against a shorter group list after a reload; for example, with index
                    // 5 and only 3 groups, the title falls back to the first group.
                    if (groupSelectIndex >= groupListVo.getGroupTypeList().size()) {
                        groupSelectIndex = 0;
                    }
                    Log.e("groupSelectIndex", groupSelectIndex + "");
                    // Normal groups show a count, as "name(12)"; the two special filters below
                    // replace this with the bare name.
                    String title = groupListVo.getGroupTypeList().get(groupSelectIndex).getGroupName() + "(" + groupListVo.getGroupTypeList().get(groupSelectIndex).getlCount() + ")";

                    if (groupSelectType == -1) {
                        title = groupListVo.getGroupTypeList().get(groupSelectIndex).getGroupName();
                    } else if (groupSelectType == -2) {
                        title = groupListVo.getGroupTypeList().get(groupSelectIndex).getGroupName();
                    }
                    binding.tvFilter.setText(title);
                    hideProgress();
                }
            });
            // Progress is hidden before the data check, so an empty result also ends the loading
            // state.
            baziKuVM.bazikuLiveData.observe(this, ek_result_data -> {
                hideProgress();
                // With records present, the current group filter is run again and any "no search
                // result" state is cleared.
                if(ek_result_data!=null && ek_result_data.getData() != null && ek_result_data.getData().size()>0){
                    refSelectGroupBaziKuListData(groupSelectType);
                    baziKuVM.isSearchEnpty.setValue(false);
                }
                Log.e("bazikuLiveData", ek_result_data.toString());
            });
            // Entering or leaving search mode changes focusability and clears the search text;
            // clearing it triggers onTextChanged on the search watcher.
            baziKuVM.isSearch.observe(this, isSearch->{
                Log.e("isSearch", isSearch + "");
                binding.etSearch.setFocusable(isSearch);
                binding.etSearch.setFocusableInTouchMode(isSearch);
                binding.etSearch.requestFocus();
                binding.etSearch.setText("");
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Entering search opens the keyboard; leaving hides it and restores the list for
                // the selected group.
                if (isSearch) {
                    inputMethodManager.showSoftInput(binding.etSearch, 0);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    refSelectGroupBaziKuListData(groupSelectType);
                    baziKuVM.isSearchEnpty.setValue(false);
                }
            });
            // Moves the pager to the chosen tab; the search bar is hidden on tab 1 (friends) and
            // shown on tab 0.
            baziKuVM.pageTabIndex.observe(this, pageTabIndex->{
                binding.vp.setCurrentItem(pageTabIndex);
                binding.llSearch1.setVisibility(pageTabIndex == 1 ? View.GONE : View.VISIBLE);
                if (pageTabIndex == 1) {
                    binding.llSearch2.setVisibility(View.GONE);
                }
            });
    }

    /**
     * Builds the pager and wires the back, filter, add and search controls; it must run before
     * initObServer, whose observers use newBaziKuFragment.
     */
    private void initview() {
        ((ViewGroup.MarginLayoutParams) binding.llHead.getLayoutParams()).topMargin = getStatusBarHeight();
        binding.ivBack2.setOnClickListener(v -> finish());
        // The record fragment gets this activity and the shared view model through its
        // constructor.
        newBaziKuFragment = new NewBaziKuFragment(this,baziKuVM);
        friendsFragment = FriendsFragment.newInstance("", "");
        fragments.add(newBaziKuFragment);
        fragments.add(friendsFragment);
        newBaziKuPageAdapter = new NewBaziKuPageAdapter(this, fragments);
        binding.vp.setAdapter(newBaziKuPageAdapter);
        // Swiping is turned off, so pages change only through pageTabIndex or setCurrentItem.
        binding.vp.setUserInputEnabled(false);
        binding.vp.setCurrentItem(0);
        binding.itemGroupBtn.setOnClickListener(v -> chooseFilter());
        // The add button acts on the visible page: on page 0 it opens AddEightWordActivity with
        // request code 0, on page 1 it opens the invite screen.
        binding.ivAddBtn.setOnClickListener(v -> {
            if (binding.vp.getCurrentItem() == 0) {
                MobclickAgent.onEvent(NewBaziLibraryActivity.this, "BaziDBActivity_Add");
                //添加八字
                Intent intent = new Intent(NewBaziLibraryActivity.this, AddEightWordActivity.class);
                // The group list is passed so the add screen can offer group choices; this reads
                // groupListLiveData's value directly.
                if (baziKuVM.groupListLiveData.getValue().getGroupTypeList() != null) {
                    intent.putExtra("groupListData", (Serializable) baziKuVM.groupListLiveData.getValue().getGroupTypeList());
                }
                // Request code 0 is what onActivityResult checks before reloading both lists.
                startActivityForResult(intent, 0);
            } else {
                startActivity(new Intent(NewBaziLibraryActivity.this, InviteFriends.class));
            }
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        });
        // Live search: each text change filters the full loaded record list, not the
        // group-filtered one.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("etSearch", s + "");
                String searchStr = s.toString();
                if (baziKuVM.bazikuLiveData.getValue() != null && baziKuVM.bazikuLiveData.getValue().getData() != null) {
                    List<EightWord> dataListShow = baziKuVM.bazikuLiveData.getValue().getData();
                    List<EightWord> dataListShowSearch = new ArrayList<>();
                    for (EightWord data : dataListShow) {
                        // Plain substring match on the name, case-sensitive; an empty search
                        // string matches every record.
                        if (data.getName().contains(searchStr)) {
                            dataListShowSearch.add(data);
                        }
                    }
                    // The empty-result flag is raised when nothing matches or when search mode is
                    // off, such as the text reset done on leaving search.
                    if (dataListShowSearch.size() > 0 && baziKuVM.isSearch.getValue()) {
                        baziKuVM.isSearchEnpty.setValue(false);
                    } else {
                        baziKuVM.isSearchEnpty.setValue(true);
                    }
                    if (newBaziKuFragment != null) {
                        // The search result is passed with the third argument true, while group
                        // filtering in refSelectGroupBaziKuListData passes false.
                        newBaziKuFragment.initBaziKuRv(dataListShowSearch, groupSelectType, true);
                    }
                } else {
                    // Before any records are loaded, the search shows no empty-result state and
                    // leaves the list as is.
                    baziKuVM.isSearchEnpty.setValue(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Derives the displayed list from the loaded records for one filter value and pushes it to the
     * record fragment; it does nothing until records are loaded.
     */
    void refSelectGroupBaziKuListData(int selectGroup) {
        if (baziKuVM.bazikuLiveData.getValue() != null) {
            List<EightWord> dataListShow = baziKuVM.bazikuLiveData.getValue().getData();
            List<EightWord> dataListShowSearch = new ArrayList<>();
            // Filter 0 passes the loaded list itself, not a copy.
            if (selectGroup == 0) {
                dataListShowSearch = dataListShow;
            } else if (selectGroup == -1) {
                //最近新增
                try {
                    dataListShowSearch = recentlyADDList(dataListShow);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (selectGroup == -2) {
                //最近生日
                try {
                    dataListShowSearch = recentlyBirthDayList(dataListShow);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Any other filter keeps records whose group logo equals the value, so choosing
                // logo 7 shows only records in group 7.
                for (EightWord data : dataListShow) {
                    if (data.getGroupLogo() == selectGroup) {
                        dataListShowSearch.add(data);
                    }
                }
            }
            if (newBaziKuFragment != null) {
                // groupSelectType, not selectGroup, goes to the fragment; chooseFilter sets both
                // to the same value before calling here.
                newBaziKuFragment.initBaziKuRv(dataListShowSearch, groupSelectType, false);
            }
        }
    }
    /**
     * Picks recent additions: records whose add date is under 8 days from now, at most 21 of them
     * in input order, then sorted newest first.
     */
    private  List<EightWord> recentlyADDList( List<EightWord> listData) throws ParseException {
        List<EightWord> sortList=new ArrayList<>();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        for (EightWord eightWord:listData){
            // The first 10 characters of addTime are parsed as yyyy-MM-dd;
            // TimeUtils.getFitTimeSpan with precision 1 gives the span in its largest unit.
            final String timeSpan=TimeUtils.getFitTimeSpan(new Date(),simpleDateFormat.parse(eightWord.getAddTime().substring(0, 10)), 1);
            String addDay="";
            // An empty span counts as 0 days, so records added today are kept.
            if (TextUtils.isEmpty(timeSpan)){
                addDay="0";
            }else{
                addDay= timeSpan;
            }
            // The day suffix "天" is stripped and the rest parsed; for example "5天" gives 5, which
            // passes the under-8 test.
            int dayNow=Integer.parseInt(addDay.replace("天",""));
            // The 21-item cap applies while scanning, so the kept items are the first qualifying
            // ones in list order, not the 21 newest.
            if (dayNow<8 && sortList.size()<21){
                sortList.add(eightWord);
            }
            Log.e("recentlyADDList",dayNow+"     " +eightWord.getAddTime() +"   ");
        }
        // Descending order: o2 is compared against o1, so the later addTime comes first.
        Collections.sort(sortList, new Comparator<EightWord>() {//从大到小
            public int compare(EightWord o1, EightWord o2) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                int compare=0;
                try {
                    // Each timestamp is rebuilt from the date part and the last 8 characters
                    // (HH:mm:ss) of addTime, so text between them is ignored.
                    String dateTime1=o2.getAddTime().substring(0, 10)+" "+ o2.getAddTime().substring(o2.getAddTime().length()-8);
                    String dateTime2=o1.getAddTime().substring(0, 10)+" "+ o1.getAddTime().substring(o1.getAddTime().length()-8);
                    compare= (int) ( formatter.parse(dateTime1).getTime()-  formatter.parse(dateTime2).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return compare;
            }
        });
        return sortList;
    }

    /**
     * Picks up to 21 records with a birthday under 366 days away, marks them for birthday display
     * and sorts them nearest birthday first.
     */
    private   List<EightWord> recentlyBirthDayList( List<EightWord> listData) throws ParseException {
        List<EightWord> sortList=new ArrayList<>();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        for (EightWord eightWord:listData){
            // getCurGongLiBir() is multiplied by 1000L, so it is taken as seconds and turned into
            // milliseconds before it is formatted as yyyy-MM-dd.
            int dayNow= calBirth(simpleDateFormat.format(new Date(eightWord.getCurGongLiBir()*1000L)),new Date());
            // Every next birthday falls within 365 days, so the 366 limit passes every record and
            // the cap of 21 does the limiting.
            if (dayNow<366 && sortList.size()<21){
                eightWord.setShowBirthDay(true);
                eightWord.setBirthDayDistance(dayNow);
                sortList.add(eightWord);
            }
        }
        // Ascending distance; for example, records 3, 40 and 0 days away come out as 0, 3, 40.
        Collections.sort(sortList, (o1, o2) -> {
            // 按照生日天数的升序排列
            return o1.getBirthDayDistance()-o2.getBirthDayDistance();
        });
        return sortList;
    }
    // Days from the given date until the next birthday
    private  int calBirth(String dobDate, Date date){
        // If parsing fails, the exception is printed and the method returns 0, the same value as a
        // birthday today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dob =new Date();
        int daysBetween=0;
        try {
            dob = sdf.parse(dobDate);
            Calendar curr = Calendar.getInstance();
            curr.setTime(date);
            Calendar dobCal = Calendar.getInstance();
            dobCal.setTime(dob);
            // The birth date is moved into the current year so that the two day-of-year values can
            // be compared.
            dobCal.set(Calendar.YEAR, curr.get(Calendar.YEAR));
            // A positive difference means this year's birthday has already passed.
            daysBetween = curr.get(Calendar.DAY_OF_YEAR) - dobCal.get(Calendar.DAY_OF_YEAR);
            if (daysBetween > 0) {
                dobCal.set(Calendar.YEAR, curr.get(Calendar.YEAR) + 1);
                // Days left in this year plus the birthday's day in the next year; for example,
                // today day 100 of 365 and birthday day 90 gives 365 - 100 + 90 = 355.
                daysBetween = curr.getActualMaximum(Calendar.DAY_OF_YEAR) - curr.get(Calendar.DAY_OF_YEAR) + dobCal.get(Calendar.DAY_OF_YEAR);
            }else{
                // Birthday still ahead or today: for example, birthday day 110 with today day 100
                // gives 10, and the same day gives 0.
                daysBetween = dobCal.get(Calendar.DAY_OF_YEAR) - curr.get(Calendar.DAY_OF_YEAR);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return daysBetween;
    }
    /**
     * Only request code 0 from the add-record screen, with RESULT_OK, shows progress and reloads
     * groups and records; the group-list observer hides the progress again.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("", "NewBaziLibraryActivity" +resultCode);
        if(requestCode==0){
            if(resultCode== RESULT_OK){
                showProgress();
                baziKuVM.requestGroupList(this);
                baziKuVM.requestBaziKuList();
            }
        }
    }

    /**
     * Builds and shows the filter dropdown anchored to the filter title; picking an entry updates
     * the title, the selected filter state and the displayed list.
     */
    public void chooseFilter() {
        // The list is the LiveData's own list, so the icons set here and the entry appended below
        // change the stored group data.
        List<GroupVo> groupTypeList = baziKuVM.groupListLiveData.getValue().getGroupTypeList();

        for (int i = 0; i < groupTypeList.size(); i++) {
            GroupVo dataFA=groupTypeList.get(i);
            if(dataFA.getGroupLogo()== -1){
                dataFA.setImageId(R.mipmap.icon_wordpp_grouping_new);
            }else if(dataFA.getGroupLogo()== -2){
                dataFA.setImageId(R.mipmap.icon_wordpp_grouping_birthday);
            }
        }
        // Adds the "-100" custom-group entry once per loaded group list; the flag stops it being
        // added again on later openings.
        if (!isInitFilterPop) {
            groupTypeList.add(new GroupVo(-100,"自定義分組",0));
            isInitFilterPop = true;
        }
        // A new popup is built on every call; filterPop always points at the latest one, which the
        // item click dismisses.
        filterPop = EasyPopup.create()
                .setContentView(this, R.layout.pop_rv)
                .setFocusAndOutsideEnable(true)
                .setWidth(ConvertUtils.dp2px(126))
                .setOffsetX(ConvertUtils.dp2px(-8))
                .setOnViewListener((view, popup) -> {
                    RecyclerView mRv = view.findViewById(R.id.rv);
                    PopAdapter adapter = new PopAdapter(R.layout.item_pop_common, groupTypeList, 2);
                    mRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
                    mRv.setNestedScrollingEnabled(false);
                    mRv.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter1, view1, position) -> {
                        // The logo of the tapped entry selects the branch: -100 opens group
                        // editing, -1 and -2 are the special filters, anything else is a group.
                        int groupLogo = adapter.getData().get(position).getGroupLogo();
                        // The "-100" entry only opens the edit popup; the selected filter and the
                        // displayed list stay as they are.
                        if(groupLogo== -100){
                            showGroupList(groupTypeList);
                            binding.ivFilter.setVisibility(View.GONE);
                        }else if(groupLogo== -1){
                            //最近新增
                            binding.ivFilter.setImageResource(R.mipmap.icon_wordpp_grouping_new);
                            binding.ivFilter.setVisibility(View.VISIBLE);
                            binding.tvFilter.setText(adapter.getData().get(position).getGroupName());
                            baziKuVM.groupNameCurrent.setValue(adapter.getData().get(position).getGroupName());
                            // Type and index are saved so that later reloads in initObServer keep
                            // this filter and title.
                            groupSelectType = groupLogo;
                            groupSelectIndex = position;
                            refSelectGroupBaziKuListData(groupLogo);
                        }else if(groupLogo== -2){
                            //最近生日
                            binding.ivFilter.setImageResource(R.mipmap.icon_wordpp_grouping_birthday);
                            binding.ivFilter.setVisibility(View.VISIBLE);
                            binding.tvFilter.setText(adapter.getData().get(position).getGroupName());
                            baziKuVM.groupNameCurrent.setValue(adapter.getData().get(position).getGroupName());
                            groupSelectType = groupLogo;
                            groupSelectIndex = position;
                            refSelectGroupBaziKuListData(groupLogo);
                        }else {
                            // Ordinary groups show no icon and include the count in the title,
                            // matching the format used by the group-list observer.
                            binding.ivFilter.setVisibility(View.GONE);
                            binding.tvFilter.setText(adapter.getData().get(position).getGroupName() + "(" + adapter.getData().get(position).getlCount() + ")");
                            baziKuVM.groupNameCurrent.setValue(adapter.getData().get(position).getGroupName());
                            groupSelectType = groupLogo;
                            groupSelectIndex = position;
                            refSelectGroupBaziKuListData(groupLogo);
                        }
                        // The dropdown closes after every choice, including the one that opens the
                        // edit popup.
                        filterPop.dismiss();
                    });
                })
                .setOnDismissListener(() -> {

                })
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setBackgroundDimEnable(false)
                .apply();
        // Shown below the filter title with the library's vertical-position value 2 and no
        // horizontal shift.
        filterPop.showAtAnchorView(binding.tvFilter, 2, 0);
    }

    /**
     * Opens the bottom group-edit popup; edits live only in groupVosList until the dismiss handler
     * gets the user's confirmation.
     */
    public void showGroupList(List<GroupVo> groupTypeList) {
        isGroupConmit = false;
        if (groupVosList != null) {
            groupVosList.clear();
        }
        // A fresh list replaces the old one, so the edit popup starts from the current group data
        // every time.
        groupVosList = new ArrayList<>();
        for (int i = 0; i < groupTypeList.size(); i++) {
            GroupVo dataFA = groupTypeList.get(i);
            // Only groups with logo above 1 are editable; the special entries (-1, -2, -100) and
            // logos 0 and 1 are left out.
            if (dataFA.getGroupLogo() > 1) {
                groupVosList.add(dataFA);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // A separate binding for the popup's own layout; the outer binding is still used below for
        // the anchor view.
        PopGroupBinding binding2 =  DataBindingUtil.inflate(getLayoutInflater(), R.layout.pop_group, null, false);
        mAnyBgDimPop = EasyPopup.create()
                .setContentView(binding2.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnViewListener((view, popup) -> {
                    binding2.tvCancel.setOnClickListener(v -> {
                        isGroupChange = false;
                        mAnyBgDimPop.dismiss();
                    });
                    // Confirm marks both a change and a commit, then dismisses; the dismiss
                    // listener still asks for final confirmation.
                    binding2.tvConfirm.setOnClickListener(v -> {
                        isGroupChange = true;
                        isGroupConmit = true;
                        mAnyBgDimPop.dismiss();
                    });
                    // After a group is added, the list scrolls to the new last entry.
                    binding2.tvAdd.setOnClickListener(v -> {
                        addDialog(isSuccess -> {
                            if(isSuccess){
                                isGroupChange = true;
                                binding2.rv.scrollToPosition(groupVosList.size()-1);
                            }
                        });
                    });
                    mAdapter = new PopGroupAdapter(groupVosList);
                    binding2.rv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
                    binding2.rv.setNestedScrollingEnabled(false);
                    binding2.rv.setAdapter(mAdapter);
                    // Any tap in the list counts as a change; only view type -1 opens the delete
                    // confirmation.
                    mAdapter.setOnItemClickListener((view1, position, viewType) -> {
                        isGroupChange = true;
                        // -1: delete button of the group item
                        if (viewType == -1) {
                            // The logo goes to delDialog as text; deletion is recorded by
                            // position, not by this value.
                            String groupLogo = "" + groupVosList.get(position).getGroupLogo();
                            String groupName = groupVosList.get(position).getGroupName();
                            if (!StringUtils.isEmpty(groupName)) {
                                delDialog(groupName, groupLogo, position);
                            }
                        }
                    });
                })
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                .apply()
                .setOnDismissListener(() -> {
                    // On every dismiss, the change flag decides between a save prompt and a plain
                    // reset.
                    Log.e("mAnyBgDimPop", "dismiss() isGroupConmit = " + isGroupConmit + "   isGroupChange = " + isGroupChange);
                    // With unsaved changes, a dialog asks whether to save; its answer is the
                    // callback's boolean.
                    if (isGroupChange) {
                        new EightWordDialog(this).setLeftText("取消").setRightText("確認")
                                .setDesc(new SpanUtils().append("是否要保存修改！").create())
                                .setDialogCallback(isGroupConmit -> {
                                    // Declining clears all status marks (such as deletion marks
                                    // from delDialog) and refreshes the list; accepting sends the
                                    // whole list to the view model.
                                    if (!isGroupConmit) {
                                        for (int i = 0; i < groupVosList.size(); i++) {
                                            groupVosList.get(i).setStatus(0);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }else{
                                        showProgress();
                                        baziKuVM.requestEditOrAddOrDeleteGroup(groupVosList);
                                    }
                                    // The lambda parameter shadows the field, so "this." is needed
                                    // to store the answer in the field.
                                    this.isGroupConmit = isGroupConmit;
                                    isGroupChange = false;
                                }).build().show();
                    } else {
                        // With no changes, pending status marks are cleared so the next opening
                        // starts clean.
                        for (int i = 0; i < groupVosList.size(); i++) {
                            groupVosList.get(i).setStatus(0);
                        }
                        mAdapter.notifyDataSetChanged();
                        isGroupChange = false;
                    }
                });
        // Anchored to the bottom of the root layout of the main binding, not the popup binding.
        mAnyBgDimPop.showAtLocation(this.binding.ll, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks for a group name and appends it to the edit list; the callback reports success so that
     * the caller can scroll.
     */
    public  void addDialog(final AddGroupDialogListener dialogCallback) {
        new CommonInputDialog(this).setDialogCallback(s -> {
            // New groups start with logo 0 and count 0; they exist only in groupVosList until the
            // save is confirmed.
            GroupVo groupVo = new GroupVo(0, s, 0);
            groupVosList.add(groupVo);
            mAdapter.notifyDataSetChanged();
            dialogCallback.callBack(true);
        }).build().show();
    }

    /**
     * Confirms deleting one group, with its name in red; confirming only marks the entry.
     */
    public  void delDialog(String groupName, String groupLogo, final int pos) {
        new EightWordDialog(this).setLeftText("取消").setRightText("確認")
                .setDesc(new SpanUtils()
                        .append("確定是否删除")
                        .append("“" + groupName + "”").setForegroundColor(ContextCompat.getColor(this, R.color.red))
                        .append("分組").create())
                .setDialogCallback(isGroupConmit -> {
                    if (isGroupConmit) {
                        // Status 1 marks the entry for deletion; it is sent only when the save
                        // prompt on dismiss is accepted, and declining resets it to 0.
                        groupVosList.get(pos).setStatus(1);
                        mAdapter.notifyDataSetChanged();
                    }
                }).build().show();
    }

    /**
     * Reads the platform's status_bar_height dimension and falls back to 120 pixels when the
     * resource is not found.
     */
    private int getStatusBarHeight() {
        int result = 120;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * Exact string match on the URI; any other URI is ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/showProgress")) {
            setProgressVisibility(View.VISIBLE);
        } else if (uri.toString().equals("content://com.talvirio.calendar.ui.memo/hideProgress")) {
            setProgressVisibility(View.GONE);
        }
    }
    /**
     * Returns the chosen value to the caller as a RenjiBean in the "data" extra with RESULT_OK,
     * then closes with the same slide animation as the add button.
     */
    public void minggeADD(String value) {
        RenjiBean renjibean = new RenjiBean();
        renjibean.bazi = value;
        renjibean.position = -1;
        renjibean.headUrl = "";
        renjibean.type = "";
        Intent intent = new Intent();
        // The extra "change" flag and the stored value are added only when isPaipan is true.
        if (isPaipan) {
            intent.putExtra("change", true);
            Pub.setApplicationUserString(value, NewBaziLibraryActivity.this);
        }
        intent.putExtra("data", renjibean);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }
    /**
     * Lets addDialog report back to showGroupList whether a group was added.
     */
    interface AddGroupDialogListener {
        void callBack(boolean isSuccess);
    }
    /**
     * Sends the friend-add request with member, device and version values from SharedWebServerData
     * plus the given value; the reply arrives in myHandler.
     */
    public void yunshiADDFriend(String value) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
        params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
        params.add(new BasicNameValuePair("source", "1"));
        params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
        params.add(new BasicNameValuePair("avatar", ""));
        params.add(new BasicNameValuePair("userString", value));

        // isRun must be true before the thread starts, or run() skips the request.
        isRun = true;
        FriendYunShiAddRun yunshiRun = new FriendYunShiAddRun(params);
        Thread thread = new Thread(yunshiRun);
        thread.start();
    }

    /**
     * Runs the blocking web call off the main thread and posts the result as message 5.
     */
    class FriendYunShiAddRun implements Runnable {
        List<NameValuePair> params;
        FriendYunShiAddRun(List<NameValuePair> params) {

            this.params = params;
        }

        @Override
        public void run() {
            // The loop clears isRun at the end of its body, so one pass makes one request.
            while (isRun) {
                String result = SharedWebServerData.GetIosWebData("MemberYunShiFriendAdd", params);
                Message msg = myHandler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", result);
                msg.setData(b);
                // The code 5 is the only one handleMessage acts on.
                msg.what = 5;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /**
     * Created during activity construction on the main thread, so handleMessage, and the UI work
     * in addParseData, run there.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5) {
                String result = msg.getData().getString("result");

                // A null result (no reply) is handled in addParseData by hiding progress.
                addParseData(result);
            }
        }
    };

    //add参数解析
    private void addParseData(String msgString) {
        // A null reply only hides progress, without a toast.
        if (msgString == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        JSONObject json;
        try {
            // The reply is converted from XML to JSON before its "Status" field is read.
            String jsonStr = SharedWebServerData.splitXMLToJSon(msgString);
            System.out.println("添加友: " + jsonStr);
            json = new JSONObject(jsonStr);
            int status = json.optInt("Status");

            // Status 1 is success: toast, set the result code on the original intent and leave the
            // screen; any other status, including a missing one (0), shows the failure toast.
            if (status == 1) {
                Toast.makeText(this, getString(R.string.add_success), Toast.LENGTH_LONG).show();

                // The caller gets ADD_DATA_MANUAL rather than RESULT_OK, with the intent that
                // opened this activity.
                setResult(ADD_DATA_MANUAL, getIntent());
                this.onBackPressed();
            } else {
                Toast.makeText(this, getString(R.string.add_failure), Toast.LENGTH_LONG).show();
            }

            setProgressVisibility(View.GONE);
        } catch (Exception exception) {
            exception.printStackTrace();
            setProgressVisibility(View.GONE);
        }

    }
}
