/*
 * Stand-in for the meeting SDK's queued UI action.
 */
package us.zoom.androidlib.util;

public abstract class EventAction {
    public abstract void run(IUIElement element);
}
