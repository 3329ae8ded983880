/*
 * Maps this module's Android layout resource ids to their data binding classes, so the data
 * binding library can turn an inflated root view into the matching ViewDataBinding. A static
 * SparseIntArray first turns an R.layout id into a compact internal id from 1 to 99. getDataBinder
 * then requires a tag on the root view and sends ids 1 to 50 to internalGetViewDataBinding0 and
 * ids 51 to 99 to internalGetViewDataBinding1, where a switch compares the tag and builds the
 * binding. getLayoutId goes the other way, from a tag string to an R.layout id, through a HashMap
 * that a nested holder class builds on first use.
 */
package com.jalbevex.smallears;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbevex.smallears.databinding.ActivityAccountSafeBindingImpl;
import com.jalbevex.smallears.databinding.ActivityAddNewCustomerBindingImpl;
import com.jalbevex.smallears.databinding.ActivityAllAboutUsBindingImpl;
import com.jalbevex.smallears.databinding.ActivityBindInvitePersonBindingImpl;
import com.jalbevex.smallears.databinding.ActivityCancelLationInstanceLayoutBindingImpl;
import com.jalbevex.smallears.databinding.ActivityCancelLationLayoutBindingImpl;
import com.jalbevex.smallears.databinding.ActivityCancelLationReasonLayoutBindingImpl;
import com.jalbevex.smallears.databinding.ActivityConstitutionReportBindingImpl;
import com.jalbevex.smallears.databinding.ActivityConstitutionReportReviewBindingImpl;
import com.jalbevex.smallears.databinding.ActivityDiagnosisRecordDetailBindingImpl;
import com.jalbevex.smallears.databinding.ActivityDiagnosisRecordListBindingImpl;
import com.jalbevex.smallears.databinding.ActivityInviteGoToScanQrcodeBindingImpl;
import com.jalbevex.smallears.databinding.ActivityLoginBindingImpl;
import com.jalbevex.smallears.databinding.ActivityLogisticsDetailBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMainBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMemberCenterInfoBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMessageCenterInfoBindingImpl;
import com.jalbevex.smallears.databinding.ActivityModifyAddressBindingImpl;
import com.jalbevex.smallears.databinding.ActivityModifyNickNameBindingImpl;
import com.jalbevex.smallears.databinding.ActivityModifyPersonalDescBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMyAddressListBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMyCustomerRecordListBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMyInviteCodeBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMyOrderListBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMyPointRecordListBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMyScoreByInviteBindingImpl;
import com.jalbevex.smallears.databinding.ActivityMyScoreRecordListBindingImpl;
import com.jalbevex.smallears.databinding.ActivityNotificationSettingInfoBindingImpl;
import com.jalbevex.smallears.databinding.ActivityOrderDetailBindingImpl;
import com.jalbevex.smallears.databinding.ActivityOrderSnapshotDetailBindingImpl;
import com.jalbevex.smallears.databinding.ActivityPayConfirmBindingImpl;
import com.jalbevex.smallears.databinding.ActivityPayFailBindingImpl;
import com.jalbevex.smallears.databinding.ActivityPayOrderBindingImpl;
import com.jalbevex.smallears.databinding.ActivityPaySuccessBindingImpl;
import com.jalbevex.smallears.databinding.ActivityProductDetailBindingImpl;
import com.jalbevex.smallears.databinding.ActivityRegisterBindingImpl;
import com.jalbevex.smallears.databinding.ActivityRichWebBindingImpl;
import com.jalbevex.smallears.databinding.ActivityScanQrCodeBindingImpl;
import com.jalbevex.smallears.databinding.ActivityScanQrCodeResultBindingImpl;
import com.jalbevex.smallears.databinding.ActivitySelectSicknessTypeBindingImpl;
import com.jalbevex.smallears.databinding.ActivitySettingInfoBindingImpl;
import com.jalbevex.smallears.databinding.ActivitySettingLoginPassGetCodeBindingImpl;
import com.jalbevex.smallears.databinding.ActivitySettingNewPwdBindingImpl;
import com.jalbevex.smallears.databinding.ActivitySettingWithdrawNewPwdBindingImpl;
import com.jalbevex.smallears.databinding.ActivityUpdatePasswordBindingImpl;
import com.jalbevex.smallears.databinding.ActivityUseManualBindingImpl;
import com.jalbevex.smallears.databinding.ActivityWebBindingImpl;
import com.jalbevex.smallears.databinding.ActivityWelcomeBindingImpl;
import com.jalbevex.smallears.databinding.AcuEarsDialogBindingImpl;
import com.jalbevex.smallears.databinding.DefaultDialogTipsBindingImpl;
import com.jalbevex.smallears.databinding.DefaultDialogTitleTipsBindingImpl;
import com.jalbevex.smallears.databinding.DefaultStatusDialogTipsBindingImpl;
import com.jalbevex.smallears.databinding.DialogConfirmReceiveBottomBindingImpl;
import com.jalbevex.smallears.databinding.DialogFirstTipBindingImpl;
import com.jalbevex.smallears.databinding.DialogInputExchangeBottomBindingImpl;
import com.jalbevex.smallears.databinding.DialogScrollSelectBindingImpl;
import com.jalbevex.smallears.databinding.DialogSelectBottomDateBindingImpl;
import com.jalbevex.smallears.databinding.DialogSelectBottomIncomeAmountBindingImpl;
import com.jalbevex.smallears.databinding.DialogSelectBottomIncomeTypeBindingImpl;
import com.jalbevex.smallears.databinding.DialogSelectGenderBindingImpl;
import com.jalbevex.smallears.databinding.DialogSelectPhotoBindingImpl;
import com.jalbevex.smallears.databinding.DialogSelectSpecifictionBottomBindingImpl;
import com.jalbevex.smallears.databinding.DialogShareWeixinBindingImpl;
import com.jalbevex.smallears.databinding.DialogVersionUpdateBindingImpl;
import com.jalbevex.smallears.databinding.DialogWithDrawSettingSelectObjectBindingImpl;
import com.jalbevex.smallears.databinding.FlowDateTimerPopListviewBindingImpl;
import com.jalbevex.smallears.databinding.FragmentCommunityCenterBindingImpl;
import com.jalbevex.smallears.databinding.FragmentHomepageBindingImpl;
import com.jalbevex.smallears.databinding.FragmentMainInformationBindingImpl;
import com.jalbevex.smallears.databinding.FragmentNewsListBindingImpl;
import com.jalbevex.smallears.databinding.FragmentPersonalCenterBindingImpl;
import com.jalbevex.smallears.databinding.ImageSlidesDialogBindingImpl;
import com.jalbevex.smallears.databinding.ItemDiagnosisRecordCorrectingInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemDiagnosisRecordInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemForecast15BindingImpl;
import com.jalbevex.smallears.databinding.ItemLogisticsListInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemMainArticleInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemMainProductInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemMessageCenterListInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemMoreInfoLayoutBindingImpl;
import com.jalbevex.smallears.databinding.ItemMyAddressInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemMyCustomerRecordListInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemMyInquiryInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemMyPointRecordListInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemMyScoreRecordListInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemNewsInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemOrderListInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemSelectDataBindingImpl;
import com.jalbevex.smallears.databinding.ItemSelectLocationLayoutBindingImpl;
import com.jalbevex.smallears.databinding.ItemSelectMaxPictureLayoutBindingImpl;
import com.jalbevex.smallears.databinding.ItemSelectMixstationProductBindingImpl;
import com.jalbevex.smallears.databinding.ItemSelectObjectListInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemSelectPictureLayoutBindingImpl;
import com.jalbevex.smallears.databinding.ItemSelectProjectListInfoBindingImpl;
import com.jalbevex.smallears.databinding.ItemWeatherListInfoBindingImpl;
import com.jalbevex.smallears.databinding.LayoutForCustomMarkerViewBindingImpl;
import com.jalbevex.smallears.databinding.MessageCenterLayoutBindingImpl;
import com.jalbevex.smallears.databinding.UseManudalDetailLayoutBindingImpl;
import com.jalbevex.smallears.databinding.ViewProductLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Nothing in this class changes its static tables after the static blocks run, and instances carry
 * no fields of their own, so one instance can answer calls for any of the 99 layouts. Each layout
 * appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in whichever internalGetViewDataBinding method its number
 * falls into, and a tag entry in InnerLayoutIdLookup. Leaving out any one of them makes that
 * layout return null, throw, or resolve in only one direction.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as a layout this module does not list. A layout given id 0
   * would therefore never reach a switch case. Id 1 gives (1 - 1) / 50 = 0 in getDataBinder, so
   * its case lives in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 1;

  private static final int LAYOUT_ACTIVITYADDNEWCUSTOMER = 2;

  private static final int LAYOUT_ACTIVITYALLABOUTUS = 3;

  private static final int LAYOUT_ACTIVITYBINDINVITEPERSON = 4;

  private static final int LAYOUT_ACTIVITYCANCELLATIONINSTANCELAYOUT = 5;

  private static final int LAYOUT_ACTIVITYCANCELLATIONLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCANCELLATIONREASONLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCONSTITUTIONREPORT = 8;

  private static final int LAYOUT_ACTIVITYCONSTITUTIONREPORTREVIEW = 9;

  private static final int LAYOUT_ACTIVITYDIAGNOSISRECORDDETAIL = 10;

  private static final int LAYOUT_ACTIVITYDIAGNOSISRECORDLIST = 11;

  private static final int LAYOUT_ACTIVITYINVITEGOTOSCANQRCODE = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAIL = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMEMBERCENTERINFO = 16;

  private static final int LAYOUT_ACTIVITYMESSAGECENTERINFO = 17;

  private static final int LAYOUT_ACTIVITYMODIFYADDRESS = 18;

  private static final int LAYOUT_ACTIVITYMODIFYNICKNAME = 19;

  private static final int LAYOUT_ACTIVITYMODIFYPERSONALDESC = 20;

  private static final int LAYOUT_ACTIVITYMYADDRESSLIST = 21;

  private static final int LAYOUT_ACTIVITYMYCUSTOMERRECORDLIST = 22;

  private static final int LAYOUT_ACTIVITYMYINVITECODE = 23;

  private static final int LAYOUT_ACTIVITYMYORDERLIST = 24;

  private static final int LAYOUT_ACTIVITYMYPOINTRECORDLIST = 25;

  private static final int LAYOUT_ACTIVITYMYSCOREBYINVITE = 26;

  private static final int LAYOUT_ACTIVITYMYSCORERECORDLIST = 27;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGINFO = 28;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 29;

  private static final int LAYOUT_ACTIVITYORDERSNAPSHOTDETAIL = 30;

  private static final int LAYOUT_ACTIVITYPAYCONFIRM = 31;

  private static final int LAYOUT_ACTIVITYPAYFAIL = 32;

  private static final int LAYOUT_ACTIVITYPAYORDER = 33;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 34;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 35;

  private static final int LAYOUT_ACTIVITYREGISTER = 36;

  private static final int LAYOUT_ACTIVITYRICHWEB = 37;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 38;

  private static final int LAYOUT_ACTIVITYSCANQRCODERESULT = 39;

  private static final int LAYOUT_ACTIVITYSELECTSICKNESSTYPE = 40;

  private static final int LAYOUT_ACTIVITYSETTINGINFO = 41;

  private static final int LAYOUT_ACTIVITYSETTINGLOGINPASSGETCODE = 42;

  private static final int LAYOUT_ACTIVITYSETTINGNEWPWD = 43;

  private static final int LAYOUT_ACTIVITYSETTINGWITHDRAWNEWPWD = 44;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 45;

  private static final int LAYOUT_ACTIVITYUSEMANUAL = 46;

  private static final int LAYOUT_ACTIVITYWEB = 47;

  private static final int LAYOUT_ACTIVITYWELCOME = 48;

  /**
   * Id 49 is still in the first block, since (49 - 1) / 50 = 0 in integer division, so its case
   * belongs in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACUEARSDIALOG = 49;

  /**
   * Id 50 is the last id routed to internalGetViewDataBinding0, because (50 - 1) / 50 = 0. If
   * another layout were numbered before this one, this layout would become 51, and its case would
   * have to move into internalGetViewDataBinding1. Otherwise getDataBinder would reach a switch
   * with no matching case.
   */
  private static final int LAYOUT_DEFAULTDIALOGTIPS = 50;

  /**
   * Id 51 is the first id routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1. Every
   * constant from here to 99 must have its case in that second method.
   */
  private static final int LAYOUT_DEFAULTDIALOGTITLETIPS = 51;

  private static final int LAYOUT_DEFAULTSTATUSDIALOGTIPS = 52;

  private static final int LAYOUT_DIALOGCONFIRMRECEIVEBOTTOM = 53;

  private static final int LAYOUT_DIALOGFIRSTTIP = 54;

  private static final int LAYOUT_DIALOGINPUTEXCHANGEBOTTOM = 55;

  private static final int LAYOUT_DIALOGSCROLLSELECT = 56;

  private static final int LAYOUT_DIALOGSELECTBOTTOMDATE = 57;

  private static final int LAYOUT_DIALOGSELECTBOTTOMINCOMEAMOUNT = 58;

  private static final int LAYOUT_DIALOGSELECTBOTTOMINCOMETYPE = 59;

  private static final int LAYOUT_DIALOGSELECTGENDER = 60;

  private static final int LAYOUT_DIALOGSELECTPHOTO = 61;

  private static final int LAYOUT_DIALOGSELECTSPECIFICTIONBOTTOM = 62;

  private static final int LAYOUT_DIALOGSHAREWEIXIN = 63;

  private static final int LAYOUT_DIALOGVERSIONUPDATE = 64;

  private static final int LAYOUT_DIALOGWITHDRAWSETTINGSELECTOBJECT = 65;

  private static final int LAYOUT_FLOWDATETIMERPOPLISTVIEW = 66;

  private static final int LAYOUT_FRAGMENTCOMMUNITYCENTER = 67;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 68;

  private static final int LAYOUT_FRAGMENTMAININFORMATION = 69;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 70;

  private static final int LAYOUT_FRAGMENTPERSONALCENTER = 71;

  private static final int LAYOUT_IMAGESLIDESDIALOG = 72;

  private static final int LAYOUT_ITEMDIAGNOSISRECORDCORRECTINGINFO = 73;

  private static final int LAYOUT_ITEMDIAGNOSISRECORDINFO = 74;

  private static final int LAYOUT_ITEMFORECAST15 = 75;

  private static final int LAYOUT_ITEMLOGISTICSLISTINFO = 76;

  private static final int LAYOUT_ITEMMAINARTICLEINFO = 77;

  private static final int LAYOUT_ITEMMAINPRODUCTINFO = 78;

  private static final int LAYOUT_ITEMMESSAGECENTERLISTINFO = 79;

  private static final int LAYOUT_ITEMMOREINFOLAYOUT = 80;

  private static final int LAYOUT_ITEMMYADDRESSINFO = 81;

  private static final int LAYOUT_ITEMMYCUSTOMERRECORDLISTINFO = 82;

  private static final int LAYOUT_ITEMMYINQUIRYINFO = 83;

  private static final int LAYOUT_ITEMMYPOINTRECORDLISTINFO = 84;

  private static final int LAYOUT_ITEMMYSCORERECORDLISTINFO = 85;

  private static final int LAYOUT_ITEMNEWSINFO = 86;

  private static final int LAYOUT_ITEMORDERLISTINFO = 87;

  private static final int LAYOUT_ITEMSELECTDATA = 88;

  private static final int LAYOUT_ITEMSELECTLOCATIONLAYOUT = 89;

  private static final int LAYOUT_ITEMSELECTMAXPICTURELAYOUT = 90;

  private static final int LAYOUT_ITEMSELECTMIXSTATIONPRODUCT = 91;

  private static final int LAYOUT_ITEMSELECTOBJECTLISTINFO = 92;

  private static final int LAYOUT_ITEMSELECTPICTURELAYOUT = 93;

  private static final int LAYOUT_ITEMSELECTPROJECTLISTINFO = 94;

  private static final int LAYOUT_ITEMWEATHERLISTINFO = 95;

  private static final int LAYOUT_LAYOUTFORCUSTOMMARKERVIEW = 96;

  private static final int LAYOUT_MESSAGECENTERLAYOUT = 97;

  private static final int LAYOUT_USEMANUDALDETAILLAYOUT = 98;

  /**
   * Id 99 is the highest id, and (99 - 1) / 50 = 1 sends it to the second method. The capacity 99
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys equals this count. An id
   * of 101 or more would give a quotient of 2, which the routing switch in getDataBinder has no
   * case for, so that layout would get null back.
   */
  private static final int LAYOUT_VIEWPRODUCTLAYOUT = 99;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. getDataBinder uses
   * this table both to test whether a layout belongs to this module and to get the compact id that
   * the two switches match on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // The puts follow the order of the constants. That order has no effect on lookups, because
    // SparseIntArray keeps its keys sorted no matter what order they are inserted in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_customer, LAYOUT_ACTIVITYADDNEWCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_about_us, LAYOUT_ACTIVITYALLABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_invite_person, LAYOUT_ACTIVITYBINDINVITEPERSON);
    // The resource name is activity_cancel_lation_instance_layout, while the constant is
    // LAYOUT_ACTIVITYCANCELLATIONINSTANCELAYOUT, so a text search for one spelling will not find
    // the other. The tag strings in the switch case and in InnerLayoutIdLookup follow the resource
    // name, with the underscore.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_lation_instance_layout, LAYOUT_ACTIVITYCANCELLATIONINSTANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_lation_layout, LAYOUT_ACTIVITYCANCELLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_lation_reason_layout, LAYOUT_ACTIVITYCANCELLATIONREASONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constitution_report, LAYOUT_ACTIVITYCONSTITUTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constitution_report_review, LAYOUT_ACTIVITYCONSTITUTIONREPORTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diagnosis_record_detail, LAYOUT_ACTIVITYDIAGNOSISRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diagnosis_record_list, LAYOUT_ACTIVITYDIAGNOSISRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_go_to_scan_qrcode, LAYOUT_ACTIVITYINVITEGOTOSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_detail, LAYOUT_ACTIVITYLOGISTICSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center_info, LAYOUT_ACTIVITYMEMBERCENTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center_info, LAYOUT_ACTIVITYMESSAGECENTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_address, LAYOUT_ACTIVITYMODIFYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_nick_name, LAYOUT_ACTIVITYMODIFYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_personal_desc, LAYOUT_ACTIVITYMODIFYPERSONALDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_address_list, LAYOUT_ACTIVITYMYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_customer_record_list, LAYOUT_ACTIVITYMYCUSTOMERRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_invite_code, LAYOUT_ACTIVITYMYINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_list, LAYOUT_ACTIVITYMYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_point_record_list, LAYOUT_ACTIVITYMYPOINTRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_score_by_invite, LAYOUT_ACTIVITYMYSCOREBYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_score_record_list, LAYOUT_ACTIVITYMYSCORERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting_info, LAYOUT_ACTIVITYNOTIFICATIONSETTINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_snapshot_detail, LAYOUT_ACTIVITYORDERSNAPSHOTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_confirm, LAYOUT_ACTIVITYPAYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_fail, LAYOUT_ACTIVITYPAYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_order, LAYOUT_ACTIVITYPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rich_web, LAYOUT_ACTIVITYRICHWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_code, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_code_result, LAYOUT_ACTIVITYSCANQRCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_sickness_type, LAYOUT_ACTIVITYSELECTSICKNESSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_info, LAYOUT_ACTIVITYSETTINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_login_pass_get_code, LAYOUT_ACTIVITYSETTINGLOGINPASSGETCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_new_pwd, LAYOUT_ACTIVITYSETTINGNEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_withdraw_new_pwd, LAYOUT_ACTIVITYSETTINGWITHDRAWNEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_manual, LAYOUT_ACTIVITYUSEMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acu_ears_dialog, LAYOUT_ACUEARSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_dialog_tips, LAYOUT_DEFAULTDIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_dialog_title_tips, LAYOUT_DEFAULTDIALOGTITLETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_status_dialog_tips, LAYOUT_DEFAULTSTATUSDIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_receive_bottom, LAYOUT_DIALOGCONFIRMRECEIVEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_tip, LAYOUT_DIALOGFIRSTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_exchange_bottom, LAYOUT_DIALOGINPUTEXCHANGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scroll_select, LAYOUT_DIALOGSCROLLSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_bottom_date, LAYOUT_DIALOGSELECTBOTTOMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_bottom_income_amount, LAYOUT_DIALOGSELECTBOTTOMINCOMEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_bottom_income_type, LAYOUT_DIALOGSELECTBOTTOMINCOMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_gender, LAYOUT_DIALOGSELECTGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_photo, LAYOUT_DIALOGSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_specifiction_bottom, LAYOUT_DIALOGSELECTSPECIFICTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_weixin, LAYOUT_DIALOGSHAREWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_draw_setting_select_object, LAYOUT_DIALOGWITHDRAWSETTINGSELECTOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_date_timer_pop_listview, LAYOUT_FLOWDATETIMERPOPLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_center, LAYOUT_FRAGMENTCOMMUNITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_information, LAYOUT_FRAGMENTMAININFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_center, LAYOUT_FRAGMENTPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_slides_dialog, LAYOUT_IMAGESLIDESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diagnosis_record_correcting_info, LAYOUT_ITEMDIAGNOSISRECORDCORRECTINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diagnosis_record_info, LAYOUT_ITEMDIAGNOSISRECORDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forecast15, LAYOUT_ITEMFORECAST15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics_list_info, LAYOUT_ITEMLOGISTICSLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_article_info, LAYOUT_ITEMMAINARTICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_product_info, LAYOUT_ITEMMAINPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center_list_info, LAYOUT_ITEMMESSAGECENTERLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_info_layout, LAYOUT_ITEMMOREINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_address_info, LAYOUT_ITEMMYADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_customer_record_list_info, LAYOUT_ITEMMYCUSTOMERRECORDLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_inquiry_info, LAYOUT_ITEMMYINQUIRYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_point_record_list_info, LAYOUT_ITEMMYPOINTRECORDLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_score_record_list_info, LAYOUT_ITEMMYSCORERECORDLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_info, LAYOUT_ITEMNEWSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list_info, LAYOUT_ITEMORDERLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_data, LAYOUT_ITEMSELECTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_location_layout, LAYOUT_ITEMSELECTLOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_max_picture_layout, LAYOUT_ITEMSELECTMAXPICTURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_mixstation_product, LAYOUT_ITEMSELECTMIXSTATIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_object_list_info, LAYOUT_ITEMSELECTOBJECTLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_picture_layout, LAYOUT_ITEMSELECTPICTURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_project_list_info, LAYOUT_ITEMSELECTPROJECTLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_list_info, LAYOUT_ITEMWEATHERLISTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_custom_marker_view, LAYOUT_LAYOUTFORCUSTOMMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_center_layout, LAYOUT_MESSAGECENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.use_manudal_detail_layout, LAYOUT_USEMANUDALDETAILLAYOUT);
    // This is the last put, so the table now holds 99 entries, matching its initial capacity. A
    // resource id not put here reads back as 0 in getDataBinder, which then returns null without
    // reading the view's tag. Layouts from the mappers returned by collectDependencies are an
    // example.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_layout, LAYOUT_VIEWPRODUCTLAYOUT);
  }

 /**
  * Builds the binding for internal ids 1 to 50, and getDataBinder has already checked that tag is
  * not null. For an id with a case, it either returns a new binding wrapping the given view or
  * throws IllegalArgumentException when the tag is not the expected string. An id with no case
  * falls out of the switch and gets null.
  */
 @SuppressWarnings("unchecked")
 private final ViewDataBinding internalGetViewDataBinding0(
     DataBindingComponent bindingComponent, View view,
     int internalId, Object tag) {
    // Matches the compact internal id, so the case labels are the LAYOUT_ constants declared
    // above. Each case block ends in a return or a throw, so no case falls through into the next
    // one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNTSAFE: {
        // The tag must be exactly layout/, then the layout's resource name, then _0. Calling
        // equals on the literal lets a tag of any type be passed in. A non-String tag, or a String
        // naming another layout, compares false and leads to the exception below rather than a
        // ClassCastException.
        if ("layout/activity_account_safe_0".equals(tag)) {
          return new ActivityAccountSafeBindingImpl(bindingComponent, view);
        }
        // Reached when the view's tag is anything other than the expected string. String
        // concatenation renders the received tag through its toString, so the message shows what
        // the view actually carried.
        throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWCUSTOMER: {
        if ("layout/activity_add_new_customer_0".equals(tag)) {
          return new ActivityAddNewCustomerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLABOUTUS: {
        if ("layout/activity_all_about_us_0".equals(tag)) {
          return new ActivityAllAboutUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINVITEPERSON: {
        if ("layout/activity_bind_invite_person_0".equals(tag)) {
          return new ActivityBindInvitePersonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_invite_person is invalid. Received: " + tag);
      }
      // This case and the next two build three different binding classes for layouts whose names
      // share the cancel_lation part. Their tags differ only in the middle segment: instance,
      // nothing, or reason. A tag that fits a neighbouring case therefore throws here.
      case  LAYOUT_ACTIVITYCANCELLATIONINSTANCELAYOUT: {
        if ("layout/activity_cancel_lation_instance_layout_0".equals(tag)) {
          return new ActivityCancelLationInstanceLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_lation_instance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELLATIONLAYOUT: {
        if ("layout/activity_cancel_lation_layout_0".equals(tag)) {
          return new ActivityCancelLationLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_lation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELLATIONREASONLAYOUT: {
        if ("layout/activity_cancel_lation_reason_layout_0".equals(tag)) {
          return new ActivityCancelLationReasonLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_lation_reason_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSTITUTIONREPORT: {
        if ("layout/activity_constitution_report_0".equals(tag)) {
          return new ActivityConstitutionReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_constitution_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSTITUTIONREPORTREVIEW: {
        if ("layout/activity_constitution_report_review_0".equals(tag)) {
          return new ActivityConstitutionReportReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_constitution_report_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIAGNOSISRECORDDETAIL: {
        if ("layout/activity_diagnosis_record_detail_0".equals(tag)) {
          return new ActivityDiagnosisRecordDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_diagnosis_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIAGNOSISRECORDLIST: {
        if ("layout/activity_diagnosis_record_list_0".equals(tag)) {
          return new ActivityDiagnosisRecordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_diagnosis_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEGOTOSCANQRCODE: {
        if ("layout/activity_invite_go_to_scan_qrcode_0".equals(tag)) {
          return new ActivityInviteGoToScanQrcodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_go_to_scan_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGISTICSDETAIL: {
        if ("layout/activity_logistics_detail_0".equals(tag)) {
          return new ActivityLogisticsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_detail is invalid. Received: " + tag);
      }
      // Worked example: getDataBinder gets R.layout.activity_main, reads 15 from
      // INTERNAL_LAYOUT_ID_LOOKUP, computes (15 - 1) / 50 = 0, and lands here. A root tagged
      // layout/activity_main_0 yields a new ActivityMainBindingImpl. A root tagged
      // layout/activity_login_0 makes this case throw, even though activity_login is also listed
      // in this module.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERCENTERINFO: {
        if ("layout/activity_member_center_info_0".equals(tag)) {
          return new ActivityMemberCenterInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_center_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTERINFO: {
        if ("layout/activity_message_center_info_0".equals(tag)) {
          return new ActivityMessageCenterInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYADDRESS: {
        if ("layout/activity_modify_address_0".equals(tag)) {
          return new ActivityModifyAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYNICKNAME: {
        if ("layout/activity_modify_nick_name_0".equals(tag)) {
          return new ActivityModifyNickNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_nick_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPERSONALDESC: {
        if ("layout/activity_modify_personal_desc_0".equals(tag)) {
          return new ActivityModifyPersonalDescBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_personal_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYADDRESSLIST: {
        if ("layout/activity_my_address_list_0".equals(tag)) {
          return new ActivityMyAddressListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCUSTOMERRECORDLIST: {
        if ("layout/activity_my_customer_record_list_0".equals(tag)) {
          return new ActivityMyCustomerRecordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_customer_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINVITECODE: {
        if ("layout/activity_my_invite_code_0".equals(tag)) {
          return new ActivityMyInviteCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_invite_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDERLIST: {
        if ("layout/activity_my_order_list_0".equals(tag)) {
          return new ActivityMyOrderListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPOINTRECORDLIST: {
        if ("layout/activity_my_point_record_list_0".equals(tag)) {
          return new ActivityMyPointRecordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_point_record_list is invalid. Received: " + tag);
      }
      // activity_my_score_by_invite and the next case, activity_my_score_record_list, share the
      // prefix activity_my_score. equals compares whole strings, so a tag for one layout can never
      // satisfy the other's case.
      case  LAYOUT_ACTIVITYMYSCOREBYINVITE: {
        if ("layout/activity_my_score_by_invite_0".equals(tag)) {
          return new ActivityMyScoreByInviteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_score_by_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSCORERECORDLIST: {
        if ("layout/activity_my_score_record_list_0".equals(tag)) {
          return new ActivityMyScoreRecordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_score_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGINFO: {
        if ("layout/activity_notification_setting_info_0".equals(tag)) {
          return new ActivityNotificationSettingInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSNAPSHOTDETAIL: {
        if ("layout/activity_order_snapshot_detail_0".equals(tag)) {
          return new ActivityOrderSnapshotDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_snapshot_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYCONFIRM: {
        if ("layout/activity_pay_confirm_0".equals(tag)) {
          return new ActivityPayConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYFAIL: {
        if ("layout/activity_pay_fail_0".equals(tag)) {
          return new ActivityPayFailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYORDER: {
        if ("layout/activity_pay_order_0".equals(tag)) {
          return new ActivityPayOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSUCCESS: {
        if ("layout/activity_pay_success_0".equals(tag)) {
          return new ActivityPaySuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRICHWEB: {
        if ("layout/activity_rich_web_0".equals(tag)) {
          return new ActivityRichWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rich_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANQRCODE: {
        if ("layout/activity_scan_qr_code_0".equals(tag)) {
          return new ActivityScanQrCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANQRCODERESULT: {
        if ("layout/activity_scan_qr_code_result_0".equals(tag)) {
          return new ActivityScanQrCodeResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qr_code_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTSICKNESSTYPE: {
        if ("layout/activity_select_sickness_type_0".equals(tag)) {
          return new ActivitySelectSicknessTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_sickness_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGINFO: {
        if ("layout/activity_setting_info_0".equals(tag)) {
          return new ActivitySettingInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGLOGINPASSGETCODE: {
        if ("layout/activity_setting_login_pass_get_code_0".equals(tag)) {
          return new ActivitySettingLoginPassGetCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_login_pass_get_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGNEWPWD: {
        if ("layout/activity_setting_new_pwd_0".equals(tag)) {
          return new ActivitySettingNewPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_new_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGWITHDRAWNEWPWD: {
        if ("layout/activity_setting_withdraw_new_pwd_0".equals(tag)) {
          return new ActivitySettingWithdrawNewPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_withdraw_new_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
        if ("layout/activity_update_password_0".equals(tag)) {
          return new ActivityUpdatePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSEMANUAL: {
        if ("layout/activity_use_manual_0".equals(tag)) {
          return new ActivityUseManualBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_use_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACUEARSDIALOG: {
        if ("layout/acu_ears_dialog_0".equals(tag)) {
          return new AcuEarsDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for acu_ears_dialog is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method, because (50 - 1) / 50 = 0 routes it here while id
      // 51 goes to internalGetViewDataBinding1. Moving a layout across that boundary means moving
      // its case between the two methods. Otherwise getDataBinder would call the other method,
      // match nothing there, and return null.
      case  LAYOUT_DEFAULTDIALOGTIPS: {
        if ("layout/default_dialog_tips_0".equals(tag)) {
          return new DefaultDialogTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for default_dialog_tips is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above. getDataBinder passes this method only ids
    // whose (id - 1) / 50 is 0, which is 1 to 50, and each of those has a case here. On that path,
    // therefore, this null is not returned.
    return null;
  }

 /**
  * Same contract as internalGetViewDataBinding0, but for internal ids 51 to 99. It returns a new
  * binding when the tag matches, throws IllegalArgumentException when it does not, and returns
  * null for an id with no case.
  */
 @SuppressWarnings("unchecked")
 private final ViewDataBinding internalGetViewDataBinding1(
     DataBindingComponent bindingComponent, View view,
     int internalId, Object tag) {
    switch(internalId) {
      // First case of this method: id 51 gives (51 - 1) / 50 = 1 in getDataBinder. Its layout name
      // begins like default_dialog_tips, which is handled in the other method. The full tag
      // strings still differ, so each layout matches only its own case.
      case  LAYOUT_DEFAULTDIALOGTITLETIPS: {
        if ("layout/default_dialog_title_tips_0".equals(tag)) {
          return new DefaultDialogTitleTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for default_dialog_title_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DEFAULTSTATUSDIALOGTIPS: {
        if ("layout/default_status_dialog_tips_0".equals(tag)) {
          return new DefaultStatusDialogTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for default_status_dialog_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMRECEIVEBOTTOM: {
        if ("layout/dialog_confirm_receive_bottom_0".equals(tag)) {
          return new DialogConfirmReceiveBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_receive_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFIRSTTIP: {
        if ("layout/dialog_first_tip_0".equals(tag)) {
          return new DialogFirstTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTEXCHANGEBOTTOM: {
        if ("layout/dialog_input_exchange_bottom_0".equals(tag)) {
          return new DialogInputExchangeBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_exchange_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCROLLSELECT: {
        if ("layout/dialog_scroll_select_0".equals(tag)) {
          return new DialogScrollSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scroll_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTBOTTOMDATE: {
        if ("layout/dialog_select_bottom_date_0".equals(tag)) {
          return new DialogSelectBottomDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_bottom_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTBOTTOMINCOMEAMOUNT: {
        if ("layout/dialog_select_bottom_income_amount_0".equals(tag)) {
          return new DialogSelectBottomIncomeAmountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_bottom_income_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTBOTTOMINCOMETYPE: {
        if ("layout/dialog_select_bottom_income_type_0".equals(tag)) {
          return new DialogSelectBottomIncomeTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_bottom_income_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTGENDER: {
        if ("layout/dialog_select_gender_0".equals(tag)) {
          return new DialogSelectGenderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTPHOTO: {
        if ("layout/dialog_select_photo_0".equals(tag)) {
          return new DialogSelectPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTSPECIFICTIONBOTTOM: {
        if ("layout/dialog_select_specifiction_bottom_0".equals(tag)) {
          return new DialogSelectSpecifictionBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_specifiction_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREWEIXIN: {
        if ("layout/dialog_share_weixin_0".equals(tag)) {
          return new DialogShareWeixinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_weixin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERSIONUPDATE: {
        if ("layout/dialog_version_update_0".equals(tag)) {
          return new DialogVersionUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
      }
      // This resource name writes with_draw as two words, while activity_setting_withdraw_new_pwd
      // in the first method writes withdraw as one. The tag check compares the full string, so
      // each tag must keep its own layout's spelling.
      case  LAYOUT_DIALOGWITHDRAWSETTINGSELECTOBJECT: {
        if ("layout/dialog_with_draw_setting_select_object_0".equals(tag)) {
          return new DialogWithDrawSettingSelectObjectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_with_draw_setting_select_object is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOWDATETIMERPOPLISTVIEW: {
        if ("layout/flow_date_timer_pop_listview_0".equals(tag)) {
          return new FlowDateTimerPopListviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for flow_date_timer_pop_listview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYCENTER: {
        if ("layout/fragment_community_center_0".equals(tag)) {
          return new FragmentCommunityCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new FragmentHomepageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAININFORMATION: {
        if ("layout/fragment_main_information_0".equals(tag)) {
          return new FragmentMainInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSLIST: {
        if ("layout/fragment_news_list_0".equals(tag)) {
          return new FragmentNewsListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALCENTER: {
        if ("layout/fragment_personal_center_0".equals(tag)) {
          return new FragmentPersonalCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGESLIDESDIALOG: {
        if ("layout/image_slides_dialog_0".equals(tag)) {
          return new ImageSlidesDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_slides_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIAGNOSISRECORDCORRECTINGINFO: {
        if ("layout/item_diagnosis_record_correcting_info_0".equals(tag)) {
          return new ItemDiagnosisRecordCorrectingInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_diagnosis_record_correcting_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIAGNOSISRECORDINFO: {
        if ("layout/item_diagnosis_record_info_0".equals(tag)) {
          return new ItemDiagnosisRecordInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_diagnosis_record_info is invalid. Received: " + tag);
      }
      // The layout name ends in a digit, and the _0 suffix is still added after it, giving
      // item_forecast15_0. The matching key in InnerLayoutIdLookup uses the same string.
      case  LAYOUT_ITEMFORECAST15: {
        if ("layout/item_forecast15_0".equals(tag)) {
          return new ItemForecast15BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_forecast15 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGISTICSLISTINFO: {
        if ("layout/item_logistics_list_info_0".equals(tag)) {
          return new ItemLogisticsListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_logistics_list_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINARTICLEINFO: {
        if ("layout/item_main_article_info_0".equals(tag)) {
          return new ItemMainArticleInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_article_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINPRODUCTINFO: {
        if ("layout/item_main_product_info_0".equals(tag)) {
          return new ItemMainProductInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECENTERLISTINFO: {
        if ("layout/item_message_center_list_info_0".equals(tag)) {
          return new ItemMessageCenterListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center_list_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREINFOLAYOUT: {
        if ("layout/item_more_info_layout_0".equals(tag)) {
          return new ItemMoreInfoLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_more_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYADDRESSINFO: {
        if ("layout/item_my_address_info_0".equals(tag)) {
          return new ItemMyAddressInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_address_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCUSTOMERRECORDLISTINFO: {
        if ("layout/item_my_customer_record_list_info_0".equals(tag)) {
          return new ItemMyCustomerRecordListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_customer_record_list_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYINQUIRYINFO: {
        if ("layout/item_my_inquiry_info_0".equals(tag)) {
          return new ItemMyInquiryInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_inquiry_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYPOINTRECORDLISTINFO: {
        if ("layout/item_my_point_record_list_info_0".equals(tag)) {
          return new ItemMyPointRecordListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_point_record_list_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSCORERECORDLISTINFO: {
        if ("layout/item_my_score_record_list_info_0".equals(tag)) {
          return new ItemMyScoreRecordListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_score_record_list_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSINFO: {
        if ("layout/item_news_info_0".equals(tag)) {
          return new ItemNewsInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLISTINFO: {
        if ("layout/item_order_list_info_0".equals(tag)) {
          return new ItemOrderListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTDATA: {
        if ("layout/item_select_data_0".equals(tag)) {
          return new ItemSelectDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTLOCATIONLAYOUT: {
        if ("layout/item_select_location_layout_0".equals(tag)) {
          return new ItemSelectLocationLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_location_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTMAXPICTURELAYOUT: {
        if ("layout/item_select_max_picture_layout_0".equals(tag)) {
          return new ItemSelectMaxPictureLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_max_picture_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTMIXSTATIONPRODUCT: {
        if ("layout/item_select_mixstation_product_0".equals(tag)) {
          return new ItemSelectMixstationProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_mixstation_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTOBJECTLISTINFO: {
        if ("layout/item_select_object_list_info_0".equals(tag)) {
          return new ItemSelectObjectListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_object_list_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTPICTURELAYOUT: {
        if ("layout/item_select_picture_layout_0".equals(tag)) {
          return new ItemSelectPictureLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_picture_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTPROJECTLISTINFO: {
        if ("layout/item_select_project_list_info_0".equals(tag)) {
          return new ItemSelectProjectListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_project_list_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEATHERLISTINFO: {
        if ("layout/item_weather_list_info_0".equals(tag)) {
          return new ItemWeatherListInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_list_info is invalid. Received: " + tag);
      }
      // The resource name itself starts with layout, so the tag reads
      // layout/layout_for_custom_marker_view_0. The first layout/ is the prefix shared by every
      // tag, and the second layout is part of the name.
      case  LAYOUT_LAYOUTFORCUSTOMMARKERVIEW: {
        if ("layout/layout_for_custom_marker_view_0".equals(tag)) {
          return new LayoutForCustomMarkerViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_for_custom_marker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECENTERLAYOUT: {
        if ("layout/message_center_layout_0".equals(tag)) {
          return new MessageCenterLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_center_layout is invalid. Received: " + tag);
      }
      // Both the resource and the class use the name spelled use_manudal / UseManudal.
      // activity_use_manual, handled in the first method, is a separate layout with its own tag
      // and its own binding class.
      case  LAYOUT_USEMANUDALDETAILLAYOUT: {
        if ("layout/use_manudal_detail_layout_0".equals(tag)) {
          return new UseManudalDetailLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for use_manudal_detail_layout is invalid. Received: " + tag);
      }
      // Id 99 is the last case, and (99 - 1) / 50 = 1 routes it here.
      case  LAYOUT_VIEWPRODUCTLAYOUT: {
        if ("layout/view_product_layout_0".equals(tag)) {
          return new ViewProductLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this method. Ids 51 to 99 coming from getDataBinder
    // each have one here.
    return null;
  }

  /**
   * Receives an inflated root view and its R.layout id. It turns the resource id into the compact
   * id, requires the view to carry a tag, and picks one of the two switch methods by integer
   * division. It returns null for a layout this module does not list. Otherwise it returns a new
   * binding or throws from one of the checks.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is how a layout from another
    // module shows up here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored ids run from 1 to 99, so any positive value means the layout belongs to this module.
    // For 0 the view is never touched.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here. A view without a tag
      // from another module's layout therefore reaches the null return at the end without an
      // exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here, before routing, so the switch methods only ever see a non-null
        // tag. A non-null tag with the wrong value throws IllegalArgumentException in those
        // methods instead of this RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into two lookup methods of 50 entries each.
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers ids 1 to 50; for example, id 15 gives 14 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers ids 51 to 99; for example, id 99 gives 98 / 50 = 1. With ids capped at
        // 99 no other quotient can arise, which is why this switch has only these two cases.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a resource id missing from INTERNAL_LAYOUT_ID_LOOKUP. It would also be returned
    // if the quotient matched neither case.
    return null;
  }

  /**
   * Overload for a layout that is inflated into several root views. It checks its input much like
   * the single-view version. On every path that does not throw it returns null, so none of this
   * module's layouts gets a binding through it.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null before the layout
    // lookup, so indexing the array cannot fail on these inputs.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unlike the single-view overload, the compact id found here is only compared with zero. It
    // decides whether a tag is required and does not select a switch method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. Tags on the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view overload, so a missing tag on a
        // listed layout fails the same way on both paths.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unlisted layouts and also for listed layouts whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id registered for that exact tag, or 0 when
   * the tag is null or not registered. It pairs with getDataBinder: for a view tagged
   * layout/activity_main_0, this returns R.layout.activity_main. Passing that id to getDataBinder
   * reaches the case that expects the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers 0 for a null tag before touching the map. A run of calls that all pass null
    // therefore never triggers InnerLayoutIdLookup's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer. The
    // 99-entry map is filled on demand here, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. Returning tmpVal directly for an unknown tag
    // would unbox null into an int and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, under the name _all. SparseArray.get returns null for any other id,
    // and that null is handed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on: the androidx base adapters and
   * com.jalbevex.library. Layouts from those modules are not in INTERNAL_LAYOUT_ID_LOOKUP, so this
   * class's own getDataBinder returns null for them. The capacity 2 is the number of entries added
   * below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The list and both mappers are created anew on each call. A caller that changes the returned
    // list does not affect what later calls return.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbevex.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: by the Java rule that a nested class is initialized on first use, its table is
   * built when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The single registered entry, so convertBrIdToString(0) returns "_all" and
      // convertBrIdToString(1) returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map that getLayoutId reads. It runs in the opposite direction
   * from INTERNAL_LAYOUT_ID_LOOKUP. That table goes from R.layout id to compact id, while this one
   * goes from tag string to R.layout id, and the compact ids do not appear here at all.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity 99 is a sizing hint for the 99 puts below. HashMap grows on its own if more
     * keys are added, so the number does not cap the table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Each key is the same literal that the matching switch case tests, such as
      // layout/activity_account_safe_0 here and in the LAYOUT_ACTIVITYACCOUNTSAFE case. If the two
      // copies drifted apart, getLayoutId would resolve a tag whose view getDataBinder then
      // rejects, or the other way round.
      sKeys.put("layout/activity_account_safe_0", R.layout.activity_account_safe);
      sKeys.put("layout/activity_add_new_customer_0", R.layout.activity_add_new_customer);
      sKeys.put("layout/activity_all_about_us_0", R.layout.activity_all_about_us);
      sKeys.put("layout/activity_bind_invite_person_0", R.layout.activity_bind_invite_person);
      sKeys.put("layout/activity_cancel_lation_instance_layout_0", R.layout.activity_cancel_lation_instance_layout);
      sKeys.put("layout/activity_cancel_lation_layout_0", R.layout.activity_cancel_lation_layout);
      sKeys.put("layout/activity_cancel_lation_reason_layout_0", R.layout.activity_cancel_lation_reason_layout);
      sKeys.put("layout/activity_constitution_report_0", R.layout.activity_constitution_report);
      sKeys.put("layout/activity_constitution_report_review_0", R.layout.activity_constitution_report_review);
      sKeys.put("layout/activity_diagnosis_record_detail_0", R.layout.activity_diagnosis_record_detail);
      sKeys.put("layout/activity_diagnosis_record_list_0", R.layout.activity_diagnosis_record_list);
      sKeys.put("layout/activity_invite_go_to_scan_qrcode_0", R.layout.activity_invite_go_to_scan_qrcode);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logistics_detail_0", R.layout.activity_logistics_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_center_info_0", R.layout.activity_member_center_info);
      sKeys.put("layout/activity_message_center_info_0", R.layout.activity_message_center_info);
      sKeys.put("layout/activity_modify_address_0", R.layout.activity_modify_address);
      sKeys.put("layout/activity_modify_nick_name_0", R.layout.activity_modify_nick_name);
      sKeys.put("layout/activity_modify_personal_desc_0", R.layout.activity_modify_personal_desc);
      sKeys.put("layout/activity_my_address_list_0", R.layout.activity_my_address_list);
      sKeys.put("layout/activity_my_customer_record_list_0", R.layout.activity_my_customer_record_list);
      sKeys.put("layout/activity_my_invite_code_0", R.layout.activity_my_invite_code);
      sKeys.put("layout/activity_my_order_list_0", R.layout.activity_my_order_list);
      sKeys.put("layout/activity_my_point_record_list_0", R.layout.activity_my_point_record_list);
      sKeys.put("layout/activity_my_score_by_invite_0", R.layout.activity_my_score_by_invite);
      sKeys.put("layout/activity_my_score_record_list_0", R.layout.activity_my_score_record_list);
      sKeys.put("layout/activity_notification_setting_info_0", R.layout.activity_notification_setting_info);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_snapshot_detail_0", R.layout.activity_order_snapshot_detail);
      sKeys.put("layout/activity_pay_confirm_0", R.layout.activity_pay_confirm);
      sKeys.put("layout/activity_pay_fail_0", R.layout.activity_pay_fail);
      sKeys.put("layout/activity_pay_order_0", R.layout.activity_pay_order);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_rich_web_0", R.layout.activity_rich_web);
      sKeys.put("layout/activity_scan_qr_code_0", R.layout.activity_scan_qr_code);
      sKeys.put("layout/activity_scan_qr_code_result_0", R.layout.activity_scan_qr_code_result);
      sKeys.put("layout/activity_select_sickness_type_0", R.layout.activity_select_sickness_type);
      sKeys.put("layout/activity_setting_info_0", R.layout.activity_setting_info);
      sKeys.put("layout/activity_setting_login_pass_get_code_0", R.layout.activity_setting_login_pass_get_code);
      sKeys.put("layout/activity_setting_new_pwd_0", R.layout.activity_setting_new_pwd);
      sKeys.put("layout/activity_setting_withdraw_new_pwd_0", R.layout.activity_setting_withdraw_new_pwd);
      sKeys.put("layout/activity_update_password_0", R.layout.activity_update_password);
      sKeys.put("layout/activity_use_manual_0", R.layout.activity_use_manual);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/acu_ears_dialog_0", R.layout.acu_ears_dialog);
      sKeys.put("layout/default_dialog_tips_0", R.layout.default_dialog_tips);
      // Entries follow the same order as the LAYOUT_ constants and the switch cases. HashMap
      // lookups do not depend on insertion order, so the order only makes it easier to compare
      // this list with those cases.
      sKeys.put("layout/default_dialog_title_tips_0", R.layout.default_dialog_title_tips);
      sKeys.put("layout/default_status_dialog_tips_0", R.layout.default_status_dialog_tips);
      sKeys.put("layout/dialog_confirm_receive_bottom_0", R.layout.dialog_confirm_receive_bottom);
      sKeys.put("layout/dialog_first_tip_0", R.layout.dialog_first_tip);
      sKeys.put("layout/dialog_input_exchange_bottom_0", R.layout.dialog_input_exchange_bottom);
      sKeys.put("layout/dialog_scroll_select_0", R.layout.dialog_scroll_select);
      sKeys.put("layout/dialog_select_bottom_date_0", R.layout.dialog_select_bottom_date);
      sKeys.put("layout/dialog_select_bottom_income_amount_0", R.layout.dialog_select_bottom_income_amount);
      sKeys.put("layout/dialog_select_bottom_income_type_0", R.layout.dialog_select_bottom_income_type);
      sKeys.put("layout/dialog_select_gender_0", R.layout.dialog_select_gender);
      sKeys.put("layout/dialog_select_photo_0", R.layout.dialog_select_photo);
      sKeys.put("layout/dialog_select_specifiction_bottom_0", R.layout.dialog_select_specifiction_bottom);
      sKeys.put("layout/dialog_share_weixin_0", R.layout.dialog_share_weixin);
      sKeys.put("layout/dialog_version_update_0", R.layout.dialog_version_update);
      sKeys.put("layout/dialog_with_draw_setting_select_object_0", R.layout.dialog_with_draw_setting_select_object);
      sKeys.put("layout/flow_date_timer_pop_listview_0", R.layout.flow_date_timer_pop_listview);
      sKeys.put("layout/fragment_community_center_0", R.layout.fragment_community_center);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_main_information_0", R.layout.fragment_main_information);
      sKeys.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
      sKeys.put("layout/fragment_personal_center_0", R.layout.fragment_personal_center);
      sKeys.put("layout/image_slides_dialog_0", R.layout.image_slides_dialog);
      sKeys.put("layout/item_diagnosis_record_correcting_info_0", R.layout.item_diagnosis_record_correcting_info);
      sKeys.put("layout/item_diagnosis_record_info_0", R.layout.item_diagnosis_record_info);
      sKeys.put("layout/item_forecast15_0", R.layout.item_forecast15);
      sKeys.put("layout/item_logistics_list_info_0", R.layout.item_logistics_list_info);
      sKeys.put("layout/item_main_article_info_0", R.layout.item_main_article_info);
      sKeys.put("layout/item_main_product_info_0", R.layout.item_main_product_info);
      sKeys.put("layout/item_message_center_list_info_0", R.layout.item_message_center_list_info);
      sKeys.put("layout/item_more_info_layout_0", R.layout.item_more_info_layout);
      sKeys.put("layout/item_my_address_info_0", R.layout.item_my_address_info);
      sKeys.put("layout/item_my_customer_record_list_info_0", R.layout.item_my_customer_record_list_info);
      sKeys.put("layout/item_my_inquiry_info_0", R.layout.item_my_inquiry_info);
      sKeys.put("layout/item_my_point_record_list_info_0", R.layout.item_my_point_record_list_info);
      sKeys.put("layout/item_my_score_record_list_info_0", R.layout.item_my_score_record_list_info);
      sKeys.put("layout/item_news_info_0", R.layout.item_news_info);
      sKeys.put("layout/item_order_list_info_0", R.layout.item_order_list_info);
      sKeys.put("layout/item_select_data_0", R.layout.item_select_data);
      sKeys.put("layout/item_select_location_layout_0", R.layout.item_select_location_layout);
      sKeys.put("layout/item_select_max_picture_layout_0", R.layout.item_select_max_picture_layout);
      sKeys.put("layout/item_select_mixstation_product_0", R.layout.item_select_mixstation_product);
      sKeys.put("layout/item_select_object_list_info_0", R.layout.item_select_object_list_info);
      sKeys.put("layout/item_select_picture_layout_0", R.layout.item_select_picture_layout);
      sKeys.put("layout/item_select_project_list_info_0", R.layout.item_select_project_list_info);
      sKeys.put("layout/item_weather_list_info_0", R.layout.item_weather_list_info);
      sKeys.put("layout/layout_for_custom_marker_view_0", R.layout.layout_for_custom_marker_view);
      sKeys.put("layout/message_center_layout_0", R.layout.message_center_layout);
      sKeys.put("layout/use_manudal_detail_layout_0", R.layout.use_manudal_detail_layout);
      // Final entry, leaving the map with 99 keys, one per LAYOUT_ constant. getLayoutId returns 0
      // for any tag outside them, including tags of layouts handled by the mappers from
      // collectDependencies.
      sKeys.put("layout/view_product_layout_0", R.layout.view_product_layout);
    }
  }
}
