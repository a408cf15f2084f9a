/*
 * Shows the products of one brand, read from the intent extra "brandid", in an XListView with
 * pull-to-refresh and pull-to-load-more. Startup either reads a cached JSON response from a local
 * file or fetches it from the server, and bodyInit then parses it into proList and wires the list.
 * Refresh replaces proList with page one, and load-more appends the next page. CustomAdapter reads
 * the proList field on every call, so each change becomes visible after notifyDataSetChanged. The
 * cache file is rewritten after the first fetch and after each refresh, but not after load-more.
 */
package com.rs.bsx.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.rs.bsx.entity.ProTypeList;
import com.rs.bsx.entity.Product;
import com.rs.bsx.net.MyAsyncHttp;
import com.rs.bsx.net.MyGson;
import com.rs.bsx.net.MyXbitmap;
import com.rs.bsx.util.MyUtil;
import com.rs.bsx.widget.XListView;
import com.zsyun.zsbeng.hong.qingjiew.R;

import java.util.Date;
import java.util.List;

public class ProBrandActivity extends BaseActivity{
	private static final String TAG="ProBrandActivity";
	
	private XListView listView;
	private BaseAdapter mAdapter;
	private RequestParams loadRP;
	private RequestParams refreshRP;
	/**
	 * Backing list for the adapter; null when the parsed response has no product list.
	 */
	private List<Product> proList;
	/**
	 * Last page fetched; reset to 1 on refresh and raised by load-more.
	 */
	private int currentPage = 1;
	/**
	 * Page count taken from the response's getPageSize, bounding load-more.
	 */
	private int totalPage;
	private int currentBrandID;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pro_typei);
		
		// The dialog is shown before init so that both paths in bodyDataByAsync can dismiss it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中……");
		progressDialog.show();
		
		init();
	}
	
	@Override
	protected void init(){
		// A missing extra gives brand id 0, which is still used for the request and the cache file
		// name.
		currentBrandID=getIntent().getIntExtra("brandid", 0);
		
		findViewById(R.id.body_titleiii).setVisibility(View.GONE);
	
		findViewById(R.id.body_titlei).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView title=findViewById(R.id.body_titleii);
		title.setText(getIntent().getStringExtra("brandname"));
		
		// If the cache is fresh, bodyInit runs before the request params exist, but the listeners
		// only read them later when the user pulls.
		bodyDataByAsync(currentBrandID);
		setRefreshAndLoadParams(currentBrandID);
	}
	
	/**
	 * Refresh requests have no "p" parameter, so the server's default page is used; load-more adds
	 * "p" to its own params.
	 */
	private void setRefreshAndLoadParams(int brandid) {
		refreshRP = new RequestParams();
		refreshRP.put("brandid", brandid+"");
		
		loadRP = new RequestParams();
		loadRP.put("brandid", brandid+"");
		
	}
	
	protected void bodyDataByAsync(int brandid){
		// The cache file is named by brand id plus the class name, so each brand has its own
		// cache; 8f is the freshness limit passed to MyUtil.isFileFresh.
		if(MyUtil.isFileFresh(getFileStreamPath(brandid+"ProBrandActivity"), 8f)){
			progressDialog.dismiss();
			bodyInit(readFile(brandid+"ProBrandActivity"));
		}else{
			RequestParams rp=new RequestParams();
			rp.put("brandid", brandid+"");
			MyAsyncHttp.get("http://www.shop-api.example/app/index.php?s=/java/javaPro", rp, new AsyncHttpResponseHandler() {
				@Override
				public void onFailure(Throwable error, String content) {
					Log.i(TAG, "onFailure");
					progressDialog.dismiss();
					show("获取失败，网络不给力");
				}
				@Override
				public void onSuccess(String response) {
					Log.i(TAG, response);
					progressDialog.dismiss();
					bodyInit(response);
					// The response is saved only after it has been rendered, so that a later visit
					// can skip the network.
					writeFile(brandid+"ProBrandActivity", response);
				}	
			});
		}
		
	}
	/**
	 * Called once per activity start, from either the cache or the network. It creates the adapter
	 * and both listeners.
	 */
	protected void bodyInit(String s){
		ProTypeList listdata=MyGson.getInstance().fromJson(s, ProTypeList.class);
		totalPage=listdata.getPageSize();
		proList=listdata.getProductList();
		
		listView=findViewById(R.id.pro_type_list);
		listView.setPullLoadEnable(true);//设置为true就是使用上拉

		mAdapter = new CustomAdapter();
		listView.setAdapter(mAdapter);
		
		// An empty result leaves an adapter with count 0 and turns off load-more.
		if(proList==null){
			show(R.string.listview_null);
			listView.setPullLoadEnable(false);
		}
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent(ProBrandActivity.this, ProductDetailInfoActivity.class);
				// The click position is shifted down by one, so that position 1 opens proList item
				// 0 and position 0 is never treated as a product.
				intent.putExtra("id", proList.get(position-1).getId());
				intent.putExtra("cover", proList.get(position-1).getCover());
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				MyAsyncHttp.get("http://www.shop-api.example/app/index.php?s=/java/javaPro", refreshRP, new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						Log.i(TAG, "onFailure");
						listView.stopRefresh();
						listView.stopLoadMore();
						show("获取失败，网络不给力");
					}
					@Override
					public void onSuccess(String response) {	
						
						// proList is only cleared here; the parsed list below replaces the
						// reference, so the adapter sees the new data.
						if(proList!=null){
							proList.clear();
						}else{
							show(R.string.listview_null);
						}
						
						ProTypeList listdata=MyGson.getInstance().fromJson(response, ProTypeList.class);
						proList=listdata.getProductList();
						mAdapter.notifyDataSetChanged();
						listView.stopRefresh();
						listView.stopLoadMore();
						listView.setRefreshTime(MyUtil.get_Hm_Time(new Date()));
						/* 下拉刷新之后回到第一页，上拉加载接着取 page=2 那一页 */
						currentPage = 1;
						// Restores the load label in case an earlier load-more reached the last
						// page and set it to "精彩待续".
						listView.setLoadText("获取更多");
						
						writeFile(currentBrandID+"ProBrandActivity", response);
					}
				});
			}
			@Override
			public void onLoadMore() {
				// For example, with totalPage 3 the first pull asks for p=2 and the second asks
				// for p=3. The third pull only stops the spinner and changes the label.
				if (currentPage < totalPage) {
					currentPage++;
					// The same "p" key is set again on every pull, so loadRP always carries
					// brandid plus the latest page.
					loadRP.put("p", currentPage+"");
					
					MyAsyncHttp.get("http://www.shop-api.example/app/index.php?s=/java/javaPro",loadRP, new AsyncHttpResponseHandler() {
						@Override
						public void onFailure(Throwable error, String content) {
							Log.i(TAG, "onFailure");
							listView.stopRefresh();
							listView.stopLoadMore();
							show("获取失败，请查看网络是否连接？");
						}
						@Override
						public void onSuccess(String response) {	
							ProTypeList listdata=MyGson.getInstance().fromJson(response, ProTypeList.class);
							// This assumes proList is non-null, which holds whenever load-more is
							// enabled after bodyInit.
							proList.addAll(listdata.getProductList());
							mAdapter.notifyDataSetChanged();
							listView.stopRefresh();
							listView.stopLoadMore();
						}
					});
				}else{
					listView.stopRefresh();
					listView.stopLoadMore();
					listView.setLoadText("精彩待续");
				}
			}
		});
	}
	
	/**
	 * Builds one of three row layouts per product, chosen by getStyle(): 1 gives a single cover, 2
	 * gives three images, and any other value gives the cover with description and price.
	 */
	class CustomAdapter extends BaseAdapter{
		@Override
		public long getItemId(int position) {
			// Items are reached through proList directly, so getItem and getItemId are not used
			// for lookups.
			return 0;
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public int getCount() {
			return proList!=null?proList.size():0;
		}
		@Override
		public int getViewTypeCount() {
			// Must match the three values that getItemViewType can return: 0, 1 and 2.
			return 3;
		}
		@Override
		public int getItemViewType(int position) {
			// One type a row layout, so that a recycled row always has the views of its style.
			int style=proList.get(position).getStyle();
			return style==1||style==2?style:0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view=convertView;
			ViewHolder vh=null;
			try {
				if(proList.get(position).getStyle()==1){
					// A row without a ViewHolder tag is inflated again rather than reused.
					if (view == null || view.getTag() == null) {	
						view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pro_item_ii, null);
						vh = new ViewHolder();
						vh.ivCover=view.findViewById(R.id.pro_itemii_cover);
						vh.tvTitle=view.findViewById(R.id.pro_itemii_title);
						view.setTag(vh);
					}else{
						vh = (ViewHolder) view.getTag();
					}				
					MyXbitmap.getInstance(ProBrandActivity.this)
					.display(vh.ivCover, "http://www.shop-api.example/app/"+proList.get(position).getCover());			
					vh.tvTitle.setText(proList.get(position).getTitle());
				}else if(proList.get(position).getStyle()==2){
					if (view == null || view.getTag() == null) {	
						view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pro_item_iii, null);
						vh = new ViewHolder();
						vh.ivCover=view.findViewById(R.id.pro_itemiii_cover_i);
						vh.ivCoverii=view.findViewById(R.id.pro_itemiii_cover_ii);
						vh.ivCoveriii=view.findViewById(R.id.pro_itemiii_cover_iii);
						vh.tvTitle=view.findViewById(R.id.pro_itemiii_title);
						view.setTag(vh);
					}else{
						vh = (ViewHolder) view.getTag();
					}
					// Pictures are "#"-separated paths relative to the app base URL. For
					// "a.jpg##c.jpg", slots one and three load images, and slot two keeps whatever
					// image it showed before. Entries past the third are ignored.
					String[] temppic=proList.get(position).getPic().split("#");
					for (int i = 0; i < temppic.length; i++) {
						if(!"".equals(temppic[i])){
							switch (i) {	
							case 0:					
								MyXbitmap.getInstance(ProBrandActivity.this)
								.display(vh.ivCover, "http://www.shop-api.example/app/"+temppic[i]);
								break;
							case 1:						
								MyXbitmap.getInstance(ProBrandActivity.this)
								.display(vh.ivCoverii, "http://www.shop-api.example/app/"+temppic[i]);
								break;
							case 2:						
								MyXbitmap.getInstance(ProBrandActivity.this)
								.display(vh.ivCoveriii, "http://www.shop-api.example/app/"+temppic[i]);
								break;
							}
						}
					}				
					vh.tvTitle.setText(proList.get(position).getTitle());
				}else{
					if (view == null || view.getTag() == null) {	
						view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pro_item, null);
						vh = new ViewHolder();
						vh.ivCover=view.findViewById(R.id.pro_item_cover);
						vh.tvTitle=view.findViewById(R.id.pro_item_title);
						vh.tvpro_desc=view.findViewById(R.id.pro_item_desc);
						vh.tvpro_price=view.findViewById(R.id.pro_item_price);
						view.setTag(vh);
					}else{
						vh = (ViewHolder) view.getTag();
					}
					vh.tvpro_desc.setText(proList.get(position).getDescription());
					// A price of 0 is shown as the text "面议" instead of a number.
					vh.tvpro_price.setText(proList.get(position).getPrice()==0?"面议":proList.get(position).getPrice()+"");
					MyXbitmap.getInstance(ProBrandActivity.this)
					.display(vh.ivCover, "http://www.shop-api.example/app/"+proList.get(position).getCover());			
					vh.tvTitle.setText(proList.get(position).getTitle());
				}
			} catch (Exception e) {
				show("发生未知错误");
			}
	
			return view;
		}
	}
	/**
	 * Caches the child views of one row; which fields are filled depends on the row style.
	 */
	static class ViewHolder {
		ImageView ivCover;// 显示图片的imageview
		ImageView ivCoverii;// 显示图片的imageview
		ImageView ivCoveriii;// 显示图片的imageview
		TextView tvTitle;// 内容的textview
		TextView tvpro_desc;
		TextView tvpro_price;
	}
	
	
}
