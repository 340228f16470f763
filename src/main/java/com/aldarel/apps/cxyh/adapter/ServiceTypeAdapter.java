/*
 * Shows a list of strings in a RecyclerView, one text row each. The constructor keeps the given
 * list and an inflater for the context. onCreateViewHolder inflates item_service_type and keeps
 * its tb_type view, and onBindViewHolder writes the string at the row's position into it.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import java.util.List;

public class ServiceTypeAdapter extends RecyclerView.Adapter {

    public List<String> types;
    public final LayoutInflater inflater;

    public ServiceTypeAdapter(Context context, List<String> types) {
        this.types = types;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than throwing.
        return types == null ? 0 : types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter uses the raw Adapter type, so holders arrive as plain ViewHolder. The check
        // casts only ServiceTypeViewHolder, which is the only kind onCreateViewHolder returns.
        if (holder instanceof ServiceTypeAdapter.ServiceTypeViewHolder) {
            ServiceTypeAdapter.ServiceTypeViewHolder.getText((ServiceTypeAdapter.ServiceTypeViewHolder) holder).setText(types.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_service_type, parent, false);
        return new ServiceTypeAdapter.ServiceTypeViewHolder(view);
    }

    public static class ServiceTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ServiceTypeViewHolder(View view) {
            super(view);
            // findViewById gives null when tb_type is missing from the row, and onBindViewHolder
            // would then throw on setText.
            text = view.findViewById(R.id.tb_type);
        }

        /**
         * Static accessor that returns the holder's text field.
         */
        public static TextView getText(ServiceTypeViewHolder holder) {
            return holder.text;
        }
    }
}
