package io.nlopez.smartadapters;

/**
 * Wrapper class for external library resources.
 */
@SuppressWarnings("all")
public final class R {
  public final static class attr{
    public static final int layoutManager = 0x7f010131;

    public static final int spanCount = 0x7f010132;

    public static final int reverseLayout = 0x7f010133;

    public static final int stackFromEnd = 0x7f010134;

  }
  public final static class dimen{
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08007f;

  }
  public final static class id{
    public static final int item_touch_helper_previous_elevation = 0x7f0b0007;

  }
  public final static class styleable{
    public static final int[] RecyclerView = {
        0x010100c4, 0x010100f1, 0x7f010131, 0x7f010132,
        0x7f010133, 0x7f010134, 0x7f010135, 0x7f010136,
        0x7f010137, 0x7f010138, 0x7f010139
    };

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_layoutManager = 2;

    public static final int RecyclerView_spanCount = 3;

    public static final int RecyclerView_reverseLayout = 4;

    public static final int RecyclerView_stackFromEnd = 5;

  }
}
