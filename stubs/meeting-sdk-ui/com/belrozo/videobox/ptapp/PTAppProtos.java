/*
 * Stand-in for the meeting SDK's chat messages (search results, reactions, link previews).
 */
package com.belrozo.videobox.ptapp;

import java.util.List;

public final class PTAppProtos {
    private PTAppProtos() {
    }

    /**
     * A comment lookup result.
     */
    public static final class CommentDataResult {
    }

    /**
     * How often one emoji was given as a reaction to a message.
     */
    public static final class EmojiCountInfo {
        private final String emoji;
        private final boolean containMine;
        private final long count;
        private final long firstEmojiT;

        public EmojiCountInfo(String emoji, boolean containMine, long count, long firstEmojiT) {
            this.emoji = emoji;
            this.containMine = containMine;
            this.count = count;
            this.firstEmojiT = firstEmojiT;
        }

        public String getEmoji() {
            return emoji;
        }

        public boolean getContainMine() {
            return containMine;
        }

        public long getCount() {
            return count;
        }

        public long getFirstEmojiT() {
            return firstEmojiT;
        }
    }

    /**
     * What a crawled link shows: its page's name, title, text and pictures.
     */
    public static final class CrawlLinkMetaInfo {
        private final String url;
        private final String siteName;
        private final String title;
        private final String type;
        private final String desc;
        private final String imgUrl;
        private final String videoUrl;
        private final String favicon;
        private final String imagePath;
        private final String videoPath;
        private final String faviconPath;

        public CrawlLinkMetaInfo(String url, String siteName, String title, String type, String desc, String imgUrl,
                                 String videoUrl, String favicon, String imagePath, String videoPath, String faviconPath) {
            this.url = url;
            this.siteName = siteName;
            this.title = title;
            this.type = type;
            this.desc = desc;
            this.imgUrl = imgUrl;
            this.videoUrl = videoUrl;
            this.favicon = favicon;
            this.imagePath = imagePath;
            this.videoPath = videoPath;
            this.faviconPath = faviconPath;
        }

        public String getUrl() {
            return url;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getFavicon() {
            return favicon;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getFaviconPath() {
            return faviconPath;
        }
    }

    /**
     * A highlighted span, from start to end.
     */
    public static final class HighlightPositionItem {
        private final int start;
        private final int end;

        public HighlightPositionItem(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    /**
     * Where a search matched in one file: the matched content, its kind and its highlighted spans.
     */
    public static final class FileMatchInfo {
        private final String content;
        private final int type;
        private final int highlightType;
        private final List<HighlightPositionItem> matchInfos;

        public FileMatchInfo(String content, int type, int highlightType, List<HighlightPositionItem> matchInfos) {
            this.content = content;
            this.type = type;
            this.highlightType = highlightType;
            this.matchInfos = matchInfos;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public int getHighlightType() {
            return highlightType;
        }

        public List<HighlightPositionItem> getMatchInfosList() {
            return matchInfos;
        }
    }

    /**
     * One file that a search found.
     */
    public static final class FileFilterSearchResult {
        private final String fileId;
        private final List<FileMatchInfo> matchInfos;

        public FileFilterSearchResult(String fileId, List<FileMatchInfo> matchInfos) {
            this.fileId = fileId;
            this.matchInfos = matchInfos;
        }

        public String getFileId() {
            return fileId;
        }

        public List<FileMatchInfo> getMatchInfosList() {
            return matchInfos;
        }
    }

    /**
     * One page of file search results.
     */
    public static final class FileFilterSearchResults {
        private final List<FileFilterSearchResult> results;

        public FileFilterSearchResults(List<FileFilterSearchResult> results) {
            this.results = results;
        }

        public int getTotalSize() {
            return results.size();
        }

        public List<FileFilterSearchResult> getSearchResultList() {
            return results;
        }
    }

    /**
     * How long chat history is kept on the device.
     */
    public static final class LocalStorageTimeInterval {
        private final long year;
        private final long month;
        private final long day;

        public LocalStorageTimeInterval(long year, long month, long day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public long getYear() {
            return year;
        }

        public long getMonth() {
            return month;
        }

        public long getDay() {
            return day;
        }
    }
}
