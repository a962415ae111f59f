/*
 * Collects gender and birth date for the character reading in a custom-styled dialog. onCreate
 * prefills both from the stored bean when one is given, and tapping the date field opens
 * ShowCalendarDialog. On confirm, the chosen gender text and the date fields held in the date
 * field's tag go to the callback, which is left to dismiss the dialog. The tag, not the shown
 * text, is the value passed on.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;

/**
 * Input of the character analysis: gender and birth date (the date picked in the calendar
 * dialog). Confirming hands the gender and the date fields "calendar|year|month|day|hour|minute|leap"
 * (empty when no date was picked) to {@link CharacterInputDialogInterface#complete}, which decides
 * whether to dismiss. A stored bean fills both in beforehand.
 */
public class CharacterInputDialog extends Dialog implements ShowCalendarDialog.ICallback {

    public interface CharacterInputDialogInterface {
        void complete(Dialog dialog, String sex, String info);
    }

    private final Activity activity;
    private final UsingBean bean;
    private final CharacterInputDialogInterface callback;
    private RadioGroup sexGroup;
    private TextView birthday;

    public CharacterInputDialog(Activity activity, UsingBean bean, CharacterInputDialogInterface callback) {
        super(activity, R.style.customDialog);
        this.activity = activity;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_character_input);
        ImageView close = (ImageView) findViewById(R.id.close_dialog);
        sexGroup = (RadioGroup) findViewById(R.id.character_sex_group);
        birthday = (TextView) findViewById(R.id.character_birthday);
        Button determine = (Button) findViewById(R.id.determine_but);

        if (bean != null) {
            // Any sex text other than the Female1 string, including null, checks the male button.
            sexGroup.check(activity.getString(R.string.Female1).equals(bean.getSex())
                    ? R.id.character_female : R.id.character_male);
            String info = UsingBean.combination(activity, bean);
            // drop "name|sex|": what stays is calendar|year|month|day|hour|minute|leap
            String date = info.substring(info.indexOf('|', info.indexOf('|') + 1) + 1);
            String[] d = date.split("[|]");
            birthday.setText(d[0] + d[1] + activity.getString(R.string.year) + d[2]
                    + activity.getString(R.string.month1) + d[3] + activity.getString(R.string.day)
                    + Constant.getShiChen(activity, bean.getHour()) + activity.getString(R.string.time));
            // The tag keeps the raw fields for the confirm button, while the text spells them out
            // in words with the hour shown as its two-hour period.
            birthday.setTag(date);
        } else {
            sexGroup.check(R.id.character_male);
        }

        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar dialog receives this field and this dialog as its callback.
                // Whatever it leaves in the field's tag is what confirm reads.
                new ShowCalendarDialog(activity).initViewByCharacter(activity, birthday, bean, CharacterInputDialog.this);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sex = activity.getString(sexGroup.getCheckedRadioButtonId() == R.id.character_female
                        ? R.string.Female1 : R.string.male1);
                Object tag = birthday.getTag();
                // With no stored bean and no date picked, the tag is null and an empty info string
                // goes to the callback, which has to handle it.
                callback.complete(CharacterInputDialog.this, sex, tag == null ? "" : tag.toString());
            }
        });
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void getTimeStr(UsingBean using) {
        // the picked date is already written into the birthday field and its tag
    }

    /**
     * Closing the calendar dialog leaves the current birth date as it is.
     */
    @Override
    public void canel() {
    }
}
