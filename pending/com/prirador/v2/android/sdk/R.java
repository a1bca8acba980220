package com.prirador.v2.android.sdk;

public final class R {

  private R() {}

  public static final class color {
    public static int black = 2131099681;
    public static int divider = 2131099815;
    public static int white = 2131100651;
    private color() {}
  }

  public static final class dimen {
    public static int _5dp = 2131165184;
    private dimen() {}
  }

  public static final class drawable {
    public static int bg_onetap_fragment = 2131230858;
    public static int ic_add = 2131230995;
    public static int ic_cancel = 2131231013;
    public static int ic_email = 2131231037;
    public static int ic_phone = 2131231083;
    private drawable() {}
  }

  public static final class id {
    public static int iv_auth_type = 2131362200;
    public static int lv_onetap_identities = 2131362220;
    public static int tv_heading = 2131362515;
    public static int tv_identity = 2131362516;
    public static int tv_name = 2131362517;
    private id() {}
  }

  public static final class layout {
    public static int fragment_one_tap = 2131558459;
    public static int one_tap_list_item = 2131558617;
    private layout() {}
  }

  public static final class string {
    public static int facebook_app_id = 2131951755;
    public static int facebook_client_token = 2131951756;
    public static int fb_login_protocol_scheme = 2131951760;
    private string() {}
  }

  public static final class xml {
    public static int prirador_network_security_config = 2132148235;
    private xml() {}
  }
}
