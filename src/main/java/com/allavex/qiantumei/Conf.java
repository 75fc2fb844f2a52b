/*
 * Collects the app's shared constants in one class of static finals: preference keys, status and
 * type strings, integer codes, image ids, page paths, date patterns, and three nested groups for
 * dialog flags, error keys and a phone pattern. Nothing here holds state or runs logic, so other
 * code reads these values directly. Strings compare by content, so two constants with the same
 * text are interchangeable wherever equals() is used.
 */
package com.allavex.qiantumei;

public class Conf {
    /**
     * 微信的appId
     */
    public static final String APP_ID="YOUR_WECHAT_APP_ID";

    public  static final int SIZE=10;
    public  static final String SP_USER_ID_KEY="sp_user_id_key";
    public  static final String SP_USER_TOKEN_KEY="sp_user_id_key";
    /**
     * sp 第一次登陆
     */
    public static final String SP_FIRST_IN_KEY = "pf_first_in_key";
    public static final String SP_REMEMBERPWD_KEY = "rememberPwd";//记住密码
    //游客登陆
    public static final String SP_GUEST_IN = "sp_guest_in";
    //限量购时 规格存储字段
    public static final String BUY_NUM_FLAG = "buy_num_flag";
    //库存数量
    public static final String SHOP_NUM_FLAG = "shop_num_flag";

    public static final String ADD_AND_CUSTOM = "add_and_custom";
    public static final String ONLY_ADD = "only_add";

    /**
     * Status and type names written as capitalized words. Several have the same text as constants
     * further down: ALL and WALLET_ALL are both All, CREATE and DIY_CREATE are both Create,
     * INVALID and DIY_INVALID are both Invalid, and TEXT and SPECIFICATION_TYPE_TEXT are both
     * Text. equals() cannot tell the two members of any of these pairs apart.
     */
    public static final String AFTERSALE = "AfterSale";
    public static final String ALL = "All";
    public static final String BOTH = "Both";
    public static final String CLOSE = "Close";
    public static final String COMPLETE = "Complete";
    public static final String CREATE = "Create";
    public static final String DELIVER = "Deliver";
    public static final String PAY = "Pay";
    public static final String RECEIVE = "Receive";
    public static final String SALE = "Sale";
    public static final String IMAGES = "Images";
    public static final String TEXT = "Text";
    public static final String INVALID = "Invalid";
    public static final String USABLE = "Usable";
    public static final String PER100 = "Per100";
    public static final String REASONTYPE = "DoNotWant";

    /**
     * AGENT_ALL, AGENT_LOWER and AGENT_LOWEST are the consecutive ints 0, 1 and 2, unlike the
     * string names that follow.
     */
    public static final int AGENT_ALL = 0;
    public static final int AGENT_LOWER = 1;
    public static final int AGENT_LOWEST = 2;
    public static final String AGENT_NEXTPARNER = "NextParner";
    public static final String AGENT_NEXTPROXY = "NextProxy";
    public static final String AGENT_REBATE = "Rebate";
    public static final String AGENT_SUPERIOR = "Superior";
    /**
     * These page names carry no host part, so a caller must put a base address in front of them
     * before loading.
     */
    public static final String AGENT_SHARE = "agent_share.html";
    public static final String PARTNER_SHARE = "partner_share.html";

    /**
     * Event codes take distinct values from 1 to 9, with no constant here using 5. Because each
     * value is unique, a receiver can switch on the number to tell the events apart.
     */
    public static final int UPDATEADDRESS = 1;
    public static final int UPDATEORDERSTATUS = 2;
    public static final int PAYSUCCESS_DETAIL = 3;
    public static final int PAYSUCCESS_ORDER = 4;
    public static final int RECEIVESUCCESS_ORDER = 6;
    public static final int CANCELSUCCESS_ORDER = 7;
    public static final int DELETESUCCESS_ORDER = 8;
    public static final int EVALUATESUCCESS_ORDER = 9;

    /**
     * Ints read from R.mipmap fields. Each DIY constant has a PRE partner with the same ordinal
     * word, for example COLOR_ONE with COLOR_ONE_PRE and FONT_FIVE with FONT_FIVE_PRE, giving five
     * color pairs and five font pairs.
     */
    public static final int COLOR_ONE = R.mipmap.home_diy_color_one;
    public static final int COLOR_TWO = R.mipmap.home_diy_color_two;
    public static final int COLOR_THREE = R.mipmap.home_diy_color_three;
    public static final int COLOR_FOUR = R.mipmap.home_diy_color_four;
    public static final int COLOR_FIVE = R.mipmap.home_diy_color_five;
    public static final int COLOR_ONE_PRE = R.mipmap.home_pre_color_one;
    public static final int COLOR_TWO_PRE = R.mipmap.home_pre_color_two;
    public static final int COLOR_THREE_PRE = R.mipmap.home_pre_color_three;
    public static final int COLOR_FOUR_PRE = R.mipmap.home_pre_color_four;
    public static final int COLOR_FIVE_PRE = R.mipmap.home_pre_color_five;
    public static final int FONT_ONE = R.mipmap.home_diy_font_one;
    public static final int FONT_TWO = R.mipmap.home_diy_font_two;
    public static final int FONT_THREE = R.mipmap.home_diy_font_three;
    public static final int FONT_FOUR = R.mipmap.home_diy_font_four;
    public static final int FONT_FIVE = R.mipmap.home_diy_font_five;
    public static final int FONT_ONE_PRE = R.mipmap.home_pre_font_one;
    public static final int FONT_TWO_PRE = R.mipmap.home_pre_font_two;
    public static final int FONT_THREE_PRE = R.mipmap.home_pre_font_three;
    public static final int FONT_FOUR_PRE = R.mipmap.home_pre_font_four;
    public static final int FONT_FIVE_PRE = R.mipmap.home_pre_font_five;

