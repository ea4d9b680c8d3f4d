package gov.in.seismo.riseq.DataBase.entitiy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room entity stored in table "DisclaimerResp". It has the same fields and JSON keys as the about-us
 * entity but its own table, so edits to one class do not reach the other.
 */
@Entity(tableName = "DisclaimerResp")
public class DisclaimerResp {

    /**
     * When this is 0, Room generates the key on insert, so reinserting parsed JSON adds rows
     * rather than replacing existing ones.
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
