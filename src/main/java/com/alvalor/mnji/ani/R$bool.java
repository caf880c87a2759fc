/*
 * Holds int identifiers for three boolean resources with type byte 0x04: 2130968576 is 0x7F040000,
 * and the next two names take entries 1 and 2.
 */
package com.alvalor.mnji.ani;

public final class R$bool {
    private R$bool() {}
    public static final int abc_action_bar_embed_tabs = 2130968576;
    
    public static final int abc_config_actionMenuItemAllCaps = 2130968577;
    
    public static final int mtrl_btn_textappearance_all_caps = 2130968578;
}
