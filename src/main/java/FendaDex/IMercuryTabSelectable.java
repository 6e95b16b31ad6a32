/*
 * Lets a component be told whether its tab is currently selected.
 */
package FendaDex;

public interface IMercuryTabSelectable {
    void setTabSelected(boolean isTabSelected);
}
