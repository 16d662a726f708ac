/*
 * Gson model of one build for a champion: its position, a total count, vote figures and a list of
 * Item entries, each filled from the snake_case JSON key in its annotation. The Integer fields
 * stay null when their key is missing, so unboxing them to int throws. The items list starts empty
 * and stays empty when its key is absent.
 */
package com.MIVATOR.lol.Class.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Build_ {

    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("max_vote")
    @Expose
    private Integer maxVote;
    /**
     * min_vote maps to a String, unlike max_vote, so comparing the two needs a parse first.
     */
    @SerializedName("min_vote")
    @Expose
    private String minVote;
    @SerializedName("items")
    @Expose
    private List<Item> items = new ArrayList<>();

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getMaxVote() {
        return maxVote;
    }

    public void setMaxVote(Integer maxVote) {
        this.maxVote = maxVote;
    }

    public String getMinVote() {
        return minVote;
    }

    public void setMinVote(String minVote) {
        this.minVote = minVote;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

}
