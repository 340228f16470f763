/*
 * Lists the user's delivery addresses and lets them add, edit or delete one. The addresses list
 * backs the adapter. loadAddresses appends the server's list to it and refreshes the adapter, so
 * callers clear it before reloading. Deleting calls the server and then reloads. Adding and
 * editing open AddDeliveryAddressActivity with request codes 20000 and 20001 and reload when it
 * returns with data. The load callback uses the adapter that initData creates.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.ManageAddressAdapter;
import com.aldarel.apps.cxyh.bean.AddressBean;
import com.aldarel.apps.cxyh.bean.AddressListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageAddressActivity extends BaseActivity {
    public TextView tvTitle;
    public RecyclerView recyclerViewDeliveryAddress;

    /**
     * The adapter is given this same list instance, so the list is changed in place rather than
     * replaced.
     */
    public List<AddressListBean.ResultBean> addresses = new ArrayList<>();
    public ManageAddressAdapter adapter;
    /**
     * 需要删除或者编辑的地址的位置
     */
    public int deletePosition;
    public int editPosition;


    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public void back() {
        finish();
    }

    @Override
    public void initEvent() {
        loadAddresses();
    }

    /**
     * 删除地址
     */
    public final void deleteAddress(int position) {
        // The id comes from the row position the adapter reported and is sent as text in the
        // delete request.
        int addressId = addresses.get(position).getId();
        showLoading();
        retrofitLoader.deleteAddress(this, "" + addressId, new RxCallBack<AddressBean>() {
            @Override
            public void onNext(AddressBean bean) {
                // On success the list is cleared and fetched again rather than one row being
                // removed, so the screen matches the server's list. The loading indicator shown
                // above is dismissed by the reload's callbacks.
                if (addresses.size() > 0) {
                    addresses.clear();
                }
                loadAddresses();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }


    /**
     * 获取送货地址列表
     */
    public final void loadAddresses() {
        // Results are appended, not swapped in, so an uncleared list would show each address twice
        // after a reload.
        showLoading();

        retrofitLoader.getAddressList(this, new RxCallBack<AddressListBean>() {
            @Override
            public void onNext(AddressListBean bean) {
                dismissLoading();
                // Loading is dismissed before the finishing check, so the indicator is hidden even
                // when the screen is closing.
                if (isFinishing()) {
                    return;
                }
                List<AddressListBean.ResultBean> result = bean.getResult();
                addresses.addAll(result);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20000 comes from the add screen and 20001 from the edit screen. Either one reloads only
        // when the result carries an Intent, so backing out without a result leaves the list as it
        // was.
        if (requestCode == 20000 && data != null) {
            if (addresses.size() > 0) {
                addresses.clear();
            }
            loadAddresses();
        } else if (requestCode == 20001 && data != null) {
            if (addresses.size() > 0) {
                addresses.clear();
            }
            loadAddresses();
        }
    }

    public void toAddDeliveryAddress() {
        Intent intent = new Intent(this, AddDeliveryAddressActivity.class);
        // This extra value marks the form as an add; the edit path sends a different value
        // together with the address itself.
        intent.putExtra("ADD_ADDRESS_FROM", "ADD_ADDRESS_BEAN");
        startActivityForResult(intent, 20000);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.text_manage_address));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewDeliveryAddress.setLayoutManager(layoutManager);
        adapter = new ManageAddressAdapter(this, addresses);
        recyclerViewDeliveryAddress.setAdapter(adapter);
        // The adapter's delete and edit row actions come back here with the row's position in
        // addresses.
        adapter.setListener(new ManageAddressAdapter.OnDeleteAndEditListener() {
            @Override
            public void onDelete(int position) {
                deletePosition = position;
                deleteAddress(deletePosition);
            }

            @Override
            public void onEdit(int position) {
                // The whole address is passed as an extra so the form can be prefilled; putExtra
                // needs ResultBean to be Serializable or Parcelable.
                AddressListBean.ResultBean addressBean = addresses.get(position);
                if (addressBean == null) {
                    return;
                }
                editPosition = position;
                Intent intent = new Intent(ManageAddressActivity.this, AddDeliveryAddressActivity.class);
                intent.putExtra("ADD_ADDRESS_FROM", "EDEIT_ADDRESS_BEAN");
                intent.putExtra("ADDRESS_BEAN", addressBean);
                startActivityForResult(intent, 20001);
            }
        });
    }
}
