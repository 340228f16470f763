/*
 * Lets the user rate a worker for one service. initData fills the header from intent extras and
 * keeps the service id. loadCommentLabs fetches the label list, and renderLabels turns each entry
 * into a tappable chip in fluidLayout. Tapping a chip adds or removes its id in selectedLabelIds.
 * postComment sends the service id with those ids and closes the screen once the server answers
 * successfully.
 */
package com.aldarel.apps.cxyh.core.activity.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CommentLabBean;
import com.aldarel.apps.cxyh.bean.CommentOutsideBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OutSideCommentActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvOutsideName;
    public FluidLayout fluidLayout;
    public EditText etInputComment;
    public CircleImageView ivOutside;
    public TextView tvOutsidePhoneNumber;
    public ImageView mIvStarLevel;

    public String outsideName;
    /**
     * Ids of the chips currently selected, stored as strings in tap order; the contains checks in
     * renderLabels keep each id in the list at most once.
     */
    public List<String> selectedLabelIds = new ArrayList<>();
    /**
     * Taken from the "SERVICE_ID" extra; while it is null or empty, postComment sends nothing.
     */
    public String serviceId;

    public void back() {
        finish();
    }

    @Override
    public void initEvent() {
        loadCommentLabs();
    }

    /**
     * Requests labels with the fixed argument "1" and hands the result list to renderLabels; on an
     * error nothing on screen changes.
     */
    public final void loadCommentLabs() {
        retrofitLoader.getCommentLab(this, "1", new RxCallBack<CommentLabBean>() {
            @Override
            public void onNext(CommentLabBean response) {
                List<CommentLabBean.ResultBean> result = response.getResult();
                renderLabels(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * With no service id, no request is made and the screen stays open.
     */
    public void postComment() {
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        // The ids go out as an Object[] built from selectedLabelIds at tap time, so an empty
        // selection sends an empty array; the screen closes only in onNext, and a failed request
        // leaves it open for another tap.
        retrofitLoader.postOutSideComment(this, serviceId, selectedLabelIds.toArray(), new RxCallBack<CommentOutsideBean>() {
            @Override
            public void onNext(CommentOutsideBean response) {
                finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outside_comment;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.comment_title));

        // Every header value comes from the starting intent; a missing name or phone leaves the
        // layout's default text in place.
        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("SERVICE_ID");
            outsideName = intent.getStringExtra(AppConstants.logworkerName);
            String outsiePhone = intent.getStringExtra(AppConstants.logworkerPhone);
            String outsideAvatar = intent.getStringExtra(AppConstants.logworkerAvatar);
            String startLevel = intent.getStringExtra(AppConstants.logworkerStar);
            GlideUtil.loadPlaceholder(this, outsideAvatar, ivOutside, R.mipmap.ic_placeholder_header_rect);
            if (!TextUtils.isEmpty(outsideName)) {
                tvOutsideName.setText(outsideName);
            }
            if (!TextUtils.isEmpty(outsiePhone)) {
                tvOutsidePhoneNumber.setText(TTUtil.formatPhoneNumber(outsiePhone));
            }
            // The star extra must be a plain integer string for parseInt; only 1, 2 and 3 pick an
            // image, so for example "0" or "5" leaves mIvStarLevel showing its layout default.
            if (!TextUtils.isEmpty(startLevel)) {
                int startLevelNumber = Integer.parseInt(startLevel);
                switch(startLevelNumber) {
                    case 1:
                        mIvStarLevel.setImageResource(R.mipmap.ic_star_one);
                        break;
                    case 2:
                        mIvStarLevel.setImageResource(R.mipmap.ic_star_two);
                        break;
                    case 3:
                        mIvStarLevel.setImageResource(R.mipmap.ic_star_three);
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds the chip row from scratch: old chips are removed first so a repeated load does not
     * stack duplicates, and a null list leaves the row empty. selectedLabelIds is not cleared
     * here, so ids picked before a rebuild stay in it.
     */
    public final void renderLabels(List<CommentLabBean.ResultBean> labelMockList) {
        fluidLayout.removeAllViews();
        fluidLayout.setGravity(Gravity.CENTER);
        if (labelMockList == null) return;
        // Titles are copied into a parallel list of the same length, so index i addresses the same
        // label in both lists below.
        List<String> labelMock = new ArrayList<>();
        for (int i = 0; i < labelMockList.size(); i++) {
            labelMock.add(labelMockList.get(i).getTitle());
        }

        for (int i = 0; i < labelMock.size(); i++) {
            CommentLabBean.ResultBean resultBean = labelMockList.get(i);
            TextView textView = new TextView(this);
            textView.setText(labelMock.get(i));
            textView.setMaxEms(6);
            textView.setBackgroundResource(R.drawable.shape_grey_round_bg_20);
            textView.setTextColor(getResources().getColor(R.color.fontcolor999999));
            // Padding and margins are raw pixel values, not density-scaled.
            textView.setPadding(15, 3, 15, 3);
            int margin1 = 18;
            int margin2 = 20;
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin1, margin2, margin1, margin2);
            fluidLayout.addView(textView, layoutParams);

            // toggles the label between selected and unselected
            final boolean[] selected = {false};
            // Each chip captures its own one-element flag array, since a lambda can only capture
            // effectively final locals. Ids are stored as text, so a label with id 7 adds "7" on
            // the first tap (highlighted style) and removes it on the second (grey style again).
            textView.setOnClickListener(v -> {
                if (selected[0]) {
                    textView.setBackgroundResource(R.drawable.shape_grey_round_bg_20);
                    textView.setTextColor(getResources().getColor(R.color.fontcolor999999));
                    if (selectedLabelIds.contains("" + resultBean.getId())) {
                        selectedLabelIds.remove("" + resultBean.getId());
                    }
                } else {
                    textView.setBackgroundResource(R.drawable.shape_blue_stroke_round_bg_20);
                    textView.setTextColor(getResources().getColor(R.color.fontcolorf89800));
                    if (!selectedLabelIds.contains("" + resultBean.getId())) {
                        selectedLabelIds.add("" + resultBean.getId());
                    }
                }
                // The flag flips after either branch, so the next tap takes the opposite path.
                selected[0] = !selected[0];
            });
        }
    }
}
