package com.rs.bsx.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.rs.bsx.entity.JsonTip;
import com.rs.bsx.net.MyAsyncHttp;
import com.rs.bsx.net.MyGson;
import com.rs.bsx.util.Constant;
import com.zsyun.zsbeng.hong.qingjiew.R;

/** Sign-in by phone number alone: the SMS code's sign-in service is not rebuilt. */
public class SMSLogActivity extends BaseActivity {
	private EditText tel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_log);
		init();
	}

	@Override
	protected void init() {
		initTitleRow();
		((TextView) findViewById(R.id.body_titleii)).setText("登录");
		tel = findViewById(R.id.log_tel);
		findViewById(R.id.log_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RequestParams rp = new RequestParams();
				rp.put("tel", tel.getText().toString().trim());
				MyAsyncHttp.post(Constant.M_LOGIN, rp, new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						show("网络不给力");
					}
					@Override
					public void onSuccess(String response) {
						JsonTip tip = MyGson.getInstance().fromJson(response, JsonTip.class);
						if (tip.getStatus() == 1) {
							// The answer's message is the member's name, read by getMemberName().
							PreferenceManager.getDefaultSharedPreferences(SMSLogActivity.this).edit()
									.putString(MEMBER_NAME, tip.getMessage()).apply();
							finish();
						} else {
							show(tip.getMessage());
						}
					}
				});
			}
		});
	}
}
