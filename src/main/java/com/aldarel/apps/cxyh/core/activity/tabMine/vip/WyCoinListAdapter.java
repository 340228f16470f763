/*
 * Shows a list of balance entries in a RecyclerView, in one of two modes chosen by setItems.
 * Carefree rows show an order amount and a subsidy with no refund controls. Other rows show a
 * signed amount and, for certain negative associated types, a refund status with action buttons.
 * onBindViewHolder picks labels, colors and visibility from each item's associatedType and
 * refundStatus, and wires click handlers that capture the row position. The status button checks
 * the entry's age against a limit set by schemeType before passing a refund or withdrawal request
 * to the OnRefundListener; the detail button opens WyCoinRefundStep3Activity.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CareFreeBalanceBean;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimestampUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WyCoinListAdapter extends RecyclerView.Adapter<WyCoinListAdapter.DetailViewHolder> {
    /**
     * Used for dimension lookups, toasts and starting the detail screen.
     */
    public Context context;
    public final LayoutInflater inflater;
    public boolean isCarefree;
    /**
     * Starts empty, but setItems may replace it with null; getItemCount and onBindViewHolder both
     * check for that.
     */
    public List<CareFreeBalanceBean.ItemsBean> items = new ArrayList<>();
    /**
     * May be null; refund and order clicks then stop short of any callback, though the age toasts
     * still show.
     */
    public OnRefundListener refundListener;
    /**
     * Read at click time, not at bind time: 1 selects the 60-day refund window, and any other
     * value uses 7 days; the value is also passed to the listener and the detail screen.
     */
    public int schemeType;

    /**
     * Both methods have empty defaults, so a listener overrides only what it handles.
     */
    public interface OnRefundListener {
        /**
         * isWithdraw is true when cancelling a pending request (refundStatus 1) and false when
         * starting a new one.
         */
        default void onRefundRequested(int id, int schemeType, int associatedType, boolean isWithdraw) {}
        default void onOrderClicked(String orderNo) {}
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching binding class;
     * the int fields hold resolved colors, not resource ids.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvBtnDetail;
        public TextView mTvBtnStatus;
        public TextView mTvFlag;
        public TextView mTvOrderId;
        public TextView mTvRefund;
        public TextView mTvSubsidyFlag;
        public TextView mTvTime;
        public TextView mTvTypeName;
        public TextView mTvWyCoinNew;
        public TextView mTvWyCoinOld;
        public Group mWyGroup;
        public int mBlack;
        public int mBlue;
        public int mGray;
        public int mGray88;
        public int mGreen;
        public int mRed;
        public int mYel;

        public DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public WyCoinListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder detailViewHolder, final int position) {
        if (this.items == null) {
            return;
        }
        // An empty order number, remark or time skips the setText, leaving the layout's text or a
        // recycled row's text in place.
        if (!TextUtils.isEmpty(this.items.get(position).getAssociatedNo())) {
            detailViewHolder.mTvOrderId.setText(String.format("服务单编号：%s", this.items.get(position).getAssociatedNo()));
        }
        if (!TextUtils.isEmpty(this.items.get(position).getRemark())) {
            detailViewHolder.mTvTypeName.setText(this.items.get(position).getRemark());
        }
        if (!TextUtils.isEmpty(this.items.get(position).getCreateTime())) {
            detailViewHolder.mTvTime.setText(this.items.get(position).getCreateTime());
        }
        // Carefree rows hide every refund control.
        if (this.isCarefree) {
            detailViewHolder.mTvBtnDetail.setVisibility(View.GONE);
            detailViewHolder.mTvBtnStatus.setVisibility(View.GONE);
            detailViewHolder.mTvFlag.setVisibility(View.GONE);
            detailViewHolder.mTvRefund.setVisibility(View.GONE);
            detailViewHolder.mWyGroup.setVisibility(View.GONE);
        } else {
            // associatedType selects the row kind: -1, -2 and -10 get the full refund display with
            // buttons, -8, -9 and -11 get a status label only, and any other value hides the flag
            // and status text.
            final int associatedType = this.items.get(position).getAssociatedType();
            detailViewHolder.mWyGroup.setVisibility(View.VISIBLE);
            if (associatedType == -1 || associatedType == -2 || associatedType == -10) {
                detailViewHolder.mTvFlag.setVisibility(View.VISIBLE);
                detailViewHolder.mTvRefund.setVisibility(View.VISIBLE);
                if (associatedType == -10) {
                    detailViewHolder.mTvFlag.setText("续存");
                } else {
                    detailViewHolder.mTvFlag.setText("预存");
                }
                // Status 1 shows the cancel button plus detail, and 3 shows the apply button plus
                // detail. 0 and 5 show the apply button without detail, while 2 and 4 show detail
                // only. For any other value the buttons keep their earlier visibility.
                final int refundStatus = this.items.get(position).getRefundStatus();
                if (refundStatus == 1) {
                    detailViewHolder.mTvRefund.setText("审核中");
                    detailViewHolder.mTvRefund.setTextColor(detailViewHolder.mYel);
                    detailViewHolder.mTvBtnStatus.setText("撤销退币");
                    detailViewHolder.mTvBtnDetail.setVisibility(View.VISIBLE);
                    detailViewHolder.mTvBtnStatus.setVisibility(View.VISIBLE);
                } else if (refundStatus == 2) {
                    detailViewHolder.mTvRefund.setText("审核通过");
                    detailViewHolder.mTvRefund.setTextColor(detailViewHolder.mGreen);
                    detailViewHolder.mTvBtnDetail.setVisibility(View.VISIBLE);
                    detailViewHolder.mTvBtnStatus.setVisibility(View.GONE);
                } else if (refundStatus == 3) {
                    detailViewHolder.mTvRefund.setText("退币失败");
                    detailViewHolder.mTvRefund.setTextColor(detailViewHolder.mRed);
                    detailViewHolder.mTvBtnStatus.setText("申请退币");
                    detailViewHolder.mTvBtnDetail.setVisibility(View.VISIBLE);
                    detailViewHolder.mTvBtnStatus.setVisibility(View.VISIBLE);
                } else if (refundStatus == 4) {
                    detailViewHolder.mTvRefund.setText("已打款");
                    detailViewHolder.mTvRefund.setTextColor(detailViewHolder.mGreen);
                    detailViewHolder.mTvBtnDetail.setVisibility(View.VISIBLE);
                    detailViewHolder.mTvBtnStatus.setVisibility(View.GONE);
                } else if (refundStatus == 0 || refundStatus == 5) {
                    if (associatedType == -10) {
                        detailViewHolder.mTvRefund.setText("续存成功");
                    } else {
                        detailViewHolder.mTvRefund.setText("预存成功");
                    }
                    detailViewHolder.mTvRefund.setTextColor(detailViewHolder.mBlue);
                    detailViewHolder.mTvBtnStatus.setText("申请退币");
                    detailViewHolder.mTvBtnDetail.setVisibility(View.GONE);
                    detailViewHolder.mTvBtnStatus.setVisibility(View.VISIBLE);
                }
                // Handlers capture the bind-time position and refundStatus, so the list must
                // change only together with a notify that rebinds the rows.
                detailViewHolder.mTvBtnStatus.setOnClickListener(view -> onStatusButtonClicked(refundStatus, position, associatedType, view));
                detailViewHolder.mTvBtnDetail.setOnClickListener(view -> onDetailButtonClicked(position, view));
            } else {
                detailViewHolder.mTvBtnDetail.setVisibility(View.GONE);
                detailViewHolder.mTvBtnStatus.setVisibility(View.GONE);
                detailViewHolder.mWyGroup.setVisibility(View.GONE);
                // Only -11 sets the flag text, so -8 and -9 keep whatever flag text the view had;
                // the status text is set only for refundStatus 0 or 5.
                if (associatedType != -8 && associatedType != -9 && associatedType != -11) {
                    detailViewHolder.mTvFlag.setVisibility(View.GONE);
                    detailViewHolder.mTvRefund.setVisibility(View.GONE);
                } else {
                    detailViewHolder.mTvFlag.setVisibility(View.VISIBLE);
                    detailViewHolder.mTvRefund.setVisibility(View.VISIBLE);
                    if (associatedType == -11) {
                        detailViewHolder.mTvFlag.setText("续存");
                    }
                    int refundStatus = this.items.get(position).getRefundStatus();
                    if (refundStatus == 0 || refundStatus == 5) {
                        if (associatedType == -11) {
                            detailViewHolder.mTvRefund.setText("续存成功");
                        } else {
                            detailViewHolder.mTvRefund.setText("预存成功");
                        }
                        detailViewHolder.mTvRefund.setTextColor(detailViewHolder.mBlue);
                    }
                }
            }
        }
        // A second pass fills the amount column, split by the same mode flag.
        if (this.isCarefree) {
            detailViewHolder.mTvWyCoinOld.setTextColor(detailViewHolder.mGray88);
            // The size is in pixels, matching getDimensionPixelOffset.
            detailViewHolder.mTvWyCoinOld.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelOffset(R.dimen.dimen_0329));
            // In carefree mode getPrice is shown as the subsidy and getServicePrice as the order
            // amount; INVISIBLE keeps the subsidy label's space so the row layout does not shift.
            if (this.items.get(position).getPrice() > 0.0d) {
                detailViewHolder.mTvSubsidyFlag.setVisibility(View.VISIBLE);
                detailViewHolder.mTvSubsidyFlag.setText(String.format("补贴%s元", TTUtil.formatPrice("" + this.items.get(position).getPrice())));
            } else {
                detailViewHolder.mTvSubsidyFlag.setVisibility(View.INVISIBLE);
            }
            if (this.items.get(position).getServicePrice() > 0.0d) {
                detailViewHolder.mTvWyCoinOld.setText(String.format("订单金额：%s", TTUtil.formatPrice("" + this.items.get(position).getServicePrice())));
            } else {
                detailViewHolder.mTvWyCoinOld.setText("0");
            }
        } else {
            detailViewHolder.mTvWyCoinOld.setTextColor(detailViewHolder.mBlack);
            detailViewHolder.mTvWyCoinOld.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelOffset(R.dimen.dimen_032b));
            // Type 1 prints a plus sign and every other type a minus; for example, type 2 with
            // price 0 shows "-0", and a price of 12.5 reaches formatPrice as the string "12.5".
            String sign = this.items.get(position).getType() == 1 ? "+" : "-";
            if (this.items.get(position).getPrice() > 0.0d) {
                detailViewHolder.mTvWyCoinOld.setText(String.format("%s%s", sign, TTUtil.formatPrice("" + this.items.get(position).getPrice())));
            } else {
                detailViewHolder.mTvWyCoinOld.setText(String.format("%s0", sign));
            }
            if (this.items.get(position).getSubsidyPrice() > 0.0d) {
                detailViewHolder.mTvSubsidyFlag.setVisibility(View.VISIBLE);
                detailViewHolder.mTvSubsidyFlag.setText(String.format("补贴%s元", TTUtil.formatPrice("" + this.items.get(position).getSubsidyPrice())));
            } else {
                detailViewHolder.mTvSubsidyFlag.setVisibility(View.INVISIBLE);
            }
        }
        // The row tap is wired in both modes; onItemClicked decides whether it does anything.
        detailViewHolder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    /**
     * Status 1 goes straight to a withdrawal request with no age check. 0, 3 and 5 fall through to
     * the age check and then a new request. 2, 4 and any other value return without action.
     */
    private void onStatusButtonClicked(int status, int position, int associatedType, View v) {
        if (status != 0) {
            if (status == 1) {
                if (this.refundListener != null) {
                    this.refundListener.onRefundRequested(this.items.get(position).getId(), this.schemeType, associatedType, true);
                    return;
                }
                return;
            } else if (status != 3 && status != 5) {
                return;
            }
        }
        // Both values are in seconds; for example, an entry created 8 days ago gives 691200, which
        // exceeds the 7-day limit but not the 60-day one used when schemeType is 1.
        long createTime = TimestampUtil.toSeconds(this.items.get(position).getCreateTime());
        long now = TimestampUtil.nowSeconds();
        if (this.schemeType != 1) {
            // 7 days in seconds
            if (now - createTime > 604800) {
                // This handler is only wired for -1, -2 and -10 rows, so the toast wording depends
                // only on whether associatedType is -10.
                if (associatedType == -10) {
                    ToastUtil.showToastWithDuration(this.context, "续存超过7天，暂不支持申请退还", ToastUtil.duration);
                    return;
                } else {
                    ToastUtil.showToastWithDuration(this.context, "预存超过7天，暂不支持申请退还", ToastUtil.duration);
                    return;
                }
            }
        } else if (now - createTime > 5184000) {
            // 60 days in seconds
            if (associatedType == -10) {
                ToastUtil.showToastWithDuration(this.context, "续存超过60天，暂不支持申请退还", ToastUtil.duration);
                return;
            } else {
                ToastUtil.showToastWithDuration(this.context, "预存超过60天，暂不支持申请退还", ToastUtil.duration);
                return;
            }
        }
        if (this.refundListener != null) {
            this.refundListener.onRefundRequested(this.items.get(position).getId(), this.schemeType, associatedType, false);
        }
    }

    /**
     * Opens the refund detail screen with this row's id and the schemeType current at click time.
     */
    private void onDetailButtonClicked(int position, View v) {
        Intent intent = new Intent(this.context, WyCoinRefundStep3Activity.class);
        intent.putExtra("carefreeBalanceId", this.items.get(position).getId());
        intent.putExtra("schemeType", this.schemeType);
        this.context.startActivity(intent);
    }

    private void onItemClicked(int position, View v) {
        // Only associatedType 1 to 6, 8 and 9 forward the order number; 7, 0 and every negative
        // type are ignored.
        int associatedType = this.items.get(position).getAssociatedType();
        if (associatedType != 1 && associatedType != 2 && associatedType != 3 && associatedType != 4 && associatedType != 5 && associatedType != 6 && associatedType != 8 && associatedType != 9) {
            return;
        }
        if (this.refundListener != null) {
            this.refundListener.onOrderClicked(this.items.get(position).getAssociatedNo());
        }
    }

    @Override
    public int getItemCount() {
        // Guards the null list that setItems allows, so the adapter then shows no rows.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while the parent still supplies
        // its layout params.
        return new DetailViewHolder(this.inflater.inflate(R.layout.layout_wy_coin_list, parent, false));
    }

    /**
     * Keeps the caller's list itself, and the mode applies to every row; the full notify rebinds
     * all rows so click handlers capture fresh positions.
     */
    public void setItems(List<CareFreeBalanceBean.ItemsBean> items, boolean isCarefree) {
        this.items = items;
        this.isCarefree = isCarefree;
        notifyDataSetChanged();
    }

    /**
     * No rebind is needed because schemeType is read only inside click handlers.
     */
    public void setSchemeType(int type) {
        this.schemeType = type;
    }

    /**
     * Passing null is allowed; every use checks the listener first.
     */
    public void setRefundListener(OnRefundListener listener) {
        this.refundListener = listener;
    }
}
