/*
 * Stand-in for the meeting SDK's menu entry: an action code with the label that a menu shows.
 */
package us.zoom.androidlib.widget;

public class ActionItem {
    private final int action;
    private final String label;

    public ActionItem(int action, String label) {
        this.action = action;
        this.label = label;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return label;
    }
}
