// Stand-in for the meeting SDK's (us.zoom.sdk) start parameters, under their short name: a the
// meeting number, c the user id and d the token of the account that starts it, e the name shown.
package us.zoom.sdk;

public class j1 {
    public String a;
    public String c;
    public String d;
    public String e;
}
