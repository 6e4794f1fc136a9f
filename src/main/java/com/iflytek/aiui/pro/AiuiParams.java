/*
 * Caches configuration sections as ConfigJson objects, keyed by section name, in a static map
 * shared by all callers. loadParams splits a JSON string into its top-level sections and merges
 * each one into the cache through putParams. getInt, getString and getBoolean read one key from a
 * cached section and return the caller's default when the section or the key is missing.
 * resolveResourcePaths and parseParams are standalone string transformers that do not touch the
 * cache.
 */
package com.iflytek.aiui.pro;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.iflytek.aiui.pro.Json.ConfigJson;
import com.iflytek.aiui.pro.ResourcePathResolver.ResourceType2;
import org.json.JSONException;

public class AiuiParams {

	private static Map<String, ConfigJson> jsonCache = new HashMap<String, ConfigJson>();

	/**
	 * Looked up by exact enum constant name, so a res_type must be spelled assets, path or res to
	 * be recognized.
	 */
	public static Map<String, ResourceType2> resourceTypes = new HashMap<String, ResourceType2>();

	static {
		resourceTypes.put(ResourceType2.assets.name(), ResourceType2.assets);
		resourceTypes.put(ResourceType2.path.name(), ResourceType2.path);
		resourceTypes.put(ResourceType2.res.name(), ResourceType2.res);
	}

	/**
	 * 获取整型参数值
	 * @param param 配置参数的key
	 * @param key 参数所对应键
	 * @param defaultVal 默认值
	 * @return 参数值，配置不存在时返回默认值
     */
	public static int getInt(String param, String key, int defaultVal) {
		ConfigJson json = getJson(param);
		if (null == json) {
			return defaultVal;
		}
		return json.optInt(key, defaultVal);
	}

	public static ResourceType2 getResourceType(String type) {
		return resourceTypes.get(type);
	}

	/**
	 * 将配置参数中的资源路径解析为实际路径
	 * @param context 上下文
	 * @param params 配置参数
     * @return 解析后的参数字符串，解析失败时返回原字符串
     */
	public static String resolveResourcePaths(Context context, String params) {
		try {
			ConfigJson total = new ConfigJson(params);
			Iterator<?> it = total.keys();
			while (it.hasNext()) {
				String key = (String) it.next();
				ConfigJson json = total.getObject(key);
				if (!json.has("res_type")) {
					continue;
				}
				String resType = json.optString("res_type");
				String resPath = json.optString("res_path");
				if ((resPath.indexOf(";") != -1)) {
					continue;
				}
				// 获取资源类型
				ResourceType2 resourceType = getResourceType(resType);
				// An unrecognized res_type leaves that section's res_path as it was.
				if (null != resourceType) {
					String resolvedPath = ResourcePathResolver.getResourcePath(context, resourceType, resPath);
					json.put("res_path", resolvedPath);
				}
			}
			return total.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}

	public static String getString(String param, String key, String defaultVal) {
		ConfigJson json = getJson(param);
		if (null == json) {
			return defaultVal;
		}
		return json.optString(key, defaultVal);
	}

	public static void clear() {
		jsonCache = new HashMap<String, ConfigJson>();
	}

	public static boolean getBoolean(String param, String key, boolean defaultVal) {
		ConfigJson json = getJson(param);
		if (null == json) {
			return defaultVal;
		}
		String value = json.optString(key);
		if (TextUtils.isEmpty(value)) {
			return defaultVal;
		}
		// Only the exact strings 0 and false give false; any other non-empty value, such as no or
		// FALSE, gives true.
		if ("0".equals(value) || "false".equals(value)) {
			return false;
		} else {
			return true;
		}
	}

	public static ConfigJson getJson(String param) {
		return jsonCache.get(param);
	}

	public static boolean putParams(String param, ConfigJson json) {
		if (TextUtils.isEmpty(param) || null == json) {
			return false;
		}
		// An existing section is merged in place: each incoming key overwrites the old one, keys
		// absent from the new json stay, and every value is stored as the text optString returns.
		if (jsonCache.containsKey(param)) {
			ConfigJson oldJson = jsonCache.get(param);
			Iterator<?> it = json.keys();
			while (it.hasNext()) {
				String key = (String) it.next();
				String value = json.optString(key);
				try {
					oldJson.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			jsonCache.put(param, json);
		}
		return true;
	}

	/**
	 * 按分隔符分割成键值对
	 * @param original 原字符串
     * @param sep 分隔符
     * @return 分割结果，不是两段时返回null
     */
	private static String[] splitPair(String original, String sep) {
		// sep is treated as a regular expression; anything other than exactly two parts yields
		// null, e.g. a=b=c gives three parts and a= gives one.
		String[] result = original.split(sep);
		if ((result == null) || (result.length != 2)) {
			return null;
		}
		return result;
	}

	/**
	 * 加载配置参数
	 * @param params 配置参数
     * @return params为null或解析失败时返回false
     */
	public static boolean loadParams(String params) {
		if (params == null) {
			return false;
		}
		ConfigJson json = null;
		try {
			json = new ConfigJson(params);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		Iterator<?> it = json.keys();
		while (it.hasNext()) {
			String param = (String) it.next();
			try {
				// A section that fails to read is printed and skipped, while the other sections
				// still load and the method still returns true.
				ConfigJson sub = json.getObject(param);
				AiuiParams.putParams(param, sub);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * 解析配置参数
	 * <p>
	 *     解析形如key1=value1,key2=value2的字符串
	 * </p>
	 * @param param_str 配置参数的拼合字符串
     * @return 解析结果，输入为空时返回空的ParamBag
     */
	public static ParamBag parseParams(String param_str) {
		if (TextUtils.isEmpty(param_str)) {
			return new ParamBag();
		}
		final String splitChar = ",";
		// Splits only at a comma followed by optional spaces and a key of word characters, dots or
		// colons ending in =, so commas inside values survive.
		Pattern pattern = Pattern.compile(splitChar + "[ ]*[\\w\\.:]+=");
		Matcher matcher = pattern.matcher(param_str);
		Map<String, String> map = new HashMap<String, String>();
		String[] pair = null;
		int prePosition = 0;
		while (matcher.find()) {
			// 分割
			pair = splitPair(param_str.substring(prePosition, matcher.start()), "=");
			// For a=1,b=2,3, c=4 the matches start at 3 and 9, giving pieces a=1 and b=2,3, and
			// the tail c=4 comes from the final substring; the +1 skips the comma but not the
			// spaces.
			prePosition = matcher.start() + 1;
			if (pair != null) {
				map.put(pair[0], pair[1]);
			}
		}
		pair = splitPair(param_str.substring(prePosition), "=");
		if (pair != null) {
			map.put(pair[0], pair[1]);
		}
		// 放置到ParamBag中
		ParamBag paramBag = new ParamBag();
		for (Map.Entry<String, String> e : map.entrySet()) {
			// Keys are trimmed, so the leading space before c above is dropped, but values keep
			// their spaces; a repeated key keeps its last value.
			paramBag.put(e.getKey().trim(), e.getValue());
		}
		return paramBag;
	}

}
