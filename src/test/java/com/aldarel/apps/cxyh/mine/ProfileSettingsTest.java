/*
 * Drives the Mine tab and its Settings screens under Robolectric as a user would, then checks
 * three things: the toasts, the JSON state that BackendStub keeps, and what each screen shows when
 * it is opened again. Most tests call resetLoggedIn and then reach a screen through settings or
 * fromSettings. Each hop uses next to get the Intent the previous activity started and open to
 * launch it. They then type or pick input, save, and read the seeded account back through account.
 * spin and pickArea drive NumberPicker wheels by scrolling. The After hook runs after every test,
 * whatever it left behind.
 */
package com.aldarel.apps.cxyh.mine;

import static com.aldarel.apps.cxyh.AppTestSupport.type;
import static com.aldarel.apps.cxyh.AppTestSupport.wheels;
import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.clickText;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.open;
import static com.aldarel.apps.cxyh.AppTestSupport.pickPhoto;
import static com.aldarel.apps.cxyh.AppTestSupport.resetLoggedIn;
import static com.aldarel.apps.cxyh.AppTestSupport.rowWith;
import static com.aldarel.apps.cxyh.AppTestSupport.texts;
import static com.aldarel.apps.cxyh.AppTestSupport.toast;
import static com.aldarel.apps.cxyh.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.BackendStub;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.login.codeOrPwd.LoginCodeActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.AddDeliveryAddressActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.BindBankActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.CarNumberActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.ChangeNameActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.EmergencyContactActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.InsuranceInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.ManageAddressActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.AboutTTActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.AccountInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.BusinessLicenseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.CopyRightActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalDataActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalSignActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.SettingActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.SuggestionActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.UploadIdentityCardActivity;
import com.aldarel.apps.cxyh.util.SpManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Mine: profile & settings, each job from the Mine tab with the user's own input. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    /** The app of the next test starts without this test's preferences (else its SDKs start twice). */
    @After
    public void forgetPreferences() {
        SpManager.instance = null;
    }

    static JsonObject account() {
        // The account is looked up afresh on each call, so a call made after an action sees what
        // the stub stored for the seeded logged-in number at that moment.
        return BackendStub.state().getAsJsonObject("accounts").getAsJsonObject("13812345678");
    }

    /** Mine tab > 设置. */
    static SettingActivity settings() {
        // mainTab opens MainActivity already switched to the Mine tab. The settings item is tapped
        // there, and the Intent it started is launched as a real SettingActivity.
        MainActivity main = mainTab(R.id.mine);
        click(main, R.id.item_my_setting);
        return open(next(main, SettingActivity.class));
    }

    /** A row of Settings, then the screen it started. */
    static <T extends Activity> T fromSettings(int row, Class<T> screen) {
        SettingActivity settings = settings();
        click(settings, row);
        // The returned screen is a new activity each time, so values it shows were loaded anew
        // rather than kept from an earlier instance.
        return open(next(settings, screen));
    }

    static String text(Activity screen, int id) {
        // This helper only works for views that are TextViews or subclasses; the EditText fields
        // read by the tests qualify.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Drags a picker wheel, as a finger does, until it shows the wanted choice. */
    static void spin(NumberPicker wheel, String wanted) {
        // Gives the wheel a fixed 360x540 size and position, because the wheels sit in dialogs or
        // forms that the test never lays out, and scrollBy needs a laid-out height to step the
        // selection.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 360, 540);
        // The loop scrolls 10 pixels per step and checks the shown choice after each one. The
        // 20000-step cap ends it if the choice never appears, and the assertion below then reports
        // the value the wheel stopped on.
        for (int i = 0; i < 20000 && !wanted.equals(shown(wheel)); i++) {
            wheel.scrollBy(0, -10);
        }
        assertEquals(wanted, shown(wheel));
    }

    static String shown(NumberPicker wheel) {
        // A wheel with labels shows the label indexed by its current value, so value 3 shows label
        // 3. This only matches when the wheel's minimum is 0. A plain numeric wheel, such as a
        // year, shows the number itself.
        return wheel.getDisplayedValues() == null ? String.valueOf(wheel.getValue()) : wheel.getDisplayedValues()[wheel.getValue()];
    }

    @Test
    public void mineTabShowsTheProfileBalancesEntriesAndSettingsValues() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.mine);
        // visibleTexts joins the visible texts with " | ", so the entry list must appear in
        // exactly this order with nothing visible between the entries.
        String shown = visibleTexts(main.myFragment.getView());
        assertTrue(shown, shown.contains("王小明") && shown.contains("无忧币") && shown.contains("替替币")
                && shown.contains("我的订单 | 我的优惠券 | 我的证件 | 车辆与方案 | 任务中心 | 设置"));
        // These are raw layout placeholder texts; none of them may be visible, meaning each such
        // view was either filled from the account or hidden.
        for (String placeholder : new String[] {"bot flag hint", "vip hint", "wy coin", "add tt", "mileage num", "modify vehicle", "no login"}) {
            assertFalse(shown, shown.contains(placeholder));
        }
        assertEquals(View.GONE, main.findViewById(R.id.cl_mileage).getVisibility());
        // isShown is false when any ancestor is hidden, so this also holds when only the mileage
        // block above is gone.
        assertFalse(main.findViewById(R.id.tv_mileage_num_1).isShown());

        click(main, R.id.item_my_setting);
        String rows = texts(open(next(main, SettingActivity.class)));
        // Each Settings row shows its label followed by its status for the seeded account, in this
        // order.
        assertTrue(rows, rows.contains("收货地址 | 已添加 | 紧急联系人 | 已添加 | 车牌号 | 浙A12345 | 银行卡 | 已绑定 | 身份证 | 已上传 | 保险信息 | 已填写"));
    }

    @Test
    public void profileAvatarNameGenderAndSignatureAreSavedAndShownAgain() throws Exception {
        resetLoggedIn();
        PersonalDataActivity data = fromSettings(R.id.rl_personal_data, PersonalDataActivity.class);
        click(data, R.id.ll_change_avatar);
        // pickPhoto answers the photo picker that the tap just started, and the app then uploads
        // the photo.
        pickPhoto(data);
        assertEquals("头像修改成功", toast());
        String avatar = account().get("avatar").getAsString();
        // The avatar must now be a URL served by the stub and not the seeded default image, which
        // proves the upload replaced it.
        assertTrue(avatar, avatar.startsWith(BackendStub.url()) && !avatar.endsWith("img/avatar.png"));

        click(data, R.id.ll_change_nickName);
        ChangeNameActivity name = open(next(data, ChangeNameActivity.class));
        // An empty name is refused with a toast before anything is saved; the same screen then
        // takes a valid name.
        type(name, R.id.et_change_name, "");
        click(name, R.id.tv_save_name);
        assertEquals(name.getString(R.string.changed_name_isempty), toast());
        type(name, R.id.et_change_name, "山路慢行者");
        click(name, R.id.tv_save_name);
        assertEquals("山路慢行者", account().get("name").getAsString());

        click(data, R.id.ll_change_gender);
        // The gender dialog is the latest one shown. Choosing female stores sex "0", and the
        // reopened profile later shows it as 女.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_female));
        assertEquals("0", account().get("sex").getAsString());

        click(data, R.id.rl_signature);
        PersonalSignActivity sign = open(next(data, PersonalSignActivity.class));
        type(sign, R.id.et_sign, "周末带娃去千岛湖看日出");
        click(sign, R.id.tv_complete);
        assertEquals("周末带娃去千岛湖看日出", account().get("signature").getAsString());

        // A second PersonalDataActivity is opened through Settings, so the nickname, gender and
        // signature it shows come from what was stored.
        PersonalDataActivity again = fromSettings(R.id.rl_personal_data, PersonalDataActivity.class);
        assertEquals("山路慢行者", text(again, R.id.tv_nickName));
        assertEquals("女", text(again, R.id.tv_gender));
        assertEquals("周末带娃去千岛湖看日出", text(again, R.id.tv_signature));
        // The Mine tab header also shows the new nickname.
        assertTrue(visibleTexts(mainTab(R.id.mine).myFragment.getView()).contains("山路慢行者"));
    }

    @Test
    public void emergencyContactAndInsuranceAreSavedAndShownAgain() {
        resetLoggedIn();
        EmergencyContactActivity contact = fromSettings(R.id.rl_emergency_contact, EmergencyContactActivity.class);
        // The form opens prefilled with the seeded contact's name.
        assertEquals("王芳", text(contact, R.id.et_contact_name));
        // Clearing the mobile and saving must be refused with a toast before the valid save below.
        type(contact, R.id.et_contact_mobile, "");
        click(contact, R.id.tv_save_contact);
        assertEquals("请输入联系人手机号", toast());
        type(contact, R.id.et_contact_name, "赵海峰");
        type(contact, R.id.et_contact_mobile, "15068881234");
        click(contact, R.id.tv_save_contact);
        assertEquals("紧急联系人保存成功", toast());
        // The contact's mobile is stored under the account's detail object rather than at its top
        // level.
        assertEquals("15068881234", account().getAsJsonObject("detail").get("contactsMobile").getAsString());
        assertEquals("赵海峰", text(fromSettings(R.id.rl_emergency_contact, EmergencyContactActivity.class), R.id.et_contact_name));

        InsuranceInfoActivity insurance = fromSettings(R.id.rl_insurance, InsuranceInfoActivity.class);
        type(insurance, R.id.et_input_company, "");
        click(insurance, R.id.tv_sub_confirm);
        assertEquals(insurance.getString(R.string.text_input_company), toast());
        type(insurance, R.id.et_input_company, "太平洋保险");
        click(insurance, R.id.tv_sel_date);
        // wheels collects every NumberPicker under the date dialog's view tree into the given
        // list. The first one is taken as the year.
        java.util.List<NumberPicker> date = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new java.util.ArrayList<>());
        spin(date.get(0), "2027");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(insurance, R.id.tv_sub_confirm);
        String expiry = account().getAsJsonObject("detail").get("insuranceExpireDate").getAsString();
        // Only the year is spun, so the month and day stay where the dialog started; the pattern
        // accepts any of them.
        assertTrue(expiry, expiry.matches("2027-\\d\\d-\\d\\d"));
        assertEquals("太平洋保险", account().getAsJsonObject("detail").get("insuranceCompany").getAsString());
        InsuranceInfoActivity again = fromSettings(R.id.rl_insurance, InsuranceInfoActivity.class);
        // The reopened screen shows the stored date as the same yyyy-MM-dd text.
        assertEquals(expiry, text(again, R.id.tv_sel_date));
    }

    @Test
    public void theStoredPlateCannotBeChanged() {
        resetLoggedIn();
        SettingActivity settings = settings();
        click(settings, R.id.rl_car_number);
        // With a plate already stored, tapping the row only shows a toast, and the row keeps
        // showing the seeded plate.
        assertEquals(settings.getString(R.string.setting_car_number_added), toast());
        assertEquals("浙A12345", text(settings, R.id.tv_license_add));
    }

    @Test
    public void aNewUserLogsInFromTheMineTabAndAddsThePlateOnce() {
        AppTestSupport.reset();
        AppTestSupport.startedBefore(RuntimeEnvironment.getApplication());
        MainActivity main = mainTab(R.id.mine);
        // A logged-out user does not see the status banner at all.
        assertFalse(visibleTexts(main.myFragment.getView()), main.findViewById(R.id.rl_bot_status).isShown());
        String phone = "15867023419";
        click(main, R.id.tv_no_login);
        LoginCodeActivity login = open(next(main, LoginCodeActivity.class));
        type(login, R.id.et_login_cell_number, phone);
        clickText(login, "获取验证码");
        // BackendStub.code returns the code the stub issued for this phone, so the login passes
        // without a real SMS.
        type(login, R.id.et_input_verification_code, BackendStub.code(phone));
        click(login, R.id.btn_check);
        clickText(login, "登录");
        // Logging in first shows an agreement dialog, and it must be accepted to finish.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并登录");
        // A successful login starts a fresh MainActivity, which is opened and switched to Mine
        // through its bottom navigation.
        main = open(next(login, MainActivity.class));
        click(main.mBottomNavigationView.findViewById(R.id.mine));
        // The new user has no certificates, so the banner now shows and prompts for them.
        assertTrue(visibleTexts(main.findViewById(R.id.rl_bot_status)).startsWith("完善证件信息 解锁全部福利"));

        click(main, R.id.item_my_setting);
        SettingActivity settings = open(next(main, SettingActivity.class));
        click(settings, R.id.rl_car_number);
        CarNumberActivity plate = open(next(settings, CarNumberActivity.class));
        type(plate, R.id.et_change_home_address, "苏E7K2Q9");
        clickText(plate, "保存");
        // Saving the plate asks for confirmation in a dialog first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_tv));
        assertEquals("车牌号保存成功", toast());
        JsonObject car = BackendStub.state().getAsJsonObject("accounts").getAsJsonObject(phone).getAsJsonObject("car");
        // The plate is stored whole and also split into its first character and the rest, for
        // example 苏E7K2Q9 becomes 苏 and E7K2Q9.
        assertEquals("苏E7K2Q9 | 苏 | E7K2Q9", car.get("licenseNumber").getAsString() + " | "
                + car.get("licenseNumberByProvince").getAsString() + " | " + car.get("licenseNumberByNum").getAsString());
        // Each settings() call opens its own new Settings screen; the row there now shows the
        // added plate.
        assertTrue(texts(settings()), texts(settings()).contains("车牌号 | 苏E7K2Q9"));
    }

    /**
     * All three fields are typed over each time. Passing an empty detail leaves that field blank.
     */
    static void fillAddress(Activity form, String name, String mobile, String detail) {
        type(form, R.id.et_name, name);
        type(form, R.id.et_mobile, mobile);
        type(form, R.id.et_location_detail, detail);
    }

    static void pickArea(Activity form, String province, String city, String district) {
        click(form, R.id.tv_location_selected);
        // The area picker's wheels are collected from the form's own window, not from a dialog.
        // They are taken in province, city, district order and spun in that order.
        java.util.List<NumberPicker> area = wheels(form.getWindow().getDecorView(), new java.util.ArrayList<>());
        spin(area.get(0), province);
        spin(area.get(1), city);
        spin(area.get(2), district);
        clickText(form, "确定");
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() {
        resetLoggedIn();
        ManageAddressActivity list = fromSettings(R.id.rl_manage_address, ManageAddressActivity.class);
        click(list, R.id.tv_add_address);
        // The form is started for a result, so its Intent is taken from the pending result request
        // rather than through next.
        AddDeliveryAddressActivity form = open(shadowOf(list).getNextStartedActivityForResult().intent);
        // The detail is empty and no area has been picked, so saving must be refused with a toast.
        fillAddress(form, "陈思远", "18657101234", "");
        click(form, R.id.btn_save);
        assertEquals("请填写完整的收货信息", toast());
        fillAddress(form, "陈思远", "18657101234", "天童南路588号1幢");
        pickArea(form, "江苏省", "苏州市", "姑苏区");
        // The picked area shows with its three parts joined by spaces.
        assertEquals("江苏省 苏州市 姑苏区", text(form, R.id.tv_location_area));
        click(form, R.id.btn_save);
        // A successful save finishes the form.
        assertTrue(form.isFinishing());

        list = fromSettings(R.id.rl_manage_address, ManageAddressActivity.class);
        click(list, R.id.tv_add_address);
        form = open(shadowOf(list).getNextStartedActivityForResult().intent);
        fillAddress(form, "林晓燕", "13925001234", "科技园南路18号");
        pickArea(form, "广东省", "深圳市", "南山区");
        // ll_check marks this address as the default before saving.
        click(form, R.id.ll_check);
        click(form, R.id.btn_save);

        list = fromSettings(R.id.rl_manage_address, ManageAddressActivity.class);
        View root = list.getWindow().getDecorView();
        // Only the new default row shows 默认, so the seeded 王小明 row no longer does. Each row shows
        // its area and detail run together without spaces.
        assertEquals("林晓燕 | 13925001234 | 默认 | 广东省深圳市南山区科技园南路18号 | 编辑 | 删除", visibleTexts(rowWith(root, "林晓燕")));
        assertEquals("陈思远 | 18657101234 | 江苏省苏州市姑苏区天童南路588号1幢 | 编辑 | 删除", visibleTexts(rowWith(root, "陈思远")));
        assertEquals("王小明 | 13812345678 | 浙江省杭州市西湖区文三路100号 | 编辑 | 删除", visibleTexts(rowWith(root, "王小明")));

        // Edit opens the same form, titled 收货地址, and it too is started for a result.
        click(rowWith(list.getWindow().getDecorView(), "陈思远").findViewById(R.id.edit_linear));
        form = open(shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals("收货地址", text(form, R.id.tv_title));
        type(form, R.id.et_mobile, "18657109999");
        click(form, R.id.btn_save);
        // This tap goes to the first list screen, which is still open after the form's save.
        click(rowWith(list.getWindow().getDecorView(), "王小明").findViewById(R.id.delete_linear));

        JsonArray stored = BackendStub.state().getAsJsonArray("addresses");
        // After the delete, only the two addresses added here remain; the seeded one is gone.
        assertEquals(2, stored.size());
        String all = stored.toString();
        assertTrue(all, all.contains("18657109999") && all.contains("苏州市") && !all.contains("文三路100号"));
        root = fromSettings(R.id.rl_manage_address, ManageAddressActivity.class).getWindow().getDecorView();
        assertTrue(visibleTexts(rowWith(root, "陈思远")).startsWith("陈思远 | 18657109999 | 江苏省苏州市姑苏区"));
        // withText returns null when no view in the tree shows the text, so the deleted row is
        // gone from the reopened list.
        assertEquals(null, AppTestSupport.withText(root, "王小明"));
    }

    @Test
    public void editingTheDefaultAddressKeepsItDefault() {
        resetLoggedIn();
        ManageAddressActivity list = fromSettings(R.id.rl_manage_address, ManageAddressActivity.class);
        click(rowWith(list.getWindow().getDecorView(), "王小明").findViewById(R.id.edit_linear));
        AddDeliveryAddressActivity form = open(shadowOf(list).getNextStartedActivityForResult().intent);
        type(form, R.id.et_mobile, "13812349999");
        click(form, R.id.btn_save);
        // The seeded default address is the first stored entry. After the edit it keeps isDefault
        // "1" even though the form's default box was never touched.
        JsonObject stored = BackendStub.state().getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("13812349999 | 1", stored.get("mobile").getAsString() + " | " + stored.get("isDefault").getAsString());
    }

    @Test
    public void certificatesUnderReviewOpenOnlyAsPreview() {
        resetLoggedIn();
        MainActivity main = mainTab(R.id.mine);
        click(main, R.id.item_my_certificate);
        CertificateMyActivity cert = open(next(main, CertificateMyActivity.class));
        // The seeded certificates are under review, so the screen shows this hint in place of
        // editing.
        assertEquals("您的证件正在审核中，暂时不能修改!", text(cert, R.id.tv_hint));
        click(cert, R.id.iv_travel_h);
        // While the certificates are under review, tapping a photo starts only the preview screen.
        next(cert, PhotosShowActivity.class);
    }

    @Test
    public void idCardPhotosAreUploaded() throws Exception {
        resetLoggedIn();
        UploadIdentityCardActivity id = fromSettings(R.id.rl_identity, UploadIdentityCardActivity.class);
        click(id, R.id.iv_identification_front);
        pickPhoto(id);
        click(id, R.id.tv_post);
        assertEquals("上传成功", toast());
        String front = account().getAsJsonObject("cert").get("identityCard1").getAsString();
        // The front photo is stored as a stub URL under the certificate upload path.
        assertTrue(front, front.startsWith(BackendStub.url()) && front.contains("ttcz/user/certificate/"));
    }

    @Test
    public void bankCardIsChangedAndShownAgain() {
        resetLoggedIn();
        BindBankActivity bank = fromSettings(R.id.rl_bank, BindBankActivity.class);
        assertTrue(texts(bank), texts(bank).contains("中国工商银行"));
        // 修改信息 switches the screen from showing the bound card to editing it.
        clickText(bank, "修改信息");
        click(bank, R.id.tv_sel_bank);
        // The bank is picked by tapping its row in the list dialog.
        click(rowWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中国建设银行"));
        type(bank, R.id.et_input_bank_name, "建设银行苏州平江支行");
        type(bank, R.id.et_input_bank_code, "6217001830012345678");
        // With the reserved mobile blank, saving is refused with a toast, and the card is saved
        // only after the mobile is filled in.
        type(bank, R.id.et_input_mobile, "");
        click(bank, R.id.tv_save);
        assertEquals("请填写银行预留手机号", toast());
        type(bank, R.id.et_input_mobile, "13812345678");
        click(bank, R.id.tv_save);
        assertEquals("绑定成功", toast());
        // The first stored bank entry now holds the new card number, branch and bank.
        String card = BackendStub.state().getAsJsonArray("banks").get(0).toString();
        assertTrue(card, card.contains("6217001830012345678") && card.contains("建设银行苏州平江支行") && card.contains("中国建设银行"));
        assertTrue(texts(fromSettings(R.id.rl_bank, BindBankActivity.class)).contains("中国建设银行"));
    }

    @Test
    public void enterpriseAccountIsReadFromThePastedTextAndTheLicenceUploaded() throws Exception {
        resetLoggedIn();
        // Opened straight from an Intent, not through Settings.
        AccountInfoActivity account = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AccountInfoActivity.class));
        // Recognising with an empty box is refused with a toast.
        click(account, R.id.mTvRecognize);
        assertEquals("请先将账户信息粘贴至上方输入框", toast());
        type(account, R.id.mEtInputInfo, "户名：杭州云帆物流有限公司\n开户行：招商银行杭州分行营业部\n账号：5719 0612 3410 902");
        click(account, R.id.mTvRecognize);
        assertEquals("杭州云帆物流有限公司", text(account, R.id.mEtInputAccountName));
        assertEquals("招商银行杭州分行营业部", text(account, R.id.mEtInputBankName));
        // Recognition reads each labelled line into its own field and drops the spaces in the
        // number, so 5719 0612 3410 902 becomes 571906123410902.
        assertEquals("571906123410902", text(account, R.id.mEtInputBankCode));
        click(account, R.id.mTvSave);
        // The enterprise object fetched here is checked again after the licence upload, without a
        // new lookup.
        JsonObject enterprise = account().getAsJsonObject("enterprise");
        assertEquals("杭州云帆物流有限公司", enterprise.get("accountName").getAsString());
        assertEquals("571906123410902", enterprise.get("cardNumber").getAsString());

        BusinessLicenseActivity licence = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BusinessLicenseActivity.class));
        click(licence, R.id.tv_img_upload);
        // Uploading before a photo is picked is refused with a toast.
        assertEquals("请上传营业执照照片", toast());
        click(licence, R.id.iv_business_img);
        pickPhoto(licence);
        click(licence, R.id.tv_img_upload);
        assertEquals("上传成功", toast());
        assertTrue(enterprise.toString(), enterprise.get("businessLicense").getAsString().startsWith(BackendStub.url()));
        // After the upload the enterprise record's checkStatus is 1.
        assertEquals(1, enterprise.get("checkStatus").getAsInt());
    }

    @Test
    public void feedbackNeedsTenCharactersThenIsSentWithItsPhoto() throws Exception {
        resetLoggedIn();
        SuggestionActivity feedback = fromSettings(R.id.rl_suggestion, SuggestionActivity.class);
        // This text has four characters, below the ten needed, so nothing may be stored.
        type(feedback, R.id.et_in_pull_suggestion, "地图不准");
        click(feedback, R.id.tv_commit_suggestion);
        assertEquals(feedback.getString(R.string.feedback_min_10_chars), toast());
        assertEquals(0, BackendStub.state().getAsJsonArray("suggestions").size());
        View root = feedback.getWindow().getDecorView();
        // The whole screen is laid out at a 1080x1920 size before the image tap and the photo pick
        // that follow.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        click(feedback, R.id.iv_select_image);
        pickPhoto(feedback);
        type(feedback, R.id.et_in_pull_suggestion, "导航到门店时地图定位偏差约两百米，希望修正");
        click(feedback, R.id.tv_commit_suggestion);
        JsonArray stored = BackendStub.state().getAsJsonArray("suggestions");
        assertEquals(1, stored.size());
        // The one stored suggestion holds both the long text and the uploaded photo's stub URL.
        assertTrue(stored.toString(), stored.toString().contains("导航到门店时地图定位偏差约两百米，希望修正") && stored.toString().contains(BackendStub.url()));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutPageAndVersionAreShown() {
        resetLoggedIn();
        AboutTTActivity about = fromSettings(R.id.rl_about, AboutTTActivity.class);
        // The page loads the stub's H5 base address followed by "about".
        assertEquals(BackendStub.h5Url() + "about", shadowOf((android.webkit.WebView) about.findViewById(R.id.webPage)).getLastLoadedUrl());
        CopyRightActivity copyright = fromSettings(R.id.rl_copyright, CopyRightActivity.class);
        // The version label is the string resource prefix followed by 1.0.0.
        assertEquals(copyright.getString(R.string.app_version_code) + "1.0.0", text(copyright, R.id.tv_version));
    }
}
