// Stand-in for the meeting SDK's (us.zoom.sdk) initialisation parameters, under their short name:
// b the app key, c its secret, d the web domain.
package us.zoom.sdk;

public class t1 {
    public String b;
    public String c;
    public String d;
}
