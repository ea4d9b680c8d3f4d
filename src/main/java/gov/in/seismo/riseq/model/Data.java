/*
 * Gson-mapped model holding three strings, id, verionNo and deviceId, each bound to the JSON key
 * named in its annotation.
 */
package gov.in.seismo.riseq.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("verion_no")
    @Expose
    private String verionNo;
    @SerializedName("device_id")
    @Expose
    private String deviceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVerionNo() {
        return verionNo;
    }

    public void setVerionNo(String verionNo) {
        this.verionNo = verionNo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
