/*
 * Shows the user's saved EightWord records in a RecyclerView with pinned letter headers and a side
 * letter index, sharing NewBaziKuVM and the host NewBaziLibraryActivity passed in through the
 * constructor. Each call to initBaziKuRv sorts the new data, replaces eightWordList and builds a
 * fresh WordMulAdapter over it, and the first call also sets up the list. A swipe delete goes to
 * the view model, whose answer comes back through requestBaziKuDeleteTag; the observer then
 * removes the row and reloads both lists. Built with the no-arg constructor, mActivity and
 * baziKuVM stay null and no observers are registered.
 */
package com.talvirio.overseas.ui.newbazilibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.talvirio.overseas.R;
import com.talvirio.overseas.databinding.FragmentNewBazikuBinding;
import com.talvirio.overseas.ui.NewBaZiPaiPanActivity;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.widgets.PinnedHeaderDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import me.goldze.mvvmhabit.db.EightWord;

public class NewBaziKuFragment extends Fragment {
    NewBaziKuVM baziKuVM;
    FragmentNewBazikuBinding binding;
    /**
     * Set after the first initBaziKuRv call so the swipe menu, layout manager and pinned-header
     * decoration are added only once; otherwise every refresh would stack another decoration.
     */
    boolean isinit;
    WordMulAdapter wordAdapter;
    NewBaziLibraryActivity mActivity;
    /**
     * Swipe-menu and item-click positions index straight into this list, so it must stay in the
     * same order as the adapter's data.
     */
    List<EightWord> eightWordList = new ArrayList<>();

    public NewBaziKuFragment() {

    }

    public NewBaziKuFragment(NewBaziLibraryActivity activity, NewBaziKuVM vm) {
        mActivity = activity;
        baziKuVM = vm;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_baziku, container, false);
        View view = binding.getRoot();
        binding.setVm(baziKuVM);
        // The activity, not the fragment's view, is the lifecycle owner, matching the observers
        // registered in initObServer.
        binding.setLifecycleOwner(mActivity);

