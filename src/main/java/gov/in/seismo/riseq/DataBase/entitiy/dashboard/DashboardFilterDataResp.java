/*
 * Caches one set of dashboard filter settings as a Room row: numeric depth and magnitude bounds
 * plus string choices for timezone, eq_type, region and eq_period, each read from JSON by its
 * serialized key through Gson.
 */
package gov.in.seismo.riseq.DataBase.entitiy.dashboard;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room entity for table "DashboardFilterDataResp", holding filter bounds and choices parsed from
 * JSON.
 */
@Entity(tableName = "DashboardFilterDataResp")
public class DashboardFilterDataResp {

    @PrimaryKey(autoGenerate = true)
    private int columnId;

    /**
     * Bounds are ints, so a fractional JSON value such as 2.5 makes Gson fail the parse rather
     * than round it, and an absent key leaves the bound at 0.
     */
    @SerializedName("depth_min")
    private int depthMin;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("eq_type")
    private String eqType;

    /**
     * Nothing here checks that magnitudeMin is at most magnitudeMax, or that depthMin is at most
     * depthMax; a response with a pair reversed is stored as is.
     */
    @SerializedName("magnitude_max")
    private int magnitudeMax;

    @SerializedName("magnitude_min")
    private int magnitudeMin;

    @SerializedName("depth_max")
    private int depthMax;

    @SerializedName("region")
    private String region;

    @SerializedName("eq_period")
    private String eqPeriod;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setDepthMin(int depthMin) {
        this.depthMin = depthMin;
    }

    public int getDepthMin() {
        return depthMin;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setEqType(String eqType) {
        this.eqType = eqType;
    }

    public String getEqType() {
        return eqType;
    }

    public void setMagnitudeMax(int magnitudeMax) {
        this.magnitudeMax = magnitudeMax;
    }

    public int getMagnitudeMax() {
        return magnitudeMax;
    }

    public void setMagnitudeMin(int magnitudeMin) {
        this.magnitudeMin = magnitudeMin;
    }

    public int getMagnitudeMin() {
        return magnitudeMin;
    }

    public void setDepthMax(int depthMax) {
        this.depthMax = depthMax;
    }

    public int getDepthMax() {
        return depthMax;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setEqPeriod(String eqPeriod) {
        this.eqPeriod = eqPeriod;
    }

    public String getEqPeriod() {
        return eqPeriod;
    }

    /**
     * Prints every field in declaration order, with the bounds unquoted and the strings quoted.
     */
    @Override
    public String toString() {
        return "DashboardFilterDataResp{" +
                "columnId=" + columnId +
                ", depthMin=" + depthMin +
                ", timezone='" + timezone + '\'' +
                ", eqType='" + eqType + '\'' +
                ", magnitudeMax=" + magnitudeMax +
                ", magnitudeMin=" + magnitudeMin +
                ", depthMax=" + depthMax +
                ", region='" + region + '\'' +
                ", eqPeriod='" + eqPeriod + '\'' +
                '}';
    }
}
