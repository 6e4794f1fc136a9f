/*
 * Builds a layered revision panel: a RelativeLayout that stacks a background image, a guide view,
 * an image layer, an AlmeTixView handwriting layer and an EditText for typed comments, all filling
 * the parent. Setters route visibility, input locking, grid saving and auto-save to these
 * children, while static fields set before construction decide how the text field starts.
 * setFieldName derives per-field bitmap paths under the app's files directory, and
 * getWordTotalLineText turns the typed text's layout into StampInfo records kept in wordLines.
 * Most spacing and time-text values are read from and written to the StampSettings object taken
 * from getInstance.
 */
package com.almetix.iapprevision;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.almetix.kinggridsign.AlmeTixView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class iAppRevisionView extends RelativeLayout {

	/**
	 * showHint, hintText, hintGravity and spaceFillCount are read only while a view is being
	 * constructed, so changing them later affects only views built afterwards; being static, each
	 * change applies to every view built after it.
	 */
	public static boolean showHint = true;
	public static String hintText = "请输入签批意见";
	public static int hintGravity = Gravity.LEFT;
	/**
	 * Read at construction to choose between placeholder filling and hint display, and again on
	 * every setCommonText call to choose between overwriting and appending.
	 */
	public static boolean fillSpacesMode = false;
	/**
	 * Number of placeholder pairs; each pair is two characters, so the default 500 yields 1000
	 * characters.
	 */
	public static int spaceFillCount = 500;

	/**
	 * setBgIsWhite writes this static field, so the value is shared by all instances.
	 */
	public static boolean bgIsWhite = true;

	public static boolean canDrawGrid = true;

	public String cachedText = "";
	/**
	 * Empty until setRegisterUrl runs; the two-argument setCopyRight passes it on as the server
	 * address.
	 */
	public String registerUrl = "";

	public ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER;
	public DashedGuideView signView;
	public ImageView backgroundView;
	public EditText wordView;
	public DisplayMetrics displayMetrics = new DisplayMetrics();

	public StampSettings stampConfig;
	public RelativeLayout.LayoutParams childLayoutParams;

	public String tempWordBitmapPath;
	public String tempSignatureBitmapPath;
	public String tempSignBitmapPath;
	public String finalFieldBitmapPath;
	public String finalHistoryBitmapPath;
	public String fieldName;
	public String stampText;
	public Context context;
	public String appId;
	public File finalFieldFile;
	/**
	 * Null until getWordTotalLineText first runs; each call then replaces it with that call's
	 * list.
	 */
	public List<StampInfo> wordLines = null;

	public boolean needSignClear = false;
	public boolean onlyRead = false;
	public boolean needRetract = false;
	public boolean needRevisionGuide = false;
	public AlmeTixView gridView;
	public ImageView mattsView;
	public float loadBitmapSize = -1;
	public String defaultText = "";

	public iAppRevisionView(Context context) {
		super(context);

		init(context);
	}

	public iAppRevisionView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public iAppRevisionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	/**
	 * Children are added in this order and RelativeLayout draws them in add order, so the text
	 * field ends up on top, the handwriting layer above the image layer, and the background at the
	 * bottom. stampConfig and childLayoutParams must be set before the init helpers run, since
	 * they use both; every child shares the one MATCH_PARENT params object.
	 */
	public final void init(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
		this.setPadding(0, 0, 0, 0);
		stampConfig = StampSettings.getInstance();
		childLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		this.context = context;
		initBackgroundView(context);
		initSignView(context);
		initGridViews(context);
		initWordView(context);

		appId = AppConfig.getAppId(context);
	}

	// Pre-fills the text field so that typed text overwrites placeholder characters
	public final void fillWordWithSpaces() {
		wordView.setText("");

		wordView.setDrawingCacheEnabled(true);

		// With spaceFillCount at 500 this appends 500 pairs, leaving 1000 characters that
		// setCommonText overwrites from the cursor.
		for (int i = 0; i < spaceFillCount; i++) {
			wordView.append("\b\t");
		}
	}

	/**
	 * The image layer stays hidden until a setGridStyle overload shows it; the AlmeTixView layer
	 * is visible from the start but takes no strokes until setSignEnabled(true).
	 */
	public final void initGridViews(Context context) {
		mattsView = new ImageView(context);
		addView(mattsView, childLayoutParams);
		mattsView.setVisibility(View.GONE);

		gridView = new AlmeTixView(context);
		addView(gridView, childLayoutParams);
		gridView.setBackgroundColor(Color.TRANSPARENT);
		gridView.setVisibility(View.VISIBLE);
		gridView.setCanDraw(false);
	}

	/**
	 * Zoom is enabled through stampConfig, which must already be set; the view stays hidden until
	 * setBackgroudImage or a setGridStyle call shows it.
	 */
	public final void initBackgroundView(Context context) {
		backgroundView = new ImageView(context);
		addView(backgroundView, childLayoutParams);
		stampConfig.enableZoom(backgroundView);
		backgroundView.setPadding(0, 0, 0, 0);
		backgroundView.setBackgroundColor(Color.TRANSPARENT);
		backgroundView.setVisibility(View.GONE);
	}

	/**
	 * In fill mode the field is packed with placeholders and gets neither gravity nor hint;
	 * otherwise it gets the static gravity and, when showHint is true, the hint. Either way it
	 * starts hidden, so getWord and the other text getters return empty results until it is made
	 * visible.
	 */
	public final void initWordView(Context context) {
		wordView = new EditText(context);

		addView(wordView, childLayoutParams);
		if (fillSpacesMode) {
			fillWordWithSpaces();
		} else {
			wordView.setGravity(hintGravity);
			if (showHint) {
				wordView.setHint(hintText);
			}
		}

		wordView.setBackgroundColor(Color.TRANSPARENT);

		wordView.setVisibility(View.GONE);
	}

	public final void initSignView(Context context) {
		signView = new DashedGuideView(context);
		addView(signView, childLayoutParams);

		signView.setVisibility(View.GONE);
	}

	public String getFieldName() {
		return this.fieldName;
	}

	/**
	 * These getters read straight through to stampConfig, so values set by setTimeTextInfo or
	 * setStampTextBottomSpace show up here at once.
	 */
	public int getOverlapSpace() {
		return this.stampConfig.getBlankSize();
	}

	public int getStampBitmapPadding() {
		return this.stampConfig.getLoadSize();
	}

	public String getStampText() {
		return this.stampText;
	}

	public int getTimeTextBottomSpace() {
		return this.stampConfig.getBottomSpace();
	}

	public int getTimeTextHeight() {
		return this.stampConfig.getTimeTextHeight();
	}

	public int getTimeTextSpace() {
		return this.stampConfig.getTimeTextSpace();
	}

	public int getTimeTextWidth() {
		return this.stampConfig.getTimeTextWidth();
	}

	public Paint.Align getTime_textAlign() {
		return this.stampConfig.getTimeTextAlign();
	}

	public int getTime_textColor() {
		return this.stampConfig.getTimeTextColor();
	}

	public float getTime_textSize() {
		return this.stampConfig.getTimeTextSize();
	}

	/**
	 * Returns the raw text, placeholder characters included in fill mode, or an empty string
	 * whenever the field is not VISIBLE, INVISIBLE included.
	 */
	public String getWord() {
		if (wordView.getVisibility() == View.VISIBLE) {
			return wordView.getText().toString();
		}
		return "";
	}

	/**
	 * Counts laid-out lines, not newline characters, so one long wrapped paragraph counts as
	 * several lines.
	 */
	public int getWordTotalCount() {
		if (wordView.getVisibility() == View.VISIBLE) {
			return wordView.getLineCount();
		}
		return 0;
	}

	/**
	 * Builds one StampInfo per laid-out line of the visible text, in line order, and returns an
	 * empty list when the field is hidden.
	 */
	public List<StampInfo> getWordTotalLineText() {
		List<StampInfo> textline = new ArrayList<>();
		if (wordView.getVisibility() == View.VISIBLE) {
			Layout layout = wordView.getLayout();
			String text = getWord();
			int maxHeight = 0;
			int total = getWordTotalCount();

			for (int i = 0; i < total; i++) {
				String lineText = text.substring(layout.getLineStart(i),
						layout.getLineEnd(i));

				float lineStringWidth = layout.getLineWidth(i);

				float lineStringHeight = layout.getLineBottom(i)
						- layout.getLineTop(i);
				StampInfo tmp = new StampInfo();
				tmp.setIndex(i);
				tmp.setLabel(lineText);
				tmp.setWidth(lineStringWidth);
				// X holds the line's height (bottom minus top) and Y its baseline, both measured
				// from the top of the text layout.
				tmp.setX(lineStringHeight);
				tmp.setY(layout.getLineBaseline(i));
				// Every record carries the whole text, with each newline written as the XML
				// character references for carriage return and line feed.
				tmp.setTitle(text.replace("\n", "&#13;&#10;"));
				// Running maximum of line widths cut to int: widths 120.5, 80 and 200 give heights
				// 120, 120 and 200.
				maxHeight = (int) (maxHeight > lineStringWidth ? maxHeight
						: lineStringWidth);
				tmp.setHeight(maxHeight);
				// Layout-wide values repeated in each record: total text height, current text
				// colour and text size in pixels.
				tmp.setOffsetX(layout.getHeight());
				tmp.setCount(wordView.getCurrentTextColor());
				tmp.setOffsetY(wordView.getTextSize());
				tmp.setText(AppConfig.getInstance().getText());

				textline.add(tmp);
			}
		}

		this.wordLines = textline;
		return textline;
	}

	/**
	 * imageScaleType is applied at call time, so setImageScaleType must come first. A true
	 * isEnabled disables the background view, and a visible image layer is hidden, since it is
	 * drawn above the background.
	 */
	public void setBackgroudImage(Bitmap bitmap, boolean isEnabled) {
		backgroundView.setVisibility(View.VISIBLE);
		backgroundView.setImageBitmap(bitmap);
		backgroundView.setScaleType(this.imageScaleType);
		if (isEnabled) {
			backgroundView.setEnabled(false);
		}

		if ((mattsView != null) && (mattsView.getVisibility() == View.VISIBLE)) {
			mattsView.setVisibility(View.GONE);
		}
	}

	public void setBgIsWhite(boolean bgColor) {
		bgIsWhite = bgColor;
	}

	/**
	 * In fill mode the text replaces as many characters from the cursor as it has, capped at the
	 * end: cursor 10, four characters, length 1000 keeps length 1000, while cursor 998 removes
	 * only two and grows the text to 1002. Otherwise the text is appended.
	 */
	public void setCommonText(String text) {
		if (fillSpacesMode) {
			int commonTextPosition = wordView.getSelectionStart();

			Editable editable = wordView.getText();

			editable.delete(commonTextPosition, Math.min(commonTextPosition
					+ text.length(), editable.length()));

			editable.insert(commonTextPosition, text);
		} else {
			wordView.append(text);
		}
	}

	public void setCopyRight(Activity activity, String copyRight,
			String serverURL) {
		if (activity == null)
			return;
		gridView.setAuthorization(activity, activity, copyRight, "4", "", "",
				serverURL);
	}

	/**
	 * Uses registerUrl, which is empty unless setRegisterUrl ran first.
	 */
	public void setCopyRight(Activity activity, String copyRight) {
		setCopyRight(activity, copyRight, this.registerUrl);
	}

	public void setEarseMode(boolean isEarse) {
		gridView.setErasureMode(isEarse);
	}

	/**
	 * Every path is the files directory plus fieldName plus a fixed suffix, so they stay null
	 * until this runs; a null fieldName puts the text "null" into each path. Any file already at
	 * the final field path is deleted, so the field starts without a final bitmap.
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;

		this.tempSignBitmapPath = (this.context.getFilesDir() + File.separator
				+ fieldName + "tempSignBitmap.png");
		this.tempWordBitmapPath = (this.context.getFilesDir() + File.separator
				+ fieldName + "tempWordBitmap.png");
		this.tempSignatureBitmapPath = (this.context.getFilesDir()
				+ File.separator + fieldName + "tempSignatureBitmap.png");
		this.finalFieldBitmapPath = (this.context.getFilesDir()
				+ File.separator + fieldName + "finalFieldBitmap.png");
		this.finalHistoryBitmapPath = (this.context.getFilesDir()
				+ File.separator + fieldName + "finalHistoryBitmap.png");

		this.finalFieldFile = new File(this.finalFieldBitmapPath);
		if (this.finalFieldFile.exists()) {
			this.finalFieldFile.delete();
		}
	}

	/**
	 * Only true acts: it shows the image layer with the loaded asset stretched to fit and shows
	 * the background; false leaves both views as they are.
	 */
	public void setGridStyle(boolean isAlarm) {
		if (isAlarm) {
			mattsView.setVisibility(View.VISIBLE);

			Bitmap bmp = stampConfig.loadAsset(this.context, "almetix_matts");

			mattsView.setImageBitmap(bmp);
			mattsView.setScaleType(ImageView.ScaleType.FIT_XY);

			backgroundView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * With gridIsAlarm the call goes to the one-argument overload; otherwise a true isShow reveals
	 * the image layer with whatever image it already holds.
	 */
	public void setGridStyle(boolean isShow, boolean gridIsAlarm) {
		if (gridIsAlarm) {
			setGridStyle(isShow);
		} else if (isShow) {
			mattsView.setVisibility(View.VISIBLE);
			backgroundView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the given bitmap without setting a scale type, so the layer keeps its earlier one.
	 */
	public void setGridStyle(boolean isShow, Bitmap bitmap) {
		if (isShow) {
			mattsView.setVisibility(View.VISIBLE);

			mattsView.setImageBitmap(bitmap);

			backgroundView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This setting and the three below take effect only while gridView is VISIBLE, which it is
	 * from construction; when it is not, the call is silently ignored.
	 */
	public void setGridStyleAutoSaveTime(long time) {
		if (gridView.getVisibility() == View.VISIBLE) {
			gridView.setAutoSaveTime(time);
		}
	}

	public void setGridStyleSaveAllArea(boolean is) {
		if (gridView.getVisibility() == View.VISIBLE)
			gridView.isSaveAllAreaInGrid(is, null);
	}

	public void setGridStyleSaveAllArea(boolean is, RectF savesize) {
		if (gridView.getVisibility() == View.VISIBLE)
			gridView.isSaveAllAreaInGrid(is, savesize);
	}

	public void setGridStyleSaveTopAndBottom(boolean isTop) {
		if (gridView.getVisibility() == View.VISIBLE)
			gridView.isSaveTopAndBottom(isTop);
	}

	public void setImageScaleType(ImageView.ScaleType scaleType) {
		this.imageScaleType = scaleType;
	}

	public void setLoadBitmapSize(float f) {
		this.loadBitmapSize = f;
	}

	public void setNeedRetract(boolean isNeed) {
		this.needRetract = isNeed;
	}

	public void setNeedRevisionGuild(boolean isNeedRec) {
		this.needRevisionGuide = isNeedRec;
	}

	/**
	 * Locks or unlocks the handwriting layer and enables or disables typing together, so both
	 * inputs always follow the same flag.
	 */
	public void setOnlyRead(boolean is) {
		this.onlyRead = is;
		if (this.onlyRead) {
			gridView.lockView();
			wordView.setEnabled(false);
		} else {
			gridView.unLockView();
			wordView.setEnabled(true);
		}
	}

	/**
	 * A value already containing the server path marker is stored as is; a bare host gets the http
	 * scheme prepended and the server path appended. A null argument throws NullPointerException
	 * from contains.
	 */
	public void setRegisterUrl(String serverURL) {
		if (serverURL.contains("WebAppServer")) {
			this.registerUrl = serverURL;
		} else {
			this.registerUrl = ("http://" + serverURL + "/WebAppServer/server.do");
		}
	}

	/**
	 * Converts 5 dp to pixels before auto-save is turned on: at density 2.0 the value is 10.0.
	 */
	public void setRevisionHandler(Handler handler) {
		gridView.setAdjustiveValue(5.0F * displayMetrics.density);
		gridView.setCanAutoSaveContent(true, handler);
	}

	public void setSVGStampBitmap(Bitmap bitmap) {
		stampConfig.setBitmap(bitmap);
	}

	/**
	 * getLayoutParams returns null until the view has layout params, for example from being added
	 * to a parent, so call this only after that. One argument gives a square.
	 */
	public void setShowSize(int width) {
		ViewGroup.LayoutParams linearParams = getLayoutParams();
		linearParams.width = width;
		linearParams.height = width;
		this.setLayoutParams(linearParams);
	}

	public void setShowSize(int width, int heigth) {
		ViewGroup.LayoutParams linearParams = getLayoutParams();
		linearParams.width = width;
		linearParams.height = heigth;
		this.setLayoutParams(linearParams);
	}

	/**
	 * The handwriting layer starts with drawing off, so strokes need this called with true.
	 */
	public void setSignEnabled(boolean is) {
		gridView.setCanDraw(is);
	}

	public void setSignSupportEbenMode(boolean isSupport) {
		gridView.setSupportEbenT7Mode(isSupport);
	}

	public void setStampText(String stampText) {
		this.stampText = stampText;
	}

	public void setStampTextBottomSpace(int b) {
		stampConfig.setBottomSpace(b);
	}

	public void setTimeTextInfo(int blankSize, int timeTextHeight,
			int timeTextWidth, int timeTextColor, int timeTextSpace,
			Paint.Align align, FontSettings customFontSettings) {
		stampConfig.setTimeTextInfo(blankSize, timeTextHeight, timeTextWidth,
				timeTextColor, timeTextSpace, align, customFontSettings);
	}
}
