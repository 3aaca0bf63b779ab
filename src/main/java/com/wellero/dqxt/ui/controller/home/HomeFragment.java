/*
 * Home screen fragment showing the user's learning stats, avatar and a hot/new courseware list,
 * plus shortcuts to other screens. init() binds the views and sends the profile and hot-list
 * requests, and httpRequestResult fills the stats and the two lists as replies arrive in any
 * order. cwHotOrNew records which tab is showing and decides both which list a row tap reads and
 * whether an arriving list is attached to the ListView. The new list is requested lazily on the
 * first tap of its tab, guarded by isloadnews. The QR scanner opens only once camera permission is
 * held, either directly from onClick or through onRequestPermissionsResult.
 */
package com.wellero.dqxt.ui.controller.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.obrino.library.zxing.android.CaptureActivity;
import com.wellero.Comm;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseFragment;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.ui.controller.SearchActivity;
import com.wellero.dqxt.ui.controller.home.broadcast.ClassRoomActivity;
import com.wellero.dqxt.ui.controller.home.exam.ExamActivity;
import com.wellero.dqxt.ui.controller.home.groupaplan.GroupAPlanActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OActivity;
import com.wellero.dqxt.ui.model.CoursewareModel;
import com.wellero.dqxt.ui.view.common.AdapterCourseware;
import com.wellero.dqxt.ui.view.common.CircleImageView;
import com.wellero.dqxt.ui.view.home.HomeScrollView;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiMobileCw;
import com.wellero.dqxt.untils.api.ApiMobileUser;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class HomeFragment extends BaseFragment implements HomeScrollView.ScrollViewListener, View.OnClickListener, HttpRequestResult {
    private HomeScrollView scrollView;
    private ListView listView;
    private LinearLayout lyInfo;
    private int lyInfoHeight;
    private TextView tvTitle;
    private LinearLayout lySearch;
    private TextView tvTestNum;
    private TextView tvPoint;
    private TextView tvTime;
    private LinearLayout lyGrowthAPlan;
    private LinearLayout lyExam;
    private LinearLayout lyTrainO2O;
    private LinearLayout lyClassRoom;
    private CircleImageView headerimg;
    private TextView tvHot;
    private TextView tvNew;
    private TextView tvMore;
    private ImageView imgSweepCode;
    private AdapterCourseware adapter;
    /**
     * Cleared when a profile request is sent and set again by reply 103 or 104. While it is false,
     * getInfo() and reload() send nothing.
     */
    private boolean getInfoFlag = true;
    /**
     * True while the hot tab is shown, false for the new tab. It starts true to match the hot list
     * requested in init().
     */
    private boolean cwHotOrNew = true;
    /**
     * Filled by the 201 reply, appended to and never cleared.
     */
    private List<CoursewareModel> cwHots = new ArrayList<>();
    /**
     * Filled by the 203 reply, appended to and never cleared.
     */
    private List<CoursewareModel> cwNews = new ArrayList<>();
    /**
     * True until the new tab is first tapped; the new list is then requested once per fragment
     * instance.
     */
    private boolean isloadnews = true;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init(View view) {
        scrollView = (HomeScrollView) view.findViewById(R.id.scrollview_home);
        listView = (ListView) view.findViewById(R.id.listview_home);
        lyInfo = (LinearLayout) view.findViewById(R.id.ly_home_info);
        tvTitle = (TextView) view.findViewById(R.id.tv_home_title);
        lySearch = (LinearLayout) view.findViewById(R.id.ly_home_search);
        tvTestNum = (TextView) view.findViewById(R.id.tv_home_testnum);
        tvPoint = (TextView) view.findViewById(R.id.tv_home_point);
        tvTime = (TextView) view.findViewById(R.id.tv_home_time);
        lyGrowthAPlan = (LinearLayout) view.findViewById(R.id.ly_home_growthAplan);
        lyExam = (LinearLayout) view.findViewById(R.id.ly_home_exam);
        lyTrainO2O = (LinearLayout) view.findViewById(R.id.ly_home_traino2o);
        lyClassRoom = (LinearLayout) view.findViewById(R.id.ly_home_classroom);
        headerimg = (CircleImageView) view.findViewById(R.id.img_home_userheader);
        imgSweepCode = (ImageView) view.findViewById(R.id.img_home_sweepcode);
        lyGrowthAPlan.setOnClickListener(HomeFragment.this);
        lyExam.setOnClickListener(HomeFragment.this);
        lyTrainO2O.setOnClickListener(HomeFragment.this);
        lyClassRoom.setOnClickListener(HomeFragment.this);

        tvHot = (TextView) view.findViewById(R.id.tv_home_hot);
        tvNew = (TextView) view.findViewById(R.id.tv_home_new);
        tvMore = (TextView) view.findViewById(R.id.tv_home_more);
        tvHot.setOnClickListener(HomeFragment.this);
        tvNew.setOnClickListener(HomeFragment.this);
        tvMore.setOnClickListener(HomeFragment.this);
        lySearch.setOnClickListener(HomeFragment.this);
        imgSweepCode.setOnClickListener(HomeFragment.this);
        listView.setFocusable(false);
        ViewTreeObserver vto = lyInfo.getViewTreeObserver();
        // The panel height is known only after layout. The listener removes itself so it runs
        // once, and the scroll listener is attached only after that.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lyInfo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                lyInfoHeight = lyInfo.getHeight();
                scrollView.setScrollViewListener(HomeFragment.this);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped row from whichever list cwHotOrNew selects, matching the
                // adapter that tab set on the ListView.
                int cwid = 0;
                int cwtype =0;
                String cwtitle="";
                if(cwHotOrNew){
                    cwid = cwHots.get(position).getCwid();
                    cwtype = cwHots.get(position).getCwtype();
                    cwtitle = cwHots.get(position).getTitle();
                }
                else{
                    cwid = cwNews.get(position).getCwid();
                    cwtype = cwNews.get(position).getCwtype();
                    cwtitle = cwNews.get(position).getTitle();
                }
                Comm.go2CoursewareDetail(((Activity)mContext),Session.initialize().user.getUserid(),
                        cwid,cwtitle,cwtype,"courses.example", Session.initialize().fh,true,-1);
            }
        });

        FinalBitmap fb = FinalBitmap.create(mContext);
        // The avatar URL is built from the session's file name with Session's randomnum appended
        // as a rand query parameter.
        fb.display(headerimg, "http://courses.example" + Session.initialize().userInfo.getUserinfo().getFname()+"?rand="+Session.initialize().randomnum);
        headerimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigHeaer();
            }
        });
        // Both requests go out together, and their replies are handled by httpRequestResult in
        // whatever order they arrive.
        getInfo();
        getHotsCw();
    }


    @Override
    public void onScrollChanged(HomeScrollView scrollView, int x, int y, int oldx, int oldy) {
        // A 10 px threshold: at y = 10 or more the title replaces the search bar, and at y = 9 the
        // search bar shows again.
        if (y >= 10) {
            tvTitle.setVisibility(View.VISIBLE);
            lySearch.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
            lySearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Navigation cases only set intent and share the startActivity at the end; the tab and
        // scanner cases leave it null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ly_home_growthAplan:
                intent = new Intent(mContext, GroupAPlanActivity.class);
                break;
            case R.id.ly_home_exam://考试
                intent = new Intent(mContext, ExamActivity.class);
                break;
            case R.id.ly_home_traino2o://线上线下培训课程
                intent = new Intent(mContext, TrainO2OActivity.class);
                break;
            case R.id.ly_home_classroom://直播课堂
                intent = new Intent(mContext, ClassRoomActivity.class);
                break;
            case R.id.tv_home_hot:
                // Shows the hot tab from cwHots without a new request, since init() already asked
                // for that list.
                cwHotOrNew=true;
                tvHot.setTextColor(Color.rgb(54, 183, 234));
                tvNew.setTextColor(Color.rgb(153, 153, 153));
                adapter = new AdapterCourseware(mContext,cwHots);
                listView.setAdapter(adapter);
                break;
            case R.id.tv_home_new:
                tvNew.setTextColor(Color.rgb(54, 183, 234));
                tvHot.setTextColor(Color.rgb(153, 153, 153));
                // The adapter is set before any data arrives; if the 203 reply lands while this
                // tab is still shown, it sets the adapter again over the filled list.
                adapter= new AdapterCourseware(mContext,cwNews);
                listView.setAdapter(adapter);
                cwHotOrNew= false;
                // Cleared right after the first request whatever its outcome, so later taps only
                // show what cwNews already holds.
                if(isloadnews){
                    getNewsCw();
                    isloadnews =false;
                }
                break;
            case R.id.tv_home_more://课件中心
                intent = new Intent(mContext, StudyCoursewareActivity.class);
                break;
            case R.id.ly_home_search://搜索
                intent = new Intent(mContext, SearchActivity.class);
                break;
            case R.id.img_home_sweepcode://二维码扫描
                // Without camera permission, ask with request code 3 and stop here;
                // onRequestPermissionsResult then opens the scanner if it is granted.
                if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(((Activity) mContext),
                    new String[] { Manifest.permission.CAMERA }, 3);
                    return;}
                Intent captureIntent = new Intent(mContext,
                    CaptureActivity.class);
                // The scanner is started for a result with request code 1001.
                startActivityForResult(captureIntent, 1001);
                break;
            default:
                break;
        }
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }

    private void getInfo() {
        if (getInfoFlag) {
            ApiMobileUser.getInfo(this);
            getInfoFlag=false;
        }
    }

    private void getHotsCw() {
        // Asks for page 1 with 10 items of the "hots" kind; getNewsCw differs only in the kind
        // string.
        ApiMobileCw.getCourseware("hots",1,10,"","",this);
    }
    private void getNewsCw() {
        ApiMobileCw.getCourseware("news",1,10,"","",this);
    }

    @Override
    public void httpRequestResult(Object... param) {
        Gson gson = new Gson();
        // param[0] is the reply code. 201 appends to the hot list and 203 to the new list; 202 and
        // 204 only show param[1] as a toast.
        switch ((int) param[0]) {
            case HttpRequestResultCode.MOBILEUSER_GETINFO_SUCCESS:
                getInfoFlag = true;
                // Prefixing "" turns the numbers into text; passing an int to setText would be
                // read as a string resource id.
                tvTestNum.setText("" + Session.initialize().userInfo.getLearninfo().getExamnum());
                tvPoint.setText("" + Session.initialize().userInfo.getLearninfo().getPoint());
                tvTime.setText(""+(Session.initialize().userInfo.getLearninfo().getAddtime()));
                break;
            case HttpRequestResultCode.MOBILEUSER_GETINFO_FAIL:
                getInfoFlag = true;
                DqxtToast.setToast(mContext, (String) param[1]);
                break;
            case 201:
                JsonArray jacwhots = (JsonArray) param[1];
                for (int i = 0; i < jacwhots.size(); i++) {
                    CoursewareModel cm = gson.fromJson(jacwhots.get(i), CoursewareModel.class);
                    cwHots.add(cm);
                }
                // Attaches the list only if the hot tab is current; otherwise the data waits in
                // cwHots until that tab is tapped.
                if (cwHotOrNew) {
                    adapter = new AdapterCourseware(mContext,cwHots);
                    listView.setAdapter(adapter);
                }
                break;
            case 202:
                DqxtToast.setToast(mContext, (String) param[1]);
                break;
            case 203:
                JsonArray jacwnews = (JsonArray) param[1];
                for (int i = 0; i < jacwnews.size(); i++) {
                    CoursewareModel cm = gson.fromJson(jacwnews.get(i), CoursewareModel.class);
                    cwNews.add(cm);
                }
                if (!cwHotOrNew) {
                    adapter = new AdapterCourseware(mContext,cwNews);
                    listView.setAdapter(adapter);
                }
                break;
            case 204:
                DqxtToast.setToast(mContext, (String) param[1]);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the session's photo when one is set and otherwise leaves the avatar already loaded.
     */
    public void setheadimg() {
        if (Session.initialize().userheaderphoto != null) {
            headerimg.setImageBitmap(Session.initialize().userheaderphoto);
        }
    }

    private void showBigHeaer() {
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        Window win = alertDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_home_bigheader);
        ImageView imgBigHeader = (ImageView) win.findViewById(R.id.img_dialog_home_bigheader);
        TextView tv1 = (TextView) win.findViewById(R.id.tv_dialog_home_bigheader_01);
        TextView tv2 = (TextView) win.findViewById(R.id.tv_dialog_home_bigheader_02);
        // Shows the small avatar's drawing cache first, then replaces it with the session photo or
        // loads it again from the same URL as init().
        imgBigHeader.setImageBitmap(headerimg.getDrawingCache());
        if (Session.initialize().userheaderphoto != null) {
            imgBigHeader.setImageBitmap(Session.initialize().userheaderphoto);
        } else {
            FinalBitmap fb = FinalBitmap.create(mContext);
            fb.display(imgBigHeader, "http://courses.example" + Session.initialize().userInfo.getUserinfo().getFname()+"?rand="+Session.initialize().randomnum);
        }
        // Both text views in the dialog only dismiss it.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void reload() {
        getInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 3 matches the one used in onClick; the scanner opens only if the first
        // result is granted, and a denied or empty result does nothing.
        if (requestCode == 3 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent captureIntent = new Intent(mContext,
                    CaptureActivity.class);
            startActivityForResult(captureIntent, 1001);
        }
    }
}
