package com.aldarel.apps.cxyh.help;

/**
 * @description 监听器
 */
public interface OnRefreshListener {
    /**
     * 根据需求刷新界面
     *
     * @param param 要传递的参数
     */
    void onRefresh2(String param);
}
