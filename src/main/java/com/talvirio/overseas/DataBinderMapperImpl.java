/*
 * Resolves the binding class for each of this module's 39 data-bound layouts and answers the
 * reverse lookups the data binding library asks a mapper for. getDataBinder turns an R.layout id
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the expected string, and constructs the matching binding class. getLayoutId maps such a tag
 * string back to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString maps a
 * numeric binding-variable id to its name through InnerBrLookup. The tables are static, filled
 * once in static initializers, and must agree with one another and with the switch cases;
 * collectDependencies lists the mappers of seven other modules.
 */
package com.talvirio.overseas;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.databinding.ActivityChooseGuaBindingImpl;
import com.talvirio.overseas.databinding.ActivityLiuYaoResultBindingImpl;
import com.talvirio.overseas.databinding.ActivityLiuyaoHistoryBindingImpl;
import com.talvirio.overseas.databinding.ActivityNewBaziLibraryBindingImpl;
import com.talvirio.overseas.databinding.ActivityNoteBindingImpl;
import com.talvirio.overseas.databinding.ActvityLiuYaoHomeBindingImpl;
import com.talvirio.overseas.databinding.DialogChooseGuaWayBindingImpl;
import com.talvirio.overseas.databinding.DialogChooseLiuYaoBindingImpl;
import com.talvirio.overseas.databinding.DialogCommonBindingImpl;
import com.talvirio.overseas.databinding.DialogCommonInputBindingImpl;
import com.talvirio.overseas.databinding.DialogInputBindingImpl;
import com.talvirio.overseas.databinding.DialogLiuYaoDescBindingImpl;
import com.talvirio.overseas.databinding.DialogLiuYaoTitleBindingImpl;
import com.talvirio.overseas.databinding.FragmentBaziNoteBindingImpl;
import com.talvirio.overseas.databinding.FragmentNewBazikuBindingImpl;
import com.talvirio.overseas.databinding.FragmentNewPaipan2BindingImpl;
import com.talvirio.overseas.databinding.ItemCityBindingImpl;
import com.talvirio.overseas.databinding.ItemDiyGroupBindingImpl;
import com.talvirio.overseas.databinding.ItemLiuYaoCoinBindingImpl;
import com.talvirio.overseas.databinding.ItemLiuYaoDateBindingImpl;
import com.talvirio.overseas.databinding.ItemLiuYaoGuaBindingImpl;
import com.talvirio.overseas.databinding.ItemLiuYaoHistoryBindingImpl;
import com.talvirio.overseas.databinding.ItemLiuYaoManualBindingImpl;
import com.talvirio.overseas.databinding.ItemLiuYaoNameBindingImpl;
import com.talvirio.overseas.databinding.ItemLiuYaoRemarkBindingImpl;
import com.talvirio.overseas.databinding.ItemLiuYaoSpecifyBindingImpl;
import com.talvirio.overseas.databinding.ItemLiuYaoWordBindingImpl;
import com.talvirio.overseas.databinding.ItemPinnedHeaderBindingImpl;
import com.talvirio.overseas.databinding.LayoutDayunViewBindingImpl;
import com.talvirio.overseas.databinding.LayoutLiunian80ViewBindingImpl;
import com.talvirio.overseas.databinding.LayoutLiunianViewBindingImpl;
import com.talvirio.overseas.databinding.LayoutLiushiViewBindingImpl;
import com.talvirio.overseas.databinding.LayoutLiuyueViewBindingImpl;
import com.talvirio.overseas.databinding.LayoutPaipanHengpanViewBindingImpl;
import com.talvirio.overseas.databinding.LayoutPaipanShupanViewBindingImpl;
import com.talvirio.overseas.databinding.LayoutPaipanTuwenViewBindingImpl;
import com.talvirio.overseas.databinding.LayoutPaipanXipanViewBindingImpl;
import com.talvirio.overseas.databinding.PopGroupBindingImpl;
import com.talvirio.overseas.databinding.ViewTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts only; lookups for anything it does not know return null or 0,
 * which lets the library's combined lookup move on to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 39 and are each distinct; 0 is left unused because
   * INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an unknown layout, so a code of 0 would be
   * indistinguishable from "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYCHOOSEGUA = 1;

  /**
   * Declaration order does not matter: this code is 3 while the next is 2, and the switch in
   * getDataBinder matches on the value, so only uniqueness and being above zero are required.
   */
  private static final int LAYOUT_ACTIVITYLIUYAOHISTORY = 3;

  private static final int LAYOUT_ACTIVITYLIUYAORESULT = 2;

  private static final int LAYOUT_ACTIVITYNEWBAZILIBRARY = 4;

  private static final int LAYOUT_ACTIVITYNOTE = 5;

  private static final int LAYOUT_ACTVITYLIUYAOHOME = 6;

  private static final int LAYOUT_DIALOGCHOOSEGUAWAY = 7;

  private static final int LAYOUT_DIALOGCHOOSELIUYAO = 8;

  private static final int LAYOUT_DIALOGCOMMON = 9;

  private static final int LAYOUT_DIALOGCOMMONINPUT = 10;

  private static final int LAYOUT_DIALOGINPUT = 11;

  private static final int LAYOUT_DIALOGLIUYAODESC = 12;

  private static final int LAYOUT_DIALOGLIUYAOTITLE = 13;

  private static final int LAYOUT_FRAGMENTBAZINOTE = 14;

  private static final int LAYOUT_FRAGMENTNEWBAZIKU = 15;

  private static final int LAYOUT_FRAGMENTNEWPAIPAN2 = 16;

  private static final int LAYOUT_ITEMCITY = 17;

  private static final int LAYOUT_ITEMDIYGROUP = 18;

  private static final int LAYOUT_ITEMLIUYAOCOIN = 19;

  private static final int LAYOUT_ITEMLIUYAODATE = 20;

  private static final int LAYOUT_ITEMLIUYAOGUA = 21;

  private static final int LAYOUT_ITEMLIUYAOHISTORY = 22;

  private static final int LAYOUT_ITEMLIUYAOMANUAL = 23;

  private static final int LAYOUT_ITEMLIUYAONAME = 24;

  private static final int LAYOUT_ITEMLIUYAOREMARK = 25;

  private static final int LAYOUT_ITEMLIUYAOSPECIFY = 26;

  private static final int LAYOUT_ITEMLIUYAOWORD = 27;

  private static final int LAYOUT_ITEMPINNEDHEADER = 28;

  private static final int LAYOUT_LAYOUTDAYUNVIEW = 29;

  private static final int LAYOUT_LAYOUTLIUNIAN80VIEW = 30;

  private static final int LAYOUT_LAYOUTLIUNIANVIEW = 31;

  private static final int LAYOUT_LAYOUTLIUSHIVIEW = 32;

  private static final int LAYOUT_LAYOUTLIUYUEVIEW = 33;

  private static final int LAYOUT_LAYOUTPAIPANHENGPANVIEW = 34;

  private static final int LAYOUT_LAYOUTPAIPANSHUPANVIEW = 35;

  private static final int LAYOUT_LAYOUTPAIPANTUWENVIEW = 36;

  private static final int LAYOUT_LAYOUTPAIPANXIPANVIEW = 37;

  private static final int LAYOUT_POPGROUP = 38;

  private static final int LAYOUT_VIEWTITLE = 39;

  /**
   * Maps an R.layout id to a local code; the capacity of 39 matches the number of entries put in
   * the static block, so the array is sized once and does not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs a resource id with its local code; a layout left out here makes getDataBinder
    // return null for it even if a switch case exists, and a duplicate resource key would
    // overwrite the earlier code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_gua, LAYOUT_ACTIVITYCHOOSEGUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liuyao_history, LAYOUT_ACTIVITYLIUYAOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liu_yao_result, LAYOUT_ACTIVITYLIUYAORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_bazi_library, LAYOUT_ACTIVITYNEWBAZILIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note, LAYOUT_ACTIVITYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_liu_yao_home, LAYOUT_ACTVITYLIUYAOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_gua_way, LAYOUT_DIALOGCHOOSEGUAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_liu_yao, LAYOUT_DIALOGCHOOSELIUYAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_input, LAYOUT_DIALOGCOMMONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_liu_yao_desc, LAYOUT_DIALOGLIUYAODESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_liu_yao_title, LAYOUT_DIALOGLIUYAOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bazi_note, LAYOUT_FRAGMENTBAZINOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_baziku, LAYOUT_FRAGMENTNEWBAZIKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_paipan_2, LAYOUT_FRAGMENTNEWPAIPAN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diy_group, LAYOUT_ITEMDIYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liu_yao_coin, LAYOUT_ITEMLIUYAOCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liu_yao_date, LAYOUT_ITEMLIUYAODATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liu_yao_gua, LAYOUT_ITEMLIUYAOGUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liu_yao_history, LAYOUT_ITEMLIUYAOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liu_yao_manual, LAYOUT_ITEMLIUYAOMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liu_yao_name, LAYOUT_ITEMLIUYAONAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liu_yao_remark, LAYOUT_ITEMLIUYAOREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liu_yao_specify, LAYOUT_ITEMLIUYAOSPECIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_liu_yao_word, LAYOUT_ITEMLIUYAOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pinned_header, LAYOUT_ITEMPINNEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dayun_view, LAYOUT_LAYOUTDAYUNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_liunian_80_view, LAYOUT_LAYOUTLIUNIAN80VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_liunian_view, LAYOUT_LAYOUTLIUNIANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_liushi_view, LAYOUT_LAYOUTLIUSHIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_liuyue_view, LAYOUT_LAYOUTLIUYUEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_paipan_hengpan_view, LAYOUT_LAYOUTPAIPANHENGPANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_paipan_shupan_view, LAYOUT_LAYOUTPAIPANSHUPANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_paipan_tuwen_view, LAYOUT_LAYOUTPAIPANTUWENVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_paipan_xipan_view, LAYOUT_LAYOUTPAIPANXIPANVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_group, LAYOUT_POPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title, LAYOUT_VIEWTITLE);
  }

  /**
   * Builds the binding for a layout whose root is a single view; the caller passes the inflated
   * root and the R.layout id it was inflated from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids yield 0, for example a layout from another module, which skips the whole
    // block and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the module's own layouts pass this check; every code stored in the table is between 1
    // and 39.
    if(localizedLayoutId > 0) {
      // The root view's tag is what identifies which layout variant was inflated, so it is read
      // before choosing a class.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any case, so this throws rather
      // than returning null, which would wrongly signal that another mapper should try.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_city looks up to 17, the case LAYOUT_ITEMCITY expects the tag
      // "layout/item_city_0", and a matching tag constructs ItemCityBindingImpl; any other tag
      // string throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEGUA: {
          // The expected string is compared with equals on the literal, so a non-String tag object
          // never matches and ends in the exception below.
          if ("layout/activity_choose_gua_0".equals(tag)) {
            return new ActivityChooseGuaBindingImpl(component, view);
          }
          // Reaching here means the layout is known but its tag does not match; the message
          // includes the received tag to show which layout was actually inflated.
          throw new IllegalArgumentException("The tag for activity_choose_gua is invalid. Received: " + tag);
        }
        // Cases appear in a different order from the numeric codes; this one is code 2 and the
        // previous is code 1, the next is code 3, which has no effect on matching.
        case  LAYOUT_ACTIVITYLIUYAORESULT: {
          if ("layout/activity_liu_yao_result_0".equals(tag)) {
            return new ActivityLiuYaoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liu_yao_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIUYAOHISTORY: {
          if ("layout/activity_liuyao_history_0".equals(tag)) {
            return new ActivityLiuyaoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liuyao_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBAZILIBRARY: {
          if ("layout/activity_new_bazi_library_0".equals(tag)) {
            return new ActivityNewBaziLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_bazi_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTE: {
          if ("layout/activity_note_0".equals(tag)) {
            return new ActivityNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVITYLIUYAOHOME: {
          if ("layout/actvity_liu_yao_home_0".equals(tag)) {
            return new ActvityLiuYaoHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvity_liu_yao_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEGUAWAY: {
          if ("layout/dialog_choose_gua_way_0".equals(tag)) {
            return new DialogChooseGuaWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_gua_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSELIUYAO: {
          if ("layout/dialog_choose_liu_yao_0".equals(tag)) {
            return new DialogChooseLiuYaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_liu_yao is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONINPUT: {
          if ("layout/dialog_common_input_0".equals(tag)) {
            return new DialogCommonInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIUYAODESC: {
          if ("layout/dialog_liu_yao_desc_0".equals(tag)) {
            return new DialogLiuYaoDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_liu_yao_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIUYAOTITLE: {
          if ("layout/dialog_liu_yao_title_0".equals(tag)) {
            return new DialogLiuYaoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_liu_yao_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBAZINOTE: {
          if ("layout/fragment_bazi_note_0".equals(tag)) {
            return new FragmentBaziNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bazi_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWBAZIKU: {
          if ("layout/fragment_new_baziku_0".equals(tag)) {
            return new FragmentNewBazikuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_baziku is invalid. Received: " + tag);
        }
        // The tag literal here must equal the key for fragment_new_paipan_2 in
        // InnerLayoutIdLookup; if one is changed without the other, getLayoutId and this method
        // stop agreeing on the same layout.
        case  LAYOUT_FRAGMENTNEWPAIPAN2: {
          if ("layout/fragment_new_paipan_2_0".equals(tag)) {
            return new FragmentNewPaipan2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_paipan_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIYGROUP: {
          if ("layout/item_diy_group_0".equals(tag)) {
            return new ItemDiyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diy_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIUYAOCOIN: {
          if ("layout/item_liu_yao_coin_0".equals(tag)) {
            return new ItemLiuYaoCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liu_yao_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIUYAODATE: {
          if ("layout/item_liu_yao_date_0".equals(tag)) {
            return new ItemLiuYaoDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liu_yao_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIUYAOGUA: {
          if ("layout/item_liu_yao_gua_0".equals(tag)) {
            return new ItemLiuYaoGuaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liu_yao_gua is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIUYAOHISTORY: {
          if ("layout/item_liu_yao_history_0".equals(tag)) {
            return new ItemLiuYaoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liu_yao_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIUYAOMANUAL: {
          if ("layout/item_liu_yao_manual_0".equals(tag)) {
            return new ItemLiuYaoManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liu_yao_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIUYAONAME: {
          if ("layout/item_liu_yao_name_0".equals(tag)) {
            return new ItemLiuYaoNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liu_yao_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIUYAOREMARK: {
          if ("layout/item_liu_yao_remark_0".equals(tag)) {
            return new ItemLiuYaoRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liu_yao_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIUYAOSPECIFY: {
          if ("layout/item_liu_yao_specify_0".equals(tag)) {
            return new ItemLiuYaoSpecifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liu_yao_specify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIUYAOWORD: {
          if ("layout/item_liu_yao_word_0".equals(tag)) {
            return new ItemLiuYaoWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liu_yao_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPINNEDHEADER: {
          if ("layout/item_pinned_header_0".equals(tag)) {
            return new ItemPinnedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pinned_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAYUNVIEW: {
          if ("layout/layout_dayun_view_0".equals(tag)) {
            return new LayoutDayunViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dayun_view is invalid. Received: " + tag);
        }
        // The layout name contains the digit 80, which is kept in both the constant and the tag
        // literal; the tag still ends in the same "_0" suffix as every other case.
        case  LAYOUT_LAYOUTLIUNIAN80VIEW: {
          if ("layout/layout_liunian_80_view_0".equals(tag)) {
            return new LayoutLiunian80ViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_liunian_80_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIUNIANVIEW: {
          if ("layout/layout_liunian_view_0".equals(tag)) {
            return new LayoutLiunianViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_liunian_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIUSHIVIEW: {
          if ("layout/layout_liushi_view_0".equals(tag)) {
            return new LayoutLiushiViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_liushi_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIUYUEVIEW: {
          if ("layout/layout_liuyue_view_0".equals(tag)) {
            return new LayoutLiuyueViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_liuyue_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAIPANHENGPANVIEW: {
          if ("layout/layout_paipan_hengpan_view_0".equals(tag)) {
            return new LayoutPaipanHengpanViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_paipan_hengpan_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAIPANSHUPANVIEW: {
          if ("layout/layout_paipan_shupan_view_0".equals(tag)) {
            return new LayoutPaipanShupanViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_paipan_shupan_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAIPANTUWENVIEW: {
          if ("layout/layout_paipan_tuwen_view_0".equals(tag)) {
            return new LayoutPaipanTuwenViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_paipan_tuwen_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAIPANXIPANVIEW: {
          if ("layout/layout_paipan_xipan_view_0".equals(tag)) {
            return new LayoutPaipanXipanViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_paipan_xipan_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPGROUP: {
          if ("layout/pop_group_0".equals(tag)) {
            return new PopGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_group is invalid. Received: " + tag);
        }
        // Last case, code 39, which equals the table size; adding a layout means a new constant, a
        // table entry here and in InnerLayoutIdLookup, and a new case.
        case  LAYOUT_VIEWTITLE: {
          if ("layout/view_title_0".equals(tag)) {
            return new ViewTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; every known code either
    // returns a binding or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views; the caller passes all roots in order
   * together with the layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-code lookup as the single-view variant, so an unknown layout again yields 0
    // and a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is consulted; the others are not inspected here.
      final Object tag = views[0].getTag();
      // As in the single-view variant, a known layout without a tag on its first root throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so for every known layout with a tag on its first root the
      // method continues to the null return below.
      switch(localizedLayoutId) {
      }
    }
    // Null for every input that does not throw above.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given a root view's tag string, returns the
   * R.layout id it belongs to.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which callers of the mapper treat as no layout found, instead of
    // reaching the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what triggers that holder class's static
    // initializer, so its table is filled on the first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 rather than unboxed; for example
    // "layout/pop_group_0" gives R.layout.pop_group and "layout/pop_group_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into the variable's name using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access loads InnerBrLookup; ids 0 to 31 return a name, such as 26 giving "viewModel"
    // and 0 giving "_all", while any other id, including negative ones, gives null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the libraries and modules this module depends on, so layouts and
   * variable ids not listed in this class can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the number of mappers added below; each call builds a new list and new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The base adapters mapper comes first; the remaining six follow in the order shown and the
    // list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.moxun.tagcloudlib.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    // Last of the seven; adding a dependency module with data-bound layouts means adding its
    // mapper here and raising the capacity.
    result.add(new selnovio.com.mylibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 32 matches ids 0 through 31, each put once in the block below; no id in that range
     * is skipped.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 is reserved for the name "_all"; the other ids 1 to 31 follow the names in
      // alphabetical order, so their numbers shift if a name is inserted.
      sKeys.put(0, "_all");
      sKeys.put(1, "cangGanColor");
      sKeys.put(2, "currentChoose");
      sKeys.put(3, "dailyMessageStatus");
      sKeys.put(4, "data");
      sKeys.put(5, "detail");
      sKeys.put(6, "favorable");
      sKeys.put(7, "firstDispaly");
      sKeys.put(8, "ganZhiRelationship");
      sKeys.put(9, "isGregorian");
      sKeys.put(10, "jieQi");
      sKeys.put(11, "kongWang");
      sKeys.put(12, "liuYue");
      sKeys.put(13, "mingGong");
      sKeys.put(14, "naYin");
      sKeys.put(15, "paiPan");
      sKeys.put(16, "preferences");
      sKeys.put(17, "riZhuWangShuai");
      sKeys.put(18, "shengSha");
      sKeys.put(19, "shengXiao");
      sKeys.put(20, "showAddMember");
      sKeys.put(21, "showBitrh");
      sKeys.put(22, "siZhuColor");
      sKeys.put(23, "taiMingShen");
      sKeys.put(24, "taiYuan");
      sKeys.put(25, "trueSolarTime");
      sKeys.put(26, "viewModel");
      sKeys.put(27, "vm");
      sKeys.put(28, "wuXingPower");
      sKeys.put(29, "xiYong");
      sKeys.put(30, "yongShengTips");
      sKeys.put(31, "zhangSheng");
    }
  }

  /**
   * Holds the tag-to-layout table in a nested class so getLayoutId triggers its construction on
   * first use rather than at class load.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 39 matches the entries below, one per layout handled by getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is the same literal that getDataBinder compares against the root tag, mapped to
      // the same R.layout id used as the key in INTERNAL_LAYOUT_ID_LOOKUP, so the three tables
      // describe the same 39 layouts.
      sKeys.put("layout/activity_choose_gua_0", R.layout.activity_choose_gua);
      sKeys.put("layout/activity_liu_yao_result_0", R.layout.activity_liu_yao_result);
      sKeys.put("layout/activity_liuyao_history_0", R.layout.activity_liuyao_history);
      sKeys.put("layout/activity_new_bazi_library_0", R.layout.activity_new_bazi_library);
      sKeys.put("layout/activity_note_0", R.layout.activity_note);
      sKeys.put("layout/actvity_liu_yao_home_0", R.layout.actvity_liu_yao_home);
      sKeys.put("layout/dialog_choose_gua_way_0", R.layout.dialog_choose_gua_way);
      sKeys.put("layout/dialog_choose_liu_yao_0", R.layout.dialog_choose_liu_yao);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_common_input_0", R.layout.dialog_common_input);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_liu_yao_desc_0", R.layout.dialog_liu_yao_desc);
      sKeys.put("layout/dialog_liu_yao_title_0", R.layout.dialog_liu_yao_title);
      sKeys.put("layout/fragment_bazi_note_0", R.layout.fragment_bazi_note);
      sKeys.put("layout/fragment_new_baziku_0", R.layout.fragment_new_baziku);
      sKeys.put("layout/fragment_new_paipan_2_0", R.layout.fragment_new_paipan_2);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_diy_group_0", R.layout.item_diy_group);
      sKeys.put("layout/item_liu_yao_coin_0", R.layout.item_liu_yao_coin);
      sKeys.put("layout/item_liu_yao_date_0", R.layout.item_liu_yao_date);
      sKeys.put("layout/item_liu_yao_gua_0", R.layout.item_liu_yao_gua);
      sKeys.put("layout/item_liu_yao_history_0", R.layout.item_liu_yao_history);
      sKeys.put("layout/item_liu_yao_manual_0", R.layout.item_liu_yao_manual);
      sKeys.put("layout/item_liu_yao_name_0", R.layout.item_liu_yao_name);
      sKeys.put("layout/item_liu_yao_remark_0", R.layout.item_liu_yao_remark);
      sKeys.put("layout/item_liu_yao_specify_0", R.layout.item_liu_yao_specify);
      sKeys.put("layout/item_liu_yao_word_0", R.layout.item_liu_yao_word);
      sKeys.put("layout/item_pinned_header_0", R.layout.item_pinned_header);
      sKeys.put("layout/layout_dayun_view_0", R.layout.layout_dayun_view);
      sKeys.put("layout/layout_liunian_80_view_0", R.layout.layout_liunian_80_view);
      sKeys.put("layout/layout_liunian_view_0", R.layout.layout_liunian_view);
      sKeys.put("layout/layout_liushi_view_0", R.layout.layout_liushi_view);
      sKeys.put("layout/layout_liuyue_view_0", R.layout.layout_liuyue_view);
      sKeys.put("layout/layout_paipan_hengpan_view_0", R.layout.layout_paipan_hengpan_view);
      sKeys.put("layout/layout_paipan_shupan_view_0", R.layout.layout_paipan_shupan_view);
      sKeys.put("layout/layout_paipan_tuwen_view_0", R.layout.layout_paipan_tuwen_view);
      sKeys.put("layout/layout_paipan_xipan_view_0", R.layout.layout_paipan_xipan_view);
      sKeys.put("layout/pop_group_0", R.layout.pop_group);
      sKeys.put("layout/view_title_0", R.layout.view_title);
    }
  }
}
