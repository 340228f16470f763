/*
 * Holds one page of praise results, with page, pageSize and totalCount beside a result list. Each
 * entry carries an id, name, avatar and signature, offers getters but no setters, and leaves any
 * unassigned String field null.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VNewsPraiseListBean {

    public int pageSize;
    public int page;
    public int totalCount;
    public List<ResultBean> result;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        public String signature;
        public String name;
        public int id;
        public String avatar;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSignature() {
            return signature;
        }
    }
}
