/*
 * Handles push broadcasts from the JPush SDK, choosing a branch by intent action in onReceive.
 * Registration ids are saved to private preferences. Custom messages go to receiveMessage, which
 * picks one of three message stores from the text and the extras JSON and then posts a PushEvent
 * on the default EventBus. Opened notifications are passed to JpushCore and then to
 * openNotification, which works out a type for a JpushBean and starts MainActivity with it. A lost
 * connection makes it call JpushCore.init again.
 */
package com.obrino.library.jpush;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.bean.JpushBean;
import com.wellero.dqxt.helper.chat.MessageCompanyUtil;
import com.wellero.dqxt.helper.chat.MessageGovUtil;
import com.wellero.dqxt.helper.chat.MessageUtil;
import com.wellero.dqxt.ui.main.MainActivity;

import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;

public class JpushReceiver extends BroadcastReceiver {
	private static final String TAG = JpushReceiver.class.getCanonicalName();
	/**
	 * Static instance that getInstance creates and hands out.
	 */
	public static JpushReceiver jpushReceiver;
	private String Tag = "EMMessage";

	/**
	 * Reused to turn the EXTRA_EXTRA JSON into a JpushBean in receivingNotification and
	 * openNotification.
	 */
	Gson gson = new Gson();

	private long msgEpAgOffertTime;
	private long msgRedpacketTime;
	private String mMessageEpoffer;