        initView();
        initObServer();
        return view;
    }

    private void initObServer() {
        if(mActivity==null){
            return;
        }
        baziKuVM.bazikuLiveData.observe(mActivity, bazikuListDataBean -> {
        });
        // The map holds "index" (the row position) and "onSuccess" (1 or 0), as built by
        // requestBaziKuDelete; for example, {index=5, onSuccess=1} removes row 5, refreshes the
        // adapter and then re-requests the group list and record list.
        baziKuVM.requestBaziKuDeleteTag.observe(mActivity, (HashMap<String, Integer> hashMap) -> {
            // Hides the progress shown by the menu listener, whatever the outcome.
            mActivity.hideProgress();
            if (hashMap != null) {
                if (hashMap.get("onSuccess") == 1) {
                    if (eightWordList != null) {
                        eightWordList.remove(eightWordList.get(hashMap.get("index")));
                    }
                    if (wordAdapter != null) {
                        wordAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showShortToast("删除成功！");
                    // Both lists are fetched again so they reflect the server state after the
                    // deletion.
                    baziKuVM.requestGroupList(mActivity);
                    baziKuVM.requestBaziKuList();
                } else {
                    ToastUtil.showShortToast("删除失敗！");
                }
            }
        });
    }


    /**
     * Only rows of item type 0 get menus, and header rows (type 1) get none; the order of
     * addMenuItem sets the menu positions (edit 0, delete 1) that mMenuItemClickListener relies
     * on.
     */
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_65);
        //注意的是，編輯跟刪除，position=0是編輯，position=1是刪除
        if (eightWordList.get(position).getItemType() == 0) {
            SwipeMenuItem editItem = new SwipeMenuItem(getContext())
                    .setBackground(R.drawable.selector_primary)
                    .setText("編輯")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(editItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.drawable.menu_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Closes the menu before acting. Only the right-side menu (direction -1) is handled: position
     * 1 deletes the record, and any other position opens NewBaZiPaiPanActivity with openType 1 for
     * request code 0.
     */
    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, position) -> {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();// 左側還是右側菜單。
        int menuPosition = menuBridge.getPosition(); // 菜單在RecyclerView的Item中的位置。
        if (direction == -1) {// 右側菜單
            if (menuPosition == 1) {
                // The server id drives the delete request, while the row position travels with it
                // so the row can be removed when the answer arrives.
                int tid = eightWordList.get(position).getId();
                mActivity.showProgress();
                baziKuVM.requestBaziKuDelete(tid, position);
                Log.e("mMenuItemClickListener", "" + position);
            } else {
                String name = eightWordList.get(position).getUserString();
                Intent intent = new Intent(getActivity(), NewBaZiPaiPanActivity.class);
                intent.putExtra("nameInfo", name);
                intent.putExtra("intentEightWord", eightWordList.get(position));
                intent.putExtra("openType", 1);
                getActivity().startActivityForResult(intent, 0);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        }
    };

    /**
     * Until initBaziKuRv has created wordAdapter, touches on the side index do nothing; after
     * that, a letter scrolls to its header row, and a letter with no header (-1) is ignored.
     */
    private void initView() {
        //side列表的實現
        binding.sideView.setOnTouchLetterChangeListener(letter -> {
            //該字母首次出現的位置
            if (!StringUtils.isEmpty(letter) && wordAdapter != null) {
                int position = wordAdapter.getLetterPosition(letter);
                if (position != -1) {
                    binding.bazikuRv.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.bazikuRv.getLayoutManager();
                    // An offset of 0 puts the header at the top edge, whereas scrollToPosition
                    // only makes it visible; the cast assumes the LinearLayoutManager set in
                    // initBaziKuRv.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }


    /**
     * setSortLetters is applied to every item before sorting, so rows keep their letters even in
     * the unsorted -1/-2 case.
     */
    public void initBaziKuRv(List<EightWord> data, int selectType, boolean isSearch) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSortLetters();
        }
        eightWordList = EightWord.sort(data);

        if (wordAdapter != null) {
            wordAdapter.notifyDataSetChanged();
        }

        // -1、-2 時直接使用未排序的原始數據
        if (selectType == -2 || selectType == -1) {
            eightWordList = data;
        }

        if (!isinit) {
            // Swipe menus are attached only when intentOpenType is 0 at the first call; later
            // changes to intentOpenType do not add or remove them.
            if(baziKuVM.intentOpenType.getValue()==0) {
                binding.bazikuRv.setSwipeMenuCreator(swipeMenuCreator);
                binding.bazikuRv.setOnItemMenuClickListener(mMenuItemClickListener);
            }
            binding.bazikuRv.setLayoutManager(new LinearLayoutManager(mActivity));
            PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
            // Pins rows of view type 1, the header type registered in WordMulAdapter.
            decoration.registerTypePinnedHeader(1, (parent, adapterPosition) -> true);
            binding.bazikuRv.addItemDecoration(decoration);
            isinit = true;
        }
        Log.e("eightWordList", "size = " + eightWordList.size() + "  " + eightWordList);
        // A fresh adapter over the current eightWordList keeps adapter positions matching the list
        // the listeners read from.
        wordAdapter = new WordMulAdapter(eightWordList);
        binding.bazikuRv.setAdapter(wordAdapter);
        wordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Item clicks are ignored until bazikuLiveData holds a value.
            if(baziKuVM.bazikuLiveData.getValue()==null){
                return;
            }
            String name = eightWordList.get(position).getUserString();
            // Only the R.id.ll child is handled; the adapter also registers sl_add_member,
            // iv_batch and ll_birh, whose clicks fall through here.
            if (view.getId() == R.id.ll) {
                if (baziKuVM.intentOpenType.getValue() == 0) {
                    Intent intent = new Intent(getActivity(), NewBaZiPaiPanActivity.class);
                    intent.putExtra("nameInfo", name);
                    intent.putExtra("intentEightWord", eightWordList.get(position));

                    getActivity().startActivityForResult(intent, 0);

                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

                } else if(baziKuVM.intentOpenType.getValue()==1){
                    // Open type 1 returns the chosen name and record to the caller on the
                    // activity's own intent with RESULT_OK, then closes the activity.
                    mActivity.getIntent().putExtra("nameInfo",name);
                    mActivity.getIntent().putExtra("intentEightWord", eightWordList.get(position));
                    mActivity.setResult(Activity.RESULT_OK, mActivity.getIntent());
                    mActivity.finish();
                }else if(baziKuVM.intentOpenType.getValue()==4){
                    mActivity.showProgress();
                    mActivity.yunshiADDFriend(name);
                }else if(baziKuVM.intentOpenType.getValue()==3){
                    mActivity.showProgress();
                    mActivity.minggeADD(name);
                }
            }
        });
    }
}
