// Stand-in for PictureSelector 2.2.x's PictureConfig (com.luck.picture.lib; the served builds are
// androidx-only): the picker's request code and selection modes, same values as the library.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** A compile-time constant: callers use it as a switch case. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
