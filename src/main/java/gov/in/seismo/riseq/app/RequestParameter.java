/*
 * Collects earthquake query and device fields as strings and keeps a second copy of each in a map
 * keyed by the field's snake_case name. Each setter writes both the field and the map entry, so
 * the map holds only the fields that have been set, each with its latest value. getHashMap returns
 * that live map, whose Map<String, String> type matches the param argument of
 * VolleyService.postStringRequestWithParam.
 */
package gov.in.seismo.riseq.app;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * HashMap is serializable, so the map is serialized along with the fields. The getters read only
 * the fields, never the map.
 */
public class RequestParameter implements Serializable {
    private String device_id;
    private String notification_token;
    private String category;
    private String eq_period;
    private String magnitude_min;
    private String magnitude_max;
    private String latitude_min;
    private String latitude_max;
    private String longitude_min;
    private String longitude_max;
    private String depth_min;
    private String depth_max;
    private String eq_type;
    private String region;
    private String timezone;


    /**
     * Starts empty and has no removal, so once a key is set it stays even if later set to null;
     * its value then becomes null.
     */
    private Map<String, String> hashMap = new HashMap<>();

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        // String.valueOf turns a null category into the text "null", while the other setters store
        // null as the map value unchanged.
        hashMap.put("category", String.valueOf(category));
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
        // Setting a field again replaces the entry under the same key, so the map never holds
        // duplicates.
        hashMap.put("device_id", device_id);
    }

    public String getNotification_token() {
        return notification_token;
    }

    public void setNotification_token(String notification_token) {
        this.notification_token = notification_token;
        hashMap.put("notification_token", notification_token);
    }

    public String getEq_period() {
        return eq_period;
    }

    public void setEq_period(String eq_period) {
        this.eq_period = eq_period;
        hashMap.put("eq_period", eq_period);
    }

    public String getMagnitude_min() {
        return magnitude_min;
    }

    public void setMagnitude_min(String magnitude_min) {
        this.magnitude_min = magnitude_min;
        hashMap.put("magnitude_min", magnitude_min);
    }

    public String getMagnitude_max() {
        return magnitude_max;
    }

    public void setMagnitude_max(String magnitude_max) {
        this.magnitude_max = magnitude_max;
        hashMap.put("magnitude_max", magnitude_max);
    }

    public String getLatitude_min() {
        return latitude_min;
    }

    public void setLatitude_min(String latitude_min) {
        this.latitude_min = latitude_min;
        hashMap.put("latitude_min", latitude_min);
    }

    public String getLatitude_max() {
        return latitude_max;
    }

    public void setLatitude_max(String latitude_max) {
        this.latitude_max = latitude_max;
        hashMap.put("latitude_max", latitude_max);
    }

    public String getLongitude_min() {
        return longitude_min;
    }

    public void setLongitude_min(String longitude_min) {
        this.longitude_min = longitude_min;
        hashMap.put("longitude_min", longitude_min);
    }

    public String getLongitude_max() {
        return longitude_max;
    }

    public void setLongitude_max(String longitude_max) {
        this.longitude_max = longitude_max;
        hashMap.put("longitude_max", longitude_max);
    }

    public String getDepth_min() {
        return depth_min;
    }

    public void setDepth_min(String depth_min) {
        this.depth_min = depth_min;
        hashMap.put("depth_min", depth_min);
    }

    public String getDepth_max() {
        return depth_max;
    }

    public void setDepth_max(String depth_max) {
        this.depth_max = depth_max;
        hashMap.put("depth_max", depth_max);
    }

    public String getEq_type() {
        return eq_type;
    }

    public void setEq_type(String eq_type) {
        this.eq_type = eq_type;
        hashMap.put("eq_type", eq_type);
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
        hashMap.put("region", region);
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
        hashMap.put("timezone", timezone);
    }

    /**
     * Returns the internal map itself. Changes made by the caller show up in this object, and
     * later setter calls show up in a map the caller already holds.
     */
    public Map<String, String> getHashMap() {
        return hashMap;
    }
}
