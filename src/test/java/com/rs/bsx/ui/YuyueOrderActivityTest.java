package com.rs.bsx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.zsyun.zsbeng.hong.qingjiew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YuyueOrderActivityTest {

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static YuyueOrderActivity filledForm(String name) throws Exception {
		YuyueOrderActivity form = Robolectric.buildActivity(YuyueOrderActivity.class).setup().get();
		type(form, R.id.s_name, name);
		type(form, R.id.s_tel, "13800138000");
		type(form, R.id.s_address, "幸福路1号");
		type(form, R.id.s_size, "90");
		Spinner type = form.findViewById(R.id.s_type);
		type.setSelection(1);
		Wait.until(() -> "维修".equals(type.getTag()));
		return form;
	}

	@Test
	public void visitorSignsInThenBooksAsMember() throws Exception {
		YuyueOrderActivity form = filledForm("张三");
		form.findViewById(R.id.submit).performClick();
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(SMSLogActivity.class.getName(), next.getComponent().getClassName());

		SMSLogActivity signIn = Robolectric.buildActivity(SMSLogActivity.class, next).setup().get();
		type(signIn, R.id.log_tel, "13800138000");
		signIn.findViewById(R.id.log_submit).performClick();
		Wait.until(signIn::isFinishing);

		form.findViewById(R.id.submit).performClick();
		Wait.until(form::isFinishing);
		assertEquals("会员8000，预约成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyRequiredFieldSendsNothing() throws Exception {
		YuyueOrderActivity form = filledForm(" ");
		form.findViewById(R.id.submit).performClick();
		assertEquals("必填项不能为空-=！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void signInTakesOnlyANumberTheServerAccepts() throws Exception {
		SMSLogActivity signIn = Robolectric.buildActivity(SMSLogActivity.class).setup().get();
		type(signIn, R.id.log_tel, "123");
		signIn.findViewById(R.id.log_submit).performClick();
		Wait.until(() -> "手机号有误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(signIn.isMember());
	}
}
