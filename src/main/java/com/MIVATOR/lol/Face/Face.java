/*
 * Control_Activity parses it from SignIn.profile() into Cfg.face, and the whole object is null
 * when no one is signed in. A profile that exists may still lack a picture, so getPicture(),
 * getData() and getUrl() each need a null check.
 */
package com.MIVATOR.lol.Face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the signed-in profile. The id is a String; the picture URL sits at
 * picture.data.url.
 */
public class Face {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("picture")
    @Expose
    private Picture picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public Picture getPicture() {
        return picture;
    }

}
