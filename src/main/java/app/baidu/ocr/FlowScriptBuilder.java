/*
 * Builds javascript: URL strings that call functions defined in a flow form page: submitting,
 * drafting, attachments, scan results, field and person values, countersigning and step selection.
 * Each method formats its arguments into one such call. Text arguments such as subjects, remarks
 * and field values pass through escapeJs so they can sit inside single-quoted script literals. The
 * class keeps no state, and each call returns a new string.
 */
package app.baidu.ocr;

import com.valdavo.iofficemx.module.flow.bean.SelectEmpCmdResponseModel;
import com.valdavo.iofficemx.module.flow.bean.UdfDataSearchItem;
import com.valdavo.iofficemx.network.model.privilege.Employee;

import java.util.List;
import java.util.Locale;

import app.util.JsonUtils;

public class FlowScriptBuilder {
    //流程拟稿、提交至审批
    public static String flowSubmitScript(String subject, String remark) {
        return String.format(Locale.getDefault(), "javascript:flowSubmit('%s','%s')", escapeJs(subject), escapeJs(remark));
    }

    public static String flowSubmit2Script(String subject, String remark, String timelyReminder) {
        return String.format(Locale.getDefault(), "javascript:flowSubmit2('%s','%s','%s')", escapeJs(subject), escapeJs(remark), timelyReminder);
    }

    //加载新附件信息
    public static String insertIoFileAttScript(int docId, String attachIds, String attachNames) {
        return String.format(Locale.getDefault(), "javascript:insertIoFileAttInfo(%d,'%s','%s')", docId, attachIds, attachNames);
    }

    //设置扫描结果
    public static String setQrResultScript(String fieldId, String result) {
        return String.format(Locale.getDefault(), "javascript:setQrResult('%s','%s')", escapeJs(fieldId), escapeJs(result));
    }

    //设置表单下拉框选项
    public static String setDataSourceScript(String fieldId, List<UdfDataSearchItem> searchItems) {
        String dataString = JsonUtils.toJson(searchItems);
        return String.format(Locale.getDefault(), "javascript:setDataSource('%s','%s')", escapeJs(fieldId), escapeJs(dataString));
    }

    //设置表单日期选择框选项的值
    public static String setDateTimeValueScript(String elementId, String dataString) {
        return String.format(Locale.getDefault(), "javascript:setDateTimeValue('%s','%s')", elementId, dataString);
    }

    //设置表单人员控件值
    public static String setObjectScript(String fieldId, SelectEmpCmdResponseModel model) {
        // Emits three statements in order: create an empty object, set its id and name from the
        // selected employee, then pass it to setObject. The id is turned into text first so it can
        // be escaped like the name.
        return new StringBuffer("javascript:var object = new Object;")
                .append(String.format(Locale.getDefault(), "object.id = '%s';", escapeJs(String.valueOf(model.getId()))))
                .append(String.format(Locale.getDefault(), "object.name = '%s';", escapeJs(model.getName())))
                .append(String.format(Locale.getDefault(), "setObject('%s', object)", escapeJs(fieldId)))
                .toString();
    }

    //设置表单控件值
    public static String setFieldValueScript(String fieldId, String fieldValue) {
        fieldId = escapeJs(fieldId);
        return String.format(Locale.getDefault(), "javascript:setFieldValue('%s','%s')", fieldId, escapeJs(fieldValue));
    }

    //会签
    public static String flowSignScript(List<Employee> employees, int type) {
        // Emits one array.push per employee in list order, with the id unquoted, then calls
        // flowSign with the numeric type. An empty list still calls flowSign, with an empty array.
        StringBuilder builder = new StringBuilder()
                .append("javascript:var array = new Array();");
        for (Employee emp : employees) {
            builder.append(String.format("array.push(%s);", emp.getId()));
        }
        return builder.append(String.format(Locale.getDefault(), "flowSign(%d, array);", type)).toString();
    }

    //根据选择的经办步骤和经办人，流转下一步骤
    public static String taskSelSubmitScript(String subject, String remark, List<String> steps, List<String> empIds, String timelyReminder, int expectSteps) {
        // Fills arrayEmp from empIds before arrayStep from steps, each in list order, but the
        // final call passes arrayStep first. expectSteps is formatted with %d inside quotes, so
        // the page receives it as a string. Example: steps [s1] and empIds [e1] give
        // arrayEmp.push('e1');var arrayStep = new
        // Array();arrayStep.push('s1');TaskSelSubmit(...,arrayStep,arrayEmp,...,'2') when
        // expectSteps is 2.
        StringBuilder builder = new StringBuilder().append("javascript:var arrayEmp = new Array();");
        for (int i = 0; i < empIds.size(); i++) {
            builder.append(String.format("arrayEmp.push('%s');", empIds.get(i)));
        }
        builder.append("var arrayStep = new Array();");
        for (int i = 0; i < steps.size(); i++) {
            builder.append(String.format("arrayStep.push('%s');", steps.get(i)));
        }
        return builder.append(String.format("TaskSelSubmit('%s','%s',arrayStep,arrayEmp,'%s','%d');", escapeJs(subject), escapeJs(remark), timelyReminder, expectSteps)).toString();
    }

    public static String flowDeleteDraftScript() {
        return "javascript:flowDeleteDraft();";
    }

    //暂存草稿
    public static String flowSaveDraftScript() {
        return "javascript:flowSaveDraft();";
    }

    public static String getTaskDetailModelScript() {
        return "javascript:getTaskDetailModel();";
    }

    //转义为可放入单引号脚本字符串的内容
    private static String escapeJs(String value) {
        // A null input returns null, which String.format then writes as the text null inside the
        // quotes.
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                // %04x pads to four lowercase hex digits, and every char fits because a Java char
                // is at most 0xFFFF.
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
