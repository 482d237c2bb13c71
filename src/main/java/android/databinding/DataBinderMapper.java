/*
 * Maps layout resources to their data-binding objects and turns layout tag strings into resource
 * ids. getLayoutId turns a tag such as "layout/toolbar_0" into an R.layout id. getDataBinder takes
 * an id and an inflated root View and returns a ViewDataBinding by calling that layout's static
 * bind method. convertBrIdToString turns a small int into a property name through the
 * InnerBrLookup array. No call keeps state between calls, and the only shared data is that static
 * array. Input that matches nothing gives a sentinel rather than an exception: null from
 * getDataBinder, 0 from getLayoutId and null from convertBrIdToString.
 */
package android.databinding;

import android.view.View;

/**
 * The class is package-private, so only code in android.databinding can reach it. All of its
 * answers come from fixed switch tables and one static array, so an instance holds no data of its
 * own. Any two instances give the same result for the same arguments, and it does not matter which
 * one a caller uses.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  /**
   * The constructor has nothing to set up because the class declares no instance fields. Creating
   * a mapper is cheap, and creating more than one changes nothing about lookups.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the binding for one layout id by matching it against a case per layout. The matching
   * case passes view and component unchanged to that layout's static bind method and returns
   * whatever bind returns. If no case matches, control leaves the switch and the method returns
   * null, so callers must check for null before use. For example, R.layout.toolbar leads to
   * ToolbarBinding.bind(view, component). An id of 0, which getLayoutId returns for an unknown
   * tag, matches no case here and also gives null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Java accepts a switch only if every case label is a compile-time constant and no two labels
    // are equal. This table therefore depends on each R.layout field used here being a static
    // final int with its own value. Two layouts sharing one id would stop this class from
    // compiling. Case order does not affect which case runs. The cases are listed alphabetically
    // by layout name, which only helps a reader find an entry.
    switch(layoutId) {
                // The binding class name comes from the layout name: split it at underscores,
                // capitalize each part, join the parts and append "Binding". So
                // activity_add_bank_card becomes ActivityAddBankCardBinding. Each case ends in a
                // return, so no case falls through into the next one.
                case org.obvaren.nsf.R.layout.activity_add_bank_card:
                    return org.obvaren.nsf.databinding.ActivityAddBankCardBinding.bind(view, component);
                // activity_address and activity_address_edit below are separate ids with separate
                // binding classes. One name being the start of another does not matter, because
                // the switch compares whole int ids, never names.
                case org.obvaren.nsf.R.layout.activity_address:
                    return org.obvaren.nsf.databinding.ActivityAddressBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_address_edit:
                    return org.obvaren.nsf.databinding.ActivityAddressEditBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_app_letter:
                    return org.obvaren.nsf.databinding.ActivityAppLetterBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_apply_submit:
                    return org.obvaren.nsf.databinding.ActivityApplySubmitBinding.bind(view, component);
                // Name parts are capitalized exactly as written, with no words split inside a
                // part. So base_webview gives ActivityBaseWebviewBinding, with a lower-case "v"
                // inside "Webview". The same rule makes customer_service_web give
                // ActivityCustomerServiceWebBinding.
                case org.obvaren.nsf.R.layout.activity_base_webview:
                    return org.obvaren.nsf.databinding.ActivityBaseWebviewBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_comment:
                    return org.obvaren.nsf.databinding.ActivityCommentBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_company_home:
                    return org.obvaren.nsf.databinding.ActivityCompanyHomeBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_company_introduce:
                    return org.obvaren.nsf.databinding.ActivityCompanyIntroduceBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_customer_service_web:
                    return org.obvaren.nsf.databinding.ActivityCustomerServiceWebBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_determine_order:
                    return org.obvaren.nsf.databinding.ActivityDetermineOrderBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_evaluate_list:
                    return org.obvaren.nsf.databinding.ActivityEvaluateListBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_evaluation_list:
                    return org.obvaren.nsf.databinding.ActivityEvaluationListBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_fragment:
                    return org.obvaren.nsf.databinding.ActivityFragmentBinding.bind(view, component);
                // activity_home and fragment_home are distinct ids that differ only in prefix.
                // They are bound by classes in different packages, so changing the class for one
                // of them has no effect on the other.
                case org.obvaren.nsf.R.layout.activity_home:
                    return org.obvaren.nsf.databinding.ActivityHomeBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_image_preview:
                    return org.obvaren.nsf.databinding.ActivityImagePreviewBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_info_edit:
                    return org.obvaren.nsf.databinding.ActivityInfoEditBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_information_reply:
                    return org.obvaren.nsf.databinding.ActivityInformationReplyBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_informations_details:
                    return org.obvaren.nsf.databinding.ActivityInformationsDetailsBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_login:
                    return org.obvaren.nsf.databinding.ActivityLoginBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_login_forget_passwd:
                    return org.obvaren.nsf.databinding.ActivityLoginForgetPasswdBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_login_registered:
                    return org.obvaren.nsf.databinding.ActivityLoginRegisteredBinding.bind(view, component);
                // The class name keeps the resource's spelling letter for letter. Renaming this
                // layout means changing the layout file, this R reference and the class name
                // together, or the reference will no longer resolve.
                case org.obvaren.nsf.R.layout.activity_login_selest_store:
                    return org.obvaren.nsf.databinding.ActivityLoginSelestStoreBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_logistics:
                    return org.obvaren.nsf.databinding.ActivityLogisticsBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_main_guide:
                    return org.obvaren.nsf.databinding.ActivityMainGuideBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_mine_commission:
                    return org.obvaren.nsf.databinding.ActivityMineCommissionBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_mine_select_open_account:
                    return org.obvaren.nsf.databinding.ActivityMineSelectOpenAccountBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_my_connection:
                    return org.obvaren.nsf.databinding.ActivityMyConnectionBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_my_payment_details:
                    return org.obvaren.nsf.databinding.ActivityMyPaymentDetailsBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_news_message:
                    return org.obvaren.nsf.databinding.ActivityNewsMessageBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_order:
                    return org.obvaren.nsf.databinding.ActivityOrderBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_order_details:
                    return org.obvaren.nsf.databinding.ActivityOrderDetailsBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_order_look_reason:
                    return org.obvaren.nsf.databinding.ActivityOrderLookReasonBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_order_message:
                    return org.obvaren.nsf.databinding.ActivityOrderMessageBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_product_detail:
                    return org.obvaren.nsf.databinding.ActivityProductDetailBinding.bind(view, component);
                // The activity_ prefix in a layout name decides nothing here. A layout named like
                // an activity is matched and bound by exactly the same id-to-class step as any
                // other layout.
                case org.obvaren.nsf.R.layout.activity_product_details_dialog:
                    return org.obvaren.nsf.databinding.ActivityProductDetailsDialogBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_secondary_classify:
                    return org.obvaren.nsf.databinding.ActivitySecondaryClassifyBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_service_area:
                    return org.obvaren.nsf.databinding.ActivityServiceAreaBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_service_home:
                    // The layout id comes from org.obvaren.nsf.R, but the binding class is in
                    // com.evneren.servicesystem.databinding. Moving either the layout or the
                    // binding class means updating this pair together, or the switch will not
                    // compile.
                    return com.evneren.servicesystem.databinding.ActivityServiceHomeBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_set_address_map:
                    return org.obvaren.nsf.databinding.ActivitySetAddressMapBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_shopping_car:
                    return org.obvaren.nsf.databinding.ActivityShoppingCarBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_site_message_detail:
                    return org.obvaren.nsf.databinding.ActivitySiteMessageDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_welcome:
                    return org.obvaren.nsf.databinding.ActivityWelcomeBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.activity_withdrawals_losgs:
                    return org.obvaren.nsf.databinding.ActivityWithdrawalsLosgsBinding.bind(view, component);
                // Layouts without an activity_ or fragment_ prefix, such as list footers,
                // carousels, dialogs and included pieces, get their own case in the same way. The
                // prefix is simply the first part of the name when the class name is built.
                case org.obvaren.nsf.R.layout.bank_list_footer:
                    return org.obvaren.nsf.databinding.BankListFooterBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.company_home_new_carousel:
                    return org.obvaren.nsf.databinding.CompanyHomeNewCarouselBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.dialog_change_num:
                    return org.obvaren.nsf.databinding.DialogChangeNumBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.dialog_longclick_delete:
                    return org.obvaren.nsf.databinding.DialogLongclickDeleteBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.dialog_shopping_changetype:
                    return org.obvaren.nsf.databinding.DialogShoppingChangetypeBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.dialog_tool:
                    return org.obvaren.nsf.databinding.DialogToolBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.failure_layout:
                    return org.obvaren.nsf.databinding.FailureLayoutBinding.bind(view, component);
                // The fragmeng_ prefix becomes Fragmeng in the class name, just as fragment_
                // becomes Fragment. Layouts with the two prefixes are separate ids. For example,
                // fragmeng_my_order here and fragment_my_order_parent_layout later map to
                // different classes.
                case org.obvaren.nsf.R.layout.fragmeng_comment_list:
                    return org.obvaren.nsf.databinding.FragmengCommentListBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragmeng_complaint_list:
                    return org.obvaren.nsf.databinding.FragmengComplaintListBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragmeng_history_quotation:
                    return org.obvaren.nsf.databinding.FragmengHistoryQuotationBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragmeng_my_order:
                    return org.obvaren.nsf.databinding.FragmengMyOrderBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragmeng_shifu_comment_list:
                    return org.obvaren.nsf.databinding.FragmengShifuCommentListBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragmeng_shifu_complaint_list:
                    return org.obvaren.nsf.databinding.FragmengShifuComplaintListBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragmeng_shifu_order:
                    return org.obvaren.nsf.databinding.FragmengShifuOrderBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragmeng_shifu_refund_order:
                    return org.obvaren.nsf.databinding.FragmengShifuRefundOrderBinding.bind(view, component);
                // A digit stays joined to the text before it when there is no underscore between
                // them. So fragment3 gives Fragment3Binding, and fragment_home1 later gives
                // FragmentHome1Binding rather than a name with an extra break.
                case org.obvaren.nsf.R.layout.fragment3:
                    return org.obvaren.nsf.databinding.Fragment3Binding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_all_leimu:
                    return org.obvaren.nsf.databinding.FragmentAllLeimuBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_apply_finish:
                    return org.obvaren.nsf.databinding.FragmentApplyFinishBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_appointment_time:
                    return org.obvaren.nsf.databinding.FragmentAppointmentTimeBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_bond:
                    return org.obvaren.nsf.databinding.FragmentBondBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_bond_pay:
                    return org.obvaren.nsf.databinding.FragmentBondPayBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_category_product:
                    return org.obvaren.nsf.databinding.FragmentCategoryProductBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_classify_product:
                    return org.obvaren.nsf.databinding.FragmentClassifyProductBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_client:
                    // As with activity_service_home, this org.obvaren.nsf layout id is bound by a
                    // com.evneren.servicesystem.databinding class. Keep both sides in step.
                    return com.evneren.servicesystem.databinding.FragmentClientBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_comment_reply:
                    return org.obvaren.nsf.databinding.FragmentCommentReplyBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_common_web:
                    return org.obvaren.nsf.databinding.FragmentCommonWebBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_compalint_detail:
                    return org.obvaren.nsf.databinding.FragmentCompalintDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_company_home_new:
                    return org.obvaren.nsf.databinding.FragmentCompanyHomeNewBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_company_productlist:
                    return org.obvaren.nsf.databinding.FragmentCompanyProductlistBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_complaint:
                    return org.obvaren.nsf.databinding.FragmentComplaintBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_comprehensive:
                    return org.obvaren.nsf.databinding.FragmentComprehensiveBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_epmloy:
                    return org.obvaren.nsf.databinding.FragmentEpmloyBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_fabu:
                    return org.obvaren.nsf.databinding.FragmentFabuBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_fabu_sucess:
                    return org.obvaren.nsf.databinding.FragmentFabuSucessBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_feedback:
                    return org.obvaren.nsf.databinding.FragmentFeedbackBinding.bind(view, component);
                // A word that appears twice in a layout name appears twice in the class name too.
                // So fragment_fragment_auth gives FragmentFragmentAuthBinding, and
                // fragment_fragment_order and fragment_fragment_information follow the same rule.
                case org.obvaren.nsf.R.layout.fragment_fragment_auth:
                    return org.obvaren.nsf.databinding.FragmentFragmentAuthBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_fragment_information:
                    return org.obvaren.nsf.databinding.FragmentFragmentInformationBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_fragment_order:
                    return org.obvaren.nsf.databinding.FragmentFragmentOrderBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_obvalin_message:
                    return org.obvaren.nsf.databinding.FragmentObvalinMessageBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_home:
                    // fragment_home is bound by the com.evneren.servicesystem FragmentHomeBinding,
                    // not an org.obvaren.nsf class. Note that fragment_home1 and fragment_home2
                    // below do use org.obvaren.nsf bindings.
                    return com.evneren.servicesystem.databinding.FragmentHomeBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_home1:
                    return org.obvaren.nsf.databinding.FragmentHome1Binding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_home2:
                    return org.obvaren.nsf.databinding.FragmentHome2Binding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_integral:
                    return org.obvaren.nsf.databinding.FragmentIntegralBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_login_passwd_edit:
                    return org.obvaren.nsf.databinding.FragmentLoginPasswdEditBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_main_home:
                    return org.obvaren.nsf.databinding.FragmentMainHomeBinding.bind(view, component);
                // fragment_main_home, fragment_main_home_obvalin and fragment_main_home_shifu are
                // three separate ids, each with its own binding class. Removing one case makes
                // only that layout return null.
                case org.obvaren.nsf.R.layout.fragment_main_home_obvalin:
                    return org.obvaren.nsf.databinding.FragmentMainHomeObvalinBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_main_home_shifu:
                    return org.obvaren.nsf.databinding.FragmentMainHomeShifuBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_main_informations:
                    return org.obvaren.nsf.databinding.FragmentMainInformationsBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_markup:
                    return org.obvaren.nsf.databinding.FragmentMarkupBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_message:
                    return org.obvaren.nsf.databinding.FragmentMessageBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_mine:
                    return org.obvaren.nsf.databinding.FragmentMineBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_more_edit_des:
                    return org.obvaren.nsf.databinding.FragmentMoreEditDesBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_more_edit_name:
                    return org.obvaren.nsf.databinding.FragmentMoreEditNameBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_more_ox:
                    return org.obvaren.nsf.databinding.FragmentMoreOxBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_more_user_info:
                    return org.obvaren.nsf.databinding.FragmentMoreUserInfoBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_more_user_info_shifu:
                    return org.obvaren.nsf.databinding.FragmentMoreUserInfoShifuBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_my_connection_one:
                    return org.obvaren.nsf.databinding.FragmentMyConnectionOneBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_my_connection_two:
                    return org.obvaren.nsf.databinding.FragmentMyConnectionTwoBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_my_customer:
                    return org.obvaren.nsf.databinding.FragmentMyCustomerBinding.bind(view, component);
                // Several layouts end in parent_layout, and each has its own case. The suffix
                // becomes ParentLayout in the class name, as in
                // FragmentMyOrderParentLayoutBinding.
                case org.obvaren.nsf.R.layout.fragment_my_order_parent_layout:
                    return org.obvaren.nsf.databinding.FragmentMyOrderParentLayoutBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_offer_detail:
                    return org.obvaren.nsf.databinding.FragmentOfferDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_offer_index:
                    return org.obvaren.nsf.databinding.FragmentOfferIndexBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_order_comment:
                    return org.obvaren.nsf.databinding.FragmentOrderCommentBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_order_comment_detail:
                    return org.obvaren.nsf.databinding.FragmentOrderCommentDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_order_detail:
                    return org.obvaren.nsf.databinding.FragmentOrderDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_order_log:
                    return org.obvaren.nsf.databinding.FragmentOrderLogBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_order_shifu:
                    return org.obvaren.nsf.databinding.FragmentOrderShifuBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_password_manage:
                    return org.obvaren.nsf.databinding.FragmentPasswordManageBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_recharge:
                    return org.obvaren.nsf.databinding.FragmentRechargeBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_refund:
                    return org.obvaren.nsf.databinding.FragmentRefundBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_refund_order_detail:
                    return org.obvaren.nsf.databinding.FragmentRefundOrderDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_refund_order_parent_layout:
                    return org.obvaren.nsf.databinding.FragmentRefundOrderParentLayoutBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_refuse_refund:
                    return org.obvaren.nsf.databinding.FragmentRefuseRefundBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_search:
                    return org.obvaren.nsf.databinding.FragmentSearchBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_select_master:
                    return org.obvaren.nsf.databinding.FragmentSelectMasterBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_service_system:
                    return org.obvaren.nsf.databinding.FragmentServiceSystemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_setting:
                    return org.obvaren.nsf.databinding.FragmentSettingBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_share_code:
                    return org.obvaren.nsf.databinding.FragmentShareCodeBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_category:
                    return org.obvaren.nsf.databinding.FragmentShifuCategoryBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_compalint_detail:
                    return org.obvaren.nsf.databinding.FragmentShifuCompalintDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_desc:
                    return org.obvaren.nsf.databinding.FragmentShifuDescBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_item:
                    return org.obvaren.nsf.databinding.FragmentShifuItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_manage_item:
                    return org.obvaren.nsf.databinding.FragmentShifuManageItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_mine:
                    return org.obvaren.nsf.databinding.FragmentShifuMineBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_order_detail:
                    return org.obvaren.nsf.databinding.FragmentShifuOrderDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_order_parent_layout:
                    return org.obvaren.nsf.databinding.FragmentShifuOrderParentLayoutBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_refund_order_detail:
                    return org.obvaren.nsf.databinding.FragmentShifuRefundOrderDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_refund_order_parent_layout:
                    return org.obvaren.nsf.databinding.FragmentShifuRefundOrderParentLayoutBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_success:
                    return org.obvaren.nsf.databinding.FragmentShifuSuccessBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_wallet:
                    return org.obvaren.nsf.databinding.FragmentShifuWalletBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifu_withdrawals:
                    return org.obvaren.nsf.databinding.FragmentShifuWithdrawalsBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifus:
                    return org.obvaren.nsf.databinding.FragmentShifusBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifus_detail:
                    return org.obvaren.nsf.databinding.FragmentShifusDetailBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_shifus_manage:
                    return org.obvaren.nsf.databinding.FragmentShifusManageBinding.bind(view, component);
                // fragment_shopping_cart is a separate id from activity_shopping_car above, and
                // the two are bound by different classes. Only an exact id match selects a case,
                // so similar spellings cannot be confused at run time.
                case org.obvaren.nsf.R.layout.fragment_shopping_cart:
                    return org.obvaren.nsf.databinding.FragmentShoppingCartBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_star:
                    return org.obvaren.nsf.databinding.FragmentStarBinding.bind(view, component);
                // fragment_star and fragment_star2 are adjacent here only because of alphabetical
                // order. They are unrelated ids, and each needs its own case.
                case org.obvaren.nsf.R.layout.fragment_star2:
                    return org.obvaren.nsf.databinding.FragmentStar2Binding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_statistics:
                    return org.obvaren.nsf.databinding.FragmentStatisticsBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_test:
                    return org.obvaren.nsf.databinding.FragmentTestBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_trend:
                    return org.obvaren.nsf.databinding.FragmentTrendBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_tuikuan:
                    return org.obvaren.nsf.databinding.FragmentTuikuanBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_wallet:
                    return org.obvaren.nsf.databinding.FragmentWalletBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_wallet_passwd_edit:
                    return org.obvaren.nsf.databinding.FragmentWalletPasswdEditBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.fragment_withdrawals:
                    return org.obvaren.nsf.databinding.FragmentWithdrawalsBinding.bind(view, component);
                // The resource spelling is kept exactly, so head_confirm_order_adress_item gives
                // HeadConfirmOrderAdressItemBinding. A class name spelled differently from the
                // resource would not match the layout.
                case org.obvaren.nsf.R.layout.head_confirm_order_adress_item:
                    return org.obvaren.nsf.databinding.HeadConfirmOrderAdressItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.home_carousel_item:
                    return org.obvaren.nsf.databinding.HomeCarouselItemBinding.bind(view, component);
                // Included pieces and list-item layouts need cases just as full screens do. A
                // layout bound through this mapper without a case here gets null back, even when
                // its binding class exists.
                case org.obvaren.nsf.R.layout.include_data_null:
                    return org.obvaren.nsf.databinding.IncludeDataNullBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.item_confirm_bottom:
                    return org.obvaren.nsf.databinding.ItemConfirmBottomBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.my_order_list_item:
                    return org.obvaren.nsf.databinding.MyOrderListItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.refund_order_list_item:
                    return org.obvaren.nsf.databinding.RefundOrderListItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.refund_shifu_order_list_item:
                    return org.obvaren.nsf.databinding.RefundShifuOrderListItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.rv_comment_list_item:
                    return org.obvaren.nsf.databinding.RvCommentListItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.rv_comment_shifu_list_item:
                    return org.obvaren.nsf.databinding.RvCommentShifuListItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.rv_complaint_list_item:
                    return org.obvaren.nsf.databinding.RvComplaintListItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.rv_history_quotation_list_item:
                    return org.obvaren.nsf.databinding.RvHistoryQuotationListItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.rv_informations_hade_item:
                    return org.obvaren.nsf.databinding.RvInformationsHadeItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.rv_shifu_complaint_list_item:
                    return org.obvaren.nsf.databinding.RvShifuComplaintListItemBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.shifu_order_list_item:
                    return org.obvaren.nsf.databinding.ShifuOrderListItemBinding.bind(view, component);
                // A one-part name such as toolbar gives a one-part class name, ToolbarBinding. Its
                // tag in getLayoutId is the shortest in the table, "layout/toolbar_0".
                case org.obvaren.nsf.R.layout.toolbar:
                    return org.obvaren.nsf.databinding.ToolbarBinding.bind(view, component);
                // The four withdrawals_ layouts each map to their own class. Which one is bound
                // depends only on the id passed in, never on the contents of the view.
                case org.obvaren.nsf.R.layout.withdrawals_alipay_layout:
                    return org.obvaren.nsf.databinding.WithdrawalsAlipayLayoutBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.withdrawals_balance_layout:
                    return org.obvaren.nsf.databinding.WithdrawalsBalanceLayoutBinding.bind(view, component);
                case org.obvaren.nsf.R.layout.withdrawals_bank_layout:
                    return org.obvaren.nsf.databinding.WithdrawalsBankLayoutBinding.bind(view, component);
                // This is the last case. An id not listed anywhere above falls out of the switch
                // to the null return that follows.
                case org.obvaren.nsf.R.layout.withdrawals_wx_layout:
                    return org.obvaren.nsf.databinding.WithdrawalsWxLayoutBinding.bind(view, component);
        }
    // Reached only when layoutId matched no case. That includes 0, negative numbers and any id
    // from a layout with no case. The view and component are not touched on this path.
    return null;
  }
  /**
   * This overload takes an array of root views but reads neither the array nor the id, and returns
   * null for every input. No layout here is bound through the array form, and a caller that
   * reaches it must handle null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }
  /**
   * Turns a layout tag string into its R.layout id. It narrows the search with a switch on the
   * tag's hashCode, then confirms the match with equals, because different strings can share a
   * hash. In every case the expected tag is "layout/", then the layout name, then "_0". A match
   * returns that layout's id, and anything else returns 0.
   */
  int getLayoutId(String tag) {
    // The null test must come before hashCode, because calling hashCode on a null reference throws
    // NullPointerException. A null tag is answered like any unknown tag, with 0.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is s[0]*31^(n-1) + ... + s[n-1], computed in int arithmetic that wraps on
    // overflow. The same text therefore gives the same code on every run and device, which is what
    // lets the case labels be fixed numbers. Worked example: "layout/fragment_home1_0" and
    // "layout/fragment_home2_0" differ in one character that has two characters after it. Their
    // codes therefore differ by 1 × 31² = 961, which matches -236116039 and -236115078 below.
    final int code = tag.hashCode();
    // The case labels run in ascending numeric order. That order does not change any result; it
    // only helps a reader place a new entry. Labels must be unique, so two tags with the same hash
    // would have to share one case and test both strings inside it.
    switch(code) {
      // Each case matches on the hash first and then compares the whole string. The hash only
      // cheaply picks the single candidate. The equals call alone decides whether the candidate's
      // id is returned.
      case -2118811519: {
         // The match must be exact, including letter case and the "_0" suffix.
         // "layout/activity_info_edit_1" or "Layout/activity_info_edit_0" cannot return this id.
         // If either one lands on some case's hash, that case's equals test still fails and the
         // method returns 0.
         if(tag.equals("layout/activity_info_edit_0")) {
          return org.obvaren.nsf.R.layout.activity_info_edit;
        }
        // The break ends the search when equals fails. Falling through instead would only run more
        // equals tests that cannot succeed. A tag equal to a later case's string has that case's
        // hash, not this one, so it would never have entered this case.
        break;
      }
      case -2118352839: {
         if(tag.equals("layout/activity_shopping_car_0")) {
          return org.obvaren.nsf.R.layout.activity_shopping_car;
        }
        break;
      }
      case -2109041263: {
         if(tag.equals("layout/fragment_comment_reply_0")) {
          return org.obvaren.nsf.R.layout.fragment_comment_reply;
        }
        break;
      }
      case -2058003634: {
         if(tag.equals("layout/fragment_more_edit_des_0")) {
          return org.obvaren.nsf.R.layout.fragment_more_edit_des;
        }
        break;
      }
      case -2048236422: {
         // activity_address here and activity_address_edit near the end have codes of opposite
         // sign (-2048236422 and 1900468529). Adding characters raises the power of 31 on every
         // earlier character, so the codes do not follow the names. A case's position says nothing
         // about which names are alike.
         if(tag.equals("layout/activity_address_0")) {
          return org.obvaren.nsf.R.layout.activity_address;
        }
        break;
      }
      case -2047851835: {
         if(tag.equals("layout/activity_apply_submit_0")) {
          return org.obvaren.nsf.R.layout.activity_apply_submit;
        }
        break;
      }
      case -1992455865: {
         if(tag.equals("layout/activity_site_message_detail_0")) {
          return org.obvaren.nsf.R.layout.activity_site_message_detail;
        }
        break;
      }
      case -1928208736: {
         if(tag.equals("layout/dialog_shopping_changetype_0")) {
          return org.obvaren.nsf.R.layout.dialog_shopping_changetype;
        }
        break;
      }
      case -1914928102: {
         if(tag.equals("layout/fragment_order_log_0")) {
          return org.obvaren.nsf.R.layout.fragment_order_log;
        }
        break;
      }
      case -1836715688: {
         if(tag.equals("layout/fragment_my_customer_0")) {
          return org.obvaren.nsf.R.layout.fragment_my_customer;
        }
        break;
      }
      case -1818281911: {
         if(tag.equals("layout/company_home_new_carousel_0")) {
          return org.obvaren.nsf.R.layout.company_home_new_carousel;
        }
        break;
      }
      case -1786686828: {
         // activity_order and activity_order_details are separate entries whose labels are far
         // apart for the same reason. Each string needs its own case, with the exact tag text and
         // its own R id.
         if(tag.equals("layout/activity_order_0")) {
          return org.obvaren.nsf.R.layout.activity_order;
        }
        break;
      }
      case -1786546791: {
         if(tag.equals("layout/activity_logistics_0")) {
          return org.obvaren.nsf.R.layout.activity_logistics;
        }
        break;
      }
      case -1682496549: {
         if(tag.equals("layout/fragmeng_history_quotation_0")) {
          return org.obvaren.nsf.R.layout.fragmeng_history_quotation;
        }
        break;
      }
      case -1679361717: {
         if(tag.equals("layout/fragmeng_shifu_refund_order_0")) {
          return org.obvaren.nsf.R.layout.fragmeng_shifu_refund_order;
        }
        break;
      }
      case -1648731965: {
         if(tag.equals("layout/fragment_search_0")) {
          return org.obvaren.nsf.R.layout.fragment_search;
        }
        break;
      }
      case -1636989313: {
         // The tags for fragment_my_connection_one and fragment_my_connection_two differ in three
         // characters. Their codes (-1636989313 and -1632093979) therefore differ by far more than
         // the 961 seen between fragment_home1 and fragment_home2, though both pairs are still
         // close enough to sit next to each other.
         if(tag.equals("layout/fragment_my_connection_one_0")) {
          return org.obvaren.nsf.R.layout.fragment_my_connection_one;
        }
        break;
      }
      case -1632093979: {
         if(tag.equals("layout/fragment_my_connection_two_0")) {
          return org.obvaren.nsf.R.layout.fragment_my_connection_two;
        }
        break;
      }
      case -1628968410: {
         // fragment_client likewise resolves to an org.obvaren.nsf.R id, while getDataBinder
         // binds it with a com.evneren.servicesystem class.
         if(tag.equals("layout/fragment_client_0")) {
          return org.obvaren.nsf.R.layout.fragment_client;
        }
        break;
      }
      case -1610173225: {
         if(tag.equals("layout/activity_my_connection_0")) {
          return org.obvaren.nsf.R.layout.activity_my_connection;
        }
        break;
      }
      case -1594329534: {
         if(tag.equals("layout/fragmeng_shifu_comment_list_0")) {
          return org.obvaren.nsf.R.layout.fragmeng_shifu_comment_list;
        }
        break;
      }
      case -1572766212: {
         if(tag.equals("layout/fragment_fabu_sucess_0")) {
          return org.obvaren.nsf.R.layout.fragment_fabu_sucess;
        }
        break;
      }
      case -1563873564: {
         if(tag.equals("layout/withdrawals_balance_layout_0")) {
          return org.obvaren.nsf.R.layout.withdrawals_balance_layout;
        }
        break;
      }
      case -1560538292: {
         if(tag.equals("layout/fragmeng_shifu_order_0")) {
          return org.obvaren.nsf.R.layout.fragmeng_shifu_order;
        }
        break;
      }
      case -1540800587: {
         if(tag.equals("layout/failure_layout_0")) {
          return org.obvaren.nsf.R.layout.failure_layout;
        }
        break;
      }
      case -1516480350: {
         if(tag.equals("layout/fragment_obvalin_message_0")) {
          return org.obvaren.nsf.R.layout.fragment_obvalin_message;
        }
        break;
      }
      case -1508732716: {
         if(tag.equals("layout/fragment_shifu_refund_order_detail_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_refund_order_detail;
        }
        break;
      }
      case -1489199064: {
         if(tag.equals("layout/home_carousel_item_0")) {
          return org.obvaren.nsf.R.layout.home_carousel_item;
        }
        break;
      }
      case -1486300683: {
         if(tag.equals("layout/fragment_order_comment_0")) {
          return org.obvaren.nsf.R.layout.fragment_order_comment;
        }
        break;
      }
      case -1478038836: {
         if(tag.equals("layout/activity_fragment_0")) {
          return org.obvaren.nsf.R.layout.activity_fragment;
        }
        break;
      }
      case -1476299576: {
         if(tag.equals("layout/fragment_appointment_time_0")) {
          return org.obvaren.nsf.R.layout.fragment_appointment_time;
        }
        break;
      }
      case -1438364209: {
         if(tag.equals("layout/fragment_classify_product_0")) {
          return org.obvaren.nsf.R.layout.fragment_classify_product;
        }
        break;
      }
      case -1407439533: {
         if(tag.equals("layout/fragment_more_user_info_0")) {
          return org.obvaren.nsf.R.layout.fragment_more_user_info;
        }
        break;
      }
      case -1356122335: {
         if(tag.equals("layout/fragment_all_leimu_0")) {
          return org.obvaren.nsf.R.layout.fragment_all_leimu;
        }
        break;
      }
      case -1287740002: {
         // Each return gives the int from R.layout, not the tag or the name. The caller gets the
         // same value that getDataBinder's switch compares against, so an id found here can be
         // passed straight on to it.
         if(tag.equals("layout/fragment_bond_0")) {
          return org.obvaren.nsf.R.layout.fragment_bond;
        }
        break;
      }
      case -1280954704: {
         if(tag.equals("layout/fragment_main_home_shifu_0")) {
          return org.obvaren.nsf.R.layout.fragment_main_home_shifu;
        }
        break;
      }
      case -1260086449: {
         if(tag.equals("layout/bank_list_footer_0")) {
          return org.obvaren.nsf.R.layout.bank_list_footer;
        }
        break;
      }
      case -1246523914: {
         if(tag.equals("layout/fragment_offer_index_0")) {
          return org.obvaren.nsf.R.layout.fragment_offer_index;
        }
        break;
      }
      case -1186493847: {
         if(tag.equals("layout/fragment_fabu_0")) {
          return org.obvaren.nsf.R.layout.fragment_fabu;
        }
        break;
      }
      case -1161727086: {
         if(tag.equals("layout/refund_order_list_item_0")) {
          return org.obvaren.nsf.R.layout.refund_order_list_item;
        }
        break;
      }
      // This tag resolves to R.layout.fragment_home. getDataBinder binds that id with the
      // com.evneren.servicesystem FragmentHomeBinding, so the tag and the bind step cross packages.
      case -1115993926: {
         if(tag.equals("layout/fragment_home_0")) {
          return org.obvaren.nsf.R.layout.fragment_home;
        }
        break;
      }
      case -1115038616: {
         if(tag.equals("layout/activity_determine_order_0")) {
          return org.obvaren.nsf.R.layout.activity_determine_order;
        }
        break;
      }
      case -1089691469: {
         if(tag.equals("layout/shifu_order_list_item_0")) {
          return org.obvaren.nsf.R.layout.shifu_order_list_item;
        }
        break;
      }
      case -1053957539: {
         if(tag.equals("layout/fragment_order_comment_detail_0")) {
          return org.obvaren.nsf.R.layout.fragment_order_comment_detail;
        }
        break;
      }
      case -1021010019: {
         if(tag.equals("layout/activity_information_reply_0")) {
          return org.obvaren.nsf.R.layout.activity_information_reply;
        }
        break;
      }
      case -978359506: {
         // A tag whose text appears in none of these cases falls through to the final return 0.
         // That holds whatever its hash is, since either no label matches or the equals test
         // fails.
         if(tag.equals("layout/fragment_mine_0")) {
          return org.obvaren.nsf.R.layout.fragment_mine;
        }
        break;
      }
      case -937254682: {
         if(tag.equals("layout/fragment_tuikuan_0")) {
          return org.obvaren.nsf.R.layout.fragment_tuikuan;
        }
        break;
      }
      case -920335319: {
         if(tag.equals("layout/fragment_shifu_withdrawals_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_withdrawals;
        }
        break;
      }
      case -901217862: {
         if(tag.equals("layout/activity_set_address_map_0")) {
          return org.obvaren.nsf.R.layout.activity_set_address_map;
        }
        break;
      }
      case -893861684: {
         if(tag.equals("layout/fragment_select_master_0")) {
          return org.obvaren.nsf.R.layout.fragment_select_master;
        }
        break;
      }
      case -870081429: {
         if(tag.equals("layout/activity_mine_select_open_account_0")) {
          return org.obvaren.nsf.R.layout.activity_mine_select_open_account;
        }
        break;
      }
      case -805031467: {
         if(tag.equals("layout/fragment_shifu_category_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_category;
        }
        break;
      }
      case -799227096: {
         if(tag.equals("layout/fragment_share_code_0")) {
          return org.obvaren.nsf.R.layout.fragment_share_code;
        }
        break;
      }
      case -796800659: {
         // fragment_star here and fragment_star2 much later have unrelated codes (-796800659 and
         // 1068941607). Inserting one character before "_0" raises the power of 31 applied to
         // everything before it, which reshapes the whole sum instead of nudging it.
         if(tag.equals("layout/fragment_star_0")) {
          return org.obvaren.nsf.R.layout.fragment_star;
        }
        break;
      }
      case -781486163: {
         if(tag.equals("layout/fragment_test_0")) {
          return org.obvaren.nsf.R.layout.fragment_test;
        }
        break;
      }
      case -780655289: {
         if(tag.equals("layout/fragment_integral_0")) {
          return org.obvaren.nsf.R.layout.fragment_integral;
        }
        break;
      }
      case -776300565: {
         if(tag.equals("layout/activity_secondary_classify_0")) {
          return org.obvaren.nsf.R.layout.activity_secondary_classify;
        }
        break;
      }
      case -775099266: {
         if(tag.equals("layout/fragment_statistics_0")) {
          return org.obvaren.nsf.R.layout.fragment_statistics;
        }
        break;
      }
      case -770023728: {
         if(tag.equals("layout/fragment_password_manage_0")) {
          return org.obvaren.nsf.R.layout.fragment_password_manage;
        }
        break;
      }
      case -758094175: {
         if(tag.equals("layout/dialog_longclick_delete_0")) {
          return org.obvaren.nsf.R.layout.dialog_longclick_delete;
        }
        break;
      }
      case -703405281: {
         if(tag.equals("layout/fragment_apply_finish_0")) {
          return org.obvaren.nsf.R.layout.fragment_apply_finish;
        }
        break;
      }
      case -651554541: {
         if(tag.equals("layout/activity_service_area_0")) {
          return org.obvaren.nsf.R.layout.activity_service_area;
        }
        break;
      }
      case -639506324: {
         if(tag.equals("layout/fragment_main_home_0")) {
          return org.obvaren.nsf.R.layout.fragment_main_home;
        }
        break;
      }
      case -604249806: {
         if(tag.equals("layout/fragment_shifu_compalint_detail_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_compalint_detail;
        }
        break;
      }
      case -534152318: {
         if(tag.equals("layout/fragment_recharge_0")) {
          return org.obvaren.nsf.R.layout.fragment_recharge;
        }
        break;
      }
      case -453678875: {
         // activity_service_home resolves here to an org.obvaren.nsf.R id, but its binding class
         // is in com.evneren.servicesystem.databinding. See the matching case in getDataBinder.
         if(tag.equals("layout/activity_service_home_0")) {
          return org.obvaren.nsf.R.layout.activity_service_home;
        }
        break;
      }
      case -449829929: {
         if(tag.equals("layout/activity_order_details_0")) {
          return org.obvaren.nsf.R.layout.activity_order_details;
        }
        break;
      }
      case -431497632: {
         if(tag.equals("layout/activity_login_forget_passwd_0")) {
          return org.obvaren.nsf.R.layout.activity_login_forget_passwd;
        }
        break;
      }
      case -387893178: {
         if(tag.equals("layout/fragmeng_comment_list_0")) {
          return org.obvaren.nsf.R.layout.fragmeng_comment_list;
        }
        break;
      }
      case -381210464: {
         if(tag.equals("layout/activity_login_selest_store_0")) {
          return org.obvaren.nsf.R.layout.activity_login_selest_store;
        }
        break;
      }
      case -362778949: {
         if(tag.equals("layout/rv_complaint_list_item_0")) {
          return org.obvaren.nsf.R.layout.rv_complaint_list_item;
        }
        break;
      }
      case -280624039: {
         if(tag.equals("layout/fragment_order_shifu_0")) {
          return org.obvaren.nsf.R.layout.fragment_order_shifu;
        }
        break;
      }
      case -251828487: {
         if(tag.equals("layout/activity_order_look_reason_0")) {
          return org.obvaren.nsf.R.layout.activity_order_look_reason;
        }
        break;
      }
      case -237232145: {
         if(tag.equals("layout/activity_login_0")) {
          return org.obvaren.nsf.R.layout.activity_login;
        }
        break;
      }
      // The next two cases are the adjacent pair from the hashCode example:
      // "layout/fragment_home1_0" and "layout/fragment_home2_0", 961 apart. A pair this close
      // still needs two labels, because a switch matches only exact values.
      case -236116039: {
         if(tag.equals("layout/fragment_home1_0")) {
          return org.obvaren.nsf.R.layout.fragment_home1;
        }
        break;
      }
      case -236115078: {
         if(tag.equals("layout/fragment_home2_0")) {
          return org.obvaren.nsf.R.layout.fragment_home2;
        }
        break;
      }
      case -218588623: {
         if(tag.equals("layout/include_data_null_0")) {
          return org.obvaren.nsf.R.layout.include_data_null;
        }
        break;
      }
      case -214359653: {
         if(tag.equals("layout/activity_add_bank_card_0")) {
          return org.obvaren.nsf.R.layout.activity_add_bank_card;
        }
        break;
      }
      case -179421286: {
         if(tag.equals("layout/dialog_change_num_0")) {
          return org.obvaren.nsf.R.layout.dialog_change_num;
        }
        break;
      }
      case -146076602: {
         if(tag.equals("layout/activity_informations_details_0")) {
          return org.obvaren.nsf.R.layout.activity_informations_details;
        }
        break;
      }
      case -122828763: {
         if(tag.equals("layout/activity_comment_0")) {
          return org.obvaren.nsf.R.layout.activity_comment;
        }
        break;
      }
      case -107040070: {
         if(tag.equals("layout/fragmeng_complaint_list_0")) {
          return org.obvaren.nsf.R.layout.fragmeng_complaint_list;
        }
        break;
      }
      case -89004144: {
         if(tag.equals("layout/fragment_shifu_wallet_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_wallet;
        }
        break;
      }
      case -69917366: {
         if(tag.equals("layout/activity_evaluate_list_0")) {
          return org.obvaren.nsf.R.layout.activity_evaluate_list;
        }
        break;
      }
      case -33140047: {
         if(tag.equals("layout/rv_history_quotation_list_item_0")) {
          return org.obvaren.nsf.R.layout.rv_history_quotation_list_item;
        }
        break;
      }
      case -21717592: {
         if(tag.equals("layout/fragment_shifu_desc_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_desc;
        }
        break;
      }
      case 32949118: {
         if(tag.equals("layout/fragment_fragment_auth_0")) {
          return org.obvaren.nsf.R.layout.fragment_fragment_auth;
        }
        break;
      }
      case 66010648: {
         if(tag.equals("layout/fragment_fragment_information_0")) {
          return org.obvaren.nsf.R.layout.fragment_fragment_information;
        }
        break;
      }
      case 80824248: {
         if(tag.equals("layout/fragment_shifu_manage_item_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_manage_item;
        }
        break;
      }
      case 83219548: {
         if(tag.equals("layout/activity_order_message_0")) {
          return org.obvaren.nsf.R.layout.activity_order_message;
        }
        break;
      }
      case 96149917: {
         if(tag.equals("layout/activity_product_detail_0")) {
          return org.obvaren.nsf.R.layout.activity_product_detail;
        }
        break;
      }
      case 97153223: {
         if(tag.equals("layout/fragment_bond_pay_0")) {
          return org.obvaren.nsf.R.layout.fragment_bond_pay;
        }
        break;
      }
      case 134873514: {
         if(tag.equals("layout/fragment_shifu_item_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_item;
        }
        break;
      }
      case 148791734: {
         if(tag.equals("layout/fragmeng_shifu_complaint_list_0")) {
          return org.obvaren.nsf.R.layout.fragmeng_shifu_complaint_list;
        }
        break;
      }
      case 157620732: {
         if(tag.equals("layout/fragment_login_passwd_edit_0")) {
          return org.obvaren.nsf.R.layout.fragment_login_passwd_edit;
        }
        break;
      }
      case 174604759: {
         if(tag.equals("layout/fragment_setting_0")) {
          return org.obvaren.nsf.R.layout.fragment_setting;
        }
        break;
      }
      case 198374371: {
         if(tag.equals("layout/activity_company_introduce_0")) {
          return org.obvaren.nsf.R.layout.activity_company_introduce;
        }
        break;
      }
      case 212495956: {
         if(tag.equals("layout/fragment_main_informations_0")) {
          return org.obvaren.nsf.R.layout.fragment_main_informations;
        }
        break;
      }
      case 227959581: {
         if(tag.equals("layout/activity_mine_commission_0")) {
          return org.obvaren.nsf.R.layout.activity_mine_commission;
        }
        break;
      }
      case 239491818: {
         if(tag.equals("layout/fragment_shifu_mine_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_mine;
        }
        break;
      }
      case 275353799: {
         if(tag.equals("layout/activity_base_webview_0")) {
          return org.obvaren.nsf.R.layout.activity_base_webview;
        }
        break;
      }
      case 293647131: {
         if(tag.equals("layout/activity_home_0")) {
          return org.obvaren.nsf.R.layout.activity_home;
        }
        break;
      }
      case 316700963: {
         if(tag.equals("layout/head_confirm_order_adress_item_0")) {
          return org.obvaren.nsf.R.layout.head_confirm_order_adress_item;
        }
        break;
      }
      case 327394610: {
         if(tag.equals("layout/activity_main_guide_0")) {
          return org.obvaren.nsf.R.layout.activity_main_guide;
        }
        break;
      }
      case 357885290: {
         if(tag.equals("layout/withdrawals_alipay_layout_0")) {
          return org.obvaren.nsf.R.layout.withdrawals_alipay_layout;
        }
        break;
      }
      case 391507823: {
         // The tag for fragment3 is "layout/fragment3_0". The digit belongs to the name and the
         // "_0" suffix is added after it, so the last two characters, "_0", are the same fixed
         // suffix as in every other tag.
         if(tag.equals("layout/fragment3_0")) {
          return org.obvaren.nsf.R.layout.fragment3;
        }
        break;
      }
      case 394620699: {
         if(tag.equals("layout/fragment_common_web_0")) {
          return org.obvaren.nsf.R.layout.fragment_common_web;
        }
        break;
      }
      case 398511343: {
         if(tag.equals("layout/rv_comment_list_item_0")) {
          return org.obvaren.nsf.R.layout.rv_comment_list_item;
        }
        break;
      }
      case 398776394: {
         if(tag.equals("layout/fragment_refuse_refund_0")) {
          return org.obvaren.nsf.R.layout.fragment_refuse_refund;
        }
        break;
      }
      case 405172240: {
         if(tag.equals("layout/fragment_refund_order_detail_0")) {
          return org.obvaren.nsf.R.layout.fragment_refund_order_detail;
        }
        break;
      }
      case 459227953: {
         if(tag.equals("layout/activity_product_details_dialog_0")) {
          return org.obvaren.nsf.R.layout.activity_product_details_dialog;
        }
        break;
      }
      case 460838906: {
         if(tag.equals("layout/fragment_fragment_order_0")) {
          return org.obvaren.nsf.R.layout.fragment_fragment_order;
        }
        break;
      }
      case 463997402: {
         if(tag.equals("layout/fragment_more_ox_0")) {
          return org.obvaren.nsf.R.layout.fragment_more_ox;
        }
        break;
      }
      case 518364155: {
         if(tag.equals("layout/dialog_tool_0")) {
          return org.obvaren.nsf.R.layout.dialog_tool;
        }
        break;
      }
      case 519370695: {
         // The shortest tag in the table. Short strings still produce full int hash codes, so a
         // tag's length says nothing about where its label falls in the order.
         if(tag.equals("layout/toolbar_0")) {
          return org.obvaren.nsf.R.layout.toolbar;
        }
        break;
      }
      // fragment_service_system maps to an org.obvaren.nsf binding, unlike the
      // com.evneren.servicesystem layouts earlier in the id switch. The binding package is set per
      // layout, not by similarity of names.
      case 562920404: {
         if(tag.equals("layout/fragment_service_system_0")) {
          return org.obvaren.nsf.R.layout.fragment_service_system;
        }
        break;
      }
      case 583986183: {
         if(tag.equals("layout/activity_evaluation_list_0")) {
          return org.obvaren.nsf.R.layout.activity_evaluation_list;
        }
        break;
      }
      case 629831422: {
         if(tag.equals("layout/fragment_shifu_refund_order_parent_layout_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_refund_order_parent_layout;
        }
        break;
      }
      case 649236027: {
         if(tag.equals("layout/fragment_shifus_manage_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifus_manage;
        }
        break;
      }
      case 691431410: {
         if(tag.equals("layout/fragment_complaint_0")) {
          return org.obvaren.nsf.R.layout.fragment_complaint;
        }
        break;
      }
      case 700046402: {
         if(tag.equals("layout/item_confirm_bottom_0")) {
          return org.obvaren.nsf.R.layout.item_confirm_bottom;
        }
        break;
      }
      case 702343091: {
         if(tag.equals("layout/withdrawals_wx_layout_0")) {
          return org.obvaren.nsf.R.layout.withdrawals_wx_layout;
        }
        break;
      }
      case 897249185: {
         if(tag.equals("layout/activity_withdrawals_losgs_0")) {
          return org.obvaren.nsf.R.layout.activity_withdrawals_losgs;
        }
        break;
      }
      case 908822737: {
         if(tag.equals("layout/fragment_more_edit_name_0")) {
          return org.obvaren.nsf.R.layout.fragment_more_edit_name;
        }
        break;
      }
      case 944688175: {
         if(tag.equals("layout/fragment_offer_detail_0")) {
          return org.obvaren.nsf.R.layout.fragment_offer_detail;
        }
        break;
      }
      case 969949288: {
         if(tag.equals("layout/activity_welcome_0")) {
          return org.obvaren.nsf.R.layout.activity_welcome;
        }
        break;
      }
      case 990959875: {
         if(tag.equals("layout/fragmeng_my_order_0")) {
          return org.obvaren.nsf.R.layout.fragmeng_my_order;
        }
        break;
      }
      case 1014271965: {
         if(tag.equals("layout/fragment_company_home_new_0")) {
          return org.obvaren.nsf.R.layout.fragment_company_home_new;
        }
        break;
      }
      case 1015334322: {
         if(tag.equals("layout/activity_my_payment_details_0")) {
          return org.obvaren.nsf.R.layout.activity_my_payment_details;
        }
        break;
      }
      case 1016920462: {
         if(tag.equals("layout/fragment_shifu_success_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_success;
        }
        break;
      }
      case 1049665171: {
         if(tag.equals("layout/fragment_refund_0")) {
          return org.obvaren.nsf.R.layout.fragment_refund;
        }
        break;
      }
      case 1068941607: {
         // This tag is one character longer than the fragment_star tag, which is enough to give it
         // a code on the other side of zero. The equals test still keeps each tag tied to its own
         // id.
         if(tag.equals("layout/fragment_star2_0")) {
          return org.obvaren.nsf.R.layout.fragment_star2;
        }
        break;
      }
      case 1144629093: {
         if(tag.equals("layout/fragment_withdrawals_0")) {
          return org.obvaren.nsf.R.layout.fragment_withdrawals;
        }
        break;
      }
      case 1190411330: {
         if(tag.equals("layout/fragment_refund_order_parent_layout_0")) {
          return org.obvaren.nsf.R.layout.fragment_refund_order_parent_layout;
        }
        break;
      }
      case 1226484598: {
         if(tag.equals("layout/fragment_compalint_detail_0")) {
          return org.obvaren.nsf.R.layout.fragment_compalint_detail;
        }
        break;
      }
      case 1227615552: {
         if(tag.equals("layout/fragment_main_home_obvalin_0")) {
          return org.obvaren.nsf.R.layout.fragment_main_home_obvalin;
        }
        break;
      }
      case 1232276843: {
         if(tag.equals("layout/fragment_shifus_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifus;
        }
        break;
      }
      case 1232715535: {
         if(tag.equals("layout/fragment_epmloy_0")) {
          return org.obvaren.nsf.R.layout.fragment_epmloy;
        }
        break;
      }
      case 1243583680: {
         if(tag.equals("layout/activity_app_letter_0")) {
          return org.obvaren.nsf.R.layout.activity_app_letter;
        }
        break;
      }
      case 1319068189: {
         if(tag.equals("layout/activity_company_home_0")) {
          return org.obvaren.nsf.R.layout.activity_company_home;
        }
        break;
      }
      case 1337492754: {
         if(tag.equals("layout/fragment_company_productlist_0")) {
          return org.obvaren.nsf.R.layout.fragment_company_productlist;
        }
        break;
      }
      case 1382416475: {
         if(tag.equals("layout/fragment_comprehensive_0")) {
          return org.obvaren.nsf.R.layout.fragment_comprehensive;
        }
        break;
      }
      case 1419798342: {
         if(tag.equals("layout/my_order_list_item_0")) {
          return org.obvaren.nsf.R.layout.my_order_list_item;
        }
        break;
      }
      case 1430038614: {
         if(tag.equals("layout/refund_shifu_order_list_item_0")) {
          return org.obvaren.nsf.R.layout.refund_shifu_order_list_item;
        }
        break;
      }
      case 1440541271: {
         if(tag.equals("layout/fragment_more_user_info_shifu_0")) {
          return org.obvaren.nsf.R.layout.fragment_more_user_info_shifu;
        }
        break;
      }
      case 1460653949: {
         if(tag.equals("layout/fragment_order_detail_0")) {
          return org.obvaren.nsf.R.layout.fragment_order_detail;
        }
        break;
      }
      case 1462923991: {
         if(tag.equals("layout/activity_news_message_0")) {
          return org.obvaren.nsf.R.layout.activity_news_message;
        }
        break;
      }
      case 1491960234: {
         if(tag.equals("layout/activity_image_preview_0")) {
          return org.obvaren.nsf.R.layout.activity_image_preview;
        }
        break;
      }
      case 1505665486: {
         if(tag.equals("layout/fragment_message_0")) {
          return org.obvaren.nsf.R.layout.fragment_message;
        }
        break;
      }
      case 1536043230: {
         if(tag.equals("layout/fragment_shopping_cart_0")) {
          return org.obvaren.nsf.R.layout.fragment_shopping_cart;
        }
        break;
      }
      case 1555169336: {
         if(tag.equals("layout/withdrawals_bank_layout_0")) {
          return org.obvaren.nsf.R.layout.withdrawals_bank_layout;
        }
        break;
      }
      case 1570700839: {
         if(tag.equals("layout/fragment_shifus_detail_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifus_detail;
        }
        break;
      }
      case 1672651699: {
         if(tag.equals("layout/rv_comment_shifu_list_item_0")) {
          return org.obvaren.nsf.R.layout.rv_comment_shifu_list_item;
        }
        break;
      }
      case 1674305481: {
         if(tag.equals("layout/fragment_category_product_0")) {
          return org.obvaren.nsf.R.layout.fragment_category_product;
        }
        break;
      }
      case 1735554196: {
         if(tag.equals("layout/activity_login_registered_0")) {
          return org.obvaren.nsf.R.layout.activity_login_registered;
        }
        break;
      }
      case 1772431584: {
         if(tag.equals("layout/fragment_feedback_0")) {
          return org.obvaren.nsf.R.layout.fragment_feedback;
        }
        break;
      }
      case 1845792165: {
         if(tag.equals("layout/activity_customer_service_web_0")) {
          return org.obvaren.nsf.R.layout.activity_customer_service_web;
        }
        break;
      }
      case 1856714879: {
         if(tag.equals("layout/rv_shifu_complaint_list_item_0")) {
          return org.obvaren.nsf.R.layout.rv_shifu_complaint_list_item;
        }
        break;
      }
      case 1871266617: {
         if(tag.equals("layout/fragment_shifu_order_detail_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_order_detail;
        }
        break;
      }
      case 1896468598: {
         if(tag.equals("layout/fragment_my_order_parent_layout_0")) {
          return org.obvaren.nsf.R.layout.fragment_my_order_parent_layout;
        }
        break;
      }
      case 1900468529: {
         if(tag.equals("layout/activity_address_edit_0")) {
          return org.obvaren.nsf.R.layout.activity_address_edit;
        }
        break;
      }
      case 1902809956: {
         if(tag.equals("layout/fragment_trend_0")) {
          return org.obvaren.nsf.R.layout.fragment_trend;
        }
        break;
      }
      case 2005035331: {
         if(tag.equals("layout/fragment_markup_0")) {
          return org.obvaren.nsf.R.layout.fragment_markup;
        }
        break;
      }
      case 2005327719: {
         if(tag.equals("layout/rv_informations_hade_item_0")) {
          return org.obvaren.nsf.R.layout.rv_informations_hade_item;
        }
        break;
      }
      case 2019440889: {
         if(tag.equals("layout/fragment_shifu_order_parent_layout_0")) {
          return org.obvaren.nsf.R.layout.fragment_shifu_order_parent_layout;
        }
        break;
      }
      case 2081945300: {
         if(tag.equals("layout/fragment_wallet_0")) {
          return org.obvaren.nsf.R.layout.fragment_wallet;
        }
        break;
      }
      // This is the last case, holding the largest label. A tag whose code is larger than this
      // matches no label at all and goes straight to the return 0 below.
      case 2086993056: {
         if(tag.equals("layout/fragment_wallet_passwd_edit_0")) {
          return org.obvaren.nsf.R.layout.fragment_wallet_passwd_edit;
        }
        break;
      }
    }
    // Reached when no label matched or when the matching case's equals test failed and broke out.
    // Android never uses 0 as a valid resource id, so 0 works as a "not found" value. If it is
    // passed on to getDataBinder, it gives null there.
    return 0;
  }
  /**
   * Returns the name stored at position localId in InnerBrLookup.sKeys, or null if localId is
   * outside the array. The array holds exactly one entry, "_all", at index 0. So an id of 0 gives
   * "_all", while 1 and -1 both give null.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing, so a negative or too-large id gives null instead of
    // throwing ArrayIndexOutOfBoundsException. Because && stops early, a negative id is rejected
    // before the length is even read.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
    /**
     * A nested holder class, so the key array is created only when InnerBrLookup is first used,
     * the first time convertBrIdToString reads sKeys. A key's position in the array is the id that
     * maps to it. Inserting a key before existing ones would shift the id of every key after it.
     */
    private static class InnerBrLookup {
        /**
         * The field is static, so every mapper instance reads the same array. Its one entry,
         * "_all", sits at index 0, which is the only id convertBrIdToString maps to a non-null
         * name.
         */
        static String[] sKeys = new String[]{
            "_all"};
    }
}
