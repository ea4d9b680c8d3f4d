package gov.in.seismo.riseq.DataBase.entitiy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "FelthEarhtquakeModel")
public class FelthEarhtquakeModel {

    @PrimaryKey(autoGenerate = true)
    private int rowId;

    /**
     * Column names follow the field names exactly, underscores included, so renaming a field
     * renames its column and changes the schema Room expects for existing tables.
     */
    private String mmi_id;

    private String image_url;

    /**
     * Kept as a string, so if it holds numbers, any SQL ordering by this column is textual: "10"
     * sorts before "9".
     */
    private String mmi;

    private String mmi_scale_name;

    private String description;

    private String color_code;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getMmi_id() {
        return mmi_id;
    }

    public void setMmi_id(String mmi_id) {
        this.mmi_id = mmi_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getMmi() {
        return mmi;
    }

    public void setMmi(String mmi) {
        this.mmi = mmi;
    }

    public String getMmi_scale_name() {
        return mmi_scale_name;
    }

    public void setMmi_scale_name(String mmi_scale_name) {
        this.mmi_scale_name = mmi_scale_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    @Override
    public String toString() {
        return "FelthEarhtquakeModel{" +
                "rowId=" + rowId +
                ", mmi_id='" + mmi_id + '\'' +
                ", image_url='" + image_url + '\'' +
                ", mmi='" + mmi + '\'' +
                ", mmi_scale_name='" + mmi_scale_name + '\'' +
                ", description='" + description + '\'' +
                ", color_code='" + color_code + '\'' +
                '}';
    }
}
