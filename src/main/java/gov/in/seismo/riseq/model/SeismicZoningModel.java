/*
 * Mutable holder for a zone name and a colour code string, both package-visible fields with
 * getters and setters; the empty constructor lets it be built first and filled afterwards.
 */
package gov.in.seismo.riseq.model;

public class SeismicZoningModel {

    public  SeismicZoningModel()
    {
    }

    String zone_name;

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    String color_code;
}
