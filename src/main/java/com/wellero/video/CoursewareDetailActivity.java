/*
 * Plays a courseware video section by section beside its details, chapter list and comments.
 * onCreate wires the views and calls initData, which takes the courseware from the local database
 * when offline or from a detail request when online; loadData fills the detail layout and, for
 * mobile-capable courseware, loadXML fetches the section structure, after which getstarttime
 * fetches the resume section and time and calls play. While the video plays, a Handler loop ticks
 * every 250 ms to report progress for the film under the playhead, and every 120 ticks (about 30
 * s) it submits the resume position. The start-time response, chapter selection and completion all
 * write mCurrentSID and mStartTime, which play, the handler and onExtraPrepared then read.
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
 *视频播放界面
 * 
 */

public class CoursewareDetailActivity extends BasicActivity implements
		BasicMediaView.IMediaExtraListener, BasicMediaView.ScreenfullListener,CoursewareDetailListener{
	private static final String TAG = "CoursewareDetailActivity";
	/**
	 * Handler message codes: PROGRESS drives the repeating progress loop, STARTTIME performs the
	 * one-off seek to the resume position.
	 */
	private static final int PROGRESS = 1, STARTTIME = 2;
	/**
	 * One tick of 250 ms, used both as the progress loop period and as the delay before the resume
	 * seek.
	 */
	private static final long defaultProgressTime = 1000 / 4;
	/**
	 * Video height saved on entering landscape so portrait can restore it; null until the first
	 * landscape switch.
	 */
	private Integer mOldSurfaceHeight;
	private final CoursewareModal cm = new CoursewareModal();
	private CoursewareSingleVideo mMediaView;// 播放控件
	private Courseware courseware;// 传递进来的课件
	private Integer mUserID = -1;// 用户ID
	/**
	 * mCurrentSID indexes getSections() and goes into the stream URL and the local playlist path;
	 * cwid comes from the intent extras.
	 */
	private int mCurrentSID = 0,cwid;
	/**
	 * Resume position in ms; -1 means play from the beginning, and only a value above 0 makes
	 * onExtraPrepared schedule a seek.
	 */
	private long mStartTime = -1;
	private int mNeedResume = 0; // 当从buffering恢复播放后，是否需要继续播放
	/**
	 * Both structure fields stay null until loadXML succeeds, which is why submitProgress checks
	 * mCoursewareStruct first.
	 */
	private CoursewareStruct mCoursewareStruct;
	private CoursewareStructIndex mCoursewareStructIndex;
	/**
	 * True while a PROGRESS message is pending; it keeps repeated play events from starting a
	 * second concurrent loop.
	 */
	private boolean isDoProgressing = false;
	//标题
	private TextView tvCwname;
	// 返回按钮
	private LinearLayout lyBack, lyCollect, lyNavition;
	/**
	 * Read from the extras: true selects the detail request and network stream, false the database
	 * record and unzipped files.
	 */
	private Boolean isonline;
	private CoursewareDetailLayout mDetailLayout;
	//收藏
	private TextView tvAtetention;
	private boolean hasmore=true;
	/**
	 * Both lists are handed to their adapters by reference, so they are cleared and refilled in
	 * place rather than replaced.
	 */
	private List<CoursewareEvaluateModel> listcwevaluate=new ArrayList<CoursewareEvaluateModel>();
	private List<CoursewareStruct.Section> listsSections=new ArrayList<CoursewareStruct.Section>();
	private AdapterCwChapter adapterCwChapter;
	private AdapterCwEvaluate adapterCwEvaluate;
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
			case PROGRESS:
				long p = mMediaView.getCurrentPosition();
				long d = mMediaView.getDuration();
				int bp = mMediaView.getBufferPercentage();
				// arg counts ticks since the last record submission and travels from tick to tick
				// in arg1.
				int arg = msg.arg1 + 1;

				submitProgress(p, d, bp);

				// 120 ticks of 250 ms make 30 s, so the resume position is submitted about every
				// 30 s of continuous playback and the counter restarts at 0.
				if (arg >= 120) {
					arg = 0;
					submitrecord();
				}

				// force is needed because isDoProgressing is still true here, which would
				// otherwise stop the loop from rescheduling itself.
				doSendProgressHandler(arg, true);
				break;
			case STARTTIME:
				// Runs one tick after the player reports it is prepared.
				mMediaView.seekTo(mStartTime);
				break;
			}
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the check fails, onCreate returns before any layout is set, so mMediaView stays null
		// and the null-guarded lifecycle methods do nothing.
		if (!LibsChecker.checkVitamioLibs(this)) {
			Log.e(TAG, "Vitamio Libs 未检测到");
			return;
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_coursewaredetail_sigal);

		mMediaView = (CoursewareSingleVideo) this.findViewById(R.id.mediaview);
		if (mMediaView != null) {
			mMediaView.setMediaController(new BasicMediaController(this));// 设置播放控制器
			mMediaView
					.setNavigationController(new CoursewareSingleVideoNavigationBar(
							this));
			mMediaView.setActivity(this);

			mMediaView.setupListener(this);// 设置媒体播放器的事件监听
			mMediaView.sfl = this;// 设置全屏切换事件监听

			lyBack = (LinearLayout) this.findViewById(R.id.ly_back);
			
			lyCollect = ((LinearLayout) findViewById(R.id.cwdetail_ly_collect));
			tvAtetention = ((TextView) findViewById(R.id.cwdetail_tv_attention));
			lyNavition = ((LinearLayout) findViewById(R.id.cwdetail_lynavition));
			tvCwname=(TextView) findViewById(R.id.cwdetail_cwname);
			lyBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					finish();

				}
			});
			lyCollect.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
				
					Global.newInstance().cwdetail_docollect(CoursewareDetailActivity.this, courseware, lyCollect);
				}
			});
			final LinearLayout lyAttention = (LinearLayout) findViewById(R.id.cwdetail_ly_attention);
			lyAttention.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Global.newInstance().cwdetail_attention(CoursewareDetailActivity.this, courseware, tvAtetention, lyAttention);
				}
			});
			mDetailLayout = (CoursewareDetailLayout) findViewById(R.id.detail);
			adapterCwEvaluate=new AdapterCwEvaluate(this,listcwevaluate);
			adapterCwChapter=new AdapterCwChapter(this, listsSections);
			mDetailLayout.setEvaluateAdapter(adapterCwEvaluate);
			mDetailLayout.setChapterAdapter(adapterCwChapter);
			
			// The buffering indicator stays up until onExtraInfo hides it when buffering ends.
			mMediaView.showBufferProgress();
			mDetailLayout.setCoursewareDetailListener(this);
			// initData must run after the layout and adapters exist, since its callbacks and
			// loadData write into them.
			initData();
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

		}
	}

	/** 初始化数据 **/

	private void initData() {

		Bundle b = this.getIntent().getExtras();
		// Bundle.getInt and getBoolean return 0 and false for a missing key, so a missing isonline
		// flag takes the offline branch.
		mUserID=b.getInt("userid");
		isonline = Boolean.valueOf(b.getBoolean("isonline"));
		cwid=b.getInt("cwid");
		// Comments load independently of the online flag and of the detail result.
		getCwEvaluate();
		
		String title = (String)b.getString("cwtitle");
		tvCwname.setText(title);
		// Offline: the courseware is rebuilt field by field from the locally stored resource
		// record, and loadData runs at once.
		if (!isonline) {

			CoursewareResourceModal crm = new CoursewareResourceModal();

			CoursewareResource cr = crm.get(FinalDb.create(this),
					cwid);
			
			
			this.courseware=new Courseware();
			this.courseware.setCwid(cr.getCwid());
			this.courseware.setTitle(cr.getTitle());
			this.courseware.setType(cr.getType());
			this.courseware.setDomain(cr.getDomain());
			this.courseware.setTchname(cr.getTchname());
			this.courseware.setAddtime(cr.getAddtime());
			this.courseware.setPoint(cr.getPoint());
			this.courseware.setImgurl(cr.getImgurl());
			this.courseware.setDesc(cr.getDesc());
			this.courseware.setCatnames(cr.getCatnames());
			this.courseware.setSupportmobile(cr.getSupportmobile());
			this.courseware.setEnjoycount(cr.getEnjoycount());
			this.courseware.setIsenjoy(cr.isIsenjoy());
			this.courseware.setCollected(cr.isCollected());
			loadData();
		} else {
			/** 课件详情 **/
			String url = "http://" 
					+ Global.newInstance().domain
					+ "/mobile/api2/mobilecw.do?cmd=get_detail&debugmode=false&cwid="
					+ cwid
					+ "&version="
					+ getGlobal().version
					+ "&_usetype=text";

			// Online: the request is asynchronous, and loadData runs only when the response
			// reports success and decodes to a non-null courseware.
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
							courseware = cm.decodeFromDetailJson(result
									.getString("data"));
							
							if (courseware != null) {
								loadData();
							}
						} else {
							// A response with success false shows the server's own msg text.
							Toast.makeText(CoursewareDetailActivity.this,
									result.getString("msg"), Toast.LENGTH_SHORT)
									.show();
						}
					} catch (Exception e) {
						// Any exception, including a missing key in the response, ends in the
						// generic failure toast.
						Log.e(TAG, "get_detail", e);
						Toast.makeText(CoursewareDetailActivity.this,
								"课件加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}
				}
			};
			fb.get(url, callBack);
		}
	
	}

	// 加载课件章节及数据
	private void loadData() {
		if (courseware != null) {
			tvAtetention.setText(""+courseware.getEnjoycount());
			mDetailLayout.setCwName(courseware.getTitle());
			Log.e("getTitle",courseware.getTitle());
			Log.e("getTitle",courseware.getCatnames());
			mDetailLayout.setCwTime(courseware.getAddtime()+"", courseware.getPoint()+"");
			mDetailLayout.setDesc(courseware.getDesc());
			mDetailLayout.setCwType(courseware.getType());
			// Collected is a boxed Boolean; null is shown the same as not collected.
			if(courseware.getCollected()!=null&&courseware.getCollected()){
				lyCollect.setBackgroundResource(R.drawable.ic_collect1);
			}
			else{
				lyCollect.setBackgroundResource(R.drawable.ic_collect2);
			}
			// Only mobile-capable courseware loads sections; otherwise the player never receives a
			// path.
			if (courseware.getSupportmobile()) {
				loadXML();
			}
		}
	}

	protected void loadXML() {
		FinalHttp fb = getGlobal().fh;
		AjaxCallBack<String> callBack = new AjaxCallBack<String>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {

				Log.e(TAG, strMsg, t);
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String msg) {
				CoursewareStructModal csm = new CoursewareStructModal();
				// A null decode leaves both structure fields null, so nothing plays.
				CoursewareStruct cs = csm.decodeFromXML(courseware.getCwid(), msg);
				if (cs != null) {
					// Both structure fields are set before getstarttime so they exist once its
					// callback starts playback and the progress loop runs.
					mCoursewareStructIndex = csm.struct2index(cs);
					mCoursewareStruct = cs;
					getstarttime();
					listsSections.clear();
					// Copies the sections into the shared chapter list so the adapter sees them
					// after updataAdapter.
					for(CoursewareStruct.Section s:cs.getSections()){
						listsSections.add(s);
					}
					mDetailLayout.updataAdapter(adapterCwChapter);
					adapterCwChapter.setPlay(0);
				
				}
			}
		};
		String url = "http://" 
				+ courseware.getDomain()
				+ "/cwservice/cs/cwfile_mp4FilesXml.do?usrid=" + mUserID
				+ "&cwid=" + courseware.getCwid();
		Log.e("loadxml1111111111111111",url);
		fb.get(url, callBack);
	}
	
	/** 播放/next操作 **/
	protected void play() {
		// Online stream address for the current section and user; the offline branch replaces it
		// with a file path.
		String path = "http://" 
				+ courseware.getDomain()
				+ "/cwservice/cs/hls_m3u8.do?cwid="
				+ courseware.getCwid() + "&sid=" + mCurrentSID + "&usrid="
				+ mUserID;
		Log.e("playpath4444444444", path);
		Log.e(TAG, path);
		if (!isonline) {
			int cwid = courseware.getCwid();
			StorgeConfig storgeConfig = Global.newInstance().storgeConfig;
			File coursewarePath = StorgeConfig.getCoursewarePath();
			// Unzipped courseware lives in a folder named userid-cwid, for example "7-12" for user
			// 7 and courseware 12.
			String unzipName = mUserID + "-" + cwid;
			File unzip_file = new File(coursewarePath, unzipName);
			// Tries hls/<sid>/play.m3u8 first and falls back to <sid>/play.m3u8 when absent; for
			// sid 2 that is "hls/2/play.m3u8", then "2/play.m3u8".
			String m3u8Path = "hls/" + mCurrentSID + "/play.m3u8";
			File m3u8 = new File(unzip_file, m3u8Path);
			if (!m3u8.exists()) {
				// 兼容
				m3u8Path = mCurrentSID + "/play.m3u8";
				m3u8 = new File(unzip_file, m3u8Path);
			}
			path = m3u8.getAbsolutePath();
			Log.d(TAG,m3u8.getAbsolutePath());
		}
		// Pauses the current section before the new path is set.
		mMediaView.pause();

		mMediaView.setPath(path);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Landscape sets the fullscreen flag, saves the current height and stretches the video to
		// the display's pixel size.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mMediaView.hideController();
			mOldSurfaceHeight = mMediaView.getLayoutParams().height;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int mSurfaceViewWidth = dm.widthPixels;
			int mSurfaceViewHeight = dm.heightPixels;
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			lp.width = mSurfaceViewWidth;
			lp.height = mSurfaceViewHeight;
			mMediaView.setLayoutParams(lp);
			
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mMediaView.hideController();

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int mSurfaceViewWidth = dm.widthPixels;
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			lp.width = mSurfaceViewWidth;
			// Falls back to the current height when landscape was never entered.
			lp.height = mOldSurfaceHeight != null ? mOldSurfaceHeight : mMediaView.getLayoutParams().height;
			mMediaView.setLayoutParams(lp);
		}

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onExtraPrepared(MediaPlayer mp) {

		// Only a positive resume time schedules a seek, delayed by one tick.
		if (mStartTime > 0) {
			Message msg_starttime = new Message();
			msg_starttime.what = STARTTIME;
			mHandler.sendMessageDelayed(msg_starttime, defaultProgressTime);
		}

	}

	/** 播放完毕监听 **/
	@Override
	public void onExtraCompletion(MediaPlayer mp) {
		doRemoveProgressHandler();

		// With 3 sections max_sid is 2; after section 2 completes mCurrentSID becomes 3, which
		// wraps to 0.
		int max_sid = mCoursewareStruct.getSections().length - 1;
		mCurrentSID++;
		// Resetting the start time makes the next section begin at 0 rather than seek to the old
		// position.
		mStartTime = -1;
		if (mCurrentSID > max_sid) {
			mCurrentSID = 0;
		}

		play();
	}

	/** 提交播放进度 **/
	private void submitProgress(long position, long duration, int bufferpercent) {
		if (mCoursewareStruct == null)
			return;

		CoursewareStructModal modal = new CoursewareStructModal();
		// Walks the films of the current section, summing their lengths, to find the one whose
		// time range contains position.
		CoursewareStruct.Film[] films = mCoursewareStruct.getSections()[mCurrentSID]
				.getFilms();
		int flen = films.length;
		int millseconds_start = 0, millseconds_end = 0;

		for (int i = 0; i < flen; i++) {
			int index = modal.SectionFilm2Index(mCoursewareStruct, mCurrentSID,
					i);
			boolean iswait = mCoursewareStructIndex.isWait(index);

			millseconds_start = millseconds_end;
			// With film lengths 60000 and 90000 and position 100000, the first range 0–60000
			// misses and the second, 60000–150000, matches at i = 1.
			millseconds_end += films[i].getLength();

			Log.d(TAG, "millseconds_start=" + millseconds_start
					+ " millseconds_end=" + millseconds_end + " position="
					+ position);

			// Both ends are inclusive, so a position exactly on a boundary matches the earlier
			// film.
			if (millseconds_start <= position
					&& millseconds_end >= position) {

				// Only films in the wait state are submitted; onStart moves them to uploading so
				// later ticks skip them, success marks them done, and failure or a bad reply puts
				// them back to wait for a later tick to retry.
				if (iswait) {
					String url = "http://" 
							+ courseware.getDomain()
							+ "/cwservice/cs/hls_submitprogress.do?cwid="
							+ courseware.getCwid() + "&usrid=" + mUserID
							+ "&csindex=" + index + "&tsaptaskid="
							+ Global.newInstance().tsaptaskid;
					Log.w(TAG, url);

					FinalHttp fb = getGlobal().fh;
					AjaxCallBack<String> callBack = new AjaxCallBack<String>() {

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {

							mCoursewareStructIndex.setWait(index);

						}

						@Override
						public void onLoading(long count, long current) {

						}

						@Override
						public void onStart() {
							if (mCoursewareStructIndex.isWait(index)) {
								mCoursewareStructIndex.setUploading(index);
							}
						}

						@Override
						public void onSuccess(String msg) {

							try {
								JSONObject json = new JSONObject(msg);
								boolean success = json.getBoolean("success");
								if (success) {
									mCoursewareStructIndex.setSuccess(index);
								} else {
									mCoursewareStructIndex.setWait(index);
								}
							} catch (JSONException e) {
							
								mCoursewareStructIndex.setWait(index);
							}

						}
					};

					fb.get(url, callBack);
				}

				// Stops at the first matching film, so at most one film is checked per tick.
				break;
			}
		}

	}

	/** 上传播放的记录 **/
	private void submitrecord() {

		if (courseware == null)
			return;

		String url = "http://" 
				+ courseware.getDomain()
				+ "/cwservice/cs/hls_submitstarttime.do?cwid="
				+ courseware.getCwid() + "&usrid=" + mUserID + "&sectionid="
				+ mCurrentSID + "&time=" + mMediaView.getCurrentPosition()
				+ "&tsaptaskid=" + Global.newInstance().tsaptaskid;
		FinalHttp fb = getGlobal().fh;

		// Stored locally too, so the next onExtraPrepared seeks to this position instead of an
		// older one.
		mStartTime = mMediaView.getCurrentPosition();

		// The reply is ignored and failures are only logged.
		AjaxCallBack<String> callBack = new AjaxCallBack<String>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
			
				Log.e(TAG, strMsg, t);
			}

			@Override
			public void onLoading(long count, long current) {

			}

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String msg) {

			}
		};

		fb.get(url, callBack);
	}

	/** 加载起始播放章节和时间，然后开始播放 **/
	private void getstarttime() {
		String url = "http://"
				+ courseware.getDomain()
				+ "/cwservice/cs/hls_starttime.do?cwid="
				+ courseware.getCwid()
				+ "&usrid="
				+ mUserID
				+ "&tsaptaskid=" + Global.newInstance().tsaptaskid;
		FinalHttp fb = getGlobal().fh;
		AjaxCallBack<String> callBack = new AjaxCallBack<String>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {

				Log.e(TAG, strMsg, t);
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String msg) {

				try {
					JSONObject json = new JSONObject(msg);
					boolean success = json.getBoolean("success");
					// On success the server's section and time replace the current values;
					// otherwise mCurrentSID and mStartTime keep what they held.
					if (success) {
						mCurrentSID = json.getInt("sectionid");
						mStartTime = json.getInt("startTime");

					}
				} catch (Exception e) {

				} finally {
					// In finally, so playback starts even when parsing fails or success is false;
					// a failed request only logs and never reaches play.
					play();
				}
			}
		};
		Log.e("getstarttime4444444",url);
		fb.get(url, callBack);

	}

	@Override
	protected void onStart() {

		if (mMediaView != null) {

			mMediaView.start();

		}
		super.onStart();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onPause() {

		if (mMediaView != null) {
			mMediaView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {

		if (mMediaView != null) {
			mMediaView.stop();
		}
		// Stopping also cancels the progress loop; pausing relies on onExtraPause for that.
		doRemoveProgressHandler();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
	
		if (mMediaView != null) {
			mMediaView.stop();
		}

		super.onDestroy();
	}

	@Override
	public boolean onExtraInfo(MediaPlayer mp, int what, int extra) {

		Log.d(TAG, "onExtraInfo(" + what + ", " + extra + ")");

		Boolean result = true;

		switch (what) {
		// 缓冲开始
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			// Playback is paused while buffering and the buffer text is shown in place of the
			// video. Buffering end resumes only a playback that was running.
			if (mMediaView.isPlaying()) {
				mNeedResume = 1;
			}
			mMediaView.pause();
			mMediaView.setBufferProgress("加载中...");
			break;
		// 缓冲完毕
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			mMediaView.hideBufferProgress();
			if (mNeedResume == 1) {
				mMediaView.start();
			}
			// Reset so the next buffering cycle starts without a stale resume flag.
			mNeedResume = 0;
			break;
		// 网速
		case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
			// During buffering the download rate from extra replaces the loading text.
			mMediaView.setBufferProgress(extra + " kb/s");
			break;

		default:
			break;
		}

		// Every info code is reported as handled.
		return result;
	}

	@Override
	public void onExtraPlay() {

		// Starts the loop with the tick counter at 0; it does nothing if a loop is already
		// pending.
		doSendProgressHandler(0);

	}

	@Override
	public void onExtraPause() {

		doRemoveProgressHandler();
	}

	@Override
	public void onExtraStop() {

		doRemoveProgressHandler();
	}

	private void doSendProgressHandler(int arg) {
		doSendProgressHandler(arg, false);
	}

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
		if (isDoProgressing) {
			isDoProgressing = false;
			// Removes only pending PROGRESS messages; a scheduled STARTTIME seek still runs.
			mHandler.removeMessages(PROGRESS);
		}
	}

	/** 课程选择进入指定章节播放 **/
	private void onCourseSeetionSelect(CoursewareStruct.Section s) {
		doRemoveProgressHandler();

		int max_sid = mCoursewareStruct.getSections().length - 1;
		// The section is chosen by its sid, not its list position; a sid past the last index wraps
		// to 0.
		mCurrentSID = s.getSid();
		mStartTime = -1;
		// Clearing the start time makes a chosen chapter play from its beginning.
		if (mCurrentSID > max_sid) {
			mCurrentSID = 0;
		}
		play();
	}

	@Override
	public void screenfull(boolean isfull) {
		if(isfull){
			lyNavition.setVisibility(View.GONE);
		}
		else{
			lyNavition.setVisibility(View.VISIBLE);
		}
		
	}

	private int pagenumcwevaluate=1;
	private void getCwEvaluate(){
		String url = "http://" + Global.newInstance().domain + "/mobile/api2/cwcomment.do";
		FinalHttp fh = getGlobal().fh;
		AjaxParams params = new AjaxParams();

		params.put("cmd","listjson");
		// Pages hold 20 comments each; onActivityResult resets the page to 1 before reloading.
		params.put("pagenum", pagenumcwevaluate+"");
		params.put("perpagecount","20");
		params.put("debugmode","false");
		params.put("cwid", cwid+"");
		params.put("version","1.1.1");
	
		fh.post(url,params,
				new AjaxCallBack<String>() {
					@Override
					public void onFailure(Throwable t, int errorNo,
										  String strMsg) {
						Toast.makeText(getApplicationContext(), "检查网络", Toast.LENGTH_SHORT).show();
					}
					@Override
					public void onSuccess(String ret) {
						try {
							JSONObject joret = new JSONObject(ret);
							boolean success = joret.getBoolean("success");
							if(success){
								JSONArray jadata=joret.getJSONArray("data");
							
								hasmore=joret.getBoolean("hasmore");
								for(int i=0;i<jadata.length();i++){
									CoursewareEvaluateModel cem=new CoursewareEvaluateModel();
									String cwestr=jadata.getString(i);
									// Each element is parsed again from its string; a missing
									// field throws, leaving the comments added so far in the list
									// without an adapter refresh.
									JSONObject jsonobject=new JSONObject(cwestr);
									cem.setCMT_CONTENT(jsonobject.getString("CMT_CONTENT"));
									cem.setCMT_ID(jsonobject.getInt("CMT_ID"));
									cem.setCMT_TIME(jsonobject.getString("CMT_TIME"));
									cem.setCMT_USRID(jsonobject.getInt("CMT_USRID"));
									cem.setCMT_USRNAME(jsonobject.getString("CMT_USRNAME"));
									cem.setImg(jsonobject.getString("img"));
									// Appends to the list, so a full reload needs the list cleared
									// first.
									listcwevaluate.add(cem);
								}
								mDetailLayout.updataAdapter(adapterCwEvaluate);
							}
							else{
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
		Intent intent=new Intent(this,CoursewareEvaluateActivity.class);
		Bundle bl=new Bundle();
		bl.putInt("cwid", courseware.getCwid());
		intent.putExtras(bl);
		// Request code 101 is matched in onActivityResult to reload the comments.
		startActivityForResult(intent, 101);
	
	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code, including a cancel, reloads; clearing the list first keeps comments
		// from being duplicated.
		if(requestCode==101){
			listcwevaluate.clear();
			pagenumcwevaluate=1;
			getCwEvaluate();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void lvCwChapterOnClickListener(int postion) {
		// Marks the row as playing, then plays the section stored at that position.
		adapterCwChapter.setPlay(postion);
		this.onCourseSeetionSelect(listsSections.get(postion));
		
	}
}
