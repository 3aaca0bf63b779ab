/*
 * Search screen for documents: the user types a keyword, and submitting it by the keyboard search
 * action or the search button asks the presenter for matches. The matching page comes back through
 * returnSerachText, which fills the adapter and shows the count. A text watcher strips spaces as
 * they are typed and, driven by flagNull, swaps between the first-search panel and the result
 * list. Two panel entries restyle their icons and open SecretarySearchSecondActivity with type 2
 * or 1. init must finish, including initSearchFirst, before any typing, because the watcher and
 * the click handler use the views found there.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.injector.components.DaggerSecretarySearchComponent;
import com.wellero.dqxt.injector.modules.activity.SecretarySearchModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretarySearchPresenter;
import com.wellero.dqxt.ui.view.common.AdapterSecretaryList;
import com.wellero.dqxt.ui.view.common.CommonRecyclViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecretarySearchActivity extends MVPBaseActivity<SecretarySearchPresenter> implements View.OnClickListener{

    private EditText edtSearch;
    private LinearLayout lySearch;          //    搜索布局
    private LinearLayout lyBack;            //    后退布局
    private RecyclerView listviewDocument;      //    文档列表
    private LinearLayout lyDocumentNum;     //    文档数量布局
    private TextView tvDocumentNum;         //    文档数量显示
    /**
     * Result count from the last returned page, narrowed to int.
     */
    private int total;
    private String searchTxt;
    /**
     * Decides whether edits show the first-search panel or the result list. It starts true, is set
     * back to true when the box is emptied, and is set false only by returnSerachText.
     */
    private boolean flagNull = true;
    private AdapterSecretaryList adapter;
    /**
     * List handed to the adapter; actionSearch clears it before each request, and item clicks read
     * from it by position.
     */
    private List<FileModel> listdata = new ArrayList<>();
    //首次搜索界面调用
    private LinearLayout lyEpVip;
    private LinearLayout lyDqShared;
    private ImageView imgEpVip;
    private ImageView imgDqShared;
    private TextView tvEpVip;
    private TextView tvDqShared;
    private LinearLayout lySearchFirst;



    @Override
    public int getLayoutId() {
        return R.layout.activity_secretarysearch;
    }

    @Override
    public void init() {
        edtSearch = (EditText) findViewById(R.id.edt_secretary_search);
        lySearch = (LinearLayout) findViewById(R.id.ly_secretarysearch_search);
        lyBack = (LinearLayout) findViewById(R.id.ly_secretarysearch_back);
        lyDocumentNum = (LinearLayout) findViewById(R.id.ly_secretarysearch_documentnum);
        tvDocumentNum = (TextView) findViewById(R.id.tv_secretarysearch_documentnum);
        listviewDocument = (RecyclerView) findViewById(R.id.listview_secretary_search);
        adapter = new AdapterSecretaryList(this, listviewDocument, listdata, null, 0, 10011);
        listviewDocument.setAdapter(adapter);
        listviewDocument.setLayoutManager(new LinearLayoutManager(this));
        lySearch.setOnClickListener(this);
        lyBack.setOnClickListener(this);
        // Only the IME search action starts a search; returning false for other actions leaves
        // them to the editor's default handling.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView tv, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    actionSearch();
                    return true;
                }
                return false;
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            // tmp holds the text before an edit and then the cleaned text; digits lists the
            // characters to remove, here only the space.
            String tmp = "";
            String digits = " ";
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The setText in afterTextChanged resets the cursor, so it is moved back to the
                // end on every change.
                edtSearch.setSelection(s.length()); //光标一直定在后面
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s.toString();// 获取修改之前的字符

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String t = editable.toString();// 获取修改之后的字符
                // Trace: typing "a" into "" gives tmp "" and t "a". They differ, so the cleaned
                // "a" is written back with setText, which runs the watcher again with tmp "a" and
                // t "a"; that equality ends the loop. A typed space is stripped the same way and
                // takes one more round before the text matches tmp.
                if (!t.equals(tmp)) {
                    // Emptying the box resets flagNull, so the first-search panel comes back and
                    // the count stays hidden until the next result arrives.
                    if (t.equals("")){
                        flagNull = true;
                    }
                    // 之后再次保存文本修改信息，便于和修改之后的信息比较
                    if (flagNull){
                        lyDocumentNum.setVisibility(View.GONE);
                        lySearchFirst.setVisibility(View.VISIBLE);
                        listviewDocument.setVisibility(View.GONE);
                    }else {
                        lySearchFirst.setVisibility(View.GONE);
                        listviewDocument.setVisibility(View.VISIBLE);
                    }
                    StringBuffer sb = new StringBuffer();// 创建可变字符串

                    for (int i = 0; i < t.length(); i++) {  // 遍历字符串
                        if (digits.indexOf(t.charAt(i)) < 0) {//过滤非法字符
                            sb.append(t.charAt(i));
                        }
                    }
                    tmp = sb.toString();
                    edtSearch.setText(tmp); // 将新字符设置
                }

            }
        });
        // Filetype 1 opens the file screen with the whole model; any other filetype opens the
        // course screen with only its dcsid.
        adapter.setOnItemClickListener(new CommonRecyclViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               if (listdata.get(position).getFiletype() == 1){
                   SecretaryOpenActivity.startAction(SecretarySearchActivity.this, listdata.get(position));
               }else {
                   CourseNewActivity.startAction(SecretarySearchActivity.this, listdata.get(position).getDcsid());
               }
            }
        });

        // Sets lySearchFirst and the panel views, which the watcher and onClick depend on.
        initSearchFirst();
    }

    @Override
    protected void initInjector() {
        DaggerSecretarySearchComponent.builder()
                .secretarySearchModule(new SecretarySearchModule(this))
                .datumHttpModule(new DatumHttpModule())
                .build()
                .inject(this);
    }

    //初始化首次搜索界面
    private void initSearchFirst(){
        lySearchFirst = (LinearLayout) findViewById(R.id.ly_secretary_search);
        lyEpVip = (LinearLayout) findViewById(R.id.ly_secretary_search_epvip);
        lyDqShared = (LinearLayout) findViewById(R.id.ly_secretary_search_dqshared);
        imgEpVip = (ImageView) findViewById(R.id.img_secretary_search_epvip);
        imgDqShared = (ImageView) findViewById(R.id.img_secretary_search_dqshared);
        tvEpVip = (TextView) findViewById(R.id.tv_secretary_search_epvip);
        tvDqShared = (TextView) findViewById(R.id.tv_secretary_search_dqshared);
        lyEpVip.setOnClickListener(this);
        lyDqShared.setOnClickListener(this);
    }

    /**
     * 监听事件处理
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ly_secretarysearch_back:
                finish();
                break;
            case R.id.ly_secretarysearch_search:
                actionSearch();
                break;
            // Both panel entries restyle the two icons and label colours to mark the chosen one
            // and set the hint. They then open the second search screen, with type 2 here and type
            // 1 for the shared entry below.
            case R.id.ly_secretary_search_epvip:
                imgEpVip.setImageResource(R.drawable.search_proper_black);
                imgDqShared.setImageResource(R.drawable.search_daqi_gray);
                tvEpVip.setTextColor(Color.parseColor("#555555"));
                tvDqShared.setTextColor(Color.parseColor("#999999"));
                edtSearch.setHint("搜索企业专属专享");
                SecretarySearchSecondActivity.startAction(this, 2);
                break;
            case R.id.ly_secretary_search_dqshared:
                imgEpVip.setImageResource(R.drawable.search_proper_gray);
                imgDqShared.setImageResource(R.drawable.search_daqi_black);
                tvEpVip.setTextColor(Color.parseColor("#999999"));
                tvDqShared.setTextColor(Color.parseColor("#555555"));
                edtSearch.setHint("搜索示例智慧共享");
                SecretarySearchSecondActivity.startAction(this, 1);
                break;
            default:
                break;
        }
    }
    /**
     * 搜索功能
     */
    public void actionSearch(){

        // 获取虚拟键盘管理器
        lyBack.setFocusable(true);
        // Focus moves to the back layout so the edit box loses it before the keyboard is hidden
        // using the focused view's window token.
        lyBack.setFocusableInTouchMode(true);
        lyBack.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 隐藏虚拟键盘
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        String searchTxt = edtSearch.getText().toString();
        // Empty input only shows a toast; no request is sent and the old results stay.
        if (searchTxt == null || searchTxt.equals("")) {
            showShortToast(getString(R.string.input_main));

        } else {
            // 显示列表
            this.searchTxt = searchTxt;
            // Old entries are dropped before the request so the new page does not mix with them.
            listdata.clear();
            getDocument();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求服务器文档
     */
    private void getDocument() {
        // Always searches with type 2 and a null third argument, whichever panel entry was last
        // styled.
        mPresenter.searchText(searchTxt, 2, null);
    }

    /**
     * 返回搜索到的文本
     * @param mPageBean
     */
    public void returnSerachText(PageBean<FileModel> mPageBean){
        // getTotal is narrowed to int, so a total beyond int range would wrap.
        total = (int) mPageBean.getTotal();
        adapter.updateData(mPageBean.getResult());
        lyDocumentNum.setVisibility(View.VISIBLE);
        lySearchFirst.setVisibility(View.GONE);
        listviewDocument.setVisibility(View.VISIBLE);
        // Clearing flagNull keeps the result list visible through later edits until the box is
        // emptied.
        flagNull = false;
        tvDocumentNum.setText(String.valueOf(total));
    }

}
