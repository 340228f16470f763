/*
 * RecyclerView adapter for the brand list. It keeps its own copy of the brand beans and binds each
 * row's logo through GlideUtil and its brand text. Taps are reported to one OnItemClickListener
 * with the brand's id and brand name. CarTypeActivity supplies both the list and the listener.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarModelBean;
import com.aldarel.apps.cxyh.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.Holder> {

	public List<CarModelBean.ItemBean.ModelBean> items = new ArrayList<>();
	public Activity activity;
	public OnItemClickListener itemClickListener;

	public CarTypeAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Copies the entries into the adapter's own list, so later changes to the caller's list show
	 * only after another setItems call. A null argument leaves the current rows unchanged.
	 */
	public void setItems(List<CarModelBean.ItemBean.ModelBean> items) {
		if (items != null) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		// Returns 0 rather than failing if items has been set to null from outside.
		return items == null ? 0 : items.size();
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_car_type_demo, parent, false);
		return new Holder(view);
	}

	@SuppressLint("RecyclerView")
	@Override
	public void onBindViewHolder( Holder holder, int  position) {

		GlideUtil.loadPlain(activity,items.get(position).getLogo(),holder.mCarLogo);
		holder.mCarName.setText(items.get(position).getBrand());
		// The lambda uses the position captured at bind time. itemClickListener is read at click
		// time, so a listener set after binding still receives taps.
		holder.mItemContent.setOnClickListener(v -> {
			if (itemClickListener != null){
				itemClickListener.onItemClick(items.get(position).getId(),items.get(position).getBrand());
			}
		});
	}

	public static class Holder extends RecyclerView.ViewHolder {

		public TextView mCarName;
		public ImageView mCarLogo;
		public LinearLayout mItemContent;

		public Holder( View view) {
			super(view);
			// ButterKnife.bind fills the three view fields through
			// CarTypeAdapter$Holder_ViewBinding, so they are set before onBindViewHolder uses
			// them.
			ButterKnife.bind(this, view);
		}
	}

	public interface OnItemClickListener{
		void onItemClick(String id,String model);
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}
