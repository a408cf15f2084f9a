package com.rs.bsx.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.util.HashSet;
import java.util.Set;

/** One shared client; answers reach the handler on the thread that created it. */
public class MyAsyncHttp {
	private static final AsyncHttpClient client = new AsyncHttpClient();
	/** loopj 1.4.4 holds a handler weakly while its answer waits: kept here until it finishes. */
	private static final Set<AsyncHttpResponseHandler> inFlight = new HashSet<AsyncHttpResponseHandler>();

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.get(url, params, keep(handler));
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(url, params, keep(handler));
	}

	private static AsyncHttpResponseHandler keep(final AsyncHttpResponseHandler handler) {
		AsyncHttpResponseHandler kept = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				handler.onSuccess(statusCode, headers, responseBody);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				handler.onFailure(statusCode, headers, responseBody, error);
			}
			@Override
			public void onFinish() {
				inFlight.remove(this);
			}
		};
		inFlight.add(kept);
		return kept;
	}
}
