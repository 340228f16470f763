/*
 * Wraps a PopupWindow made from a builder's settings. It inflates the layout, fills the list views
 * in it with the builder's texts, and dims the host activity's window while the popup shows. show
 * sets the activity window's alpha before showing the popup, and the dismiss listener sets it back
 * to 1. A tap on a row goes through select, which calls the item listener and then dismisses the
 * popup.
 */
package com.aldarel.apps.cxyh.wediget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup built by {@link PopupWindowBuilder}: its layout, and a list of texts that fills the
 * first RecyclerView or ListView of that layout; tapping a text tells the listener its index and
 * closes the popup. While it shows, the screen behind is dimmed to the background level.
 */
public class CommonPopupWindow {

    public PopupWindow popupWindow;
    public Activity activity;
    /**
     * Window alpha applied to the activity while the popup shows; 1 means no dimming.
     */
    public float backGroundLevel = 1f;

    public CommonPopupWindow(PopupWindowBuilder builder) {
        // This is null when the context leads to no activity, and dimming is then skipped.
        activity = findActivity(builder.context);
        backGroundLevel = builder.backGroundLevel;
        // Inflated without a parent, so the root's layout attributes from XML are not applied; the
        // popup itself wraps its content in both directions.
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setTouchable(builder.touchable);
        // Restores full alpha on every dismissal, whether through dismiss or the popup closing by
        // itself.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        fillList(view, builder);
    }

    /** Shows the popup below anchor, moved by the offsets. */
    public void show(View anchor, int xoff, int yoff) {
        // Dims first, then shows the popup below the anchor; xoff and yoff are in pixels.
        setWindowAlpha(backGroundLevel);
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private void fillList(View view, PopupWindowBuilder builder) {
        // Without data, the layout is left as inflated.
        if (builder.data == null) {
            return;
        }
        // Every RecyclerView and ListView found is filled with the same texts. The search does not
        // go inside them, since they match before the ViewGroup case.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.setAdapter(new TextAdapter(builder.data, builder.onItemClickListener));
        } else if (view instanceof ListView) {
            ListView listView = (ListView) view;
            listView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, builder.data));
            listView.setOnItemClickListener((parent, item, position, id) -> select(builder.onItemClickListener, position));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fillList(group.getChildAt(i), builder);
            }
        }
    }

    /**
     * The popup closes after every tap, whether or not a listener is set.
     */
    private void select(OnItemClickListener listener, int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
        dismiss();
    }

    private void setWindowAlpha(float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The alpha applies to the whole activity window; 0.5 draws it at half opacity behind the
        // popup.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrapper contexts until an Activity is found; a context that is not a wrapper
        // ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final List<String> items;
        final OnItemClickListener listener;

        TextAdapter(List<String> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is the platform's one-line text item, whose root is a TextView, as the cast
            // in onBindViewHolder needs.
            View item = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
            // The index is read at tap time from the holder's current position, not from the
            // position it was bound at.
            holder.itemView.setOnClickListener(v -> select(listener, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class PopupWindowBuilder {

        public Context context;
        public int layoutRes;
        public boolean outsideTouchable;
        public boolean focusable;
        /**
         * Touchable by default; the other flags start false, and a level of 1 means no dimming.
         */
        public boolean touchable = true;
        public float backGroundLevel = 1f;
        public List<String> data;
        public OnItemClickListener onItemClickListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /** Alpha of the screen behind while the popup shows, 0 to 1. */
        public PopupWindowBuilder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public PopupWindowBuilder setData(List<String> data) {
            // The list is copied, so later changes to the caller's list do not reach the popup; a
            // null list throws here.
            this.data = new ArrayList<>(data);
            return this;
        }

        public PopupWindowBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
