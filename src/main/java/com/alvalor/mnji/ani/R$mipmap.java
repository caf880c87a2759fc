/*
 * Maps each mipmap image name to a fixed int ID for Android resource lookups, so that other code
 * can write R$mipmap.name instead of a bare number. Every field is a static final int with a
 * constant initializer, so Java copies its value into each class that reads it at compile time. A
 * changed value here only reaches those callers once they are recompiled too. All values share the
 * upper half 0x7f0c, and the lower half counts up by one per field, in the order written, from
 * 0x0000 to 0x00ee. The fields are sorted by name in ASCII order, and the lower halves follow that
 * order.
 */
package com.alvalor.mnji.ani;

public final class R$mipmap {
  /**
   * The lower 16 bits, value & 0xffff, give a field's position in this run, so back_black is 0 and
   * back_white is 1.
   */
  public static final int back_black=0x7f0c0000;

  public static final int back_white=0x7f0c0001;

  /**
   * The bg_ group holds positions 2 through 5. Each ID is a constant expression, so fields can be
   * compared with == and used as switch case labels.
   */
  public static final int bg_course_banner=0x7f0c0002;

  public static final int bg_launcher=0x7f0c0003;

  public static final int bg_mine=0x7f0c0004;

  public static final int bg_resume=0x7f0c0005;

  /**
   * The dialog images take 0x06 to 0x09. An expression like dialog_bg + 1 equals dialog_refuse
   * only because the two fields sit next to each other in this order.
   */
  public static final int dialog_bg=0x7f0c0006;

  public static final int dialog_refuse=0x7f0c0007;

  public static final int dialog_sure=0x7f0c0008;

  public static final int dialog_title=0x7f0c0009;

  /**
   * feedback_edit_bg (0x0b) and feedback_edit_bg02 (0x0c) are separate IDs, and the shorter name
   * sorts first because a prefix comes before any longer string.
   */
  public static final int feedback_btn_submit=0x7f0c000a;

  public static final int feedback_edit_bg=0x7f0c000b;

  public static final int feedback_edit_bg02=0x7f0c000c;

  public static final int feedback_title=0x7f0c000d;

  /**
   * home_ic_banner (0x0e) and ic_home_banner (0x1b) are distinct fields with distinct values, so
   * putting one in place of the other still compiles but names a different image.
   */
  public static final int home_ic_banner=0x7f0c000e;

  public static final int home_menu_make=0x7f0c000f;

  public static final int home_menu_my=0x7f0c0010;

  /**
   * The course icons run from 0x11 to 0x18, and the digits are only part of each name:
   * ic_course_make3 is 0x17 and ic_course_ability1 is 0x11.
   */
  public static final int ic_course_ability1=0x7f0c0011;

  public static final int ic_course_ability2=0x7f0c0012;

  public static final int ic_course_guidance1=0x7f0c0013;

  public static final int ic_course_interview1=0x7f0c0014;

  public static final int ic_course_make1=0x7f0c0015;

  public static final int ic_course_make2=0x7f0c0016;

  public static final int ic_course_make3=0x7f0c0017;

  public static final int ic_course_more=0x7f0c0018;

  /**
   * ic_empty (0x19) comes before ic_empty1 (0x1a) by the same prefix rule as the feedback pair.
   */
  public static final int ic_empty=0x7f0c0019;

  public static final int ic_empty1=0x7f0c001a;

  public static final int ic_home_banner=0x7f0c001b;

  /**
   * The six home templates hold 0x1c to 0x21 with no gap, so template i maps to
   * ic_home_template_01 + (i - 1). For example, i = 4 gives 0x7f0c001c + 3 = 0x7f0c001f.
   */
  public static final int ic_home_template_01=0x7f0c001c;

  public static final int ic_home_template_02=0x7f0c001d;

  public static final int ic_home_template_03=0x7f0c001e;

  public static final int ic_home_template_04=0x7f0c001f;

