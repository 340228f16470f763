/*
 * Lets a user view, fill in and submit a corporate bank account: account name, opening bank and
 * card number. loadEnterpriseInfo fetches the stored details and uses them to lock or unlock the
 * form. The user can paste free text into mEtInputInfo and tap recognize, which makes getTextOcr
 * fill the three fields. Save validates the fields, sends them through submitBusinessAccount and
 * closes the screen on success. Clicks arrive through onBindClick and text edits through
 * afterTextNumber, both wired by AccountInfoActivity_ViewBinding. Every network callback returns
 * early when the activity is finishing, before it touches any view.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.EnterpriseInfoBean;
import com.aldarel.apps.cxyh.bean.TextOcrBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

import java.util.LinkedHashMap;

/**
 * 账户资料
 * 修改
 */
public class AccountInfoActivity extends BaseActivity {
    public TextView tvTitle;
    public TextView mTvHint;
    public TextView mTvSave;
    public CleanableEditText mEtInputInfo;
    public TextView mTvRecognize;
    public CleanableEditText mEtInputAccountName;
    public CleanableEditText mEtInputBankName;
    public CleanableEditText mEtInputBankCode;
    public RelativeLayout mRlRecognize;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.corporate_account_info));

    }

    /**
     * Invoked after each edit of mEtInputInfo. Whitespace-only input such as "   " trims to length
     * 0 and gives the disabled background. Only the background changes; the button stays clickable
     * and onBindClick checks the text on its own.
     */
    public void afterTextNumber(Editable s) {
        if (s.toString().trim().length() > 0) {
            mTvRecognize.setBackgroundResource(R.drawable.bg_recognize_btn_enabled);
        } else {
            mTvRecognize.setBackgroundResource(R.drawable.bg_recognize_btn_disabled);
        }
    }


    @Override
    public void initEvent() {
        loadEnterpriseInfo();
    }

    public final void loadEnterpriseInfo() {
        showLoading();
        // Falls back to the singleton loader when the base class has not provided one.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getEnterpriseInfo(this,
                new RxCallBack<EnterpriseInfoBean>() {
                    @Override
                    public void onNext(EnterpriseInfoBean enterpriseInfoBean) {
                        if (isFinishing()) return;
                        // Dismissed before the null checks, so an empty response still hides the
                        // loading indicator.
                        dismissLoading();
                        if (enterpriseInfoBean == null) return;
                        if (enterpriseInfoBean.getEnterpriseDetail() == null) return;
                        // A stored account name means the account was already submitted. Save
                        // becomes INVISIBLE, which keeps its layout space, while the recognize row
                        // becomes GONE and gives its space up.
                        if (!TextUtils.isEmpty(enterpriseInfoBean.getEnterpriseDetail().getAccountName())) {
                            mTvSave.setVisibility(View.INVISIBLE);
                            mRlRecognize.setVisibility(View.GONE);
                            mTvHint.setText(getResources().getString(R.string.corporate_account_submitted));
                            mEtInputAccountName.setText(enterpriseInfoBean.getEnterpriseDetail().getAccountName());
                        } else {
                            mTvSave.setVisibility(View.VISIBLE);
                            mRlRecognize.setVisibility(View.VISIBLE);
                            mTvHint.setText(getResources().getString(R.string.corporate_account_hint_fill));
                        }
                        // Each stored value fills its field independently, and empty values leave
                        // the field untouched.
                        if (!TextUtils.isEmpty(enterpriseInfoBean.getEnterpriseDetail().getOpenBank())) {
                            mEtInputBankName.setText(enterpriseInfoBean.getEnterpriseDetail().getOpenBank());
                        }
                        // Locking depends on the card number, not the name. For example, a stored
                        // name with an empty card number hides save but leaves all three fields
                        // editable.
                        if (!TextUtils.isEmpty(enterpriseInfoBean.getEnterpriseDetail().getCardNumber())) {
                            mEtInputBankCode.setText(enterpriseInfoBean.getEnterpriseDetail().getCardNumber());
                            mEtInputAccountName.setEnabled(false);
                            mEtInputBankName.setEnabled(false);
                            mEtInputBankCode.setEnabled(false);
                            // Hides the clear icon as well, so a disabled field cannot be emptied
                            // through it.
                            mEtInputAccountName.setClearDrawableVisible(false);
                            mEtInputBankName.setClearDrawableVisible(false);
                            mEtInputBankCode.setClearDrawableVisible(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) return;
                        dismissLoading();
                    }
                });
    }

    /**
     * Fields are checked in the order name, bank, card number, and the first empty one shows its
     * toast and stops. If all three are empty, only the account-name message appears and no
     * request is sent.
     */
    public final void submitAccountInfo() {
        String accountName = TTUtil.getInputText(mEtInputAccountName);
        String openBank = TTUtil.getInputText(mEtInputBankName);
        String cardNumber = TTUtil.getInputText(mEtInputBankCode);
        if (TextUtils.isEmpty(accountName)) {
            ToastUtil.showToastWithDuration(this, "请填写开户名称", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(openBank)) {
            ToastUtil.showToastWithDuration(this, "请填写开户行", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtil.showToastWithDuration(this, "请填写开户账号", ToastUtil.duration);
            return;
        }
        // LinkedHashMap keeps the parameters in insertion order for the request.
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("accountName", accountName);
        paramsMap.put("openBank", openBank);
        paramsMap.put("cardNumber", cardNumber);

        // The loading indicator appears only after validation passes, so a rejected form shows
        // none.
        showLoading();
        retrofitLoader.submitBusinessAccount(this, paramsMap,
                new RxCallBack<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (isFinishing()) return;
                        // Success shows a toast saying the save worked and that changes require
                        // contacting customer service, then closes the screen.
                        ToastUtil.showToastWithDuration(AccountInfoActivity.this,
                                "保存成功，如需修改，请联系客服。", ToastUtil.duration);
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) return;
                        dismissLoading();
                        // Only ApiException carries a server message; other errors just hide the
                        // loading indicator.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            ToastUtil.showToastWithDuration(AccountInfoActivity.this, apiException.getMsg(), ToastUtil.duration);
                        }
                    }
                });

    }

    /**
     * 调用账户信息识别接口
     */
    public final void recognizeAccountInfo(String bankTexts) {
        // Shares the loading indicator and loader fallback with loadEnterpriseInfo.
        showLoading();
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getTextOcr(this,
                bankTexts,
                new RxCallBack<TextOcrBean>() {
                    @Override
                    public void onNext(TextOcrBean textOcrBean) {
                        if (isFinishing()) return;
                        if (textOcrBean == null) return;
                        dismissLoading();
                        // A field is overwritten only when its recognised value is non-empty, so
                        // anything the service could not extract keeps the user's existing input.
                        if (!TextUtils.isEmpty(textOcrBean.getAccountName())) {
                            mEtInputAccountName.setText(textOcrBean.getAccountName());
                        }
                        if (!TextUtils.isEmpty(textOcrBean.getOpenBank())) {
                            mEtInputBankName.setText(textOcrBean.getOpenBank());
                        }
                        if (!TextUtils.isEmpty(textOcrBean.getCardNumber())) {
                            mEtInputBankCode.setText(textOcrBean.getCardNumber());
                            // Places the cursor after the filled card number, for example at
                            // position 19 for a 19-digit number.
                            mEtInputBankCode.setSelection(textOcrBean.getCardNumber().length());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) return;
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            ToastUtil.showToastWithDuration(AccountInfoActivity.this,
                                    apiException.getMsg(), ToastUtil.duration);
                        }
                    }
                });
    }

    public void onBindClick(View view) {
        // Single dispatcher for the three clickable views wired in the binding class.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.mTvRecognize:
                // Recognition needs pasted text, and an empty input shows a prompt without any
                // request.
                String accountInfo = TTUtil.getInputText(mEtInputInfo);
                if (TextUtils.isEmpty(accountInfo)) {
                    ToastUtil.showToastWithDuration(this, "请先将账户信息粘贴至上方输入框",
                            ToastUtil.duration);
                    return;
                }
                recognizeAccountInfo(accountInfo);
                break;
            case R.id.mTvSave:
                submitAccountInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every id the binding class looks up.
        return R.layout.activity_account_info;
    }
}
