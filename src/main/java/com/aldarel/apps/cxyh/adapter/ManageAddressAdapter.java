/*
 * Lists delivery addresses and forwards each row's delete and edit taps to a listener. The
 * constructor takes the list and builds the inflater. onBindViewHolder() fills in name, phone,
 * combined address and default marker, and attaches click handlers that report the row position.
 * setListener() can be called at any time, since the handlers read the field only when tapped.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.AddressListBean;

import java.util.List;

public class ManageAddressAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AddressListBean.ResultBean> addresses;
    public final LayoutInflater inflater;
    /**
     * May stay null; taps are then ignored.
     */
    public OnDeleteAndEditListener listener;
    public void setListener(OnDeleteAndEditListener listener) {
        this.listener = listener;
    }

    public ManageAddressAdapter(Context context, List<AddressListBean.ResultBean> addresses) {
        this.context = context;
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DeliveryViewHolder) {
            DeliveryViewHolder viewHolder = ((DeliveryViewHolder) holder);
            AddressListBean.ResultBean address = addresses.get(position);

            viewHolder.getNameView().setText(address.getName());
            viewHolder.getMobileView().setText(address.getMobile());
            // Province, city, district and street are joined with no separators into one line.
            viewHolder.getAddressView().setText(address.getProvince()+address.getCity()+address.getDistrict()+address.getAddress());

            // getIsDefault() must not be null here; only the string "1" marks the default address,
            // and any other value clears the label so a recycled row does not keep it.
            if(address.getIsDefault().equals("1")){
                viewHolder.getDefaultView().setText(context.getResources().getString(R.string.default_text));
            }else {
                viewHolder.getDefaultView().setText("");
            }
            // The listener gets the position captured at bind time, an index into addresses that
            // the caller uses to find the row, and it is checked for null on each tap.
            viewHolder.getDeleteLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null!=listener){
                        listener.onDelete(position);
                    }
                }
            });
            viewHolder.getEditLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null!=listener){
                        listener.onEdit(position);
                    }
                }
            });


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_delivery_address, parent, false);
        return new DeliveryViewHolder(view);
    }

    public static class DeliveryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView mobileView;
        public TextView addressView;
        public LinearLayout editLayout;
        public LinearLayout deleteLayout;
        public TextView defaultView;

        /**
         * Views are looked up once per holder; the ids come from item_delivery_address.
         */
        public DeliveryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.my_order_label);
            mobileView = view.findViewById(R.id.my_order_sign_price);
            addressView = view.findViewById(R.id.my_order_sign_number);
            editLayout = view.findViewById(R.id.edit_linear);
            deleteLayout = view.findViewById(R.id.delete_linear);
            LinearLayout addressLayout = view.findViewById(R.id.address_linear);
            defaultView = view.findViewById(R.id.is_default);
        }

        /**
         * The private getters are used only by the enclosing adapter, which Java allows for nested
         * classes.
         */
        private TextView getNameView() {
            return nameView;
        }

        private TextView getMobileView() {
            return mobileView;
        }

        private TextView getAddressView() {
            return addressView;
        }

        private TextView getDefaultView() {
            return defaultView;
        }

        private LinearLayout getDeleteLayout() {
            return deleteLayout;
        }

        private LinearLayout getEditLayout() {
            return editLayout;
        }
    }

    /**
     * Callbacks receive the adapter position the row had when it was last bound.
     */
    public interface OnDeleteAndEditListener{
        void onDelete(int position);
        void onEdit(int position);
    }

}
