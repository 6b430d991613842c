package com.talnolix.untils;

import com.talnolix.tools.ReadImgToString;

import java.util.ArrayList;

public class Request {
	/**
	 * 分页新闻列表
	 * 
	 * @param pageNo
	 * @param type
	 * @return
	 */
	public static String getNews(int pageNo, String type) {
		// The paged calls send the page number as in0 and the fixed page size Global.PER_PAGE (10)
		// as in1. Any filter follows as in2.
		return getXML(getFunction("newsList", getAttribute("in0", pageNo), getAttribute("in1", Global.PER_PAGE),
				getAttribute("in2", type)));
	}

	public static String getSupportColumn() {
		return getXML(getFunction("supportColumn"));
	}

	public static String getSupportList(int pageNo,String classId){
		return getXML(getFunction("supportList", getAttribute("in0", pageNo), getAttribute("in1", Global.PER_PAGE),
				getAttribute("in2", classId)));
	}

	/**
	 * 暖心公司列表
	 * 
	 * 
	 * @param pageNo
	 * @param type
	 * @return
	 */
	public static String getLoveCompanyList(int pageNo, String type) {
		return getXML(getFunction("loveCompanyList", getAttribute("in0", pageNo), getAttribute("in1", Global.PER_PAGE),
				getAttribute("in2", type)));
	}

	/**
	 * 注册
	 * @param username
	 * @param realName
	 * @param phone
	 * @param password
	 * @param idCard
	 * @return
	 */
	public static String register(String username, String realName, String phone, String password, String idCard) {
		// in2 is always sent as 1, between realName and phone.
		return getXML(getFunction("register", getAttribute("in0", username), getAttribute("in1", realName),
				getAttribute("in2", 1),
				getAttribute("in3", phone), getAttribute("in4", password), getAttribute("in5", idCard)));
	}

	/**
	 * 
	 * @param username
	 * @param password
	 * @return
	 */
	public static String login(String username, String password) {
		return getXML(getFunction("login", getAttribute("in0", username), getAttribute("in1", password)));
	}
	
	public static String userInfo(String userId){
		return getXML(getFunction("userInfo", getAttribute("in0", userId)));
	}
	/**
	 * 修改用户信息
	 * @param userId
	 * @param realName
	 * @param idCard
	 * @param phone
	 * @return
	 */
	public static String changeUserInfo(String userId, String realName, String idCard, String phone) {
		return getXML(getFunction("changeUserInfo", getAttribute("in0", userId), getAttribute("in1", realName),
				getAttribute("in2", idCard), getAttribute("in3", phone)));
	}

	public static String changeUserPassword(String userId, String password, String newPassword) {
		return getXML(getFunction("changeUserPassword", getAttribute("in0", userId), getAttribute("in1", password),
				getAttribute("in2", newPassword)));
	}

	
	/**
	 * 版本检测
	 * 
	 * @return
	 */
	public static String checkVersion() {
		// Sends a fixed version string and the platform name; nothing is read from the installed
		// package.
		return getXML(getFunction("checkVersion", getAttribute("in0", "106"), getAttribute("in1", "android")));
	}

	/**
	 * 爱心活动列表
	 * @param pageNo
	 * @return
	 */
	public static String loveActiveList(int pageNo) {
		return getXML(getFunction("loveActiveList", getAttribute("in0", pageNo), getAttribute("in1", Global.PER_PAGE)));
	}

	/**
	 * 活动报名/取消报名
	 * @param userId
	 * @param activeId
	 * @param opt
	 * @return
	 */
	public static String loveActiveOpt(String userId, String activeId, String opt) {
		return getXML(getFunction("loveActiveOpt", getAttribute("in0", userId), getAttribute("in1", activeId),
				getAttribute("in2", opt)));
	}

	/**
	 * 爱心活动报名查询
	 * @param activeId
	 * @param userId
	 * @return
	 */
	public static String hasActiveApply(String activeId, String userId) {
		// The arguments are taken as (activeId, userId) but sent the other way round: userId as
		// in0 and activeId as in1.
		return getXML(getFunction("loveActiveStatus", getAttribute("in0", userId), getAttribute("in1", activeId)));
	}

