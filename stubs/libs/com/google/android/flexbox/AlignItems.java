// Stand-in for flexbox's AlignItems (com.google.android.flexbox; 3.0.0 is androidx-only): where
// items sit across a line. Values as in the library.
package com.google.android.flexbox;

public @interface AlignItems {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int STRETCH = 4;
}
