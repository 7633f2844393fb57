/*
 * Holds the editor's look and resource settings as public fields that the editor reads directly;
 * all start at 0, false or null. The nested Builder fills one instance it creates up front, and
 * get() returns that same object, so the Builder and the returned configuration share state.
 * editModel is the only field interpreted here, and isPad and isDeluxe both derive from it.
 */
package com.pelvovik.manager;

import com.pelvovik.model.CloudAuthorizationInfo;

/**
 * How the editor looks and where it finds its resources: the resource server's addresses per kind
 * and the least resource versions it takes. Made with {@link Builder}.
 */
public class UIConfiguration {
    public boolean useCustomAlbum;
    public int videoProportion;
    public int mediaCountLimit;
    public boolean enableAlbumCamera;
    public String soundTypeUrl;
    public String soundUrl;
    public String mResTypeUrl;
    public String uploadContentUrl;
    public String uploadTypeUrl;
    public String backupUrl;
    /**
     * Least resource versions. Only sticker and subtitle have Builder setters, so the effect,
     * filter and transition ones stay 0 unless assigned directly.
     */
    public int mMinVerSticker;
    public int mMinVerSub;
    public int mMinVerEffect;
    public int mMinVerFilter;
    public int mMinVerTransition;
    public int editModel;
    public String subUrl;
    public String fontUrl;
    public String stickerUrl;
    public String filterUrl;
    public String backgroundUrl;
    public String effectUrl;
    public String transitionUrl;
    public String cloudMusicUrl;
    public String cloudMusicTypeUrl;
    /**
     * Set only through setNewCloudMusicUrl; it stays null when only setCloudMusicUrl is used.
     */
    public CloudAuthorizationInfo mCloudAuthorizationInfo;
    /**
     * No Builder setter writes this flag.
     */
    public boolean hideExportTemplate;

    public String getEffectUrl() {
        return effectUrl;
    }

    /** Whether the editor runs in its tablet layout (edit model 1). */
    public boolean isPad() {
        return editModel == 1;
    }

    /** Whether drafts and templates open in the full editor (any edit model above the phone's 0). */
    public boolean isDeluxe() {
        return editModel > 0;
    }

    public static class Builder {
        /**
         * Every setter writes into this instance and returns the Builder, so calls chain and later
         * calls overwrite earlier values.
         */
        private final UIConfiguration config = new UIConfiguration();

        public Builder useCustomAlbum(boolean use) {
            config.useCustomAlbum = use;
            return this;
        }

        public Builder setVideoProportion(int proportion) {
            config.videoProportion = proportion;
            return this;
        }

        /**
         * Stored as given; the Builder does no range check.
         */
        public Builder setMediaCountLimit(int limit) {
            config.mediaCountLimit = limit;
            return this;
        }

        public Builder enableAlbumCamera(boolean enable) {
            config.enableAlbumCamera = enable;
            return this;
        }

        /** Addresses of the sound effect categories and of their items. */
        public Builder setSoundUrl(String typeUrl, String url) {
            config.soundTypeUrl = typeUrl;
            config.soundUrl = url;
            return this;
        }

        /** Address of the category lists of every resource kind. */
        public Builder setResourceTypeUrl(String url) {
            config.mResTypeUrl = url;
            return this;
        }

        public Builder setUploadContent(String url) {
            config.uploadContentUrl = url;
            return this;
        }

        public Builder setUploadType(String url) {
            config.uploadTypeUrl = url;
            return this;
        }

        public Builder setBackupUrl(String url) {
            config.backupUrl = url;
            return this;
        }

        public Builder setStickerVer(int version) {
            config.mMinVerSticker = version;
            return this;
        }

        public Builder setSubVer(int version) {
            config.mMinVerSub = version;
            return this;
        }

        /** 0 for the phone layout, 1 for the tablet layout. */
        public Builder setEditModel(int model) {
            // Stored unchecked, so a value such as 2 makes isDeluxe true but isPad false.
            config.editModel = model;
            return this;
        }

        public Builder setTitlingUrl(String url) {
            config.subUrl = url;
            return this;
        }

        public Builder setFontUrl(String url) {
            config.fontUrl = url;
            return this;
        }

        public Builder setSpecialEffectsUrl(String url) {
            config.stickerUrl = url;
            return this;
        }

        public Builder setFilterUrl(String url) {
            config.filterUrl = url;
            return this;
        }

        public Builder setBackground(String url) {
            config.backgroundUrl = url;
            return this;
        }

        public Builder setEffectUrl(String url) {
            config.effectUrl = url;
            return this;
        }

        public Builder setTransitionUrl(String url) {
            config.transitionUrl = url;
            return this;
        }

        /**
         * setNewCloudMusicUrl writes the same cloudMusicUrl field, so whichever of the two runs
         * last decides the address.
         */
        public Builder setCloudMusicUrl(String url) {
            config.cloudMusicUrl = url;
            return this;
        }

        /** Cloud music lists and the credit shown with them. */
        public Builder setNewCloudMusicUrl(String typeUrl, String url, String artist, String homeTitle,
                                          String homeUrl, String authorizationTitle, String authorizationUrl) {
            config.cloudMusicTypeUrl = typeUrl;
            config.cloudMusicUrl = url;
            // Replaces any earlier credit with a new CloudAuthorizationInfo built from the five
            // strings, in the order given.
            config.mCloudAuthorizationInfo = new CloudAuthorizationInfo(artist, homeTitle, homeUrl,
                    authorizationTitle, authorizationUrl);
            return this;
        }

        /**
         * Not a copy, so a Builder reused after get() changes configurations already handed out.
         */
        public UIConfiguration get() {
            return config;
        }
    }
}
