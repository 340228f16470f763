// Stand-in for the Tencent lbssearch SDK (com.tencent.lbssearch.object.result): the area a place lies in.
package com.tencent.lbssearch.object.result;

public class AdInfo {
    public String province;
    public String city;
    public String district;
}
