/*
 * Gson maps the JSON keys title, description, buttonTitle and buttonLink onto these fields. There
 * are no setters, so values come only from parsing, and a missing key leaves its getter returning
 * null.
 */
package io.github.lorlabex.hermesVpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A message from the panel, shown as a dialog with one link button.
 */
public class CoverMessage {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("buttonTitle")
    @Expose
    private String buttonTitle;
    @SerializedName("buttonLink")
    @Expose
    private String buttonLink;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getButtonLink() {
        return buttonLink;
    }
}
