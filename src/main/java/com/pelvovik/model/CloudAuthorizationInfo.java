package com.pelvovik.model;

/**
 * The credit shown with cloud music: artist, home page, and the licence statement and image.
 */
public class CloudAuthorizationInfo {
    private final String artist;
    private final String homeTitle;
    private final String homeUrl;
    private final String authorizationTitle;
    private final String authorizationUrl;

    public CloudAuthorizationInfo(String artist, String homeTitle, String homeUrl,
                                  String authorizationTitle, String authorizationUrl) {
        this.artist = artist;
        this.homeTitle = homeTitle;
        this.homeUrl = homeUrl;
        this.authorizationTitle = authorizationTitle;
        this.authorizationUrl = authorizationUrl;
    }

    public String getArtist() {
        return artist;
    }

    public String getHomeTitle() {
        return homeTitle;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getAuthorizationTitle() {
        return authorizationTitle;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }
}
