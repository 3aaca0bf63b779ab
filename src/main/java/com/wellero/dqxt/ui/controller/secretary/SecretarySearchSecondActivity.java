/*
 * Scoped document search opened from the first search screen with a type, 2 by default, that picks
 * the icons, the hint and the type sent with every request. Submitting by the keyboard search
 * action or the search button clears the list and asks the presenter to search with the kept
 * keyword and that type. A watcher strips spaces as they are typed, but unlike the first screen it
 * never switches panels. Several views and the adapter are public, and nothing in this class fills
 * the list or shows the count.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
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

import com.alnora.common.base.CommonActivity;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.injector.components.DaggerSecretarySearchSecondComponent;
import com.wellero.dqxt.injector.modules.activity.SecretarySearchSecondModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretarySearchSecondPresenter;
import com.wellero.dqxt.ui.view.common.AdapterSecretaryList;
import com.wellero.dqxt.ui.view.common.CommonRecyclViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecretarySearchSecondActivity extends MVPBaseActivity<SecretarySearchSecondPresenter> implements View.OnClickListener{

    private EditText edtSearch;
    private LinearLayout lySearch;          //    搜索布局
    private LinearLayout lyBack;            //    后退布局
    public IRecyclerView listviewDocument;      //    文档列表
    public LinearLayout lyDocumentNum;     //    文档数量布局
    public TextView tvDocumentNum;         //    文档数量显示
    /**
     * Public and never assigned in this class.
     */
    public int total;
    private String searchTxt;          //做搜索请求
    public AdapterSecretaryList mAdapter;
    private List<FileModel> listdata = new ArrayList<>();
    //首次搜索界面调用
    private LinearLayout lyEpVip;
    private LinearLayout lyDqShared;
    private ImageView imgEpVip;
    private ImageView imgDqShared;
    private TextView tvEpVip;
    private TextView tvDqShared;
    private ImageView imgSearchVp;
    public LinearLayout lySearchFirst;
    /**
     * Defaults to 2; init overwrites it from the intent, which also falls back to 2.
     */
    private int type = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_secretarysearch;
    }
    /**
     * init reads the type extra back. Any value other than 2, such as 1, selects the shared
     * styling in initSearchFirst and is also sent with each search.
     */
    public static void startAction(CommonActivity activity, int type) {
        Intent intent = new Intent(activity, SecretarySearchSecondActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    public void init() {
        // Must be read before initSearchFirst, which styles the screen by it, and before any
        // search, which sends it.
        type = getIntent().getIntExtra("type", 2);
        imgSearchVp = (ImageView) findViewById(R.id.img_search_vp);
        edtSearch = (EditText) findViewById(R.id.edt_secretary_search);
        lySearch = (LinearLayout) findViewById(R.id.ly_secretarysearch_search);
        lyBack = (LinearLayout) findViewById(R.id.ly_secretarysearch_back);
        lyDocumentNum = (LinearLayout) findViewById(R.id.ly_secretarysearch_documentnum);
        tvDocumentNum = (TextView) findViewById(R.id.tv_secretarysearch_documentnum);
        listviewDocument = (IRecyclerView) findViewById(R.id.listview_secretary_search);
        mAdapter = new AdapterSecretaryList(this, listviewDocument, listdata, null,0,10011);
        // Shows the icon that marks the chosen scope; initSearchFirst sets its image.
        imgSearchVp.setVisibility(View.VISIBLE);
        lySearch.setOnClickListener(this);
        lyBack.setOnClickListener(this);
        listviewDocument.setAdapter(mAdapter);
        listviewDocument.setLayoutManager(new LinearLayoutManager(this));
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
            // Same space-stripping watcher as on the first screen: each setText rewrite re-enters
            // the watcher until the text equals tmp. For example, typing "a b" leaves "ab".
            String tmp = "";
            String digits = " ";
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end, since each setText rewrite would move it.
                edtSearch.setSelection(s.length()); //光标一直定在后面
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s.toString();// 获取修改之前的字符

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String t = editable.toString();// 获取修改之后的字符
                if (!t.equals(tmp)) {
                    // 之后再次保存文本修改信息，便于和修改之后的信息比较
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
        // Called after type, imgSearchVp and edtSearch are set, because it uses all three.
        initSearchFirst();
        mAdapter.setOnItemClickListener(new CommonRecyclViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Filetype 1 opens the file screen with the model; other filetypes open the course
                // screen by dcsid.
                if (listdata.get(position).getFiletype() == 1){
                    SecretaryOpenActivity.startAction(SecretarySearchSecondActivity.this, listdata.get(position));
                }else {
                    CourseNewActivity.startAction(SecretarySearchSecondActivity.this, listdata.get(position).getDcsid());
                }

            }
        });


    }

    @Override
    protected void initInjector() {
        DaggerSecretarySearchSecondComponent.builder().secretarySearchSecondModule(new SecretarySearchSecondModule(this))
                .datumHttpModule(new DatumHttpModule())
                .build().inject(this);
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
        // These entries get this activity as their listener, but onClick has no case for their
        // ids, so tapping them does nothing here.
        lyEpVip.setOnClickListener(this);
        lyDqShared.setOnClickListener(this);
        // Type 2 marks the enterprise entry; every other value marks the shared one.
        if(type == 2){
            imgSearchVp.setImageResource(R.drawable.search_proper_gray);
            imgEpVip.setImageResource(R.drawable.search_proper_black);
            imgDqShared.setImageResource(R.drawable.search_daqi_gray);
            tvEpVip.setTextColor(Color.parseColor("#555555"));
            tvDqShared.setTextColor(Color.parseColor("#999999"));
            edtSearch.setHint("搜索企业专属专享");
        }
        else{
            imgSearchVp.setImageResource(R.drawable.search_daqi_gray);
            imgEpVip.setImageResource(R.drawable.search_proper_gray);
            imgDqShared.setImageResource(R.drawable.search_daqi_black);
            tvEpVip.setTextColor(Color.parseColor("#999999"));
            tvDqShared.setTextColor(Color.parseColor("#555555"));
            edtSearch.setHint("搜索示例智慧共享");
        }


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
        // Focus moves to the back layout before the keyboard is hidden with the focused view's
        // window token.
        lyBack.setFocusableInTouchMode(true);
        lyBack.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 隐藏虚拟键盘
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        String searchTxt = edtSearch.getText().toString();
        // Empty input only shows a toast and sends nothing.
        if (searchTxt == null || searchTxt.equals("")) {
            showShortToast(getString(R.string.txt_input_keyword));
        } else {
            // 显示列表
            this.searchTxt = searchTxt;
            listdata.clear();
            // Notifying right after clearing empties the shown list at once, instead of leaving
            // the old rows until the response arrives.
            mAdapter.notifyDataSetChanged();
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
        // Sends this screen's type, whereas the first screen always sends 2.
        mPresenter.searchText(searchTxt, type, null);
    }

}
