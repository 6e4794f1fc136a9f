// Stand-in for codbking DatePicker's DateType (com.codbking.widget, not served): which columns the
// DatePickDialog shows.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_ALL, TYPE_YMDHM, TYPE_YMD, TYPE_HM
}
