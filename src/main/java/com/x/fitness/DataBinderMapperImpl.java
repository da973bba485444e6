/*
 * Resolves data-binding objects for the app's layouts. getDataBinder turns a layout resource id
 * into a slot number through layoutIdToIndex, checks the root view's tag against the one tag
 * string that slot accepts, and constructs the matching binding class. getLayoutId works the other
 * way, turning a tag string back into a layout resource id through InnerLayoutIdLookup.
 * convertBrIdToString turns a small integer property id into its name through InnerBrLookup. The
 * two layout tables and the switch cover the same 91 layouts, so slot numbers, tag literals and
 * R.layout constants must be changed together.
 */
package com.x.fitness;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.x.fitness.databinding.AcAboutBindingImpl;
import com.x.fitness.databinding.AcAddEmailBindingImpl;
import com.x.fitness.databinding.AcAdvancedSettingBindingImpl;
import com.x.fitness.databinding.AcAllCoursesBindingImpl;
import com.x.fitness.databinding.AcBluetoothSearchBindingImpl;
import com.x.fitness.databinding.AcCustomTargetBindingImpl;
import com.x.fitness.databinding.AcDeviceDetailsBindingImpl;
import com.x.fitness.databinding.AcEmailBindConfirmBindingImpl;
import com.x.fitness.databinding.AcEmailConfirmBindingImpl;
import com.x.fitness.databinding.AcFactorySettingBindingImpl;
import com.x.fitness.databinding.AcGuideBindingImpl;
import com.x.fitness.databinding.AcHomeBindingImpl;
import com.x.fitness.databinding.AcLessonDetailBindingImpl;
import com.x.fitness.databinding.AcLessonReportBindingImpl;
import com.x.fitness.databinding.AcLessonShareBindingImpl;
import com.x.fitness.databinding.AcLessonVideoBindingImpl;
import com.x.fitness.databinding.AcLoginBindingImpl;
import com.x.fitness.databinding.AcMedalShareBindingImpl;
import com.x.fitness.databinding.AcModeBindingImpl;
import com.x.fitness.databinding.AcPlanAbilityBindingImpl;
import com.x.fitness.databinding.AcPlanDetailBindingImpl;
import com.x.fitness.databinding.AcPlanStartBindingImpl;
import com.x.fitness.databinding.AcPlanTimeBindingImpl;
import com.x.fitness.databinding.AcPlanUserBindingImpl;
import com.x.fitness.databinding.AcPrivacyBindingImpl;
import com.x.fitness.databinding.AcProgramBindingImpl;
import com.x.fitness.databinding.AcPullSportsBindingImpl;
import com.x.fitness.databinding.AcRegBindingImpl;
import com.x.fitness.databinding.AcResetPasswordBindingImpl;
import com.x.fitness.databinding.AcScanLoginResultBindingImpl;
import com.x.fitness.databinding.AcSceneDetailBindingImpl;
import com.x.fitness.databinding.AcSceneModeBindingImpl;
import com.x.fitness.databinding.AcSceneVideoBindingImpl;
import com.x.fitness.databinding.AcSettingsBindingImpl;
import com.x.fitness.databinding.AcShareBindingImpl;
import com.x.fitness.databinding.AcSingleTargetSettingBindingImpl;
import com.x.fitness.databinding.AcSportRecordsBindingImpl;
import com.x.fitness.databinding.AcSportsBindingImpl;
import com.x.fitness.databinding.AcSportsReportBindingImpl;
import com.x.fitness.databinding.AcSportsSafetyBindingImpl;
import com.x.fitness.databinding.AcTargetSettingBindingImpl;
import com.x.fitness.databinding.AcUserCoursesBindingImpl;
import com.x.fitness.databinding.AcUserDeviceBindingImpl;
import com.x.fitness.databinding.AcUserInfoBindingImpl;
import com.x.fitness.databinding.AcUserMedalBindingImpl;
import com.x.fitness.databinding.AcUserPlanBindingImpl;
import com.x.fitness.databinding.AcUserSafetyBindingImpl;
import com.x.fitness.databinding.AcUserSportTotalBindingImpl;
import com.x.fitness.databinding.AcWebviewBindingImpl;
import com.x.fitness.databinding.BgldCvvPlayerControllerBindingImpl;
import com.x.fitness.databinding.BottomBarBindingImpl;
import com.x.fitness.databinding.DlgActionSheetBindingImpl;
import com.x.fitness.databinding.DlgDatePickerBindingImpl;
import com.x.fitness.databinding.DlgHintBindingImpl;
import com.x.fitness.databinding.DlgMedalDetailBindingImpl;
import com.x.fitness.databinding.DlgMedalPrizeBindingImpl;
import com.x.fitness.databinding.DlgTypeChooseBindingImpl;
import com.x.fitness.databinding.DlgUnbind3rdIdBindingImpl;
import com.x.fitness.databinding.DlgWheelPickerBindingImpl;
import com.x.fitness.databinding.FragmentCourseBindingImpl;
import com.x.fitness.databinding.FragmentGuideBindingImpl;
import com.x.fitness.databinding.FragmentMainRankBindingImpl;
import com.x.fitness.databinding.FragmentMeBindingImpl;
import com.x.fitness.databinding.FragmentModeBindingImpl;
import com.x.fitness.databinding.FragmentPlanBindingImpl;
import com.x.fitness.databinding.FragmentRankBindingImpl;
import com.x.fitness.databinding.FragmentSportBindingImpl;
import com.x.fitness.databinding.FragmentTargetBindingImpl;
import com.x.fitness.databinding.IncludeTitleWithBackBindingImpl;
import com.x.fitness.databinding.ItemActionBindingImpl;
import com.x.fitness.databinding.ItemBleBindingImpl;
import com.x.fitness.databinding.ItemCourseBindingImpl;
import com.x.fitness.databinding.ItemDeviceBindingImpl;
import com.x.fitness.databinding.ItemDeviceInfoBindingImpl;
import com.x.fitness.databinding.ItemGroupBindingImpl;
import com.x.fitness.databinding.ItemMedalBindingImpl;
import com.x.fitness.databinding.ItemOptionBindingImpl;
import com.x.fitness.databinding.ItemPlanBindingImpl;
import com.x.fitness.databinding.ItemProgramBindingImpl;
import com.x.fitness.databinding.ItemRankBindingImpl;
import com.x.fitness.databinding.ItemRankTop3BindingImpl;
import com.x.fitness.databinding.ItemSceneBindingImpl;
import com.x.fitness.databinding.ItemSportBindingImpl;
import com.x.fitness.databinding.ItemSportRecordBindingImpl;
import com.x.fitness.databinding.ItemUserBindingImpl;
import com.x.fitness.databinding.ItemUserInfoBindingImpl;
import com.x.fitness.databinding.ItemVideoBindingImpl;
import com.x.fitness.databinding.ItemWeekBindingImpl;
import com.x.fitness.databinding.ViewBleSearchingBindingImpl;
import com.x.fitness.databinding.ViewLabelSelectBindingImpl;
import com.x.fitness.databinding.ViewTabItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Every method answers from static tables or
 * fixed literals, so instances hold no state of their own and any number of them behave
 * identically. layoutIdToIndex is filled when this class initializes; each nested lookup class
 * fills its own table on first use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout resource id to its 1-based index in getDataBinder's switch.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(91);

  static {
    // Slots start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
    // getDataBinder treats 0 as an unknown layout, so slot 0 could never be reached. Each slot
    // number here must equal the case label that handles the same layout. For example,
    // R.layout.ac_home maps to 12, and case 12 accepts only "layout/ac_home_0" and builds
    // AcHomeBindingImpl.
    layoutIdToIndex.put(R.layout.ac_about, 1);

    layoutIdToIndex.put(R.layout.ac_add_email, 2);

    layoutIdToIndex.put(R.layout.ac_advanced_setting, 3);

    layoutIdToIndex.put(R.layout.ac_all_courses, 4);

    layoutIdToIndex.put(R.layout.ac_bluetooth_search, 5);

    layoutIdToIndex.put(R.layout.ac_custom_target, 6);

    layoutIdToIndex.put(R.layout.ac_device_details, 7);

    layoutIdToIndex.put(R.layout.ac_email_bind_confirm, 8);

    layoutIdToIndex.put(R.layout.ac_email_confirm, 9);

    layoutIdToIndex.put(R.layout.ac_factory_setting, 10);

    layoutIdToIndex.put(R.layout.ac_guide, 11);

    layoutIdToIndex.put(R.layout.ac_home, 12);

    layoutIdToIndex.put(R.layout.ac_lesson_detail, 13);

    layoutIdToIndex.put(R.layout.ac_lesson_report, 14);

    layoutIdToIndex.put(R.layout.ac_lesson_share, 15);

    layoutIdToIndex.put(R.layout.ac_lesson_video, 16);

    layoutIdToIndex.put(R.layout.ac_login, 17);

    layoutIdToIndex.put(R.layout.ac_medal_share, 18);

    layoutIdToIndex.put(R.layout.ac_mode, 19);

    layoutIdToIndex.put(R.layout.ac_plan_ability, 20);

    layoutIdToIndex.put(R.layout.ac_plan_detail, 21);

    layoutIdToIndex.put(R.layout.ac_plan_start, 22);

    layoutIdToIndex.put(R.layout.ac_plan_time, 23);

    layoutIdToIndex.put(R.layout.ac_plan_user, 24);

    layoutIdToIndex.put(R.layout.ac_privacy, 25);

    layoutIdToIndex.put(R.layout.ac_program, 26);

    layoutIdToIndex.put(R.layout.ac_pull_sports, 27);

    layoutIdToIndex.put(R.layout.ac_reg, 28);

    layoutIdToIndex.put(R.layout.ac_reset_password, 29);

    layoutIdToIndex.put(R.layout.ac_scan_login_result, 30);

    layoutIdToIndex.put(R.layout.ac_scene_detail, 31);

    layoutIdToIndex.put(R.layout.ac_scene_mode, 32);

    layoutIdToIndex.put(R.layout.ac_scene_video, 33);

    layoutIdToIndex.put(R.layout.ac_settings, 34);

    layoutIdToIndex.put(R.layout.ac_share, 35);

    layoutIdToIndex.put(R.layout.ac_single_target_setting, 36);

    layoutIdToIndex.put(R.layout.ac_sport_records, 37);

    // Slots follow character order rather than word order. "ac_sport_records" sorts before
    // "ac_sports" because '_' (0x5F) precedes 's' (0x73), so the former takes 37 and the latter
    // 38. A new layout inserted mid-list shifts every later slot and its case label, unless it is
    // appended after 91.
    layoutIdToIndex.put(R.layout.ac_sports, 38);

    layoutIdToIndex.put(R.layout.ac_sports_report, 39);

    layoutIdToIndex.put(R.layout.ac_sports_safety, 40);

    layoutIdToIndex.put(R.layout.ac_target_setting, 41);

    layoutIdToIndex.put(R.layout.ac_user_courses, 42);

    layoutIdToIndex.put(R.layout.ac_user_device, 43);

    layoutIdToIndex.put(R.layout.ac_user_info, 44);

    layoutIdToIndex.put(R.layout.ac_user_medal, 45);

    layoutIdToIndex.put(R.layout.ac_user_plan, 46);

    layoutIdToIndex.put(R.layout.ac_user_safety, 47);

    layoutIdToIndex.put(R.layout.ac_user_sport_total, 48);

    layoutIdToIndex.put(R.layout.ac_webview, 49);

    // The R.layout constants are resolved from R when the app is built, so this table holds
    // whatever integers the build assigns. Only the slot numbers on the right are fixed by this
    // class.
    layoutIdToIndex.put(R.layout.bgld_cvv_player_controller, 50);

    layoutIdToIndex.put(R.layout.bottom_bar, 51);

    layoutIdToIndex.put(R.layout.dlg_action_sheet, 52);

    layoutIdToIndex.put(R.layout.dlg_date_picker, 53);

    layoutIdToIndex.put(R.layout.dlg_hint, 54);

    layoutIdToIndex.put(R.layout.dlg_medal_detail, 55);

    layoutIdToIndex.put(R.layout.dlg_medal_prize, 56);

    layoutIdToIndex.put(R.layout.dlg_type_choose, 57);

    layoutIdToIndex.put(R.layout.dlg_unbind_3rd_id, 58);

    layoutIdToIndex.put(R.layout.dlg_wheel_picker, 59);

    // The fragment_ layouts fill slots 60 to 68 only as a side effect of alphabetical order.
    // getDataBinder treats no name prefix specially; every slot is handled the same way.
    layoutIdToIndex.put(R.layout.fragment_course, 60);

    layoutIdToIndex.put(R.layout.fragment_guide, 61);

    layoutIdToIndex.put(R.layout.fragment_main_rank, 62);

    layoutIdToIndex.put(R.layout.fragment_me, 63);

    layoutIdToIndex.put(R.layout.fragment_mode, 64);

    layoutIdToIndex.put(R.layout.fragment_plan, 65);

    layoutIdToIndex.put(R.layout.fragment_rank, 66);

    layoutIdToIndex.put(R.layout.fragment_sport, 67);

    layoutIdToIndex.put(R.layout.fragment_target, 68);

    layoutIdToIndex.put(R.layout.include_title_with_back, 69);

    layoutIdToIndex.put(R.layout.item_action, 70);

    layoutIdToIndex.put(R.layout.item_ble, 71);

    layoutIdToIndex.put(R.layout.item_course, 72);

    layoutIdToIndex.put(R.layout.item_device, 73);

    layoutIdToIndex.put(R.layout.item_device_info, 74);

    layoutIdToIndex.put(R.layout.item_group, 75);

    layoutIdToIndex.put(R.layout.item_medal, 76);

    layoutIdToIndex.put(R.layout.item_option, 77);

    layoutIdToIndex.put(R.layout.item_plan, 78);

    layoutIdToIndex.put(R.layout.item_program, 79);

    layoutIdToIndex.put(R.layout.item_rank, 80);

    layoutIdToIndex.put(R.layout.item_rank_top3, 81);

    layoutIdToIndex.put(R.layout.item_scene, 82);

    layoutIdToIndex.put(R.layout.item_sport, 83);

    // "item_sport" is a prefix of "item_sport_record", and a prefix sorts first, which is why
    // item_sport holds 83 and item_sport_record holds 84.
    layoutIdToIndex.put(R.layout.item_sport_record, 84);

    layoutIdToIndex.put(R.layout.item_user, 85);

    layoutIdToIndex.put(R.layout.item_user_info, 86);

    layoutIdToIndex.put(R.layout.item_video, 87);

    layoutIdToIndex.put(R.layout.item_week, 88);

    layoutIdToIndex.put(R.layout.view_ble_searching, 89);

    layoutIdToIndex.put(R.layout.view_label_select, 90);

    // Slot 91 is the last one and matches both the capacity passed to the SparseIntArray and the
    // highest case label. Any layout id outside these 91 entries looks up as 0, and getDataBinder
    // then returns null.
    layoutIdToIndex.put(R.layout.view_tab_item, 91);
  }

  /**
   * Returns a new one-element list on every call. It names the base adapters mapper so the data
   * binding library can consult it for layouts and property ids this class does not know. The
   * ArrayList is sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class shares the simple name
    // DataBinderMapperImpl with this one, and an import would clash with the enclosing class name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. An id missing from layoutIdToIndex returns null
   * without touching the view, so the view is only dereferenced for known layouts. For a known id
   * the root view's tag must be present and must equal that slot's exact tag string. A null tag
   * throws RuntimeException; any other tag throws IllegalArgumentException naming the layout and
   * the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_rank gives 80 and R.layout.item_rank_top3 gives 81, while an id this
    // table never stored gives 0.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Slots are never negative, so "greater than zero" is the whole known-layout test.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unmapped layouts need no tag at
      // all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view with no tag cannot match any case, so this fails before the switch. It
        // throws a plain RuntimeException rather than the IllegalArgumentException used for a
        // wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, construct the binding, or throw. No case
      // falls through, because each ends in a return or a throw. There is no default, but only
      // slots 1 to 91 are ever stored, so every slot that passes the check above is handled by
      // some case.
      switch(localizedLayoutId) {
        case  1:
          // The literal sits on the left of equals, so a tag that is not a String, such as an
          // Integer, simply fails the match and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/ac_about_0".equals(tag)) {
            return new AcAboutBindingImpl(component, view);
          }
          // The message carries the layout name and the tag actually found. For example, a view
          // inflated from ac_add_email but bound with R.layout.ac_about produces "The tag for
          // ac_about is invalid. Received: layout/ac_add_email_0".
          throw new IllegalArgumentException("The tag for ac_about is invalid. Received: " + tag);
        case  2:
          if ("layout/ac_add_email_0".equals(tag)) {
            return new AcAddEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_add_email is invalid. Received: " + tag);
        case  3:
          if ("layout/ac_advanced_setting_0".equals(tag)) {
            return new AcAdvancedSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_advanced_setting is invalid. Received: " + tag);
        case  4:
          if ("layout/ac_all_courses_0".equals(tag)) {
            return new AcAllCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_all_courses is invalid. Received: " + tag);
        case  5:
          if ("layout/ac_bluetooth_search_0".equals(tag)) {
            return new AcBluetoothSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_bluetooth_search is invalid. Received: " + tag);
        case  6:
          if ("layout/ac_custom_target_0".equals(tag)) {
            return new AcCustomTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_custom_target is invalid. Received: " + tag);
        case  7:
          if ("layout/ac_device_details_0".equals(tag)) {
            return new AcDeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_device_details is invalid. Received: " + tag);
        case  8:
          if ("layout/ac_email_bind_confirm_0".equals(tag)) {
            return new AcEmailBindConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_email_bind_confirm is invalid. Received: " + tag);
        case  9:
          if ("layout/ac_email_confirm_0".equals(tag)) {
            return new AcEmailConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_email_confirm is invalid. Received: " + tag);
        case  10:
          if ("layout/ac_factory_setting_0".equals(tag)) {
            return new AcFactorySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_factory_setting is invalid. Received: " + tag);
        case  11:
          if ("layout/ac_guide_0".equals(tag)) {
            return new AcGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_guide is invalid. Received: " + tag);
        case  12:
          // Trace: R.layout.ac_home gives slot 12, the root tag "layout/ac_home_0" matches, and
          // AcHomeBindingImpl is built. A tag of "layout/ac_home" without the suffix, or with a
          // different trailing number, fails equals and lands on the throw below.
          if ("layout/ac_home_0".equals(tag)) {
            return new AcHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_home is invalid. Received: " + tag);
        case  13:
          if ("layout/ac_lesson_detail_0".equals(tag)) {
            return new AcLessonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_lesson_detail is invalid. Received: " + tag);
        case  14:
          if ("layout/ac_lesson_report_0".equals(tag)) {
            return new AcLessonReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_lesson_report is invalid. Received: " + tag);
        case  15:
          if ("layout/ac_lesson_share_0".equals(tag)) {
            return new AcLessonShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_lesson_share is invalid. Received: " + tag);
        case  16:
          if ("layout/ac_lesson_video_0".equals(tag)) {
            return new AcLessonVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_lesson_video is invalid. Received: " + tag);
        case  17:
          if ("layout/ac_login_0".equals(tag)) {
            return new AcLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login is invalid. Received: " + tag);
        case  18:
          if ("layout/ac_medal_share_0".equals(tag)) {
            return new AcMedalShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_medal_share is invalid. Received: " + tag);
        case  19:
          if ("layout/ac_mode_0".equals(tag)) {
            return new AcModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_mode is invalid. Received: " + tag);
        case  20:
          if ("layout/ac_plan_ability_0".equals(tag)) {
            return new AcPlanAbilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_plan_ability is invalid. Received: " + tag);
        case  21:
          if ("layout/ac_plan_detail_0".equals(tag)) {
            return new AcPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_plan_detail is invalid. Received: " + tag);
        case  22:
          if ("layout/ac_plan_start_0".equals(tag)) {
            return new AcPlanStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_plan_start is invalid. Received: " + tag);
        case  23:
          if ("layout/ac_plan_time_0".equals(tag)) {
            return new AcPlanTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_plan_time is invalid. Received: " + tag);
        case  24:
          if ("layout/ac_plan_user_0".equals(tag)) {
            return new AcPlanUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_plan_user is invalid. Received: " + tag);
        case  25:
          if ("layout/ac_privacy_0".equals(tag)) {
            return new AcPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_privacy is invalid. Received: " + tag);
        case  26:
          if ("layout/ac_program_0".equals(tag)) {
            return new AcProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_program is invalid. Received: " + tag);
        case  27:
          if ("layout/ac_pull_sports_0".equals(tag)) {
            return new AcPullSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_pull_sports is invalid. Received: " + tag);
        case  28:
          if ("layout/ac_reg_0".equals(tag)) {
            return new AcRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_reg is invalid. Received: " + tag);
        case  29:
          if ("layout/ac_reset_password_0".equals(tag)) {
            return new AcResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_reset_password is invalid. Received: " + tag);
        case  30:
          // The comparison is exact and case-sensitive. "Layout/ac_scan_login_result_0" differs
          // from the literal by one capital letter and therefore throws.
          if ("layout/ac_scan_login_result_0".equals(tag)) {
            return new AcScanLoginResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_scan_login_result is invalid. Received: " + tag);
        case  31:
          if ("layout/ac_scene_detail_0".equals(tag)) {
            return new AcSceneDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_scene_detail is invalid. Received: " + tag);
        case  32:
          if ("layout/ac_scene_mode_0".equals(tag)) {
            return new AcSceneModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_scene_mode is invalid. Received: " + tag);
        case  33:
          if ("layout/ac_scene_video_0".equals(tag)) {
            return new AcSceneVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_scene_video is invalid. Received: " + tag);
        case  34:
          if ("layout/ac_settings_0".equals(tag)) {
            return new AcSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_settings is invalid. Received: " + tag);
        case  35:
          if ("layout/ac_share_0".equals(tag)) {
            return new AcShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_share is invalid. Received: " + tag);
        case  36:
          if ("layout/ac_single_target_setting_0".equals(tag)) {
            return new AcSingleTargetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_single_target_setting is invalid. Received: " + tag);
        case  37:
          if ("layout/ac_sport_records_0".equals(tag)) {
            return new AcSportRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sport_records is invalid. Received: " + tag);
        case  38:
          if ("layout/ac_sports_0".equals(tag)) {
            return new AcSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sports is invalid. Received: " + tag);
        case  39:
          if ("layout/ac_sports_report_0".equals(tag)) {
            return new AcSportsReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sports_report is invalid. Received: " + tag);
        case  40:
          if ("layout/ac_sports_safety_0".equals(tag)) {
            return new AcSportsSafetyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sports_safety is invalid. Received: " + tag);
        case  41:
          if ("layout/ac_target_setting_0".equals(tag)) {
            return new AcTargetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_target_setting is invalid. Received: " + tag);
        case  42:
          if ("layout/ac_user_courses_0".equals(tag)) {
            return new AcUserCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_user_courses is invalid. Received: " + tag);
        case  43:
          if ("layout/ac_user_device_0".equals(tag)) {
            return new AcUserDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_user_device is invalid. Received: " + tag);
        case  44:
          if ("layout/ac_user_info_0".equals(tag)) {
            return new AcUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_user_info is invalid. Received: " + tag);
        case  45:
          if ("layout/ac_user_medal_0".equals(tag)) {
            return new AcUserMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_user_medal is invalid. Received: " + tag);
        case  46:
          if ("layout/ac_user_plan_0".equals(tag)) {
            return new AcUserPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_user_plan is invalid. Received: " + tag);
        case  47:
          if ("layout/ac_user_safety_0".equals(tag)) {
            return new AcUserSafetyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_user_safety is invalid. Received: " + tag);
        case  48:
          if ("layout/ac_user_sport_total_0".equals(tag)) {
            return new AcUserSportTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_user_sport_total is invalid. Received: " + tag);
        case  49:
          if ("layout/ac_webview_0".equals(tag)) {
            return new AcWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_webview is invalid. Received: " + tag);
        case  50:
          // bgld_cvv_player_controller sits in slot 50 purely by alphabetical position. Its tag
          // follows the same "layout/<name>_0" pattern as every other case in this switch.
          if ("layout/bgld_cvv_player_controller_0".equals(tag)) {
            return new BgldCvvPlayerControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bgld_cvv_player_controller is invalid. Received: " + tag);
        case  51:
          if ("layout/bottom_bar_0".equals(tag)) {
            return new BottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_bar is invalid. Received: " + tag);
        case  52:
          if ("layout/dlg_action_sheet_0".equals(tag)) {
            return new DlgActionSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_action_sheet is invalid. Received: " + tag);
        case  53:
          if ("layout/dlg_date_picker_0".equals(tag)) {
            return new DlgDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_date_picker is invalid. Received: " + tag);
        case  54:
          if ("layout/dlg_hint_0".equals(tag)) {
            return new DlgHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_hint is invalid. Received: " + tag);
        case  55:
          if ("layout/dlg_medal_detail_0".equals(tag)) {
            return new DlgMedalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_medal_detail is invalid. Received: " + tag);
        case  56:
          if ("layout/dlg_medal_prize_0".equals(tag)) {
            return new DlgMedalPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_medal_prize is invalid. Received: " + tag);
        case  57:
          if ("layout/dlg_type_choose_0".equals(tag)) {
            return new DlgTypeChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_type_choose is invalid. Received: " + tag);
        case  58:
          // The class built here is the layout name with underscores removed and each part
          // capitalised, so dlg_unbind_3rd_id becomes DlgUnbind3rdIdBindingImpl. Every case in the
          // switch follows that rule, which helps when locating the binding class for a layout.
          if ("layout/dlg_unbind_3rd_id_0".equals(tag)) {
            return new DlgUnbind3rdIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_unbind_3rd_id is invalid. Received: " + tag);
        case  59:
          if ("layout/dlg_wheel_picker_0".equals(tag)) {
            return new DlgWheelPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_wheel_picker is invalid. Received: " + tag);
        case  60:
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        case  61:
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        case  62:
          if ("layout/fragment_main_rank_0".equals(tag)) {
            return new FragmentMainRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_rank is invalid. Received: " + tag);
        case  63:
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        case  64:
          if ("layout/fragment_mode_0".equals(tag)) {
            return new FragmentModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mode is invalid. Received: " + tag);
        case  65:
          if ("layout/fragment_plan_0".equals(tag)) {
            return new FragmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
        case  66:
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        case  67:
          if ("layout/fragment_sport_0".equals(tag)) {
            return new FragmentSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport is invalid. Received: " + tag);
        case  68:
          if ("layout/fragment_target_0".equals(tag)) {
            return new FragmentTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_target is invalid. Received: " + tag);
        case  69:
          // Each constructor receives the same component and view that were passed in. The mapper
          // keeps no reference to the binding it returns, so the caller owns it.
          if ("layout/include_title_with_back_0".equals(tag)) {
            return new IncludeTitleWithBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_with_back is invalid. Received: " + tag);
        case  70:
          if ("layout/item_action_0".equals(tag)) {
            return new ItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action is invalid. Received: " + tag);
        case  71:
          if ("layout/item_ble_0".equals(tag)) {
            return new ItemBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ble is invalid. Received: " + tag);
        case  72:
          if ("layout/item_course_0".equals(tag)) {
            return new ItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
        case  73:
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        case  74:
          if ("layout/item_device_info_0".equals(tag)) {
            return new ItemDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_info is invalid. Received: " + tag);
        case  75:
          if ("layout/item_group_0".equals(tag)) {
            return new ItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        case  76:
          if ("layout/item_medal_0".equals(tag)) {
            return new ItemMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
        case  77:
          if ("layout/item_option_0".equals(tag)) {
            return new ItemOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
        case  78:
          if ("layout/item_plan_0".equals(tag)) {
            return new ItemPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plan is invalid. Received: " + tag);
        case  79:
          if ("layout/item_program_0".equals(tag)) {
            return new ItemProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program is invalid. Received: " + tag);
        case  80:
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        case  81:
          // item_rank and item_rank_top3 are separate layouts with separate slots and tags. A top3
          // root view passed with R.layout.item_rank reaches case 80, fails that tag check, and
          // throws rather than falling over to case 81.
          if ("layout/item_rank_top3_0".equals(tag)) {
            return new ItemRankTop3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_top3 is invalid. Received: " + tag);
        case  82:
          if ("layout/item_scene_0".equals(tag)) {
            return new ItemSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
        case  83:
          if ("layout/item_sport_0".equals(tag)) {
            return new ItemSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport is invalid. Received: " + tag);
        case  84:
          if ("layout/item_sport_record_0".equals(tag)) {
            return new ItemSportRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_record is invalid. Received: " + tag);
        case  85:
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        case  86:
          if ("layout/item_user_info_0".equals(tag)) {
            return new ItemUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
        case  87:
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        case  88:
          if ("layout/item_week_0".equals(tag)) {
            return new ItemWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
        case  89:
          if ("layout/view_ble_searching_0".equals(tag)) {
            return new ViewBleSearchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ble_searching is invalid. Received: " + tag);
        case  90:
          if ("layout/view_label_select_0".equals(tag)) {
            return new ViewLabelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_label_select is invalid. Received: " + tag);
        case  91:
          // This is the last case. A layout added as slot 92 needs a case here with its own tag
          // literal, matching entries in layoutIdToIndex and InnerLayoutIdLookup, and an import of
          // its binding class.
          if ("layout/view_tab_item_0".equals(tag)) {
            return new ViewTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tab_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutIdToIndex has no entry for layoutId. Returning null instead of
    // throwing leaves the caller free to try other mappers, such as the one named by
    // collectDependencies.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null at once. For a known layout only
   * views[0] is inspected, and a missing tag there throws. When the tag is present, or the layout
   * is unknown, the result is null, so this overload never returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same slot lookup as the single-view form, but the slot serves only as a
    // known-or-unknown test and never selects a class.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here binds multiple root views.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to a layout resource id. For
   * example, "layout/item_week_0" gives R.layout.item_week, while "layout/item_week_1" gives 0.
   * The keys must match the switch literals character for character, or a tag accepted by
   * getDataBinder could not be mapped back.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart from the result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id into its name through InnerBrLookup. Ids 0 to 18 give a name: 5 gives
   * "handler" and 12 gives "progress". Any other id, including a negative one, gives null because
   * SparseArray.get returns null for a missing key. There is no exception, so callers must handle
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds 19 property names keyed by the consecutive ids 0 to 18, assigned in alphabetical order
   * of name. The capacity 19 equals the entry count. As a static nested class, its table is filled
   * the first time the class is used, which in the shown code is the first convertBrIdToString
   * call.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // '_' precedes lowercase letters in ASCII order, which is why "_all" takes id 0 ahead of
      // "bindInfo".
      sKeys.put(0, "_all");
      sKeys.put(1, "bindInfo");
      sKeys.put(2, "courseInfo");
      sKeys.put(3, "device");
      sKeys.put(4, "groupInfo");
      sKeys.put(5, "handler");
      sKeys.put(6, "listPlayedTimeStr");
      sKeys.put(7, "listTotalTimeStr");
      sKeys.put(8, "medalInfo");
      sKeys.put(9, "option");
      // The keys are consecutive, so SparseArray keeps them in ascending order, and each get is a
      // binary search over the 19 keys.
      sKeys.put(10, "planInfo");
      sKeys.put(11, "programInfo");
      sKeys.put(12, "progress");
      sKeys.put(13, "rankingInfo");
      sKeys.put(14, "recordInfo");
      sKeys.put(15, "sceneInfo");
      sKeys.put(16, "state");
      sKeys.put(17, "stepInfo");
      sKeys.put(18, "weekInfo");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, with one entry for each slot in layoutIdToIndex. A
   * layout missing here would still bind through getDataBinder, but getLayoutId would report 0 for
   * its tag. The table is filled on first use of this nested class, in the shown code the first
   * getLayoutId call.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 91 is an initial size hint, not a limit; HashMap grows once its entries pass the load
     * factor.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // The keys are the literals compared in getDataBinder's switch, and the values are the
      // R.layout constants used in layoutIdToIndex, so the tables form a round trip.
      // getLayoutId("layout/ac_about_0") gives R.layout.ac_about, layoutIdToIndex maps that to
      // slot 1, and case 1 accepts exactly that tag.
      sKeys.put("layout/ac_about_0", R.layout.ac_about);
      sKeys.put("layout/ac_add_email_0", R.layout.ac_add_email);
      sKeys.put("layout/ac_advanced_setting_0", R.layout.ac_advanced_setting);
      sKeys.put("layout/ac_all_courses_0", R.layout.ac_all_courses);
      sKeys.put("layout/ac_bluetooth_search_0", R.layout.ac_bluetooth_search);
      sKeys.put("layout/ac_custom_target_0", R.layout.ac_custom_target);
      sKeys.put("layout/ac_device_details_0", R.layout.ac_device_details);
      sKeys.put("layout/ac_email_bind_confirm_0", R.layout.ac_email_bind_confirm);
      sKeys.put("layout/ac_email_confirm_0", R.layout.ac_email_confirm);
      sKeys.put("layout/ac_factory_setting_0", R.layout.ac_factory_setting);
      sKeys.put("layout/ac_guide_0", R.layout.ac_guide);
      sKeys.put("layout/ac_home_0", R.layout.ac_home);
      sKeys.put("layout/ac_lesson_detail_0", R.layout.ac_lesson_detail);
      sKeys.put("layout/ac_lesson_report_0", R.layout.ac_lesson_report);
      sKeys.put("layout/ac_lesson_share_0", R.layout.ac_lesson_share);
      sKeys.put("layout/ac_lesson_video_0", R.layout.ac_lesson_video);
      sKeys.put("layout/ac_login_0", R.layout.ac_login);
      sKeys.put("layout/ac_medal_share_0", R.layout.ac_medal_share);
      sKeys.put("layout/ac_mode_0", R.layout.ac_mode);
      sKeys.put("layout/ac_plan_ability_0", R.layout.ac_plan_ability);
      sKeys.put("layout/ac_plan_detail_0", R.layout.ac_plan_detail);
      sKeys.put("layout/ac_plan_start_0", R.layout.ac_plan_start);
      sKeys.put("layout/ac_plan_time_0", R.layout.ac_plan_time);
      sKeys.put("layout/ac_plan_user_0", R.layout.ac_plan_user);
      sKeys.put("layout/ac_privacy_0", R.layout.ac_privacy);
      sKeys.put("layout/ac_program_0", R.layout.ac_program);
      sKeys.put("layout/ac_pull_sports_0", R.layout.ac_pull_sports);
      sKeys.put("layout/ac_reg_0", R.layout.ac_reg);
      sKeys.put("layout/ac_reset_password_0", R.layout.ac_reset_password);
      sKeys.put("layout/ac_scan_login_result_0", R.layout.ac_scan_login_result);
      sKeys.put("layout/ac_scene_detail_0", R.layout.ac_scene_detail);
      sKeys.put("layout/ac_scene_mode_0", R.layout.ac_scene_mode);
      sKeys.put("layout/ac_scene_video_0", R.layout.ac_scene_video);
      sKeys.put("layout/ac_settings_0", R.layout.ac_settings);
      sKeys.put("layout/ac_share_0", R.layout.ac_share);
      sKeys.put("layout/ac_single_target_setting_0", R.layout.ac_single_target_setting);
      sKeys.put("layout/ac_sport_records_0", R.layout.ac_sport_records);
      sKeys.put("layout/ac_sports_0", R.layout.ac_sports);
      sKeys.put("layout/ac_sports_report_0", R.layout.ac_sports_report);
      sKeys.put("layout/ac_sports_safety_0", R.layout.ac_sports_safety);
      sKeys.put("layout/ac_target_setting_0", R.layout.ac_target_setting);
      sKeys.put("layout/ac_user_courses_0", R.layout.ac_user_courses);
      sKeys.put("layout/ac_user_device_0", R.layout.ac_user_device);
      sKeys.put("layout/ac_user_info_0", R.layout.ac_user_info);
      sKeys.put("layout/ac_user_medal_0", R.layout.ac_user_medal);
      sKeys.put("layout/ac_user_plan_0", R.layout.ac_user_plan);
      sKeys.put("layout/ac_user_safety_0", R.layout.ac_user_safety);
      sKeys.put("layout/ac_user_sport_total_0", R.layout.ac_user_sport_total);
      sKeys.put("layout/ac_webview_0", R.layout.ac_webview);
      sKeys.put("layout/bgld_cvv_player_controller_0", R.layout.bgld_cvv_player_controller);
      sKeys.put("layout/bottom_bar_0", R.layout.bottom_bar);
      sKeys.put("layout/dlg_action_sheet_0", R.layout.dlg_action_sheet);
      sKeys.put("layout/dlg_date_picker_0", R.layout.dlg_date_picker);
      sKeys.put("layout/dlg_hint_0", R.layout.dlg_hint);
      sKeys.put("layout/dlg_medal_detail_0", R.layout.dlg_medal_detail);
      sKeys.put("layout/dlg_medal_prize_0", R.layout.dlg_medal_prize);
      sKeys.put("layout/dlg_type_choose_0", R.layout.dlg_type_choose);
      sKeys.put("layout/dlg_unbind_3rd_id_0", R.layout.dlg_unbind_3rd_id);
      sKeys.put("layout/dlg_wheel_picker_0", R.layout.dlg_wheel_picker);
      sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_main_rank_0", R.layout.fragment_main_rank);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_mode_0", R.layout.fragment_mode);
      sKeys.put("layout/fragment_plan_0", R.layout.fragment_plan);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_sport_0", R.layout.fragment_sport);
      sKeys.put("layout/fragment_target_0", R.layout.fragment_target);
      sKeys.put("layout/include_title_with_back_0", R.layout.include_title_with_back);
      sKeys.put("layout/item_action_0", R.layout.item_action);
      sKeys.put("layout/item_ble_0", R.layout.item_ble);
      sKeys.put("layout/item_course_0", R.layout.item_course);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_device_info_0", R.layout.item_device_info);
      sKeys.put("layout/item_group_0", R.layout.item_group);
      sKeys.put("layout/item_medal_0", R.layout.item_medal);
      sKeys.put("layout/item_option_0", R.layout.item_option);
      sKeys.put("layout/item_plan_0", R.layout.item_plan);
      sKeys.put("layout/item_program_0", R.layout.item_program);
      sKeys.put("layout/item_rank_0", R.layout.item_rank);
      // "layout/item_rank_top3_0" and "layout/item_rank_0" are distinct keys. HashMap matches
      // whole strings, so neither tag can find the other's entry.
      sKeys.put("layout/item_rank_top3_0", R.layout.item_rank_top3);
      sKeys.put("layout/item_scene_0", R.layout.item_scene);
      sKeys.put("layout/item_sport_0", R.layout.item_sport);
      sKeys.put("layout/item_sport_record_0", R.layout.item_sport_record);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/item_user_info_0", R.layout.item_user_info);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_week_0", R.layout.item_week);
      sKeys.put("layout/view_ble_searching_0", R.layout.view_ble_searching);
      sKeys.put("layout/view_label_select_0", R.layout.view_label_select);
      // This is the last of 91 puts, one per layout slot. Every key is distinct, so no later put
      // overwrites an earlier one, and the map ends with exactly 91 entries.
      sKeys.put("layout/view_tab_item_0", R.layout.view_tab_item);
    }
  }
}
