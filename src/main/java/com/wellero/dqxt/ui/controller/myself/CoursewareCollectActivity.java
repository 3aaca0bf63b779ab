/*
 * Shows the signed-in user's collected courseware as a paged list that supports pull-to-refresh,
 * load-more, opening an item, and long-press removal. init() wires the list and requests page 1.
 * Both list loading and removal report back through httpRequestResult, which is told apart by the
 * code in obj[0]. listdata is shared with the adapter, so every change to it is followed by
 * updataAdapter. The fields pagenum, hasmore and index carry paging and pending-removal state
 * between a request and its result.
 */
package com.wellero.dqxt.ui.controller.myself;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.base.CommonActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.wellero.Comm;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.ui.model.CoursewareModel;
import com.wellero.dqxt.ui.view.common.AdapterCourseware;
import com.wellero.dqxt.ui.view.common.DqxtListview;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiMobileCollection;
import com.wellero.dqxt.untils.api.ApiMobileCw;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件收藏界面
 */
public class CoursewareCollectActivity extends BaseActivity implements HttpRequestResult,DqxtListview.OnRefreshLoadMoreListener {
    private LinearLayout lyBack;//返回按钮
    private DqxtListview listview;//课件列表
    /**
     * This same list instance is handed to the adapter in init(), so rows appear only when this
     * list is mutated and updataAdapter is called.
     */
    private List<CoursewareModel> listdata = new ArrayList<>();//集合数据
    private AdapterCourseware adapter;
    /**
     * The 1-based page to request; load-more raises it before the request, and a failed load
     * lowers it again.
     */
    private int pagenum = 1;//页数
    private int perpagecount = 20;//一页的条数
    /**
     * Replaced by the flag in each successful page result and checked by onLoadMore before it asks
     * for another page.
     */
    private boolean hasmore = true;//是否还有更多
    /**
     * Holds the listdata position whose removal is in flight, between the confirm tap and the
     * removal result.
     */
    private int index = -1;//删除收藏的是集合中的第几条，-1为初始值，

