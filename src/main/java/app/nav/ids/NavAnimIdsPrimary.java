/*
 * Holds four public static int values that are not final, so any code can reassign them.
 */
package app.nav.ids;

// Navigation animation resources
public final class NavAnimIdsPrimary {
    public static int nav_default_enter_anim = 2130772019;
    public static int nav_default_exit_anim = 2130772020;
    public static int nav_default_pop_enter_anim = 2130772021;
    public static int nav_default_pop_exit_anim = 2130772022;
}
