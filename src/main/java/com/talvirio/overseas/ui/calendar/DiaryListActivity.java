/*
 * Shows a paged list of diary entries loaded from a web service, where each row can be swiped open
 * to delete it. onCreate and the "yiqi.bazi.up_diary" event reset pageIndex to 1 and call
 * getDiaryPageList. That method posts a DiaryPageLisRun to the thread pool, whose result comes
 * back through handler as what 1 into parseData, which fills mDataList for the adapter. A
 * confirmed swipe delete runs DiaryDelete, whose DiaryDeleteRun returns what 2 with the row
 * position to delDiary handling in delParseData. isRun, pageIndex and PageCount are shared between
 * these paths and gate load-more.
 */
package com.talvirio.overseas.ui.calendar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.DiaryAdapter;
import com.talvirio.overseas.ben.DiaryItem;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.db.HuangLiDBManage;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class DiaryListActivity extends BaseActivity {
    private ImageView activity_return;
    private SwipeRecyclerView my_recyelerView;
    private List<DiaryItem> mDataList = new ArrayList<>();
    private DiaryAdapter mAdapter;
    /**
     * Next page number to request, starting at 1; parseData advances it only after a page with
     * entries, and onEvent resets it to 1 for a full reload.
     */
    private int pageIndex = 1;
    /**
     * Total pages from the latest response. It stays 0 until the first page parses, so load-more
     * requests nothing before then because pageIndex 1 is not <= 0.
     */
    private int PageCount = 0;
    /**
     * True while a page request is in flight. It stops load-more from starting a second request
     * until parseData clears it, or until getDiaryPageList finds no network.
     */
    private boolean isRun;
    private DiaryPageLisRun run;
    private DiaryDeleteRun delRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this,"DiaryListActivity");
        setContentView(R.layout.activity_diary_list);
        setTitleVisibility(View.GONE);
        setViewInfo();
        EventBus.getDefault().register(this);
        // Set before the first request so a load-more fired during the initial fetch cannot start
        // a second request for page 1.
        isRun = true;
        pageIndex = 1;
        getDiaryPageList();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DiaryListActivity");
        MobclickAgent.onResume(this);
    }
    private void setViewInfo() {
        activity_return = (ImageView) ViewUtls.find(this,R.id.activity_return);
        my_recyelerView = (SwipeRecyclerView) ViewUtls.find(this,R.id.my_recyelerView);
        activity_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        my_recyelerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DiaryAdapter(this,mDataList);
        my_recyelerView.setSwipeMenuCreator(mSwipeMenuCreator);
        my_recyelerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                // The adapter position indexes mDataList directly, so the list and adapter must
                // stay in step; the entry's id and date go to DiaryActivity with open_type 1.
                DiaryItem item = mDataList.get(postion);
                Intent intent = new Intent(DiaryListActivity.this,DiaryActivity.class);
                intent.putExtra("open_type",1);
                intent.putExtra("diary_Id",item.getId());
                intent.putExtra("diary_date",item.getDate());
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
            }
        });
        my_recyelerView.setAdapter(mAdapter);
        my_recyelerView.setItemAnimator(new DefaultItemAnimator());
        my_recyelerView.useDefaultLoadMore();
        // Starts in the "not empty, more available" state; parseData later switches to (true,
        // false) once no pages remain.
        my_recyelerView.loadMoreFinish(false, true);
        my_recyelerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads only when no request is in flight and pages remain, e.g. with PageCount 2
                // and pageIndex 3 nothing is sent and isRun stays false.
                if(!isRun){
                    if(pageIndex<=PageCount){
                        isRun = true;
                        getDiaryPageList();
                    }
                }
            }
        });
    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Every row gets the same single right-side delete item, dp_70 wide and full row
            // height, whatever its viewType.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem closeItem1 = new SwipeMenuItem(DiaryListActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(12)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(closeItem1);
        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
            // The menu is closed before the dialog opens; only a right-side menu click leads to
            // deletion.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                showDelDialog(position);
            }
        }
    };
    /**
     * Deletion starts only from the positive button; the negative button just dismisses the
     * dialog.
     */
    private void showDelDialog(final int position){
        new AlertDialog.Builder(this).setMessage(getString(R.string.diary_list_text1))
                .setTitle(getString(R.string.prompt)).setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DiaryDelete(position);
                    }
                }).setNegativeButton(R.string.Cancel,null).show();
    }
    /**
     * The position chosen at swipe time travels through DiaryDeleteRun as msg.arg1 and indexes
     * mDataList again in delParseData once the server replies.
     */
    private void DiaryDelete(int position) {
        if (CheckNet.isNetworkConnected(this)) {
            DiaryItem item = mDataList.get(position);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("id", ""+item.getId()));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("fr", SharedWebServerData.getFRName(this)));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            // Hidden again by delParseData, either in its null branch or in its finally block.
            setProgressVisibility(View.VISIBLE);
            delRun = new DiaryDeleteRun(params,position);
            ThreadPoolManager.getsInstance().execute(delRun);
        } else {
            Toast.makeText(
                    this,
                    getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * A null result only hides progress. Success is Status 1 in the converted JSON: the entry is
     * then deleted from the local database by its date and removed from the list. Any other status
     * shows the failure toast. Exceptions are swallowed and progress is always hidden.
     */
    private void delParseData(String result,int position) {
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String finalstr = SharedWebServerData.splitXMLToJSon(result);
            JSONObject jsobj = new JSONObject(finalstr);
            if(jsobj.optInt("Status")==1){
                // Sets the shared Constant.upDiary flag only when the server reports success.
                Constant.upDiary = true;
                DiaryItem item = mDataList.get(position);
                // A database manager is opened for this one delete and closed straight after; the
                // row is keyed by TimeUtil.getRiQi of the entry date.
                HuangLiDBManage myDbManage = new HuangLiDBManage(this);
                myDbManage.delDiary(TimeUtil.getRiQi(item.getDate()));
                myDbManage.closeDb();
                mDataList.remove(position);
                Toast.makeText(this, getString(R.string.mingge_choose_text4),Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, getString(R.string.mingge_choose_text5),Toast.LENGTH_SHORT).show();
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }finally {
            setProgressVisibility(View.GONE);
        }
    }
    /**
     * Sends a request for the current pageIndex. Without a network no response will arrive to
     * clear isRun, so this branch clears it and hides progress itself.
     */
    private void getDiaryPageList(){
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("pageIndex", ""+pageIndex));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("fr", SharedWebServerData.getFRName(this)));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            run = new DiaryPageLisRun(params);
            ThreadPoolManager.getsInstance().execute(run);
        } else {
            Toast.makeText(
                    this,
                    getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
            isRun = false;
            setProgressVisibility(View.GONE);
        }
    }
    /**
     * A null result only clears isRun and hides progress. Any parse exception is swallowed; the
     * finally block still clears isRun and hides progress.
     */
    private void parseData(String result) {
        if (result == null) {
            isRun = false;
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String finalstr = SharedWebServerData.splitXMLToJSon(result);
            System.out.println("日记： "+finalstr);
            JSONObject jsobj = new JSONObject(finalstr);
            JSONArray jsarr = jsobj.optJSONArray("List");
            // Refreshed from every response, so load-more limits follow the server's latest count.
            PageCount = jsobj.optInt("PageCount");
            // A page-1 response replaces the list, which is how a reload from onEvent drops
            // entries shown before.
            if(pageIndex==1){
                if(mDataList.size()>0){
                    mDataList.clear();
                }
            }
            if(jsarr.length()>0){
                Gson gson = new Gson();
                Type type = new TypeToken<List<DiaryItem>>() {
                }.getType();
                List<DiaryItem> list = gson.fromJson(jsarr.toString(), type);
                if(list.size()>0){
                    mDataList.addAll(list);
                }
                // Example: with PageCount 3, parsing pages 1, 2 and 3 leaves pageIndex at 4, which
                // exceeds 3 and marks loading finished with no more data.
                pageIndex++;
                if(pageIndex>PageCount){
                    my_recyelerView.loadMoreFinish(true,false);
                }else{
                    my_recyelerView.loadMoreFinish(false, true);
                }
            }else{
               // A page with no entries ends load-more without advancing pageIndex.
               my_recyelerView.loadMoreFinish(true,false);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }finally {
            isRun = false;
            setProgressVisibility(View.GONE);
        }
    }
    /**
     * Fetches DiaryPageList off the main thread and passes the string result, which may be null,
     * to handler as what 1 under the key "result".
     */
    class DiaryPageLisRun implements Runnable {
        List<NameValuePair> params;

        DiaryPageLisRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            String result = SharedWebServerData.GetIosWebData(
                    "DiaryPageList", params);
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("result", result);
            msg.setData(b);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }
    /**
     * Performs DiaryDelete off the main thread and returns the result as what 2, carrying the list
     * position in arg1 so the reply can find its row.
     */
    class DiaryDeleteRun implements Runnable {
        List<NameValuePair> params;
        int position;

        DiaryDeleteRun(List<NameValuePair> params,int position) {
            this.params = params;
            this.position = position;
        }

        @Override
        public void run() {
            String result = SharedWebServerData.GetIosWebData(
                    "DiaryDelete", params);
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("result", result);
            msg.setData(b);
            msg.what = 2;
            msg.arg1 = position;
            handler.sendMessage(msg);
        }
    }
    // what 1: page list result, what 2: delete result (arg1 = list position)
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built as a field while the activity is constructed on the main
            // thread, so parseData and delParseData run there and the list and views are only
            // changed on that thread.
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 1:
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 2:
                    String result2 = msg.getData().getString("result");
                    delParseData(result2,msg.arg1);
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DiaryListActivity");
        MobclickAgent.onPause(this);
    }
    /**
     * EventBus delivers this while the activity is registered between onCreate and onDestroy. On
     * the reload event it marks a request in flight and restarts from page 1, showing progress
     * until parseData hides it.
     */
    @Subscribe
    public void onEvent(String s) {
        if("yiqi.bazi.up_diary".equals(s)){
            isRun = true;
            pageIndex = 1;
            setProgressVisibility(View.VISIBLE);
            getDiaryPageList();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Plays the right-slide exit animation after the default back handling, then finishes the
     * activity; the return arrow also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
