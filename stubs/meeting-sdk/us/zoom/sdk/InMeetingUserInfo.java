// Stand-in for the meeting SDK's (us.zoom.sdk) user of a meeting (k.getUserInfoById): its video
// status gives the quality of its network, a() from -1 (unknown) to 2 (good).
package us.zoom.sdk;

public final class InMeetingUserInfo {
    final long id;
    final String name;
    final boolean host;
    int quality = -1;

    InMeetingUserInfo(long id, String name, boolean host) {
        this.id = id;
        this.name = name;
        this.host = host;
    }

    public VideoStatus getVideoStatus() {
        return new VideoStatus(quality);
    }

    public static final class VideoStatus {
        private final int quality;

        VideoStatus(int quality) {
            this.quality = quality;
        }

        public int a() {
            return quality;
        }
    }
}
