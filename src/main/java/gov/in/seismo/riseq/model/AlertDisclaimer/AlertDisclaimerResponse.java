package gov.in.seismo.riseq.model.AlertDisclaimer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import gov.in.seismo.riseq.DataBase.entitiy.DisclaimerResp;

import java.util.List;

/**
 * Gson model of the CMS reply for the terms dialog; each data entry has the disclaimer entity's
 * JSON keys.
 */
public class AlertDisclaimerResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DisclaimerResp> data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DisclaimerResp> getData() {
        return data;
    }
}
