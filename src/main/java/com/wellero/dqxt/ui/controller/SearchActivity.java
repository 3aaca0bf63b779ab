/*
 * Runs a search screen that looks up files of two kinds, or users, matching the text in one input
 * box. Tapping one of three option panels starts a query through the injected SearchPresenter. The
 * presenter answers through returnSearchText, retrunSearchFriend or onErr, which fill one of two
 * result lists and switch visibility so that only the option panel, the file RecyclerView or the
 * friend list shows. File results page through pagenum, hasmore and isLoadMore, reusing the query
 * and type stored at the first search. Friend results page through pagenumfriend and
 * hasmorefriend, and re-read the input box on every request.
 */
package com.wellero.dqxt.ui.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.FriendModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.injector.components.DaggerSearchComponent;
import com.wellero.dqxt.injector.modules.activity.SearchModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainMemberDetailActivity;
import com.wellero.dqxt.ui.controller.secretary.SecretaryOpenActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SearchPresenter;
import com.wellero.dqxt.ui.view.common.AdapterFriend;
import com.wellero.dqxt.ui.view.common.AdapterSecretaryList;
import com.wellero.dqxt.ui.view.common.CommonRecyclViewAdapter;
import com.wellero.dqxt.ui.view.common.DqxtListview;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MVPBaseActivity<SearchPresenter> implements DqxtListview.OnRefreshLoadMoreListener, View.OnClickListener {

    private LinearLayout lyBack;
    private EditText edtSearch;
    private DqxtListview listviewFriend;
    private RecyclerView listview;
    private AdapterSecretaryList adapter;

    private LinearLayout lySearch;
    private LinearLayout lySearchEpVip;
    private ImageView imgSearchEpVip;

    private TextView tvSearchEpVip;
    private LinearLayout lySearchDqShared;
    private ImageView imgSearchDqShared;
    private TextView tvSearchDqShared;
    private LinearLayout lySearchFriend;
    private ImageView imgSearchFriend;
    private TextView tvSearchFrienf;

    private AdapterFriend adapterfriend;
    /**
     * Paging state for the friend list: whether the last response reported more pages, and the
     * page that searchFriend requests next. onRefresh and the friend option reset the page to 1.
     */
    private boolean hasmorefriend = true;
    private int pagenumfriend = 1;
    private List<FriendModel> listdatafriend = new ArrayList<>();

    /**
     * Handed to AdapterSecretaryList at construction and read by position in the file item click
     * listener.
     */
    private List<FileModel> listdata = new ArrayList<>();
    private boolean hasmore=true;
    private int pagenum=1;
    /**
     * Set by the load-more listener so that returnSearchText appends the next page instead of
     * replacing the list, and cleared once that page is added.
     */
    private boolean isLoadMore=false;
    //1=地区共享文件;2=EP-VIP文件
    private int type;
    /**
     * Last non-empty query from a file option. Load-more requests reuse it together with type, so
     * editing the box does not change a file search until an option is tapped again.
     */
    private String searchTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_3_1;
    }

    @Override
    public void init() {
        lyBack=(LinearLayout)findViewById(R.id.ly_search_back);
        edtSearch=(EditText)findViewById(R.id.edt_search);
        listviewFriend=(DqxtListview)findViewById(R.id.listview_search_friend);
        lySearch=(LinearLayout)findViewById(R.id.ly_search);

        lySearchEpVip=(LinearLayout)findViewById(R.id.ly_search_epvip);
        imgSearchEpVip=(ImageView)findViewById(R.id.img_search_epvip);
        tvSearchEpVip=(TextView)findViewById(R.id.tv_search_epvip);
        lySearchDqShared=(LinearLayout)findViewById(R.id.ly_search_dqshared);
        imgSearchDqShared=(ImageView)findViewById(R.id.img_search_dqshared);
        tvSearchDqShared=(TextView)findViewById(R.id.tv_search_dqshared);
        lySearchFriend=(LinearLayout)findViewById(R.id.ly_search_friend);
        imgSearchFriend=(ImageView)findViewById(R.id.img_search_friend);
        tvSearchFrienf=(TextView)findViewById(R.id.tv_search_friend);

        lySearchEpVip.setOnClickListener(this);
        lySearchDqShared.setOnClickListener(this);
        lySearchFriend.setOnClickListener(this);
        listviewFriend.setOnRefreshLoadMore(this);
        lyBack.setOnClickListener(this);

        adapterfriend=new AdapterFriend(this,listdatafriend);
        listviewFriend.setListViewOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The friend list's positions run one past the data index, and position 0 is
                // ignored; tapping position 3 opens the details of listdatafriend entry 2.
                if(position-1>=0) {
                    Intent intent = new Intent(SearchActivity.this, TrainMemberDetailActivity.class);
                    Bundle bl = new Bundle();
                    bl.putString("name", listdatafriend.get(position - 1).getUsername());
                    bl.putString("unit", listdatafriend.get(position - 1).getUseruntname());
                    bl.putString("phone", listdatafriend.get(position - 1).getUsermobile());
                    bl.putString("email", listdatafriend.get(position - 1).getUseremail());
                    bl.putString("headerimg", listdatafriend.get(position - 1).getHeadimgpath());
                    intent.putExtras(bl);
                    startActivity(intent);
                }
            }
        });


        listview=(RecyclerView) findViewById(R.id.listview_search);
        adapter = new AdapterSecretaryList(SearchActivity.this, listview, listdata, null, 0, 10011);
        listview.setAdapter(adapter);

        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new CommonRecyclViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows with filetype 1 open in SecretaryOpenActivity with the whole model; every
                // other filetype opens CourseNewActivity with just its dcsid.
                if(listdata.get(position).getFiletype()==1){
                    SecretaryOpenActivity.startAction(SearchActivity.this, listdata.get(position));
                }else{
                    CourseNewActivity.startAction(SearchActivity.this, listdata.get(position).getDcsid());
                }
            }
        });

        adapter.setOnLoadMoreListener(new CommonRecyclViewAdapter.OnloadMoreListener() {
            @Override
            public void onLoadMore() {

                // When no more pages exist, the request is skipped and pagenum is left alone.
                // Otherwise the page advances before the call, so a load-more after page 1
                // requests page 2.
                if(hasmore){
                    pagenum++;
                    isLoadMore=true;
                    getDocument();
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the option panel. Both result lists are only hidden,
                // and their data stays until the next search.
                if(edtSearch.getText().toString().equals("")||edtSearch.getText().toString()==null){
                    lySearch.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    listviewFriend.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component from a SearchModule bound to this activity and a
        // DatumHttpModule, then injects this activity.
        DaggerSearchComponent.builder().searchModule(new SearchModule(this)).datumHttpModule(new DatumHttpModule()).build().inject(this);
    }

    @Override
    public void onClick(View view) {
        // Every tap moves focus to the back button and hides the soft keyboard before the action
        // is chosen.
        lyBack.setFocusable(true);
        lyBack.setFocusableInTouchMode(true);
        lyBack.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()){
            case R.id.ly_search_back:
                finish();
                break;
            case R.id.ly_search_epvip:
                // This local shadows the field. Only a non-empty query is copied into it, so
                // tapping with an empty box leaves the previous query and page state untouched.
                String searchTxt = edtSearch.getText().toString();
                if(searchTxt!=null&&!searchTxt.equals("")){
                    this.searchTxt=searchTxt;
                    // Page 1 with isLoadMore false makes returnSearchText replace the file list
                    // rather than append to it.
                    pagenum=1;
                    isLoadMore=false;
                    type = 2;
                    getDocument();
                }else{
                    showShortToast(getString(R.string.txt_input_search_content));
                }
                break;
            case R.id.ly_search_dqshared:
                String searchTxt2 = edtSearch.getText().toString();
                if(searchTxt2!=null&&!searchTxt2.equals("")){
                    this.searchTxt=searchTxt2;
                    pagenum=1;
                    isLoadMore=false;
                    type = 1;
                    getDocument();
                }else{
                    showShortToast(getString(R.string.txt_input_search_content));
                }
                break;
            case R.id.ly_search_friend:
                // Starting a friend search always begins again from an empty list at page 1.
                listdatafriend.clear();
                pagenumfriend = 1;
                searchFriend();
                break;
        }
    }



    /**
     * Sends the stored query, file type and current page; the answer arrives in returnSearchText
     * or onErr.
     */
    private void getDocument(){
        mPresenter.searchText(searchTxt, type, null, pagenum);
    }

    private void searchFriend(){
        // The box is read live here, so a friend refresh or load-more uses whatever text it holds
        // now.
        if(edtSearch.getText().toString().equals("")){
            showShortToast(getString(R.string.txt_input_search_content));
        }else {

            // Page 1 clears the list again so refreshed rows never mix with old ones. The adapter
            // is reattached on every request.
            if (pagenumfriend == 1) {
                listdatafriend.clear();
            }
            listviewFriend.setAdapter(adapterfriend);
            mPresenter.searchUser(pagenumfriend, edtSearch.getText().toString());
        }
    }

    /**
     * On failure, the friend list's loading indicator is stopped and the file list is shown in
     * place of the other two views.
     */
    public void onErr(){
        listviewFriend.loadOver();
        listviewFriend.setVisibility(View.GONE);
        lySearch.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
    }
    public void retrunSearchFriend(Gson gson,JsonArray jsonArray,boolean hasmore){
        listviewFriend.loadOver();
        JsonArray jafriend=jsonArray;
        hasmorefriend=hasmore;
        // Each element of the response array is parsed with the supplied Gson into a FriendModel
        // and appended, so later pages extend the rows of earlier ones.
        for(int i=0;i<jafriend.size();i++){
            FriendModel fm=gson.fromJson(jafriend.get(i),FriendModel.class);
            listdatafriend.add(fm);
        }
        // The first page rebinds the adapter through updataAdapter. Later pages only notify it,
        // since their rows were appended to the same list.
        if(pagenumfriend==1) {
            listviewFriend.updataAdapter(adapterfriend);
        }else{
            adapterfriend.notifyDataSetChanged();
        }
        listviewFriend.setVisibility(View.VISIBLE);
        lySearch.setVisibility(View.GONE);
        listview.setVisibility(View.GONE);
    }




    public void returnSearchText(PageBean<FileModel> mPageBean){

        listviewFriend.loadOver();
        // An empty page sends the screen back to the option panel with a toast, and leaves hasmore
        // and the adapter's rows unchanged.
        if(mPageBean.getResult().size() < 1){
            listviewFriend.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
            lySearch.setVisibility(View.VISIBLE);
            showShortToast(getString(R.string.no_result));
        }else {

            if(isLoadMore){
                isLoadMore=false;
                adapter.addAll(mPageBean.getResult());
            }else{
                adapter.updateData(mPageBean.getResult());
            }
            // More pages exist while the returned page number is below the page count; page 2 of 5
            // keeps load-more active, while page 5 of 5 stops it.
            hasmore=mPageBean.getPageNum()<mPageBean.getPages()?true:false;
            listviewFriend.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            lySearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        listdatafriend.clear();
        pagenumfriend = 1;
        searchFriend();
    }

    @Override
    public void onLoadMore() {
        // When the last friend response reported no more pages, only the loading indicator is
        // stopped and no request is sent.
        if (hasmorefriend) {
            pagenumfriend++;
            searchFriend();
        } else {
            listviewFriend.loadOver();
        }

    }


}
