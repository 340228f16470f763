/*
 * Builds a collapsible evidence section by inflating view_evidence into itself, with a header
 * holding a title and a tip. It sets up two lists: sample images given as resource ids in a
 * vertical list, and posted picture paths in a three-column staggered grid. Clicking the header
 * flips expanded, shows or hides the sample list, and swaps the arrow icon. Callers feed in data,
 * a delete listener and a selected position through setters that pass straight to the two
 * adapters.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.EvidencePostPictureAdapter;
import com.aldarel.apps.cxyh.adapter.EvidenceSimplePictureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  证据类型自定义选择view
 */
public class EvidenceView extends LinearLayout {

    public MaxRecyclerView simplePicRecycler, postPicRecycler;
    public TextView titleView, tipView;
    public ImageView arrowView;
    public LayoutInflater inflater;
    public LinearLayout headerLayout;
    /**
     * Starts false, so the first header click makes the sample list visible.
     */
    public boolean expanded;
    public EvidenceSimplePictureAdapter simplePicAdapter;
    public EvidencePostPictureAdapter postPicAdapter;

    public EvidenceView(Context context) {
        this(context, null);
    }

    public EvidenceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvidenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        // initViews must run first, because it assigns headerLayout, which setupToggleListener
        // attaches its click handler to.
        initViews();
        setupToggleListener();

    }

    public final void initViews() {

        // Inflated with no parent, so layout params on the XML root are dropped and addView gives
        // the root this LinearLayout's default params.
        View view = inflater.inflate(R.layout.view_evidence, null, false);
        EvidenceView.this.addView(view);
        titleView = view.findViewById(R.id.view_evidence_title_tv);
        tipView = view.findViewById(R.id.view_evidence_title_tip_tv);
        headerLayout = view.findViewById(R.id.ll_evidence_header);
        simplePicRecycler = view.findViewById(R.id.view_evidence_photos_photo);
        arrowView = view.findViewById(R.id.view_evidence_arrow_iv);
        //解决recyclerview嵌套滚动
        simplePicRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each adapter is created once here, and the setters below only replace its data.
        simplePicAdapter = new EvidenceSimplePictureAdapter(getContext());
        simplePicRecycler.setAdapter(simplePicAdapter);
        simplePicRecycler.setNestedScrollingEnabled(false);

        postPicRecycler = view.findViewById(R.id.view_evidence_post_photo);
        //解决recyclerview嵌套滚动
        postPicRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        postPicAdapter = new EvidencePostPictureAdapter(getContext());
        postPicRecycler.setAdapter(postPicAdapter);
        postPicRecycler.setNestedScrollingEnabled(false);
    }

    public final void setupToggleListener() {

        /* 点击标题箭头 切换显示隐藏 */
        headerLayout.setOnClickListener(v -> {
            Log.i("test", "dianji");
            expanded = !expanded;
            if (expanded) {
                simplePicRecycler.setVisibility(VISIBLE);
                arrowView.setImageResource(R.drawable.ic_evidence_arrow_up);
            } else {
                simplePicRecycler.setVisibility(GONE);
                arrowView.setImageResource(R.drawable.ic_evidence_arrow_down);
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentTip(String tip) {
        tipView.setText(tip);
    }

    public void setSimplePicSource(List<Integer> resIds) {
        simplePicAdapter.setPictureIds(resIds);
        // notifyDataSetChanged rebinds every row, since the adapter is not told which entries
        // changed.
        simplePicAdapter.notifyDataSetChanged();
    }

    public void setPostPicsSource(ArrayList<String> picPaths) {
        postPicAdapter.setPicPaths(picPaths);
        // Same full refresh as for the sample list.
        postPicAdapter.notifyDataSetChanged();
    }

    public void setDeletePicListener(EvidencePostPictureAdapter.DeletePicListener listener) {
        postPicAdapter.setDeleteListener(listener);
    }

    /**
     * Overloads View.setTag. An int argument resolves to this method, so no tag is stored on the
     * view; it only marks the selected position in the posted-picture adapter.
     */
    public void setTag(int position) {
        postPicAdapter.setSelectedPosition(position);
    }
}
