/*
 * Plays a courseware's video sections in a split layout, next to a chapter list, a description,
 * handouts and comments. Startup reads the intent extras and builds the Courseware, either from
 * the local database when offline or from a detail request when online. loadData then fills the
 * views; when the courseware supports mobile, loadXML fetches the section structure, getstarttime
 * fetches the resume point, and play fetches the current section's handouts and sets the stream
 * path. While the video plays, a Handler tick every 250 ms submits per-film progress and swaps the
 * handout, and every 120 ticks it reports the play position. mCurrentSID, mStartTime and
 * mCoursewareStruct are shared by these network callbacks, the tick and the player events.
 */
package com.wellero.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellero.BasicActivity;
import com.wellero.Global;
import com.wellero.StorgeConfig;
import com.wellero.dqxt.comm.R;
import com.wellero.modal.Courseware;
import com.wellero.modal.CoursewareEvaluateModel;
import com.wellero.modal.CoursewareModal;
import com.wellero.modal.CoursewareResource;
import com.wellero.modal.CoursewareResourceModal;
import com.wellero.modal.CoursewareStruct;
import com.wellero.modal.CoursewareStructIndex;
import com.wellero.modal.CoursewareStructModal;
import com.wellero.view.AdapterCwChapter;
import com.wellero.view.AdapterCwEvaluate;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the player's extra-event and fullscreen listeners and the detail layout's listener,
 * so the media view and the layout report playback, buffering, chapter clicks and comment clicks
 * back to this activity.
 */
