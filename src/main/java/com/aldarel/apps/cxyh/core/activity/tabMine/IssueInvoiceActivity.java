/*
 * Collects the invoice details for one service order and sends them to the server. The caller's
 * intent supplies the order title, price, service id and an invoice status. Status 0 prefills the
 * form from the user's last stored invoice for the selected header type, and status 2 prefills it
 * from the invoice already filed for this service. The company and personal radio buttons switch
 * companyMode, which decides which fields are shown, checked and sent, and each switch reloads the
 * prefill. Text watchers cache what the user types for each mode, the clearingFields and
 * loadingInvoice flags keep programmatic setText calls out of that cache, and each load ends by
 * writing the cached input back over the server values.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.InvoiceInfoBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

/**
 * 开具发票界面
 */
public class IssueInvoiceActivity extends BaseActivity {

    @BindView(R.id.rb_company)
    public RadioButton      mRbCompany;
    @BindView(R.id.rb_personal)
    public RadioButton      mRbPersonal;
    @BindView(R.id.rg_group)
    public RadioGroup       mRgGroup;
    @BindView(R.id.et_invoice_title)
    public CleanableEditText mEtInvoiceTitle;
    @BindView(R.id.et_duty_number)
    public CleanableEditText mEtDutyNumber;
    @BindView(R.id.et_email_address)
    public CleanableEditText mEtEmailAddress;
    @BindView(R.id.tv_btn_post)
    public TextView         mTvBtnPost;
    @BindView(R.id.fl_duty)
    public FrameLayout      mFlDuty;
    @BindView(R.id.tv_title)
    public TextView         mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_invoice;
    }

    /**
     * Returns false; initData styles the status bar itself with a dark font through
     * ImmersionBarUtil.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.title_top_bar_issue_invoice));
    }


    @BindView(R.id.tv_order_title)
    public TextView          mTvOrderTitle;
    @BindView(R.id.tv_order_number)
    public TextView          mTvOrderNumber;
    @BindView(R.id.tv_order_money)
    public TextView          mTvOrderMoney;
    /**
     * Trimmed copies of what the user typed, kept per mode. Only the text watchers write them, and
     * both loaders write them back into the inputs, so typing survives a mode switch and the
     * server prefill. Personal mode has no tax number, so there is no personal duty field.
     */
    public String            companyTitle;
    public String            companyDutyNumber;
    public String            companyEmail;
    public String            personalTitle;
    public String            personalEmail;
    @BindView(R.id.tv_top_hint)
    public TextView          mTvTopHint;
    // 默认为个人
    public boolean           companyMode = false;
    /**
     * Set once loadServiceInvoice has checked the radio button that matches the stored header
     * type. Later responses leave the radio alone, which stops setChecked from starting another
     * onRadioSexSel and another load on every response.
     */
    public boolean           radioSynced;
    /**
     * Order id from the intent. It is sent as serviceId on submit and used to fetch this service's
     * invoice when invoiceStatus is 2; it is null if the extra is missing.
     */
    public String            serviceId;
    /**
     * Intent extra, 0 when absent. A value of 0 prefills from the user's last invoice, and 2
     * prefills from this service's filed invoice and turns the button into a resubmit; any other
     * value prefills nothing.
     */
    public int               invoiceStatus;
    /**
     * True from a passing validation until the submit request answers, so onBindClick ignores
     * repeated taps on the post button.
     */
    public boolean           submitting;
    /**
     * Raised while a loader blanks the inputs so the text watchers don't store the empty strings
     * over the cached per-mode input; the loaders reset it when they finish.
     */
    public boolean           clearingFields;
    /**
     * True while a prefill request is in flight and while its result is written. The text watchers
     * ignore every change during that time, so server values are never copied into the per-mode
     * cache.
     */
    public boolean           loadingInvoice;
    
    /**
     * Checks the inputs in order and stops at the first empty one with a toast. Company mode needs
     * a title and a tax number, personal mode needs a name, and both modes need an email. It then
     * posts the form, and on success opens IssueInvoiceSucActivity and closes this screen.
     */
    public final void submitInvoice() {
        String invoiceTitle = TTUtil.getInputText(mEtInvoiceTitle);
        String dutyNumber = TTUtil.getInputText(mEtDutyNumber);
        String emailAddress = TTUtil.getInputText(mEtEmailAddress);
        if (companyMode) {
            if (TextUtils.isEmpty(invoiceTitle)) {
                ToastUtil.showToastWithDuration(this, "请填写开具发票的企业", ToastUtil.duration);
                return;
            }
            if (TextUtils.isEmpty(dutyNumber)) {
                ToastUtil.showToastWithDuration(this, "请填写纳税人识别号", ToastUtil.duration);
                return;
            }
        } else {
            if (TextUtils.isEmpty(invoiceTitle)) {
                ToastUtil.showToastWithDuration(this, "请填写开具发票的姓名", ToastUtil.duration);
                return;
            }
        }
        if (TextUtils.isEmpty(emailAddress)) {
            ToastUtil.showToastWithDuration(this, "请填写电子邮箱", ToastUtil.duration);
            return;
        }
        // Set before the request so a second tap during the call is dropped in onBindClick; both
        // callbacks clear it again.
        submitting = true;
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceId", serviceId);
        // Header type 1 marks a company invoice and 2 a personal one, the same codes that
        // loadInvoiceMine requests.
        params.put("headerType", companyMode ? "1" : "2");
        params.put("invoiceHeader", invoiceTitle);
        if (companyMode) {
            // Only company invoices carry a tax number, so personal requests leave the key out
            // entirely.
            params.put("taxNumber", dutyNumber);
        }
        params.put("emailAddress", emailAddress);
        // retrofitLoader is an inherited field obtained lazily; each request path repeats this
        // check before its call.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.invoiceSubmit(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean model) {
                // UI work is skipped once the activity is finishing, because the screen is already
                // going away.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                submitting = false;
                Intent intent = new Intent(IssueInvoiceActivity.this, IssueInvoiceSucActivity.class);
                // Passes isFinish as false to the success screen, then finishes this one so going
                // back does not return to the filled form.
                intent.putExtra("isFinish", false);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                // On failure only the loading state and the submit guard are reset, so the form
                // stays filled and can be posted again.
                dismissLoading();
                submitting = false;
            }
        });
    }

    /**
     * Reads the order extras, fills the summary views, then starts the first prefill. Each summary
     * view is set only when its extra is non-empty, so a missing extra leaves that view's layout
     * text in place.
     */
    @Override
    public void initEvent() {
        if (getIntent() != null) {
            String orderTitle = getIntent().getStringExtra("title");
            serviceId = getIntent().getStringExtra("serviceId");
            String orderMoney = getIntent().getStringExtra("price");
            invoiceStatus = getIntent().getIntExtra("invoiceStatus", 0);
            if (!TextUtils.isEmpty(orderTitle)) {
                mTvOrderTitle.setText(orderTitle);
            }
            if (!TextUtils.isEmpty(serviceId)) {
                mTvOrderNumber.setText(String.format("服务单编号：%s", serviceId));
            }
            if (!TextUtils.isEmpty(orderMoney)) {
                String moneyText = String.format("开票金额：¥%s", orderMoney);
                SpannableStringBuilder ss = new SpannableStringBuilder(moneyText);
                // Start of the highlighted part, the currency sign just before the amount. For
                // orderMoney "99.00", moneyText "开票金额：¥99.00" has 11 characters, so index is 11 -
                // 5 - 1 = 5, the ¥, and the spans cover "¥99.00".
                int index = moneyText.length() - orderMoney.length() - 1;
                ss.setSpan(new ForegroundColorSpan(0xFFFC4229), index, moneyText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), index, moneyText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Size 13 in dip units, since the second argument is true; colour, bold and size
                // all cover the same range.
                ss.setSpan(new AbsoluteSizeSpan(13, true), index, moneyText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvOrderMoney.setText(ss);
            }

        }

        // 查询上次开票的记录 并进行填充
        if (invoiceStatus == 0) {
            // Starts with the personal header type, which matches the default companyMode of
            // false.
            loadInvoiceMine("2");
        } else if (invoiceStatus == 2) {
            // Loads the invoice already filed for this service; its header type may then check a
            // radio button and switch the mode.
            loadServiceInvoice(serviceId);
            mTvBtnPost.setText("重新提交");
        }
    }

    /**
     * Fetches the user's last stored invoice for headerType (1 for company, 2 for personal). The
     * inputs are filled only if the stored header type matches the current mode; otherwise they
     * are blanked so the two modes never show each other's data. loadingInvoice stays set for the
     * whole response, and every onNext path after the finishing check clears it, as does onError.
     */
    public final void loadInvoiceMine(String headerType) {
        loadingInvoice = true;
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getInvoiceMine(this, headerType, new RxCallBack<InvoiceInfoBean>() {
            @Override
            public void onNext(InvoiceInfoBean infoBean) {
                if (isFinishing()) {
                    return;
                }
                // The null check must clear loadingInvoice, or the text watchers would stay
                // disabled.
                if (infoBean == null) {
                    loadingInvoice = false;
                    return;
                }

                if (infoBean.getInvoice() == null) {
                    // No stored record for this mode: blank the fields, the cached input for the
                    // current mode is applied below.
                    clearingFields = true;
                    mEtInvoiceTitle.setText("");
                    mEtDutyNumber.setText("");
                    mEtEmailAddress.setText("");
                } else if (infoBean.getInvoice().getHeaderType() == 1) {
                    // 上次默认是公司的情况

                    if (companyMode) {
                        if (!TextUtils.isEmpty(infoBean.getInvoice()
                                .getInvoiceHeader())) {
                            mEtInvoiceTitle.setText(infoBean.getInvoice()
                                    .getInvoiceHeader());
                            int length = infoBean.getInvoice()
                                    .getInvoiceHeader().length();
                            // Moves the cursor to the end of the filled title; the duty number
                            // input gets no such move.
                            mEtInvoiceTitle.setSelection(length);
                        } else {
                            mEtInvoiceTitle.setText("");
                        }
                        if (!TextUtils.isEmpty(infoBean.getInvoice()
                                .getTaxNumber())) {
                            mEtDutyNumber.setText(infoBean.getInvoice()
                                    .getTaxNumber());
                        } else {
                            mEtDutyNumber.setText("");
                        }
                        if (!TextUtils.isEmpty(infoBean.getInvoice()
                                .getEmailAddress())) {
                            mEtEmailAddress.setText(infoBean.getInvoice()
                                    .getEmailAddress());
                            int length = infoBean.getInvoice()
                                    .getEmailAddress().length();
                            mEtEmailAddress.setSelection(length);
                        } else {
                            mEtEmailAddress.setText("");
                        }
                    } else {
                        // 当前选中状态是个人的情况下 应该清空输入框 保证不会出现两个地方同时填写
                        clearingFields = true;
                        mEtInvoiceTitle.setText("");
                        mEtDutyNumber.setText("");
                        mEtEmailAddress.setText("");
                    }
                } else {

                    // 上次默认是个人的情况
                    if (companyMode) {
                        // 当前选中状态是公司的情况下 应该 清空所有输入框 保证不会出现两个地方同时填写
                        clearingFields = true;
                        mEtInvoiceTitle.setText("");
                        mEtDutyNumber.setText("");
                        mEtEmailAddress.setText("");
                    } else {
                        if (!TextUtils.isEmpty(infoBean.getInvoice()
                                .getInvoiceHeader())) {
                            mEtInvoiceTitle.setText(infoBean.getInvoice()
                                    .getInvoiceHeader());
                            int length = infoBean.getInvoice()
                                    .getInvoiceHeader().length();
                            mEtInvoiceTitle.setSelection(length);
                        } else {
                            mEtInvoiceTitle.setText("");
                        }
                        if (!TextUtils.isEmpty(infoBean.getInvoice()
                                .getTaxNumber())) {
                            mEtDutyNumber.setText(infoBean.getInvoice()
                                    .getTaxNumber());
                        } else {
                            mEtDutyNumber.setText("");
                        }
                        if (!TextUtils.isEmpty(infoBean.getInvoice()
                                .getEmailAddress())) {
                            mEtEmailAddress.setText(infoBean.getInvoice()
                                    .getEmailAddress());
                            int length = infoBean.getInvoice()
                                    .getEmailAddress().length();
                            mEtEmailAddress.setSelection(length);
                        } else {
                            mEtEmailAddress.setText("");
                        }
                    }

                }
                // 上述对输入框赋值 有可能受到在无输入框 切换了选中状态的影响 所以最后在这里最终赋值
                if (companyMode) {
                    // A cached value replaces the input only when it is non-empty. For example, if
                    // the user typed company title X, switched to personal and then back, the
                    // server header is written first and then replaced by X. An empty cache keeps
                    // the server value or the blank.
                    if (!TextUtils.isEmpty(companyTitle)) {
                        mEtInvoiceTitle.setText(companyTitle);
                        int length = companyTitle.length();
                        mEtInvoiceTitle.setSelection(length);
                    }
                    if (!TextUtils.isEmpty(companyDutyNumber)) {
                        mEtDutyNumber.setText(companyDutyNumber);
                    }
                    if (!TextUtils.isEmpty(companyEmail)) {
                        mEtEmailAddress.setText(companyEmail);
                        int length = companyEmail.length();
                        mEtEmailAddress.setSelection(length);
                    }
                } else {
                    if (!TextUtils.isEmpty(personalTitle)) {
                        mEtInvoiceTitle.setText(personalTitle);
                        int length = personalTitle.length();
                        mEtInvoiceTitle.setSelection(length);
                    }
                    if (!TextUtils.isEmpty(personalEmail)) {
                        mEtEmailAddress.setText(personalEmail);
                        int length = personalEmail.length();
                        mEtEmailAddress.setSelection(length);
                    }
                }

                // Cleared only after the overlay so that the overlay writes are not cached again;
                // clearingFields is reset here even when no branch raised it.
                clearingFields = false;
                loadingInvoice = false;
            }

            @Override
            public void onError(Throwable e) {
                // No finishing check here; the flags are dropped and the inputs keep whatever they
                // already showed.
                clearingFields = false;
                loadingInvoice = false;
            }
        });
    }

    /**
     * Fetches the invoice already filed for serviceId and shows the reviewer's remark if there is
     * one. It checks the matching radio button once, then fills or blanks the inputs as
     * loadInvoiceMine does and overlays the per-mode cache. Unlike loadInvoiceMine, an empty
     * server value leaves its input untouched instead of blanking it.
     */
    public final void loadServiceInvoice(String serviceId) {
        loadingInvoice = true;
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getInvoiceService(this, serviceId, new RxCallBack<InvoiceInfoBean>() {
            @Override
            public void onNext(InvoiceInfoBean infoBean) {
                if (isFinishing()) {
                    return;
                }
                if (infoBean == null) {
                    loadingInvoice = false;
                    return;
                }


                // With no invoice for this service, the inputs and the hint stay as they are.
                if (infoBean.getServiceInvoice() == null) {
                    loadingInvoice = false;
                    return;
                }
                // A non-empty remark is shown as a review-failed hint with the remark appended;
                // otherwise the hint is hidden.
                if (infoBean.getServiceInvoice().getRemark() != null && !TextUtils
                        .isEmpty(infoBean.getServiceInvoice().getRemark())) {
                    mTvTopHint.setVisibility(View.VISIBLE);
                    mTvTopHint.setText(String.format("审核未通过：%s", infoBean
                            .getServiceInvoice().getRemark()));
                } else {
                    mTvTopHint.setVisibility(View.GONE);
                }

                if (infoBean.getServiceInvoice().getHeaderType() == 1) {
                    // 上次默认是公司的情况
                    if (!radioSynced) {
                        // Set before setChecked, because checking a button that was not yet
                        // checked fires onRadioSexSel at once. That call switches companyMode and,
                        // with invoiceStatus 2, calls loadServiceInvoice again, and this flag
                        // stops that second response from checking again. The rest of this
                        // callback then runs with the new companyMode.
                        radioSynced = true;
                        mRbCompany.setChecked(true);
                    }
                    if (companyMode) {
                        if (!TextUtils.isEmpty(infoBean.getServiceInvoice()
                                .getInvoiceHeader())) {
                            mEtInvoiceTitle.setText(infoBean.getServiceInvoice()
                                    .getInvoiceHeader());
                            int length = infoBean.getServiceInvoice()
                                    .getInvoiceHeader().length();
                            mEtInvoiceTitle.setSelection(length);
                        }
                        if (!TextUtils.isEmpty(infoBean.getServiceInvoice()
                                .getTaxNumber())) {
                            mEtDutyNumber.setText(infoBean.getServiceInvoice()
                                    .getTaxNumber());
                        }
                        if (!TextUtils.isEmpty(infoBean.getServiceInvoice()
                                .getEmailAddress())) {
                            mEtEmailAddress.setText(infoBean.getServiceInvoice()
                                    .getEmailAddress());
                            int length = infoBean.getServiceInvoice()
                                    .getEmailAddress().length();
                            mEtEmailAddress.setSelection(length);
                        }
                    } else {
                        // 当前选中状态是个人的情况下 应该清空输入框 保证不会出现两个地方同时填写
                        clearingFields = true;
                        mEtInvoiceTitle.setText("");
                        mEtDutyNumber.setText("");
                        mEtEmailAddress.setText("");
                    }
                } else {
                    // 上次默认是个人的情况
                    if (!radioSynced) {
                        radioSynced = true;
                        mRbPersonal.setChecked(true);
                    }
                    if (companyMode) {
                        // 当前选中状态是公司的情况下 应该 清空所有输入框 保证不会出现两个地方同时填写
                        clearingFields = true;
                        mEtInvoiceTitle.setText("");
                        mEtDutyNumber.setText("");
                        mEtEmailAddress.setText("");
                    } else {
                        if (!TextUtils.isEmpty(infoBean.getServiceInvoice()
                                .getInvoiceHeader())) {
                            mEtInvoiceTitle.setText(infoBean.getServiceInvoice()
                                    .getInvoiceHeader());
                            int length = infoBean.getServiceInvoice()
                                    .getInvoiceHeader().length();
                            mEtInvoiceTitle.setSelection(length);
                        }
                        if (!TextUtils.isEmpty(infoBean.getServiceInvoice()
                                .getTaxNumber())) {
                            mEtDutyNumber.setText(infoBean.getServiceInvoice()
                                    .getTaxNumber());
                        }
                        if (!TextUtils.isEmpty(infoBean.getServiceInvoice()
                                .getEmailAddress())) {
                            mEtEmailAddress.setText(infoBean.getServiceInvoice()
                                    .getEmailAddress());
                            int length = infoBean.getServiceInvoice()
                                    .getEmailAddress().length();
                            mEtEmailAddress.setSelection(length);
                        }
                    }
                }

                // 上述对输入框赋值 有可能受到在无输入框 切换了选中状态的影响 所以最后在这里最终赋值
                if (companyMode) {
                    // Same overlay as in loadInvoiceMine: non-empty cached input for the current
                    // mode replaces whatever the server values left in the inputs.
                    if (!TextUtils.isEmpty(companyTitle)) {
                        mEtInvoiceTitle.setText(companyTitle);
                        int length = companyTitle.length();
                        mEtInvoiceTitle.setSelection(length);
                    }
                    if (!TextUtils.isEmpty(companyDutyNumber)) {
                        mEtDutyNumber.setText(companyDutyNumber);
                    }
                    if (!TextUtils.isEmpty(companyEmail)) {
                        mEtEmailAddress.setText(companyEmail);
                        int length = companyEmail.length();
                        mEtEmailAddress.setSelection(length);
                    }
                } else {
                    if (!TextUtils.isEmpty(personalTitle)) {
                        mEtInvoiceTitle.setText(personalTitle);
                        int length = personalTitle.length();
                        mEtInvoiceTitle.setSelection(length);
                    }
                    if (!TextUtils.isEmpty(personalEmail)) {
                        mEtEmailAddress.setText(personalEmail);
                        int length = personalEmail.length();
                        mEtEmailAddress.setSelection(length);
                    }
                }
                // Both flags are cleared last so that none of the writes above reach the text
                // watchers' cache.
                clearingFields = false;
                loadingInvoice = false;
            }

            @Override
            public void onError(Throwable e) {
                clearingFields = false;
                loadingInvoice = false;
            }
        });
    }


    /**
     * Caches the trimmed title under the current mode; for example, typing " X " in company mode
     * stores "X" in companyTitle. The two guards skip writes made by a clear or a load.
     */
    @OnTextChanged(value = R.id.et_invoice_title, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextTitle(Editable s) {
        if (clearingFields) {
            return;
        }
        if (loadingInvoice) {
            return;
        }
        if (companyMode) {
            companyTitle = s.toString().trim();
        } else {
            personalTitle = s.toString().trim();
        }
    }

    /**
     * Only company mode has a tax number, so changes to this input made in personal mode are not
     * cached.
     */
    @OnTextChanged(value = R.id.et_duty_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextNumber(Editable s) {
        if (clearingFields) {
            return;
        }
        if (loadingInvoice) {
            return;
        }
        if (companyMode) {
            companyDutyNumber = s.toString().trim();
        }
    }

    /**
     * Caches the email the same way as the title, into companyEmail or personalEmail depending on
     * companyMode.
     */
    @OnTextChanged(value = R.id.et_email_address, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextAddress(Editable s) {
        if (clearingFields) {
            return;
        }
        if (loadingInvoice) {
            return;
        }
        if (companyMode) {
            companyEmail = s.toString().trim();
        } else {
            personalEmail = s.toString().trim();
        }
    }

    /**
     * Back closes the screen, and the post button submits unless a submit is already in flight.
     */
    @OnClick({
            R.id.ll_back, R.id.tv_btn_post
    })
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_btn_post:
                if (submitting) {
                    return;
                }
                submitInvoice();
                break;
            default:
                break;
        }
    }

    /**
     * Both buttons report here, and a call with isChecked false does nothing. The acting call sets
     * companyMode first, because the loaders read it when their responses arrive. It then reloads
     * the prefill for the new mode: the user's last invoice of that header type for status 0, or
     * this service's invoice again for status 2.
     */
    @OnCheckedChanged({
            R.id.rb_company, R.id.rb_personal
    })
    public void onRadioSexSel(CompoundButton rb, boolean isChecked) {
        switch (rb.getId()) {
            case R.id.rb_company:
                // Ignores changes while the activity is finishing, so no request starts for a
                // closing screen.
                if (isFinishing()) {
                    return;
                }
                if (isChecked) {
                    companyMode = true;
                    if (mFlDuty != null) {
                        mFlDuty.setVisibility(View.VISIBLE);
                    }
                    if (mEtInvoiceTitle != null) {
                        mEtInvoiceTitle.setHint("请填写开具发票的企业");
                    }
                    if (invoiceStatus == 0) {
                        // Header type 1 requests the user's last company invoice.
                        loadInvoiceMine("1");
                    } else if (invoiceStatus == 2) {
                        loadServiceInvoice(serviceId);
                    }
                }
                break;
            case R.id.rb_personal:
                if (isFinishing()) {
                    return;
                }
                if (isChecked) {
                    companyMode = false;
                    if (mFlDuty != null) {
                        mFlDuty.setVisibility(View.GONE);
                        mEtInvoiceTitle.setHint("请填写开具发票的姓名");
                    }
                    if (invoiceStatus == 0) {
                        // Header type 2 requests the user's last personal invoice.
                        loadInvoiceMine("2");
                    } else if (invoiceStatus == 2) {
                        loadServiceInvoice(serviceId);
                    }
                }
                break;
            default:
                break;
        }
    }
}
