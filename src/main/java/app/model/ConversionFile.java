/*
 * File reference with page width and height; Gson reads the URL from JSON key src or
 * conversionFileUrl and writes it as src.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ConversionFile extends BaseModel {

    @SerializedName(value = "src", alternate = {"conversionFileUrl"})
    public String fileUrl;
    public Double pageWidth;
    public Double pageHeight;

    public ConversionFile(String fileUrl, Double pageWidth, Double pageHeight) {
        this.fileUrl = fileUrl;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }
}