public class CoursewareDetailSplitActivity extends BasicActivity implements BasicMediaView.IMediaExtraListener,
        View.OnClickListener, BasicMediaView.ScreenfullListener, CoursewareDetailListener {

    private final static String TAG = "CoursewareDetailSplitActivity";

    /**
     * Stays null when onCreate returns early after the Vitamio check fails, which is why the
     * lifecycle methods test it before use.
     */
    private CoursewareSplitVideo mMediaView;
    private final CoursewareModal cm = new CoursewareModal();

    /**
     * Player height saved when the device turns to landscape, and restored on the return to
     * portrait; null until the first landscape change.
     */
    private Integer mOldSurfaceHeight;

    // 课程导航
    private LinearLayout lyNavition;

    /**
     * Built from the structure by struct2index; holds an upload state per film (wait, uploading,
     * success), addressed by the flat index that SectionFilm2Index computes from a section and
     * film position.
     */
    private CoursewareStructIndex mCoursewareStructIndex;
    /**
     * Set only when loadXML's request succeeds; until then submitProgress returns at once.
     */
    private CoursewareStruct mCoursewareStruct;
    /**
     * The same list instance is handed to AdapterCwChapter, so loadXML clears and refills it in
     * place instead of assigning a new list.
     */
    private List<CoursewareStruct.Section> listsSections = new ArrayList<CoursewareStruct.Section>();
    /**
     * Handouts of the current section, replaced by each successful play() request; null until the
     * first one, and showHandout does nothing while null.
     */
    private List<CoursewareStruct.Handout> mCoursewareStruct_handouts;
    /**
     * Set to 1 only when buffering starts while the player is playing, so buffering end restarts
     * playback only in that case; reset to 0 on every buffering end.
     */
    private int mNeedResume = 0; // 当从buffering恢复播放后，是否需要继续播放
    /**
     * Filled from the "userid" extra and sent as usrid in every courseware service request.
     */
    private Integer mUserID = -1;

    /**
     * Index into the structure's sections array; getstarttime may set it from the server, a
     * chapter click sets it from the section, and completion advances it with wrap-around to 0.
     */
    private int mCurrentSID = 0; // 视频段编号
    /**
     * Position in milliseconds to seek to once the player is prepared; -1 means no seek, and
     * onExtraPrepared only schedules the seek when the value is above 0.
     */
    private long mStartTime = -1;  // 视频开始播放时间

    // 更新播放器进度
    private static final long defaultProgressTime = 250; // .25秒更新一次
    /**
     * True while a PROGRESS message is queued or being handled, so a second play event does not
     * start a second parallel tick loop.
     */
    private boolean isDoProgressing = false; // 是否正在更新播放器

    /**
     * Message codes for mHandler: PROGRESS drives the periodic tick and STARTTIME applies the
     * pending seek.
     */
    private final static int PROGRESS = 1;
    private final static int STARTTIME = 2;

    /**
     * Each PROGRESS message schedules the next one, carrying a tick counter in arg1. The counter
     * grows by one per tick and resets after 120 ticks, so submitrecord runs about every 120 × 250
     * ms = 30 s while the loop lives. Returning false leaves the message to the Handler's own
     * handleMessage as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS:
                    long p = mMediaView.getCurrentPosition();
                    final long d = mMediaView.getDuration();
                    final int bp = mMediaView.getBufferPercentage();
                    // arg1 holds the number of ticks since the last record submission; the first
                    // tick after onExtraPlay starts from 0 and so carries 1.
                    int arg = msg.arg1 + 1;

                    // 提交当前视频段进度
                    submitProgress(p, d, bp);

                    // 显示讲义
                    showHandout(p);

                    // 每120次（约30秒）提交视频播放记录
                    if (arg >= 120) {
                        arg = 0;

                        submitrecord();
                    }

                    // force is true because isDoProgressing is still set from the previous tick;
                    // without it the loop would stop after one message.
                    doSendProgressHandler(arg, true);
                    break;
                case STARTTIME: // 设置视频播放起点时间
                    // Clearing mStartTime after the seek keeps a later prepare of the same or
                    // another section from jumping back to this position.
                    mMediaView.seekTo(mStartTime);
                    mStartTime = -1;
                    break;
            }
            return false;
        }
    });
    /**
     * Detail view holding the section description, chapter list and comment list; it calls back
     * through CoursewareDetailListener.
     */
    private CoursewareDetailLayout mDetailLayout;
    private AdapterCwChapter adapterCwChapter;
    private LinearLayout lyBack;
    /**
     * Courseware id from the "cwid" extra; used before the Courseware object exists, for the
     * comment request and the offline database lookup.
     */
    private int cwid;

    private Courseware courseware;
    /**
     * Unboxed by the !isonline checks in initData and play; chooses database versus server for
     * details and a local file versus a stream URL for the video.
     */
    private Boolean isonline;
    //收藏相关控件
    private LinearLayout lyCollect;
    private TextView tvAtetention, tvName;

    /**
     * Binds views and wires listeners before initData, because initData writes the title view and
     * its loaders write into the detail layout. If the Vitamio check fails it returns before
     * setContentView, leaving every view field null.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Important to have this check, Do not omit this
         */
        if (!LibsChecker.checkVitamioLibs(this)) {
            Log.e(TAG, "Vitamio Libs 未检测到");
            return;
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_coursewaredetail_split);

        // The media view receives its controller, navigation bar and owning activity before this
        // activity registers as its listener.
        mMediaView = (CoursewareSplitVideo) findViewById(R.id.mediaview);
        mMediaView.setMediaController(new CoursewareSplitMediaController(this));

        mMediaView.setNavigationController(new CoursewareSingleVideoNavigationBar(this));
        mMediaView.setActivity(this);
        mMediaView.setupListener(this);
        // The fullscreen callback is assigned through a field rather than a setter, so screenfull
        // below receives full-screen changes.
        mMediaView.sfl = this;
        lyBack = (LinearLayout) findViewById(R.id.ly_back);
        //收藏相关布局
        lyCollect = (LinearLayout) findViewById(R.id.cwdetail_ly_collect);
        tvAtetention = (TextView) findViewById(R.id.cwdetail_tv_attention);

        lyNavition = (LinearLayout) findViewById(R.id.cwdetail_lynavition);
        //标题
        tvName = (TextView) findViewById(R.id.tv_cwname);

        lyBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
            }
        });
        lyCollect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The collect and attention handlers pass the current courseware, which is null
                // until details load, to shared helpers that also update the given views.
                Global.newInstance().cwdetail_docollect(CoursewareDetailSplitActivity.this, courseware, lyCollect);
            }
        });
        final LinearLayout lyAttention = (LinearLayout) findViewById(R.id.cwdetail_ly_attention);
        lyAttention.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Global.newInstance().cwdetail_attention(CoursewareDetailSplitActivity.this, courseware, tvAtetention, lyAttention);
            }
        });

        mDetailLayout = (CoursewareDetailLayout) findViewById(R.id.detail_split);

        // The adapter shares listsSections, so later refills of that list show up after
        // updataAdapter.
        adapterCwChapter = new AdapterCwChapter(this, listsSections);
        mDetailLayout.setChapterAdapter(adapterCwChapter);

        mDetailLayout.setCoursewareDetailListener(this);

        // Starts the comment and detail loads; needs the views above already bound.
        initData();

        // 音量键控制媒体音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private void initData() {
        // Expects the starting intent to carry extras; with no extras b is null and the reads
        // below throw.
        Bundle b = getIntent().getExtras(); //得到传过来的bundle
        mUserID = b.getInt("userid");
        isonline = b.getBoolean("isonline");
        cwid = b.getInt("cwid");
        String title = b.getString("cwtitle");
        tvName.setText(title);
        // Comments only need cwid, so they load at once, before the courseware details are known.
        getCwEvaluate();
        // Offline branch: copies the stored resource record field by field into a new Courseware,
        // then fills the views synchronously.
        if (!isonline) { // 离线
            // 读取数据库里面的资源
            FinalDb db = FinalDb.create(this);
            CoursewareResourceModal crm = new CoursewareResourceModal();
            CoursewareResource cr = crm.get(db, cwid);

            courseware = new Courseware();
            courseware.setCwid(cr.getCwid());
            courseware.setTitle(cr.getTitle());
            courseware.setType(cr.getType());
            courseware.setDomain(cr.getDomain());
            courseware.setTchname(cr.getTchname());
            courseware.setAddtime(cr.getAddtime());
            courseware.setPoint(cr.getPoint());
            courseware.setImgurl(cr.getImgurl());
            courseware.setDesc(cr.getDesc());
            courseware.setCatnames(cr.getCatnames());
            courseware.setSupportmobile(cr.getSupportmobile());
            courseware.setIsenjoy(cr.isIsenjoy());
            courseware.setCollected(cr.isCollected());

            // 加载课程数据
            loadData();
        } else {
            // 在线：从服务器获取课件详情
            String url = "http://" + Global.newInstance().domain
                    + "/mobile/api2/courseware.do?cmd=get_detail&debugmode=false&cwid=" + cwid + "&version="
                    + getGlobal().version + "&_usetype=text";
            // Online branch: the detail response is JSON with a success flag; on true the "body"
            // string is decoded and views fill only if decoding yields an object, on false the
            // server's "msg" is toasted. Any exception, including bad JSON, shows the load-failure
            // toast, while a network failure is only logged.
            FinalHttp fb = getGlobal().fh;
            AjaxCallBack<String> callBack = new AjaxCallBack<String>() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    Log.e(TAG, strMsg);
                }

                @Override
                public void onLoading(long count, long current) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String msg) {
                    try {
                        JSONObject result = new JSONObject(msg);
                        boolean success = result.getBoolean("success");
                        if (success) {
                            courseware = cm.decodeFromDetailJson(result.getString("body"));
                            if (courseware != null) {
                                loadData();
                            }
                        } else {
                            Toast.makeText(CoursewareDetailSplitActivity.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "", ex);
                        Toast.makeText(CoursewareDetailSplitActivity.this, "课件加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            fb.get(url, callBack);
        }
    }

    /**
     * Shows the courseware's metadata and collect state; a null collected flag counts as not
     * collected. Playback starts only through loadXML, so a courseware without mobile support
     * shows details but never plays.
     */
    private void loadData() {
        if (courseware != null) {
            tvAtetention.setText(courseware.getEnjoycount() + "");
            mDetailLayout.setCwName(courseware.getTitle());
            mDetailLayout.setCwTime(courseware.getAddtime() + "", courseware.getPoint() + "");
            mDetailLayout.setDesc(courseware.getDesc());
            mDetailLayout.setCwType(courseware.getType());
            if (courseware.getCollected() != null && courseware.getCollected()) {
                lyCollect.setBackgroundResource(R.drawable.ic_collect1);
            } else {
                lyCollect.setBackgroundResource(R.drawable.ic_collect2);
            }
            if (courseware.getSupportmobile()) {
                loadXML();
            }
        }
    }

    // 加载课件文件列表
    protected void loadXML() {
        // Requests the file structure XML for this user and courseware, with the buffering
        // indicator visible while waiting. A null decode result leaves the structure fields unset,
        // so no playback starts.
        FinalHttp fb = getGlobal().fh;
        AjaxCallBack<String> callBack = new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Log.e(TAG, strMsg, t);
                mMediaView.hideBufferProgress();
            }

            @Override
            public void onStart() {
                mMediaView.showBufferProgress();
            }

            @Override
            public void onSuccess(String msg) {
                mMediaView.hideBufferProgress();

                CoursewareStructModal csm = new CoursewareStructModal();
                CoursewareStruct cs = csm.decodeFromXML(courseware.getCwid().intValue(), msg);

                if (cs != null) {
                    // The index and structure are stored before getstarttime, so the progress tick
                    // and completion handler find them once play() starts the video.
                    mCoursewareStructIndex = csm.struct2index(cs);
                    mCoursewareStruct = cs;
                    getstarttime();
                    // Sections are copied in array order, so list position n matches sections[n]
                    // for chapter clicks.
                    listsSections.clear();
                    for (CoursewareStruct.Section s : cs.getSections()) {
                        listsSections.add(s);
                    }
                    mDetailLayout.updataAdapter(adapterCwChapter);
                    // Highlights the first chapter row after the list refresh.
                    adapterCwChapter.setPlay(0);
                }
            }
        };

        String url = "http://" + courseware.getDomain() + "/cwservice/cs/cwfile_mp4FilesXml.do?usrid=" + mUserID + "&cwid="
                + courseware.getCwid();
        fb.get(url, callBack);
    }

    @Override
    protected void onStart() {
        // Every lifecycle hook tests mMediaView because onCreate may have returned before
        // assigning it.
        if (mMediaView != null)
            mMediaView.start();
        super.onStart();
    }

    @Override
    protected void onResume() {
        if (mMediaView != null)
            mMediaView.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mMediaView != null)
            mMediaView.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mMediaView != null)
            mMediaView.stop();
        // Removing the tick here stops progress and record submissions while the activity is not
        // visible.
        doRemoveProgressHandler();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mMediaView != null)
            mMediaView.stop();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for configuration changes the activity handles itself; it reads
        // the orientation from the current resources rather than from newConfig.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mMediaView.hideController();
            // The portrait height is saved before the view is resized to the full screen, so the
            // portrait branch can put it back.
            mOldSurfaceHeight = mMediaView.getLayoutParams().height;

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mSurfaceViewWidth = dm.widthPixels;
            int mSurfaceViewHeight = dm.heightPixels;

            // The FILL_PARENT values are overwritten right away by the measured screen width and
            // height in pixels.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            lp.width = mSurfaceViewWidth;
            lp.height = mSurfaceViewHeight;
            mMediaView.setLayoutParams(lp);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mMediaView.hideController();

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mSurfaceViewWidth = dm.widthPixels;

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            lp.width = mSurfaceViewWidth;
            // Uses the height saved by a landscape change, or keeps the current height if none ran.
            lp.height = mOldSurfaceHeight != null ? mOldSurfaceHeight : mMediaView.getLayoutParams().height;
            mMediaView.setLayoutParams(lp);
        }
        super.onConfigurationChanged(newConfig);
    }

    // ----------------------- 以下是播放器事件 --------------------------------

    private void doSendProgressHandler(int arg) {
        // Non-forced start: posts a tick only if no loop is running, so repeated play events keep
        // a single loop.
        doSendProgressHandler(arg, false);
    }

    /**
     * With force false, posts only when isDoProgressing is false; the tick handler passes true to
     * re-post while the flag stays set. The first tick fires 250 ms after posting.
     */
    private void doSendProgressHandler(int arg, boolean force) {
        if (!isDoProgressing || force) {
            isDoProgressing = true;
            Message message = new Message();
            message.what = PROGRESS;
            message.arg1 = arg;
            mHandler.sendMessageDelayed(message, defaultProgressTime);
        }
    }

    private void doRemoveProgressHandler() {
        // Clears the flag and any queued PROGRESS message; when no loop runs it does nothing, so
        // callers may invoke it freely.
        if (isDoProgressing) {
            isDoProgressing = false;
            mHandler.removeMessages(PROGRESS);
        }
    }

    /**
     * 章节被选择
     */
    private void onCourseSeetionSelect(CoursewareStruct.Section s) {
        // Stops the tick first so no progress is submitted while the section and its video change.
        doRemoveProgressHandler();

        // A section id past the last index falls back to section 0; with 3 sections max_sid is 2,
        // so sid 5 becomes 0.
        int max_sid = mCoursewareStruct.getSections().length - 1;
        mCurrentSID = s.getSid();
        if (mCurrentSID > max_sid) {
            mCurrentSID = 0;
        }

        // -1 makes the chosen section start from its beginning with no seek after prepare.
        mStartTime = -1;
        play();
    }

    /**
     * Finds the film of the current section that contains the play position by summing film
     * lengths. With lengths 60000 and 90000 and position 100000, film 0 spans 0-60000 and misses,
     * film 1 spans 60000-150000 and matches. If that film's index is in the wait state its
     * progress is sent; otherwise nothing is sent. A position past the summed length matches no
     * film.
     */
    private void submitProgress(long position, long duration, int bufferpercent) {

        Log.d(TAG, "onExtraProgressing");

        if (mCoursewareStruct == null)
            return;

        Log.d(TAG, "onExtraProgressing \ufffd\ufffd\ufffd\ufffd");

        CoursewareStructModal modal = new CoursewareStructModal();
        CoursewareStruct.Film[] films = mCoursewareStruct.getSections()[mCurrentSID].getFilms();
        int flen = films.length;

        // millseconds_end carries the running total, and each film's start is the previous film's
        // end.
        int millseconds_start, millseconds_end = 0;
        for (int i = 0; i < flen; i++) {
            final int index = modal.SectionFilm2Index(mCoursewareStruct, mCurrentSID, i);
            // The wait state is read for each film before the range test, though only the matching
            // film's value is used.
            boolean iswait = mCoursewareStructIndex.isWait(index);

            millseconds_start = millseconds_end;
            millseconds_end += films[i].getLength().intValue();

            Log.d(TAG, "millseconds_start=" + millseconds_start + " millseconds_end=" + millseconds_end + " position="
                    + position);
            // Both bounds are inclusive, so a position exactly on a boundary, such as 60000,
            // matches the earlier film because of the break.
            if (millseconds_start <= position && millseconds_end >= position) {
                // 确定当前处于第index段
                if (iswait) {
                    String url = "http://" + courseware.getDomain() + "/cwservice/cs/hls_submitprogress.do?cwid="
                            + courseware.getCwid() + "&usrid=" + mUserID + "&csindex=" + index + "&tsaptaskid=" + Global.newInstance().tsaptaskid;
                    FinalHttp fb = getGlobal().fh;
                    AjaxCallBack<String> callBack = new AjaxCallBack<String>() {
                        @Override
                        public void onLoading(long count, long current) {
                        }

                        @Override
                        public void onStart() {
                            // Marking the film uploading makes isWait false on later ticks, so the
                            // same film is not re-sent while the request is pending.
                            mCoursewareStructIndex.setUploading(index);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            Log.d(TAG, "\ufffd\ufffd\ufffd\ufffd\u1f7b\ufffd\u0279\ufffd" + index);

                            try {
                                JSONObject json = new JSONObject(msg);
                                boolean success = json.getBoolean("success");
                                if (success) {
                                    mCoursewareStructIndex.setSuccess(index);
                                } else {
                                    // A server refusal, unparsable reply or network failure puts
                                    // the film back to wait, so a later tick within that film
                                    // retries.
                                    mCoursewareStructIndex.setWait(index);
                                }
                            } catch (JSONException e) {
                                mCoursewareStructIndex.setWait(index);
                                Log.e(TAG, "\ufffd\u1f7b\ufffd\ufffd\u0237\ufffd!\ufffd\ufffd\ufffd\ufffdjson", e);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, int errorNo, String strMsg) {
                            Log.e(TAG, strMsg, t);
                            mCoursewareStructIndex.setWait(index);
                        }
                    };

                    fb.get(url, callBack);
                }

                // Only the first matching film is examined, whether or not a request was sent.
                break;
            }

        }
    }

    // 提交播放时间到服务器端
    private void submitrecord() {
        // Sends the current section and play position to the server and keeps the position in
        // mStartTime, so a later prepare seeks to it; the server's reply is ignored. The tick
        // calls this every 120 ticks; with no courseware nothing is sent.
        if (courseware != null) {
            String url = "http://" + courseware.getDomain() + "/cwservice/cs/hls_submitstarttime.do?cwid="
                    + courseware.getCwid() + "&usrid=" + mUserID + "&sectionid=" + mCurrentSID + "&time="
                    + mMediaView.getCurrentPosition() + "&tsaptaskid=" + Global.newInstance().tsaptaskid;
            mStartTime = mMediaView.getCurrentPosition(); // 当前播放时间

            FinalHttp fb = getGlobal().fh;
            AjaxCallBack<String> callBack = new AjaxCallBack<String>() {

                @Override
                public void onLoading(long count, long current) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String msg) {
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                }
            };

            fb.get(url, callBack);
        }
    }

    private void getstarttime() {
        // Asks the server where this user stopped in this courseware. A reply with success true
        // sets mCurrentSID and mStartTime from "sectionid" and "startTime".
        String url = "http://" + courseware.getDomain() + "/cwservice/cs/hls_starttime.do?cwid=" + courseware.getCwid()
                + "&usrid=" + mUserID;
        FinalHttp fb = getGlobal().fh;
        AjaxCallBack<String> callBack = new AjaxCallBack<String>() {

            @Override
            public void onStart() {
                mMediaView.showBufferProgress();
            }

            @Override
            public void onSuccess(String msg) {
                mMediaView.hideBufferProgress();
                try {
                    JSONObject json = new JSONObject(msg);
                    boolean success = json.getBoolean("success");
                    if (success) {
                        mCurrentSID = json.getInt("sectionid");
                        mStartTime = json.getInt("startTime");
                    }

                } catch (Exception ex) {

                } finally {
                    // play() runs from finally, so a parse error or a false success still starts
                    // the current section, from its start unless mStartTime was set; a network
                    // failure skips play() and nothing starts.
                    play();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Log.e(TAG, strMsg, t);
                mMediaView.hideBufferProgress();
            }
        };

        fb.get(url, callBack);
    }

    /**
     * 根据播放时间显示讲义
     */
    private void showHandout(long curTime) {
        // Runs on every tick and loads the handout URL each time, using the current section's
        // handout list.
        if (mCoursewareStruct_handouts == null)
            return;

        // len is the last index, or -1 for an empty list, in which case neither branch below loads
        // anything.
        int len = mCoursewareStruct_handouts.size() - 1, t;
        int i = 0;
        for (i = 0; i <= len; i++) {
            CoursewareStruct.Handout handout = mCoursewareStruct_handouts.get(i);
            t = handout.getShowtime();

            // The loop stops at the first handout shown later than curTime, leaving i on that
            // entry.
            if (t > curTime) {
                break;
            }
        }

        // Picks the last handout whose show time is at or before curTime. Showtimes 0, 30000 and
        // 60000 with curTime 45000 select the 30000 entry.
        if (i <= len) {
            // When even the first handout lies after curTime, i is 0 and the first handout is
            // still shown.
            CoursewareStruct.Handout handout = mCoursewareStruct_handouts.get(i > 0 ? i - 1 : 0);
            String url = "http://" + courseware.getDomain() + handout.getResource();
            mMediaView.loadHandout(url);
        } else if (len != -1) {
            CoursewareStruct.Handout handout = mCoursewareStruct_handouts.get(len);
            String url = "http://" + courseware.getDomain() + handout.getResource();
            mMediaView.loadHandout(url);
        }
    }

    /**
     * Fetches the current section's handout XML, then points the player at the section video: an
     * HLS URL online, a local play.m3u8 offline. The pending mStartTime is applied later in
     * onExtraPrepared. Parse errors are only logged and a network failure only hides the
     * indicator, so in both cases the previous video stays set.
     */
    protected void play() {
        Log.d(TAG, "play");
        String url = "http://" + courseware.getDomain() + "/cwservice/cs/cwfile_sectionImgs.do?usrid=" + mUserID
                + "&cwid=" + courseware.getCwid() + "&section=" + mCurrentSID;
        FinalHttp fb = getGlobal().fh;
        AjaxCallBack<String> callBack = new AjaxCallBack<String>() {
            @Override
            public void onStart() {
                mMediaView.showBufferProgress();
            }

            @Override
            public void onSuccess(String msg) {

                mMediaView.hideBufferProgress();

                try {
                    CoursewareStructModal csm = new CoursewareStructModal();
                    // Handouts are replaced before the path changes, so ticks for the new video
                    // use the new section's handouts.
                    mCoursewareStruct_handouts = csm.decodeFromXML(msg);

                    String path = "http://" + courseware.getDomain() + "/cwservice/cs/hls_m3u8.do?cwid="
                            + courseware.getCwid() + "&sid=" + mCurrentSID + "&usrid=" + mUserID;

                    if (!isonline) {
                        // This local cwid shadows the field and comes from the loaded courseware.
                        int cwid = courseware.getCwid();

                        File coursewarePath = StorgeConfig.getCoursewarePath();
                        // The unzipped courseware lives in a folder named userid-cwid; user 7,
                        // courseware 12, section 2 gives 7-12/hls/2/play.m3u8 under the storage
                        // path.
                        String s = mUserID + "-" + cwid;
                        File unzip_file = new File(coursewarePath, s);
                        String s1 = "hls/" + mCurrentSID + "/play.m3u8";
                        File m3u8 = new File(unzip_file, s1);
                        // hls目录下不存在时，尝试直接在解压目录下查找m3u8
                        if (!m3u8.exists()) {
                            // Fallback is 7-12/2/play.m3u8 in the same example; its existence is
                            // not checked, so the path is used either way.
                            String s2 = String.valueOf(mCurrentSID);
                            String s3 = s2 + "/play.m3u8";
                            m3u8 = new File(unzip_file, s3);
                        }
                        path = m3u8.getAbsolutePath();

                        Log.d(TAG, m3u8.getAbsolutePath());
                    }

                    // Pausing before setPath keeps the old video from running on while the new
                    // source loads.
                    mMediaView.pause();
                    mMediaView.setPath(path);

                } catch (Exception ex) {
                    Log.e(TAG, "\ufffd\ufffd\u0221\ufffd\ufffd\u02bc\u02b1\ufffd\ufffdjson\ufffd\ufffd\ufffd\ufffd", ex);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Log.e(TAG, strMsg, t);
                mMediaView.hideBufferProgress();
            }
        };
        fb.get(url, callBack);
    }

    @Override
    public void onExtraPlay() {
        // Starts the tick with counter 0; a loop already running is kept, not doubled.
        doSendProgressHandler(0);
    }

    @Override
    public void onExtraPause() {
        // Pause and stop both end the tick, so no progress or record is submitted while the video
        // is not playing.
        doRemoveProgressHandler();
    }

    @Override
    public void onExtraStop() {
        doRemoveProgressHandler();
    }

    @Override
    public void onExtraPrepared(MediaPlayer mp) {
        // Values of 0 and -1 both skip the seek; a positive resume time is applied 250 ms later
        // through the STARTTIME message.
        if (mStartTime > 0) {
            Message msg_starttime = new Message();
            msg_starttime.what = STARTTIME;
            mHandler.sendMessageDelayed(msg_starttime, defaultProgressTime);
        }
    }

    @Override
    public void onExtraCompletion(MediaPlayer mp) {
        // The loop is stopped before the section changes, and play() later restarts it through
        // onExtraPlay.
        doRemoveProgressHandler();

        // Moves to the next section and wraps to the first: with 3 sections, completing sid 2
        // gives 3, which exceeds 2 and becomes 0.
        int max_sid = mCoursewareStruct.getSections().length - 1;
        mCurrentSID++;
        if (mCurrentSID > max_sid) {
            mCurrentSID = 0;
        }

        mStartTime = -1;
        play();
    }

    @Override
    public boolean onExtraInfo(MediaPlayer mp, int what, int extra) {

        Log.d(TAG, "onExtraInfo(" + what + ", " + extra + ")");

        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (mMediaView.isPlaying()) {
                    // buffering start
                    mNeedResume = 1;
                }
                mMediaView.pause();
                mMediaView.setBufferProgress("缓冲中...");
                mMediaView.showBufferProgress();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // buffering end
                if (mNeedResume == 1) {
                    mMediaView.start();
                }

                mNeedResume = 0;
                mMediaView.hideBufferProgress();
                break;
            case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                mMediaView.setBufferProgress(extra + " kb/s");
                break;
        }
        return true;
    }


    private View.OnClickListener mNavBackClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void screenfull(boolean isfull) {
        if (isfull) {
            lyNavition.setVisibility(View.GONE);
        } else {
            lyNavition.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Comment page to request; reset to 1 before reloading after the comment screen returns.
     */
    private int pagenumcwevaluate = 1;
    /**
     * Copied from each successful response's "hasmore" flag.
     */
    private boolean hasmore = true;
    private List<CoursewareEvaluateModel> listcwevaluate = new ArrayList<CoursewareEvaluateModel>();

    private AdapterCwEvaluate adapterCwEvaluate;

    // 加载课件评论
    private void getCwEvaluate() {
        // Posts a listjson request for page pagenumcwevaluate with 20 comments per page. Each
        // array entry is parsed from its string form into a model and appended to listcwevaluate,
        // then a new adapter over the whole list is set on the layout. A missing key throws
        // JSONException and shows the failure toast.
        final String url = "http://" + Global.newInstance().domain + "/mobile/api2/cwcomment.do";
        FinalHttp fh = getGlobal().fh;
        AjaxParams params = new AjaxParams();
        params.put("cmd", "listjson");
        params.put("pagenum", pagenumcwevaluate + "");
        params.put("perpagecount", "20");
        params.put("debugmode", "false");
        params.put("cwid", cwid + "");
        params.put("version", "1.1.1");
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Toast.makeText(getApplicationContext(), "检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String ret) {
                try {
                    JSONObject joret = new JSONObject(ret);
                    boolean success = joret.getBoolean("success");
                    if (success) {
                        JSONArray jadata = joret.getJSONArray("data");
                        hasmore = joret.getBoolean("hasmore");
                        // Entries are appended to the existing list, so a reload from page 1 has
                        // to clear it first, as onActivityResult does.
                        for (int i = 0; i < jadata.length(); i++) {
                            CoursewareEvaluateModel cem = new CoursewareEvaluateModel();
                            String cwestr = jadata.getString(i);
                            JSONObject jsonobject = new JSONObject(cwestr);
                            cem.setCMT_CONTENT(jsonobject.getString("CMT_CONTENT"));
                            cem.setCMT_ID(jsonobject.getInt("CMT_ID"));
                            cem.setCMT_TIME(jsonobject.getString("CMT_TIME"));
                            cem.setCMT_USRID(jsonobject.getInt("CMT_USRID"));
                            cem.setCMT_USRNAME(jsonobject.getString("CMT_USRNAME"));
                            cem.setImg(jsonobject.getString("img"));
                            listcwevaluate.add(cem);
                        }

                        adapterCwEvaluate = new AdapterCwEvaluate(CoursewareDetailSplitActivity.this, listcwevaluate);
                        int k = adapterCwEvaluate.getCount();
                        int j = listcwevaluate.size();
                        int i = k + j;
                        mDetailLayout.setEvaluateAdapter(adapterCwEvaluate);
                    } else {
                        Toast.makeText(getApplicationContext(), "评论加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "评论加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void imgCwEvaluateOnClickListener() {
        Intent intent = new Intent(this, CoursewareEvaluateActivity.class);
        Bundle bl = new Bundle();
        bl.putInt("cwid", courseware.getCwid());
        intent.putExtras(bl);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any return from request 101, whatever the result code, reloads comments from page 1 into
        // an emptied list.
        if (requestCode == 101) {
            listcwevaluate.clear();
            pagenumcwevaluate = 1;
            getCwEvaluate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void lvCwChapterOnClickListener(int postion) {
        adapterCwChapter.setPlay(postion);
        onCourseSeetionSelect(listsSections.get(postion));
    }
}
