/*
 * Lets the user search courseware by keyword, pages the matches into a pull-to-refresh list, and
 * keeps a short search history. History is read from SharedPreferences under numbered keys in
 * init(), grows with each new keyword in onClick, and is written back in onDestroy. A new search
 * or a refresh resets pagenum, listdata and hasmore, then getCourseware() sends the request.
 * httpRequestResult appends the returned page and updates hasmore. onLoadMore advances pagenum
 * only while hasmore is true, and a failed reply rolls the page number back.
 */
package com.wellero.dqxt.ui.controller.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.wellero.dqxt.untils.api.ApiMobileCw;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

import java.util.ArrayList;
import java.util.List;

public class CoursewareSearchActivity extends BaseActivity implements View.OnClickListener, DqxtListview.OnRefreshLoadMoreListener, HttpRequestResult {
    private LinearLayout lyBack;
    private TextView tvClearHistory;
    private LinearLayout lyHistory;
    private ListView listviewHistory;
    private EditText edtSearch;
    private LinearLayout lySearch;
    private DqxtListview listviewCourseware;
    private TextView tvSearchResult;
    private List<String> listdatahistory = new ArrayList<>();
    private ArrayAdapter<String> adapterHistory;
    private AdapterCourseware adapter;
    /**
     * One-based page index. onLoadMore increments it before sending, and a failed reply decrements
     * it, so the next load asks for the same page again.
     */
    private int pagenum = 1;
    private int perpagecount = 20;
    /**
     * Set from the third reply value on success; once false, onLoadMore calls loadOver() instead
     * of sending another request.
     */
    private boolean hasmore = true;
    /**
     * Handed to the adapter in init(), so it is cleared and appended in place and the list redrawn
     * with updataAdapter rather than given a new adapter.
     */
    private List<CoursewareModel> listdata = new ArrayList<>();
    /**
     * Last submitted keyword; refresh and load-more reuse it, so they repeat the last search, not
     * whatever is currently typed in the box.
     */
    private String searchTxt;
    private SharedPreferences sp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coursewaresearch;
    }

    @Override
    public void init() {
        lyHistory = (LinearLayout) findViewById(R.id.ly_coursewaresearch_history);
        listviewHistory = (ListView) findViewById(R.id.listview_coursewaresearch_history);
        edtSearch = (EditText) findViewById(R.id.edt_coursewaresearch);
        lySearch = (LinearLayout) findViewById(R.id.ly_coursewaresearch_search);
        lyBack = (LinearLayout) findViewById(R.id.ly_coursewaresearch_back);
        tvClearHistory = (TextView) findViewById(R.id.tv_coursewaresearch_clearhistory);
        listviewCourseware = (DqxtListview) findViewById(R.id.listview_coursewaresearch_search);
        tvSearchResult = (TextView) findViewById(R.id.tv_coursewaresearch_searchresult);

        adapter = new AdapterCourseware(CoursewareSearchActivity.this, listdata);
        listviewCourseware.setAdapter(adapter);

        listviewCourseware.setOnRefreshLoadMore(CoursewareSearchActivity.this);
        tvClearHistory.setOnClickListener(CoursewareSearchActivity.this);
        lySearch.setOnClickListener(CoursewareSearchActivity.this);
        lyBack.setOnClickListener(CoursewareSearchActivity.this);

        sp = getSharedPreferences("coursewaresearchtaghistory", Context.MODE_PRIVATE);
        // Entries live under the prefix plus 0, 1, 2, ...; reading stops at the first empty or
        // missing key. Example: keys 0 and 1 set, key 2 absent gives two entries.
        int i = 0;
        while (true) {
            String item = sp.getString("coursewaresearchtaghistory" + i, "");
            if (item.equals("") || item == null) {
                break;
            } else {
                listdatahistory.add(item);
                i++;
            }
        }
        adapterHistory = new ArrayAdapter<String>(CoursewareSearchActivity.this, android.R.layout.simple_list_item_1, listdatahistory);
        listviewHistory.setAdapter(adapterHistory);
        // Tapping a history entry fills the box and runs the same path as the search button
        // through performClick.
        listviewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edtSearch.setText(listdatahistory.get(position));
                lySearch.performClick();
            }
        });

        // The history panel appears only on focus with at least one entry and hides on focus loss;
        // onClick moves focus to the back button to trigger the hide.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (listdatahistory.size() >= 1) {
                        lyHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    lyHistory.setVisibility(View.GONE);
                }
            }
        });
        // Removes every character found in digits, here only the space, from typed or pasted text.
        edtSearch.addTextChangedListener(new TextWatcher() {
            String tmp = "";
            String digits = " ";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end, including after the text is replaced in
                // afterTextChanged.
                edtSearch.setSelection(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                //禁止输入框输入空格
                String str = s.toString();
                // Any edit makes str differ from the pre-edit text, so the text is rebuilt without
                // spaces and set again. That setText re-enters the watcher and repeats until
                // nothing changes. Example: "ab" plus a space gives "ab "; it is rebuilt to "ab"
                // and set; the nested pass compares "ab" with "ab ", rebuilds "ab" again; the next
                // pass finds "ab" equal to "ab" and stops.
                if (!str.equals(tmp)) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length(); i++) {
                        if (digits.indexOf(str.charAt(i)) < 0) {
                            sb.append(str.charAt(i));
                        }
                    }
                    tmp = sb.toString();
                    edtSearch.setText(tmp);
                    return;
                }
            }
        });
        listviewCourseware.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of listdata: position 0 opens nothing, and position
                // n opens entry n-1.
                if (position - 1 >= 0) {
                    Comm.go2CoursewareDetail(CoursewareSearchActivity.this, Session.initialize().user.getUserid(),
                            listdata.get(position - 1).getCwid(),
                            listdata.get(position - 1).getTitle(),
                            listdata.get(position - 1).getCwtype(),
                            "courses.example", Session.initialize().fh,true,-1);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_coursewaresearch_back:
                finish();
                break;
            case R.id.ly_coursewaresearch_search:
                // Moving focus to the back button takes it from the search box, which hides the
                // history panel through the focus listener; the keyboard is then closed.
                lyBack.setFocusable(true);
                lyBack.setFocusableInTouchMode(true);
                lyBack.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                String searchTxt = edtSearch.getText().toString();
                // An empty keyword only shows a toast, and nothing is sent. The text watcher has
                // already removed any spaces.
                if (searchTxt == null || searchTxt.equals("")) {
                    DqxtToast.setToast(CoursewareSearchActivity.this, "请输入关键词");
                    return;
                }
                this.searchTxt = searchTxt;
                // Paging state is reset before sending, so results for an earlier keyword are not
                // mixed into the new list.
                pagenum = 1;
                listdata.clear();
                listviewCourseware.updataAdapter(adapter);
                hasmore = true;
                getCourseware();
                // The request is already sent. This loop only decides the history: an equal entry
                // returns early, so duplicates are never stored, and new keywords go to the end.
                for (int i = 0; i < listdatahistory.size(); i++) {
                    if (searchTxt.equals(listdatahistory.get(i))) {
                        return;
                    }
                }
                listdatahistory.add(searchTxt);
                adapterHistory.notifyDataSetChanged();
                break;
            case R.id.tv_coursewaresearch_clearhistory:
                // Only the in-memory list is cleared; onDestroy rewrites the stored keys from it,
                // so an empty list leaves no entries stored.
                listdatahistory.clear();
                adapterHistory.notifyDataSetChanged();
                lyBack.setFocusable(true);
                lyBack.setFocusableInTouchMode(true);
                lyBack.requestFocus();
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences.Editor editor = sp.edit();
        // Clearing first removes numbered keys beyond the new list length, so stale entries cannot
        // be read back. Indices 0 to 8 are written, which are the oldest entries because new
        // keywords are appended. With 12 entries, entries 9 to 11 are dropped.
        editor.clear();
        // keep at most 9 history entries
        for (int i = 0; i < listdatahistory.size(); i++) {
            if (i > 8) {
                break;
            } else {
                editor.putString("coursewaresearchtaghistory" + i, listdatahistory.get(i));
            }
        }
        editor.commit();
    }

    @Override
    public void onRefresh() {
        pagenum = 1;
        listdata.clear();
        listviewCourseware.updataAdapter(adapter);
        hasmore = true;
        getCourseware();
    }

    @Override
    public void onLoadMore() {
        if (hasmore) {
            pagenum++;
            getCourseware();
        } else {
            listviewCourseware.loadOver();
        }
    }

    private void getCourseware() {
        ApiMobileCw.getCourseware("", pagenum, perpagecount, "", searchTxt, this);
    }

    @Override
    public void httpRequestResult(Object... param) {
        // Runs first on every reply, so the list's refresh or load state ends whichever branch
        // follows.
        listviewCourseware.loadOver();
        switch ((int) param[0]) {
            case HttpRequestResultCode.MOBILECW_GETCOURSEWARE_SUCCESS:
                Gson gson = new Gson();
                JsonArray jaCw = (JsonArray) param[1];
                // On success, param[1] holds the page as a JSON array and param[2] says whether
                // more pages exist.
                hasmore = (boolean) param[2];
                for (int i = 0; i < jaCw.size(); i++) {
                    CoursewareModel cm = gson.fromJson(jaCw.get(i), CoursewareModel.class);
                    listdata.add(cm);
                }
                // The result label is shown only when at least one item has been loaded across all
                // pages so far.
                if(listdata.size()>0){
                    tvSearchResult.setVisibility(View.VISIBLE);
                }
                else{
                    tvSearchResult.setVisibility(View.GONE);
                }
                listviewCourseware.updataAdapter(adapter);
                break;
            case HttpRequestResultCode.MOBILECW_GETCOURSEWARE_FAIL:
                // Undoes the increment from onLoadMore so a retry asks for the same page; page 1
                // is never decremented.
                if (pagenum > 1) {
                    pagenum--;
                }
                DqxtToast.setToast(CoursewareSearchActivity.this, (String) param[1]);
                break;
        }
    }

}
