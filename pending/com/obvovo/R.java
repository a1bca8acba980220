package com.obvovo;

public final class R {

  private R() {}

  public static final class drawable {
    public static int call_calling = 2131230868;
    public static int cross = 2131230892;
    public static int email = 2131230905;
    public static int ic_back = 2131231001;
    public static int icon_feather_edit = 2131231130;
    public static int threedots = 2131231269;
    private drawable() {}
  }

  public static final class styleable {
    public static int MathJaxView_android_text = 0;

    public static int[] MathJaxView = {
      android.R.attr.text
    };
    private styleable() {}
  }
}
