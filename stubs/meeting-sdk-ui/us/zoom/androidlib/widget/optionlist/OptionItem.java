/*
 * Stand-in for the meeting SDK's option row: a value, its label, and the mark (icon and its
 * spoken description) that a selected option shows.
 */
package us.zoom.androidlib.widget.optionlist;

public class OptionItem {
    private final int value;
    final String label;
    final int selectedIcon;
    final String selectedDescription;
    final boolean selected;

    public OptionItem(int value, String label, int selectedIcon, String selectedDescription, boolean selected) {
        this.value = value;
        this.label = label;
        this.selectedIcon = selectedIcon;
        this.selectedDescription = selectedDescription;
        this.selected = selected;
    }

    public Object getValue() {
        return value;
    }
}
