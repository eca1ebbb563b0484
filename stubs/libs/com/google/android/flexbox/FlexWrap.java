// Stand-in for flexbox's FlexWrap (com.google.android.flexbox; 3.0.0 is androidx-only): whether
// items that don't fit start a new line. Values as in the library.
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
