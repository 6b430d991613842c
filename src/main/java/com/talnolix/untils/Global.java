package com.talnolix.untils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class Global {

	public final static String REFRESH_USER_INFO="com.talnolix.canji.REFRESH_USERINFO";
	
	private static Map<String, Typeface> globalTypeface = new HashMap<String, Typeface>();

	/**
	 * 设置全局字体
	 * 
	 * @param c
	 * @param name
	 * @return
	 */
	public static Typeface getGlobalTypeface(Context c, String name) {
		// Fonts are cached per name for the life of the process, so each font file under
		// assets/fonts is read only once, whichever Context later asks.
		if (!globalTypeface.containsKey(name))
			globalTypeface.put(name, Typeface.createFromAsset(c.getAssets(), "fonts/" + name));
		return globalTypeface.get(name);
	}
	public static final int PER_PAGE=10;

    /**
     * 服务地址: the web service, and the pages and images it serves. By default the service
     * stand-in on this machine (stubs/server).
     */
    public final static String ServiceUrl = "http://127.0.0.1:8731/";

    /**
     * 默认图片
     */
    public final static String ImagesUrl="https://ss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=1980177692,1685213900&fm=58";
}
