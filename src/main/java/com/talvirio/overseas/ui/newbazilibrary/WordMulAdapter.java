/*
 * Renders EightWord rows of two view types, 1 for a letter header and 0 for a record entry, and
 * finds header positions for the fragment's side index. Display flags are public fields, and each
 * setter redraws the whole list; getAllSelectData collects rows whose isCheckbox is set.
 */
package com.talvirio.overseas.ui.newbazilibrary;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvirio.overseas.R;
import com.talvirio.overseas.base.Constants;

import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.db.EightWord;

public class WordMulAdapter extends BaseMultiItemQuickAdapter<EightWord, BaseViewHolder> {
    public boolean showBirth;
    public boolean showAddMemeber;
    public boolean isGregorian=true;//true是公曆,false是農曆
    public boolean showBatch;

    public WordMulAdapter(List<EightWord> data) {
        super(data);
        // 1：字母分組標題，0：普通條目
        addItemType(1, R.layout.item_pinned_header);
        addItemType(0, R.layout.item_city);
    }

    /**
     * Each setter redraws every row, since the flags apply list-wide.
     */
    public void setShowBirth(boolean showBirth) {
        this.showBirth = showBirth;
        notifyDataSetChanged();
    }

    public void setShowAddMemeber(boolean showAddMemeber) {
        this.showAddMemeber = showAddMemeber;
        notifyDataSetChanged();
    }
    public void setGregorian(boolean gregorian) {
        isGregorian = gregorian;
        notifyDataSetChanged();
    }

    public void setShowBatch(boolean showBatch) {
        this.showBatch = showBatch;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, EightWord item) {

        switch (helper.getItemViewType()) {
            case 1:
                // Recomputes the sort letter before showing it, so the header text is current even
                // if the item was never sorted.
                item.setSortLetters();
                helper.setText(R.id.city_tip, item.sortLetters);
                break;
            case 0:
                // These child clicks are delivered to the listener set with
                // setOnItemChildClickListener in the fragment.
                helper.addOnClickListener(R.id.ll);
                helper.addOnClickListener(R.id.sl_add_member);
                helper.addOnClickListener(R.id.iv_batch);
                helper.addOnClickListener(R.id.ll_birh);
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_eight_word, isGregorian ? item.getGongLiUserString() : item.getNongLiUserString());
                // blankj StringUtils.isEmpty treats null and "" alike, so both show the "none"
                // note.
                helper.setText(R.id.tv_remark, StringUtils.isEmpty(item.getNote()) ? "备注:无" : "备注:" + item.getNote());
                helper.setText(R.id.tv_ganzhi, Constants.ganZhi2(item.getGanZhi()));
                helper.setText(R.id.bir_day_tv,item.getBirthDayDistance()+"天后");
                // The days-until-birthday text shows only when isShowBirthDay is true.
                helper.setGone(R.id.bir_day_tv,item.isShowBirthDay());
                break;
        }
    }

    /**
     * Returns a new list in adapter order, empty when nothing is checked.
     */
    public List<EightWord> getAllSelectData() {
        List<EightWord> eightWordList = new ArrayList<>();
        for (EightWord eightWord : getData()) {
            if (eightWord.isCheckbox) {
                eightWordList.add(eightWord);
            }
        }
        return eightWordList;
    }

    /**
     * 根據字母獲取該item相對於RecyclerView的位置
     */
    public int getLetterPosition(String letter) {
        List<EightWord> data = getData();
        if (StringUtils.isEmpty(letter) || data == null || data.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            EightWord cityBean = data.get(i);
            // Only header rows can match, and the first match wins; for data [header A, entry,
            // header B] and letter "B", the result is 2.
            if (1 == cityBean.getItemType() && letter.equals(cityBean.getSortLetters())) {
                return i;
            }
        }
        return -1;
    }
}
