package gov.in.seismo.riseq.DataBase.entitiy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room entity for table "SafetyTipsResp". It extends the about-us shape with categoryType, which adds
 * a column, so existing databases need a migration.
 */
@Entity(tableName = "SafetyTipsResp")
public class SafetyTipsResp {

    /**
     * Starts at 0 on objects built by Gson or by hand, which Room takes as unset and replaces with
     * a generated key on insert.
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

    /**
     * Separate from category; a response lacking the categoryType key leaves it null, which Room
     * stores as NULL.
     */
    @SerializedName("categoryType")
    private String categoryType;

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

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) { this.categoryType = categoryType; }

    /**
     * Includes categoryType after the shared fields, so log lines for this table differ from the
     * about-us format by that one entry.
     */
    @Override
    public String toString() {
        return "SafetyTipsResp{" +
                "columnId=" + columnId +
                ", image='" + image + '\'' +
                ", heading='" + heading + '\'' +
                ", text='" + text + '\'' +
                ", category='" + category + '\'' +
                ", categoryType='" + categoryType + '\'' +
                '}';
    }
}
