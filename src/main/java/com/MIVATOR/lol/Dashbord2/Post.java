/*
 * Read by Gson from a post's JSON. likeCount is the only value that can change after parsing,
 * through setLikeCount.
 */
package com.MIVATOR.lol.Dashbord2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a post's id and counters. All are boxed, so a missing key leaves null.
 */
public class Post {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("share_count")
    @Expose
    private Integer shareCount;
    @SerializedName("like_count")
    @Expose
    private Integer likeCount;
    @SerializedName("displayed_count")
    @Expose
    private Integer displayedCount;
    @SerializedName("comment_count")
    @Expose
    private Integer commentCount;

    public Integer getId() {
        return id;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * Takes a boxed value. Before adding to it, a caller must unbox getLikeCount(), which throws
     * when the key was missing.
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getDisplayedCount() {
        return displayedCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

}
