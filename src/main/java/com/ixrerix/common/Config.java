/*
 * Keeps app-wide settings and the current user's session values in public static fields that any
 * code can read and overwrite. Path fields are computed from Utils when the class is first loaded,
 * and the registration page URLs are joined to NetModule.testUrl at that same moment. The
 * remaining constants point at bundled HTML pages or fix paging and timing numbers.
 */
package com.ixrerix.common;

import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.util.Utils;

public class Config {
    /**
     * Computed once at class load; later changes to what Utils.getPath() returns are not reflected
     * here.
     */
    public static String IMAGE_PATH = Utils.getPath() + "/";
    /**
     * Evaluates to 60000; non-final, so it can be changed at runtime.
     */
    public static int CODE_TIME = 60 * 1000;
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts empty rather than null, so string checks on it work before any login.
     */
    public static String token = "";
    public static boolean isLogin;
    public static String nickName;
    public static String realName;
    public static String mobile;
    public static String account;
    public static int gender;
    public static String clientAppName = "jkcyn";
    public static String residentId;
    public static String headPortrait = "";
    public static long userId;
    public static String markName = "";
    public static int pageSize = 15;
    public static long serviceTime;
    public static String VERSION_NAME = "";
    public static boolean HAVE_VERSION_APP;

    public static final String DB_NEW_NAME = "jkcyn.db";//数据库名
    public static final int DB_NEW_VERSION = 1;//数据库的版本
    /**
     * Runs at class initialisation, so Utils.getContext() must already return a context before
     * Config is first touched, or loading Config fails.
     */
    public static String DB_PATH = Utils.getContext().getFilesDir().getAbsolutePath() + "/";//数据库的路径
    public static final String H5_REGIST_XY = NetModule.testUrl + "jkcyn-api-app/registerAgreement.html";//注册 用户协议
    public static final String H5_REGIST_YS = NetModule.testUrl + "jkcyn-api-app/privacyClause.html";//注册 隐私条款
    public static final String H5_healthRecord = "file:///android_asset/h5/healthRecord.html";//家庭档案协议

    public static final String H5_computingHelp = "file:///android_asset/h5/computingHelp.html";//复制多个家人后 处理方法

    public static final String H5_myFamilyTagDesc = "file:///android_asset/h5/myFamilyTagDesc.html";//我的家庭 我的标签 说明

    public static final String H5_physicalExaminationDesc = "file:///android_asset/h5/physicalExaminationDesc.html";//我的家庭 批量体检说明

    public static final String H5_vaccineDesc = "file:///android_asset/h5/vaccineDesc.html";//我的家庭 疫苗接种说明

    public static final String H5_productionInspectionTime = "file:///android_asset/h5/productionInspectionTime.html";//生产流程、处理时效

    public static final String H5_TEST_XY = "file:///android_asset/h5/bloodpressure.html";//高血压测试问卷

    public static final String H5_TEST_XT = "file:///android_asset/h5/bloodSugar.html";//高血糖测试问卷

    public static final String H5_referralDesc = "file:///android_asset/h5/referralDesc.html";//转诊说明

    public static final String H5_servicePackageAgreement = "file:///android_asset/h5/servicePackageAgreement.html";//居民服务包协议

    public static final String H5_infomationDesc = "file:///android_asset/h5/infomationDesc.html";//完善档案说明

    public static final String H5_vaccineTime = "file:///android_asset/h5/vaccineTime.html";//接种指南


    public static int hotPageSize = 5;//热点 推荐
    public static int recommendId = -3;//推荐

}
