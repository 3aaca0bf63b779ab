/*
 * Plays an on-demand course video and shows three swipeable pages below it: the course and teacher
 * intro, the chapter list, and a paged comment list with a popup input. The course id comes from
 * the launching Intent. Detail results go to setView, which fills the chapter list, picks a play
 * URL, sets the collect icon, starts playback and starts a one-second timer. Each timer tick is
 * posted to a main-thread Handler that counts down a 30-second window and saves the play position
 * whenever it runs out; onDestroy saves once more and stops the timer. Comment, delete and collect
 * requests go through mPresenter, and their results are applied by the public methods
 * returnCommentSuccess and returnCollect.
 */
package com.wellero.dqxt.ui.controller.cw;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.video.media.IjkPlayerView;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.net.ApiType;
import com.alnora.common.utils.KeyboardChangeListener;
import com.alnora.common.widget.viewpaper.ViewPagerIndicator;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.model.VideoDetailModel;
import com.wellero.dqxt.entity.model.liveroom.LiveCommentModel;
import com.wellero.dqxt.entity.type.CommentType;
import com.wellero.dqxt.helper.recyclerview.RecyclerViewInit;
import com.wellero.dqxt.injector.components.DaggerCourseComponent;
import com.wellero.dqxt.injector.modules.activity.CourseModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule;
import com.wellero.dqxt.ui.media.adapter.CommentAdapter;
import com.wellero.dqxt.ui.view.common.AdapterViewpager;
import com.wellero.dqxt.ui.view.common.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseNewActivity extends MVPBaseActivity<CourseNewPresenter> implements View.OnClickListener{
    public static final int DEFAULT_PAGE = 1;
    @BindView(R.id.img_tool_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.nevv_short)
    IjkPlayerView mVideoView;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_cw_title)
    TextView tvCwTitle;
    @BindView(R.id.tv_lebusiness)
    TextView tvLebusiness;
    @BindView(R.id.tv_lecontent)
    TextView tvLecontent;
    @BindView(R.id.vpi_short)
    ViewPagerIndicator vpiShort;
    @BindView(R.id.vp_short_Profile)
    ViewPager vpProfile;
    @BindView(R.id.ly_short_unvideo)
    LinearLayout lyUnVideoView;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.tv_short)
    TextView tvShort;
    @BindView(R.id.ly_collect)
    LinearLayout lyCollect;

    private PopupWindow popInput;

    private LinearLayout lyTool;

    /**
     * Tab titles for the three pages, in the same order as the views added to listViews.
     */
    private List<String> mTitles = Arrays.asList("详情", "章节", "评论");
    private List<String> mPublicTitles = Arrays.asList("章节");
    /**
     * Pages for the ViewPager, added in the order detail, chapters, comments, so index 1 is the
     * chapter page.
     */
    public List<View> listViews = new ArrayList<>();
    /**
     * Passed to the chapter adapter; setPath and the chapter click handler look chapters up in it
     * by position.
     */
    public List<VideoDetailModel.VodInfoBean> listChapter = new ArrayList<>();
    /**
     * Comments already shown; it is cleared when a refresh reply arrives.
     */
    public List<LiveCommentModel> listComment = new ArrayList<>();
    private View detailView, chapterView, commentView;
    private LinearLayout lyIntroClass, lyIntroTeacher, lyInput;
    public CustomTextView tvIntroClass, tvIntroTeacher;
    private EditText edtInp;

    public RecyclerView rcyChapter;
    public IRecyclerView irvComment;
    public CommentAdapter mAdapterComment;
    public AdapterViewpager adapterViewpager;
    public AdapterCwChapter mAdapterChapter;


    /**
     * Course id taken from the detail reply and sent with every play-record save.
     */
    public Integer cwid;
    /**
     * Video id of the chapter now playing, set in setView and on each chapter click, so a save
     * reports the current chapter.
     */
    public Integer vvid;

    /**
     * Set to 1 in init and sent with both the detail request and every play-record save.
     */
    public Integer src;//资源来源

    /**
     * Milliseconds left before the next play-record save; each tick takes 1000 off it, and it is
     * reset to lenght after a save.
     */
    private long time;//记录时差
    private Timer t;
    private TimerTask tt;
    private String path;
    private String title;
    private int mOldSurfaceHeight;
    /**
     * Stays -1 when the Intent carries no "dscid" extra; used as the course id in the comment,
     * detail and collect requests.
     */
    public int dcsid = -1;
    public boolean isFulling = false;
    /**
     * When true, onDestroy skips its last play-record save.
     */
    public boolean isFianl = false;
    /**
     * One-based comment page to request; reset to 1 on refresh and on resume, raised by load-more,
     * and replaced by the page number the server reports.
     */
    public int pagenum = 1;
    /**
     * False once the server says the last page is loaded, which turns load-more into a no-op.
     */
    public boolean hasmore = true;
    private String patht = "http://flv2.bn.netease.com/videolib3/1612/07/saWbN0299/SD/saWbN0299-mobile.mp4";
    public  String mMediaType="videoondemand";
    /**
     * When true, onResume pauses the player unless the player view is pressed.
     */
    public boolean pauseInBackgroud = true;
    private boolean firstPlay = true;
    /**
     * Saved play time of the first chapter, copied from the detail reply in setView.
     */
    public int mCurrentPosition;
    /**
     * Index into listChapter of the chapter whose URL setPath last chose.
     */
    public  int pathnum = 0;
    /**
     * Only 1 counts as collected; the toggles flip between 1 and 2, so any other starting value
     * becomes 1 on the first click.
     */
    public int isCollect = 2;//是否收藏
    /**
     * 30000 ms spans 30 one-second ticks, but the save fires only when time drops below zero, so
     * saves come roughly every 31 seconds.
     */
    private long lenght = 30000;//多长时间记一次
    /**
     * While false, timer ticks post no message, so the save countdown is frozen.
     */
    public  boolean flag = true;
    public boolean isSave = false;
    /**
     * When true, the next comment reply replaces the list instead of appending to it.
     */
    public boolean isRefresh = true;
    /**
     * Lets onResume fetch the course detail only once.
     */
    public boolean isFirstStart = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coursenew;
    }

    /**
     * Puts the course id under the key "dscid", the same key that init and initInjector read back.
     */
    public static void startAction(CommonActivity activity, int dscid) {
        Intent intent = new Intent(activity, CourseNewActivity.class);
        intent.putExtra("dscid", dscid);
        intent.putExtra("mediatype","videoondemand");
        activity.startActivity(intent);
    }

    @Override
    public void init() {
        dcsid = getIntent().getIntExtra("dscid", -1);
        // Keeps the screen on for as long as this activity's window is shown, so playback is not
        // interrupted by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        src = 1;
        initview();
        setSecondaryView();
        setChapter();
        setComment();
    }

    @Override
    protected void initInjector() {
        // presenter 构造时就按 dcsid 上报播放统计，先取出
        dcsid = getIntent().getIntExtra("dscid", -1);
        DaggerCourseComponent.builder()
                .courseModule(new CourseModule(this))
                .datumHttpModule(new DatumHttpModule())
                .planactHttpModule(new PlanactHttpModule())
                .build().inject(this);
    }


    /**
     * A pull-to-refresh sets isRefresh and requests page 1, so the reply replaces the list.
     * Load-more requests the next page only while hasmore is true.
     */
    private void setComment() {
        mAdapterComment = new CommentAdapter(this, listComment, CommentType.COMMENT.getValue());
        // Only sends the delete request; the shown list is not changed here.
        mAdapterComment.setDeleteListener((int dclid) -> {
            mPresenter.delComment(dclid);
        });
        RecyclerViewInit.init(this, irvComment, mAdapterComment);
        lyInput.setOnClickListener(v -> openPop());
        irvComment.setOnRefreshListener(() -> {
            isRefresh = true;
            pagenum = 1;
            getCommentList();
        });
        irvComment.setOnLoadMoreListener(() -> {
            if (hasmore) {
                pagenum++;
                getCommentList();
            }
        });
    }

    /**
     * Builds a new popup on every call. It dims the whole window to half alpha and restores full
     * alpha on dismiss, by tap outside, by send, or when the keyboard is hidden.
     */
    private void openPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_input_comment, null);
        ColorDrawable cd = new ColorDrawable(0x90000000);
        popInput = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setAlpha(0.5f);
        popInput.setBackgroundDrawable(cd);
        popInput.setOutsideTouchable(true);
        popInput.setFocusable(true);
        popInput.setOnDismissListener(() -> setAlpha(1));
        edtInp = (EditText) view.findViewById(R.id.tv_comment_input);
        // The input layout's checkbox is hidden here, so only the text field and send action are
        // used.
        view.findViewById(R.id.chk_comment).setVisibility(View.GONE);
        // Anchored to the comment page's root view and pinned to the bottom edge so it sits just
        // above the keyboard.
        popInput.showAtLocation(commentView.getRootView(), Gravity.BOTTOM, 0, 0);
        edtInp.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // On the send action it hides the keyboard, posts the typed text for course dcsid, and
        // closes the popup; other actions are ignored.
        edtInp.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                mPresenter.comment(dcsid, edtInp.getText().toString());
                popInput.dismiss();
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
        // Closing the keyboard by any means also closes the popup, so it never stays open without
        // a keyboard.
        KeyboardChangeListener mKeyboardChangeListener = new KeyboardChangeListener(this);
        mKeyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
            if (!isShow) {
                if (popInput.isShowing())
                    popInput.dismiss();
            }
        });
        openKeyBoard();
    }

    /**
     * The filter returns "" whenever any character of the inserted text falls in the listed
     * ranges, which drops the whole insertion, and returns null to keep the text unchanged.
     * setFilters replaces any filters the EditText already had.
     */
    private void setEmojiFilter(EditText et) {
        InputFilter emojiFilter = new InputFilter() {
            Pattern pattern = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        et.setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * toggleSoftInput flips the keyboard state, so if it is already showing this call hides it.
     */
    private void openKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Changes the alpha of the activity's whole window, not of a single view.
     */
    public void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * A chapter click picks a URL for that position, switches the player to it, marks the row,
     * starts playback and updates vvid so later saves name the new chapter.
     */
    private void setChapter() {
        rcyChapter.setLayoutManager(new LinearLayoutManager(chapterView.getContext()));
        mAdapterChapter = new AdapterCwChapter(this, rcyChapter, listChapter, R.layout.item_recyclerview_chapter);
        rcyChapter.setAdapter(mAdapterChapter);
        mAdapterChapter.setOnItemClickListener((view, position) -> {
            pathnum = position;
            setPath(pathnum);
            mVideoView.switchVideoPath(path);
            mAdapterChapter.setSelect(position);
            mVideoView.start();
            vvid = listChapter.get(position).getVvid();
        });
    }

    /**
     * An offscreen limit of 3 keeps all three pages alive while swiping. The indicator and the
     * pager both open on index 1, the chapter page.
     */
    private void setSecondaryView() {
        detailView = View.inflate(this, R.layout.layout_detail, null);
        chapterView = View.inflate(this, R.layout.layout_chapters, null);
        commentView = View.inflate(this, R.layout.layout_comment, null);
        tvIntroClass = (CustomTextView) detailView.findViewById(R.id.tv_intro_class);
        tvIntroTeacher = (CustomTextView) detailView.findViewById(R.id.tv_intro_teacher);
        lyIntroClass = (LinearLayout) detailView.findViewById(R.id.ly_intro_class);
        lyIntroTeacher = (LinearLayout) detailView.findViewById(R.id.ly_intro_teacher);
        rcyChapter = (RecyclerView) chapterView.findViewById(R.id.rcy_chapters);
        irvComment = (IRecyclerView) commentView.findViewById(R.id.irv_comment);
        lyInput = (LinearLayout) commentView.findViewById(R.id.ly_comment_input);
        listViews.add(detailView);
        listViews.add(chapterView);
        listViews.add(commentView);

        vpiShort.setTabItemTitiles(mTitles);
        vpProfile.setOffscreenPageLimit(3);
        vpiShort.setViewPager(vpProfile, 1);
        vpiShort.setVisibleTabCount(mTitles.size());
        adapterViewpager = new AdapterViewpager(listViews);
        vpProfile.setAdapter(adapterViewpager);
        vpProfile.setCurrentItem(1);
    }

    /**
     * lyTool is looked up directly because it has no bound field; onConfigurationChanged needs it
     * to hide the toolbar.
     */
    private void initview() {
        lyTool = (LinearLayout) findViewById(R.id.ly_toolbar);
        imgBack.setOnClickListener(this);
        imgCollect.setOnClickListener(this);
        mVideoView.init()
                .setIsLiving(false)
                .setSkipTip(60 * 1000)
                .setMaxProgress(10)
                .setMediaQuality(2);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lyTool.setVisibility(View.GONE);
        } else {
            lyTool.setVisibility(View.VISIBLE);
        }
        mVideoView.configurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        if (mVideoView != null) {
            mVideoView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (!isFianl) {
            savePlayRecord();
        }
        if (mVideoView != null) {
            mVideoView.onDestroy();
        }
        clearTimer();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        if (pauseInBackgroud) {
            if (!mVideoView.isPressed()) {
                mVideoView.pause();
            }
        }
        // Details load only on the first resume. The comment list below reloads from page 1 on
        // every resume.
        if (isFirstStart) {
            getDetail();
            pagenum = 1;
            isFirstStart = false;
        }
        if(mVideoView == null){
            getDetail();
            pagenum = 1;
        }
        isRefresh = true;
        pagenum = 1;
        getCommentList();
        super.onResume();
    }



    private void getCommentList() {
        mPresenter.getCommentList(dcsid, pagenum);
    }


    public void getDetail() {
        mPresenter.getCwDetail(dcsid, null, null, src);
    }

    public void returnCollect() {
        // Stops the refresh spinner and reports the collect state that the click handler already
        // toggled before sending the request.
        irvComment.setRefreshing(false);
        Toast.makeText(this, isCollect == 1 ? getString(R.string.key_collect) : getString(R.string.key_uncollect), Toast.LENGTH_SHORT).show();
        if (isCollect == 1) {
            imgCollect.setImageResource(R.drawable.ic_collect1);
        } else {
            imgCollect.setImageResource(R.drawable.ic_collect2);
        }
    }

    /**
     * hasmore compares the server's page to its page count: page 2 of 3 gives true, page 3 of 3
     * gives false and stops load-more. The adapter always gets a new list made of listComment,
     * emptied first on a refresh, followed by this page's results.
     */
    public void returnCommentSuccess(PageBean<LiveCommentModel> mPageBean) {
        irvComment.setRefreshing(false);
        hasmore = mPageBean.getPageNum() < mPageBean.getPages();
        pagenum = mPageBean.getPageNum();
        if (isRefresh) {
            listComment.clear();
            isRefresh = false;
        }
        List<LiveCommentModel> allComments = new ArrayList<>(listComment);
        allComments.addAll(mPageBean.getResult());
        mAdapterComment.replaceAll(allComments);
    }

    /**
     * Expects at least one chapter, because vvid is read at index pathnum. The chapter adapter is
     * updated before setPath, which reads chapters from listChapter.
     */
    public void setView(VideoDetailModel data) {
        irvComment.setRefreshing(false);
        mAdapterChapter.updateData(data.getVodInfo());
        pathnum = 0;
        int i = 0;
        // only the first chapter is checked for a saved play position
        if (i < data.getVodInfo().size()
                && data.getVodInfo().get(i).getPlayTime() != null && data.getVodInfo().get(i).getPlayTime() != 0) {
            pathnum = i;
            mCurrentPosition = data.getVodInfo().get(i).getPlayTime();
        }
        mAdapterChapter.setSelect(pathnum);
        setPath(pathnum);
        cwid = data.getCwid();
        vvid = data.getVodInfo().get(pathnum).getVvid();
        tvLebusiness.setText(data.getBusinessname());
        tvLecontent.setText(data.getContentname());
        isCollect = data.getIscollect();
        if (TextUtils.isEmpty(data.getIntro())) {
            tvIntroClass.setText(getString(R.string.no_course_intro));
        } else {
            tvIntroClass.setText(Html.fromHtml(data.getIntro()));
        }
        if (TextUtils.isEmpty(data.getTchintro())) {
            tvIntroTeacher.setText(getString(R.string.no_teacher_intro));
        } else {
            tvIntroTeacher.setText(Html.fromHtml(data.getTchintro()));
        }
        tvCwTitle.setText(data.getName());
        // Plays the URL that setPath chose just above.
        mVideoView.setVideoPath(path);
        // The thumbnail URL is the API domain followed by the course's primary image path.
        Glide.with(this).load(ApiType.DOMAIN.getUrl() + data.getPrimaryimg()).fitCenter().into(mVideoView.mPlayerThumb);
        mVideoView.start();

        // Once the course is collected the icon stops taking clicks, though the ly_collect layout
        // still calls collect.
        if (isCollect == 1) {
            imgCollect.setImageResource(R.drawable.ic_collect1);
            imgCollect.setClickable(false);
        } else {
            imgCollect.setImageResource(R.drawable.ic_collect2);
            imgCollect.setClickable(true);
        }
        // The first tick fires at once and then one fires every second. Ticks run on the Timer's
        // thread and only post to han, so counting down and saving happen on the main thread.
        initTimer();
        t.schedule(tt, 0, 1000);
    }


    @OnClick( R.id.ly_collect)
    public void collect(View view) {
        // The state flips locally before the request goes out: 2 becomes 1, and 1 becomes 2.
        // returnCollect then reports the new value.
        isCollect = (isCollect == 1) ? 2 : 1;
        mPresenter.collect(dcsid, isCollect);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_comment_input:
                openPop();
                break;
            case R.id.img_tool_back:
                onBackPressed();
                break;
            case R.id.img_collect:
                isCollect = (isCollect == 1) ? 2 : 1;
                mPresenter.collect(dcsid, isCollect);
                break;
            default:
                break;
        }
    }

    /**
     * isSave is set before the request goes out, and the presenter clears it when the reply or the
     * error arrives, so a save is skipped only while another one is on its way.
     */
    public void savePlayRecord() {
        if (!isSave) {
            isSave = true;
            // The position is converted to whole seconds, so 95500 becomes 95.
            mPresenter.savePlayRecord(cwid, mVideoView.getCurPosition() / 1000, vvid, null, src, null, null);
        }
    }

    /**
     * Created on the main thread with the activity, so it handles messages there. Starting from
     * 30000, the thirtieth tick reaches 0 and the thirty-first reaches -1000, which triggers a
     * save and a reset to 30000.
     */
    Handler han = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            time = time - 1000;
            if (time < 0) {
                savePlayRecord();
                time = lenght;
            }
        }
    };

    /**
     * A cancelled java.util.Timer cannot schedule again, so each call builds a new Timer and task
     * and restarts the countdown at lenght.
     */
    private void initTimer() {
        time = lenght;
        t = new Timer();
        tt = new TimerTask() {
            @Override
            public void run() {
                if (flag) {
                    han.sendEmptyMessage(1);
                }
            }
        };
    }

    /**
     * Cancels the task, then the timer thread, and nulls both fields, so a second call does
     * nothing.
     */
    private void clearTimer() {
        if (tt != null) {
            tt.cancel();
            tt = null;
        }
        if (t != null) {
            t.cancel();
        }
        t = null;
    }

    public int getDcsid() {
        return dcsid;
    }

    /**
     * Scans the chapter's files by type and keeps the last URL seen for each type. It prefers type
     * 3, then 4, then 2, then 1. For example, files of types 1 and 2 give type 2's URL; with no
     * known type, path becomes null.
     */
    public void setPath(int pathnum) {
        String pathOP = null;
        String pathSD = null;
        String pathHD = null;
        String pathUC = null;
        for (int i = 0; i < listChapter.get(pathnum).getVodFiles().size(); i++) {
            switch (listChapter.get(pathnum).getVodFiles().get(i).getType()) {
                case 1:
                    pathOP = listChapter.get(pathnum).getVodFiles().get(i).getPlayurl();
                    break;
                case 2:
                    pathSD = listChapter.get(pathnum).getVodFiles().get(i).getPlayurl();
                    break;
                case 3:
                    pathHD = listChapter.get(pathnum).getVodFiles().get(i).getPlayurl();
                    break;
                case 4:
                    pathUC = listChapter.get(pathnum).getVodFiles().get(i).getPlayurl();
                    break;
            }
        }
        if (pathHD != null) {
            path = pathHD;
        } else if (pathUC != null) {
            path = pathUC;
        } else if (pathSD != null) {
            path = pathSD;
        } else {
            path = pathOP;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, not a repeat, goes to the player first; if the player consumes it,
        // the activity does not handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mVideoView.onBackPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
