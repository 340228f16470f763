/*
 * The totals for fines, points and count are separate fields, not computed from breakRulesList.
 * They can disagree with a sum over the list if only one side is changed.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * 违章查询结果
 */
public class QueryVioBean {

    public int wzfkhj;//违章罚款合计
    public int wzjfhj;//违章记分合计
    public int wzts;//违章条数
    /**
     * The getter returns the list itself, not a copy, so changes made through it affect this bean.
     */
    public List<BreakRulesListBean> breakRulesList;

    public List<BreakRulesListBean> getBreakRulesList() {
        return breakRulesList;
    }

    public int getWzfkhj() {
        return wzfkhj;
    }

    public int getWzjfhj() {
        return wzjfhj;
    }

    public int getWzts() {
        return wzts;
    }

    /**
     * One violation record. Fine and points are ints, while city code, violation code and time are
     * strings, so wzsj must be parsed before any date logic.
     */
    public static class BreakRulesListBean {

        public String cjjg;//采集机关
        /**
         * A plain int with no constants defined in this class, and 0 is also its value when unset.
         */
        public int clbj;//处理标记
        public String csdm;//城市代码
        public String csmc;//城市名称
        public String wfdm;//违法代码
        public String wzdd;//违章地点
        public int wzfk;//违章罚款
        public int wzjf;//违章记分
        public String wzsj;//违章时间
        public String wzxw;//违章行为

        public String getCjjg() {
            return cjjg;
        }

        public int getClbj() {
            return clbj;
        }

        public String getCsdm() {
            return csdm;
        }

        public String getCsmc() {
            return csmc;
        }

        public String getWfdm() {
            return wfdm;
        }

        public String getWzdd() {
            return wzdd;
        }

        public int getWzfk() {
            return wzfk;
        }

        public int getWzjf() {
            return wzjf;
        }

        public String getWzsj() {
            return wzsj;
        }

        public String getWzxw() {
            return wzxw;
        }

        public void setCjjg(String cjjg) {
            this.cjjg = cjjg;
        }

        public void setClbj(int clbj) {
            this.clbj = clbj;
        }

        public void setCsdm(String csdm) {
            this.csdm = csdm;
        }

        public void setCsmc(String csmc) {
            this.csmc = csmc;
        }

        public void setWfdm(String wfdm) {
            this.wfdm = wfdm;
        }

        public void setWzdd(String wzdd) {
            this.wzdd = wzdd;
        }

        public void setWzfk(int wzfk) {
            this.wzfk = wzfk;
        }

        public void setWzjf(int wzjf) {
            this.wzjf = wzjf;
        }

        public void setWzsj(String wzsj) {
            this.wzsj = wzsj;
        }

        public void setWzxw(String wzxw) {
            this.wzxw = wzxw;
        }
    }
}
