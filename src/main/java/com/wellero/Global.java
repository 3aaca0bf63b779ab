/*
 * Holds application-wide state reached through newInstance(). Its public fields (HTTP client,
 * domain, user id, task number, session data) are filled in by callers such as Comm before the
 * courseware actions run. The collect and like actions post to mobilecw.do on the stored domain
 * with the stored FinalHttp. On a successful JSON reply they update the passed views and model; a
 * failure or an unparsable reply only shows a toast. The static helpers report filesystem sizes
 * for a path through StatFs.
 */
package com.wellero;

import android.app.Activity;
import android.os.StatFs;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellero.dqxt.comm.R;
import com.wellero.modal.Courseware;
import com.wellero.modal.CoursewareResource;

import java.util.UUID;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.client.CookieStore;
import org.json.JSONException;
import org.json.JSONObject;

public class Global {
	private String TAG = Global.class.getSimpleName();
	
	public static Global global;
	public FinalDb fb;
	/** 网路请求的句柄 */
	public FinalHttp fh;
	/** WIFI是否开启 */
	public boolean WIFI_ON = false;
	/** WIFI是否有效 */
	public boolean WIFI_EFFECTIVE = false;
	/** 应用版本号 */
	public String version = "0.0.1";
	/** 网站域名 */
	public String domain = "";
	/** 用户编号 */
	public int userid;
	/** 在线状态，true：在线，false：离线 */
	public boolean isonline = true;
	/** 当前员工培训任务编号 */
	public int tsaptaskid;
	/** 配置信息 */
	public StorgeConfig storgeConfig;
	/** Session编号 */
	public String jsessionid;
	/** 登陆会话 */
	public CookieStore cookieStore = null;
	
	/**
	 * Creates the single instance on the first call and returns that same object afterwards, so
	 * fields set through one call are seen by all later callers.
	 */
	public static Global newInstance(){
		if(global==null){
			global=new Global();
		}
		return global;
	}
	
	/**
	 * 收藏
	 * @param activity
	 * @param c
	 * @param button
	 */
	public void cwdetail_docollect(final Activity activity, final Courseware c,
			final LinearLayout button) {
		if (c == null) {
			Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// FLAG is the state being requested, the opposite of the current one: a collected
		// courseware sends doing=false to uncollect, and an uncollected one sends doing=true.
		final boolean FLAG = c.getCollected()?false:true;
		Global global = Global.newInstance();
		FinalHttp fh = Global.newInstance().fh;
		// Both fh and domain must be set beforehand, for example by Comm.go2CoursewareDetail,
		// since the request is built from them.
		String url = "http://" + Global.newInstance().domain + "/mobile/api2/mobilecw.do";
		AjaxParams params = new AjaxParams();
		params.put("cmd", "do_collect");
		params.put("doing", FLAG + "");
		params.put("version", global.version);
		params.put("cwid", c.getCwid().toString());
		AjaxCallBack<String> callBack = new AjaxCallBack<String>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(activity, "失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(String msg) {
				try {
					JSONObject result = new JSONObject(msg);
					boolean success = result.getBoolean("success");
					// A reply with success=false carries its reason in msg, which is shown as-is;
					// a missing key throws JSONException and lands in the generic failure toast.
					if(!success){
						String string = result.getString("msg");
						Toast.makeText(activity, ""+string, Toast.LENGTH_SHORT).show();
					}else {
						// The icon and the model switch only after the server confirms, so a
						// failed request leaves both the button and the Courseware unchanged.
						if(!FLAG){
							button.setBackgroundResource(R.drawable.ic_collect2);
							Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
							c.setCollected(false);
						}else {
							button.setBackgroundResource(R.drawable.ic_collect1);
							Toast.makeText(activity, "成功收藏", Toast.LENGTH_SHORT).show();
							c.setCollected(true);
						}
					}
				} catch (JSONException e) {
					Toast.makeText(activity, "失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onStart() {
			}
		};
		fh.post(url, params, callBack);
	}
	
	/**
	 * 课件点赞
	 * @param activity
	 * @param c
	 * @param tvAttention
	 * @param lyAttention
	 */
	public void cwdetail_attention(final Activity activity, final Courseware c,
			final TextView tvAttention,final LinearLayout lyAttention) {
		if (c == null) {
			Toast.makeText(activity, "点赞失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Global global = Global.newInstance();
		FinalHttp fh = Global.newInstance().fh;
		String url = "http://" + Global.newInstance().domain + "/mobile/api2/mobilecw.do";
		AjaxParams params = new AjaxParams();
		params.put("cmd", "enjoy");
		params.put("version", global.version);
		params.put("cwid", c.getCwid().toString());
		AjaxCallBack<String> callBack = new AjaxCallBack<String>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(String msg) {
				try {
					JSONObject result = new JSONObject(msg);
					boolean success = result.getBoolean("success");
					if(!success){
						String string = result.getString("msg");
						Toast.makeText(activity, ""+string, Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(activity, "点赞成功", Toast.LENGTH_SHORT).show();
						// The shown count is derived locally, not from the reply: with enjoycount
						// 5 the label becomes 6, while the Courseware's own count stays 5.
						tvAttention.setText(""+(c.getEnjoycount()+1));
						lyAttention.setBackgroundResource(R.drawable.ic_attention1);
					}
				} catch (JSONException e) {
					Toast.makeText(activity, "点赞失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onStart() {
			}
		};
		fh.post(url, params, callBack);
	}

	/**
	 * 课件缓存
	 * @param activity 调用缓存的activity
	 * @param c 需要缓存的课件资源
	 */
	public void cwdetail_docache(final Activity activity, final Courseware c) {
		if (c == null) {
			Toast.makeText(activity, "缓存失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// A null supportcache counts as supported; only an explicit false stops here.
		if (c.getSupportcache() != null&&!c.getSupportcache()) {
			Toast.makeText(activity, "此课件暂不支持缓存", Toast.LENGTH_SHORT).show();
			return;
		}
		// Copies the courseware's descriptive fields into a new resource record with a fresh
		// random UUID, a total size of 1000 and a current size of 0.
		CoursewareResource cr = new CoursewareResource();
		cr.setUserid(Global.newInstance().userid);
		cr.setCwid(c.getCwid());
		cr.setTitle(c.getTitle());
		cr.setType(c.getType());
		cr.setUuid(UUID.randomUUID().toString());
		cr.setDomain(c.getDomain());
		cr.setTchname(c.getTchname());
		cr.setAddtime(c.getAddtime());
		cr.setPoint(c.getPoint());
		cr.setImgurl(c.getImgurl());
		cr.setDesc(c.getDesc());
		cr.setCatnames(c.getCatnames());
		cr.setSupportmobile(c.getSupportmobile());
		cr.setTotalsize(1000l);
		cr.setCurrentsize(0l);
	}

	/**
	 * Returns the free bytes on the filesystem holding filepath, as available blocks times block
	 * size: 1000 blocks of 4096 bytes give 4,096,000.
	 */
	public static long getAvailableInternalMemorySize(String filepath) {
		StatFs stat = new StatFs(filepath);
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	public static long getTotalInternalMemorySize(String filepath) {
		StatFs stat = new StatFs(filepath);
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}
	
	/**
	 * Returns the used bytes, computed as (total minus available blocks) times block size: 5000
	 * total and 1000 available blocks of 4096 bytes give 16,384,000.
	 */
	public static long getSurplusInternalMemorySize(String filepath) {
		StatFs stat = new StatFs(filepath);
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		long totalBlocks = stat.getBlockCount();
		return (totalBlocks - availableBlocks) * blockSize;
	}
}
