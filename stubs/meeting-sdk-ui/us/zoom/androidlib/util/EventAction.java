package us.zoom.androidlib.util;

/**
 * Stand-in for the meeting SDK's queued UI action.
 */
public abstract class EventAction {
    public abstract void run(IUIElement element);
}
