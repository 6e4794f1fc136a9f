package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's paths for workflow approvals. Flows start from stubs/server/flow.json
 * and are kept under "flow:tasks" (each with its Creator, Actor to act next, Status todo / done /
 * rejected / draft and the users who Handled it); a flow's history under "flow:his:" + TaskId. The
 * form pages (Bpm/AddUp, Bpm/Process, TaskPreview/Index) are plain pages that talk to the app through
 * its JS interface "android" and post the user's choice to Bpm/Submit, which moves the flow on.
 */
final class FlowRoutes {
    /** The invoice recognition key pair the server hands out (v2/Reimburse/GetSecretKey). */
    private static final String OCR_KEY = "flow-ocr-key";
    private static final String OCR_SECRET = "flow-ocr-secret";

    private FlowRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject flow = s.data("flow");
        // the budget module is switched on (MoaModelSwitch/FnaBudget), as the reimbursement entries read it at sign-in
        flow.getAsJsonArray("SysProfiles").forEach(s.data("system").getAsJsonArray("SysProfiles")::add);
        flow.getAsJsonArray("Tasks").forEach(e -> {
            JsonObject task = e.getAsJsonObject().deepCopy();
            task.add("Handled", new JsonArray());
            s.keep("flow:tasks", task);
            boolean done = task.get("Status").getAsString().equals("done");
            history(s, task, "拟稿", task.get("CreateEmpName").getAsString(), "提交", "", task.get("BeginTime").getAsString());
            history(s, task, "部门审批", task.get("ActorName").getAsString(), done ? "同意" : "", "", done ? task.get("ReceiveTime").getAsString() : null);
        });

