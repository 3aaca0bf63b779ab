/*
 * Shows a paged message list with pull-to-refresh and load-more. Refresh and reload clear the
 * shared list and request page 1, load-more asks for the next page only while the server says more
 * exist, and the single result callback appends parsed items or undoes the page step on failure.
 */
package com.wellero.dqxt.ui.controller.message;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseFragment;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.entity.model.MessageModel;
import com.wellero.dqxt.ui.view.common.DqxtListview;
import com.wellero.dqxt.ui.view.message.AdapterMessage;
import com.wellero.dqxt.untils.api.ApiMessage;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements HttpRequestResult, DqxtListview.OnRefreshLoadMoreListener {

    private DqxtListview listview;
    private AdapterMessage adapter;
    /**
     * One-based page index, advanced by load-more and reset to 1 by refresh or reload.
     */
    private int pagenum = 1;
    private int perpagecount = 20;
    /**
     * The same list object is given to the adapter, so adding or clearing items here changes what
     * it shows.
     */
    private List<MessageModel> listdata = new ArrayList<>();
    private boolean hasmore = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void init(View view) {
        listview = (DqxtListview) view.findViewById(R.id.listview_message);
        adapter = new AdapterMessage(mContext, listdata);
        listview.setAdapter(adapter);
        listview.setOnRefreshLoadMore(this);
    }

    /**
     * 获取消息列表
     */
    private void getMessageList() {
        ApiMessage.getMessageList(pagenum, perpagecount, this);
    }

    @Override
    public void httpRequestResult(Object... objects) {
        // Called before the result is checked so the list's loading state ends on success and
        // failure alike.
        listview.loadOver();
        switch (((int) objects[0])) {
            case HttpRequestResultCode.MESSAGE_GETMSGLIST_SUCCESS:
                // Result layout: objects[0] code, objects[1] JsonArray of messages, objects[2]
                // whether further pages exist.
                hasmore = (boolean) objects[2];
                Gson gson = new Gson();
                JsonArray jamsg = (JsonArray) objects[1];
                // Items are appended, so with 20 per page a second page lands at positions 21 to
                // 40.
                for (int i = 0; i < jamsg.size(); i++) {
                    MessageModel msgm = gson.fromJson(jamsg.get(i), MessageModel.class);
                    listdata.add(msgm);
                }
                listview.updataAdapter(adapter);
                break;
            case HttpRequestResultCode.MESSAGE_GETMSGLIST_FAIL:
                // If loading page 3 fails, pagenum drops to 2 and the next load-more asks for 3
                // again, while page 1 is never lowered.
                if (pagenum > 1) {
                    pagenum--;
                }
                DqxtToast.setToast(mContext, (String) objects[1]);
                break;
        }
    }

    @Override
    public void reload() {
        // Clearing before the request keeps old rows from mixing with the fresh first page.
        listdata.clear();
        pagenum = 1;
        getMessageList();
        super.reload();
    }

    @Override
    public void onRefresh() {
        listdata.clear();
        pagenum = 1;
        getMessageList();
    }

    @Override
    public void onLoadMore() {
        // Called up front because no request is made when hasmore is false, and otherwise the
        // loading state would stay on.
        listview.loadOver();
        if (hasmore) {
            pagenum++;
            getMessageList();
        }
    }
}
