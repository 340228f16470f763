/*
 * Holds seven string lists. Two pairs split titles from contexts, for desc and for inform, and the
 * other three are compensate types, flow and conditions. Every list is public, starts null, and is
 * returned unchanged by its getter.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class SceneHelpBean  {

    public List<String> descTitleList;
    public List<String> informTitleList;
    public List<String> descContextList;
    public List<String> compensateTypeList;
    public List<String> flowList;
    public List<String> conditionList;

    public List<String> getCompensateTypeList() {
        return compensateTypeList;
    }

    public List<String> getConditionList() {
        return conditionList;
    }

    public List<String> getDescContextList() {
        return descContextList;
    }

    public List<String> getDescTitleList() {
        return descTitleList;
    }

    public List<String> getFlowList() {
        return flowList;
    }

    public List<String> getInformContextList() {
        return informContextList;
    }

    public List<String> getInformTitleList() {
        return informTitleList;
    }

    /**
     * Declared after the getters, but it is an ordinary field like the others. Nothing checks that
     * it has the same length as informTitleList.
     */
    public List<String> informContextList;
}
