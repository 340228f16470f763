package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.mine.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.AddDeliveryAddressActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.BindBankActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.EmergencyContactActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.InsuranceInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.ManageAddressActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.AboutTTActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.AccountInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalDataActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.SettingActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.SuggestionActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.UploadIdentityCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Mine: profile & settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {

    @Test
    public void mineTabShowsTheProfileAndOpensSettings() {
        loggedIn();
        MainActivity main = mineTab();
        String shown = AppTestSupport.visibleTexts(main.myFragment.getView());
        assertTrue(shown, shown.contains("王小明"));
        tap(main.myFragment.getView().findViewById(R.id.item_my_setting));
        next(main, SettingActivity.class);
    }

    @Test
    public void genderChangeIsSavedAndShown() {
        loggedIn();
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.rl_personal_data);
        PersonalDataActivity data = start(PersonalDataActivity.class, next(settings, PersonalDataActivity.class));
        assertTrue(texts(data).contains("开车安全第一"));
        tap(data, R.id.ll_change_gender);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.tv_female));
        assertEquals(0, account().get("sex").getAsInt());
        assertEquals("女", ((TextView) data.findViewById(R.id.tv_gender)).getText().toString());
    }

    @Test
    public void emergencyContactAndInsuranceAreSaved() {
        loggedIn();
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.rl_emergency_contact);
        EmergencyContactActivity contact = start(EmergencyContactActivity.class, next(settings, EmergencyContactActivity.class));
        EditText name = contact.findViewById(2131231107);
        assertEquals("王芳", name.getText().toString());
        name.setText("");
        tap(contact, 2131230878);
        assertEquals(contact.getString(R.string.changed_name_isempty), toast());
        name.setText("李四");
        ((EditText) contact.findViewById(2131231106)).setText("13911112222");
        tap(contact, 2131230878);
        assertEquals("李四", account().getAsJsonObject("detail").get("contacts").getAsString());
        assertTrue(contact.isFinishing());

        InsuranceInfoActivity insurance = start(InsuranceInfoActivity.class);
        ((EditText) insurance.findViewById(R.id.et_input_company)).setText("平安保险");
        tap(insurance, R.id.tv_sub_confirm);
        assertEquals("请选择保险到期日期", toast());
        tap(insurance, R.id.tv_sel_date);
        android.view.ViewGroup content = insurance.findViewById(android.R.id.content);
        Dialog picker = insurance.timePicker.getDialog();
        tap(withText(picker != null ? picker.getWindow().getDecorView() : content.getChildAt(content.getChildCount() - 1), "确定"));
        tap(insurance, R.id.tv_sub_confirm);
        assertEquals(toast(), "平安保险", account().getAsJsonObject("detail").get("insuranceCompany").getAsString());
    }

    @Test
    public void deliveryAddressIsAddedAndListed() {
        loggedIn();
        ManageAddressActivity list = start(ManageAddressActivity.class);
        assertTrue(texts(list).contains("文三路100号"));
        tap(list, R.id.tv_add_address);
        Intent add = org.robolectric.Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        AddDeliveryAddressActivity form = start(AddDeliveryAddressActivity.class, add);
        tap(form, R.id.btn_save);
        assertEquals(form.getString(R.string.T0061), toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900001111");
        ((TextView) form.findViewById(R.id.tv_location_area)).setText("浙江省 杭州市 滨江区");
        ((EditText) form.findViewById(R.id.et_location_detail)).setText("江南大道1号");
        tap(form, R.id.btn_save);
        assertEquals(2, count("addresses"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void bankCardIsBound() {
        loggedIn();
        BindBankActivity bank = start(BindBankActivity.class);
        assertTrue(texts(bank).contains("中国工商银行"));
        tap(bank, 2131232796);
        tap(bank, 2131232796);
        assertEquals("绑定成功", toast());
        assertEquals(2, count("banks"));
    }

    @Test
    public void feedbackNeedsTenCharactersThenIsSent() {
        loggedIn();
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.rl_suggestion);
        SuggestionActivity feedback = start(SuggestionActivity.class, next(settings, SuggestionActivity.class));
        EditText text = feedback.findViewById(2131231127);
        text.setText("太短了");
        tap(feedback, 2131230935);
        assertEquals(feedback.getString(2131755070), toast());
        assertEquals(0, count("suggestions"));
        text.setText("希望增加更多的洗车门店选择");
        tap(feedback, 2131230935);
        assertEquals(1, count("suggestions"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void enterpriseAccountIsRecognisedFromPastedTextAndSaved() {
        loggedIn();
        AccountInfoActivity account = start(AccountInfoActivity.class);
        ((TextView) account.findViewById(R.id.mEtInputInfo)).setText("户名 示例名称 账号 1");
        tap(account, R.id.mTvRecognize);
        assertEquals("示例名称", ((TextView) account.findViewById(R.id.mEtInputAccountName)).getText().toString());
        tap(account, R.id.mTvSave);
        assertEquals("请填写开户行", toast());
        ((TextView) account.findViewById(R.id.mEtInputBankName)).setText("工商银行杭州分行");
        tap(account, R.id.mTvSave);
        assertEquals("工商银行杭州分行", account().getAsJsonObject("enterprise").get("openBank").getAsString());
    }

    @Test
    public void settingsOpensAboutAndKeepsTheStoredPlate() {
        loggedIn();
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.rl_car_number);
        assertEquals(settings.getString(2131755592), toast());
        tap(settings, R.id.rl_about);
        AboutTTActivity about = start(AboutTTActivity.class, next(settings, AboutTTActivity.class));
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void licencePhotoIsUploadedAndSubmitted() throws Exception {
        loggedIn();
        allowPhotos();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CertificateMyActivity.class).putExtra("CompleteStatus", 0);
        CertificateMyActivity cert = start(CertificateMyActivity.class, open);
        tap(cert, R.id.iv_travel_h);
        pickPhoto(cert);
        tap(cert, R.id.tv_img_upload);
        assertEquals("上传成功", toast());
        String travel = account().getAsJsonObject("cert").get("runLicence1").getAsString();
        assertTrue(travel, travel.startsWith(backend.BackendStub.url()) && travel.contains("ttcz/user/certificate/"));
    }

    @Test
    public void certificatesUnderReviewOnlyOpenAsPreview() {
        loggedIn();
        MainActivity main = mineTab();
        tap(main.myFragment.getView().findViewById(R.id.item_my_certificate));
        CertificateMyActivity cert = start(CertificateMyActivity.class, next(main, CertificateMyActivity.class));
        assertEquals("您的证件正在审核中，暂时不能修改!", ((TextView) cert.findViewById(R.id.tv_hint)).getText().toString());
        tap(cert, R.id.iv_travel_h);
        next(cert, PhotosShowActivity.class);
    }

    @Test
    public void idCardPhotoIsUploadedAndSubmitted() throws Exception {
        loggedIn();
        allowPhotos();
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.rl_identity);
        UploadIdentityCardActivity id = start(UploadIdentityCardActivity.class, next(settings, UploadIdentityCardActivity.class));
        tap(id, R.id.iv_identification_front);
        pickPhoto(id);
        tap(id, R.id.tv_post);
        assertEquals("上传成功", toast());
        String front = account().getAsJsonObject("cert").get("identityCard1").getAsString();
        assertTrue(front, front.startsWith(backend.BackendStub.url()) && front.contains("ttcz/user/certificate/"));
    }
}
