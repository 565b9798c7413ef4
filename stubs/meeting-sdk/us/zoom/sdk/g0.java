// Stand-in for the meeting SDK's (us.zoom.sdk) join options, under their short name: which of the
// SDK's own meeting controls to show. The stand-in has no controls of its own, so it reads none.
package us.zoom.sdk;

public class g0 {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean e;
    public boolean f;
    public boolean g;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean r;
    public int l;
}