	/**
	 * 我参与过的活动
	 * @param page
	 * @param userId
	 * @return
	 */
	public static String loveActiveApply(int page, String userId) {
		return getXML(getFunction("loveActiveApply", getAttribute("in0", page), getAttribute("in1", Global.PER_PAGE),
				getAttribute("in2", userId)));
	}

	/**
	 * 令我难忘时刻列表
	 * @param page
	 * @return
	 */
	public static String unforgetMomentList(int page) {
		// in2 is always the literal "img".
		return getXML(getFunction("unforgetMomentList", getAttribute("in0", page), getAttribute("in1", Global.PER_PAGE),
				getAttribute("in2", "img")));
	}

	/**
	 * 发布令我难忘
	 * @param userId
	 * @param content
	 * @param type
	 * @param imgInfo
	 * @return
	 */
	public static String uploadUnforgetMoment(String userId, String content, String type, String imgInfo) {
		return getXML(getFunction("uploadUnforgetMoment", getAttribute("in0", userId), getAttribute("in1", content),
				getAttribute("in2", type), getAttribute("in3", imgInfo)));
	}

	/**
	 * 留言列表 
	 * @param page
	 * @param userId
	 * @return
	 */
	public static String myMessageList(int page, String userId) {
		return getXML(getFunction("myMessageList", getAttribute("in0", page), getAttribute("in1", Global.PER_PAGE),
				getAttribute("in2", userId)));
	}

	/**
	 * 发布我的留言
	 * @param userId
	 * @param title
	 * @param content
	 * @return
	 */
	public static String publishMyMessage(String userId, String title, String content) {
		return getXML(getFunction("publishMyMessage", getAttribute("in0", userId), getAttribute("in1", title),
				getAttribute("in2", content)));
	}
	
	/**
	 * 验证手机号码
	 * @param phone
	 * @return
	 */
	public static String verifyPhone(String phone){
		return getXML(getFunction("verifyPhone", getAttribute("in0", phone)));
	}
	/**
	 * Wraps one value in an ns1-prefixed element. Ints and other objects go through
	 * String.valueOf. The ampersand must be replaced before the angle brackets, or "&lt;" would
	 * become "&amp;lt;". For example "a<b&c" becomes "a&lt;b&amp;c".
	 */
	private static String getAttribute(String n, Object v) {
		StringBuffer sb = new StringBuffer();
		sb.append("<ns1:").append(n).append(">");
		// escape XML special characters so the value cannot alter the request
		sb.append(String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		sb.append("</ns1:").append(n).append(">");
		return sb.toString();
	}

	/**
	 * The outer element is named after the operation. Parameter elements are written in the order
	 * passed, all in the same fixed namespace.
	 */
	private static String getFunction(String n, String... attrs) {
		StringBuffer sb = new StringBuffer();
		sb.append("<ns1:").append(n).append(" xmlns:ns1=").append("\"").append("http://server.webservice.common.org.shh.com")
				.append("\"").append(">");
		for (String s : attrs)
			sb.append(s);
		sb.append("</ns1:").append(n).append(">");
		return sb.toString();
	}

	/**
	 * Wraps one operation in a SOAP 1.1 envelope and body. This only builds the text; nothing is
	 * sent from here.
	 */
	private static String getXML(String function) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(
				"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		stringBuffer.append("<soap:Body>");
		stringBuffer.append(function);
		stringBuffer.append("</soap:Body>");
		stringBuffer.append("</soap:Envelope>");
		return stringBuffer.toString();
	}

	/**
	 * Builds a JSON array of {fileData, fileType}, one entry per path, in list order. An empty
	 * list gives "[]". Each path must contain a dot; fileType keeps the dot, so "/sdcard/a.jpg"
	 * gives ".jpg".
	 */
	public static String images(ArrayList<String> imgs) {
		StringBuffer sb = new StringBuffer("[");
		int length=imgs.size();
		for (int x = 0; x < length; x++) {
			String value = imgs.get(x);
			sb.append("{");
			sb.append("\"fileData\":");
			sb.append("\"" + ReadImgToString.imgToBase64(value) + "\"");

			sb.append(",");
			sb.append("\"fileType\":");
			sb.append("\"" + value.substring(value.lastIndexOf(".")) + "\"");
			sb.append("}");
			// A comma goes only between entries, never after the last one.
			if (x < (length - 1))
				sb.append(",");
		}
		sb.append("]");
		return sb.toString();
	}
}
