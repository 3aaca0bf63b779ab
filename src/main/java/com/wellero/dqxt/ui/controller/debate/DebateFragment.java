/*
 * Shows a two-page ViewPager: page 0 lists training discussion groups fetched from the server 20
 * at a time, and page 1 lists local chat conversations sorted by their latest message. For each
 * group in a server response, the fragment writes a row into the local SQLite table "message" and
 * attaches the last message of the matching local IM conversation as a preview. Paging state
 * (pagenum, hasmore) and the lists listdata and listdataCm are shared by the page listener, the
 * refresh/load-more callbacks, reload() and the HTTP callback. Both lists are given to their
 * adapters in init and afterwards only cleared or appended, never reassigned. Rows are shifted by
 * one in both click handlers, so row n maps to list index n-1.
 */
package com.wellero.dqxt.ui.controller.debate;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseFragment;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.ui.controller.home.train.TrainDebateGroupActivity;
import com.wellero.dqxt.ui.model.ConversationModel;
import com.wellero.dqxt.ui.model.GroupModel;
import com.wellero.dqxt.ui.view.common.DqxtListview;
import com.wellero.dqxt.ui.view.debate.AdapterDebate;
import com.wellero.dqxt.ui.view.debate.AdapterSessionList;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiTrainGroup;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;
import com.wellero.dqxt.untils.mydb;
import com.wellero.dqxt.ui.view.common.AdapterViewpager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * 讨论
 */

public class DebateFragment extends BaseFragment implements HttpRequestResult, View.OnClickListener {
    private AdapterViewpager adapterViewpager;//ViewPager的适配器
    private TextView tvDebate, tvDebateBg;//讨论
    private TextView tvSiessinList, tvSiessinListBg;//会话列表
    private ViewPager viewpager;
    /**
     * Scratch list that getSessionList fills and sorts before copying it into listdataCm.
     */
    private List<ConversationModel> olddata = new ArrayList<>();
    private List<View> listViews;
    private AdapterDebate adapterDebate;
    private AdapterSessionList adapterSeList;
    private mydb my_db;
    private DqxtListview listviewDebate, listviewSiessinList;
    /**
     * Server page to request next; starts at 1, is raised by load-more and is lowered again when a
     * later page fails.
     */
    private int pagenum = 1;
    /**
     * Set from result[2] of each successful group response; once false, load-more stops requesting
     * and just ends the loading footer.
     */
    private boolean hasmore = true;
    private List<GroupModel> listdata = new ArrayList<>();
    private List<ConversationModel> listdataCm = new ArrayList<>();
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;


    public DebateFragment() {
        listViews = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_debate;
    }

