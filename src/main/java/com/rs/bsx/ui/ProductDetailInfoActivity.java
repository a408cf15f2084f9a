package com.rs.bsx.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rs.bsx.entity.Product;
import com.rs.bsx.net.MyAsyncHttp;
import com.rs.bsx.net.MyGson;
import com.rs.bsx.net.MyXbitmap;
import com.rs.bsx.util.Constant;
import com.zsyun.zsbeng.hong.qingjiew.R;

/** One product, started with extras "id" and "cover". */
public class ProductDetailInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail);
		init();
	}

	@Override
	protected void init() {
		initTitleRow();
		MyXbitmap.getInstance(this).display(findViewById(R.id.detail_cover),
				"http://www.shop-api.example/app/" + getIntent().getStringExtra("cover"));
		MyAsyncHttp.get(Constant.P_DETAIL_INFO + getIntent().getIntExtra("id", 0), null, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, String content) {
				show("获取失败，网络不给力");
			}
			@Override
			public void onSuccess(String response) {
				Product p = MyGson.getInstance().fromJson(response, Product.class);
				((TextView) findViewById(R.id.body_titleii)).setText(p.getTitle());
				((TextView) findViewById(R.id.detail_price)).setText(p.getPrice() == 0 ? "面议" : p.getPrice() + "");
				((TextView) findViewById(R.id.detail_desc)).setText(p.getDescription());
			}
		});
	}
}
