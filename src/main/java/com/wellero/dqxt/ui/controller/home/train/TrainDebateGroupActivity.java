/*
 * Hosts a group chat screen by embedding an EaseChatFragment and passing it the launching intent's
 * extras along with the current user's IM id, name and avatar URL from Session. The activity's own
 * bar has a back button and a group-list button that opens the member list for the group id read
 * from "tpid". The activity is the fragment's helper: most callbacks do nothing, while an avatar
 * tap AES-encrypts the tapped username with a key cut from the session id, fetches that user's
 * info, then opens a detail screen. A static reference to the live instance is set in onCreate and
 * cleared in onDestroy.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseBaseActivity;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.UserInfoModel;
import com.wellero.dqxt.untils.AESUtils;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiUser;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

@SuppressLint("Override")
public class TrainDebateGroupActivity extends EaseBaseActivity implements EaseChatFragment.EaseChatFragmentHelper {
	/**
	 * Holds the running instance between onCreate and onDestroy, and null at other times.
	 */
	public static TrainDebateGroupActivity activityInstance;
	private EaseChatFragment chatFragment;
	String toChatUsername;

	private TextView chattitle;
	private LinearLayout lyBack;
	private LinearLayout lyGroupList;
	/**
	 * Read from the "tpid" extra and forwarded under the key "groupid", so the two screens use
	 * different key names for the same value.
	 */
	private int groupid;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_traindebategroup);
		chattitle = (TextView) findViewById(R.id.tv_traindebategroup_title);
		lyBack = (LinearLayout) findViewById(R.id.ly_trainodebategroup_back);
		lyGroupList = (LinearLayout) findViewById(R.id.ly_trainodebategroup_grouplist);

		// Bundle.getInt yields 0 when "tpid" is absent, but getExtras() itself must be non-null
		// here.
		groupid = getIntent().getExtras().getInt("tpid");

		lyBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				TrainDebateGroupActivity.this.finish();
			}
		});
		lyGroupList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(TrainDebateGroupActivity.this,
						TrainGroupMemberActivity.class);
				Bundle bl = new Bundle();
				bl.putInt("groupid", groupid);
				intent.putExtras(bl);
				startActivity(intent);
			}
		});

		activityInstance = this;
		// 主会话id
		toChatUsername = getIntent().getExtras().getString("userId");

		chattitle.setText(getIntent().getExtras().getString("title"));
		chatFragment = new EaseChatFragment();
		// The fragment receives the whole extras bundle, not just the chat id and title read
		// above.
		chatFragment.setArguments(getIntent().getExtras());
		// The activity layout supplies its own title view, so the fragment's bar is hidden.
		chatFragment.hideTitleBar();

		String url = "http://server.example"
				+ Session.initialize().userInfo.getUserinfo().getFname()
				+ "?rand=" + Session.initialize().randomnum;

		// Appending "" turns the IM id into the String the setter takes.
		chatFragment.setUerId(Session.initialize().userInfo.getIminfo()
				.getIm()
				+ "");
		chatFragment.setUserName(Session.initialize().userInfo.getUserinfo()
				.getUsrname());
		// The avatar URL is the session user's file name with the session's randomnum appended as
		// the rand query parameter.
		chatFragment.setUserHeader("http://server.example"
				+ Session.initialize().userInfo.getUserinfo().getFname()
				+ "?rand=" + Session.initialize().randomnum);

		// The helper is set before the transaction commits, so every fragment callback below
		// reaches this activity.
		chatFragment.setChatFragmentHelper(this);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, chatFragment).commit();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityInstance = null;
	}

	protected void onNewIntent(Intent intent) {
		String username = intent.getStringExtra("userId");
		// The same chat id keeps this screen, while a different id or a missing extra (equals
		// returns false) finishes it and starts a new one.
		if (toChatUsername.equals(username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// The activity does not call super here, so the fragment alone decides how back is
		// handled.
		chatFragment.onBackPressed();
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// request code 1: camera permission
		switch (requestCode) {
		case 1:
			// An empty grantResults array, as when the request is interrupted, skips the retry.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				chatFragment.selectPicFromCamera();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {

	}

	@Override
	public void onEnterToChatDetails() {
	}

	@Override
	public void onAvatarClick(String username) {
		Log.e("asdasd", "msg");

		// The AES key is the first 16 characters of the session id, and substring throws if the id
		// is shorter.
		String keyStr = Session.initialize().jsessionid.substring(0, 16);
		String encryStr = AESUtils.encrypt(keyStr, username);
		AESUtils.decrypt(keyStr, encryStr);

		// The server receives the encrypted username, not the plain one.
		ApiUser.getinfo(encryStr, new HttpRequestResult() {
			@Override
			public void httpRequestResult(Object... objects) {
				// Only the success code is acted on, and any other result is ignored without
				// feedback.
				switch ((int) objects[0]) {
				case HttpRequestResultCode.USER_GETINFO_SUCCESS:
					UserInfoModel gm = (UserInfoModel) objects[1];
					Intent intent = new Intent(TrainDebateGroupActivity.this,
							TrainMemberDetailActivity.class);
					Bundle bl = new Bundle();
					// The fetched fields are passed as strings under the keys name, unit, phone,
					// email and headerimg.
					bl.putString("name", gm.getUsrname());
					bl.putString("unit", gm.getUntname());
					bl.putString("phone", gm.getMobile());
					bl.putString("email", gm.getEmail());
					bl.putString("headerimg", gm.getFname());
					intent.putExtras(bl);
					startActivity(intent);
					break;
				}
			}
		});
	}

	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		// Returns false, reporting the click as not handled here.
		return false;
	}

	@Override
	public void onMessageBubbleLongClick(EMMessage message) {

	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		return false;
	}

	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		// Returning null means no custom chat row provider is supplied.
		return null;
	}
}
