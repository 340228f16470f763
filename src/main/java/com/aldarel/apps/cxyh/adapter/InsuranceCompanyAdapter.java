/*
 * Shows a list of insurance company names, one text row each. getItemCount() sizes the list,
 * onCreateViewHolder() inflates a row and finds its text view once, and onBindViewHolder() writes
 * the name for the position.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import java.util.List;

public class InsuranceCompanyAdapter extends RecyclerView.Adapter{
    public List<String> companies;
    /**
     * Must be assigned by the caller before the first row is created; onCreateViewHolder() uses it
     * and no code here sets it.
     */
    public LayoutInflater inflater;
    @Override
    public int getItemCount() {
        // A null list simply yields no rows.
        return companies==null?0:companies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof InsuranceCompanyViewHolder){
            InsuranceCompanyViewHolder viewHolder=((InsuranceCompanyViewHolder)holder);
            String company=companies.get(position);
            viewHolder.getCompanyName().setText(company);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_insurance_company,parent,false);
        return new InsuranceCompanyViewHolder(view);
    }

    public static class InsuranceCompanyViewHolder extends RecyclerView.ViewHolder {
        public TextView companyName;
        public InsuranceCompanyViewHolder(View view) {
            super(view);
            companyName = view.findViewById(R.id.insurance_company_name);
        }

        private TextView getCompanyName() {
            return companyName;
        }
    }
}
