package com.evlador.library.util;

/**
 * How an activity wants its status bar: tinted or not, and the colour resource of the tint.
 */
public class StatusBarConfig {

    public final boolean tintEnabled;
    public final int tintColor;

    public StatusBarConfig(boolean tintEnabled, int tintColor) {
        this.tintEnabled = tintEnabled;
        this.tintColor = tintColor;
    }
}
