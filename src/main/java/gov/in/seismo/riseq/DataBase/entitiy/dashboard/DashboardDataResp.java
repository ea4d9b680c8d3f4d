/*
 * Holds one dashboard event record as it arrives in JSON and as it is cached in table
 * DashboardDataResp. Gson fills most fields by their serialized keys, Room keys each row by the
 * server-supplied ID, and the class-level converters let the extra dateTime field be stored as a
 * timestamp column. Most values, coordinates and depth included, stay as strings, while magnitude
 * alone is numeric.
 */
package gov.in.seismo.riseq.DataBase.entitiy.dashboard;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

/**
 * Registers Converters for this entity only; without it Room would reject the Date field, because
 * it cannot store that type on its own.
 */
@TypeConverters({Converters.class})
@Entity(tableName = "DashboardDataResp")
public class DashboardDataResp {

    @PrimaryKey
    @NotNull
    @SerializedName("ID")
    private String iD;

    @SerializedName("date")
    private String date;

    @SerializedName("marker_color")
    private String markerColor;

    // Latitude, longitude and depth are text, so comparing or sorting them in SQL is lexical, for
    // example "10.5" sorts before "9.2"; they must be parsed before any arithmetic.
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("time_zone")
    private String timeZone;

    @SerializedName("marker_size_unit")
    private String markerSizeUnit;

    @SerializedName("depth_unit")
    private String depthUnit;

    @SerializedName("depth")
    private String depth;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("magnitude_color")
    private String magnitudeColor;

    // The only numeric measurement; Gson reads a JSON number or a numeric string such as "4.5"
    // into this float, and a missing key leaves it at 0.
    @SerializedName("magnitude")
    private float magnitude;

    @SerializedName("time")
    private String time;

    @SerializedName("magnitude_bg_color")
    private String magnitudeBgColor;

    @SerializedName("magnitude_bg_color_hex")
    private String magnitudeBgColorHex;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("direction")
    private String direction;

    @SerializedName("marker_size")
    private String markerSize;

    // Has no @SerializedName, so under Gson's default naming it is filled only if the JSON carries
    // a "dateTime" key; otherwise it stays null until setDateTime is called, and Room stores it
    // through dateToTimestamp as a nullable integer column.
    private Date dateTime;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getMagnitudeBgColorHex() {
        return magnitudeBgColorHex;
    }

    public void setMagnitudeBgColorHex(String magnitudeBgColorHex) {
        this.magnitudeBgColorHex = magnitudeBgColorHex;
    }

    public void setMarkerColor(String markerColor) {
        this.markerColor = markerColor;
    }

    public String getMarkerColor() {
        return markerColor;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setMarkerSizeUnit(String markerSizeUnit) {
        this.markerSizeUnit = markerSizeUnit;
    }

    public String getMarkerSizeUnit() {
        return markerSizeUnit;
    }

    public void setDepthUnit(String depthUnit) {
        this.depthUnit = depthUnit;
    }

    public String getDepthUnit() {
        return depthUnit;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getDepth() {
        return depth;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setMagnitudeColor(String magnitudeColor) {
        this.magnitudeColor = magnitudeColor;
    }

    public String getMagnitudeColor() {
        return magnitudeColor;
    }

    public void setMagnitude(float magnitude) {
        this.magnitude = magnitude;
    }

    public float getMagnitude() {
        return magnitude;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getID() {
        return iD;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setMagnitudeBgColor(String magnitudeBgColor) {
        this.magnitudeBgColor = magnitudeBgColor;
    }

    public String getMagnitudeBgColor() {
        return magnitudeBgColor;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirection() {
        return direction;
    }

    public void setMarkerSize(String markerSize) {
        this.markerSize = markerSize;
    }

    public String getMarkerSize() {
        return markerSize;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    // Prints date first and omits no field, with iD placed among the others and dateTime shown
    // through Date's own toString rather than as the stored timestamp.
    @Override
    public String toString() {
        return "DashboardDataResp{" +
                "  date='" + date + '\'' +
                ", markerColor='" + markerColor + '\'' +
                ", latitude='" + latitude + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", markerSizeUnit='" + markerSizeUnit + '\'' +
                ", depthUnit='" + depthUnit + '\'' +
                ", depth='" + depth + '\'' +
                ", eventType='" + eventType + '\'' +
                ", magnitudeColor='" + magnitudeColor + '\'' +
                ", magnitude='" + magnitude + '\'' +
                ", iD='" + iD + '\'' +
                ", time='" + time + '\'' +
                ", magnitudeBgColor='" + magnitudeBgColor + '\'' +
                ", longitude='" + longitude + '\'' +
                ", direction='" + direction + '\'' +
                ", markerSize='" + markerSize + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", magnitudeBgColorHex='" + magnitudeBgColorHex + '\'' +
                '}';
    }
}
