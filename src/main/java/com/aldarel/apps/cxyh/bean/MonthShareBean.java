/*
 * Holds six text values: a cover address, a description, a path, two page addresses and a title.
 * Each getter returns its value exactly as assigned, or null when it was never set.
 */
package com.aldarel.apps.cxyh.bean;

public class MonthShareBean {
    public String coverUrl;
    public String description;
    public String path;
    public String pyqUrl;
    public String title;
    public String webpageUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    public String getPyqUrl() {
        return pyqUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }
}
