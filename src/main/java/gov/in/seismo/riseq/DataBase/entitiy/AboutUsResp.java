/*
 * Maps one about-us content item between JSON and a local Room row, with plain getters and setters
 * that Room and Gson use to read and write the private fields.
 */
package gov.in.seismo.riseq.DataBase.entitiy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room entity stored in table "AboutUsResp". Gson fills image, heading, text and category from their
 * JSON keys; columnId exists only in the local database.
 */
@Entity(tableName = "AboutUsResp")
public class AboutUsResp {

    /**
     * Left at 0 on a new object, this key is treated by Room as unset and replaced with the next
     * generated rowid on insert, so only rows read back from the database carry a real value.
     */
    @PrimaryKey(autoGenerate = true)
    private int columnId;

    @SerializedName("image")
    private String image;

    @SerializedName("heading")
    private String heading;

    @SerializedName("text")
    private String text;

    @SerializedName("category")
    private String category;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getImage() {
        return image;
    }

    public String getHeading() {
        return heading;
    }

    public String getText() {
        return text;
    }

    public String getCategory() {
        return category;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Lists every field, including the local key, which helps when logging rows read back from the
     * table.
     */
    @Override
    public String toString() {
        return "AboutUsResp{" +
                "columnId=" + columnId +
                ", image='" + image + '\'' +
                ", heading='" + heading + '\'' +
                ", text='" + text + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
