// Stand-in for flexbox's JustifyContent (com.google.android.flexbox; 3.0.0 is androidx-only):
// how a line's spare width is spread. Values as in the library.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int SPACE_BETWEEN = 3;
    int SPACE_AROUND = 4;
}
