/*
 * Holds app settings and endpoint strings as a Room row; it carries no Gson annotations, so each
 * field is stored in a column named after it and is read and written through its getter and
 * setter.
 */
package gov.in.seismo.riseq.DataBase.entitiy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "AppSettingAndURL")
public class AppSettingAndURL {

    @PrimaryKey (autoGenerate = true)
    private int rowID;

    private String baseURL;

    private String dashboardDataSortType;

    private String feltResponseSubmitURL;

    private String webViewURL;

    public int getRowID() {
        return rowID;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    public String getBaseURL() { return baseURL; }

    public void setBaseURL(String baseURL) { this.baseURL = baseURL; }

    public String getDashboardDataSortType() {
        return dashboardDataSortType;
    }

    public void setDashboardDataSortType(String dashboardDataSortType) { this.dashboardDataSortType = dashboardDataSortType; }

    public String getFeltResponseSubmitURL() {
        return feltResponseSubmitURL;
    }

    public void setFeltResponseSubmitURL(String feltResponseSubmitURL) { this.feltResponseSubmitURL = feltResponseSubmitURL; }

    public String getWebViewURL() {
        return webViewURL;
    }

    public void setWebViewURL(String webViewURL) { this.webViewURL = webViewURL; }

    /**
     * Prints the fields in a different order from their declaration, placing the sort type last.
     */
    @Override
    public String toString() {
        return "AppSettingAndURL{" +
                "rowID=" + rowID +
                ", baseURL='" + baseURL + '\'' +
                ", feltResponseSubmitURL='" + feltResponseSubmitURL + '\'' +
                ", webViewURL='" + webViewURL + '\'' +
                ", dashboardDataSortType='" + dashboardDataSortType + '\'' +
                '}';
    }
}
