/*
 * Shows the user's combo cart as a list where items can be checked, have their quantity changed,
 * be deleted, and be submitted for purchase. getDragonCartList fetches the list, replaces
 * cartItems and hands it to the adapter. The adapter reports taps through the listener methods,
 * which call operateCartItem on the server and then either update the adapter in place or reload
 * the list. Check state lives on the item beans in cartItems, and the total price text and
 * select-all box are recomputed from those beans after each change. Before a reload caused by a
 * deletion, saveCheckedState snapshots the beans into checkedItems so their check flags can be
 * carried over by combo type.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.DragonCartListBean;
import com.aldarel.apps.cxyh.bean.DragonCartSubmitBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimplePaddingTopVerDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click listener. The view fields below are assigned by
 * ActionDragonCartActivity_ViewBinding and set back to null by its unbind.
 */
public class ActionDragonCartActivity extends BaseActivity implements ActionDragonCartAdapter.OnItemClickListener {

    TextView mTvTitle;
    RecyclerView mRecycler;
    CheckBox mBtnCheck;
    TextView mTvTotalPrice;
    TextView mTvNoData;
    ImageView mIvNoData;
    RelativeLayout mRlNoData;


    /**
     * Coupon values read from the launching intent. They are forwarded to the purchase page only
     * when couponNum is non-empty.
     */
    private String couponNum;
    private double couponPrice;
    /**
     * Latest list from the server. Its beans carry the check flags that the total price,
     * select-all state and submit all read.
     */
    private List<DragonCartListBean.ItemBean> cartItems = new ArrayList<>();
    /**
     * submitting blocks repeat submits while a request is pending. dataLoaded becomes true after
     * the first list response, success or error, so onResume reloads only after that. allChecked
     * mirrors the select-all box.
     */
    private boolean submitting, dataLoaded, allChecked;
    private ActionDragonCartAdapter adapter;
    // 勾选套餐的type
    private List<String> selectedComboTypes = new ArrayList<>();
    /**
     * Snapshot taken before a deletion reload. It is applied once to the new list and then
     * cleared.
     */
    private List<DragonCartListBean.ItemBean> checkedItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_dragon_cart;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.title_cart3));
    }

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            couponNum = getIntent().getStringExtra("couponNum");
            // Defaults to 0.00 when the intent has no price extra.
            couponPrice = getIntent().getDoubleExtra("couponPrice", 0.00);
        }
        // 总价初始显示0
        setTotalPriceText("0", 17, mTvTotalPrice);
        adapter = new ActionDragonCartAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.addItemDecoration(new SimplePaddingTopVerDecoration(12, 12));
        mRecycler.setAdapter(adapter);
        adapter.setListener(this);
        // First load; its response sets dataLoaded, which enables the reload in onResume.
        getDragonCartList();
    }

    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_select_all:
                // Flips allChecked and the box together, then pushes the box state onto every
                // item. On an empty cart setAllItemsChecked returns early, so only the box
                // changes.
                if (!allChecked) {
                    allChecked = true;
                    mBtnCheck.setChecked(true);
                } else {
                    allChecked = false;
                    mBtnCheck.setChecked(false);
                }
                setAllItemsChecked(mBtnCheck.isChecked());
                break;
            case R.id.btn_submit:
                // Ignores taps while a previous submit is still waiting for its response.
                if (!submitting) {
                    cartGoSubmit();
                }
                break;
        }
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * 提交已勾选的套餐，成功后跳转购买页
     */
    private void cartGoSubmit() {
        if (cartItems == null || cartItems.size() == 0) {
            ToastUtil.showToastWithDuration(this, "暂无数据，请先添加至购物车哦～", ToastUtil.duration);
            return;
        }
        // Rebuilt from the item flags on every submit, so unchecking an item after a failed submit
        // is respected.
        selectedComboTypes.clear();
        for (DragonCartListBean.ItemBean item : cartItems) {
            if (item.isChecked()) {
                selectedComboTypes.add(item.getComboType());
            }
        }
        if (selectedComboTypes == null || selectedComboTypes.size() == 0) {
            ToastUtil.showToastWithDuration(this, "请先勾选要预存的套餐哦～", ToastUtil.duration);
            return;
        }
        submitting = true;
        // Serialized as a JSON array; for example, types A and B become ["A","B"]. The same string
        // is also sent to the purchase page as memberCategory.
        String comboTypes = new Gson().toJson(selectedComboTypes);
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getDragonCartSubmit(this, comboTypes, new RxCallBack<DragonCartSubmitBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(DragonCartSubmitBean data) {
                // Skips UI work once the activity is finishing; submitting is then left as is.
                if (isFinishing()) return;
                submitting = false;
                Intent intent = new Intent(ActionDragonCartActivity.this, BuyMemberActivity.class);
                // The price comes from the server's response rather than from the local total; the
                // other extras are fixed values.
                intent.putExtra(AppConstants.memberPrice, data.getAmount());
                intent.putExtra(AppConstants.memberId, "42");
                intent.putExtra(AppConstants.memberCategory, comboTypes);
                intent.putExtra(AppConstants.memberDate, "180");
                intent.putExtra(AppConstants.memberFinishPages, true);
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra(AppConstants.memberCouponNum, couponNum);
                    intent.putExtra(AppConstants.memberCouponPrice, couponPrice);
                }
                startActivity(intent);
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFinishing()) return;
                submitting = false;
                // Errors that are not ApiException only clear submitting and show no message.
                if (throwable instanceof ApiException) {
                    ApiException ex = (ApiException) throwable;
                    // Error code 90201 gets a fixed message instead of the server's text.
                    if (ex.getErrorCode() == 90201) {
                        ToastUtil.showToastWithDuration(ActionDragonCartActivity.this, "1000元套餐暂无预存次数，请重新选择", ToastUtil.duration);
                    } else
                        ToastUtil.showToastWithDuration(ActionDragonCartActivity.this, ex.getMsg(), ToastUtil.duration);
                }
            }
        });
    }


    private void getDragonCartList() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getDragonCartList(this, new RxCallBack<DragonCartListBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(DragonCartListBean data) {
                if (isFinishing()) return;
                // Set before the null check, so a null body still enables reloads in onResume.
                dataLoaded = true;

                if (data == null) return;
                // A null or empty cart shows the empty view, resets the total to 0 and unchecks
                // select-all.
                if (data.getShopCart() == null || data.getShopCart().size() == 0) {
                    mRlNoData.setVisibility(View.VISIBLE);
                    mIvNoData.setImageResource(R.drawable.no_trail_bg);
                    mTvNoData.setText("购物车空空如也");
                    cartItems.clear();
                    if (data.getShopCart() != null) cartItems.addAll(data.getShopCart());
                    if (mTvTotalPrice != null) setTotalPriceText("0", 17, mTvTotalPrice);
                    if (mBtnCheck != null) {
                        allChecked = false;
                        mBtnCheck.setChecked(false);
                    }
                } else {
                    mRlNoData.setVisibility(View.GONE);
                    //如果有已经勾选的数据，则需要将勾选状态同步到列表新数据
                    cartItems.clear();
                    cartItems.addAll(data.getShopCart());
                    // Copies saved flags onto new beans with the same combo type. Beans whose type
                    // is not in the snapshot keep the server's flag. For example, with A checked
                    // and B unchecked saved, and a new list of A and C, A becomes checked and C
                    // keeps its own flag.
                    if (checkedItems != null && checkedItems.size() > 0 && cartItems != null && cartItems.size() > 0) {
                        int cartItemSize = cartItems.size();
                        int checkedSize = checkedItems.size();
                        for (int i = 0; i < checkedSize; i++) {
                            for (int j = 0; j < cartItemSize; j++) {
                                if (checkedItems.get(i).getComboType().equals(cartItems.get(j).getComboType())) {
                                    cartItems.get(j).setChecked(checkedItems.get(i).isChecked());
                                }
                            }
                        }
                        // Cleared so a later reload, such as one from onResume, does not reapply
                        // stale flags.
                        checkedItems.clear();
                        // The total and the box are recomputed here only when a snapshot was
                        // applied.
                        setTotalPriceText(getSelectedTotalPrice(), 17, mTvTotalPrice);
                        mBtnCheck.setChecked(isAllItemsChecked());
                    }
                }

                adapter.setItems(cartItems);
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFinishing()) return;
                dataLoaded = true;

                if (throwable instanceof ApiException) {
                    ApiException ex = (ApiException) throwable;
                    ToastUtil.showToastWithDuration(ActionDragonCartActivity.this, ex.getMsg(), ToastUtil.duration);
                }
            }
        });
    }


    /**
     * Builds the text "合计：¥<total>", where the first three characters are the label, index 3 is
     * the currency sign and the amount starts at index 4. The sign is fixed at 12dp and the amount
     * at textSize dp, and both are drawn bold in the fixed color. For example, "24.0" spans
     * indices 4 to 8 of "合计：¥24.0".
     */
    private void setTotalPriceText(String total, int textSize, TextView totalPrice) {
        String result = String.format("合计：¥%s", total);
        SpannableStringBuilder builder = new SpannableStringBuilder(result);
        builder.setSpan(new AbsoluteSizeSpan(12, true), 3, 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(textSize, true), 4, result.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4229")), 3, result.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 3, result.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        totalPrice.setText(builder);
    }


    @Override
    public void onAddClick(String id, int position, int nums) {
        if (isFinishing()) return;
        // Status "1" is the increase operation in operateCartItem.
        operateCartItem(id, "1", position, nums);
    }

    @Override
    public void onSubtractClick(String id, int position, int nums) {
        if (isFinishing()) return;
        // Above one, the count is decreased directly. At one, the same status "2" request deletes
        // the combo, but only after a confirmation dialog, and checkClickInterval throttles how
        // often that dialog can open.
        if (nums > 1) {
            operateCartItem(id, "2", position, nums);
        } else {
            if (!Util.checkClickInterval()) return;
            //数量为1时再减即删除该套餐，先弹窗确认
            showDeleteComboDialog(id, position, nums);

        }
    }


    /**
     * Confirmation before deleting a combo whose count is 1. The window width is set after show to
     * four fifths of the screen, so a 1080px-wide screen gives 864px.
     */
    private void showDeleteComboDialog(String id, int position, int nums) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        View view = View.inflate(this, R.layout.dialog_submit_edit_info, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog was just created, so this check always passes here.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(ActionDragonCartActivity.this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCenter = view.findViewById(R.id.tv_center);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);


        tvTitle.setText("温馨提示");
        tvCenter.setText("确定删除该套餐吗？\n此操作不可逆。");
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {
            // Passes the original nums (1), so operateCartItem's response takes its
            // delete-and-reload branch.
            operateCartItem(id, "2", position, nums);
            dialog.dismiss();
        });
    }

    /**
     * 套餐暂无预存次数时，提示邀请好友
     */
    private void showDragonCartNotNumDialog() {
        // Opened when operateCartItem gets error code 90201. The back key and outside taps do not
        // close it; only the close icon or the invite button do.
        if (!Util.checkClickInterval()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        View view = View.inflate(this, R.layout.dialog_invite_tip, null);
        builder.setCancelable(false);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCenter = view.findViewById(R.id.tv_center);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);

        tvTitle.setText("温馨提示");
        tvCenter.setText("1000元套餐暂无预存次数\n邀请好友预存即可增加次数");
        tvSure.setText("立即邀请");
        ivCancel.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {
            startActivity(new Intent(this, InviteCodeActivity.class));
            dialog.dismiss();
        });
    }



    // 套餐数量加、减或删除
    private void operateCartItem(String id, String status, int position, int nums) {
        // status "1" adds one and "2" subtracts or deletes. nums is the count at the moment of the
        // tap, and it decides whether a success is applied locally or triggers a reload.
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getDragonCartOperation(this, id, status, new RxCallBack<BaseBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(BaseBean data) {
                if (isFinishing()) return;
                // Increases and decreases are mirrored in the adapter without refetching; only a
                // deletion reloads the list.
                if (status.equals("1") && adapter != null) {
                    // 数量加
                    adapter.increaseNum(position);
                } else {
                    if (nums > 1) {
                        // 数量减
                        if (adapter != null) adapter.decreaseNum(position);
                    } else {
                        // 套餐已删除，保存勾选状态后重新拉取列表
                        saveCheckedState();
                        getDragonCartList();
                    }
                }
                // Recomputed from the current beans right away; after a deletion, the reload
                // recomputes it again once a snapshot is applied.
                setTotalPriceText(getSelectedTotalPrice(), 17, mTvTotalPrice);
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFinishing()) return;
                if (throwable instanceof ApiException) {
                    ApiException ex = (ApiException) throwable;
                    if (ex.getErrorCode() == 90201) {
                        showDragonCartNotNumDialog();
                    } else
                        ToastUtil.showToastWithDuration(ActionDragonCartActivity.this, ex.getMsg(), ToastUtil.duration);

                }
            }
        });
    }

    /**
     * Copies references to the same beans, so the snapshot holds their flags as they stood before
     * the reload. Nothing is saved when the list is empty.
     */
    private void saveCheckedState() {
        if (cartItems != null && cartItems.size() != 0) {
            checkedItems.clear();
            checkedItems.addAll(cartItems);
        }
    }

    @Override
    public void onItemChecked(List<DragonCartListBean.ItemBean> items, int position) {
        if (isFinishing()) return;
        // 更新总价
        setTotalPriceText(getSelectedTotalPrice(), 17, mTvTotalPrice);
        mBtnCheck.setChecked(isAllItemsChecked());
    }

    /**
     * Sets every bean's flag and redraws the list. When unchecking, the total is set straight to
     * "0" instead of being summed.
     */
    private void setAllItemsChecked(boolean checked) {
        if (cartItems == null || cartItems.size() == 0) return;
        for (DragonCartListBean.ItemBean item : cartItems) {
            item.setChecked(checked);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        // 更新总价
        if (checked) {
            setTotalPriceText(getSelectedTotalPrice(), 17, mTvTotalPrice);
        } else {
            setTotalPriceText("0", 17, mTvTotalPrice);
        }
    }

    // 判断是否全部勾选
    private boolean isAllItemsChecked() {
        // Also updates allChecked as a side effect; an empty list counts as not all checked.
        if (cartItems == null || cartItems.size() == 0) {
            allChecked = false;
            return false;
        }
        for (DragonCartListBean.ItemBean item : cartItems) {
            if (!item.isChecked()) {
                allChecked = false;
                return false;
            }
        }
        allChecked = true;
        return true;
    }

    private String getSelectedTotalPrice() {
        // An empty list returns "0" without passing through the formatter.
        if (cartItems == null || cartItems.size() == 0)
            return "0";
        double totalPrice = 0d;
        for (int i = 0; i < cartItems.size(); i++) {
            DragonCartListBean.ItemBean itemBean = cartItems.get(i);
            // Only checked items with a positive count contribute. For example, 10.5×2 plus 3×1
            // gives 24.0, which reaches TTUtil.formatPrice as "24.0".
            if (itemBean.isChecked() && itemBean.getNum() > 0) {
                // Each line's amount is unitPrice multiplied by num, computed with TTUtil's
                // helpers and added to the running sum.
                totalPrice = TTUtil.add(totalPrice, TTUtil.multiply(itemBean.getUnitPrice(), itemBean.getNum()));
            }
        }
        // String concatenation uses Double.toString, so 24.0 is passed as "24.0".
        return TTUtil.formatPrice("" + totalPrice);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return after the first load, without repeating the request from
        // initEvent. The total and box are reset to unchecked meanwhile; since no snapshot is
        // saved here, the new check flags come from the server.
        if (dataLoaded) {
            getDragonCartList();

            if (mTvTotalPrice != null) setTotalPriceText("0", 17, mTvTotalPrice);
            if (mBtnCheck != null) {
                allChecked = false;
                mBtnCheck.setChecked(false);
            }
        }
    }
}
