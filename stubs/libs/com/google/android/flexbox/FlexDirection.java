// Stand-in for flexbox's FlexDirection (com.google.android.flexbox; 3.0.0 is androidx-only):
// the main axis, same value as the library. Only a left-to-right row is laid out here.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