    public static final String DIY_COMPOSE = "Compose";
    public static final String DIY_CREATE = "Create";
    /**
     * When a result comes back, the request code 100 and the result code 200 are compared as plain
     * ints, so they must not collide with other codes used by the same screen.
     */
    public static final int DIY_DALLERY_REQUEST_CODE = 100;
    public static final int DIY_DALLERY_RESULT_CODE = 200;
    public static final String DIY_END = "End";
    public static final String DIY_INVALID = "Invalid";
    public static final String DIY_START = "Start";

    /**
     * Review outcome strings are upper case, and matching is case-sensitive, so "success" would
     * not equal EXAMINE_PASS.
     */
    public static final String EXAMINE_NO_PASS = "FAIL";
    public static final String EXAMINE_PASS = "SUCCESS";
    public static final String NO_EXAMINE = "NOT_REVIEWED";

    /**
     * MainActivity.compareVersion checks only for SUGGEST_UPDATE and treats every other version
     * type as FORCE_UPDATE.
     */
    public static final String FORCE_UPDATE = "Force";
    public static final String SUGGEST_UPDATE = "Suggest";

    public static final String ORDER_BUY_MY_SELF = "BUY_MY_SELF";
    public static final String ORDER_FINISH = "FINISH";
    public static final String PAY_OFFLINE = "OFFLINE";
    public static final String PAY_ONLINE = "ONLINE";

    /**
     * Share target ids run from 1 to 5 and are all distinct, so a switch on the chosen platform
     * can separate every case.
     */
    public static final int WEIXIN = 1;
    public static final int WEIXIN_CIRCLE = 2;
    public static final int QQ = 3;
    public static final int QQ_ZONE = 4;
    public static final int SINA = 5;

    public static final String SPECIFICATION_TYPE_IMAGE = "Image";
    public static final String SPECIFICATION_TYPE_TEXT = "Text";

    public static final String WALLET_ALL = "All";
    public static final String WALLET_CONSUME = "Consume";
    public static final String WALLET_INCOME = "Income";

    public static final String WEB_DOWNLOAD = "download.html";
    public static final String WEB_INVESTMENT = "banner_details.html";
    /**
     * Ends with an open code= query parameter, so the caller appends the code value directly after
     * this text.
     */
    public static final String WEB_LOGIN = "html/login.html?code=";
    public static final String WEB_REGISTER = "advertising_agency.html";

    /**
     * Date format patterns in which MM is the month, mm the minute and HH a 24-hour hour. The
     * first mixes Chinese year, month and day markers with a time, and the other two differ only
     * in their separator.
     */
    public static final String WHOLEDATE_PATTERN = "yyyy年MM月dd日 HH:mm";
    public static final String YMD_PATTERN = "yyyy-MM-dd";
    public static final String YMD_PATTERN_SLASH = "yyyy/MM/dd";

    /**
     * String tags that tell which confirm dialog is showing. The values are distinct camelCase
     * words.
     */
    public static class DialogFlag {
        public static final String cancel_order = "cancelOrder";
        public static final String confirm_receiver = "confirmReceiver";
        public static final String delete_address = "deleteAddress";
        public static final String delete_order = "deleteOrder";
        public static final String quit_login = "quitLogin";
    }

    /**
     * Dotted keys compared as whole strings, so changing any one segment stops a match.
     */
    public static class ErrorText {
        public static final String ACCOUNT_EXIT = "user.account.is.exit";
        public static final String ACCOUNT_OR_PSD_ERROR = "user.account.or.password.is.error";
        public static final String ADDRESS_NOT_EXIT = "address.is.not.exit";
        public static final String CODE_ERROR = "auth.captcha.wrong";
        public static final String TOKEN_WRONG = "auth.token.wrong";
        public static final String WITHDRAW_ERROR = "withdraw.error";
    }

    /**
     * Inside Conf this nested name hides java.util.regex.Pattern, so code here, or code that
     * imports Conf.Pattern, must fully qualify the regex class.
     */
    public static class Pattern {
        /**
         * Matches eleven digits: a 1, then a second digit from 3 to 9, then eight more. For
         * example 13800000000 matches, 12800000000 fails at the second digit, and a ten-digit
         * number fails on length.
         */
        public static final String PHONE_PATTERN = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
    }
    }
