// Stand-in for the Intsig driving-licence scan SDK (com.intsig.dlcardscansdk): what a scan read.
package com.intsig.dlcardscansdk;

import java.io.Serializable;
import java.util.Properties;

public class ResultData implements Serializable {
    private final String id, name, sex, national, address, birthday, issuedate, drivetype, validfrom, validfor, validity;
    private final String oriImagePath;

    /**
     * Each field is read from the Properties table under key plus the suffix shown, and a field
     * the table lacks is null; the real SDK fills these fields by reading the frame.
     */
    ResultData(Properties p, String key, String oriImagePath) {
        id = p.getProperty(key + ".id");
        name = p.getProperty(key + ".name");
        sex = p.getProperty(key + ".sex");
        national = p.getProperty(key + ".national");
        address = p.getProperty(key + ".address");
        birthday = p.getProperty(key + ".birthday");
        issuedate = p.getProperty(key + ".issuedate");
        drivetype = p.getProperty(key + ".drivetype");
        validfrom = p.getProperty(key + ".validfrom");
        validfor = p.getProperty(key + ".validfor");
        validity = p.getProperty(key + ".validity");
        this.oriImagePath = oriImagePath;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getSex() { return sex; }
    public String getNational() { return national; }
    public String getAddress() { return address; }
    public String getBirthday() { return birthday; }
    public String getIssuedate() { return issuedate; }
    public String getDrivetype() { return drivetype; }
    public String getValidfrom() { return validfrom; }
    public String getValidfor() { return validfor; }
    public String getValidity() { return validity; }
    /** The frame the licence was read from, as a JPEG file. */
    public String getOriImagePath() { return oriImagePath; }
}
