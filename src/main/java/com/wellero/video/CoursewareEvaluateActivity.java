/*
 * Collects a comment on one courseware item, identified by the cwid extra, and posts it to the
 * server's comment endpoint. The screen closes only when the reply reports success.
 */
package com.wellero.video;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.Edit.ContainsEmojiEditText;
import com.wellero.BasicActivity;
import com.wellero.Global;
import com.wellero.dqxt.comm.R;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursewareEvaluateActivity extends BasicActivity{
	private LinearLayout lyBack;
	private ContainsEmojiEditText edtEvaluate;
	private TextView tvSub;
	private int cwid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_coursewareevaluate);
		
		lyBack = (LinearLayout)findViewById(R.id.ly_cwevaluate_back);
		edtEvaluate = (ContainsEmojiEditText) findViewById(R.id.edt_cwevaluate);
		tvSub = (TextView) findViewById(R.id.tv_cwevaluate_sub);
		
		// Requires the launching intent to carry extras; if the cwid key is missing, getInt yields
		// 0.
		cwid = this.getIntent().getExtras().getInt("cwid");
		
		lyBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tvSub.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only an empty string is skipped; text made of whitespace alone is still sent.
				if(!edtEvaluate.getText().toString().equals(""))
					subEvaluate(edtEvaluate.getText().toString());
			}
		});
	}
	
	private void subEvaluate(final String content){

		// The host comes from the shared Global instance, and the request goes over plain HTTP.
		String url = "http://" + Global.newInstance().domain +"/mobile/api2/cwcomment.do";
		// Uses the shared FinalHttp client held by the activity's global object.
		FinalHttp fh = getGlobal().fh;
		
		AjaxParams params = new AjaxParams();
		params.put("cmd","save");
		params.put("content",content);
		params.put("debugmode","false");
		params.put("cwid",cwid+"");
		params.put("version","1.1.1");
		
		fh.post(url, params, new AjaxCallBack<String> () {
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// A transport failure only shows a toast; the screen stays open, so the text can
				// be sent again.
				Toast.makeText(getApplicationContext(),"检查网络", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onSuccess(String ret) {
				boolean success;
				try {
					JSONObject obj = new JSONObject(ret);
					// A reply without a boolean success field throws JSONException and gets the
					// same failure toast as success being false.
					success = obj.getBoolean("success");
					if(success){
						Toast.makeText(getApplicationContext(),"评论成功", Toast.LENGTH_SHORT).show();	
						finish();
					}else{
						Toast.makeText(getApplicationContext(),"评论失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(getApplicationContext(),"评论失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
							
			}
		});
	}
}
