package com.fendavo;

public final class R {

  private R() {}

  public static final class color {
    public static int ic_launcher_background = 2131099915;
    public static int orange400 = 2131100580;
    private color() {}
  }

  public static final class drawable {
    public static int ic_alarm_clock = 2131230996;
    public static int ic_bell_alert = 2131231002;
    public static int ic_bg_1 = 2131231003;
    public static int ic_book = 2131231004;
    public static int ic_booked = 2131231005;
    public static int ic_cancelled_class = 2131231014;
    public static int ic_check_circle = 2131231016;
    public static int ic_circle_1 = 2131231018;
    public static int ic_circle_2 = 2131231019;
    public static int ic_circle_3 = 2131231020;
    public static int ic_circular_filled_left_circle = 2131231021;
    public static int ic_clock = 2131231023;
    public static int ic_clock_weekly_schedule = 2131231025;
    public static int ic_default_teacher = 2131231028;
    public static int ic_demo = 2131231029;
    public static int ic_detail = 2131231030;
    public static int ic_download = 2131231033;
    public static int ic_eye = 2131231039;
    public static int ic_faqs = 2131231040;
    public static int ic_forward_double_arrow = 2131231041;
    public static int ic_green_tick = 2131231046;
    public static int ic_launcher_foreground = 2131231060;
    public static int ic_mute = 2131231072;
    public static int ic_no_class_today = 2131231075;
    public static int ic_paper_clip = 2131231077;
    public static int ic_pdf = 2131231082;
    public static int ic_plain_star = 2131231084;
    public static int ic_play = 2131231085;
    public static int ic_play_filled = 2131231086;
    public static int ic_pw_logo = 2131231098;
    public static int ic_question_mark = 2131231105;
    public static int ic_rocket = 2131231106;
    public static int ic_school_going = 2131231108;
    public static int ic_search = 2131231113;
    public static int ic_semicolon = 2131231115;
    public static int ic_share = 2131231117;
    public static int ic_syllabus = 2131231118;
    public static int ic_teacher = 2131231119;
    public static int ic_trending_up = 2131231123;
    public static int ic_unmute = 2131231124;
    public static int ic_weekly_schedule = 2131231127;
    public static int splash = 2131231265;
    public static int splash_logo = 2131231266;
    private drawable() {}
  }

  public static final class id {
    public static int playerView = 2131362355;
    private id() {}
  }

  public static final class layout {
    public static int player_view = 2131558621;
    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755008;
    public static int ic_launcher_foreground = 2131755009;
    public static int ic_launcher_round = 2131755010;
    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131951647;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951669;
    public static int default_web_client_id = 2131951692;
    public static int firebase_database_url = 2131951765;
    public static int gcm_defaultSenderId = 2131951766;
    public static int google_api_key = 2131951767;
    public static int google_app_id = 2131951768;
    public static int google_crash_reporting_api_key = 2131951769;
    public static int google_storage_bucket = 2131951770;
    public static int project_id = 2131951980;
    private string() {}
  }

  public static final class style {
    public static int Theme_AppCompat_Starting = 2132017780;
    private style() {}
  }

  public static final class xml {
    public static int backup_descriptor = 2132148225;
    public static int file_paths = 2132148230;
    public static int network_security_config = 2132148234;
    private xml() {}
  }
}