        // lists
        s.on("v2/Flow/GetTaskCatalog", s.signedIn((request, user, body) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : flow.getAsJsonArray("Catalogs")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("Count", tasks(s, t -> isTodo(t, user) && catalogOf(flow, t).equals(c.get("CatalogId").getAsString())).size());
                out.add(c);
            }
            return s.json(out);
        }));
        s.on("v2/Flow/GetTasks", s.signedIn((request, user, body) -> {
            int type = BackendServer.intQuery(request, "type", 0);
            int mode = BackendServer.intQuery(request, "filterMode", -1);
            Predicate<JsonObject> filter = listed(s, type, user);
            return s.json(page(request, tasks(s, t -> filter.test(t) && matches(flow, request, t)
                    && (mode < 0 || (mode == 1) == status(t).equals("done")))));
        }));
        // the batch screen counts its pages from 1
        s.on("v2/Flow/GetTaskBatchToDo", s.signedIn((request, user, body) ->
                s.json(BackendServer.paged(tasks(s, t -> isTodo(t, user) && matches(flow, request, t)),
                        BackendServer.intQuery(request, "pageIndex", 1) - 1, BackendServer.intQuery(request, "pageSize", 10)))));
        s.on("v2/Flow/TaskBatchApproval", s.signedIn((request, user, body) -> {
            String[] tokens = body.getAsJsonObject().get("TokenIds").getAsString().split(",");
            for (String token : tokens) {
                JsonObject task = tasks(s, t -> t.get("TokenId").getAsString().equals(token)).stream().findFirst().orElse(null);
                if (task == null || !isTodo(task, user)) {
                    return s.operation(0, "任务不存在或已办理");
                }
            }
            for (String token : tokens) {
                tasks(s, t -> t.get("TokenId").getAsString().equals(token)).forEach(t -> move(s, t, user, "同意", "批量审批", "done", "", "结束"));
            }
            return s.operation(1, "审批成功");
        }));
        s.on("v2/Flow/GetTaskHistory", s.signedIn((request, user, body) ->
                s.json(array(s.records("flow:his:" + request.getRequestUrl().queryParameter("taskId"))))));

        // templates
        s.on("v3/Flow/AddUpCatalogs", s.signedIn((request, user, body) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : flow.getAsJsonArray("Catalogs")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject kind = new JsonObject();
                kind.add("CatalogId", c.get("CatalogId"));
                kind.add("CatalogName", c.get("Name"));
                kind.add("Items", array(templates(s, flow, user, t -> t.get("CatalogId").equals(c.get("CatalogId")))));
                out.add(kind);
            }
            return s.json(out);
        }));
        s.on("v3/Flow/FrequentlyTemplates", s.signedIn((request, user, body) ->
                s.json(array(templates(s, flow, user, t -> t.get("Frequently").getAsBoolean())))));
        s.on("v2/Flow/SearchTemplate", s.signedIn((request, user, body) -> {
            String text = query(request, "searchText");
            return s.json(array(templates(s, flow, user, t -> t.get("TemplateName").getAsString().contains(text))));
        }));
        s.on("v2/Flow/SetCommonTemplate", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            s.records("flow:common:" + name(user)).removeIf(c -> c.get("TemplateId").equals(in.get("TemplateId")));
            s.keep("flow:common:" + name(user), in);
            return s.operation(2000, "设置成功");
        }));

        // detail and its helpers
        s.on("v2/Flow/TaskCustomRemarkModelList", s.signedIn((request, user, body) -> s.envelope(flow.get("Remarks"))));
        s.on("v2/Flow/GetDiscussList", s.signedIn((request, user, body) ->
                s.envelope(array(s.records("flow:discuss:" + query(request, "taskId"))))));
        s.on("v2/Flow/PushDiscussContent", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("DiscussID", s.records("flow:discuss:" + in.get("TaskId").getAsString()).size() + 1);
            item.add("TaskID", in.get("TaskId"));
            item.add("DiscussContent", in.get("Content"));
            item.add("UserName", user.get("Name"));
            item.addProperty("CreateTime", BackendServer.now());
            s.keep("flow:discuss:" + in.get("TaskId").getAsString(), item);
            return s.operation(2000, "");
        }));
        s.on("v2/Flow/TaskAssociationGrid", s.signedIn((request, user, body) -> {
            List<JsonObject> related = related(s, query(request, "taskId"));
            return s.json(page(request, relateRows(tasks(s, t -> related.stream().anyMatch(r -> r.get("AssoId").equals(t.get("TaskId")))))));
        }));
        s.on("v2/Flow/AddListGrid", s.signedIn((request, user, body) -> {
            String taskId = query(request, "taskId");
            List<JsonObject> related = related(s, taskId);
            return s.json(page(request, relateRows(tasks(s, t -> !t.get("TaskId").getAsString().equals(taskId) && matches(flow, request, t)
                    && related.stream().noneMatch(r -> r.get("AssoId").equals(t.get("TaskId")))))));
        }));
        s.on("v2/Flow/AssoAdd", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            for (JsonElement id : in.getAsJsonArray("AssoIds")) {
                JsonObject r = new JsonObject();
                r.add("AssoId", id);
                s.keep("flow:relate:" + in.get("TaskId").getAsString(), r);
            }
            return s.json(BackendServer.paged(new ArrayList<>(), 0, 1));
        }));
        s.on("v2/Flow/AssoRemove", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            related(s, in.get("TaskId").getAsString()).removeIf(r -> in.getAsJsonArray("AssoIds").contains(r.get("AssoId")));
            return s.json(BackendServer.paged(new ArrayList<>(), 0, 1));
        }));
        BackendServer.Handler favorite = s.signedIn((request, user, body) -> {
            JsonElement id = body.getAsJsonObject().get("TaskID");
            List<JsonObject> focus = s.records("flow:focus:" + name(user));
            focus.removeIf(f -> f.get("TaskId").equals(id));
            if (request.getPath().contains("AddFavorite")) {
                JsonObject f = new JsonObject();
                f.add("TaskId", id);
                s.keep("flow:focus:" + name(user), f);
            }
            return s.envelope(new JsonPrimitive(1));
        });
        s.on("v2/Flow/AddFavorite", favorite);
        s.on("v2/Flow/RemoveFavorite", favorite);
        s.on("v2/Flow/FlowUrge", s.signedIn((request, user, body) -> {
            body.getAsJsonArray().forEach(e -> s.keep("flow:urge", e.getAsJsonObject()));
            return s.operation(2000, "催办成功");
        }));
        s.on("v2/Flow/SelectHtmlToPDF", s.signedIn((request, user, body) -> {
            String html = body.getAsJsonObject().get("data").getAsString();
            String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            return s.envelope(new JsonPrimitive(java.util.Base64.getEncoder().encodeToString(pdf(text))));
        }));
        // The flow turned into a draft circulation of the user's, titled as the flow, with the flow's attachments
        s.on("v2/Flow/GetCirculationID", s.signedIn((request, user, body) -> {
            JsonObject task = task(s, query(request, "modId"));
            if (task == null) {
                return s.error(404, "流程不存在");
            }
            JsonArray files = new JsonArray();
            files(s, task.get("TaskId").getAsString()).forEach(f -> files.add(f.get("FileId")));
            JsonObject c = new JsonObject();
            c.add("EmpId", user.get("EmpId"));
            c.add("EmpName", user.get("Name"));
            c.add("Subject", task.get("TaskName"));
            c.addProperty("Content", "");
            c.addProperty("Status", 0);
            c.addProperty("CDate", BackendServer.now());
            c.add("AttachmentIds", files);
            return s.envelope(new JsonPrimitive(s.keep("circulations", c).get("Id").getAsInt()));
        }));
        s.on("v3/Flow/DataSourceList", s.signedIn((request, user, body) -> {
            String text = body.getAsJsonObject().get("searchValue").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            flow.getAsJsonArray("DataSources").forEach(e -> {
                if (e.toString().contains(text)) {
                    rows.add(e.getAsJsonObject());
                }
            });
            return s.json(BackendServer.paged(rows, body.getAsJsonObject().get("pageIndex").getAsInt(), body.getAsJsonObject().get("pageSize").getAsInt()));
        }));

        // distribution: the flow's attachments sent on to receivers as new flows of a receiving template
        s.on("v2/Flow/GetDocumentFlow", s.signedIn((request, user, body) -> {
            JsonObject task = task(s, query(request, "taskID"));
            if (task == null) {
                return s.json(error(0, "流程不存在"));
            }
            JsonObject out = new JsonObject();
            out.add("Title", task.get("TaskName"));
            JsonArray templates = new JsonArray();
            templates(s, flow, user, t -> !t.get("TemplateId").equals(task.get("TemplateId"))).forEach(t -> {
                JsonObject target = new JsonObject();
                target.add("WorkflowID", task.get("TemplateId"));
                target.add("TargetWorkflow", t.get("TemplateId"));
                target.addProperty("TransmitFomrn", "1");
                target.addProperty("TransmitAttachment", "1");
                target.add("WorkflowTitle", task.get("TaskName"));
                target.add("TargetWorkflowTitle", t.get("TemplateName"));
                // the receiving template's approver receives it unless the user picks others
                JsonArray receivers = new JsonArray();
                JsonObject approver = new JsonObject();
                approver.add("EmpId", s.userWith("UserName", t.get("Approver").getAsString()).get("EmpId"));
                approver.add("Name", t.get("ApproverName"));
                receivers.add(approver);
                target.add("Employees", receivers);
                templates.add(target);
            });
            out.add("TransferTemplates", templates);
            out.add("TransferFiles", new JsonArray());
            return s.envelope(out);
        }));
        s.on("v2/Flow/BatchProcess", s.signedIn((request, user, body) -> {
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                for (JsonElement d : in.getAsJsonArray("Drafters")) {
                    JsonObject receiver = s.userById(d.getAsJsonObject().get("ID").getAsInt());
                    JsonObject task = new JsonObject();
                    String id = String.valueOf(s.records("flow:tasks").size() + 1);
                    task.addProperty("TaskId", id);
                    task.addProperty("TokenId", id + "-1");
                    task.add("TemplateId", in.get("TemplateId"));
                    task.add("TaskName", in.get("TargetTitle"));
                    task.addProperty("SerialNumber", "FF-" + id);
                    task.add("CreateEmpName", user.get("Name"));
                    task.addProperty("Creator", name(user));
                    task.addProperty("BeginTime", BackendServer.now());
                    task.addProperty("ReceiveTime", BackendServer.now());
                    task.add("Handled", new JsonArray());
                    task.addProperty("Status", "todo");
                    // a colleague with no sign-in of the stand-in's (others.json) has no user name to act under
                    task.addProperty("Actor", receiver == null || !receiver.has("UserName") ? "" : name(receiver));
                    task.add("ActorName", d.getAsJsonObject().get("Name"));
                    task.addProperty("TokenName", "拟稿");
                    task.add("SrcTaskId", in.get("SrcTaskId"));
                    s.keep("flow:tasks", task);
                    history(s, task, "拟稿", d.getAsJsonObject().get("Name").getAsString(), "", "", null);
                }
            }
            return s.operation(2000, "分发成功");
        }));

        // next-step handlers, roll back
        s.on("v2/Flow/GetPreSelUsers", s.signedIn((request, user, body) -> {
            JsonObject me = new JsonObject();
            me.addProperty("ID", user.get("EmpId").getAsString());
            me.add("intID", user.get("EmpId"));
            me.add("Name", user.get("Name"));
            me.addProperty("OrganizeFullName", "");
            JsonArray users = new JsonArray();
            users.add(me);
            JsonObject group = new JsonObject();
            group.add("preUsers", users);
            group.addProperty("groupName", "部门审批");
            JsonObject out = new JsonObject();
            out.add("preUsers", users);
            JsonArray groups = new JsonArray();
            groups.add(group);
            out.add("groups", groups);
            out.addProperty("Total", 1);
            return s.json(out);
        }));
        s.on("v2/Flow/GetFlowFallbackNode", s.signedIn((request, user, body) -> s.envelope(flow.get("FallbackNodes"))));
        s.on("v2/Flow/GetRedirectedToken", s.signedIn((request, user, body) -> {
            JsonObject task = task(s, query(request, "taskId"));
            JsonArray people = new JsonArray();
            if (task != null) {
                JsonObject p = new JsonObject();
                p.addProperty("RESULT", "提交");
                p.add("ActorID", task.get("Creator"));
                p.add("ActorName", task.get("CreateEmpName"));
                p.add("TokenID", task.get("TokenId"));
                p.addProperty("SignType", "");
                people.add(p);
            }
            return s.envelope(people);
        }));
        s.on("v2/Flow/ConfirmTaskRollback", s.signedIn((request, user, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject task = task(s, in.get("TaskID").getAsString());
            if (task == null || !isTodo(task, user)) {
                return s.envelope(new JsonPrimitive(0));
            }
            move(s, task, user, "回退", in.get("Remark").getAsString(), "todo", task.get("Creator").getAsString(), "拟稿");
            task.add("ActorName", task.get("CreateEmpName"));
            history(s, task, "拟稿", task.get("CreateEmpName").getAsString(), "", "", null);
            return s.envelope(new JsonPrimitive(1));
        }));

        // the form pages and what they post
        s.on("/Bpm/AddUp", (request, text, body) -> {
            JsonObject user = pageUser(s, request);
            String templateId = query(request, "templateId");
            JsonObject template = templates(s, flow, user, t -> t.get("TemplateId").getAsString().equals(templateId)).stream().findFirst().orElse(null);
            if (user == null || template == null) {
                return s.error(user == null ? 401 : 404, "页面已过期");
            }
            // the form opens on the id that its flow takes once submitted, so its files are kept under it
            JsonObject model = model(nextTaskId(s), "", "draft", "submit", "提交", true);
            return page(template.get("TemplateName").getAsString(), request, model, "");
        });
        s.on("/Bpm/Process", (request, text, body) -> {
            JsonObject user = pageUser(s, request);
            JsonObject task = task(s, query(request, "taskId"));
            if (user == null || task == null) {
                return s.error(user == null ? 401 : 404, "页面已过期");
            }
            JsonObject model = model(task.get("TaskId").getAsString(), task.get("TokenId").getAsString(), "approve", "end", "同意", isTodo(task, user));
            model.getAsJsonObject("FlowAction").getAsJsonObject("RefModel").add("TaskName", task.get("TaskName"));
            model.getAsJsonObject("FlowAction").getAsJsonObject("RefModel").add("SerialNumber", task.get("SerialNumber"));
            model.getAsJsonObject("FlowAction").getAsJsonObject("RefModel").add("FlowMod", task.get("FlowMod"));
            model.getAsJsonObject("AttachmentModel").add("ObjectID", task.get("TaskId"));
            model.getAsJsonObject("AttachmentModel").add("AttInfo", array(files(s, task.get("TaskId").getAsString())));
            model.add("TaskHisList", array(s.records("flow:his:" + task.get("TaskId").getAsString())));
            return page(task.get("TaskName").getAsString(), request, model, task.get("Subject") == null ? "" : task.get("Subject").getAsString());
        });
        s.on("/TaskPreview/Index", (request, text, body) -> {
            JsonObject task = task(s, query(request, "taskId"));
            return pageUser(s, request) == null || task == null ? s.error(401, "页面已过期")
                    : new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>" + task.get("TaskName").getAsString()
                            + "</h3><p>" + task.get("SerialNumber").getAsString() + "</p></body></html>");
        });
        s.on("/Bpm/Submit", (request, text, body) -> {
            JsonObject in = body.getAsJsonObject();
            JsonObject user = s.pageUser(in.get("userName").getAsString(), in.get("timeSpan").getAsString(), in.get("securityCode").getAsString());
            if (user == null) {
                return s.operation(0, "页面已过期");
            }
            String action = in.get("Action").getAsString();
            String remark = in.has("Remark") ? in.get("Remark").getAsString() : "";
            if (in.get("taskId").getAsString().isEmpty()) {
                return addUp(s, flow, user, in, action.equals("draft"));
            }
            JsonObject task = task(s, in.get("taskId").getAsString());
            if (task == null || !isTodo(task, user)) {
                return s.operation(0, "任务已办理");
            }
            int type = in.has("Type") ? in.get("Type").getAsInt() : -1;
            if (action.equals("submit")) {
                move(s, task, user, "同意", remark, "done", "", "结束");
            } else if (action.equals("action") && type == 2) {
                move(s, task, user, "退回", remark, "rejected", task.get("Creator").getAsString(), "拟稿");
            } else if (action.equals("action") && type == 7) {
                move(s, task, user, "中止", remark, "done", "", "结束");
            } else if (action.equals("sign")) {
                task.add("Notified", in.get("Emps"));
                history(s, task, "会签", in.get("Emps").toString(), "", remark, null);
            } else {
                return s.operation(1, "已暂存");
            }
            return s.operation(1, "办理成功");
        });

        // charts, reimbursement, asset review, leave
        BackendServer.Handler chart = s.signedIn((request, user, body) -> {
            JsonObject data = new JsonObject();
            data.addProperty("待办", tasks(s, t -> isTodo(t, user)).size());
            data.addProperty("已办", tasks(s, t -> t.getAsJsonArray("Handled").contains(new JsonPrimitive(name(user)))).size());
            data.addProperty("我的申请", tasks(s, t -> t.get("Creator").getAsString().equals(name(user))).size());
            return s.json(new JsonPrimitive(data.toString()));
        });
        s.on("v2/Flow/PersonalAnnualData", chart);
        s.on("v2/Flow/PersonalMonthData", chart);
        s.on("v2/Flow/PersonalTemplateData", chart);
        s.on("v2/Reimburse/GetSecretKey", s.signedIn((request, user, body) -> {
            JsonObject key = new JsonObject();
            key.addProperty("Mode", "Baidu");
            key.addProperty("Key", OCR_KEY);
            key.addProperty("Secret", OCR_SECRET);
            return s.envelope(key);
        }));
        // the invoice recognition service the reimbursement reaches through its "OcrHost" setting:
        // it reads the QR code that every VAT invoice carries ("01,type,code,number,amount,yyyyMMdd,check code,...")
        s.on("/oauth/2.0/token", (request, text, body) -> {
            JsonObject out = new JsonObject();
            if (!query(request, "client_id").equals(OCR_KEY) || !query(request, "client_secret").equals(OCR_SECRET)) {
                out.addProperty("error", "invalid_client");
                return s.json(out).setResponseCode(401);
            }
            out.addProperty("access_token", s.keep("ocr:tokens", new JsonObject()).get("Id").getAsString() + "." + OCR_KEY);
            // expires_in is only reported here; this stub never expires a token, because the check
            // at the invoice path accepts any token it has ever issued. The real service stops
            // accepting a token once that many seconds have passed.
            out.addProperty("expires_in", 2592000);
            return s.json(out);
        });
        s.on("/rest/2.0/ocr/v1/vat_invoice", (request, text, body) -> {
            JsonObject out = new JsonObject();
            String token = query(request, "access_token");
            if (s.records("ocr:tokens").stream().noneMatch(t -> (t.get("Id").getAsString() + "." + OCR_KEY).equals(token))) {
                out.addProperty("error_code", 110);
                out.addProperty("error_msg", "Access token invalid or no longer valid");
                return s.json(out);
            }
            // Only the QR code in the posted "image" field is read; any url or pdf_file parameter
            // is ignored. The real invoice recognition reads the printed invoice itself, so it
            // also gives seller, buyer, tax and line-item fields, none of which this stub returns.
            String[] qr = invoiceQr(text);
            if (qr == null || qr.length < 7) {
                out.addProperty("error_code", 282103);
                out.addProperty("error_msg", "target recognize error");
                return s.json(out);
            }
            JsonObject words = new JsonObject();
            // Only type "01" maps to 专用发票, and every other type comes back as 普通发票. The real
            // service names more kinds, such as the electronic ones.
            words.addProperty("InvoiceType", qr[1].equals("01") ? "专用发票" : "普通发票");
            words.addProperty("InvoiceCode", qr[2]);
            words.addProperty("InvoiceNum", qr[3]);
            // In the real service, TotalAmount is the pre-tax sum and AmountInFiguers is the
            // tax-inclusive total. This stub gives both the same QR amount.
            words.addProperty("TotalAmount", qr[4]);
            words.addProperty("AmountInFiguers", qr[4]); // the code carries one amount, so it stands for the total too
            words.addProperty("InvoiceDate", qr[5].substring(0, 4) + "年" + qr[5].substring(4, 6) + "月" + qr[5].substring(6, 8) + "日");
            words.addProperty("CheckCode", qr[6]);
            out.addProperty("log_id", System.nanoTime());
            out.addProperty("words_result_num", words.size());
            out.add("words_result", words);
            return s.json(out);
        });
        s.on("v2/Reimburse/ReimburseAddUpInfo", s.signedIn((request, user, body) -> {
            JsonObject info = new JsonObject();
            info.add("Branchs", new JsonArray());
            JsonArray items = new JsonArray();
            templates(s, flow, user, t -> t.get("templateCode").getAsString().equals("FnaBudget")).forEach(t -> {
                JsonObject item = new JsonObject();
                item.add("TemplateID", t.get("TemplateId"));
                item.add("TEMPLATENAME", t.get("TemplateName"));
                item.add("BPMModeCode", t.get("templateCode"));
                items.add(item);
            });
            info.add("FlowItems", items);
            info.addProperty("FileTaskIDPrefix", "FnaBudget$Apply$");
            info.addProperty("FileModeCode", "FnaBudget");
            return s.envelope(info);
        }));
        s.on("v2/Reimburse/ReimburseAddUp", s.signedIn((request, user, body) -> {
            return s.operation(2000, s.keep("flow:reimburse", body.getAsJsonObject()).get("Id").getAsString());
        }));
        s.on("v2/AssetReview/GetInventorySheet", s.signedIn((request, user, body) ->
                s.json(page(request, s.records("flow:inventory:" + name(user))))));
        s.on("v2/AssetReview/InitInventorySheet", s.signedIn((request, user, body) -> {
            if (!s.records("flow:inventory:" + name(user)).isEmpty()) {
                return s.operation(0, "盘点单已生成");
            }
            JsonObject sheet = new JsonObject();
            sheet.addProperty("TaskId", "A" + name(user));
            sheet.addProperty("TaskName", "固定资产盘点");
            sheet.addProperty("CreateEmpName", user.get("Name").getAsString());
            sheet.addProperty("BeginTime", BackendServer.now());
            s.keep("flow:inventory:" + name(user), sheet);
            return s.operation(1, "生成成功");
        }));
        s.on("v2/AssetReview/GetFixedAsset", s.signedIn((request, user, body) -> {
            JsonElement asset = flow.getAsJsonObject("Assets").get(query(request, "number"));
            return asset == null ? s.json(error(0, "未找到资产")) : s.envelope(asset);
        }));
        s.on("v2/vacation/GetVacationListByUserID", s.signedIn((request, user, body) -> s.envelope(flow.get("Vacations"))));
        s.on("v2/vacation/GetUserVacationContentList", s.signedIn((request, user, body) ->
                s.envelope(array(s.records("flow:vacation:" + name(user))))));
        s.on("v2/vacation/Save", s.signedIn((request, user, body) ->
                s.envelope(s.keep("flow:vacation:" + name(user), body.getAsJsonObject()))));
    }

    private static String name(JsonObject user) {
        return user.get("UserName").getAsString();
    }

    private static String query(RecordedRequest request, String name) {
        String value = request.getRequestUrl().queryParameter(name);
        return value == null ? "" : value;
    }

    private static String status(JsonObject task) {
        return task.get("Status").getAsString();
    }

    private static boolean isTodo(JsonObject task, JsonObject user) {
        return status(task).equals("todo") && task.get("Actor").getAsString().equals(name(user));
    }

    /** Which flows a list type (FlowType value) shows the user. */
    private static Predicate<JsonObject> listed(BackendServer s, int type, JsonObject user) {
        JsonPrimitive me = new JsonPrimitive(name(user));
        Predicate<JsonObject> mine = t -> t.get("Creator").getAsString().equals(name(user));
        Predicate<JsonObject> handled = t -> t.getAsJsonArray("Handled").contains(me);
        switch (type) {
            case 0: case 4: return t -> isTodo(t, user);
            case 1: return t -> handled.test(t) && !status(t).equals("done");
            case 2: return t -> (handled.test(t) || mine.test(t)) && status(t).equals("done");
            case 3: return t -> mine.test(t) && !status(t).equals("draft");
            case 5: return t -> mine.test(t) && status(t).equals("rejected");
            case 6: return t -> isTodo(t, user) || mine.test(t) && !status(t).equals("draft");
            case 7: return t -> handled.test(t) || isTodo(t, user);
            case 8: return t -> t.has("Notified") && t.get("Notified").toString().contains(user.get("EmpId").getAsString());
            case 9: return t -> s.records("flow:focus:" + name(user)).stream().anyMatch(f -> f.get("TaskId").equals(t.get("TaskId")));
            default: return t -> mine.test(t) && status(t).equals("draft");
        }
    }

    /** The list query's catalogId and searchText. */
    private static boolean matches(JsonObject flow, RecordedRequest request, JsonObject task) {
        String catalog = query(request, "catalogId");
        return (catalog.isEmpty() || catalogOf(flow, task).equals(catalog))
                && task.get("TaskName").getAsString().contains(query(request, "searchText"));
    }

    private static String catalogOf(JsonObject flow, JsonObject task) {
        for (JsonElement e : flow.getAsJsonArray("Templates")) {
            if (e.getAsJsonObject().get("TemplateId").equals(task.get("TemplateId"))) {
                return e.getAsJsonObject().get("CatalogId").getAsString();
            }
        }
        return "";
    }

    private static List<JsonObject> tasks(BackendServer s, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.records("flow:tasks")) {
            if (filter.test(t)) {
                out.add(t);
            }
        }
        out.sort((a, b) -> b.get("ReceiveTime").getAsString().compareTo(a.get("ReceiveTime").getAsString()));
        return out;
    }

    private static JsonObject task(BackendServer s, String taskId) {
        return tasks(s, t -> t.get("TaskId").getAsString().equals(taskId)).stream().findFirst().orElse(null);
    }

    private static List<JsonObject> related(BackendServer s, String taskId) {
        return s.records("flow:relate:" + taskId);
    }

    /** Tasks as the related-flow lists read them (TaskID, TokenID). */
    private static List<JsonObject> relateRows(List<JsonObject> tasks) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tasks) {
            JsonObject row = t.deepCopy();
            row.add("TaskID", t.get("TaskId"));
            row.add("TokenID", t.get("TokenId"));
            out.add(row);
        }
        return out;
    }

    /** The templates that match, each with Frequently as the user set it (SetCommonTemplate). */
    private static List<JsonObject> templates(BackendServer s, JsonObject flow, JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : flow.getAsJsonArray("Templates")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (user != null) {
                s.records("flow:common:" + name(user)).stream().filter(c -> c.get("TemplateId").equals(t.get("TemplateId")))
                        .forEach(c -> t.add("Frequently", c.get("Value")));
            }
            if (filter.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Adds a step to a flow's history; an unfinished step (finish null) is the one now waiting. */
    private static void history(BackendServer s, JsonObject task, String step, String actor, String result, String remark, String finish) {
        JsonObject h = new JsonObject();
        h.add("TokenID", task.get("TokenId"));
        h.addProperty("TokenName", step);
        h.addProperty("ActorName", actor);
        h.addProperty("RESULT", result);
        h.addProperty("REMARK", remark);
        h.add("ReceiveTime", task.get("ReceiveTime"));
        h.add("OpenTime", task.get("ReceiveTime"));
        if (finish != null) {
            h.addProperty("FinishTime", finish);
        }
        h.addProperty("Note", "");
        s.keep("flow:his:" + task.get("TaskId").getAsString(), h);
    }

    /** The user acts on the waiting step: it is finished with the result and the flow moves on. */
    private static void move(BackendServer s, JsonObject task, JsonObject user, String result, String remark,
                             String status, String actor, String tokenName) {
        for (JsonObject h : s.records("flow:his:" + task.get("TaskId").getAsString())) {
            if (!h.has("FinishTime")) {
                h.add("ActorName", user.get("Name"));
                h.addProperty("RESULT", result);
                h.addProperty("REMARK", remark);
                h.addProperty("FinishTime", BackendServer.now());
            }
        }
        if (!task.getAsJsonArray("Handled").contains(new JsonPrimitive(name(user)))) {
            task.getAsJsonArray("Handled").add(name(user));
        }
        task.addProperty("Status", status);
        task.addProperty("Actor", actor);
        task.addProperty("TokenName", tokenName);
        task.addProperty("ReceiveTime", BackendServer.now());
    }

    /** The id that the next new flow takes. */
    private static String nextTaskId(BackendServer s) {
        return String.valueOf(s.records("flow:tasks").size() + 1);
    }

    /** The files kept for a flow: uploaded under "BPM" and its task id. */
    private static List<JsonObject> files(BackendServer s, String taskId) {
        List<JsonObject> out = new ArrayList<>();
        s.records("attachments").stream().filter(f -> f.get("SessionKey").getAsString().equals("BPM")
                && f.get("Path").getAsString().equals(taskId)).forEach(out::add);
        return out;
    }

    /** A new flow from a template (Bpm/AddUp): a draft, or waiting for the template's approver. */
    private static MockResponse addUp(BackendServer s, JsonObject flow, JsonObject user, JsonObject in, boolean draft) {
        String templateId = in.get("templateId").getAsString();
        JsonObject template = templates(s, flow, user, t -> t.get("TemplateId").getAsString().equals(templateId)).stream().findFirst().orElse(null);
        String subject = in.has("Subject") ? in.get("Subject").getAsString() : "";
        if (template == null || subject.isEmpty()) {
            return s.operation(0, "请填写标题");
        }
        JsonObject task = new JsonObject();
        String id = nextTaskId(s);
        task.addProperty("TaskId", id);
        task.addProperty("TokenId", id + "-1");
        task.addProperty("TemplateId", templateId);
        task.addProperty("TaskName", template.get("TemplateName").getAsString() + "（" + subject + "）");
        task.addProperty("Subject", subject);
        task.addProperty("SerialNumber", template.get("templateCode").getAsString() + "-" + id);
        task.add("CreateEmpName", user.get("Name"));
        task.addProperty("Creator", name(user));
        task.addProperty("BeginTime", BackendServer.now());
        task.addProperty("ReceiveTime", BackendServer.now());
        task.add("Handled", new JsonArray());
        task.addProperty("Status", draft ? "draft" : "todo");
        task.addProperty("Actor", draft ? name(user) : template.get("Approver").getAsString());
        task.add("ActorName", draft ? user.get("Name") : template.get("ApproverName"));
        task.addProperty("TokenName", draft ? "拟稿" : "部门审批");
        s.keep("flow:tasks", task);
        if (!draft) {
            history(s, task, "拟稿", user.get("Name").getAsString(), "提交", in.has("Remark") ? in.get("Remark").getAsString() : "", BackendServer.now());
        }
        history(s, task, task.get("TokenName").getAsString(), task.get("ActorName").getAsString(), "", "", null);
        return s.operation(1, draft ? "保存成功" : "提交成功");
    }

    /** The TaskDetailModel a form page hands the app: one transition, the rights of the user's step. */
    private static JsonObject model(String taskId, String tokenId, String from, String to, String desc, boolean active) {
        JsonObject node = new JsonObject();
        node.addProperty("FromActivityId", from);
        node.addProperty("ToActivityId", to);
        node.addProperty("Desc", desc);
        node.addProperty("NeedComment", false);
        JsonArray nodes = new JsonArray();
        nodes.add(node);
        JsonObject right = new JsonObject();
        for (String key : new String[]{"IsAllowUploadFile", "Reject", "Abort", "ComSign", "Sign", "AddSign", "Rollback", "Save", "Discuss", "IsUrge",
                "Concern", "EnableFlowAssociation", "IsShowPdfOutput", "IsTransmitCir", "Distribution", "ShowDocument"}) {
            right.addProperty(key, active || key.equals("Discuss") || key.equals("IsUrge"));
        }
        JsonObject ui = new JsonObject();
        ui.add("TransitionNodes", active ? nodes : new JsonArray());
        ui.add("ActionRight", right);
        JsonObject ref = new JsonObject();
        ref.addProperty("TaskID", taskId);
        ref.addProperty("TokenID", tokenId);
        ref.addProperty("ActivityID", from);
        JsonObject face = new JsonObject();
        face.addProperty("IsActiveEmp", active);
        JsonObject action = new JsonObject();
        action.add("RefModel", ref);
        action.add("UiModel", ui);
        action.add("InterfaceModel", face);
        JsonObject att = new JsonObject();
        att.addProperty("ObjectID", taskId);
        att.addProperty("ModelID", "BPM");
        att.add("AttInfo", new JsonArray());
        JsonObject model = new JsonObject();
        model.add("FlowAction", action);
        model.add("AttachmentModel", att);
        model.add("TaskHisList", new JsonArray());
        model.addProperty("ShowHandwriting", false);
        return model;
    }

    /** The signed-in user a page's securityCode (md5 of timeSpan and the user's token) stands for. */
    private static JsonObject pageUser(BackendServer s, RecordedRequest request) {
        return s.pageUser(query(request, "userName"), query(request, "timeSpan"), query(request, "securityCode"));
    }

    /**
     * The plain form page: it reports the task model to the app once loaded and posts what the app
     * asks for (flowSubmit, flowSaveDraft, flowAction, flowSign, TaskSelSubmit) to Bpm/Submit.
     */
    private static MockResponse page(String title, RecordedRequest request, JsonObject model, String subject) {
        JsonObject ctx = new JsonObject();
        for (String key : new String[]{"securityCode", "timeSpan", "userName", "taskId", "templateId"}) {
            ctx.addProperty(key, query(request, key));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3><label>标题 <input id=\"Subject\" value=\"" + subject + "\"></label><div id=\"fields\"></div>"
                + "<script>var ctx=" + ctx + ";var model=" + model + ";var fields={};"
                + "function post(a,to,remark,extra){var x=new XMLHttpRequest();x.open('POST','/Bpm/Submit',true);"
                + "x.setRequestHeader('Content-Type','application/json');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);if(r.Status==1){android.showMsg(r.Message);}else{android.showAlert(r.Message);}};"
                + "x.onerror=function(){android.onError();};var b=Object.assign({Action:a,To:to,Remark:remark,"
                + "Subject:document.getElementById('Subject').value},ctx,extra||{});x.send(JSON.stringify(b));}"
                + "function show(id,v){fields[id]=v;document.getElementById('fields').innerText=JSON.stringify(fields);}"
                + "function setFieldValue(id,v){show(id,v);}function setDateTimeValue(id,v){show(id,v);}"
                + "function setQrResult(id,v){show(id,v);}function setDataSource(id,v){show(id,v);}"
                + "function flowSubmit(to,remark){post('submit',to,remark);}function flowSubmit2(to,remark){post('submit',to,remark);}"
                + "function TaskSelSubmit(to,remark,steps,emps){post('submit',to,remark,{Emps:emps});}"
                + "function flowSaveDraft(){post('draft','','');}function flowAction(t,remark){post('action','',remark,{Type:t});}"
                + "function flowSign(t,emps){post('sign','',fields.Remark||'',{Type:t,Emps:emps});}"
                + "function getTaskDetailModel(){android.setTaskDetailModel(JSON.stringify(model));}"
                + "window.onload=getTaskDetailModel;</script></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    /** A one-page PDF showing the text in lines of 30 characters (the readers' built-in Chinese font, not embedded). */
    private static byte[] pdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 40 800 Td 16 TL");
        for (int i = 0; i < text.length() && i < 30 * 45; i += 30) {
            content.append(" <");
            for (char c : text.substring(i, Math.min(text.length(), i + 30)).toCharArray()) {
                content.append(String.format("%04X", (int) c));
            }
            content.append("> Tj T*");
        }
        content.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 6 0 R >>",
            "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [5 0 R] >>",
            "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The comma-separated fields of the QR code in the form body's image (Base64), or null when none is found. */
    private static String[] invoiceQr(String form) {
        try {
            String image = java.net.URLDecoder.decode(form.replaceFirst("^image=", ""), "UTF-8");
            java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(image)));
            if (picture == null) {
                return null;
            }
            int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
            com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)));
            return new com.google.zxing.qrcode.QRCodeReader().decode(bitmap).getText().split(",");
        } catch (java.io.IOException | com.google.zxing.ReaderException e) {
            return null;
        }
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject page(RecordedRequest request, List<JsonObject> all) {
        return BackendServer.paged(all, BackendServer.intQuery(request, "pageIndex", 0), BackendServer.intQuery(request, "pageSize", 10));
    }

    private static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        return o;
    }
}
