/*
 * Shows a user's policies as RecyclerView rows. setPolicies stores the list and redraws, and
 * getItemCount reports its size, which is zero before any list is set. onCreateViewHolder inflates
 * item_my_car_scheme and binds its TextViews through ButterKnife, and onBindViewHolder fills each
 * row from the policy at that position. The row's view button opens MyCarSchemeDetailActivity with
 * the policy's URL list and a type code, which that activity reads to choose between a PDF viewer
 * and an image list. The list is stored as given, not copied, so edits to it appear only after the
 * next setPolicies or notify call.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MyPolicyBean;

import java.util.ArrayList;
import java.util.List;

public class MyCarSchemeAdapter1 extends RecyclerView.Adapter<MyCarSchemeAdapter1.InsuranceHolder> {
    public final LayoutInflater inflater;
    public Context context;
    /**
     * Null until setPolicies runs; getItemCount treats null as zero rows, so onBindViewHolder is
     * only reached once a non-empty list is set.
     */
    public List<MyPolicyBean.policyBean> policies;

    /**
     * The inflater is built once from this context and reused for every row.
     */
    public MyCarSchemeAdapter1(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull InsuranceHolder holder, int position) {
        // Empty or null values are written as an empty string, so a recycled row never keeps text
        // from the policy it showed before.
        if (!TextUtils.isEmpty(policies.get(position).getTitle())) {
            holder.mTvTitle.setText(policies.get(position).getTitle());
        } else {
            holder.mTvTitle.setText("");
        }

        if (!TextUtils.isEmpty(policies.get(position).getTag())) {
            holder.mTvInsuranceType.setText(policies.get(position).getTag());
        } else {
            holder.mTvInsuranceType.setText("");
        }

        if (!TextUtils.isEmpty(policies.get(position).getTag())) {
            holder.mTvInsuranceType.setText(policies.get(position).getTag());
        } else {
            holder.mTvInsuranceType.setText("");
        }

        // Type 3 policies show the insured person's name; every other type shows the vehicle
        // licence number, each with its own label.
        if (policies.get(position).getType() == 3) {
            if (!TextUtils.isEmpty(policies.get(position).getRealName())) {
                holder.mTvCarNumber.setText(String.format("被保人：%s", policies.get(position).getRealName()));
            } else {
                holder.mTvCarNumber.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(policies.get(position).getLicenseNumber())) {
                holder.mTvCarNumber.setText(String.format("被保车辆：%s", policies.get(position).getLicenseNumber()));
            } else {
                holder.mTvCarNumber.setText("");
            }
        }

        // With a start time the term reads start-end; without one, only the label and a dash are
        // shown.
        if (!TextUtils.isEmpty(policies.get(position).getStartTime())) {
            holder.mTvTime.setText(String.format("保障期限：%s-%s", policies.get(position).getStartTime(), policies.get(position).getEndTime()));
        } else {
            holder.mTvTime.setText("保障期限：-");
        }

        // Only the day suffix is shrunk. For an expiry of 15 the text is "15天", index is 2, and
        // the 12dip span covers just that last character, leaving the number at the view's own
        // size.
        String srting = policies.get(position).getExpireTime() + "天";
        SpannableString spannableString = new SpannableString(srting);
        int index = srting.indexOf("天");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(span, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvLossTime.setText(spannableString);


        // The click handler reads the policy at the position captured in this bind.
        holder.mTvBtnCheck.setOnClickListener(v -> {//查看保单
            // With no document URLs the click does nothing.
            if (policies.get(position).getInsuranceList().size() > 0) {
                Intent intent = new Intent(context, MyCarSchemeDetailActivity.class);
                // The format is judged from the first URL only, matching a lower- or upper-case
                // PDF extension anywhere in it. Type 2 makes the detail screen open that URL as a
                // PDF; type 1 shows all URLs as images.
                if (policies.get(position).getInsuranceList().get(0).contains(".pdf") 
                        || policies.get(position).getInsuranceList().get(0).contains(".PDF")) {
                    intent.putExtra("type", 2);
                } else {
                    intent.putExtra("type", 1);
                }
                // The whole URL list is passed so image mode can show every page.
                intent.putStringArrayListExtra("urlList", (ArrayList<String>) policies.get(position).getInsuranceList());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (policies == null ? 0 : (policies.size()));
    }

    @NonNull
    @Override
    public InsuranceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are applied.
        View itemView = inflater.inflate(R.layout.item_my_car_scheme, parent, false);
        return new InsuranceHolder(itemView);
    }

    /**
     * Replaces the whole list and redraws every row; passing null shows an empty list.
     */
    public void setPolicies(List<MyPolicyBean.policyBean> policies) {
        this.policies = policies;
        notifyDataSetChanged();
    }

    public static class InsuranceHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvInsuranceType;
        public TextView mTvCarNumber;
        public TextView mTvTime;
        public TextView mTvLossTime;
        public TextView mTvBtnCheck;

        public InsuranceHolder(View itemView) {
            super(itemView);

            // Fills the six TextView fields through the generated binding class; they stay null
            // until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
