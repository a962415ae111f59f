/*
 * Routes a highlighted feature label to the screen that serves it. TaskToActivity compares the
 * given text against localized string resources in a fixed order and starts the activity of the
 * first match with a plain Intent and a left-slide transition. One label chooses between two
 * activities based on a stored preference. Null or empty text, and labels that match nothing,
 * leave the caller where it is. A standalone main method prints the sum of the factorials from 1
 * to 10.
 */
package com.talvirio.overseas.utils;

import android.app.Activity;
import android.content.Intent;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.baziku.addBazi;
import com.talvirio.overseas.ui.boat.FortuBoatResult;
import com.talvirio.overseas.ui.call.NewTemperamentCall;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.gua.GuaRound;
import com.talvirio.overseas.ui.health.NewHealthResultActivity;
import com.talvirio.overseas.ui.hehun.NewBaziHenhunHome;
import com.talvirio.overseas.ui.huangli.HuangLiActivity;
import com.talvirio.overseas.ui.information.InformationActivity;
import com.talvirio.overseas.ui.mingge.MinggeChooseActivity;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.tree.MarriageResult2Activity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.MydataEdit;
import com.talvirio.overseas.ui.user.RankingActivity;
import com.talvirio.overseas.ui.yunshi.YunShiActivity;
import com.talvirio.overseas.ui.zeji.ZeJi;

public class TaskUtils {
    /**
     * 跳到相应的模块
     *
     * @param mContext
     * @param Highlight
     */
    public static void TaskToActivity(Activity mContext, String Highlight) {
        // Returning before any resource lookup means null or empty labels never start an activity.
        if (Highlight == null || Highlight.equals("")) {
            return;
        }
        // All branches share one Intent that carries no extras; each branch sets only its target
        // class, so the opened screen gets no data from the label.
        Intent intent = new Intent();
        // Labels are compared with strings read from resources at call time, so the caller must
        // pass the text as it appears in the current locale. The first equal branch wins, and text
        // matching no branch does nothing.
        if (Highlight.equals(mContext.getString(R.string.kabao_text2))) {/** 获取探寻卡 **/
            intent.setClass(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            // The transition override runs directly after startActivity so the slide animation
            // applies to this launch instead of the default one; every branch repeats this same
            // pair.
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.today_luck))) {/** 今日运势 **/
            intent.setClass(mContext, YunShiActivity.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.youshiqiugua))) {/** 游施求卦 **/
            intent.setClass(mContext, GuaRound.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.friends_luck_text10))) {/** 结婚运 **/
            intent.setClass(mContext, MarriageResult2Activity.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.yunchengche))) {/** 运沉车 **/
            intent.setClass(mContext, FortuCarResult.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.friends_luck_text12))) {/** 运渡舟 **/
            intent.setClass(mContext, FortuBoatResult.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.name_estimate))) {/** 名含评测 **/
            intent.setClass(mContext, NameActivity.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.Measuring_tool_text5))) {/** 特色命盘 **/
            intent.setClass(mContext, MinggeChooseActivity.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.Health))) {/** 健康鉴定 **/
            intent.setClass(mContext, NewHealthResultActivity.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.measure_character))) {/** 性格测定 **/
            intent.setClass(mContext, NewTemperamentCall.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.huangli_text1))) {/** 黄历 **/
            intent.setClass(mContext, HuangLiActivity.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.jiri_Inquire))) {/** 预选吉日 **/
            intent.setClass(mContext, ZeJi.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.baziku))) {/** 八字库 **/
            intent.setClass(mContext, addBazi.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.ranking_text5))) {/** 排行榜 **/
            intent.setClass(mContext, RankingActivity.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.News))) {/** 资讯 **/
            intent.setClass(mContext, InformationActivity.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.shong_xiong))) {/** 送吉星 **/
            // The stored int chooses the destination: 0 opens GonFengDao and any other value opens
            // GongFengFo.
            int open_qifu_type = SharedPreferencesUtil.getInt(mContext, "open_qifu_type");
            if (open_qifu_type == 0) {
                intent.setClass(mContext, GonFengDao.class);  //供奉至圣道尊
            } else {
                intent.setClass(mContext, GongFengFo.class);    //供奉至大慈大悲
            }
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.complete_material))) {/** 完善资料 **/
            intent.setClass(mContext, MydataEdit.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (Highlight.equals(mContext.getString(R.string.bazihehun))) {/** 星岁八字合婚 **/
            intent.setClass(mContext, NewBaziHenhunHome.class);
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        }
    }

    /**
     * Adds i! for i from 1 to 10. The inner loop multiplies i down to 1, so i=4 gives 4*3*2*1=24.
     * The printed total is 4037913, which fits in an int.
     */
    public static void main(String[] args) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            int s = 1;
            for (int j = i; j > 0; j--)
                s = s * j;
            sum = sum + s;
        }
        System.out.println("1!+2!+3!+.....+10!=" + sum);
    }
}
