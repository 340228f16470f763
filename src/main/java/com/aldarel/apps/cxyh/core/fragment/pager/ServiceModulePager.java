/*
 * A two-list service menu: the left list shows three type names, and the right list shows twenty
 * sample entries for the chosen type. initData runs setupRecyclers, which creates both adapters
 * and a click listener on the left list. initEvent then fills the names and the first type's
 * entries. A click looks up the name at the tapped position and rebuilds the right list for that
 * name; all data is built locally.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.RecyclerItemClickListener;
import com.aldarel.apps.cxyh.adapter.ServiceTypeAdapter;
import com.aldarel.apps.cxyh.adapter.ShowServiceTypeAdapter;
import com.aldarel.apps.cxyh.bean.ShowServiceTypeBean;
import com.aldarel.apps.cxyh.core.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceModulePager extends BaseFragment {

    public RecyclerView rvType;
    public RecyclerView rvShowType;

    public ServiceTypeAdapter typeAdapter;
    public ShowServiceTypeAdapter showTypeAdapter;
    /**
     * Passed to ServiceTypeAdapter in setupRecyclers and filled in initEvent; the left list
     * refreshes through notifyDataSetChanged once the names are added.
     */
    public List<String> typeNames = new ArrayList<>();

    @Override
    public void initEvent() {
        // Needs typeAdapter and showTypeAdapter from setupRecyclers, so initData must have run
        // first. Calling this twice appends the three names again.
        typeNames.add("洗车服务");
        typeNames.add("洗车美容");
        typeNames.add("洗车保养");
        List<ShowServiceTypeBean> beans = new ArrayList<>();
        // The initial right-hand entries match the first type's branch in the click handler, so
        // the page opens as if that type were selected.
        for (int i = 0; i < 20; i++) {
            ShowServiceTypeBean bean = new ShowServiceTypeBean();
            bean.setTitle("普洗(轿车）");
            bean.setDescribe("整车简单清洗，车内吸层");
            bean.setPrice("50");
            beans.add(bean);
        }
        // Tells the left adapter that typeNames now holds its entries.
        typeAdapter.notifyDataSetChanged();
        showTypeAdapter.setItems(beans);
    }

    public final void setupRecyclers() {
        rvType.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdapter = new ServiceTypeAdapter(getContext(), typeNames);
        rvType.setAdapter(typeAdapter);
        rvShowType.setLayoutManager(new LinearLayoutManager(getContext()));
        showTypeAdapter = new ShowServiceTypeAdapter(getContext());
        rvShowType.setAdapter(showTypeAdapter);
        // Item clicks on rvType arrive through RecyclerItemClickListener. The position indexes
        // typeNames, so it must stay below that list's size.
        rvType.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String typePosition = typeNames.get(position);
                        // Names are matched by exact string, and a name outside the three leaves
                        // the right list as it was. Each branch builds twenty identical entries,
                        // with only the title differing between branches, and passes a fresh list
                        // to setItems.
                        if (typePosition.equals("洗车服务")) {
                            List<ShowServiceTypeBean> beans = new ArrayList<>();
                            for (int i = 0; i < 20; i++) {
                                ShowServiceTypeBean bean = new ShowServiceTypeBean();
                                bean.setTitle("普洗(轿车）");
                                bean.setDescribe("整车简单清洗，车内吸层");
                                bean.setPrice("50");
                                beans.add(bean);
                            }
                            showTypeAdapter.setItems(beans);
                        } else if (typePosition.equals("洗车美容")) {
                            List<ShowServiceTypeBean> beans = new ArrayList<>();
                            for (int i = 0; i < 20; i++) {
                                ShowServiceTypeBean bean = new ShowServiceTypeBean();
                                bean.setTitle("洗车美容(轿车）");
                                bean.setDescribe("整车简单清洗，车内吸层");
                                bean.setPrice("50");
                                beans.add(bean);
                            }
                            showTypeAdapter.setItems(beans);
                        } else if (typePosition.equals("洗车保养")) {
                            List<ShowServiceTypeBean> beans = new ArrayList<>();
                            for (int i = 0; i < 20; i++) {
                                ShowServiceTypeBean bean = new ShowServiceTypeBean();
                                bean.setTitle("洗车保养(轿车）");
                                bean.setDescribe("整车简单清洗，车内吸层");
                                bean.setPrice("50");
                                beans.add(bean);
                            }
                            showTypeAdapter.setItems(beans);
                        }

                    }
                }));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapters are created here, and initEvent depends on them already existing.
        setupRecyclers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pager_service_module;
    }

    public static ServiceModulePager newInstance() {
        return new ServiceModulePager();
    }
}