  public static final int ic_home_template_05=0x7f0c0020;

  public static final int ic_home_template_06=0x7f0c0021;

  public static final int ic_info_portrait=0x7f0c0022;

  public static final int ic_info_right=0x7f0c0023;

  /**
   * ic_launcher is 0x7f0c0024, position 36 in decimal.
   */
  public static final int ic_launcher=0x7f0c0024;

  public static final int ic_main1_add=0x7f0c0025;

  /**
   * Twelve model images sit in one unbroken run from 0x26 to 0x31, so model07 is 0x7f0c0026 + 6 =
   * 0x7f0c002c.
   */
  public static final int ic_main2_model01=0x7f0c0026;

  public static final int ic_main2_model02=0x7f0c0027;

  public static final int ic_main2_model03=0x7f0c0028;

  public static final int ic_main2_model04=0x7f0c0029;

  public static final int ic_main2_model05=0x7f0c002a;

  public static final int ic_main2_model06=0x7f0c002b;

  public static final int ic_main2_model07=0x7f0c002c;

  public static final int ic_main2_model08=0x7f0c002d;

  public static final int ic_main2_model09=0x7f0c002e;

  public static final int ic_main2_model10=0x7f0c002f;

  public static final int ic_main2_model11=0x7f0c0030;

  public static final int ic_main2_model12=0x7f0c0031;

  /**
   * Models 01, 03, 04 and 05 each have education, experience, header, intention, project and
   * synopsis fields. Model02 has only a header, and model01 alone adds v_line.
   */
  public static final int ic_model01_education=0x7f0c0032;

  public static final int ic_model01_experience=0x7f0c0033;

  public static final int ic_model01_header=0x7f0c0034;

  public static final int ic_model01_intention=0x7f0c0035;

  public static final int ic_model01_project=0x7f0c0036;

  public static final int ic_model01_synopsis=0x7f0c0037;

  public static final int ic_model01_v_line=0x7f0c0038;

  public static final int ic_model02_header=0x7f0c0039;

  public static final int ic_model03_education=0x7f0c003a;

  public static final int ic_model03_experience=0x7f0c003b;

  public static final int ic_model03_header=0x7f0c003c;

  public static final int ic_model03_intention=0x7f0c003d;

  public static final int ic_model03_project=0x7f0c003e;

  public static final int ic_model03_synopsis=0x7f0c003f;

  public static final int ic_model04_education=0x7f0c0040;

  public static final int ic_model04_experience=0x7f0c0041;

  public static final int ic_model04_header=0x7f0c0042;

  public static final int ic_model04_intention=0x7f0c0043;

  public static final int ic_model04_project=0x7f0c0044;

  public static final int ic_model04_synopsis=0x7f0c0045;

  public static final int ic_model05_education=0x7f0c0046;

  public static final int ic_model05_experience=0x7f0c0047;

  public static final int ic_model05_header=0x7f0c0048;

  public static final int ic_model05_intention=0x7f0c0049;

  public static final int ic_model05_project=0x7f0c004a;

  public static final int ic_model05_synopsis=0x7f0c004b;

  /**
   * Models 06 and 07 have education, experience, intention, project and synopsis fields but no
   * header field, so they take five IDs apiece: 0x4c to 0x50 and 0x51 to 0x55.
   */
  public static final int ic_model06_education=0x7f0c004c;

  public static final int ic_model06_experience=0x7f0c004d;

  public static final int ic_model06_intention=0x7f0c004e;

  public static final int ic_model06_project=0x7f0c004f;

  public static final int ic_model06_synopsis=0x7f0c0050;

  public static final int ic_model07_education=0x7f0c0051;

  public static final int ic_model07_experience=0x7f0c0052;

  public static final int ic_model07_intention=0x7f0c0053;

  public static final int ic_model07_project=0x7f0c0054;

  public static final int ic_model07_synopsis=0x7f0c0055;

