/*
 * Static about screen whose only behaviour is a back bar that finishes the activity.
 */
package com.wellero.dqxt.ui.controller.myself;

import android.view.View;
import android.widget.LinearLayout;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
	private LinearLayout lyBack;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_aboutus;
	}

	@Override
	public void init() {
		lyBack=(LinearLayout) findViewById(R.id.ly_aboutus_back);
		
		lyBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

}