	@SuppressLint("LongLogTag")
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle
					.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			SharedPreferences preferences = BaseApplication.getAppContext()
					.getSharedPreferences("jpush", Context.MODE_PRIVATE);
			// Stored under key jpushId in the private "jpush" preferences file; apply writes in
			// the background, so onReceive does not wait on disk.
			preferences.edit().putString("jpushId", regId).apply();

		}else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			// 自定义消息会过来
			String contents = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Log.e(TAG,
					"[MyReceiver] 接收到推送下来的自定义消息: " + contents);
			Log.e(TAG,
					"[MyReceiver] 接收到推送下来的自定义消息: " + msgId);
			Log.e(TAG,
					"[MyReceiver] 接收到推送下来的自定义消息: " + extra);

			// Any exception from receiveMessage, such as extras that do not parse as a JSON
			// object, is logged here and that message is dropped, so no PushEvent is posted for
			// it.
			try {
				receiveMessage(context, intent, contents, bundle);

			} catch (Exception e) {
				Log.e(TAG, "自定义消息转换失败", e);
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			// 接收到通知进行处理的地方
			Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			// 用户点击打开了通知
			Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
			// The message id goes to JpushCore.reportNotificationOpened before openNotification
			// routes the tap.
			JpushCore
					.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
			openNotification(context, intent, bundle);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
					+ bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
				.getAction())) {
			// A missing extra reads as false, which counts as disconnected and re-runs
			// JpushCore.init.
			boolean connected = intent.getBooleanExtra(
					JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			if (!connected) {
				JpushCore.init(context);
			}
			Log.e(TAG, "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Log.e(TAG,
					"[MyReceiver] Unhandled intent - "
							+ intent.getAction());
		}
	}

	/**
	 * 透传通知
	 *
	 * @param context
	 * @param bundle
	 */
	private void receivingNotification(Context context, Bundle bundle) {

		// Builds a local notification from a pass-through message; only a bean with a non-null
		// type is attached as the parcelable "jpushbean" with FLAG_ACTIVITY_NEW_TASK, otherwise a
		// tap opens MainActivity with no extras.
		String contents = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

		JpushBean jpushBean = gson.fromJson(extra, JpushBean.class);

		Intent mainIntet = new Intent(context, MainActivity.class);
		if (jpushBean != null && jpushBean.getType() != null) {
			Bundle data = new Bundle();
			data.putParcelable("jpushbean", jpushBean);
			mainIntet.putExtras(data);
			mainIntet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// With request code 1 and flags 0, a later call with an equal intent gets the existing
		// PendingIntent back with its old extras, since intent equality ignores extras.
		PendingIntent pendingIntet = PendingIntent.getActivity(context, 1,
				mainIntet, 0);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setContentText(contents+"123").setContentTitle(JPushInterface.EXTRA_TITLE);
		mBuilder.setDefaults(Notification.DEFAULT_SOUND);
		mBuilder.setContentIntent(pendingIntet);
		// Notification id 1 is fixed, so each call replaces the previous notification instead of
		// adding another.
		manager.notify(1,mBuilder.build());

	}

	/**
	 * 接收透传信息
	 */
	private void receiveMessage(Context context, Intent intent, String msg,
			Bundle bundle) throws ParseException {
		Log.e("content", msg);
		// Text containing "政策通知" goes to MessageGovUtil with the "政策通知: " prefix removed; for
		// example "政策通知: X" stores "X".
		if (msg.contains("政策通知")) {
			String content = msg.replace("政策通知: ", "");
			MessageGovUtil.getInstance().updateMsg(content);
		} else {

			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

			JsonParser jsonParser = new JsonParser();

			JsonObject jsonObject =   jsonParser.parse(extras).getAsJsonObject();

			// Only a "type" of 99 selects MessageCompanyUtil, whether it is sent as a number or a
			// string, since getAsString gives "99" for both; any other or missing type goes to
			// MessageUtil.
			if(jsonObject.has("type") && jsonObject.get("type").getAsString().equals("99")){
				MessageCompanyUtil.getInstance().updateMsg(msg);
			}else{
				MessageUtil.getInstance().updateMsg(msg);
			}

		}
		// Posted after the store update with the raw text, prefix included, so subscribers hear
		// about every message type.
		EventBus.getDefault().post(new PushEvent(msg));
	}

	private void processCustomMessage(Context context, Bundle bundle) {
	}
	// 打开通知栏
	private void openNotification(Context context, Intent intent, Bundle bundle) {

		Intent mainIntet;
		// Derives the type MainActivity receives: a bean whose type is null or 0 gets 1 if the
		// alert contains "政策通知", 99 if the extras JSON has type "99", else 3; any other type is
		// kept. Example: type null, alert "Hi", extras without "type" gives 3.
		JpushBean jpushBean = new JpushBean();
		Object extraObj = bundle.get(JPushInterface.EXTRA_EXTRA);
		// A missing EXTRA_EXTRA leaves the bean null, so neither type step runs and no activity is
		// started.
		jpushBean = extraObj == null ? null : gson.fromJson(extraObj.toString(),
				JpushBean.class);
		mainIntet = new Intent(context, MainActivity.class);
		Bundle data = new Bundle();
		String contents = bundle.getString(JPushInterface.EXTRA_ALERT);
		if (jpushBean != null && (jpushBean.getType() == null || jpushBean.getType() == 0)) {
			if (!contents.contains("政策通知")) {
				String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
				JsonParser jsonParser = new JsonParser();
				JsonObject jsonObject =   jsonParser.parse(extra).getAsJsonObject();
				if(jsonObject.has("type") && jsonObject.get("type").getAsString().equals("99")){
					jpushBean.setType(99);
				}else{
					jpushBean.setType(3);
				}
			} else {
				jpushBean.setType(1);
			}
		}
		// Only a typed bean starts MainActivity; FLAG_ACTIVITY_NEW_TASK is required because a
		// receiver's context is not an activity.
		if (jpushBean != null && jpushBean.getType() != null) {
			data.putParcelable("jpushbean", jpushBean);
			mainIntet.putExtras(data);
			mainIntet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mainIntet);
		}

	}

	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		return sb.toString();
	}

	/**
	 * Creates the instance on the first call and returns the stored static one on every later
	 * call.
	 */
	public static JpushReceiver getInstance() {
		if (jpushReceiver == null) {
			jpushReceiver = new JpushReceiver();
		}
		return jpushReceiver;
	}

}
