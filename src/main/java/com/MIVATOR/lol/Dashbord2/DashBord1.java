/*
 * Gson fills one feed entry, and postType says which optional part applies. FreeAdapter shows the
 * champs of one type, while video or pictures serve others. When absent, post, video and postType
 * stay null. champs uses this package's Champ, not the champion-list model from the Champ package.
 */
package com.MIVATOR.lol.Dashbord2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one news-feed post: its type, counters, champs, and the video or pictures it
 * carries. The lists start empty, so an absent key leaves them non-null.
 */
public class DashBord1 {

    @SerializedName("post_type")
    @Expose
    private String postType;
    @SerializedName("post")
    @Expose
    private Post post;
    @SerializedName("champs")
    @Expose
    private List<Champ> champs = new ArrayList<>();
    @SerializedName("video")
    @Expose
    private Video video;
    @SerializedName("pictures")
    @Expose
    private List<Picture> pictures = new ArrayList<>();

    public String getPostType() {
        return postType;
    }

    public Post getPost() {
        return post;
    }

    public List<Champ> getChamps() {
        return champs;
    }

    public Video getVideo() {
        return video;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

}
