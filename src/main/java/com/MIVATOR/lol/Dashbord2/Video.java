/*
 * Gson fills it. videoId stays null when the entry has no video_id key, and it is held as text.
 */
package com.MIVATOR.lol.Dashbord2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a video post's video id.
 */
public class Video {

    @SerializedName("video_id")
    @Expose
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

}