  /**
   * The two permission images occupy 0x56 and 0x57.
   */
  public static final int ic_permissions_close=0x7f0c0056;

  public static final int ic_permissions_infp=0x7f0c0057;

  public static final int ic_personal_info_add=0x7f0c0058;

  public static final int ic_personal_info_edit=0x7f0c0059;

  public static final int ic_personal_info_portrait=0x7f0c005a;

  public static final int ic_personal_info_right=0x7f0c005b;

  public static final int ic_preview_edit=0x7f0c005c;

  public static final int ic_preview_share=0x7f0c005d;

  /**
   * ic_splash is 0x5e, position 94.
   */
  public static final int ic_splash=0x7f0c005e;

  /**
   * Each ic_templateNN base field comes just before its own suffixed fields. Template01 is 0x5f,
   * and its twenty suffixed fields follow up to ic_template01_work_year at 0x73.
   */
  public static final int ic_template01=0x7f0c005f;

  public static final int ic_template01_about_me=0x7f0c0060;

  public static final int ic_template01_addr=0x7f0c0061;

  public static final int ic_template01_advantage=0x7f0c0062;

  public static final int ic_template01_age=0x7f0c0063;

  public static final int ic_template01_education=0x7f0c0064;

  public static final int ic_template01_educational_bg=0x7f0c0065;

  public static final int ic_template01_email=0x7f0c0066;

  public static final int ic_template01_name=0x7f0c0067;

  public static final int ic_template01_native_place=0x7f0c0068;

  public static final int ic_template01_portrait=0x7f0c0069;

  public static final int ic_template01_portrait_bg=0x7f0c006a;

  public static final int ic_template01_salary=0x7f0c006b;

  public static final int ic_template01_sex=0x7f0c006c;

  public static final int ic_template01_specialty=0x7f0c006d;

  public static final int ic_template01_tel=0x7f0c006e;

  public static final int ic_template01_title_icon=0x7f0c006f;

  public static final int ic_template01_title_line=0x7f0c0070;

  public static final int ic_template01_top=0x7f0c0071;

  public static final int ic_template01_work=0x7f0c0072;

  public static final int ic_template01_work_year=0x7f0c0073;

  /**
   * Template02 runs from 0x74 to 0x7e, eleven IDs counting its base.
   */
  public static final int ic_template02=0x7f0c0074;

  public static final int ic_template02_education=0x7f0c0075;

  public static final int ic_template02_email=0x7f0c0076;

  public static final int ic_template02_evaluate=0x7f0c0077;

  public static final int ic_template02_experience=0x7f0c0078;

  public static final int ic_template02_phone=0x7f0c0079;

  public static final int ic_template02_portrait=0x7f0c007a;

  public static final int ic_template02_portrait_bg=0x7f0c007b;

  public static final int ic_template02_self_evaluation=0x7f0c007c;

  public static final int ic_template02_top=0x7f0c007d;

  public static final int ic_template02_work_time=0x7f0c007e;

  /**
   * Template03 runs from 0x7f to 0x86, eight IDs.
   */
  public static final int ic_template03=0x7f0c007f;

  public static final int ic_template03_city=0x7f0c0080;

  public static final int ic_template03_email=0x7f0c0081;

  public static final int ic_template03_phone=0x7f0c0082;

  public static final int ic_template03_portrait_bg=0x7f0c0083;

  public static final int ic_template03_title_icon=0x7f0c0084;

  public static final int ic_template03_top=0x7f0c0085;

  public static final int ic_template03_work_time=0x7f0c0086;

  /**
   * Template04 has only its base and bg fields (0x87, 0x88), and template05 follows with ten IDs
   * from 0x89 to 0x92.
   */
  public static final int ic_template04=0x7f0c0087;

  public static final int ic_template04_bg=0x7f0c0088;

  public static final int ic_template05=0x7f0c0089;

  public static final int ic_template05_bottom=0x7f0c008a;

  public static final int ic_template05_education=0x7f0c008b;

