/*
 * Stand-in for the meeting SDK's UI element type: a screen that queued actions run on.
 */
package us.zoom.androidlib.util;

public interface IUIElement {
}
