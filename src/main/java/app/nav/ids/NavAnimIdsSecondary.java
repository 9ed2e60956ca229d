/*
 * The same four field names as NavAnimIdsPrimary, holding different int values; all are public,
 * static and not final.
 */
package app.nav.ids;

// Navigation animation resource IDs
public final class NavAnimIdsSecondary {
    public static int nav_default_enter_anim = 2130837538;
    public static int nav_default_exit_anim = 2130837539;
    public static int nav_default_pop_enter_anim = 2130837540;
    public static int nav_default_pop_exit_anim = 2130837541;
}
