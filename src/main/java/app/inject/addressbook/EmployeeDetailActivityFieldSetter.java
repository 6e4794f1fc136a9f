/*
 * Static setters store the given login, contact and setting repositories straight into the
 * matching fields of an EmployeeDetailActivity. Each call sets one field, and the calls need no
 * particular order.
 */
package app.inject.addressbook;

import com.valdavo.iofficemx.module.addressbook.activity.EmployeeDetailActivity;

import repository.ContactRepository;
import setting.SettingRepository;
import app.flow.ui.FlowPageCallback;

public final class EmployeeDetailActivityFieldSetter {
  public static void setLoginRepository(EmployeeDetailActivity instance,
      FlowPageCallback loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void setRepository(EmployeeDetailActivity instance, ContactRepository repository) {
    instance.repository = repository;
  }

  public static void setSettingRepository(EmployeeDetailActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }
}
