/*
 * Gson-mapped card entry holding a hidden flag, a name and a position. @Expose includes each field
 * in Gson's exposed-field handling, and @SerializedName ties each one to its snake_case JSON key.
 */
package com.octo.learnerapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardItemModel {
    /**
     * Boxed Boolean, so a setter call or JSON null can store null despite the false default, and
     * callers that unbox it must check first.
     */
    @Expose
    @SerializedName("is_hidden")
    private Boolean isHidden = false;
    @Expose
    @SerializedName("name")
    private String name = null;
    /**
     * Keeps -1 when the JSON leaves out "position", because the implicit no-arg constructor runs
     * the field initializers.
     */
    @Expose
    @SerializedName("position")
    private int position = -1;

    public Boolean getHidden() {
        return this.isHidden;
    }

    public String getName() {
        return this.name;
    }

    public int getPosition() {
        return this.position;
    }

    public void setHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
