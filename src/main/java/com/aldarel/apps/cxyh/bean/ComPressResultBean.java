/*
 * Holds one result: a success flag, a list of String paths and a File, each with a getter and a
 * setter. The flag reads false and the other two read null until set.
 */
package com.aldarel.apps.cxyh.bean;

import java.io.File;
import java.util.List;

public class ComPressResultBean {

    public boolean isSuccess; //压缩是否成功
    public List<String> picPaths;
    public File file;

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public List<String> getPicPaths() {
        return picPaths;
    }

    public void setPicPaths(List<String> picPaths) {
        this.picPaths = picPaths;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
