package androidx.recyclerview;

public final class R {

  private R() {}

  public static final class attr {
    public static int fastScrollEnabled = 2130969073;
    public static int fastScrollHorizontalThumbDrawable = 2130969074;
    public static int fastScrollHorizontalTrackDrawable = 2130969075;
    public static int fastScrollVerticalThumbDrawable = 2130969076;
    public static int fastScrollVerticalTrackDrawable = 2130969077;
    public static int layoutManager = 2130969259;
    public static int recyclerViewStyle = 2130969615;
    public static int reverseLayout = 2130969623;
    public static int spanCount = 2130969700;
    public static int stackFromEnd = 2130969712;
    private attr() {}
  }

  public static final class dimen {
    public static int fastscroll_default_thickness = 2131165366;
    public static int fastscroll_margin = 2131165367;
    public static int fastscroll_minimum_range = 2131165368;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165376;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165377;
    public static int item_touch_helper_swipe_escape_velocity = 2131165378;
    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 2131362199;
    private id() {}
  }

  public static final class styleable {
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;

    public static int[] RecyclerView = {
      android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
      2130969073, 2130969074,
      2130969075, 2130969076,
      2130969077, 2130969259,
      2130969623, 2130969700, 2130969712
    };
    private styleable() {}
  }
}
