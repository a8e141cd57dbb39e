/*
 * Gson fills these values from the login answer, and no setters are declared. day is a boxed
 * Integer, so an absent key leaves it null and unboxing it would then throw. The three dates stay
 * plain strings and are not parsed here.
 */
package io.github.lorlabex.hermesVpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account as the panel's login answers it; day is the number of days left.
 */
public class User {
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("day")
    @Expose
    private Integer day;
    @SerializedName("expdate")
    @Expose
    private String expdate;
    @SerializedName("first_login")
    @Expose
    private String first_login;
    @SerializedName("last_login")
    @Expose
    private String last_login;

    public String getUsername() {
        return username;
    }

    public Integer getDay() {
        return day;
    }

    public String getExpdate() {
        return expdate;
    }

    public String getFirst_login() {
        return first_login;
    }

    public String getLast_login() {
        return last_login;
    }
}