  public static final int ic_template05_email=0x7f0c008c;

  public static final int ic_template05_evaluate=0x7f0c008d;

  public static final int ic_template05_experience=0x7f0c008e;

  public static final int ic_template05_phone=0x7f0c008f;

  public static final int ic_template05_portrait_bg=0x7f0c0090;

  public static final int ic_template05_top=0x7f0c0091;

  public static final int ic_template05_work_time=0x7f0c0092;

  /**
   * Template06 takes ten IDs, from 0x93 to 0x9c.
   */
  public static final int ic_template06=0x7f0c0093;

  public static final int ic_template06_bg=0x7f0c0094;

  public static final int ic_template06_education=0x7f0c0095;

  public static final int ic_template06_email=0x7f0c0096;

  public static final int ic_template06_evaluate=0x7f0c0097;

  public static final int ic_template06_experience=0x7f0c0098;

  public static final int ic_template06_info_bg=0x7f0c0099;

  public static final int ic_template06_phone=0x7f0c009a;

  public static final int ic_template06_skill=0x7f0c009b;

  public static final int ic_template06_work_time=0x7f0c009c;

  /**
   * Template07 takes four IDs, from 0x9d to 0xa0.
   */
  public static final int ic_template07=0x7f0c009d;

  public static final int ic_template07_bottom=0x7f0c009e;

  public static final int ic_template07_title_line=0x7f0c009f;

  public static final int ic_template07_top=0x7f0c00a0;

  /**
   * Template08 takes eight IDs, from 0xa1 to 0xa8.
   */
  public static final int ic_template08=0x7f0c00a1;

  public static final int ic_template08_bottom=0x7f0c00a2;

  public static final int ic_template08_certificate=0x7f0c00a3;

  public static final int ic_template08_education=0x7f0c00a4;

  public static final int ic_template08_evaluate=0x7f0c00a5;

  public static final int ic_template08_experience=0x7f0c00a6;

  public static final int ic_template08_project=0x7f0c00a7;

  public static final int ic_template08_top=0x7f0c00a8;

  /**
   * Template09 takes nine IDs, from 0xa9 to 0xb1.
   */
  public static final int ic_template09=0x7f0c00a9;

  public static final int ic_template09_bg=0x7f0c00aa;

  public static final int ic_template09_certificate=0x7f0c00ab;

  public static final int ic_template09_education=0x7f0c00ac;

  public static final int ic_template09_evaluate=0x7f0c00ad;

  public static final int ic_template09_experience=0x7f0c00ae;

  public static final int ic_template09_portrait_bg=0x7f0c00af;

  public static final int ic_template09_title_line=0x7f0c00b0;

  public static final int ic_template09_top=0x7f0c00b1;

  /**
   * Template10 takes eight IDs, from 0xb2 to 0xb9, and closes the ic_ names.
   */
  public static final int ic_template10=0x7f0c00b2;

  public static final int ic_template10_certificate=0x7f0c00b3;

  public static final int ic_template10_education=0x7f0c00b4;

  public static final int ic_template10_evaluate=0x7f0c00b5;

  public static final int ic_template10_experience=0x7f0c00b6;

  public static final int ic_template10_portrait_bg=0x7f0c00b7;

  public static final int ic_template10_title_bg=0x7f0c00b8;

  public static final int ic_template10_top=0x7f0c00b9;

  /**
   * The icon_ fields come after every ic_ field because the underscore (0x5f) sorts before the
   * letter o (0x6f). icon_add_resume is 0xba, position 186.
   */
  public static final int icon_add_resume=0x7f0c00ba;

  public static final int icon_back=0x7f0c00bb;

  public static final int icon_back_white=0x7f0c00bc;

  public static final int icon_delete=0x7f0c00bd;

  public static final int icon_dislike=0x7f0c00be;

  public static final int icon_empty_tool=0x7f0c00bf;

