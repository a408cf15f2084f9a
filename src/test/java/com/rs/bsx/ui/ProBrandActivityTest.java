package com.rs.bsx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.rs.bsx.net.MyAsyncHttp;
import com.rs.bsx.widget.XListView;
import com.zsyun.zsbeng.hong.qingjiew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProBrandActivityTest {
	private ProBrandActivity activity;
	private XListView list;

	private void start(int brandid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProBrandActivity.class)
				.putExtra("brandid", brandid).putExtra("brandname", "品牌" + brandid);
		activity = Robolectric.buildActivity(ProBrandActivity.class, intent).setup().get();
		list = activity.findViewById(R.id.pro_type_list);
	}

	private void startAndWaitForRows(int brandid, int rows) throws Exception {
		start(brandid);
		Wait.until(() -> rows() == rows);
	}

	/** The number of product rows, header and footer left out. */
	private int rows() {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The row of product i, after the header, as the list builds it. */
	private View row(int i) {
		return list.getAdapter().getView(i + 1, null, list);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private TextView footer() {
		return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	private void drag(float fromY, float toY) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, toY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void firstLoadShowsEachStyleAndCachesTheAnswer() throws Exception {
		startAndWaitForRows(1, 3);
		assertEquals("品牌1", text(activity.getWindow().getDecorView(), R.id.body_titleii));
		assertEquals("壁挂空调", text(row(0), R.id.pro_itemii_title));
		View threeImages = row(1);
		assertEquals("柜式空调", text(threeImages, R.id.pro_itemiii_title));
		assertNull(threeImages.findViewById(R.id.pro_itemiii_cover_i).getTag());
		assertEquals("http://www.shop-api.example/app/p2b.png", threeImages.findViewById(R.id.pro_itemiii_cover_ii).getTag());
		assertEquals("面议", text(row(2), R.id.pro_item_price));
		assertTrue(activity.readFile("1ProBrandActivity").contains("中央空调"));
	}

	@Test
	public void freshCacheIsShownInsteadOfTheServersAnswer() throws Exception {
		File cache = RuntimeEnvironment.getApplication().getFileStreamPath("2ProBrandActivity");
		Files.write(cache.toPath(),
				"{\"pageSize\":1,\"productList\":[{\"id\":9,\"style\":1,\"title\":\"缓存的产品\"}]}".getBytes("UTF-8"));
		start(2);
		assertEquals(1, rows());
		assertEquals("缓存的产品", text(row(0), R.id.pro_itemii_title));

		cache.setLastModified(System.currentTimeMillis() - 9 * 3600 * 1000);
		startAndWaitForRows(2, 1);
		assertEquals("燃气热水器", text(row(0), R.id.pro_item_title));
	}

	@Test
	public void failedFirstLoadShowsTheFailureAndClosesTheDialog() throws Exception {
		AsyncHttpClient client = ReflectionHelpers.getStaticField(MyAsyncHttp.class, "client");
		client.setProxy("127.0.0.1", 9); // nothing listens there
		try {
			start(1);
			Wait.until(() -> "获取失败，网络不给力".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			client.getHttpClient().getParams().removeParameter("http.route.default-proxy");
		}
		assertFalse(activity.progressDialog.isShowing());
	}

	@Test
	public void nullListShowsEmptyAndLoadsNoMore() throws Exception {
		start(3);
		Wait.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, rows());
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void pullDownRefetchesTheFirstPage() throws Exception {
		startAndWaitForRows(1, 3);
		footer().performClick();
		Wait.until(() -> rows() == 6);
		activity.getFileStreamPath("1ProBrandActivity").delete();

		drag(10, 400);
		Wait.until(() -> rows() == 3);
		TextView header = (TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
		assertTrue(header.getText().toString().matches("(?s).*\\d\\d:\\d\\d"));
		assertTrue(activity.getFileStreamPath("1ProBrandActivity").exists());
	}

	@Test
	public void loadMoreAppendsPagesUntilTheLast() throws Exception {
		startAndWaitForRows(1, 3);
		list.setSelection(rows()); // the last product row, which brings the footer into view
		Wait.until(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		drag(10, -300);
		Wait.until(() -> rows() == 6);
		footer().performClick();
		Wait.until(() -> rows() == 7);
		footer().performClick();
		assertEquals("精彩待续", footer().getText().toString());
		assertEquals(7, rows());
		// Scrolling down from the top hands rows that leave the screen on to rows of other styles.
		list.setSelection(0);
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			list.scrollListBy(100);
		}
		assertFalse(ShadowToast.showedToast("发生未知错误"));
	}

	@Test
	public void tappingARowOpensThatProduct() throws Exception {
		startAndWaitForRows(1, 3);
		list.performItemClick(null, 3, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("id", 0));
		assertEquals("p3.png", next.getStringExtra("cover"));

		ProductDetailInfoActivity detail = Robolectric.buildActivity(ProductDetailInfoActivity.class, next).setup().get();
		View page = detail.getWindow().getDecorView();
		Wait.until(() -> "中央空调".equals(text(page, R.id.body_titleii)));
		assertEquals("面议", text(page, R.id.detail_price));
		assertEquals("上门测量后报价", text(page, R.id.detail_desc));
	}

	@Test
	public void backClosesTheScreen() {
		start(1);
		activity.findViewById(R.id.body_titlei).performClick();
		assertTrue(activity.isFinishing());
	}
}
