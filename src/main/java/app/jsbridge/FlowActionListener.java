package app.jsbridge;

import com.valdavo.iofficemx.module.flow.bean.ActionType;
import com.valdavo.iofficemx.module.flow.bean.TransitionNode;

/**
 * Results of the process dialog: the remark as it is typed, and the submit with either a chosen
 * transition or an action type.
 */
public interface FlowActionListener {
    void onRemarkTextChanged(String remark);

    void onSubmitNodeAndRemark(String remark, TransitionNode node, String handwriting);

    void onSubmitRemark(String remark, ActionType actionType, String handwriting);
}
