/*
 * Holds the server API request paths as string constants, grouped by the segment after "api/":
 * user, homeIndex, class, userCenter, app_version, app_h5, live and order. The class has no state
 * and no methods, so nothing depends on call order. Most values are relative paths meant to be
 * joined to a base address. One value is a complete web address, and several app_h5 values end in
 * a query key waiting for its value.
 */
package com.cysarix.qixueonlineschool.api;

/**
 * Every member is a public static final String initialised with a literal, so each is a
 * compile-time constant that Java copies into the code of any class using it. After changing a
 * value, recompile those classes as well, or they keep the old string.
 */
public class BaseUrl {
    public static final String mobilePwdAppLogin = "api/user/mobilePwdAppLogin";
    public static final String findAppUser = "api/user/findAppUser";
    public static final String saveAppUser = "api/user/saveAppUser";
    public static final String findHomePicList = "api/homeIndex/findHomePicList";
    public static final String findTwoClassifyList = "api/homeIndex/findTwoClassifyList";
    //首页最新列表
    public static final String findHomeLatestNewsPage = "api/homeIndex/findHomeLatestNewsPage";

    public static final String findOfficeClassRecommend = "api/class/findOfficeClassRecommend";

    //分类
    public static final String findThreeClassifyList = "api/homeIndex/findThreeClassifyList";

    //分类课程
    public static final String findOfficeClassPage = "api/class/findOfficeClassPage";

    public static final String findClassInfo = "api/class/findClassInfo";


    public static final String findUserClassQuestion = "api/class/findUserClassQuestion";

    public static final String findQuestionParentPage = "api/class/findQuestionParentPage";

    public static final String addQuestion = "api/class/addQuestion";

    public static final String delQuestion = "api/class/delQuestion";

    //练习题目获取
    public static final String findUserQuestionTitleList = "/api/userCenter/findUserQuestionTitleList";
    /**
     * This path sits under api/class even though its neighbour is under api/userCenter, so the two
     * cannot share a prefix.
     */
    public static final String findUserQuestionTitleListRandom = "/api/class/findUserQuestionTitleListRandom";

    //练习题目获取新的接口
    public static final String findUserQuestionTitleListV2 = "/api/userCenter/findUserQuestionTitleListV2";

    //练习题目提交
    public static final String saveUserQuestion = "/api/userCenter/saveUserQuestion";


    public static final String findUserClassParentQuestionList = "/api/userCenter/findUserClassParentQuestionList";

    public static final String findUserTestPaperInfo = "/api/userCenter/findUserTestPaperInfo";

    //每日一练
    public static final String findDailyPractice = "/api/userCenter/findDailyPractice";

    //历史做题
    public static final String findOwnQuestionList = "/api/userCenter/findOwnQuestionList";

    public static final String delUserQuestion = "/api/userCenter/delUserQuestion";

    public static final String batchSaveUserQuestion = "/api/userCenter/batchSaveUserQuestion";


    //用户学员在学习的报考岗位列表
    public static final String findUserClassList = "api/userCenter/findUserClassList";

    public static final String updateUserStatus = "api/userCenter/updateUserStatus";

    public static final String updatePwd = "api/userCenter/updatePwd";

    public static final String findUpdate = "/api/app_version/findUpdate";

    /**
     * The path segment is lowercase "isforce" although the constant is named isForce. The string
     * is what gets sent, so match the server's spelling, not the constant's name.
     */
    public static final String isForce = "api/app_version/isforce";


    /**
     * This is the only complete address with a scheme and host, so it must not be prefixed with a
     * base address the way the relative paths are.
     */
    public static final String appUpdateLoad = "https://a.app.qq.com/o/simple.jsp?pkgname=com.cysarix.onlineschool";

    public static final String findAboutUsTitleList = "api/homeIndex/findAboutUsTitleList";

    /**
     * The value ends in "aboutUsId=", so the caller appends the id directly. For example,
     * appending "5" gives "api/app_h5/findAboutUsH5?aboutUsId=5".
     */
    public static final String findAboutUsH5 = "api/app_h5/findAboutUsH5?aboutUsId=";

    public static final String registerAgreementH5 = "api/app_h5/registerAgreementH5";

    /**
     * Like the other app_h5 constants ending in "=", this one needs exactly one value concatenated
     * after it to form a complete query.
     */
    public static final String findClassDescriptionH5 = "api/app_h5/findClassDescriptionH5?classParentId=";

    public static final String findClassVideoList = "api/class/findClassVideoList";

    public static final String findUserVideoUrl = "api/class/findUserVideoUrl";

    public static final String findVideoUrl = "api/class/findVideoUrl";

    public static final String findClassCommonProblemH5 = "api/app_h5/findClassCommonProblemH5?classParentId=";

    public static final String saveLearnIntention = "api/user/saveLearnIntention";

    public static final String findBannerH5 = "api/app_h5/findBannerH5?bannerId=";

    public static final String findLatestNewsDescriptionH5 = "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=";

    public static final String findOfficeLivePageList = "api/live/findOfficeLivePageList";

    public static final String findOfficeLiveDescriptionH5 = "api/app_h5/findOfficeLiveDescriptionH5?officeLiveId=";

    public static final String findNearOfficeLivePageList = "api/live/findNearOfficeLivePageList";

    public static final String findOfficeLiveDetail = "api/live/findOfficeLiveDetail";

    public static final String findUserQuestionList = "api/userCenter/findUserQuestionList";

    public static final String saveUserLearnRate = "api/userCenter/saveUserLearnRate";

    public static final String liveing = "api/live/liveing";

    public static final String getLiveUrl = "api/live/getLiveUrl";

    public static final String findDictVideoPackageLiveDetail = "api/live/findDictVideoPackageLiveDetail";

    public static final String findClassLiveCatalogList = "api/live/findClassLiveCatalogList";

    public static final String containLiveCourse = "api/live/containLiveCourse";

    public static final String findLiveCourseCatalogList = "api/live/findLiveCourseCatalogList";

    public static final String findHomeConfig = "api/homeIndex/findHomeConfig";

    public static final String createOrder = "api/order/createOrder";

    public static final String findMyOrder = "api/order/findMyOrder";

    public static final String pay = "api/order/pay";

    public static final String confirmPay = "api/order/confirmPay";

    public static final String findWaitPayOrder = "api/order/findWaitPayOrder";

    public static final String findMyOfficeLivePageList = "api/live/findMyOfficeLivePageList";

    /**
     * This path has a leading slash, unlike the other api/live paths above.
     */
    public static final String userLiveSubscribe = "/api/live/userLiveSubscribe";




}
