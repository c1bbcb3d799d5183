/*
 * Serializable data holder for one news post: its category, content, image and web links, source,
 * title, timestamp, sort id, news type and view count. It is built either empty and filled through
 * the get/set pairs, or from the ten-argument constructor. Those pairs are spelled with a
 * lowercase letter after get or set, for example getpostTitle.
 */
package com.fenromex.ranbheriapp.models;

import java.io.Serializable;

public class NewsModel implements Serializable {


    /**
     * These fields are package-private, so classes in this package can reach them directly. The
     * timestamp is kept as a String, not as a number.
     */
    String postKey, postCategory, postContent, postImageUrl, postSource, postTitle, postWebUrl, postTimeStamp;

    /**
     * postSortId is a long, while postNewsType and postViews are ints.
     */
    long postSortId;
    int postNewsType, postViews;

    /**
     * Leaves every String null and every number 0.
     */
    public NewsModel() {
    }

    /**
     * The parameters are not in field-declaration order: type and sort id come after the image
     * URL, and views come before the web URL. postKey is not a parameter and stays null.
     */
    public NewsModel(String postCategory, String postContent, String postImageUrl, int postNewsType, long postSortId,
                     String postSource, String postTimeStamp, String postTitle, int postViews, String postWebUrl)
    {

        this.postCategory = postCategory;
        this.postContent = postContent;
        this.postImageUrl = postImageUrl;
        this.postNewsType = postNewsType;
        this.postSortId = postSortId;
        this.postSource = postSource;
        this.postTimeStamp = postTimeStamp;
        this.postTitle = postTitle;
        this.postViews = postViews;
        this.postWebUrl = postWebUrl;

    }

    public String getpostCategory() {
        return postCategory;
    }

    public void setpostCategory(String postCategory) {
        this.postCategory = postCategory;
    }

    public String getpostContent() {
        return postContent;
    }

    public void setpostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getpostImageUrl() {
        return postImageUrl;
    }

    public void setpostImageUrl(String postImageUrl) {
        this.postImageUrl = postImageUrl;
    }

    public int getpostNewsType() {
        return postNewsType;
    }

    public void setpostNewsType(int postNewsType) {
        this.postNewsType = postNewsType;
    }

    public long getpostSortId() {
        return postSortId;
    }

    public void setpostSortId(long postSortId) {
        this.postSortId = postSortId;
    }

    public String getpostSource() {
        return postSource;
    }

    public void setpostSource(String postSource) {
        this.postSource = postSource;
    }

    public String getpostTimeStamp() {
        return postTimeStamp;
    }

    public void setpostTimeStamp(String postTimeStamp) {
        this.postTimeStamp = postTimeStamp;
    }

    public String getpostTitle() {
        return postTitle;
    }

    public void setpostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public int getpostViews() {
        return postViews;
    }

    public void setpostViews(int postViews) {
        this.postViews = postViews;
    }

    public String getpostWebUrl() {
        return postWebUrl;
    }

    public void setpostWebUrl(String postWebUrl) {
        this.postWebUrl = postWebUrl;
    }

    /**
     * Returns null unless setpostKey was called, because neither constructor assigns the key.
     */
    public String getpostKey() {
        return postKey;
    }

    public void setpostKey(String postKey) {
        this.postKey = postKey;
    }
}
