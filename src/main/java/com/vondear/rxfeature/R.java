package com.vondear.rxfeature;

public final class R {

    public static final class id {

        public static final int activity_code_tool = 2131296328;
        public static final int bottom_mask = 2131296368;
        public static final int capture_containter = 2131296445;
        public static final int capture_crop_layout = 2131296446;
        public static final int capture_preview = 2131296447;
        public static final int capture_scan_line = 2131296448;
        public static final int decode = 2131296515;
        public static final int decode_failed = 2131296516;
        public static final int decode_succeeded = 2131296517;
        public static final int et_bar_code = 2131296564;
        public static final int et_qr_code = 2131296578;
        public static final int iv_bar_code = 2131296724;
        public static final int iv_create_bar_code = 2131296731;
        public static final int iv_create_qr_code = 2131296732;
        public static final int iv_qr_code = 2131296760;
        public static final int launch_product_query = 2131296784;
        public static final int left_mask = 2131296796;
        public static final int ll_bar = 2131296857;
        public static final int ll_bar_code = 2131296858;
        public static final int ll_bar_root = 2131296859;
        public static final int ll_code = 2131296862;
        public static final int ll_qr = 2131296890;
        public static final int ll_qr_root = 2131296891;
        public static final int ll_scan_help = 2131296895;
        public static final int ll_scaner = 2131296896;
        public static final int restart_preview = 2131297096;
        public static final int return_scan_result = 2131297098;
        public static final int right_mask = 2131297102;
        public static final int rx_title = 2131297176;
        public static final int split = 2131297232;
        public static final int ticker_made_count = 2131297288;
        public static final int ticker_scan_count = 2131297289;
        public static final int top_back = 2131297309;
        public static final int top_mask = 2131297310;
        public static final int top_openpicture = 2131297311;
        public static final int quit = 2131297057;

        public static final int auto_focus = 2131296347;
        public static final int encode_failed = 2131296550;
        public static final int encode_succeeded = 2131296551;
        public static final int search_book_contents_failed = 2131297193;
        public static final int search_book_contents_succeeded = 2131297194;
        public static final int imageView1 = 2131296662;
        public static final int imageView2 = 2131296663;
        public static final int gridview = 2131296615;
        public static final int zhuce_title = 2131297650;
        public static final int register_phone_edittext = 2131297077;
        public static final int complete_password = 2131296497;
        public static final int complete_qrpaword = 2131296498;
        public static final int complete_zhuce = 2131296499;
        public static final int webview = 2131297635;
        public static final int nestedScrollView = 2131296973;
        public static final int rl_title = 2131297144;
        public static final int about_version_code = 2131296307;

    }

    public static final class layout {

        public static final int activity_code_tool = 2131427365;
        public static final int activity_scaner_code = 2131427399;

    }

    public static final class string {

        public static final int app_name = 2131689662;
    }
}