    /**
     * Convenience launcher so callers need not build the Intent themselves.
     */
    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, CoursewareCollectActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coursewarecollect;
    }

    @Override
    public void init() {
        lyBack = (LinearLayout) findViewById(R.id.ly_cwcollect_back);
        listview = (DqxtListview) findViewById(R.id.listview_cwcollect);

        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new AdapterCourseware(this, listdata);
        listview.setAdapter(adapter);
        listview.setOnRefreshLoadMore(this); //刷新操作请实现DqxtListview中的两个方法
        //课件列表的item点击事件
        listview.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions are offset by one from listdata, so position 0 is skipped and
                // position i maps to listdata.get(i - 1).
                if (i-1 >= 0) {
                    //打开课件的方法
                    Comm.go2CoursewareDetail(CoursewareCollectActivity.this, Session.initialize().user.getUserid(),
                            listdata.get(i - 1).getCwid(), listdata.get(i - 1).getTitle(), listdata.get(i - 1).getCwtype(), "app.example", Session.initialize().fh, true, -1);
                }
            }
        });
        //listview的长按点击事件
        listview.setListViewOnLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // The same offset rule applies here; a long press on position 0 shows no dialog
                // but is still consumed.
                if (position-1 >= 0) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(CoursewareCollectActivity.this).create();
                    //为dialog添加自定义的布局
                    alertDialog.show();
                /*为alertDialog.show()后才能实现下面的内容*/
                    Window win = alertDialog.getWindow();
                    WindowManager.LayoutParams lp = win.getAttributes();
                    // Stretches the dialog to the full display width; the attributes are read from
                    // the window that show() created.
                    lp.width = getWindowManager().getDefaultDisplay().getWidth();//设置dialog宽度为屏幕的宽度
                    win.setAttributes(lp);
                    // The custom layout replaces the dialog's content, so the two buttons must be
                    // looked up through win, not the activity.
                    win.setContentView(R.layout.dialog_cancelcwcollect);

                    TextView tvSex1 = (TextView) win.findViewById(R.id.tv_cancelcwcollect_cancel);
                    TextView tvSex2 = (TextView) win.findViewById(R.id.tv_cancelcwcollect_sure);
                    tvSex2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            // The target position is saved before the request is sent, because the
                            // removal result carries no position and the success branch removes
                            // listdata[index].
                            index = position-1;
                            collect(listdata.get(position-1).getCwid());
                        }
                    });
                    tvSex1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }
                // Returning true consumes the long press, so the item click that opens the
                // courseware does not also fire.
                return true;
            }
        });

        getCwCollect();
    }

    /**
     * 获取课件列表
     */
    private void getCwCollect() {
        // Sends the request for the current pagenum; rows arrive later in httpRequestResult, where
        // they are appended.
        ApiMobileCollection.getCwCollect(pagenum,perpagecount,this);
    }

    @Override
    public void onRefresh() {
        pagenum = 1;//重置页数
        // Clears any pending removal, so a late success cannot delete a row from the freshly
        // reloaded list.
        index = -1;
        listdata.clear();//列表数据清空
        // The adapter is notified right after clear(), so the emptied list is shown while page 1
        // loads.
        listview.updataAdapter(adapter);
        hasmore = true;//表示还有更多数据需要加载
        getCwCollect();
    }

    @Override
    public void onLoadMore() {
        // When the last result said there is nothing more, no request is made and only the loading
        // indicator is stopped.
        if(hasmore) {//还有更多数据
            pagenum++;
            getCwCollect();
        } else {//没有更多的数据了
            listview.loadOver();
        }
    }

    @Override
    public void httpRequestResult(Object... obj) {
        // Runs before the switch for every result code, so the loading indicator stops whether the
        // request succeeded or failed.
        listview.loadOver();//加载更多全部完毕
        // obj[0] is the result code; for list success obj[1] is the JsonArray and obj[2] the
        // has-more flag, and for failures obj[1] is the message.
        int request = (int) obj[0];
        switch (request) {
            case HttpRequestResultCode.MOBILECW_GETCOURSEWARE_COLLECT_SUCCESS://请求课件列表成功

                Gson gson = new Gson();
                JsonArray jaCw = (JsonArray) obj[1];
                hasmore = (boolean) obj[2];

                // Each element is parsed with Gson and appended, so pages build up in request
                // order.
                for(int i = 0; i < jaCw.size(); i ++) {
                    CoursewareModel cm =gson.fromJson(jaCw.get(i), CoursewareModel.class);
                    listdata.add(cm);
                }
                listview.updataAdapter(adapter);
                break;
            case HttpRequestResultCode.MOBILECW_GETCOURSEWARE_COLLECT_FAIL://请求课件列表失败
                String str = (String) obj[1];
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page. For example, page 3 fails, pagenum drops back to 2, and the next load-more
                // raises it to 3 again. A failure on page 1 keeps it at 1.
                if (pagenum > 1) {
                    pagenum--;
                }
                DqxtToast.setToast(getApplicationContext(), str);
                break;
            case HttpRequestResultCode.MOBILECW_COLLECTCOURSEWARE_SUCCESS://取消收藏课件成功
                // Guards the -1 value, so a 215 with no pending removal changes nothing.
                if (index >= 0) {
                    listdata.remove(index);
                    index = -1;
                    listview.updataAdapter(adapter);
                }
                break;
            // The row stays in the list and the server's message from obj[1] is shown.
            case HttpRequestResultCode.MOBILECW_COLLECTCOURSEWARE_FAIL://取消收藏课件失败
                DqxtToast.setToast(getApplicationContext(),(String)obj[1]);
                break;
        }
    }

    /**
     * 取消收藏课件
     */
    private void collect(int cwid) {
        // Passing false asks the API to remove the collection, not add it; the outcome comes back
        // as the collect success or fail code.
        ApiMobileCw.CollectCourseware(false, cwid, CoursewareCollectActivity.this);
    }
}
