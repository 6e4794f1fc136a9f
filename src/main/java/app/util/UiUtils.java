/*
 * Static UI helpers shared across screens: theme color lookups, dp-to-pixel conversion, colors and
 * icons chosen from an index or a file extension, keyboard control, toasts, date and month
 * pickers, avatar loading and routing of tapped notifications. loadAvatar joins several of them.
 * It converts the user name to pinyin and picks a background color from its first letter with
 * getAvatarColor. It then draws the last one or two characters of the name as a round placeholder
 * and loads the remote image over it with Picasso. openNotification either goes straight to a
 * detail screen through routeNotification or opens the desktop route with the notification
 * attached as JSON.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.valdavo.iofficemx.common.R;
import com.valdavo.iofficemx.common.utils.DatePickerType;
import com.valdavo.iofficemx.common.widget.ColorDecoration;
import com.valdavo.iofficemx.module.db.model.NotificationInfo;
import com.amulyakhare.textdrawable.TextDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tips.TipHelper;
import com.alibaba.android.arouter.launcher.ARouter;

public class UiUtils {
    /**
     * Each call returns a new divider in the divider color, inset on the left by the medium
     * margin.
     */
    public static ColorDecoration createDivider(Context context) {
        ColorDecoration decoration = new ColorDecoration(context, R.color.divider);
        decoration.setLeftPaddingRes(R.dimen.margin_medium);
        return decoration;
    }

    /**
     * Scales by display density and adds 0.5 before truncating, which rounds to the nearest pixel
     * for positive input: 5 dp at density 1.5 is 7.5, plus 0.5 gives 8.0, so 8 px.
     */
    public static int dpToPx(float pixel, Context context) {
        return (int) ((pixel * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Resolves the attribute, following references, and reads the color resource it finally points
     * to. The attribute must therefore resolve to a color resource id, because the raw color value
     * in the TypedValue is not used.
     */
    @ColorInt
    public static int getThemeColor(Context context, @AttrRes int attrId) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attrId, value, true);
        return context.getResources().getColor(value.resourceId);
    }

    /**
     * 根据首字母确定头像颜色
     */
    public static int getAvatarColor(int firstLetter) {
        int color;
        // Only the last decimal digit picks the color: 'A' (65) gives position 5 and 'Z' (90)
        // gives 0. A negative input leaves a negative remainder and falls to the final else, which
        // repeats the position-0 color.
        int position = firstLetter % 10;
        if (position == 0) {
            color = Color.parseColor("#2f82bd");
        } else if (position == 1) {
            color = Color.parseColor("#d43a2f");
        } else if (position == 2) {
            color = Color.parseColor("#2fbd54");
        } else if (position == 3) {
            color = Color.parseColor("#de8525");
        } else if (position == 4) {
            color = Color.parseColor("#20a87d");
        } else if (position == 5) {
            color = Color.parseColor("#cb305c");
        } else if (position == 6) {
            color = Color.parseColor("#a70f9e");
        } else if (position == 7) {
            color = Color.parseColor("#6bb5ce");
        } else if (position == 8) {
            color = Color.parseColor("#f55d8c");
        } else if (position == 9) {
            color = Color.parseColor("#209da8");
        } else {
            color = Color.parseColor("#2f82bd");
        }
        return color;
    }

    /**
     * Same lookup as getThemeColor, fixed to the primary color attribute.
     */
    @ColorInt
    public static int getPrimaryColor(Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.color_primary, value, true);
        return context.getResources().getColor(value.resourceId);
    }

    public static int getColorResByIndex(int index) {
        int colorRes;
        // Same last-digit rule as getAvatarColor but returns a resource id: 23 gives
        // color_with_number3, while multiples of 10 and any negative index fall to the default,
        // color_with_number0.
        int position = index % 10;
        switch (position) {
            case 1:
                colorRes = R.color.color_with_number1;
                break;
            case 2:
                colorRes = R.color.color_with_number2;
                break;
            case 3:
                colorRes = R.color.color_with_number3;
                break;
            case 4:
                colorRes = R.color.color_with_number4;
                break;
            case 5:
                colorRes = R.color.color_with_number5;
                break;
            case 6:
                colorRes = R.color.color_with_number6;
                break;
            case 7:
                colorRes = R.color.color_with_number7;
                break;
            case 8:
                colorRes = R.color.color_with_number8;
                break;
            case 9:
                colorRes = R.color.color_with_number9;
                break;
            default:
                colorRes = R.color.color_with_number0;
                break;
        }
        return colorRes;
    }

    public static int getFileIconRes(String fileName) {
        // Splitting on a literal dot drops trailing empty pieces, so "notes" and "notes." both
        // give one piece and the attachment icon, while "a.b.docx" is matched on "docx" alone.
        String[] split = fileName.split("\\.");
        if (split.length <= 1) {
            return R.mipmap.ic_file_type_attachment;
        }
        String exName = split[split.length - 1];
        int fileIcon = R.mipmap.ic_file_type_attachment;
        // Matching is case-sensitive, so "PDF" or "Doc" fall to the default attachment icon.
        switch (exName) {
            case "doc":
            case "docx":
                fileIcon = R.mipmap.ic_file_type_word;
                break;
            case "ppt":
            case "pptx":
                fileIcon = R.mipmap.ic_file_type_ppt;
                break;
            case "xls":
            case "xlsx":
                fileIcon = R.mipmap.ic_file_type_excel;
                break;
            case "zip":
            case "rar":
                fileIcon = R.mipmap.ic_file_type_rar;
                break;
            case "txt":
            case "sql":
                fileIcon = R.mipmap.ic_file_type_txt;
                break;
            case "gif":
            case "jpg":
            case "png":
                fileIcon = R.mipmap.ic_file_type_image;
                break;
            case "mp3":
            case "amr":
                fileIcon = R.mipmap.ic_file_type_voice;
                break;
            case "htm":
            case "html":
            case "lnk":
                fileIcon = R.mipmap.ic_file_type_html;
                break;
            case "pdf":
                fileIcon = R.mipmap.ic_file_type_pdf;
                break;
            default:
                break;
        }
        return fileIcon;
    }

    /**
     * Same lookup as getThemeColor for the main and sub text color attributes respectively.
     */
    public static int getMainTextColor(Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.color_main_text, value, true);
        return context.getResources().getColor(value.resourceId);
    }

    public static int getSubTextColor(Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.color_sub_text, value, true);
        return context.getResources().getColor(value.resourceId);
    }

    public static void hideKeyboardForActivity(Activity act) {
        InputMethodManager imm =
                (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // Uses the focused view's window token; with nothing focused no call is made, and any
            // exception is only logged.
            View currentFocus = act.getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void hideKeyboard(Context ctx, EditText editText) {
        InputMethodManager imm =
                (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without marking it as explicitly requested by the user;
     * the view needs focus first, which focusAndShowKeyboard arranges.
     */
    public static void showKeyboard(InputMethodManager imm, EditText view) {
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void loadAvatar(Context context, RoundedImageView view, String avatarUrl, String userName) {
        // Without a URL only the background is set to the default avatar; no image request is made
        // and the view's current image drawable is left as it was.
        if (StringUtils.isEmpty(avatarUrl)) {
            view.setBackgroundResource(R.mipmap.ic_avatar);
            return;
        }

        // With a URL but no name, Picasso shows the default avatar while loading and on failure.
        if (StringUtils.isEmpty(userName)) {
            Picasso.with(context)
                    .load(avatarUrl)
                    .placeholder(R.mipmap.ic_avatar)
                    .error(R.mipmap.ic_avatar)
                    .into(view);
        } else {
            String pinyinName = PinyinUtils.toPinyin(userName);
            // The first pinyin character is upper-cased so that 'z' and 'Z' pick the same color:
            // 'Z' is 90, which getAvatarColor maps to position 0.
            char first = pinyinName.substring(0, 1).toUpperCase(Locale.getDefault()).charAt(0);
            int bgColor = getAvatarColor(first);
            int size = userName.length();
            // The label comes from the original name, not the pinyin: "Alice" gives "ce". The
            // empty case cannot occur here because empty names took the branch above.
            String name;
            if (size == 1) {
                name = userName.subSequence(size - 1, size).toString();
            } else if (size >= 2) {
                name = userName.subSequence(size - 2, size).toString();
            } else {
                name = "";
            }
            // The letters drawable is 70% of the layout width, so a 100 px wide view gets a 70 px
            // circle.
            int imageSize = (int) ((double) view.getLayoutParams().width * 0.7);
            TextDrawable drawable = TextDrawable.builder().beginConfig().width(imageSize).height(imageSize).endConfig().buildRound(name, bgColor);
            // With no corner radius the whole view gets the solid color; with a radius the
            // background is cleared to transparent and only the round drawable shows the color.
            if (view.getCornerRadius() == 0) {
                view.setBackgroundColor(bgColor);
            } else {
                view.setBackgroundColor(0);
            }
            // The drawable is shown at once and also serves as Picasso's placeholder and error
            // image, so the letters stay until the photo loads, or remain if it fails. fit()
            // scales the photo to the view's size.
            view.setImageDrawable(drawable);
            Picasso.with(context)
                    .load(avatarUrl)
                    .placeholder(drawable)
                    .error(drawable)
                    .fit()
                    .into(view);
        }
    }

    public static void showDatePicker(Context context, DatePickerType pickerType, String time, OnDateSelectListener listener) {
        com.codbking.widget.DatePickDialog dialog = new com.codbking.widget.DatePickDialog(context);
        dialog.setTitle("选择时间");
        dialog.setYearLimt(100);
        DateType dateType = pickerType.convertToDateType();
        dialog.setType(dateType);
        // The parse pattern follows the picker type: TYPE_YMD expects text starting with
        // "yyyy-MM-dd", TYPE_HM only "HH:mm", and every other type the full date and time.
        String format = "yyyy-MM-dd HH:mm";
        switch (pickerType) {
            case TYPE_YMD:
                format = "yyyy-MM-dd";
                break;
            case TYPE_HM:
                format = "HH:mm";
                break;
        }
        // Unparsable text is only logged, and the dialog then gets no start date.
        try {
            Date currentDateTime = new SimpleDateFormat(format, Locale.getDefault()).parse(time);
            dialog.setStartDate(currentDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.setMessageFormat("");
        // The listener receives the Date the dialog reports, without reformatting.
        dialog.setOnSureLisener((Date date) -> {
            listener.onDateSelected(date);
        });
        dialog.show();
    }


    public static void showTip(String text) {
        TipHelper.show(text);
    }

    public static void focusAndShowKeyboard(Context ctx, EditText entry) {
        InputMethodManager imm;
        imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Making the field focusable in both modes before requestFocus lets a field that was set
        // non-focusable still take focus.
        entry.setFocusable(true);
        entry.setFocusableInTouchMode(true);
        entry.requestFocus();
        // 延迟一会再弹出软键盘
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        handler.postDelayed(() -> showKeyboard(imm, entry), 100);
    }

    public static void showMonthPicker(Context context, String time, OnDateSelectListener listener) {
        com.codbking.widget.DatePickDialog dialog = new com.codbking.widget.DatePickDialog(context);
        dialog.setTitle("选择时间");
        dialog.setYearLimt(100);
        // The dialog runs in year-month-day mode and its day column is hidden once shown, leaving
        // a year and month choice.
        DateType dateType = DateType.TYPE_YMD;
        dialog.setType(dateType);
        String format = "yyyy-MM";
        try {
            // The time text is read as year and month only; a failed parse is only logged and no
            // start date is set.
            Date currentDateTime = new SimpleDateFormat(format, Locale.getDefault()).parse(time);
            dialog.setStartDate(currentDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.setMessageFormat("yyyy-MM");
        dialog.setOnSureLisener((Date date) -> {
            listener.onDateSelected(date);
        });
        dialog.show();
        dialog.findViewById(R.id.day).setVisibility(View.GONE);
    }


    /**
     * Long duration, unlike the two variants below, which use the short one.
     */
    public static void showToast(Context ctx, String text) {
        Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
    }

    public static void showToastRes(Context ctx, int text) {
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastSafe(@Nullable Context ctx, String text) {
        // A null context is ignored without a toast; copyUriToFile reports its failures through
        // this method.
        if (ctx == null) return;
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }

    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }

    public static void openNotification(Context context, NotificationInfo info) {
        try {
            // getRunningTasks(1) returns at most the top task; an empty list throws here and is
            // handled by the catch.
            ActivityManager.RunningTaskInfo appTask = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0);
            int taskNum = appTask.numActivities; // 应用栈中Activity的数量
            if (taskNum > 1) {
                routeNotification(info); // 如果进程还在就直接跳到详情
            } else {
                // Otherwise the desktop route opens with the whole notification serialized by Gson
                // under "pushMessage".
                Gson gson = new Gson();
                String enField = gson.toJson(info);
                ARouter.getInstance().build("/desktop/index")
                        .withString("pushMessage", enField)
                        .navigation();
            }
        } catch (Exception e) {
            // Any failure above, including one thrown inside routeNotification such as a
            // non-numeric message id, leads to the same desktop launch carrying the notification
            // JSON.
            Gson gson = new Gson();
            String enField = gson.toJson(info);
            ARouter.getInstance().build("/desktop/index")
                    .withString("pushMessage", enField)
                    .navigation();
        }
    }

    public static void routeNotification(NotificationInfo info) {
        String modeId = info.getModeId();
        // A null or empty modeId opens the desktop route with no extras.
        if (StringUtils.isEmpty(modeId)) {
            ARouter.getInstance().build("/desktop/index").navigation();
            return;
        }
        switch (info.getType()) {
            case NotificationTypeMsg:
                // A message id containing "Buildin&" keeps only the text after the first '&', so
                // "Buildin&42" becomes id 42. parseInt throws on non-numeric text, and this method
                // does not catch it.
                if (modeId.contains("Buildin&")) {
                    int p = modeId.indexOf("&");
                    modeId = modeId.substring(p + 1);
                }
                ARouter.getInstance().build("/circulation/info")
                        .withInt("id", Integer.parseInt(modeId))
                        .withString("dbVersion", "")
                        .navigation();
                break;
            case NotificationTypeFlow:
                // Flow notifications pass modeId unchanged as taskId, with flowMod fixed to
                // "taskTodo".
                ARouter.getInstance().build("/flow/detail")
                        .withString("taskId", modeId)
                        .withString("flowMod", "taskTodo")
                        .navigation();
                break;
            default:
                ARouter.getInstance().build("/desktop/index").navigation();
        }
    }
}
