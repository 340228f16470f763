package com.aldarel.apps.cxyh.core.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BlankFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BlankFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new BlankFragment();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blank;
    }

}
