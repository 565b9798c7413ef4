/*
 * Copies the display fields of a crawled link's metadata into a value object exposed only through
 * getters: URL, site name, title, description, image URL, and image and favicon paths.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.androidlib.util.StringUtil;

public class LinkPreviewInfo {
    /**
     * Returns null when info is null or either key is null or empty; the keys only gate the copy
     * and are not stored, so a blank subCKey gives null even with full metadata.
     */
    @Nullable
    public static LinkPreviewInfo fromInfo(@Nullable PTAppProtos.CrawlLinkMetaInfo info, String ckey, String subCKey) {
        if (info != null && !StringUtil.isEmptyOrNull(ckey) && !StringUtil.isEmptyOrNull(subCKey)) {
            LinkPreviewInfo r = new LinkPreviewInfo();
            r.url = info.getUrl();
            r.siteName = info.getSiteName();
            r.title = info.getTitle();
            info.getType();
            r.desc = info.getDesc();
            r.imgUrl = info.getImgUrl();
            info.getVideoUrl();
            info.getFavicon();
            r.imagePath = info.getImagePath();
            info.getVideoPath();
            r.faviconPath = info.getFaviconPath();

            return r;
        }

        return null;
    }

    private String url;
    private String siteName;
    private String title;
    private String desc;
    private String imgUrl;
    private String imagePath;
    private String faviconPath;

    public String getDesc() {
        return desc;
    }

    public String getFaviconPath() {
        return faviconPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
