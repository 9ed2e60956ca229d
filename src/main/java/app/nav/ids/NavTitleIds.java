/*
 * Three public static int fields, not final, holding fixed values that code reads by name.
 */
package app.nav.ids;

// Navigation string resource IDs
public final class NavTitleIds {
    public static int dest_title = 2132017374;
    public static int nav_app_bar_navigate_up_description = 2132017665;
    public static int nav_app_bar_open_drawer_description = 2132017666;
}
