// Stand-in for the Tencent lbssearch SDK (com.tencent.lbssearch.httpresponse): base of every answer.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
