// Stand-in for the Intsig vehicle-licence scan SDK (com.intsig.vlcardscansdk): what a scan read.
package com.intsig.vlcardscansdk;

import java.io.Serializable;
import java.util.Properties;

public class ResultData implements Serializable {
    private final String plateNo, type, owner, address, useCharacter, model, vin, engineNo, registerDate, issueDate;
    private final String oriImagePath;

    /**
     * Each field is read from the card table under the frame's SHA-1 key plus the suffix shown,
     * and type is read from ".vehicleType"; the real SDK reads these fields from the frame.
     */
    ResultData(Properties p, String key, String oriImagePath) {
        plateNo = p.getProperty(key + ".plateNo");
        type = p.getProperty(key + ".vehicleType");
        owner = p.getProperty(key + ".owner");
        address = p.getProperty(key + ".address");
        useCharacter = p.getProperty(key + ".useCharacter");
        model = p.getProperty(key + ".model");
        vin = p.getProperty(key + ".vin");
        engineNo = p.getProperty(key + ".engineNo");
        registerDate = p.getProperty(key + ".registerDate");
        issueDate = p.getProperty(key + ".issueDate");
        this.oriImagePath = oriImagePath;
    }

    public String getPlateNo() { return plateNo; }
    public String getType() { return type; }
    public String getOwner() { return owner; }
    public String getAddress() { return address; }
    public String getUseCharacter() { return useCharacter; }
    public String getModel() { return model; }
    public String getVin() { return vin; }
    public String getEngineNo() { return engineNo; }
    public String getRegisterDate() { return registerDate; }
    public String getIssueDate() { return issueDate; }
    /** The frame the licence was read from, as a JPEG file. */
    public String getOriImagePath() { return oriImagePath; }
}
