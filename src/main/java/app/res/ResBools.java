/*
 * Declares two public static int fields with fixed numeric values.
 */
package app.res;

public final class ResBools {

    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
}
