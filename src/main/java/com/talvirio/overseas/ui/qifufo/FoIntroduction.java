/*
 * Shows one FoBase received in the FO_BASE extra. It displays an icon that FoUtis.getFoIcon picks
 * from the entry's id, the name with its label, the name alone and the description. Opening the
 * screen logs an event with the entry's id as a parameter. The offering button starts
 * WishingActivity for a result, passing the same FoBase. If that returns code 1 with a "localId",
 * this activity puts the id on its own launching intent, returns that intent as result 1 and
 * closes, so the id reaches the FoFragmet that opened it.
 */
package com.talvirio.overseas.ui.qifufo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FoBase;
import com.talvirio.overseas.utils.FoUtis;

import java.util.HashMap;

public class FoIntroduction extends BaseActivity implements View.OnClickListener
    {
        private Button gong_fn_but; //供奉
        private FoBase mFoBase;
        public static final String FO_BASE =  "FoBase";
        
        @Override
        public void onCreate(Bundle savedInstanceState)
            {
                super.onCreate(savedInstanceState);
                this.setContentView(R.layout.fo_introduction);
                setTitleContent(getString(R.string.fo_text11), View.GONE, View.GONE);
                // Must be present: the lines below and viewInfo dereference it without a check.
                mFoBase =  (FoBase)this.getIntent().getSerializableExtra(FO_BASE);
                //统计佛的点击量
                HashMap<String, String> map = new HashMap<>();
                // The id is appended to an empty string because the event parameter map holds only
                // strings.
                map.put("foId",mFoBase.getId()+"");
                MobclickAgent.onEvent(this,"OpenFoIntroduction",map);
                viewInfo();
                setProgressVisibility(View.GONE);
            }

        private void viewInfo()
            {
                ImageView mBack = (ImageView)this.findViewById(R.id.activity_return01);
                gong_fn_but = (Button)this.findViewById(R.id.gong_fn_but);
                
                ImageView fo_icon = (ImageView)this.findViewById(R.id.fo_icon);
                TextView mFoNameWithLabel = (TextView)this.findViewById(R.id.fo_name);
                TextView mFoName = (TextView)this.findViewById(R.id.fo_name01);
                TextView mIntroduction = (TextView)this.findViewById(R.id.introduction);
               
                fo_icon.setBackgroundResource(FoUtis.getFoIcon(mFoBase.getId()));
                mFoNameWithLabel.setText(mFoBase.getName() + "  " + mFoBase.getLabel()); 
                mFoName.setText(mFoBase.getName());
                // The leading spaces act as a first-line paragraph indent for the description.
                mIntroduction.setText("        " + mFoBase.getDescn());
                
                mBack.setOnClickListener(this);
                gong_fn_but.setOnClickListener(this);
            }

        @Override
        public void onClick(View v)
            {
                switch (v.getId())
                    {
                    case R.id.activity_return01:

                        onBackPressed();

                        break;
                    //供奉

                    case R.id.gong_fn_but:

                        startGongFn();

                        break;
                    }
            }
        
        /**
         * 供奉
         */
        private void startGongFn()
            {
                Intent intent  = new Intent(this, WishingActivity.class);
                
                Bundle bundle = new Bundle();
                bundle.putSerializable(FO_BASE, mFoBase);
                intent.putExtras(bundle);
                // onActivityResult checks only the result code, not this request code.
                startActivityForResult(intent,1);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }

        
        /**
         * 选择确定佛
         * @param foLocalId 佛的本地id
         */
        private void selectFo(String foLocalId)
        {
            // Reusing the launching intent means the result also carries the FO_BASE extra this
            // screen was opened with.
            Intent intent = this.getIntent();
            intent.putExtra("localId", foLocalId);
            this.setResult(1, intent);
            // Goes through onBackPressed so the slide-out animation and finish run after the
            // result is set.
            this.onBackPressed();
        }

        @Override
        public void onResume()
            {
                super.onResume();
                MobclickAgent.onPageStart("OpenFoIntroduction");
                MobclickAgent.onResume(this);
            }

        @Override
        public void onPause()
            {
                super.onPause();
                MobclickAgent.onPageEnd("OpenFoIntroduction");
                MobclickAgent.onPause(this);
            }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data)
        {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == 1)
            {
                String foLocalId = data.getStringExtra("localId");
                selectFo(foLocalId);
            }
        }

        @Override
        public void onBackPressed()
            {
                // The animation is applied after the base back handling, and finish closes this
                // screen.
                super.onBackPressed();
                overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
                finish();
            }
    }