  public static final int icon_my_resume=0x7f0c00c0;

  public static final int icon_resume_template=0x7f0c00c1;

  /**
   * The notice close and open images are the adjacent IDs 0xc2 and 0xc3, and a toggle passes
   * whichever field matches its state.
   */
  public static final int icon_set_notice_close=0x7f0c00c2;

  public static final int icon_set_notice_open=0x7f0c00c3;

  /**
   * The two loading images are 0xc4 and 0xc5.
   */
  public static final int live_loading=0x7f0c00c4;

  public static final int live_loading_cancel=0x7f0c00c5;

  public static final int main_bg=0x7f0c00c6;

  public static final int media_picker_back=0x7f0c00c7;

  /**
   * The mine_ fields take ten IDs, from 0xc8 to 0xd1.
   */
  public static final int mine_advice_close=0x7f0c00c8;

  public static final int mine_advice_submit=0x7f0c00c9;

  public static final int mine_bg=0x7f0c00ca;

  public static final int mine_icon_ad=0x7f0c00cb;

  public static final int mine_icon_advice=0x7f0c00cc;

  public static final int mine_icon_bg=0x7f0c00cd;

  public static final int mine_icon_private=0x7f0c00ce;

  public static final int mine_icon_right=0x7f0c00cf;

  public static final int mine_icon_user=0x7f0c00d0;

  public static final int mine_top_bg=0x7f0c00d1;

  /**
   * qib_search, search and search_icon are three separate IDs, from 0xd2 to 0xd4.
   */
  public static final int qib_search=0x7f0c00d2;

  public static final int search=0x7f0c00d3;

  public static final int search_icon=0x7f0c00d4;

  /**
   * The set_ fields run from 0xd5 to 0xde. set_personalized_closed (0xda) and
   * set_personalized_open (0xdb) form another on/off pair.
   */
  public static final int set_about=0x7f0c00d5;

  public static final int set_back_black=0x7f0c00d6;

  public static final int set_bg=0x7f0c00d7;

  public static final int set_bg01=0x7f0c00d8;

  public static final int set_feedback=0x7f0c00d9;

  public static final int set_personalized_closed=0x7f0c00da;

  public static final int set_personalized_open=0x7f0c00db;

  public static final int set_private=0x7f0c00dc;

  public static final int set_title=0x7f0c00dd;

  public static final int set_user=0x7f0c00de;

  /**
   * Each _sel value is its _nor value plus one, but the step between tabs is not fixed. tab1_nor
   * is 0xdf while tab2_nor is 0xe3, because tab2_ic_banner and tab2_item_bg sort between them.
   */
  public static final int tab1_nor=0x7f0c00df;

  public static final int tab1_sel=0x7f0c00e0;

  public static final int tab2_ic_banner=0x7f0c00e1;

  public static final int tab2_item_bg=0x7f0c00e2;

  public static final int tab2_nor=0x7f0c00e3;

  public static final int tab2_sel=0x7f0c00e4;

  public static final int tab3_nor=0x7f0c00e5;

  public static final int tab3_sel=0x7f0c00e6;

  public static final int tab4_nor=0x7f0c00e7;

  public static final int tab4_sel=0x7f0c00e8;

  public static final int tab5_nor=0x7f0c00e9;

  public static final int tab5_sel=0x7f0c00ea;

  /**
   * tab_bg sorts after tab5_sel because '5' (0x35) comes before '_' (0x5f).
   */
  public static final int tab_bg=0x7f0c00eb;

  /**
   * These last three fields end the run at 0xee, or 238, so the class holds 239 IDs counting from
   * zero.
   */
  public static final int zd1_1=0x7f0c00ec;

  public static final int zd1_2=0x7f0c00ed;

  public static final int zd1_3=0x7f0c00ee;

  /**
   * The private constructor, together with the final class, means no instance or subclass can be
   * made outside this class, so the fields are read only statically.
   */
  private R$mipmap() {
  }
}
