// Stand-in for the meeting SDK's (us.zoom.sdk) join parameters, under their short name: a the
// meeting number, b the name shown to the others.
package us.zoom.sdk;

public class h0 {
    public String a;
    public String b;
}
