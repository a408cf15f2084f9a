/*
 * Shows a booking form, checks its four required fields, and posts them with the member's name to
 * the POSTTOEMAIL endpoint. onCreate sets the layout, hides two header views and sets the title,
 * then init binds the views and wires the listeners. Submitting runs check first and sends
 * non-members to SMSLogActivity instead. Otherwise it shows a dialog while the asynchronous post
 * runs, then parses the response as a JsonTip whose status decides whether the screen closes.
 */
package com.rs.bsx.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.rs.bsx.entity.JsonTip;
import com.rs.bsx.net.MyAsyncHttp;
import com.rs.bsx.net.MyGson;
import com.rs.bsx.util.Constant;
import com.zsyun.zsbeng.hong.qingjiew.R;

import org.apache.http.Header;

public class YuyueOrderActivity extends BaseActivity {
//yu_yue_order
	private static final String TAG = "YuyueOrderActivity";
	private EditText sname,stel,saddress,ssize,remark;
	private Spinner stype;
	private Button submit;
	private JsonTip tip;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yu_yue_order);
		initHeader();
		// init must follow setContentView, since every findViewById it calls searches the layout
		// inflated there.
		init();
	}
	private void initHeader() {
		findViewById(R.id.body_titleiii).setVisibility(View.GONE);
		findViewById(R.id.body_titlei).setVisibility(View.GONE);
		((TextView) findViewById(R.id.body_titleii)).setText("预约");
	}
	@Override
	protected void init() {

		sname = findViewById(R.id.s_name);
		stel = findViewById(R.id.s_tel);
		saddress = findViewById(R.id.s_address);
		ssize = findViewById(R.id.s_size);
	 stype = findViewById(R.id.s_type);
		remark = findViewById(R.id.s_remark);

		submit = findViewById(R.id.submit);

		sname.setOnFocusChangeListener(new EditListener());
		stel.setOnFocusChangeListener(new EditListener());
		saddress.setOnFocusChangeListener(new EditListener());
		ssize.setOnFocusChangeListener(new EditListener());
		final String[] strs = getResources().getStringArray(R.array.type_spinner);

		stype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The chosen label is kept as the spinner's tag for the submit handler to read; this
			// relies on type_spinner holding an entry for every position the spinner can report.
			stype.setTag(strs[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (check()) {
					if (!isMember()) {
						Intent intent = new Intent(YuyueOrderActivity.this, SMSLogActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
					} else {

						myDialog = new AlertDialog.Builder(YuyueOrderActivity.this)
								.setMessage("提交预约中……").create();
						myDialog.show();
						myDialog.setCancelable(true);
						RequestParams rp = new RequestParams();
						rp.put("nickname", getMemberName());

						rp.put("sname", sname.getText().toString());
						rp.put("stel", stel.getText().toString());
						rp.put("saddress", saddress.getText().toString());
						rp.put("ssize",ssize.getText().toString());

						rp.put("stype", stype.getTag().toString());// 服务种类
						// Html.toHtml turns the remark's styled text into HTML markup, so this
						// field is sent encoded, unlike the others, which go as plain strings.
						rp.put("remark", Html.toHtml(remark.getText()));
						MyAsyncHttp.post(Constant.POSTTOEMAIL, rp,
								new AsyncHttpResponseHandler() {
									@Override
									public void onFailure(int statusCode, Header[] headers,
														  byte[] responseBody, Throwable error) {
										myDialog.dismiss();
										show("网络不给力");
									}

									@Override
									public void onSuccess(int statusCode, Header[] headers,
														  byte[] responseBody) {
										myDialog.dismiss();
										tip = MyGson.getInstance().fromJson(
												new String(responseBody), JsonTip.class);
										// Status 1 means the booking was accepted: the message is
										// shown and the activity closes. Any other status shows
										// the server's message and keeps the filled form for
										// another try.
										if (tip.getStatus() == 1) {
											show(tip.getMessage());
											Toast.makeText(YuyueOrderActivity.this,tip.getMessage(),Toast.LENGTH_LONG).show();
											finish();
										} else {
											show(tip.getMessage());
										}
									}
								});
					}
				}
			}
		});
	}
	/**
	 * Returns true only when name, phone, address and size each contain a non-whitespace
	 * character; the remark is optional. A name of three spaces trims to length 0, so the result
	 * is false and the warning is shown.
	 */
	public boolean check(){
		boolean flag = false;
		if(	sname.getText().toString().trim().length() > 0&&
				stel.getText().toString().trim().length() > 0&&
				saddress.getText().toString().trim().length() > 0&&
				ssize.getText().toString().trim().length() > 0)
		{
			flag = true;
		} else {
			show("必填项不能为空-=！");
		}
		return flag;
	}
	class EditListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (!hasFocus && ((EditText) v).getText().toString().trim().length() == 0) {
				// The boolean is ignored, since this only shows the warning early. Because check
				// tests all four fields, leaving one blank field can trigger the same generic
				// warning caused by another.
				check();
			}
		}
	}
}
