/*
 * Holds the server endpoint addresses as string constants, each built by appending a path to the
 * private Base prefix, so changing Base moves every endpoint at once. Paths are grouped by their
 * first segment: account, news, comp, side and service. Ztnews, for example, is the address
 * ZhuantlistFragment requests with an id parameter.
 */
package gooogle.tian.yidiantong.util;

public class Urls {
    /**
     * Ends with a slash, so every path appended below starts without one; dropping the slash would
     * merge the host part with each path.
     */
    private static final String Base = "http://yct.example:9999/index.php/";

    /**
     * Built only from string literals and Base, these are compile-time constants that get inlined
     * into the classes that use them, so a change here reaches those classes only once they are
     * recompiled.
     */
    public static final String Reg = Base + "account/reg";
    public static final String Login = Base + "account/login";
    public static final String SMSCODE = Base + "account/retrieve";
    public static final String Findpwd = Base + "account/change_password";
    public static final String Edit = Base + "account/edit";
    public static final String YQHY = Base + "account/friend";
    public static final String YHXY = Base + "account/protocol";
    public static final String UserInfo = Base + "account/userinfo";

    /**
     * Unlike its neighbours, this is not prefixed with Base; it is a bare name, not an endpoint
     * address.
     */
    public static final String Session = "sessionid";

    //首页广告
    public static final String FISRE_ADS = Base + "index/ad";
    //首页新闻列表
    public static final String News = Base + "news/newslist";
    //开屏界面的广告
    public static final String Startads = Base + "news/startads";
    //快报专题
    public static final String Zt = Base + "news/ztlist";
    //快报专题详情
    public static final String Ztnews = Base + "news/ztnews";
    //快报视频
    public static final String Video = Base + "news/videolist";
    /**
     * Its path lies under account even though it is declared among the news constants; only the
     * string decides which route is called.
     */
    public static final String Sign = Base + "account/sign";

    //获取新闻的内容的url地址
    public static final String NewsDetail = Base + "news/detail";
    //获取新闻评论
    public static final String NewsComments = Base + "news/newscomment";
    /**
     * Another news route beside NewsDetail and NewsComments; the path text is the only link
     * between this constant and the server.
     */
    public static final String Zannews = Base + "news/newstop";
    //添加评论
    public static final String News_Add_Comment = Base + "news/addcomment";

    //二维码
    public static final String QCODE = Base + "account/qrcode";

    //意见反馈
    public static final String Setting_Feed = Base + "account/feedback";
    //获取帮助
    public static final String Setting_Help = Base + "account/help";
    //获取关于我们
    public static final String Setting_About = Base + "account/aboutus";

    //获取帮班列表最新
    public static final String BangBan = Base + "comp/complist";
    //增加帮办
    public static final String BangBan_Add = Base + "comp/insertcomp";
    //帮办的详细
    public static final String BangBan_Detail = Base + "comp/onecomp";


    //最新的社说列表分页获取
    public static final String SS_NEW = Base + "side/sidelist";
    //列出我的社说列表
    public static final String SS_MySaid = Base + "side/myside";
    //增加社说
    public static final String HuDong_add = Base + "side/addside";
    //删除社说
    public static final String HuDong_del = Base + "side/removeside";
    //社说点赞
    public static final String HuDong_Zan = Base + "side/addzan";
    //社说详情
    public static final String SS_Detail = Base + "side/oneside";
    //社说评论
    public static final String HuDong_addComment = Base + "side/addcomment";


    //历史报纸----------------start------------
    //报纸日期
    public static final String PAPER_Date = Base + "news/paperdate";
    //报纸目录
    public static final String PAPER_MULU = Base + "news/paperlist";
    //报纸详情
    public static final String PaperDetail = Base + "news/paperdetail";
    //报纸详情
    public static final String PAPER_DETAIL = Base + "news/paperdetail";
    //报纸新闻
    public static final String PAPER = Base + "news/papernews";
    //历史报纸-------------end----------------


    //掌上服务
    public static final String Fuwu = Base + "news/get_fuwu";
    //今日宜昌首页
    public static final String Today = Base + "service/today";
    //今日宜昌新闻详情
    public static final String TODAY_DETAIL = Base + "service/today_content";

}
