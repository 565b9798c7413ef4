// Stand-in for the meeting SDK's (us.zoom.sdk) in-meeting event handler, under its short name: what
// a listener answers a password, a name or a webinar registration with. The stand-in's meetings ask
// for none of these, so it hands none out.
package us.zoom.sdk;

public interface h_2 {
}
