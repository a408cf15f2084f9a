/*
 * Holds the server addresses the app calls. Each is built by concatenating the base address, the
 * PHP query prefix for routed endpoints, and a route path. Every field is a constant expression,
 * so the Java compiler inlines these strings into the classes that use them, and changing BASE or
 * PHP takes effect only after those classes are recompiled. Constants ending in a slash are
 * prefixes: callers append a value such as an id or keyword, so the route and its parameter form
 * one path.
 */
package com.rs.bsx.util;

public interface Constant {
	/**
	 * Every other address starts with this value, so it must keep its trailing slash, because PHP
	 * and the static folder names are appended with no separator.
	 */
	public static final String  BASE = "http://api.example/app0702qjw/";
	/**
	 * Route paths appended after this prefix start with a slash, giving the query value the form
	 * /java/name or /xun/name.
	 */
	public static final String  PHP = "index.php?s=";

	/**
	 * These three skip the PHP prefix and point at static folders under BASE; callers append a
	 * file name after the trailing slash.
	 */
	public static final String  URL_AD = BASE + "public/upload/ad/";
	public static final String  URL_IMAGE = BASE + "public/images/";
	public static final String  URL_PIC = BASE + "public/pictrues/";
	
	public static final String FLASH = BASE + PHP+"/java/javaFlash";
	public static final String AYI = BASE + PHP+"/java/javaAyi";
	public static final String PICTURE = BASE + PHP+"/java/javaPicture";
	
	public static final String M_LOGIN = BASE + PHP+"/java/javaLogin";
	public static final String M_REG = BASE + PHP+"/java/javaReg";
	public static final String M_GUEST = BASE + PHP+"/java/javaGuest";
	public static final String M_REG_EDIT = BASE + PHP+"/java/javaRegEdit";
	
	public static final String HITS_URL = BASE + PHP+"/xun/javaHits";
	public static final String QIYE = BASE + PHP+"/java/javaQiye/";
	public static final String QIYE_PRO = BASE + PHP+"/java/javaProByQiye/";
	public static final String POST = BASE + PHP+"/java/javaPost";
	public static final String PING = BASE + PHP+"/java/javaReply";
	public static final String GET_POST = BASE + PHP+"/java/javaGetPost";
	/**
	 * Prefix for reply lookups: the article id is appended after aid/, so passing 42 requests the
	 * route ending in javaGetReplyByAid/aid/42.
	 */
	public static final String GET_PING = BASE + PHP+"/java/javaGetReplyByAid/aid/";
	public static final String RELEASE = BASE + PHP+"/java/javaRelease";

	
	public static final String TEL = BASE + PHP+"/java/javaTel";
	/**
	 * YuyueOrderActivity posts its booking form fields here.
	 */
	public static final String POSTTOEMAIL = BASE + PHP+"/java/javaPostToEmail";
	public static final String CENTER = BASE + PHP+"/java/center";
	public static final String GONG_QIU = BASE + PHP+"/java/javaGongqiu/";
	public static final String GONG_QIU_HITS = BASE + PHP+"/java/javaGongqiuHits/";
	public static final String QI_DETAIL = BASE + PHP+"/java/javaQiyeView/qid/";
	public static final String GONGQIU_S = BASE + PHP+"/java/javaGongqiuSearch/keywords/";
	public static final String FA_GONGQIU = BASE + PHP+"/java/javaGongqiuRelease";
	public static final String FA_QIYE = BASE + PHP+"/java/javaQiyeRelease/";
	public static final String QIYE_S = BASE + PHP+"/java/javaQiyeSearch/keywords/";


	public static final String PRO = BASE + PHP+"/java/javaPro";
	public static final String P_MENU = BASE + PHP+"/java/javaProType";
	public static final String P_MENU_PID = BASE + PHP+"/java/javaProTypeByPid";
	public static final String P_DETAIL = BASE + PHP+"/java/javaProView/id/";
	public static final String P_DETAIL_INFO = BASE + PHP+"/java/javaProViewInfo/id/";
	public static final String PRO_HUO_DONG = BASE + PHP+"/java/javaProByHuodong";
	public static final String PRO_S = BASE + PHP+"/java/javaProSearch/keywords/";
	
	public static final String CONFIG = BASE + PHP+"/java/javaConfig";
	
	public static final String A_DETAIL = BASE + PHP+"/java/javaNewsView/aid/";
	public static final String A_DETAILII = BASE + PHP+"/java/javaNewsViewForActivity/aid/";
	public static final String MENU = BASE + PHP+"/java/javaNewsMenu";//新闻
	public static final String MENU_SERVE = BASE + PHP+"/java/javaServeMenu";//服务
	public static final String MENU_JISHU = BASE + PHP+"/java/javaJishuMenu";//技术
	public static final String MENU_CITY = BASE + PHP+"/java/javaCityMenu";//同城
	public static final String MENU_QIYE = BASE + PHP+"/java/javaQiyeMenu";//企业
	/**
	 * Still compiled and inlined like the other fields; the annotation only makes the compiler
	 * warn where it is referenced.
	 */
	@Deprecated
	public static final String MENU_RENCAI = BASE + PHP+"/java/javaRencaiMenu";
	public static final String MENU_GONGQIU = BASE + PHP+"/java/javaGongqiuMenu";//供求
	public static final String NEWS = BASE + PHP+"/java/javaNews";
	public static final String NEWSII = BASE + PHP+"/java/javaNewsAndReply";

	public static final String NEWS_ALL_PID = BASE + PHP+"/java/javaNewsAll";
	public static final String RELEASE_NEWS = BASE + PHP+"/java/javaReleaseNews";
	public static final String SET_TEL = BASE + PHP+"/xun/setTel";
	public static final String BRAND = BASE + PHP+"/java/javaBrand";
	/**
	 * Alias of URL_IMAGE, so it follows any change to BASE.
	 */
	public static final String qr_code_PATH = URL_IMAGE;
	public static final String UPLOAD_PIC = BASE + PHP+"/java/javaAddImageII";
	public static final String UPLOAD_IMAGE = BASE + PHP+"/java/javaAddImage";
	public static final String INFO = BASE + PHP+"/java/javaAbout";
	public static final String INFOII = BASE + PHP+"/java/javaAboutList";//关于我们列表
	
}