    @Override
    public void init(View view) {
        viewpager = (ViewPager) view.findViewById(R.id.viewpager_debate);//主体Viewpager
        tvDebate = ((TextView) view.findViewById(R.id.tv_debate_discuss));
        tvDebateBg = ((TextView) view.findViewById(R.id.tv_debate_discuss_bg));

        tvSiessinList = ((TextView) view.findViewById(R.id.tv_debate_sessionlist));
        tvSiessinListBg = ((TextView) view.findViewById(R.id.tv_debate_sessionlist_bg));

        tvDebate.setOnClickListener(this);
        tvSiessinList.setOnClickListener(this);

        // Both lists are created in code rather than inflated, then handed to the pager as its two
        // pages in order: index 0 is groups, index 1 is sessions.
        listviewDebate = new DqxtListview(mContext);
        listviewSiessinList = new DqxtListview(mContext);

        adapterDebate=new AdapterDebate(mContext,listdata);
        adapterSeList = new AdapterSessionList(mContext, listdataCm);


        listviewDebate.setAdapter(adapterDebate);
        listviewSiessinList.setAdapter(adapterSeList);


        listViews.add(listviewDebate);
        listViews.add(listviewSiessinList);
        adapterViewpager = new AdapterViewpager(listViews);
        viewpager.setAdapter(adapterViewpager);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        tvDebate.setTextColor(Color.rgb(254, 254, 254));
                        tvSiessinList.setTextColor(Color.rgb(51, 51, 51));
                        tvDebateBg.setVisibility(View.VISIBLE);
                        tvSiessinListBg.setVisibility(View.INVISIBLE);

                        // Choosing a page reloads it from scratch; page 0 clears the groups and
                        // restarts at page 1.
                        pagenum = 1;
                        listdata.clear();
                        getGroup();
                        break;
                    case 1:
                        listdataCm.clear();
                        tvDebate.setTextColor(Color.rgb(51, 51, 51));
                        tvSiessinList.setTextColor(Color.rgb(254, 254, 254));
                        tvDebateBg.setVisibility(View.INVISIBLE);
                        tvSiessinListBg.setVisibility(View.VISIBLE);
                        getSessionList();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        listviewDebate.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The condition reduces to position > 0, so row 0 is ignored; row 3, for
                    // example, opens listdata.get(2).
                    if(position-1+1>0) {
                        // Opening the group chat needs both the group id and the IM info of the
                        // logged-in user; if either is missing, only a toast is shown.
                        if (listdata.get(position - 1).getGroupid() != null
                                && Session.initialize().userInfo.getIminfo() != null) {
                            Intent intent = new Intent(mContext, TrainDebateGroupActivity.class);
                            intent.putExtra("userId", listdata.get(position - 1).getGroupid());
                            intent.putExtra("chatType", 2);
                            intent.putExtra("title", listdata.get(position - 1).getTitle());
                            intent.putExtra("tpid", listdata.get(position - 1).getTpid());
                            mContext.startActivity(intent);
                        }else {
                            DqxtToast.setToast(mContext,"数据异常，请退出重新登录");
                        }

                    }

            }
        });
        listviewSiessinList.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position - 1 + 1 > 0) {
                    Intent intent = new Intent(mContext, TrainDebateGroupActivity.class);
                    intent.putExtra("userId", listdataCm.get(position - 1).getGroupid());
                    intent.putExtra("chatType", 2);
                    intent.putExtra("title", listdataCm.get(position - 1).getGrouptitle());
                    intent.putExtra("tpid", listdataCm.get(position - 1).getGtid());
                    // The unread count is zeroed in the local model before the chat opens, so the
                    // badge is gone once the list is redrawn.
                    listdataCm.get(position - 1).setUnReadMsgNum(0);
                    mContext.startActivity(intent);
                }
            }
        });

        listviewDebate.setOnRefreshLoadMore(new DqxtListview.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                pagenum=1;
                listdata.clear();
                getGroup();
            }

            @Override
            public void onLoadMore() {
                // Each load-more asks for the following page; the response appends to listdata
                // rather than replacing it.
                if (hasmore) {
                    pagenum++;
                    getGroup();
                } else {
                    listviewDebate.loadOver();
                }
            }
        });


        listviewSiessinList.setOnRefreshLoadMore(new DqxtListview.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Sessions come from local IM data in a single pass, so only refresh applies and
                // load-more does nothing.
                getSessionList();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    private void getGroup() {
        // Requests page pagenum with a page size of 20; the answer arrives asynchronously in
        // httpRequestResult.
        ApiTrainGroup.getMessageList(pagenum, 20, this);
    }


    @Override
    public void httpRequestResult(Object... result) {
        // The loading indicator of the group list is ended first, for success and failure alike.
        listviewDebate.loadOver();
        switch ((Integer) result[0]) {
            case HttpRequestResultCode.TRAINGROUP_GETGROUP_SUCCESS:
                JsonArray jadata = (JsonArray) result[1];
                // result[1] carries the group array and result[2] tells whether further pages
                // exist.
                hasmore = (boolean) result[2];

                Gson gson = new Gson();
                my_db = new mydb(mContext, "message.db", null, 1);
                sqLiteDatabase = my_db.getReadableDatabase();

                // Each successful response empties the table before inserting, so afterwards it
                // holds only the groups of the latest response, including after load-more.
                sqLiteDatabase.execSQL("DELETE FROM message");
                ContentValues val = new ContentValues();


                for (int i = 0; i < jadata.size(); i++) {
                    GroupModel gm = gson.fromJson(jadata.get(i), GroupModel.class);

                    val.put("groupId", gm.getGroupid());
                    val.put("groupTitle", gm.getTitle());
                    val.put("gtid", gm.getTpid());
                    val.put("imagurl", gm.getImgurl());

                    sqLiteDatabase.insert("message", null, val);
                    // The same ContentValues is reused for every row, so it is cleared after each
                    // insert to keep keys from one group out of the next.
                    val.clear();

                    // Groups without an id get an empty preview and time; a missing conversation
                    // gets an empty preview and leaves the time unset.
                    if (gm.getGroupid() != null && !gm.getGroupid().equals("")) {
                        EMConversation conversation = EMChatManager.getInstance().getConversation(gm.getGroupid());
                        if (conversation == null) {

                            gm.setLastchatrecord("");
                        } else {
                            EMMessage msg = conversation.getLastMessage();
                            String str = "";
                            // A conversation without a last message keeps str as "" and no time;
                            // message types other than the five handled show "" but still set the
                            // time.
                            if (msg != null) {

                                if (msg.getType() == EMMessage.Type.TXT) {
                                    TextMessageBody txtBody = (TextMessageBody) msg.getBody();
                                    str = txtBody.getMessage();
                                } else if (msg.getType() == EMMessage.Type.IMAGE) {
                                    str = "[图片]";
                                } else if (msg.getType() == EMMessage.Type.LOCATION) {
                                    str = "[位置]";
                                } else if (msg.getType() == EMMessage.Type.VOICE) {
                                    str = "[语音]";
                                } else if (msg.getType() == EMMessage.Type.VIDEO) {
                                    str = "[视频]";
                                }

                                gm.setChatrecordtime(DateUtils.getTimestampString(new Date(msg.getMsgTime())));
                            }

                            gm.setLastchatrecord(str);

                        }
                    } else {
                        gm.setLastchatrecord("");
                        gm.setChatrecordtime("");
                    }

                    listdata.add(gm);

                }
                // The adapter is refreshed once, after the whole page has been appended.
                listviewDebate.updataAdapter(adapterDebate);
                sqLiteDatabase.close();
                break;
            case HttpRequestResultCode.TRAINGROUP_GETGROUP_FAIL:
                DqxtToast.setToast(mContext, (String) result[1]);
                // A failed later page is asked for again by the next load-more.
                if (pagenum > 1) {
                    pagenum--;
                }

                break;


        }
    }

    @Override
    public void reload() {
        // Runs only when the session flag updatagroup is set, reloads both pages, then clears the
        // flag so the next reload does nothing until it is set again.
        if (Session.initialize().updatagroup) {
            pagenum = 1;
            listdata.clear();
            listdataCm.clear();
            getGroup();
            getSessionList();
            Session.initialize().updatagroup = false;
        }

    }

    /**
     * 按照最后一条消息的时间，由近到远排序
     */
    protected List<EMConversation> loadConversationList() {
        // 获取所有会话
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        EMGroupManager.getInstance().getAllGroups();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // The Hashtable is locked while its values are iterated; conversations with no messages
        // are skipped, so getLastMessage is used only where at least one message exists.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // If sorting throws, the exception is only printed and the list is returned in
            // whatever order it then has.
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Sorts newest first: for times 100 and 200, compare returns 1, so 200 is placed
                // before 100; equal times compare as 0.
                return con1.first.equals(con2.first) ? 0 : (con2.first > con1.first ? 1 : -1);

            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_debate_discuss:
                // Changing the page fires onPageSelected, which is where the data for that page is
                // reloaded.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_debate_sessionlist:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    //从本地查询会话记录列表
    public void getSessionList() {
        // Both lists are emptied first, so every call rebuilds the session list from scratch.
        listdataCm.clear();
        olddata.clear();
        my_db = new mydb(mContext, "message.db", null, 1);
        sqLiteDatabase = my_db.getReadableDatabase();
        List<EMConversation> lem = loadConversationList();
        for (EMConversation em : lem) {
           //获取到新消息的会话id,群发时为群的id,单独私聊则是聊天人的id
           String username = em.getUserName();
            //最后一次消息
            EMMessage msg = em.getLastMessage();
            ConversationModel cm = new ConversationModel();
            cm.setGroupid(username);

            //str代表最后一条消息需要显示出来的内容,因为要显示不同的消息类型
            String str = "";
            //显示消息体,如果不为空
            if (msg != null) {
                //setLastMessage 设置实体类最后一条消息，用以排序
                cm.setLastMessage(msg);
                //判断消息类型
                if (msg.getType() == EMMessage.Type.TXT) {
                    TextMessageBody txtBody = (TextMessageBody) msg.getBody();
                    str = txtBody.getMessage();
                } else if (msg.getType() == EMMessage.Type.IMAGE) {
                    str = "[图片]";
                } else if (msg.getType() == EMMessage.Type.LOCATION) {
                    str = "[位置]";
                } else if (msg.getType() == EMMessage.Type.VOICE) {
                    str = "[语音]";
                } else if (msg.getType() == EMMessage.Type.VIDEO) {
                    str = "[视频]";
                }
            }
            // The nickname attribute defaults to "", so a message without it shows as " : hi" for
            // text "hi".
            String str1 = msg.getStringAttribute("ChatUserNick", "");
            cm.setLastmessage(str1 + " : " + str);

            //将返回的ConversationModel实体类存储的title和tpid 重新赋值修改
            try {
                // The attribute getters without a default throw EaseMobException when the
                // attribute is absent; a missing title also skips setting gtid, because the
                // exception leaves the try block early.
                cm.setGrouptitle(msg.getStringAttribute("title"));
                cm.setGtid(msg.getIntAttribute("tpid"));
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
            cm.setLastmessagetime(em.getLastMessage().getMsgTime());
            cm.setUnReadMsgNum(em.getUnreadMsgCount());
            olddata.add(cm);
        }
        // Ordering here comes from ConversationModel's own compareTo, not from the time order
        // returned by loadConversationList.
        Collections.sort(olddata);
        int length = olddata.size();
            for (int i = 0; i < length; i++) {
                listdataCm.add(olddata.get(i));
            }
        sqLiteDatabase.close();
        // The adapter is refreshed and the loading indicator ended only after listdataCm has been
        // fully rebuilt.
        listviewSiessinList.updataAdapter(adapterSeList);
        listviewSiessinList.loadOver();
    }
}
