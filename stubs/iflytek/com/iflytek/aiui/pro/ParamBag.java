// Stand-in for iFlytek AIUI's ParamBag (com.iflytek.aiui.pro, not served): parsed key=value parameters.
package com.iflytek.aiui.pro;

import java.util.HashMap;

public class ParamBag extends HashMap<String, String> {
}
