package us.zoom.androidlib.util;

/**
 * Stand-in for the meeting SDK's UI element type: a screen that queued actions run on.
 */
public interface IUIElement {
}
