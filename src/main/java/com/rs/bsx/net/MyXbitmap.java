package com.rs.bsx.net;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/** Shows images fetched by url on ImageViews. */
public class MyXbitmap {
	private static MyXbitmap instance;

	public static MyXbitmap getInstance(Context context) {
		if (instance == null) {
			instance = new MyXbitmap();
		}
		return instance;
	}

	/** The view keeps the url that it was given last, whichever image arrives first. */
	public void display(final ImageView view, final String url) {
		view.setTag(url);
		MyAsyncHttp.get(url, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (url.equals(view.getTag())) {
					view.setImageBitmap(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length));
				}
			}
		});
	}
}
