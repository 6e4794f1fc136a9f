/*
 * Turns a resource reference into a descriptor string of the form fo|file|offset|length. Plain
 * paths describe the whole file itself, while assets and raw resources describe a byte range
 * inside the installed package file; every failure yields null.
 */
package com.iflytek.aiui.pro;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import java.io.File;

public class ResourcePathResolver {
	
	public enum ResourceType2 {
		assets,
		res,
		path;
	}

	public static String getResourcePath(Context context, ResourceType2 resourceType, String resourceName) {
		if (resourceType == ResourceType2.path) {
			return getFileResourcePath(resourceName);
		}
		return getAssetOrRawResourcePath(context, resourceType, resourceName);
	}

	private static String getFileResourcePath(String resourceName) {
		if (TextUtils.isEmpty(resourceName)) {
			return null;
		}
		File f = new File(resourceName);
		// Missing paths and directories give null; a 1024-byte file /sdcard/a.bin becomes
		// fo|/sdcard/a.bin|0|1024.
		if (false == f.exists()) {
			return null;
		}
		if (false == f.isFile()) {
			return null;
		}

		StringBuilder sbResourcePath = new StringBuilder();
		sbResourcePath.append("fo|");
		sbResourcePath.append(resourceName);
		sbResourcePath.append("|");
		sbResourcePath.append(0);
		sbResourcePath.append("|");
		sbResourcePath.append(f.length());
		return sbResourcePath.toString();
	}

	@SuppressWarnings("resource")
	private static String getAssetOrRawResourcePath(Context context, ResourceType2 resourceType, String resourceName) {
		if (TextUtils.isEmpty(resourceName) || null == context) {
			return null;
		}
		String packagePath = context.getPackageResourcePath();
		AssetFileDescriptor afd = null;
		try {
			if (resourceType == ResourceType2.assets) {
				afd = context.getAssets().openFd(resourceName);
			} else {
				// 非assets类型时资源名为raw资源id
				int id = Integer.valueOf(resourceName);
				afd = context.getResources().openRawResourceFd(id);
			}
			StringBuilder sbResourcePath = new StringBuilder();
			sbResourcePath.append("fo|");
			sbResourcePath.append(packagePath);
			sbResourcePath.append("|");
			// Offset and length locate the entry inside the package file named by packagePath;
			// they are read before the finally block closes the descriptor.
			sbResourcePath.append(afd.getStartOffset());
			sbResourcePath.append("|");
			sbResourcePath.append(afd.getLength());
			return sbResourcePath.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != afd) {
					afd.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
